/*
 * Shows one work order and lets staff act on it according to its state. onCreate reads the order
 * id and state flags from the Intent, then asks the presenter for cached steps, the cached detail
 * and the server detail. GdItemView callbacks store stepList and orderDetail and call
 * fillOrderDetail, which draws the summary and a five-step timeline. repairState, nextState and
 * category decide which editor, if any, is inflated into a step container: assign, suspend or
 * complete repair. Submissions go through RequestFactory and the presenter. Picker screens return
 * via onActivityResult, and assignee and transfer choices arrive as event-bus events or static
 * fields.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.data.model.response.AddressDepartment;
import com.belnevio.propertycommunity.data.model.response.GdCollectionFeeData;
import com.belnevio.propertycommunity.data.model.response.GdCollectionListData;
import com.belnevio.propertycommunity.data.model.response.GdFeeListData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailStepData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailresultData;
import com.belnevio.propertycommunity.ui.addressbook.AddressActivity;
import com.belnevio.propertycommunity.ui.addressbook.AddressTypeEnum;
import com.belnevio.propertycommunity.utils.views.EditTextWithDelete;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import unnamed.CallPhoneDialog;
import unnamed.EstimateDialog;
import unnamed.EventBusProvider;
import unnamed.EventSubscribe;
import unnamed.GdItemPresenter;
import unnamed.GdItemView;
import unnamed.ImagePicker;
import unnamed.InjectComponent;
import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.AppLogger;

/**
 * 公单详情
 */
public class GdDetailActivity extends Activity implements View.OnClickListener, GdItemView, EstimateDialog.ConfirmListener {

    /**
     * Order id from the "repairid" extra. It goes into every request built here and keys the
     * cached steps and detail that the presenter loads and saves.
     */
    private String repairId;
    /**
     * onCreate fills accountId and staffId from the session's staff id and accessToken from its
     * company code. All three are passed unchanged into the RequestFactory builders.
     */
    private String staffId;
    private String orgId;
    private String accessToken;
    private String accountId;
    private String repairTypeName;
    /**
     * Code of the chosen person or department, set by the assign events or the static selections.
     * The assign submit sends a request only when it is neither null nor empty.
     */
    private String assigneeCode;
    /**
     * Starts as "". onCreate replaces it with the "repairstate" extra (null if absent), and
     * fillOrderDetail replaces it again with the loaded detail's value. The values "1" to "6"
     * select which timeline steps are drawn.
     */
    private String repairState = "";// 报修状态
    /**
     * From the "type" extra. "1" hides the title menu button and the step-1 assist info; "2" is
     * required before the transfer entry is offered.
     */
    private String requestType = "";// 业务分类 类型(1:居民报修2:工单)?
    /**
     * Read only together with state "1": category "3" in that state shows the assign editor.
     */
    private String category = "";// 公单工单分类
    /**
     * From the "nextstate" extra. In state "2", "3" gives the suspend editor; in state "4", "3"
     * gives the suspend editor and "5" gives the repair editor. fillOrderDetail calls equals on
     * it, so it must be non-null whenever those states are drawn.
     */
    private String nextState = "";
    /**
     * "1" removes the transfer entry from the title menu even when type and state would allow it.
     */
    private String assistFlag;
    private String userRole;
    private Context context;
    /**
     * Kept so that onPause and the phone action can dismiss the menu; each showPhonePopup call
     * replaces it.
     */
    private PopupWindow popupWindow;  //手机pop
    private LayoutInflater inflater;
    /**
     * Static, so a selection outlives this instance. fillOrderDetail applies it,
     * onSaveInstanceState stores it, onCreate restores it only while it is still null, and
     * onDestroy clears it so the next order screen does not inherit it.
     */
    public static AddressBook selectedAddressBook;  //指派人收件人
    public static AddressDepartment selectedAddressDepartment;  //指派人组织
    /**
     * Null until a cached or server detail arrives. Several click cases and step drawers
     * dereference it directly, so they assume the detail has loaded.
     */
    private OrderDetailresultData orderDetail;
    /** Set once the server's detail is shown: a cached detail that arrives after it is dropped. */
    private boolean serverDetailShown;
    /**
     * Set by showSteps or showStepsFromDb, whichever runs last. Index 0 feeds step 1, index 1 step
     * 2, index 2 step 3, index 3 the evaluation and index 4 the return visit. fillOrderDetail
     * reads its size in states "2" to "6", so it must be set before a detail is drawn in those
     * states.
     */
    private List<OrderDetailStepData> stepList;
    private View stepEditView;
    private EstimateDialog estimateDialog;
    /**
     * Empty until the estimate dialog confirms. onConfirm stores its text and number joined by a
     * space, and the suspend submit sends that value.
     */
    private String estimateValue = "";
    /**
     * Total from the fee picker's "totalfee" extra; it becomes null if that extra is absent. Both
     * repair submission paths pass it on.
     */
    public String totalFee = "";
    /**
     * The collection item and group returned by the collection picker. Only the item's id is sent
     * with the repair.
     */
    public GdCollectionListData.GdCollectionItemData selectedCollectionItem;
    public GdCollectionListData selectedCollectionData;
    /**
     * Both lists come from showCollectionFee and are handed to the picker screens.
     * onActivityResult rewrites their selection flags. They stay null if the collection and fee
     * data never load.
     */
    public List<GdCollectionListData> collectionList;//服务小节、问题小节
    public  List<GdFeeListData.GDFeeItemData> selectedFeeItems;// 当前选中的费用
    public List<GdFeeListData>  feeList;// 费用列表
    @Inject
    public PropertyPreferences userSession;
    @Inject
    public EventBusProvider eventBusRegistry;
    @Inject
    public GdItemPresenter presenter;
    private ProgressDialog progressDialog;
    private InjectComponent activityComponent;
    /**
     * Request codes that onActivityResult uses to tell the collection picker's result from the fee
     * picker's; the two values must differ.
     */
    public int collectionRequestCode = 11;
    public int feeRequestCode = 12;
    private RelativeLayout collectionLayout;
    private TextView collectionTitleText;
    private RelativeLayout feeLayout;
    private TextView collectionButton;
    private TextView feeButton;
    //图片
    private Map<Integer, String> pictureUrls = new HashMap<>();
    private ImageView picture1View;
    private ImageView picture2View;
    private ImageView pictureAddButton;
    private ImagePicker imagePicker;
    /**
     * pictureUrls maps slot 0 or 1 to a local image path, and pictureIndex is the slot the next
     * picked image fills. Because pictureIndex is only ever 0 or 1, pictureUrls never holds more
     * than two entries.
     */
    private int pictureIndex = 0;
    //待派 派单人
    private TextView repairerInfoText;
    /**
     * Assign-editor views; they exist only after showStep1EditView inflates that editor.
     */
    private EditText repairDescriptionEdit;
    private TextView assignSubmitButton;
    private RelativeLayout assignLayout;
    //挂起
    private EditText stopReasonEdit;
    /**
     * Suspend-editor views, created by showStep3EditView and null before that.
     */
    private TextView stopSubmitButton;
    private TextView estimateText;
    private RelativeLayout estimateLayout;
    //维修
    private TextView repairSubmitButton;
    /**
     * The repair editor's note field, created by showStep4EditView and read by both repair
     * submission paths.
     */
    private EditText repairNoteEdit;

    //完成评价
    private RatingBar satisfactionRating;
    /**
     * Satisfaction inputs read by validateRating and by the step-5 submit.
     */
    private EditTextWithDelete satisfactionEdit;

    /**
     * Bound fields are package-private so the ViewBinder in this package can assign them. Binding
     * runs in onCreate and unbinding in onDestroy.
     */
    @Bind(R.id.btn_title_left)
    ImageView btn_title_left;
    @Bind(R.id.btn_title_right)
    ImageView btn_title_right;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.order_detail_repair_type)
    TextView mOrderRepairType;
    @Bind(R.id.order_detail_content)
    TextView mOrderContent;
    @Bind(R.id.order_detail_camera_layout)
    RelativeLayout mImageLayout;
    @Bind(R.id.order_detail_repair_image_1)
    ImageView mOrderCamera1;
    @Bind(R.id.order_detail_repair_image_2)
    ImageView mOrderCamera2;
    @Bind(R.id.order_detail_equipment_layout)
    RelativeLayout mScanInfoLayout;
    @Bind(R.id.order_detail_equipment_name)
    TextView mOrderEquipmentName;
    @Bind(R.id.order_detail_equipment_address)
    TextView mOrderEquipmentAddress;
    @Bind(R.id.order_detail_owner_name)
    TextView mOrderOwnerName;
    @Bind(R.id.order_detail_owner_phone)
    TextView mOrderOwnerPhone;
    @Bind(R.id.order_detail_owner_address)
    TextView mOrderOwnerAddress;

    /**
     * Per-step timeline views. Setting a state icon or line selected marks that step as reached,
     * and each FrameLayout receives the content inflated for that step.
     */
    @Bind(R.id.order_detail_step_1_line_1)
    ImageView step_1_line_1;
    @Bind(R.id.order_detail_step_1_state)
    ImageView step_1_state;
    @Bind(R.id.order_detail_step_1_line_2)
    ImageView step_1_line_2;
    @Bind(R.id.order_detail_step_1_layout)
    FrameLayout step_1_layout;

    @Bind(R.id.order_detail_step_2_state)
    ImageView step_2_state;
    @Bind(R.id.order_detail_step_2_line_1)
    ImageView step_2_line_1;
    @Bind(R.id.order_detail_step_2_layout)
    FrameLayout step_2_layout;

    @Bind(R.id.order_detail_step_3_state)
    ImageView step_3_state;
    @Bind(R.id.order_detail_step_3_line_1)
    ImageView step_3_line_1;
    @Bind(R.id.order_detail_step_3_layout)
    FrameLayout step_3_layout;

    @Bind(R.id.order_detail_step_4_state)
    ImageView step_4_state;
    @Bind(R.id.order_detail_step_4_line_1)
    ImageView step_4_line_1;
    @Bind(R.id.order_detail_step_4_layout)
    FrameLayout step_4_layout;

    @Bind(R.id.order_detail_step_5_state)
    ImageView step_5_state;
    @Bind(R.id.order_detail_step_5_line_1)
    ImageView step_5_line_1;
    @Bind(R.id.order_detail_step_5_layout)
    FrameLayout step_5_layout;

    /**
     * step_3_ll and step_4_ll are toggled as a pair. A finished repair and the repair editor show
     * step 3's row; the suspend editor shows step 4's row.
     */
    @Bind(R.id.order_detail_ll)
    LinearLayout order_detail_ll;
    @Bind(R.id.order_detail_step_3_ll)
    LinearLayout order_detail_step_3_ll;
    @Bind(R.id.order_detail_step_4_ll)
    LinearLayout order_detail_step_4_ll;


    /**
     * Builds the title-menu popup with a call entry and a transfer entry. Both clicks come back to
     * onClick as img_phone and img_zhuanpai.
     */
    private void showPhonePopup(View v) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.order_detail_pop_window, null);
        //手机
        TextView phoneView = (TextView) contentView.findViewById(R.id.img_phone);
        phoneView.setOnClickListener(this);

        TextView transferView = (TextView) contentView.findViewById(R.id.img_zhuanpai);
        transferView.setOnClickListener(this);

        //业务类型 报修人 2 待转派 非协同人 1
        if ("2".equals(requestType) && ("2".equals(repairState) || "3".equals(repairState) || "4".equals(repairState))
                && !"1".equals(assistFlag)) {
            // Example: type "2", state "3" and assistFlag null show the transfer entry. The same
            // order with assistFlag "1", or with type "1", hides it.
            transferView.setVisibility(View.VISIBLE);
        } else {
            transferView.setVisibility(View.GONE);
        }

        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // A non-null background, here fully transparent, is what lets a focusable PopupWindow
        // close on outside touches on older platform releases.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Anchored directly below the title button with no offset.
        popupWindow.showAsDropDown(v, 0, 0);
    }

    //add step 1
    private void addStep1View(OrderDetailStepData data) {
        // Draws the completed assign step: its time, firstParam and secondParam, the optional
        // assist group, then up to two assignment pictures. A null step leaves the container
        // unchanged.
        if (data == null) {
            return;
        }
        View viewItem = inflater.inflate(R.layout.order_detail_step_1, null);
        TextView timeText = (TextView) viewItem.findViewById(R.id.order_detail_step_1_time);
        timeText.setText(data.updataTime);
        TextView contentText = (TextView) viewItem.findViewById(R.id.order_detail_step_1_repairer);
        contentText.setText(data.firstParam);

        TextView contentText2 = (TextView) viewItem.findViewById(R.id.order_detail_step_1_repair_content);
        contentText2.setText(data.secondParam);

        //非转派人 协同人
        TextView stepDescribe = (TextView) viewItem.findViewById(R.id.order_detail_step_1_repairer_assist_info);
        TextView stepInfo = (TextView) viewItem.findViewById(R.id.order_detail_step_1_repairer_assist);

        // Assist info appears only for orders whose type is not "1" and whose assistPersonGroup is
        // non-empty. orderDetail is dereferenced here, so it must already be set.
        if (!"1".equals(requestType) && orderDetail.assistPersonGroup != null && !"".equals(orderDetail.assistPersonGroup)) {
            stepDescribe.setVisibility(View.VISIBLE);
            stepInfo.setVisibility(View.VISIBLE);
            stepInfo.setText(orderDetail.assistPersonGroup);
        }

        // Emptying the container first stops a second fillOrderDetail run (cached detail, then
        // server detail) from stacking a duplicate step view.
        step_1_layout.removeAllViews();
        step_1_layout.addView(viewItem);
        // Step 1 is marked reached before the picture handling, so the early returns below still
        // leave it marked.
        step_1_line_1.setSelected(true);
        step_1_state.setSelected(true);
        step_1_line_2.setSelected(true);

        // With no assignment pictures the text is already shown, so the method stops here.
        if (orderDetail == null || orderDetail.assignUrlList == null || orderDetail.assignUrlList.isEmpty()) {
            return;
        }

        ImageView stepPic1 = (ImageView) viewItem.findViewById(R.id.order_detail_step_1_repair_picture1);
        ImageView stepPic2 = (ImageView) viewItem.findViewById(R.id.order_detail_step_1_repair_picture2);
        List<ImageView> imageViews = new ArrayList<>(2);
        imageViews.add(stepPic1);
        imageViews.add(stepPic2);

        // Example: three entries with URLs fill the two picture views and skip the third. If the
        // second URL is empty, the method returns and only the first picture is shown.
        for (int i=0; i< orderDetail.assignUrlList.size(); i++) {
            Map<String, String> picture = orderDetail.assignUrlList.get(i);
            String pictureUrl = picture.get("assignPicture");
            if (TextUtils.isEmpty(pictureUrl)) {
                return;
            }

            //大于两张的图片暂不显示
            if (i <= 1) {
                ImageView imageView = imageViews.get(i);
                imageView.setVisibility(View.VISIBLE);
                // Thumbnails are center-cropped and resized to 72 by 72 pixels before display.
                Glide.with(this).load(pictureUrl).centerCrop().override(72, 72).into(imageView);
            }
        }
    }

    //add step 2
    private void addStep2View(OrderDetailStepData data) {
        // Draws the completed step 2 with its time and secondParam and marks step 2 reached; a
        // null step leaves it unchanged.
        if (data == null)
            return;
        View viewItem = inflater.inflate(R.layout.order_detail_step_2, null);
        TextView timeText = (TextView) viewItem.findViewById(R.id.order_detail_step_2_time);
        timeText.setText(data.updataTime);
        TextView contentText = (TextView) viewItem.findViewById(R.id.order_detail_step_2_repair_content);
        contentText.setText(data.secondParam);


        step_2_layout.removeAllViews();
        step_2_layout.addView(viewItem);
        step_2_state.setSelected(true);
        step_2_line_1.setSelected(true);
    }

    //add step 3
    private void addStep3View(OrderDetailStepData data) {
        // Draws the finished repair step. Unlike steps 1 and 2 it has no null check, so callers
        // must pass an existing list element.
        View view = inflater.inflate(R.layout.order_detail_step_3, null);
        TextView timeText = (TextView) view.findViewById(R.id.order_detail_step_3_time);
        timeText.setText(data.updataTime);
        TextView stateText = (TextView) view.findViewById(R.id.order_detail_step_3_repair);
        // firstParam holds a numeric state, which getStatusText turns into its label.
        stateText.setText(getStatusText(data.firstParam));
        TextView contentText = (TextView) view.findViewById(R.id.order_detail_step_3_repair_content);
        contentText.setText(data.secondParam);
        ImageView image_1 = (ImageView) view.findViewById(R.id.order_detail_step_3_repair_picture1);
        ImageView image_2 = (ImageView) view.findViewById(R.id.order_detail_step_3_repair_picture2);

        // Shows up to two small repair pictures. onClick handles taps on them and opens the
        // full-size repairPicture.
        if (orderDetail.repairUrlList != null && orderDetail.repairUrlList.size() > 0) {
            image_1.setVisibility(View.VISIBLE);
            Glide.with(this).load(orderDetail.repairUrlList.get(0).repairPictureSmall).into(image_1);
            image_1.setOnClickListener(this);
            if (orderDetail.repairUrlList.size() > 1) {
                image_2.setOnClickListener(this);
                image_2.setVisibility(View.VISIBLE);
                Glide.with(this).load(orderDetail.repairUrlList.get(1).repairPictureSmall).into(image_2);
            }
        }

        // Shows the step-3 row and hides the suspend row that showStep3EditView uses.
        order_detail_step_3_ll.setVisibility(View.VISIBLE);
        order_detail_step_4_ll.setVisibility(View.GONE);
        step_3_layout.removeAllViews();
        step_3_layout.addView(view);
        step_3_state.setSelected(true);
        step_3_line_1.setSelected(true);
    }

    /**
     * Maps "1" to "6" to fixed state labels; "" and any other number give "". Example: "4" gives
     * the in-repair label. A null or non-numeric string reaches Integer.parseInt and throws
     * NumberFormatException.
     */
    private String getStatusText( String str) {
        String result = "";
        if (!"".equals(str)) {
            int state = Integer.parseInt(str);
            switch (state) {
                case 1:
                    result = "提交";
                    break;
                case 2:
                    result = "派单";
                    break;
                case 3:
                    result = "挂起";
                    break;
                case 4:
                    result = "维修中";
                    break;
                case 5:
                    result = "完成";
                    break;
                case 6:
                    result = "完成回访";
                    break;
            }
        }
        return result;
    }

    //add step5
    private void addStep5View(OrderDetailStepData firstData, OrderDetailStepData secondData) {
        // view stays null unless firstData is given, and the return-visit block below reuses it.
        View view = null;
        if (firstData != null) {
            view = inflater.inflate(R.layout.order_detail_step_5_check, null);
            TextView timeText = (TextView) view.findViewById(R.id.order_detail_step_5_evaluate_time);
            timeText.setText(firstData.updataTime);
            RatingBar ratingBar = (RatingBar) view.findViewById((R.id.order_detail_step_5_evaluate_ratingBar1));
            // An empty rating counts as 0. Any other non-numeric text makes Float.parseFloat throw
            // NumberFormatException.
            String rating = TextUtils.isEmpty(firstData.firstParam) ? "0" : firstData.firstParam;
            ratingBar.setRating(Float.parseFloat(rating));
            TextView contentText2 = (TextView) view.findViewById(R.id.order_detail_step_5_evaluate_leavemessage);
            contentText2.setText(firstData.secondParam);


            step_5_layout.removeAllViews();
            step_5_layout.addView(view);
            step_5_line_1.setSelected(true);
            step_5_state.setSelected(true);
        }
        // The visit fields live in the layout inflated for firstData, so secondData needs
        // firstData to be non-null. The only caller always passes stepList index 3 as firstData.
        if (secondData != null) {
            TextView timeText = (TextView) view.findViewById(R.id.order_detail_step_5_visit_time);
            RatingBar ratingBar = (RatingBar) view.findViewById((R.id.order_detail_step_5_visit_ratingBar1));
            TextView contentText = (TextView) view.findViewById(R.id.order_detail_step_5_visit_leavemessage);

            timeText.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.VISIBLE);

            timeText.setText(secondData.updataTime);
            String rating = TextUtils.isEmpty(secondData.firstParam) ? "0" : secondData.firstParam;
            ratingBar.setRating(Float.parseFloat(rating));

            contentText.setText(secondData.secondParam);
        }
    }

    /**
     * Shows an image URL full size in a dialog that has no buttons; tapping the image closes the
     * dialog.
     */
    private void showPhotoDialog(String imageUrl) {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        View layout = inflater.inflate(R.layout.dialog_photo_entry, null);

        ImageView imageView = (ImageView) layout.findViewById(R.id.large_image);
        Glide.with(this).load(imageUrl).into(imageView);
        imageView.setVisibility(View.VISIBLE);


        builder.setView(layout);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
        builder.show();
    }

    //进入待到场时，显示维修说明、图片、维修项目、费用编辑界面
    private void showStep4EditView() {
        // Inflates the repair editor into step 3's container, the same slot a finished repair
        // uses. It keeps references to the editor's views for the click, picker and image
        // callbacks; those fields are null until this runs.
        stepEditView = inflater.inflate(R.layout.order_detail_step_4_edit, null);
        step_3_layout.removeAllViews();
        step_3_layout.addView(stepEditView);
        step_3_state.setSelected(true);
        step_3_line_1.setSelected(true);
        //维修说明、图片
        repairSubmitButton = (TextView) stepEditView.findViewById(R.id.order_detail_step_4_edit_submit);
        repairSubmitButton.setOnClickListener(this);

        repairNoteEdit = (EditText) stepEditView.findViewById(R.id.order_detail_step_4_edit_description);
        picture1View = (ImageView) stepEditView.findViewById(R.id.order_detail_step_4_edit_picture1);
        picture1View.setOnClickListener(this);

        picture2View = (ImageView) stepEditView.findViewById(R.id.order_detail_step_4_edit_picture2);
        picture2View.setOnClickListener(this);

        pictureAddButton = (ImageView) stepEditView.findViewById(R.id.order_detail_step_4_edit_picture_btn);
        pictureAddButton.setOnClickListener(this);
        //维修项目、费用
        collectionTitleText = (TextView) stepEditView.findViewById(R.id.order_detail_step_4_collection_title);
        collectionLayout = (RelativeLayout) stepEditView.findViewById(R.id.order_detail_step_4_collection_rl);
        feeLayout = (RelativeLayout) stepEditView.findViewById(R.id.order_detail_step_4_fee_rl);
        collectionButton = (TextView) stepEditView.findViewById(R.id.order_detail_step_4_collection_btn);
        feeButton = (TextView) stepEditView.findViewById(R.id.order_detail_step_4_fee_btn);
        collectionLayout.setOnClickListener(this);
        feeLayout.setOnClickListener(this);
        // The collection and fee rows appear only when the detail's flags are "1". fillOrderDetail
        // requests the lists under the same condition.
        if ("1".equals(orderDetail.getHasCol())) {
            collectionLayout.setVisibility(View.VISIBLE);
        } else {
            collectionLayout.setVisibility(View.GONE);
        }
        if ("1".equals(orderDetail.getHasFee())) {
            feeLayout.setVisibility(View.VISIBLE);
        } else {
            feeLayout.setVisibility(View.GONE);
        }

        order_detail_step_4_ll.setVisibility(View.GONE);
        order_detail_step_3_ll.setVisibility(View.VISIBLE);
    }
    //显示挂起界面
    private void showStep3EditView() {
        // Inflates the suspend editor into step 4's container and shows that row instead of step
        // 3's. Its estimate row opens EstimateDialog through onClick.
        View view = inflater.inflate(R.layout.order_detail_step_3_edit, null);
        stopSubmitButton = (TextView) view.findViewById(R.id.order_detail_step_3_edit_submit);
        stopSubmitButton.setOnClickListener(this);
        stopReasonEdit = (EditText) view.findViewById(R.id.order_detail_step_3_edit_description);
        estimateLayout = (RelativeLayout) view.findViewById(R.id.order_detail_step_3_edit_estimeate_layout);
        estimateLayout.setOnClickListener(this);
        estimateText = (TextView) view.findViewById(R.id.order_detail_step_3_edit_estimeate);
        order_detail_step_4_ll.setVisibility(View.VISIBLE);
        order_detail_step_3_ll.setVisibility(View.GONE);
        step_4_layout.removeAllViews();
        step_4_layout.addView(view);
        step_4_state.setSelected(true);
        step_4_line_1.setSelected(true);
    }

    //显示待指派
    private void showStep1EditView() {
        // Inflates the assign editor into step 1's container. Tapping its title row opens
        // AddressActivity, and the pick comes back through assignEvent or the static selections.
        View view = inflater.inflate(R.layout.order_detail_step_1_edit, null);
        assignLayout = (RelativeLayout) view.findViewById(R.id.order_detail_step_1_title_rl);
        assignLayout.setOnClickListener(this);

        repairerInfoText = (TextView) view.findViewById(R.id.order_detail_step_1_repairer_info);
        repairDescriptionEdit = (EditText) view.findViewById(R.id.order_detail_step_1_edit_description);
        assignSubmitButton = (TextView) view.findViewById(R.id.order_detail_step_1_edit_submit);
        assignSubmitButton.setOnClickListener(this);
        step_1_layout.removeAllViews();
        step_1_layout.addView(view);
        step_1_line_1.setSelected(true);
        step_1_state.setSelected(true);
        step_1_line_2.setSelected(true);
    }

    private void startImageCrop() {
        // Requests a square crop saved at 500 by 500 pixels, then opens the picker. The picked
        // file reaches onImageReady after onActivityResult forwards the result.
        imagePicker.getSettings().setCrop(true);
        imagePicker.getSettings().setAspectX(1);
        imagePicker.getSettings().setAspectY(1);
        imagePicker.getSettings().setOutputX(500);
        imagePicker.getSettings().setOutputY(500);
        imagePicker.showPickerDialog();
    }
    //挂起输入校验
    private Boolean validateStopReason() {
        // Returns false and shows a toast when the suspend reason is empty. It reads
        // stopReasonEdit, which exists only after the suspend editor is shown.
        Boolean valid = true;
        String message = "";
        if (TextUtils.isEmpty(stopReasonEdit.getText().toString())) {
            valid = false;
            message = "请填写挂起说明。";
        }
        if (!valid) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
        return valid;
    }
    //维修输入校验
    private Boolean validateRepairNote() {
        // The same check for the repair note, which exists only once the repair editor is shown.
        Boolean valid = true;
        String message = "";
        if (TextUtils.isEmpty(repairNoteEdit.getText().toString())) {
            valid = false;
            message = "请填写维修说明。";
        }

        if (!valid) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
        return valid;
    }
    //待派指派人校验
    private Boolean validateAssignee() {
        // Tests the displayed assignee name rather than assigneeCode; the events and static
        // selections set both together.
        Boolean valid = true;
        String message = "";
        if (TextUtils.isEmpty(repairerInfoText.getText().toString())) {
            valid = false;
            message = "请选择派单人";
        }
        if (!valid) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
        return valid;
    }
    //满意度校验
    private Boolean validateRating() {
        Boolean valid = true;
        String message = "";

        // Example: a rating of 0 fails whatever the text. A rating of 3 with empty text fails. A
        // rating of 5 with empty text passes, because only scores below 5 need a comment.
        if (satisfactionRating.getRating() == 0) {
            message = "对不起，请先打分";
            valid = false;
        } else if (TextUtils.isEmpty(satisfactionEdit.getText().toString()) && satisfactionRating.getRating() < 5) {
            message = "您还没有填写评价内容";
            valid = false;
        }
        if (!valid) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
        return valid;
    }

    private void showLoading() {
        // One dialog is reused until showAssignSuccess dismisses it and sets it to null; the next
        // call then builds a new one.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling only closes the dialog; nothing else is stopped here.
                    progressDialog.dismiss();
                }
            });
        }
        // Each show resets the text to the loading string; showMessage can replace it afterwards.
        progressDialog.setMessage(getString(R.string.loadingdetail));
        progressDialog.show();
    }

    private void fillOrderDetail() {

        // The loaded detail's state replaces the value taken from the Intent, so the branches
        // below follow the detail.
        repairState = orderDetail.repairState;

        mOrderContent.setText(orderDetail.repairperson);
        mOrderRepairType.setText(orderDetail.repairTypeName);
        //报修电话
        mOrderOwnerPhone.setText(orderDetail.repairtel);
        //报修说明
        mOrderContent.setText(orderDetail.repairreason);
        //报修地址
        mOrderOwnerAddress.setText(orderDetail.repairaddress);
        //报修人
        mOrderOwnerName.setText(orderDetail.repairperson);

        //报修图片列表
        if (orderDetail.pictureUrlList != null && orderDetail.pictureUrlList.size() > 0) {
            // Only the first two report pictures are shown. Taps on those views open the full-size
            // entireUrl.
            mImageLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(orderDetail.pictureUrlList.get(0).entireSmallUrl).into(mOrderCamera1);
            if (orderDetail.pictureUrlList.size() > 1) {
                Glide.with(this).load(orderDetail.pictureUrlList.get(1).entireSmallUrl).into(mOrderCamera2);
            }
        }
        //报修设备
        if ((orderDetail.equipmentAddress != null && !orderDetail.equipmentAddress.equals("")) || (orderDetail.equipmentName != null && !orderDetail.equipmentName.equals(""))) {
            // The equipment row is shown when either the name or the address is non-empty.
            mScanInfoLayout.setVisibility(View.VISIBLE);
            mOrderEquipmentAddress.setText(orderDetail.equipmentAddress);
            mOrderEquipmentName.setText(orderDetail.equipmentName);
        }
        //1-待指派：只有报修步骤
        if ("3".equals(category) && "1".equals(repairState)) {
            // Waiting for assignment: only category "3" gets the assign editor; other categories
            // in state "1" show no editor.
            showStep1EditView();
        }

        //2-待到场：报修步骤 + 指派步骤
        if ("2".equals(repairState)) {
            // State "2": step 1 is drawn, and nextState "3" adds the suspend editor.
            AppLogger.logDebug("待到场,stepDatas size %s", stepList.size());
            if (stepList.size() > 0) {
                addStep1View(stepList.get(0));
            }

            if ("2".equals(repairState) && nextState.equals("3")) {
                showStep3EditView();
            }
        }

        //挂起 or 待到场
        if ("3".equals(repairState) || "4".equals(repairState)) {
            // States "3" and "4": steps 1 and 2 are drawn, each only if the list is long enough;
            // what follows depends on nextState.
            if (stepList.size() > 0) {
                addStep1View(stepList.get(0));
            }
            if (stepList.size() > 1) {
                addStep2View(stepList.get(1));
            }

            //待到场
            if ("4".equals(repairState) && nextState.equals("5")) {
                // nextState "5": the repair editor is shown. The collection and fee lists are
                // requested when either flag is "1", and showCollectionFee stores them.
                showStep4EditView();

                AppLogger.logDebug("GdDetail  orderdetaildata.getHasCol() = " + orderDetail.getHasCol() + "" + " orderdetaildata.getHasFee() = " + orderDetail.getHasFee());
                if ("1".equals(orderDetail.getHasCol()) || "1".equals(orderDetail.getHasFee())) {

                    ObjectBaseData objectBaseData = RequestFactory.buildCollectionFeeData(accountId, accessToken);
                    presenter.loadCollectionFee(objectBaseData);
                }
            }

            //挂起
            if ("4".equals(repairState) && nextState.equals("3")) {
                // nextState "3": the suspend editor is shown instead of the repair editor.
                showStep3EditView();
            }
        }

        //已完成
        if ("5".equals(repairState)) {
            // State "5": steps 1 to 3, each drawn only if the list is long enough.
            if (stepList.size() > 0) {
                addStep1View(stepList.get(0));
            }
            if (stepList.size() > 1) {
                addStep2View(stepList.get(1));
            }
            if (stepList.size() > 2) {
                addStep3View(stepList.get(2));
            }
        }

        // 回访完成
        if ("6".equals(repairState)) {
            // State "6": steps 1 to 3 as in state "5", plus the evaluation and the return visit.
            if (stepList.size() > 0) {
                addStep1View(stepList.get(0));
            }
            if (stepList.size() > 1) {
                addStep2View(stepList.get(1));
            }
            if (stepList.size() > 2) {
                addStep3View(stepList.get(2));
            }
            // Example: five steps give index 3 to the evaluation and index 4 to the visit; four
            // steps give only the evaluation; six or more draw neither.
            if (stepList.size() == 4) {
                addStep5View(stepList.get(3), null);
            }
            if (stepList.size() == 5) {
                addStep5View(stepList.get(3), stepList.get(4));

            }
        }

        //派单人 单选人员
        if (selectedAddressBook != null) {
            // A pending static selection becomes the assignee. If both exist, the department wins
            // because it is applied last. repairerInfoText exists only after showStep1EditView, so
            // a selection needs the assign editor to be drawn.
            assigneeCode = selectedAddressBook.getCode();
            repairerInfoText.setText(selectedAddressBook.getStaffName());
        }
        //派单人 单选组织
        if (selectedAddressDepartment != null) {
            assigneeCode = selectedAddressDepartment.code;
            repairerInfoText.setText(selectedAddressDepartment.name);
        }
    }

    /**
     * Builds the injection component once and reuses it. onCreate injects through it before the
     * presenter or the session is used.
     */
    public InjectComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentImpl.builder().
                    activityModule(new ActivityModule(this)).applicationComponent(TCApplication.getInstance(this).getAppComponent()).build();
        }
        return activityComponent;
    }
    @Override
    public void showCollectionFee(GdCollectionFeeData gdCollectionFeeData) {
        // A null result leaves any earlier lists unchanged.
        if (gdCollectionFeeData != null) {
            collectionList = gdCollectionFeeData.getCollections();
            feeList = gdCollectionFeeData.getFeeItems();
            AppLogger.logDebug("GdDetail mGdCollectionListData.size()= " + collectionList.size());

        }
    }

    @Override
    public void showGdItem(OrderDetailresultData orderDetail) {
        // Server detail path: the loading dialog closes first, and a non-null detail sets
        // serverDetailShown so a later cached detail is ignored. The result is saved to the cache
        // even when it is null.
        showAssignSuccess();
        this.orderDetail = orderDetail;

        if (this.orderDetail != null){
            serverDetailShown = true;
            fillOrderDetail();
        }
        presenter.saveGdItem(orderDetail);
    }

    @Override
    public void showMessage(String message) {
        // Requires the dialog to exist; the shown caller runs showLoading first.
        progressDialog.setMessage(message);
    }

    @Override
    public void onConfirm(String textSelected, int valueSelected) {
        // Example: text "a" and value 2 give "a 2". That string is shown in the estimate row and
        // sent with the next suspend.
        String estimate = textSelected + " " + valueSelected;
        estimateText.setText(estimate);
        estimateValue = estimate;
    }

    //步骤状态
    @Override
    public void showSteps(List<OrderDetailStepData> stepDatas) {
        // Server steps replace stepList and are cached under repairId. They are drawn the next
        // time fillOrderDetail runs.
        this.stepList = stepDatas;

        presenter.saveGdItemSteps(stepDatas,repairId);
    }

    //选择好派单人
    @EventSubscribe
    public void assignEvent(AddressBook address) {
        // Bus handler for a chosen person: its code becomes the assignee and its staff name fills
        // the assign editor.
        if (address != null) {
            assigneeCode = address.getCode();
            repairerInfoText.setText(address.getStaffName());
        }
    }
    //选择好派单人描述
    @EventSubscribe
    public void assignEvent(AddressDepartment address) {
        // Bus handler for a chosen department. The bus picks between the two assignEvent methods
        // by the posted object's type.
        AppLogger.logDebug("GdDetailActivity  assignEvent  AddressBook==" , address);

        if (address != null) {
            assigneeCode = address.code;
            repairerInfoText.setText(address.name);
        }
    }

    @Override
    public void showAssignSuccess() {
        // Dismisses the loading dialog and drops it. Other callbacks call this just to end the
        // loading state.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showGdItemFromDb(OrderDetailresultData orderDetailresultData) {
        // A cached detail that arrives after the server's would overwrite newer data, so it is
        // dropped.
        if (serverDetailShown) {
            return;
        }
        showAssignSuccess();
        this.orderDetail = orderDetailresultData;
        if (this.orderDetail != null){
            fillOrderDetail();
        }
    }

    @Override
    public void showStepsFromDb(List<OrderDetailStepData> stepDatas) {
        // Cached steps only replace stepList; nothing is redrawn or saved here.
        this.stepList = stepDatas;
    }

    //上传图片列表失败
    @Override
    public void showRequestError() {
        // Only a toast is shown here. The repair submission after an upload happens only in
        // showPicList.
        Toast.makeText(this, "图片上传失败！", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPicList(List<Map<String, String>> realPictureUrls) {
        Toast.makeText(this, "恭喜您，图片上传成功！", Toast.LENGTH_LONG).show();
        // Example: one uploaded URL fills picture 1 and leaves picture 2 as "". Two or more URLs
        // use the first two. An empty list sends both as "".
        String pictureUrl1 = "";
        String pictureUrl2 = "";
        if (realPictureUrls.size() == 1) {
            pictureUrl1 = realPictureUrls.get(0).get("picUrl");
        } else if (realPictureUrls.size() > 1) {
            pictureUrl1 = realPictureUrls.get(0).get("picUrl");
            pictureUrl2 = realPictureUrls.get(1).get("picUrl");
        }
        //待到场 维修说明、维修图片
        ObjectBaseData data = RequestFactory.buildRepairData(repairId,accountId, staffId, accessToken, "4", repairNoteEdit.getText().toString(),
                "", pictureUrl1,pictureUrl2, totalFee, selectedCollectionItem == null ? "" : selectedCollectionItem.getId(), selectedFeeItems);
        // After the upload, the repair is submitted with the same fields as the no-picture path in
        // onClick, plus the server URLs.
        presenter.submitRepairState(data);
    }




    @Override
    public void refreshView() {
        // The dialog is dismissed before finish so it is not left attached to the closing
        // activity.
        showAssignSuccess();
        finish();
    }
    //改派成功
    @Override
    public void onDeleteSuccess() {
        // A completed transfer closes the screen.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the image picker first, before the collection and fee codes below
        // are checked.
        super.onActivityResult(requestCode, resultCode, data);

        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }

        // Cancelled results change neither the collection state nor the fee state.
        if (resultCode == RESULT_OK) {
            //维修项目
            if (requestCode == collectionRequestCode) {
                // itemData is the chosen entry and listData is its group. Their names label the
                // row only while the item is selected; otherwise the default labels return.
                selectedCollectionItem = (GdCollectionListData.GdCollectionItemData) data.getSerializableExtra("itemData");
                selectedCollectionData = (GdCollectionListData) data.getSerializableExtra("listData");
                if (selectedCollectionItem != null) {
                    AppLogger.logDebug(" selectCollectionData.isSelect() = " + selectedCollectionItem.isSelect());
                    if (selectedCollectionItem.isSelect()) {
                        collectionButton.setText(selectedCollectionItem.getName());
                        collectionTitleText.setText(selectedCollectionData.getName());
                    } else {
                        collectionButton.setText("选择");
                        collectionTitleText.setText("工单归集");
                    }
                    // Keeps a single selection: the item equal to the returned one takes its flag,
                    // and every other item in every group is cleared, so the next picker launch
                    // shows the same state.
                    for (GdCollectionListData mCollectionData : collectionList) {
                        for (GdCollectionListData.GdCollectionItemData mItemList : mCollectionData.getSubList()) {
                            AppLogger.logDebug("data.getId =" + mItemList.getId() + " selectCollectionData.getId() = " + selectedCollectionItem.getId());
                            if (mItemList.equals(selectedCollectionItem)) {
                                mItemList.setSelect(selectedCollectionItem.isSelect());
                                AppLogger.logDebug("data.getId =" + mItemList.getId() + " data.isSelect() = " + mItemList.isSelect());
                            } else {
                                mItemList.setSelect(false);
                            }
                        }
                    }


                }
            }
            //费用
           if (requestCode == feeRequestCode) {
                // alldata is the fee list as edited in the picker, with its select flags and
                // quantities.
                List<GdFeeListData> gdFeeDataList = (List<GdFeeListData>) data.getSerializableExtra("alldata");
                totalFee = data.getStringExtra("totalfee");
                if (totalFee != null) {
                    feeButton.setText(totalFee);
                } else {
                    feeButton.setText("选择");
                }

                // The selected list is rebuilt from scratch on every fee result.
                if (selectedFeeItems != null) {
                    selectedFeeItems.clear();
                } else {
                    selectedFeeItems = new ArrayList<>();
                }

                // Example: feeList has A and B, and the picker returns A selected with num 2 and B
                // unselected. A in feeList becomes selected with num 2, B is unselected, and
                // selectedFeeItems holds only the returned A. Returned items with no equal in
                // feeList are not added.
                for (GdFeeListData feeListData : feeList) {
                    for (GdFeeListData.GDFeeItemData feeItemData : feeListData.getSubList()) {
                        for (GdFeeListData newFeeListData : gdFeeDataList) {
                            for (GdFeeListData.GDFeeItemData newFeeItemData : newFeeListData.getSubList()) {
                                if (newFeeItemData.equals(feeItemData)) {
                                    feeItemData.setSelect(newFeeItemData.isSelect());
                                    feeItemData.setNum(newFeeItemData.getNum());
                                    AppLogger.logDebug("selectFeeItemList newdata.isSelect()= " + newFeeItemData.isSelect());
                                    if (newFeeItemData.isSelect()) {
                                        selectedFeeItems.add(newFeeItemData);
                                        AppLogger.logDebug("selectFeeItemList newdata.isSelect()= " +
                                                newFeeItemData.getPrice() + " " + newFeeItemData.getNum() + " " + newFeeItemData.getName());

                                    }
                                }
                            }
                        }
                    }
                }

            }

        }

    }

    @Override
    public void onClick(View view) {
        // Handles clicks from the title buttons, the popup entries, the picture views and every
        // editor view inflated above.
        switch (view.getId()) {
            case R.id.btn_title_right:
                showPhonePopup(btn_title_right);
                break;
            case R.id.btn_title_left:
                finish();
                break;
            case R.id.order_detail_repair_image_1:
                // Report pictures: opens the full-size URL for the tapped slot if that many
                // pictures exist. orderDetail must already have loaded.
                if (orderDetail.pictureUrlList.size() > 0) {
                    showPhotoDialog(orderDetail.pictureUrlList.get(0).entireUrl);
                }
                break;
            case R.id.order_detail_repair_image_2:
                if (orderDetail.pictureUrlList.size() > 1) {
                    showPhotoDialog(orderDetail.pictureUrlList.get(1).entireUrl);
                }
                break;
            case R.id.img_phone:
                // Calls only when a phone number is known; the popup closes once the call dialog
                // is open.
                if (orderDetail != null && orderDetail.repairtel != null) {
                    CallPhoneDialog phoneDialog = new CallPhoneDialog(this, 0);
                    phoneDialog.show();
                    phoneDialog.setPhoneNumber(orderDetail.repairtel);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                break;
            case R.id.img_zhuanpai:
                // Transfer: opens AddressActivity in transfer mode with the report reason. The
                // choice comes back through transferEvent.
                if (orderDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("repairreason", orderDetail.repairreason);
                    bundle.putSerializable("addresstype_enum",AddressTypeEnum.GD_TRANSFER);
                    AddressActivity.startActivity(this,bundle);
                }
                break;
            case R.id.order_detail_step_1_title_rl:// 程序显示人员列表
                // Opens AddressActivity in assign mode. The pick comes back through assignEvent.
                if (orderDetail != null){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addresstype_enum",AddressTypeEnum.GD_ASSIGN);
                    AddressActivity.startActivity(this,bundle);
                }

                break;
            case R.id.order_detail_step_1_edit_submit: //待指派 提交
                // When validation passes, the loading dialog shows the assigning text. An empty
                // assigneeCode sends nothing.
                if (validateAssignee()) {
                    showLoading();
                    showMessage("派单中...");
                    if (!"".equals(assigneeCode) && assigneeCode != null) {

                        ObjectBaseData data = RequestFactory.buildAssignData(accountId,accessToken,repairId,assigneeCode, repairDescriptionEdit.getText().toString());
                        presenter.assignGdItem(data);
                    }
                }
                break;
            case R.id.order_detail_step_3_repair_picture1:
                // Finished-repair pictures open full size from repairUrlList.
                if (orderDetail.repairUrlList.size() > 0) {
                    showPhotoDialog(orderDetail.repairUrlList.get(0).repairPicture);
                }
                break;
            case R.id.order_detail_step_3_repair_picture2:
                if (orderDetail.repairUrlList.size() > 1) {
                    showPhotoDialog(orderDetail.repairUrlList.get(1).repairPicture);
                }
                break;
            case R.id.order_detail_step_3_edit_estimeate_layout: // 预计维修时间
                // The dialog is created once and reused, and it reports back to onConfirm.
                if (estimateDialog == null) {
                    estimateDialog = new EstimateDialog(this);
                    estimateDialog.setConfirmListener(this);
                }
                estimateDialog.show();
                break;
            case R.id.order_detail_step_3_edit_submit: // 维修挂起提交
                // Suspend: sends state "2" with the reason and estimateValue, and sends no
                // pictures, fees or collection.
                if (validateStopReason()) {
                    showLoading();
                    //待到场 挂起
                    ObjectBaseData data = RequestFactory.buildRepairData(repairId,accountId, staffId, accessToken, "2", this.stopReasonEdit.getText().toString(),
                            estimateValue, "", "","", "", null);
                    presenter.submitRepairState(data);
                }
                break;
            case R.id.order_detail_step_4_collection_rl://服务小节、问题小节
                // Both pickers receive the current lists and report back with these request codes.
                GdCollectionActivity.start(this, collectionList, collectionRequestCode);
                break;
            case R.id.order_detail_step_4_fee_rl:// 费用
                GdFeeActivity.start(this, feeList, feeRequestCode);
                break;
            case R.id.order_detail_step_4_edit_picture1:
                // The tapped slot is the one replaced; onImageReady then moves pictureIndex on.
                pictureIndex = 0;
                startImageCrop();
                break;
            case R.id.order_detail_step_4_edit_picture2:
                pictureIndex = 1;
                startImageCrop();
                break;
            case R.id.order_detail_step_4_edit_picture_btn:// 完成维修图
                // The add button fills whichever slot pictureIndex points to.
                startImageCrop();
                break;

            case R.id.order_detail_step_4_edit_submit:// 完成维修
                // If pictures were picked, they are uploaded first and showPicList submits the
                // repair. With none, the repair is submitted directly with empty picture URLs.
                if (validateRepairNote()) {
                    showLoading();
                    if (pictureUrls.size() > 0) {
                        List<String> imagePaths = new ArrayList<>();
                        for (String imagePath : pictureUrls.values()) {
                            imagePaths.add(imagePath);
                        }
                        RequestBody requestBody = RequestFactory.buildPictureBody(accessToken,imagePaths);
                        presenter.loadPicList(requestBody);
                    } else {
                        //待到场
                        String collectionId = "";
                        if (selectedCollectionItem != null) {
                            collectionId = selectedCollectionItem.getId();
                        }
                        ObjectBaseData data = RequestFactory.buildRepairData(repairId,accountId, staffId, accessToken, "4", repairNoteEdit.getText().toString(), "", "","",
                                totalFee, collectionId, selectedFeeItems);
                        presenter.submitRepairState(data);
                    }

                }

                break;
            case R.id.order_detail_step_5_edit_submit:
                if (validateRating()) {
                    // The rating is truncated to a whole number, so 4.5 is stored as "4". The
                    // state becomes "6" only on the local detail.
                    this.orderDetail.satisfaction = String.valueOf((int) satisfactionRating.getRating());
                    this.orderDetail.satisfactionmsg = satisfactionEdit.getText().toString();
                    this.orderDetail.repairState ="6";
                    showLoading();
                }
                break;
        }
    }

    /**
     * Setup order matters. Views are bound after setContentView. Injection happens before the
     * presenter and session are used. The three loads start after the loading dialog is shown. Bus
     * registration comes last, so events reach a ready activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        context = this;
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Starts empty, so a repair submitted without opening the fee picker sends an empty list
        // rather than null.
        selectedFeeItems = new ArrayList<>();
        accountId = userSession.getStaffId();
        staffId = userSession.getStaffId();
        orgId = userSession.getCompanyCode();
        accessToken = userSession.getCompanyCode();
        mToolbar.setTitle("");
        title_text.setText("工单详情");
        btn_title_left.setOnClickListener(this);
        btn_title_right.setOnClickListener(this);

        mOrderCamera1.setOnClickListener(this);
        mOrderCamera2.setOnClickListener(this);
        inflater = LayoutInflater.from(this);

        Intent intent = getIntent();
        repairId = intent.getStringExtra("repairid");
        repairTypeName = intent.getStringExtra("repairtypename");
        repairState = intent.getStringExtra("repairstate");
        userRole = intent.getStringExtra("Userrole");
        assistFlag = intent.getStringExtra("assistflag");
        nextState = intent.getStringExtra("nextstate");
        category = intent.getStringExtra("category");
        requestType = intent.getStringExtra("type");

        // Type "1" orders get no title menu, so neither the call entry nor the transfer entry can
        // be reached.
        if ("1".equals(requestType)) {
            btn_title_right.setVisibility(View.GONE);
        }

        showLoading();

        // Cached steps are requested first, then the cached detail, then the server detail.
        // fillOrderDetail relies on stepList being set when a detail arrives.
        presenter.loadGdItemSteps(repairId);//加载本地步骤
        presenter.loadGdItemFromDb(repairId);
        ObjectBaseData objectBaseData = RequestFactory.buildDetailData(repairId);
        presenter.loadGdItem(objectBaseData);

        // The picker delivers picked images to the listener below, after onActivityResult forwards
        // results to it.
        imagePicker = new ImagePicker(this);

        imagePicker.setListener(new ImagePicker.OnImageReadyListener() {
            @Override
            public void onImageReady(String imagePath) {

                // The image appears in the slot view that pictureIndex selects. picture1View and
                // picture2View exist only after showStep4EditView.
                switch (pictureIndex) {
                    case 0:
                        picture1View.setVisibility(View.VISIBLE);
                        Glide.with(context).load(imagePath).into(picture1View);
                        break;
                    case 1:
                        picture2View.setVisibility(View.VISIBLE);
                        Glide.with(context).load(imagePath).into(picture2View);
                        break;
                }
                if (pictureUrls.containsKey(pictureIndex)) {
                    pictureUrls.remove(pictureIndex);
                }
                pictureUrls.put(pictureIndex, imagePath);

                // Example: after a pick into slot 0, the next add fills slot 1. Once both slots
                // hold paths, the add button is hidden.
                pictureIndex = pictureIndex == 0 ? 1 : 0;
                if (pictureUrls.size() > 1) {
                    pictureAddButton.setVisibility(View.GONE);
                }
            }
        });


        // After recreation, saved selections are restored only when the static fields are empty,
        // so a selection already held in memory wins.
        if (savedInstanceState != null) {
            if (selectedAddressBook == null && savedInstanceState.containsKey("addressBook")) {
                selectedAddressBook = (AddressBook) savedInstanceState.getSerializable("addressBook");
            }
            if (selectedAddressDepartment == null && savedInstanceState.containsKey("addressDepartment")) {
                selectedAddressDepartment = (AddressDepartment) savedInstanceState.getSerializable("addressDepartment");
            }
        }


        //注册事件
        eventBusRegistry.getBus().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views; the fields are null from here on.
        ButterKnife.unbind(this);

        // The static selections are cleared so the next instance starts without an assignee.
        if (selectedAddressBook != null) {
            selectedAddressBook = null;
        }
        if (selectedAddressDepartment != null) {
            selectedAddressDepartment = null;
        }
        // Detaching the presenter and unregistering from the bus stop both from holding this
        // destroyed activity.
        presenter.detachView();
        //解除事件
        eventBusRegistry.getBus().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A menu left open would outlive the paused screen, so it is closed here.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        AppLogger.logDebug("onSaveInstanceState\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");

        // Only non-null selections are saved; onCreate reads them back under the same keys.
        if (selectedAddressBook != null) {
            outState.putSerializable("addressBook", selectedAddressBook);
        }
        if (selectedAddressDepartment != null){
            outState.putSerializable("addressDepartment", selectedAddressDepartment);
        }
    }

    /**
     * Bus handler for a transfer choice. The bundle can carry a person (read as Serializable), a
     * department (read as Parcelable) and a reason. The presenter sends the transfer through
     * deleteGdItem, and onDeleteSuccess closes the screen.
     */
    @EventSubscribe
    public void transferEvent(Bundle bundle) {
        AppLogger.logDebug( "transferEvent---->" + bundle.toString());
        String userCode = "";
        String deptCode = "";
        if (bundle.containsKey("AddressBook")) {
            AddressBook selectedAddressBook = (AddressBook) bundle.getSerializable("AddressBook");
            userCode = selectedAddressBook.getCode();
        }
        // Example: only a person gives the person's code; a department replaces it with the
        // department's code; neither gives "". These locals shadow the static selections, which
        // stay unchanged.
        deptCode = userCode;

        if (bundle.containsKey("AddressDepartment")) {
            AddressDepartment selectedAddressDepartment = (AddressDepartment) bundle.getParcelable("AddressDepartment");
            deptCode = selectedAddressDepartment.code;
        }

        String transferReason = bundle.getString("transferReason");
        ObjectBaseData data = RequestFactory.buildTransferData(repairId,accountId, deptCode, accessToken, transferReason);
        presenter.deleteGdItem(data, repairId);

    }



}
