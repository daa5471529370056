/*
 * Shows one repair order in a fragment and lets the user grab it through a dialog. The order
 * arrives either serialized in the arguments through newInstance(GrabListData), or as an id
 * through newInstance(String). In the id case onCreate asks the presenter to load it, and
 * showGrabList later stores the first result and rebinds. initViews sets up the toolbar and calls
 * bindData, which copies grabItem into the bound views and collects full-size picture urls for
 * openPhotoViewer. The grab button opens a GrabDialog; its onGrab callback goes to the presenter,
 * whose results come back through showMessage and showError.
 */
package com.belnevio.propertycommunity.ui.grabrepair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GrabListData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;
import com.belnevio.propertycommunity.ui.views.PolygonImageView.PolygonImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import unnamed.GrabDialog;
import unnamed.GrabListView;
import unnamed.GrabOrderPresenter;
import unnamed.JpushHelper;
import unnamed.AppLogger;

public class GrabDetailFragment extends BaseFragment implements GrabListView, GrabDialog.OnGrabListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_grab_detail_user_head)
    PolygonImageView head;
    @Bind(R.id.tv_grab_detail_name)
    TextView name;
    @Bind(R.id.tv_grab_detail_phone)
    TextView phone;
    @Bind(R.id.tv_grab_detail_address)
    TextView address;
    @Bind(R.id.iv_grab_detail_icon)
    ImageView icon;
    @Bind(R.id.tv_grab_detail_title)
    TextView mTvGrabDetailTitle;
    @Bind(R.id.tv_detail_time)
    TextView mTvDetailTime;
    @Bind(R.id.tv_grab_detail_sub_title)
    TextView mTvGrabDetailSubTitle;
    @Bind(R.id.iv_detail_pic_1)
    ImageView mIvDetailPic1;
    @Bind(R.id.iv_detail_pic_2)
    ImageView mIvDetailPic2;

    @Inject
    public GrabOrderPresenter presenter;
    /**
     * The order on screen. It is null until the arguments or showGrabList supply it, and bindData
     * and onClick both check it before use.
     */
    private GrabListData grabItem;
    /**
     * The dialog most recently created by onClick. Callbacks act on it only while it is showing.
     */
    private GrabDialog repairDialog;
    /**
     * Full-size urls gathered by bindData, in display order, for the photo viewer. It stays null
     * when the order has no pictures.
     */
    private List<String> pictureUrls;

    /**
     * Stores the order under the "GrabListData" key, which onCreate reads back.
     */
    public static Fragment newInstance(GrabListData item) {
        Fragment fragment = new GrabDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("GrabListData", item);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only the id under "repairid". onCreate then has the presenter fetch the order.
     */
    public static Fragment newInstance(String repairId) {
        Fragment fragment = new GrabDetailFragment();
        Bundle args = new Bundle();
        args.putString("repairid", repairId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grab_detail;
    }

    @Override
    protected void initViews(View view) {
        // The toolbar's own title is blanked because the heading text is shown in tv_title
        // instead.
        toolbar.setTitle("");
        tv_title.setText("详情");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // On the serialized path this fills the views straight away. On the id path grabItem is
        // still null here, so nothing is bound until showGrabList runs.
        bindData();
    }

    /**
     * Passes the whole url list plus the index that was tapped, using the same extras as the
     * adapter's viewer launch.
     */
    private void openPhotoViewer(int position) {
        Intent intent = new Intent(getContext(), PhotoViewPagerActivity.class);
        intent.putExtra("picList", (Serializable) pictureUrls);
        intent.putExtra("position", position);
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    private void bindData() {
        if (grabItem != null) {
            if (!TextUtils.isEmpty(grabItem.headImg))
                Glide.with(this).load(grabItem.headImg)
                        .placeholder(R.drawable.head_portrait)
                        .centerCrop()
                        .into(head);
            name.setText(TextUtils.isEmpty(grabItem.repairperson) ? "" : grabItem.repairperson);
            phone.setText(TextUtils.isEmpty(grabItem.repairTel) ? "" : grabItem.repairTel);
            address.setText(TextUtils.isEmpty(grabItem.repairAddress) ? "" : grabItem.repairAddress);
            // A missing repairState falls back to "7" before the icon lookup.
            icon.setImageResource(JpushHelper.getRepairStateIcon(TextUtils.isEmpty(grabItem.repairState) ? "7" : grabItem.repairState));
            mTvGrabDetailTitle.setText(TextUtils.isEmpty(grabItem.repairTypeName) ? "" : grabItem.repairTypeName);
            mTvDetailTime.setText(TextUtils.isEmpty(grabItem.repairdate) ? "" : grabItem.repairdate);
            mTvGrabDetailSubTitle.setText(TextUtils.isEmpty(grabItem.repairreason) ? "" : grabItem.repairreason);

            //bind  DetailPic
            mIvDetailPic1.setVisibility(View.GONE);
            // Both pictures are hidden first, so a rebind with fewer pictures does not leave old
            // images visible.
            mIvDetailPic2.setVisibility(View.GONE);
            List<HashMap<String, String>> pictureList = grabItem.pictureList;
            if (pictureList != null && !pictureList.isEmpty()) {
                List<ImageView> images = new ArrayList<ImageView>(2);
                images.add(mIvDetailPic1);
                images.add(mIvDetailPic2);
                // The url list is replaced only when pictures exist, so a later rebind with no
                // pictures keeps the previous list.
                pictureUrls = new ArrayList<String>(pictureList.size());
                for (int i = 0; i < pictureList.size(); i++) {
                    HashMap<String, String> hashMap = pictureList.get(i);

                    // Null or empty maps are skipped, but an entry with an empty "entireUrl" ends
                    // the loop and drops every later entry. For example, urls [a, "", c] give
                    // pictureUrls [a], and only the first image is shown.
                    if (hashMap != null && !hashMap.isEmpty()) {
                        String url = hashMap.get("entireUrl");
                        if (TextUtils.isEmpty(url)) {
                            break;
                        }
                        pictureUrls.add(url);
                        // Only the first two urls have an ImageView. Later urls are only
                        // collected for the viewer.
                        if (pictureUrls.size() <= 2) {
                            // The slot is chosen by how many urls have been collected, not by i,
                            // so skipped maps leave no gap. For example, [null map, a, b] puts a
                            // in the first view and b in the second.
                            ImageView imageView = images.get(pictureUrls.size() - 1);
                            imageView.setVisibility(View.VISIBLE);
                            Glide.with(imageView.getContext()).load(url).crossFade().into(imageView);
                        }
                    }
                }
            }

            mIvDetailPic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPhotoViewer(0);
                }
            });

            mIvDetailPic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPhotoViewer(1);
                }
            });

        }
    }

    @Override
    public void showGrabList(List<GrabListData> grabListData) {
        // Only the first entry is used; a null or empty result changes nothing.
        if (grabListData != null && grabListData.size() > 0) {
            grabItem = grabListData.get(0);
            bindData();
        }
    }

    @Override
    public void showMessage(String message) {
        // The message text is ignored; a showing dialog just switches to its grab-success state.
        if (repairDialog != null && repairDialog.isShowing())
            repairDialog.showGrabSuccess();
    }

    @Override
    public void showError(String error) {
        // Forwards the error text to the dialog's showSuccess, and only while the dialog is
        // showing.
        if (repairDialog != null && repairDialog.isShowing())
            repairDialog.showSuccess(error);
    }

    @Override
    public void showInfo(String error) {

    }

    @Override
    public void onGrab(String repairId) {
        // Grab requests from a dialog that is no longer showing are ignored.
        if (repairDialog != null && repairDialog.isShowing()) {
            AppLogger.logDebug("submitGrab by id : %s", repairId);
            presenter.checkRepairFlag(repairId);
        }
    }

    @OnClick(R.id.btn_grab_ok)
    public void onClick() {
        if (grabItem != null) {
            // Each tap builds a new dialog and replaces repairDialog. Because it is not
            // cancelable, the back key and taps outside do not dismiss it.
            repairDialog = new GrabDialog(getContext(), grabItem.repairTypeName, grabItem.repairid);
            repairDialog.setListener(this);
            repairDialog.setCancelable(false);
            repairDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The two argument keys are checked independently, so either construction path works.
        if (getArguments() != null
                && getArguments().containsKey("GrabListData")) {
            grabItem = (GrabListData) getArguments().getSerializable("GrabListData");

        }

        // Injection has to come first, because presenter is null until then and attachView would
        // fail.
        getComponent().inject(this);
        presenter.attachView(this);

        if (getArguments() != null && getArguments().containsKey("repairid")) {
            String repairId = getArguments().getString("repairid");
            //按ID重新加载订单详情
            presenter.loadGrabListWithKeyword(1, repairId);

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the attachView call in onCreate.
        presenter.detachView();
    }

}
