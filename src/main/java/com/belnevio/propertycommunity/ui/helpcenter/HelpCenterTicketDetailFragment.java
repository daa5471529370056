/*
 * Shows one help-center ticket's comment thread, lets the user reply with text and up to six
 * picked images, and shows or hides the reply and rating bars according to the ticket status. The
 * TicketDetailPresenter loads comments into showComments and reports a reply through
 * showSubmitSuccess or showError. submitComment first appends a SENDING comment and remembers its
 * index so that a later success can mark it. Picked images flow from ImagePicker through
 * onActivityResult and onImageReady into imagePaths, which backs both the thumbnail strip and
 * getAttachmentTokens and survives recreation through the saved state. Rating changes arrive as
 * event-bus maps in CallBackEvent, and a tap on the rating text hands the ticket id, rating and
 * text to the host activity.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.helpcenter.Attachment;
import com.belnevio.propertycommunity.data.model.response.helpcenter.Comment;
import com.belnevio.propertycommunity.data.model.response.helpcenter.MessageStatus;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.EventSubscribe;
import unnamed.AppLogger;
import unnamed.HelpCenterActionView;
import unnamed.TicketDetailView;
import unnamed.TicketDetailPresenter;
import unnamed.RequestPermissionDialog;
import unnamed.EventBusProvider;
import unnamed.FileUtils;
import unnamed.UiUtils;
import unnamed.ImagePicker;

public class HelpCenterTicketDetailFragment extends BaseFragment implements TicketDetailView, ImagePicker.OnImageReadyListener {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.rl_bottom_view)
    View mBottomView;
    @Bind(R.id.rt_help_center_ticket_ratingBar)
    RatingBar mRtHelpCenterTicketRatingBar;
    @Bind(R.id.rl_top_rating)
    View mRlTopRating;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_help_ticket_detail_rating)
    TextView mTvRating;
    @Bind(R.id.kf5_activity_feed_back_choice_img)
    ImageView mChoiceImg;
    @Bind(R.id.kf5_activity_feed_back_submit)
    TextView mKf5Submit;
    @Bind(R.id.kf5_activity_feed_back_content)
    EditText mFeedBackContent;
    @Bind(R.id.kf5_activity_feed_back_select_img)
    ImageView mKf5SelectImg;
    @Bind(R.id.kf5_activity_feed_back_back_img)
    ImageView mBackImg;
    @Bind(R.id.kf5_image_container_layout)
    LinearLayout mImageContainerLayout;

    @Bind(R.id.kf5_image_layout)
    LinearLayout mImageLayout;

    @Bind(R.id.kf5_ticket_edit_view)
    RelativeLayout mKf5TicketEditView;
    @Inject
    public TicketDetailPresenter presenter;
    @Inject
    public EventBusProvider eventBus;
    /**
     * Must hold an integer string, because initViews and the rating tap parse it with
     * Integer.valueOf; the submit map sends it unchanged as text.
     */
    private String ticketId;
    /**
     * Status string from the arguments, used only for the first updateRatingView call before
     * showComments applies the status of the loaded ticket.
     */
    private String ticketStatus;
    private HelpCenterTicketDetailListAdapter adapter;
    private HelpCenterActionView listener;

    /**
     * Position in the adapter's list of the latest optimistic comment; it is overwritten on each
     * submit, and showSubmitSuccess marks the comment at that position SUCCESS.
     */
    private int sentCommentIndex;
    private ImagePicker imageChooser;
    /**
     * Local file paths of the images chosen for the next reply. The constructor creates the list
     * so it is never null, onCreate may replace it with the restored list, and it is cleared only
     * after a successful submit.
     */
    private List<String> imagePaths;
    /**
     * Whole-star rating, set from the ticket map or from an event and passed on when the rating
     * text is tapped.
     */
    private int ratingStatus;
    private String ratingContent;

    public HelpCenterTicketDetailFragment() {
        imagePaths = new ArrayList<String>();
    }

    /**
     * Both values travel in the arguments bundle under ticket_id and ticket_status, which onCreate
     * reads back, so they survive the system recreating the fragment.
     */
    public static Fragment newInstance(String ticketId, String ticketStatus) {
        Fragment fragment = new HelpCenterTicketDetailFragment();
        Bundle args = new Bundle();
        args.putString("ticket_id", ticketId);
        args.putString("ticket_status", ticketStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 1 shows the image strip and hides the text editor; any other value (the back image passes 2)
     * does the reverse.
     */
    private void showImageLayout(int position) {
        if (position == 1) {
            mKf5TicketEditView.setVisibility(View.GONE);
            mImageLayout.setVisibility(View.VISIBLE);
        } else {
            mKf5TicketEditView.setVisibility(View.VISIBLE);
            mImageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null or unknown state falls to the default of both checks, so the reply bar stays visible
     * and the rating bar hidden; "3" shows both bars.
     */
    private void updateRatingView(String ratingState) {
        //状态为4时隐藏底部回复栏
        mBottomView.setVisibility(("4".equals(ratingState)) ? View.GONE : View.VISIBLE);
        //状态为3时显示评价栏
        mRlTopRating.setVisibility(("3".equals(ratingState)) ? View.VISIBLE : View.GONE);
    }

    private View createImageView(final String path) {

        // Thumbnails are 35dp square, and the same size is given to Glide's override so a large
        // photo is decoded at thumbnail size.
        int ds = UiUtils.dpToPx(35);
        ImageView imageView = new ImageView(mImageContainerLayout.getContext());
        imageView.setMaxHeight(ds);
        imageView.setMaxWidth(ds);


        Glide.with(this).load(path).override(ds, ds).centerCrop().into(imageView);


        // A long press drops the path from the list, deletes the file from disk and only hides the
        // view; the view stays in the layout until the next refreshImageViews rebuilds the strip
        // from imagePaths.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                imagePaths.remove(path);
                FileUtils.delete(new File(path));
                v.setVisibility(View.GONE);
                return false;
            }
        });
        return imageView;
    }

    private void initImageChooser() {
        // Picked images are cropped and scaled to 500 by 500 pixels, and each result reaches
        // onImageReady once onActivityResult has been forwarded.
        imageChooser = new ImagePicker(getActivity(), this);
        imageChooser.getSettings().setCrop(true);
        imageChooser.getSettings().setScale(true);
        imageChooser.getSettings().setOutputX(500);
        imageChooser.getSettings().setOutputY(500);
        imageChooser.setListener(this);
    }

    private void refreshImageViews() {
        // The guard covers calls made after unbind has nulled the views; imagePaths still changes
        // in that case, and initViews redraws the strip from it.
        if (mImageContainerLayout != null) {
            // The strip is rebuilt from scratch each time, so it always matches imagePaths in
            // order; for example, three paths give three thumbnails, each with a 10-pixel right
            // margin.
            mImageContainerLayout.removeAllViews();
            showImageLayout(1);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtils.dpToPx(35), UiUtils.dpToPx(35));
            params.setMargins(0, 0, 10, 0);
            for (String s : imagePaths) {
                View imageView = createImageView(s);

                mImageContainerLayout.addView(imageView, params);
            }
        }
    }

    private void pickImage() {
        // Permission is checked first. When it is missing, a request or a rationale dialog is
        // shown, and onRequestPermissionsResult calls pickImage again once everything is granted.
        if (!checkStoragePermissions()) {
            return;
        }
        // Six images is the cap; the snackbar tells the user to long-press a thumbnail and delete
        // it before adding another.
        if (imagePaths.size() >= 6) {
            Snackbar snackbar = Snackbar.make(getView(), "最多支持6张图片，如需更改长按图片删除后添加！", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            snackbar.show();
            return;
        }
        // Created lazily on the first pick, or earlier in onCreate when picker state is being
        // restored.
        if (imageChooser == null) {
            initImageChooser();
        }
        imageChooser.showPickerDialog();
    }

    private boolean checkStoragePermissions() {
        // Below Android 6.0 permissions are granted at install time, so the method returns true at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (!permissionList.isEmpty()) {
                // When neither permission needs a rationale the request goes out directly;
                // otherwise a dialog first explains that storage and camera are needed and asks
                // from its OK button. Request code 125 is the one onRequestPermissionsResult
                // checks.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    requestPermissions(permissionList.toArray(new String[permissionList.size()]), 125);
                } else {
                    RequestPermissionDialog dialog = new RequestPermissionDialog(getContext(), "需要您提供储存权限和相机权限以便您选择图片");
                    dialog.setListener(new RequestPermissionDialog.OnPermissionListener() {
                        @Override
                        public void onOk(View v) {
                            requestPermissions(permissionList.toArray(new String[permissionList.size()]), 125);
                        }
                    });
                    dialog.show();

                }
                // False stops the current pick; picking resumes only through the permission
                // callback.
                return false;
            }
        }
        return true;
    }


    /**
     * Expects a Map whose "ratingStatus" is a numeric string and whose "ratingContent" is a
     * string; for example, "4" sets four stars. The fields update even when the view is gone, so
     * the next tap on the rating text sends the new values.
     */
    @EventSubscribe
    public void CallBackEvent(Object object) {
        Map<String, Object> map = (Map) object;
        ratingStatus = Integer.valueOf((String) map.get("ratingStatus"));
        ratingContent = (String) map.get("ratingContent");
        if (mRtHelpCenterTicketRatingBar != null) {
            mRtHelpCenterTicketRatingBar.setRating(ratingStatus);

        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_center_ticket_list_detail;
    }

    @Override
    protected void initViews(View rootView) {
        mTvTitle.setText("工单");
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The view is attached before loadComments so the presenter can deliver showComments and
        // showError to it.
        presenter.attachView(this);
        presenter.loadComments(1, Integer.valueOf(ticketId).intValue());
        // Redraws thumbnails that onCreate restored from the saved state.
        if (!imagePaths.isEmpty()) {
            refreshImageViews();
        }
        adapter = new HelpCenterTicketDetailListAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        // Applies the status passed in the arguments; showComments later applies the status of the
        // loaded ticket.
        updateRatingView(ticketStatus);
    }


    @Override
    public void showError(String message) {
        // Re-enables the submit button that submitComment disabled so the user can retry; the
        // optimistic comment keeps its SENDING status.
        AppLogger.a(message);
        mKf5Submit.setEnabled(true);
    }

    @Override
    public void showComments(List<Comment> comments, Map<String, Object> ticket) {
        // Ticket values are read as Double and truncated to int, so both keys must be present for
        // unboxing. For example, status 3.0 becomes "3" and shows the rating bar, and rating 4.0
        // sets four stars.
        if (ticket != null && !ticket.isEmpty()) {
            Double status = (Double) ticket.get("status");
            Double rating = (Double) ticket.get("rating");
            ratingContent = (String) ticket.get("rating_content");
            AppLogger.a("status:%f,rating:%f,ratingContent:%s", status, rating, ratingContent);
            ratingStatus = rating.intValue();
            updateRatingView(String.valueOf(status.intValue()));
            mRtHelpCenterTicketRatingBar.setRating(rating.intValue());
        }
        // An empty list leaves the adapter's current items as they are; otherwise the items are
        // replaced and the view scrolls to the newest comment at the end.
        if (!comments.isEmpty()) {
            adapter.setItems(comments);
            mRecyclerView.scrollToPosition(adapter.getItems().size() - 1);
        }
    }

    @Override
    public void showSubmitSuccess() {
        // Pending images and text are cleared only on success, and the submit button is re-enabled
        // only when sentCommentIndex is still within the adapter's items.
        imagePaths.clear();
        mImageContainerLayout.removeAllViews();
        mFeedBackContent.setText("");
        if (adapter.getItemCount() > sentCommentIndex) {
            adapter.getItems().get(sentCommentIndex).mMessageStatus = MessageStatus.SUCCESS;
            adapter.notifyDataSetChanged();
            mKf5Submit.setEnabled(true);
        }

    }


    @Override
    public void onImageReady(String path) {
        // Ignores empty paths and files that do not exist on disk.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            imagePaths.add(path);
            refreshImageViews();
        }
    }

    public void submitComment() {
        // Stays disabled until showSubmitSuccess or showError re-enables it, which keeps one reply
        // in flight at a time.
        mKf5Submit.setEnabled(false);
        Comment comment = new Comment();
        comment.content = mFeedBackContent.getText().toString();
        // Stored in whole seconds since the epoch.
        comment.createdAt = System.currentTimeMillis() / 1000;
        comment.mMessageStatus = MessageStatus.SENDING;
        // Falls back to the fixed guest name when the presenter's title is empty.
        comment.authorName = TextUtils.isEmpty(presenter.getTitle().toString()) ? "游客" : presenter.getTitle().toString();
        List<Attachment> attachment = new ArrayList<>();
        // Each attachment's content_url is the local path and its name is the file name; for
        // example, /x/y/a.jpg gives a.jpg, which the adapter's extension check uses to decide
        // whether the attachment opens in the image viewer.
        for (int i = 0; i < getAttachmentTokens().size(); i++) {
            Attachment attachmentBean = new Attachment();
            attachmentBean.content_url = getAttachmentTokens().get(i);
            attachmentBean.name = new File(getAttachmentTokens().get(i)).getName();
            attachment.add(attachmentBean);
        }
        comment.mAttachmentList = attachment;
        // The comment is appended and shown as SENDING before the request goes out, and its index
        // is kept for showSubmitSuccess.
        if (adapter.getItems() != null) {
            adapter.getItems().add(comment);
            adapter.notifyItemInserted(adapter.getItems().size() - 1);
        }
        sentCommentIndex = adapter.getItems().indexOf(comment);
        mRecyclerView.scrollToPosition(adapter.getItems().size() - 1);

        // The text is read again before the field is cleared; the request map carries only the
        // text and the ticket id.
        String content = mFeedBackContent.getText().toString();
        Map<String, String> param = new ArrayMap<String, String>();
        param.put("content", content);
        param.put("ticket_id", ticketId);
        mFeedBackContent.setText("");
        presenter.submit(param);
    }


    @Override
    public List<String> getAttachmentTokens() {
        return imagePaths;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when the picker exists, which means at least one pick has
        // been started or restored.
        if (imageChooser != null) {
            imageChooser.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement HelpCenterActionView, the listener used for the rating tap;
        // otherwise attaching fails with a RuntimeException.
        if (context instanceof HelpCenterActionView) {
            listener = (HelpCenterActionView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.tv_help_ticket_detail_rating, R.id.kf5_activity_feed_back_choice_img, R.id.kf5_activity_feed_back_submit, R.id.kf5_activity_feed_back_select_img, R.id.kf5_activity_feed_back_back_img})
    public void onClick(View v) {
        // Each id here matches a listener installed by the ViewBinder. The choice image opens the
        // image strip and the back image returns to the text editor.
        switch (v.getId()) {
            case R.id.tv_help_ticket_detail_rating:
                // listener is null after onDetach, so a late tap does nothing.
                if (listener != null) {
                    listener.showPageInfo(Integer.valueOf(ticketId).intValue(), ratingStatus, ratingContent);
                }
                break;
            case R.id.kf5_activity_feed_back_choice_img:

                showImageLayout(1);
                break;
            case R.id.kf5_activity_feed_back_select_img:
                pickImage();
                break;
            case R.id.kf5_activity_feed_back_submit:
                submitComment();
                break;
            case R.id.kf5_activity_feed_back_back_img:
                showImageLayout(2);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before presenter and eventBus are used below and in initViews.
        getComponent().inject(this);
        if (getArguments() != null) {
            ticketId = getArguments().getString("ticket_id");
            ticketStatus = getArguments().getString("ticket_status");
        }
        // "ImageChooser" is a marker key written by onSaveInstanceState, so the picker is rebuilt
        // and restored only if it existed before.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("ImageChooser")) {
                initImageChooser();
                imageChooser.restoreState(savedInstanceState);
            }
            if (savedInstanceState.containsKey("HelpCenterTicketDetailFragment.PIC")) {
                imagePaths = (List<String>) savedInstanceState.getSerializable("HelpCenterTicketDetailFragment.PIC");
            }
        }
        // Paired with the call on the same bus in onDestroy.
        eventBus.getBus().a(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.getBus().b(this);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Mirrors attachView in initViews.
        presenter.detachView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 125:
                // Counts as granted only when the results are non-empty and every result is
                // granted; an empty array, as returned for an interrupted request, counts as
                // denied.
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (granted) {
                    pickImage();
                    AppLogger.a("ok");
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (imageChooser != null) {
            // The value does not matter; only the presence of the key tells onCreate to rebuild
            // and restore the picker.
            outState.putString("ImageChooser", "1");
            imageChooser.saveState(outState);
        }
        // The cast holds because imagePaths is either the ArrayList from the constructor or the
        // list restored from this same key.
        if (!imagePaths.isEmpty()) {
            outState.putSerializable("HelpCenterTicketDetailFragment.PIC", (Serializable) imagePaths);
        }
        super.onSaveInstanceState(outState);
    }


}
