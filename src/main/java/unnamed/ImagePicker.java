/*
 * Runs the flow for picking one image from the camera or the gallery, optionally cropping it, and
 * reporting the final file path. showPickerDialog checks the permission and launches the camera
 * (request 2) or gallery (request 3); the host must forward its onActivityResult here. A camera or
 * gallery result goes to handleImageUri, which either starts a crop (request 1) or reports at once
 * through notifyImageReady. photoPath, photoFile, origUri and cropUri carry the pending file
 * between these calls, so saveState and restoreState must wrap any recreation of the host.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.belnevio.propertycommunity.utils.chooser.GalleryActivity;
import com.belnevio.propertycommunity.utils.chooser.ImageSettings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片选择封装，相机，相册，裁剪，自定义，
 */
public class ImagePicker {

    /**
     * Resolved once when the class loads; ImageUtils also creates this directory before writing
     * watermarked files.
     */
    public static final String portraitDir = Environment
            .getExternalStorageDirectory()
            .getAbsolutePath()
            + "/Android/data/com.belnevio.propertycommunity/Portrait/";

    private OnImageReadyListener listener;
    /**
     * When null, the context (cast to an Activity) launches intents and receives results;
     * otherwise the fragment does.
     */
    private Fragment fragment;
    /**
     * Must be an Activity: getActivity casts it, and MediaStore queries and launches go through
     * it.
     */
    private Context context;
    private ImageSettings settings = new ImageSettings();
    /**
     * Path later handed to the listener; each step that makes a new output file overwrites it.
     */
    private String photoPath;
    private File photoFile;
    /**
     * Set only when a camera file is created; a camera result returns no Uri, so handleImageUri
     * falls back to this.
     */
    private Uri origUri;//原始图片uri

    /**
     * The last output Uri created, for either the camera or the crop.
     */
    private Uri cropUri;

    public ImagePicker(Context context) {
        this(context, null);
    }

    public ImagePicker(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Text after the last dot, or "" when that dot sits inside a directory name: "/a/b.png" gives
     * "png", "/a.b/c" gives "".
     */
    private String getExtension(String path) {
        if (isBlank(path)) {
            return "";
        } else {
            int i = path.lastIndexOf('.');
            if (i <= path.lastIndexOf('/')) {
                return "";
            }
            return path.substring(i + 1);
        }
    }


    /**
     * 创建截取图片的uri用于存储截取的图片
     */
    private Uri createCropUri(Uri uri) {
        Uri outPutUri;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(portraitDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            SimpleDateFormat sdf =
                    new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            String dateStamp = sdf.format(new Date());
            String cropPath = "";
            //截取图片
            String path = ImageUtils.getPathFromUri(uri);
            // A file Uri under external storage maps directly to a path; any other Uri needs a
            // MediaStore lookup.
            if (isBlank(path)) {
                path = ImageUtils.queryDataPath(getActivity(), uri);
            }
            cropPath = path;
            String extension = getExtension(cropPath);
            // With no path or extension (for example a lookup that returned ""), the crop is saved
            // as jpg.
            if (isBlank(extension)) {
                extension = "jpg";
            }
            // The timestamp has one-second resolution, so two crops in the same second share a
            // name.
            String fileName = "dragon_crop_" + dateStamp + "." + extension;
            photoPath = portraitDir + fileName;
            photoFile = new File(photoPath);
            //设置uri
            cropUri = Uri.fromFile(photoFile);
            outPutUri =cropUri;
        } else {
            // Returns null after the toast, so the crop intent then carries no output Uri.
            Toast.makeText(context, "无法保存上传的图片，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
            return null;
        }
        return outPutUri;
    }


    /**
     * 判断字符串是空或空白
     */
    private boolean isBlank(String text) {
        // Only space, tab, CR and LF count as blank; other whitespace makes the string non-blank.
        if (text == null || "".equals(text))
            return true;
        // 如果有字母,就不需要再进行后面的检查了
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }


    private void openGallery() {
        Intent intent;
        // Custom mode opens the in-app gallery screen instead of the system picker; both report
        // back with request code 3.
        if (settings.getCustom()) {
            intent = new Intent(context, GalleryActivity.class);
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        if (fragment == null) {
            getActivity().startActivityForResult(intent, 3);
        } else {
            fragment.startActivityForResult(intent, 3);
        }
    }

    private void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output file is created, and origUri set, before the camera starts, because the
        // camera result carries no data.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, createCameraUri());
        if (fragment == null) {
            //进入原生相机
            getActivity().startActivityForResult(captureIntent, 2);
        } else {
            fragment.startActivityForResult(captureIntent, 2);
        }
    }


    private Uri createCameraUri() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(portraitDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            SimpleDateFormat sdf =
                    new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            String dateStamp = sdf.format(new Date());
            // Camera photos are always named .jpg, whatever format the camera writes.
            String fileName = "dragon_camera_" + dateStamp + ".jpg";
            photoPath = portraitDir + fileName;
            photoFile = new File(photoPath);
            //设置uri
            cropUri =  Uri.fromFile(photoFile);
            //原始图片
            origUri=cropUri;
            // The same Uri goes into origUri and cropUri.
            return cropUri;
        } else {
            Toast.makeText(context, "无法保存上传的图片，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
            return null;
        }
    }


    /**
     * Unchecked cast: a non-Activity context fails here with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T getActivity() {
        return (T) context;
    }

    public ImageSettings getSettings() {
        return settings;
    }

    /**
     * onActivityResult适配
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, as are request codes other than 1, 2 and 3.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                // The crop already wrote to photoPath set by createCropUri, so only the check and
                // callback remain.
                case 1://图片裁剪完毕
                    AppLogger.logDebug("uploadNewPhoto");
                    notifyImageReady();
                    break;
                case 2://拍照
                    AppLogger.logDebug("拍照");
                    // null makes handleImageUri use origUri.
                    handleImageUri(null);
                    break;
                case 3://选图
                    AppLogger.logDebug("选图");
                    // Assumes the gallery returned a non-null Intent.
                    handleImageUri(data.getData());
                    break;
            }
        }
    }

    /**
     * A null argument means a camera result; if no camera file was recorded (origUri null) the
     * call does nothing.
     */
    public void handleImageUri(Uri data) {
        boolean fromOrignal = false;
        //拍照返回时使用原始图片uri
        if (data == null) {
            if (origUri == null) {
                return;
            }
            data = origUri;
            fromOrignal = true;
        }
        AppLogger.logDebug("data is not null " + data.getPath());
        // The crop result comes back as request code 1 and writes to the new file from
        // createCropUri, not to the source.
        if (settings.isCrop()) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(data, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, createCropUri(data));
            intent.putExtra("crop", "true");
            // Fixed aspect values are sent only when free scaling is off; output size and scaling
            // flags are always sent.
            if (!settings.isScale()) {
                intent.putExtra("aspectX", settings.getAspectX());
                intent.putExtra("aspectY", settings.getAspectY());
            }
            intent.putExtra("outputX", settings.getOutputX());
            intent.putExtra("outputY", settings.getOutputY());
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            if (fragment == null) {
                getActivity().startActivityForResult(intent, 1);
            } else {
                fragment.startActivityForResult(intent, 1);
            }
        } else {
            // A gallery image without cropping is reported at its own MediaStore path; a lookup
            // returning "" gives a missing file and the failure toast.
            if (!fromOrignal) {
                String path = ImageUtils.queryDataPath(getActivity(), data);
                photoPath = path;
                photoFile = new File(photoPath);
            }
            notifyImageReady();
        }

    }


    /**
     * The keys must match those read in restoreState; settings is stored as a Serializable.
     */
    public void saveState(Bundle outState) {
        outState.putSerializable("ImageSettings", settings);
        outState.putString("proPath", photoPath);
        outState.putParcelable("origUri", origUri);
        outState.putParcelable("cropUri", cropUri);
        outState.putSerializable("proFile", photoFile);
    }


    /**
     * Called only when the final file exists.
     */
    public interface OnImageReadyListener {
        /**
         * 回调图片路径
         */
        public void onImageReady(String imagePath);
    }

    public void setListener(OnImageReadyListener listener) {
        this.listener = listener;
    }

    public void showPickerDialog() {
        final ImageChooserDialog dialog = new ImageChooserDialog(context);
        dialog.setListener(new ImageChooserDialog.OnChooseListener() {
            @Override
            public void onCamera(View v) {
                int hasCameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
                // Without permission the dialog just closes and nothing starts; no permission is
                // requested here.
                if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {//有调起相机拍照功能的权限
                    openCamera();
                }
                // Dismissed on both branches, so each choice closes the dialog.
                dialog.dismiss();
            }

            @Override
            public void onWallpaper(View v) {
                int hasWriteStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                //检查是否有调用相册的权限
                if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Each field is restored only if its key is present, so absent keys leave current values
     * untouched.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey("ImageSettings")) {
            settings = (ImageSettings) savedInstanceState
                    .getSerializable("ImageSettings");
        }

        if (savedInstanceState.containsKey("proPath")) {
            photoPath = savedInstanceState.getString("proPath");
        }
        if (savedInstanceState.containsKey("origUri")) {
            origUri = savedInstanceState.getParcelable("origUri");
        }
        if (savedInstanceState.containsKey("cropUri")) {
            cropUri = savedInstanceState.getParcelable("cropUri");
        }

        if (savedInstanceState.containsKey("proFile")) {
            photoFile = (File) savedInstanceState.getSerializable("proFile");
        }

    }

    /**
     * Reports photoPath only when it is set and the file exists on disk; otherwise a failure toast
     * is shown, and a missing listener means the path is silently dropped.
     */
    public void notifyImageReady() {
        if (photoPath != null && photoFile.exists()) {
            if (listener != null)
                listener.onImageReady(photoPath);
        } else {
            Toast.makeText(context, "选取图片失败！", Toast.LENGTH_SHORT).show();
        }
    }

}
