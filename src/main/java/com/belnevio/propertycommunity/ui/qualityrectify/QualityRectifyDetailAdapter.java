/*
 * Binds each score item of a rectification task into a row. A row shows the item's name, its score
 * with a unit suffix, the reduce reason and suggestion as disabled text, an inspection photo grid,
 * and a feedback text with its own photo grid. Tapping the score area opens a
 * RectifyStandardPopView for the item, placed by where the row sits on screen. When the item's
 * current flag is "2", feedback is shown read-only. Otherwise a watcher caps feedback at 50
 * characters, mirrors it into the item and, when canEdit is "1", writes it through LocalDataDao on
 * the io scheduler. Photo adapters and click listeners are created anew on each bind, and so is
 * the watcher in the editable branch.
 */
package com.belnevio.propertycommunity.ui.qualityrectify;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.helper.DbOpenHelper;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckDetailImageViewRecyclerViewAdapter;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailAdapter;
import com.belnevio.propertycommunity.ui.views.ScrollGridLayoutManager;
import com.belnevio.propertycommunity.ui.views.popwindow.RectifyStandardPopView;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AppLogger;
import unnamed.LocalDataDao;
import unnamed.QualityRectifyDetailAdapterBinder;
import unnamed.QualityRectifyDetailHolders;

public class QualityRectifyDetailAdapter extends ListAdapter<List<QualityRectifyDetailData>>
        implements QualityRectifyDetailAdapterBinder {
    private final QualityRectifyDetailFragment.OnQualityRectifyDetailListener listener;
    private Context context;
    private QualityCheckTaskDetailAdapter.ItemListener taskDetailListener;
    private QualityCheckDetailImageViewRecyclerViewAdapter.OnImageActionListener photoListener;
    private QualityCheckDetailImageViewRecyclerViewAdapter.OnImageActionListener feedbackPhotoListener;
    /**
     * Identify the task record. They are passed to every local update together with the row's task
     * score id.
     */
    private String planId, taskId, unitId;
    /**
     * Zero until setScreenHeight is called; popup placement compares the row's y position with
     * three quarters of this value.
     */
    private int screenHeight;
    /**
     * Built in the constructor over a new DbOpenHelper; every saved feedback change goes through
     * it.
     */
    private LocalDataDao updater;
    /**
     * Only the exact string "1" lets typed feedback be copied into the item and written to the
     * database.
     */
    private String canEdit;

    public QualityRectifyDetailAdapter(Context context, QualityRectifyDetailFragment.OnQualityRectifyDetailListener listener, QualityCheckTaskDetailAdapter.ItemListener taskDetailListener, QualityCheckDetailImageViewRecyclerViewAdapter.OnImageActionListener photoListener, QualityCheckDetailImageViewRecyclerViewAdapter.OnImageActionListener feedbackPhotoListener, String planId, String taskId, String unitId, String canEdit) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.taskDetailListener = taskDetailListener;
        this.photoListener = photoListener;
        this.feedbackPhotoListener = feedbackPhotoListener;
        this.planId = planId;
        this.taskId = taskId;
        this.unitId = unitId;
        this.canEdit = canEdit;
        DbOpenHelper mDbOpenHelper = new DbOpenHelper(context);
        updater = new LocalDataDao(mDbOpenHelper);
    }

    /**
     * 填写后修改本地数据库
     */
    private void updateRectifyData(QualityRectifyDetailData qualityRectifyDetailData, String taskId, String planId, String unitId, String taskScoreId) {
        AppLogger.logDebug("updateDbData-----qualityRectifyDetailData----->" + qualityRectifyDetailData.toString());
        // The DAO work is subscribed on the io scheduler and its callbacks are delivered on the
        // main thread, so this method returns at once.
        updater.updateQualityRectifyDetail(qualityRectifyDetailData, taskId, planId, unitId, taskScoreId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityRectifyDetailData>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("更改数据成功");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QualityRectifyDetailData data) {
                    }
                });
    }

    @ViewType(
            layout = R.layout.fragment_quality_rectify_detail_item,
            views = {
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_scorename, name = "fragment_quality_rectify_detail_item_scorename", type = TextView.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_scorelayout, name = "fragment_quality_rectify_detail_item_scorelayout", type = RelativeLayout.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_scoretext, name = "fragment_quality_rectify_detail_item_scoretext", type = TextView.class),
                    @ViewField(id = R.id.expand, name = "expand", type = RelativeLayout.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_cause_edit, name = "fragment_quality_rectify_detail_item_cause_edit", type = EditText.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_yijian_edit, name = "fragment_quality_rectify_detail_item_yijian_edit", type = EditText.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_photo_recyclerview, name = "fragment_quality_rectify_detail_item_photo_recyclerview", type = RecyclerView.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_fankui_edit, name = "fragment_quality_rectify_detail_item_fankui_edit", type = EditText.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_fankui_photo_recyclerview, name = "fragment_quality_rectify_detail_item_fankui_photo_recyclerview", type = RecyclerView.class)},
            initMethod = true
    )
    public final int viewType = 0;

    @Override
    public void setupViewHolder(QualityRectifyDetailHolders.QualityRectifyDetailViewHolder holder, View itemView, ViewGroup parent) {
    }

    @Override
    public void bindViewHolder(final QualityRectifyDetailHolders.QualityRectifyDetailViewHolder holder, int position) {
        AppLogger.logDebug("bindViewHolder------------->position------------>" + position);
        AppLogger.logDebug("bindViewHolder------->vh.position----->" + holder.getLayoutPosition());
        final QualityRectifyDetailData detail = getItems().get(position);
        AppLogger.logDebug("qualityCheckTaskScoreData.tostring----->" + detail.toString());
        holder.scoreNameText.setText(detail.getScoreItemName());
        holder.scoreText.setText(detail.getCurrentScore() + "分");

        // Reason and suggestion are display-only in every row, whatever the flag.
        holder.causeEdit.setEnabled(false);
        holder.opinionEdit.setEnabled(false);

        holder.scoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RectifyStandardPopView rectifyStandardPopView = new RectifyStandardPopView(context, detail);

                // getLocationOnScreen fills x into index 0 and y into index 1, in pixels from the
                // screen's top-left corner.
                int[] location = new int[2];
                holder.scoreNameText.getLocationOnScreen(location);
                AppLogger.logDebug("width---->" + location[0] + "----height---->" + location[1] + "---screenHeight--->" + screenHeight * 0.75);
                // Example: with screenHeight 1920 the limit is 1440. A name at y 1500 gets the
                // popup placed at that same y with no gravity, while a name at y 800 gets it
                // dropped just below itself. With screenHeight left at 0, every row takes the
                // first branch.
                if (location[1] > screenHeight * 0.75) {
                    rectifyStandardPopView.showAtLocation(holder.scoreNameText, Gravity.NO_GRAVITY, 0, location[1]);
                } else {
                    rectifyStandardPopView.showAsDropDown(holder.scoreNameText, 0, 0);
                }
            }
        });
        // A new adapter per bind, given this row's position and recycler view, so a recycled row
        // never keeps the previous item's pictures.
        QualityRectifyDetailImageViewRecyclerViewAdapter inspectAdapter = new QualityRectifyDetailImageViewRecyclerViewAdapter(context, position, taskDetailListener, holder.photoRecyclerView);

        holder.causeEdit.setText(detail.getReduceReason());
        holder.opinionEdit.setText(detail.getSuggest());
        // Three-column grid; the same setup is repeated for both feedback grids below.
        holder.photoRecyclerView.setLayoutManager(new ScrollGridLayoutManager(context, 3));
        holder.photoRecyclerView.setAdapter(inspectAdapter);
        holder.photoRecyclerView.setHasFixedSize(false);
        // Inspection photos are view-only in every row, so no add tile is shown.
        inspectAdapter.setShowAddButton(false);
        inspectAdapter.setListener(photoListener);
        inspectAdapter.setItems(detail.getPictureList());

        // Only a current flag of exactly "2" makes feedback read-only; an empty or other flag
        // takes the editable branch. This branch attaches no watcher, and it is the only one that
        // hides the feedback add tile.
        if(!detail.getCurrentFlag().isEmpty() && detail.getCurrentFlag().equals("2")){
            AppLogger.logDebug("position----->" + position + "----currentFlag---->" + detail.getCurrentFlag());
            holder.feedbackEdit.setEnabled(false);
            QualityRectifyDetailImageViewRecyclerViewAdapter feedbackAdapter2 = new QualityRectifyDetailImageViewRecyclerViewAdapter(context, position, taskDetailListener, holder.feedbackPhotoRecyclerView);
            holder.feedbackPhotoRecyclerView.setLayoutManager(new ScrollGridLayoutManager(context, 3));
            holder.feedbackPhotoRecyclerView.setAdapter(feedbackAdapter2);
            holder.feedbackPhotoRecyclerView.setHasFixedSize(false);
            feedbackAdapter2.setListener(feedbackPhotoListener);
            feedbackAdapter2.setItems(detail.getFdPicList());
            feedbackAdapter2.setShowAddButton(false);
            holder.feedbackEdit.setText(detail.getFeedBack());
        }else {

            AppLogger.logDebug("position---->" + position + "---qualityRectifyDetailData.getFeedBack()---->" + detail.getFeedBack());

            holder.feedbackEdit.setEnabled(true);
            QualityRectifyDetailImageViewRecyclerViewAdapter feedbackAdapter = new QualityRectifyDetailImageViewRecyclerViewAdapter(context, position, taskDetailListener, holder.feedbackPhotoRecyclerView);
            holder.feedbackPhotoRecyclerView.setLayoutManager(new ScrollGridLayoutManager(context, 3));
            holder.feedbackPhotoRecyclerView.setAdapter(feedbackAdapter);
            holder.feedbackPhotoRecyclerView.setHasFixedSize(false);
            feedbackAdapter.setListener(feedbackPhotoListener);
            feedbackAdapter.setItems(detail.getFdPicList());

            // A recycled holder still carries its previous watcher in the tag. Removing it before
            // setText keeps the bound text from firing it and stops watchers from piling up on the
            // field.
            if (holder.feedbackEdit.getTag() instanceof TextWatcher) {
                holder.feedbackEdit.removeTextChangedListener((TextWatcher) holder.feedbackEdit.getTag());
            }
            holder.feedbackEdit.setText(detail.getFeedBack());

            final TextWatcher textWatcher = new TextWatcher() {
                // Set in onTextChanged to the text after the change; afterTextChanged measures any
                // overflow against its length.
                private CharSequence previousText;
                private int selectionStart; // 光标开始位置
                private int selectionEnd; // 光标结束位置

                int maxLength = 50; //最多输入多少 0多不限

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    previousText = s;
                }

                @Override
                public void afterTextChanged(Editable s) {
                    //光标开始位置
                    selectionStart = holder.feedbackEdit.getSelectionStart();
                    selectionEnd = holder.feedbackEdit.getSelectionEnd();

                    if (maxLength == 0) {//不做长度控制
                    } else {
                        //修改后的字符串长度超过最大值
                        if (previousText.length() > maxLength) {
                            //如果光标前的字符足够 移除光标前多出的字符
                            if (selectionStart >= previousText.length() - maxLength) {
                                // Example: with 50 allowed, pasting 5 characters at position 10
                                // into 48 gives 53 characters and a cursor at 15. Since 15 ≥ 3,
                                // delete(12, 15) drops the last three pasted characters. If
                                // instead the cursor sits at 2 with 53 characters, 2 < 3 and
                                // delete(50, 53) trims the tail.
                                s.delete(selectionStart - (previousText.length() - maxLength), selectionEnd);
                            } else {//否则移除最大值以后的文字
                                s.delete(maxLength, previousText.length());
                            }
                            int tempSelection = selectionStart;
                            // setText runs this watcher again with text now within the limit, so
                            // that nested pass saves the trimmed text. This outer pass then finds
                            // the item already equal and writes nothing more.
                            holder.feedbackEdit.setText(s);
                            holder.feedbackEdit.setSelection(s.length());
                            Toast.makeText(context, "最多可以输入" + maxLength + "个字符", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // getLayoutPosition is read at typing time rather than using the bound
                    // position, so the watcher always edits the item the holder currently shows.
                    AppLogger.logDebug("s---->" + s.toString() + "---feedback---->" + getItems().get(holder.getLayoutPosition()).getFeedBack());
                    if (canEdit.equals("1")) {
                        // Text equal to the item's stored feedback causes no write.
                        if (!(s.toString().equals(getItems().get(holder.getLayoutPosition()).getFeedBack()))) {
                            // The update record carries only the new feedback and a change flag of
                            // "1". The row it updates is picked by taskId, planId, unitId and the
                            // item's task score id.
                            QualityRectifyDetailData data = new QualityRectifyDetailData();
                            data.setFeedBack(s.toString());
                            // The in-memory item is updated too, so a later rebind shows the typed
                            // text and the next comparison starts from it.
                            getItems().get(holder.getLayoutPosition()).setFeedBack(s.toString());
                            data.setChangeFlag("1");
                            updateRectifyData(data, taskId, planId, unitId, getItems().get(holder.getLayoutPosition()).getTaskScoreId());
                        }
                    }
                }
            };
            holder.feedbackEdit.addTextChangedListener(textWatcher);
            // Stored in the tag so the next bind of this holder can find and remove it.
            holder.feedbackEdit.setTag(textWatcher);
        }
    }

    /**
     * Must be called before rows are tapped, since popup placement reads it on each tap.
     */
    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }
}
