/*
 * Lets the user write help-centre feedback with up to six attached images and submit it through
 * the injected presenter. Images come from an ImagePicker that is created on first use, once
 * storage and camera permissions are granted. Each ready path is added to imagePaths, and the
 * thumbnail strip is rebuilt from that list. Submitting sends the text as a parameter map, while
 * the image paths are exposed through getAttachmentUrls. The picker state and the path list are
 * saved with the instance state and restored in onCreate, so the thumbnails reappear when initView
 * rebuilds the strip.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.FileUtils;
import unnamed.HelpCenterFeedBackPresenter;
import unnamed.HelpCenterFeedBackView;
import unnamed.ImagePicker;
import unnamed.AppLogger;
import unnamed.RequestPermissionDialog;
import unnamed.UiUtils;

public class HelpCenterFeedBackFragment extends BaseFragment
        implements HelpCenterFeedBackView, ImagePicker.OnImageReadyListener {

    @Inject
    public HelpCenterFeedBackPresenter presenter;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.layout_container)
    LinearLayout mLayoutContainer;
    @Bind(R.id.content)
    EditText mContent;
    /**
     * Toolbar submit item; its action view is swapped for a progress bar while a submission is
     * pending.
     */
    private MenuItem submitMenuItem;

    /**
     * Paths of attached images in pick order. Both the thumbnails and getAttachmentUrls read this
     * list, and a long press removes an entry.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Created lazily by pickImage, or in onCreate when the saved state shows a picker existed.
     */
    private ImagePicker imagePicker;

    /**
     * Builds one 50dp thumbnail loaded with Glide; the strip's layout params set the size it is
     * shown at. A long press drops the path, deletes the file and hides the view without
     * rebuilding the strip. It returns false so the press is not consumed.
     */
    private View createThumbnail(final String path) {
        int size = UiUtils.dpToPx(50);
        ImageView imageView = new ImageView(mLayoutContainer.getContext());
        imageView.setMaxHeight(size);//控制显示大小
        imageView.setMaxWidth(size);
        Glide.with(this).load(path).override(size, size).centerCrop().into(imageView);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                imagePaths.remove(path);
                FileUtils.deleteFile(new File(path));
                v.setVisibility(View.GONE);
                return false;
            }
        });
        return imageView;
    }

    public static Fragment newInstance() {
        return new HelpCenterFeedBackFragment();
    }

    private void initImagePicker() {
        imagePicker = new ImagePicker(getActivity(), this);
        imagePicker.getSettings().setCrop(true);
        imagePicker.getSettings().setScale(true);
        imagePicker.getSettings().setOutputX(500);
        imagePicker.getSettings().setOutputY(500);
        imagePicker.setListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_center_feed_back;
    }

    @Override
    protected void initView(View v) {
        mTvTitle.setText("创建反馈");
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The presenter is attached here, before any submit from the menu can reach it.
        presenter.attachView(this);
        mToolbar.inflateMenu(R.menu.menu_my_service_control_edittext_dialog);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any other menu item is ignored; returning false leaves the event unconsumed.
                if (item.getItemId() == R.id.menu_control_edit_text_dialog_node) {
                    submitFeedback();
                }
                return false;
            }
        });
        // Kept so submitFeedback and clearSubmitProgress can show and hide the progress indicator
        // on it.
        submitMenuItem = mToolbar.getMenu().findItem(R.id.menu_control_edit_text_dialog_node);
        // Draws thumbnails for any paths restored in onCreate.
        refreshThumbnails();
    }

    private void clearSubmitProgress() {
        // Resets only when a progress view is actually set, so a second call changes nothing.
        if (submitMenuItem != null && submitMenuItem.getActionView() != null) {
            submitMenuItem.setActionView(null);
        }
    }

    @Override
    public void showError(String error) {
        // Every message shown through here, whether a failure or the success notice, first ends
        // the pending-submit state.
        clearSubmitProgress();
        Snackbar snackbar = Snackbar.make(getView(), error, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void onImageReady(final String path) {
        // Blank paths and files that no longer exist are ignored.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            imagePaths.add(path);
            refreshThumbnails();
        }
    }

    private void refreshThumbnails() {
        // Skipped when the container is not bound; the next initView rebuilds the strip from
        // imagePaths.
        if (mLayoutContainer != null) {
            // The strip is rebuilt from scratch, so removed paths disappear and the order follows
            // the list. Each thumbnail is 35dp square with a 10 pixel right margin.
            mLayoutContainer.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtils.dpToPx(35), UiUtils.dpToPx(35));
            params.setMargins(0, 0, 10, 0);
            for (String path : imagePaths) {
                View view = createThumbnail(path);
                mLayoutContainer.addView(view, params);
            }
        }
    }

    private void submitFeedback() {
        // Hides the keyboard, turns the submit item into a progress bar and sends only the text.
        // clearSubmitProgress undoes the progress state when showError runs.
        UiUtils.hideKeyboardForView(mContent);
        if (submitMenuItem != null) {
            submitMenuItem.setActionView(R.layout.fragment_service_control_white_node_progress_bar);
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("content", mContent.getText().toString());
        presenter.submit(params);
    }

    @Override
    public void onSubmitSuccess() {
        // The confirmation goes through showError, which also clears the progress bar, before the
        // screen is left.
        showError("提交成功");
        getActivity().onBackPressed();
    }

    @Override
    public List<String> getAttachmentUrls() {
        // Returns the live list, not a copy, so later picks and long-press removals show up in it.
        return imagePaths;
    }

    @OnClick({R.id.rl_image_preview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_image_preview:
                pickImage();
                break;
        }
    }

    private boolean checkPermissions() {
        // Below Android M, permissions are granted at install time, so picking proceeds. Otherwise
        // storage and camera are checked, and only the missing ones are requested with code 125.
        // While any permission is missing this returns false, and the pick is retried from
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permission = new ArrayList<>();
            final int REQUEST_SDCARD_PERMISSION_CODE = 125;
            if (ContextCompat.checkSelfPermission(
                    getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                permission.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.CAMERA);
            }

            if (!permission.isEmpty()) {
                // If either permission needs a rationale, the request waits until the user
                // confirms the explanation dialog.
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    RequestPermissionDialog dialog = new RequestPermissionDialog(getContext(), "需要您提供储存权限和相机权限以便您选择图片");
                    dialog.setListener(new RequestPermissionDialog.OnPermissionListener() {
                        @Override
                        public void onOk(View okBtn) {
                            requestPermissions(permission.toArray(new String[permission.size()]), REQUEST_SDCARD_PERMISSION_CODE);
                        }
                    });
                    dialog.show();
                } else {
                    requestPermissions(permission.toArray(new String[permission.size()]), REQUEST_SDCARD_PERMISSION_CODE);
                }
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    private void pickImage() {
        if (checkPermissions()) {
            // With six images already attached, no picker opens; the user must long-press one away
            // first.
            if (imagePaths.size() >= 6) {
                Snackbar snackbar = Snackbar.make(getView(), "最多支持6张图片，如需更改长按图片删除后添加！", Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                snackbar.show();
                return;
            } else {
                if (imagePicker == null) {
                    initImagePicker();
                }
                imagePicker.showPickerDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that presenter is set before initView attaches it.
        getComponent().inject(this);
        // A recreated fragment restores the picker only when onSaveInstanceState stored the
        // ImageChooser marker, and it takes back the saved path list.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("ImageChooser")) {
                initImagePicker();
                imagePicker.restoreState(savedInstanceState);
            }
            if (savedInstanceState.containsKey("pic")) {
                imagePaths = (List) savedInstanceState.getSerializable("pic");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 125:
                // only retry when every requested permission was granted
                boolean granted = grantResults.length > 0;
                // For example, results of [GRANTED, DENIED] leave granted false, and an empty
                // array counts as refused.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (granted) {
                    // pickImage checks the permissions again before opening the picker.
                    pickImage();
                    AppLogger.logDebug("ok");
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imagePicker != null) {
            // The marker tells onCreate to recreate the picker before restoring its state.
            outState.putString("ImageChooser", "1");
            imagePicker.saveState(outState);
        }

        // Nothing is stored for an empty list, so after restore the field stays a new empty list.
        if (!imagePaths.isEmpty()) {
            outState.putSerializable("pic", (Serializable) imagePaths);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the picker, which reports a finished image through
        // onImageReady; without a picker there is nothing to handle.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }
}
