/*
 * Runs a camera preview for code scanning. Through CameraManager it opens the camera onto a
 * SurfaceView and turns the crop overlay's on-screen position into a crop rectangle in camera
 * pixels. The DecodeCallback getters expose that rectangle together with a CaptureActivityHandler.
 * Decoded results reach onResult, which beeps and/or vibrates. Opening the camera follows the
 * surface lifecycle and the cameraDetached, needsReopen, surfaceAvailable and surfaceInitialized
 * flags. ScanOrNFCActivity switches the camera through initCamera(null) and detachCamera(false).
 */
package com.belnevio.propertycommunity.ui.patrol;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.zbar.lib.camera.decode.CaptureActivityHandler;

import java.io.IOException;

import unnamed.CameraManager;
import unnamed.DecodeCallback;
import unnamed.AppLogger;

public class ScanFragment extends BaseFragment implements DecodeCallback, SurfaceHolder.Callback {
    private CaptureActivityHandler captureHandler;

    private SurfaceView previewView;
    private RelativeLayout cropLayout;
    private FrameLayout containerLayout;

    /**
     * These are in camera-resolution pixels and stay 0 until initCamera has succeeded.
     */
    private int cropLeft = 0;
    private int cropTop = 0;
    private int cropWidth = 0;
    private int cropHeight = 0;

    /**
     * Set when surfaceCreated has opened the camera and cleared in surfaceDestroyed, so each new
     * surface opens it at most once.
     */
    private boolean surfaceInitialized;

    // 电子音乐对象
    private MediaPlayer beepPlayer;

    // 声音和震动
    private boolean beepEnabled;
    private boolean vibrateEnabled;

    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to reopen the camera
     * directly.
     */
    private boolean surfaceAvailable;

    private boolean cameraDetached;

    /**
     * Copied from cameraDetached in onPause and read again in onResume.
     */
    private boolean needsReopen;

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    private void setVolumeStream(int streamType) {
        getActivity().setVolumeControlStream(streamType);
    }

    private void startScanLineAnimation(View rootView) {
        ImageView scanLineImageView = (ImageView) rootView.findViewById(R.id.capture_scan_line);
        // Moves the line from the top down to 90% of the parent's height, taking 1.5 s each way.
        // It repeats forever (-1) and reverses direction on each pass.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(1500);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        scanLineImageView.setAnimation(animation);
    }

    /**
     * Runs only when beeping is allowed and no player exists yet. It also makes the volume keys
     * control the music stream.
     */
    private void initBeep() {
        if (beepEnabled && beepPlayer == null) {
            setVolumeStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(completionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                // The offset and length limit playback to the raw resource's bytes inside the
                // package file.
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(0.5f, 0.5f);
                beepPlayer.prepare();
            } catch (IOException e) {
                // If preparation fails the player stays null, so playBeep stays silent but can
                // still vibrate.
                beepPlayer = null;
            }
        }
    }

    private void playBeep() {
        if (beepEnabled && null != beepPlayer) {
            beepPlayer.start();
        }

        if (vibrateEnabled) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan;
    }

    public void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // A null holder means the call came from the activity's toggle. That marks the camera
            // as detached-mode and falls back to the preview's own holder.
            if (surfaceHolder == null) {
                cameraDetached = true;
                surfaceHolder = previewView.getHolder();
            }
            AppLogger.logDebug("width:%s,height:%s", previewView.getMeasuredWidth(), previewView.getMeasuredHeight());
            CameraManager.getInstance().openDriver(surfaceHolder);

            // 获取照相分辨率
            Point cameraResolution = CameraManager.getInstance().getCameraResolution();
            // 当手机横屏时获取到的图象却是竖屏的
            int width = cameraResolution.y;// 此时height
            int height = cameraResolution.x;// 此时width

            // Each overlay coordinate is scaled by the ratio of camera size to container size,
            // multiplying before dividing to keep precision. For example, a 1280x720 camera gives
            // width 720 and height 1280. With a 1080x1920 container and a 720x720 overlay at
            // (180,480), the crop is x=120, y=320, 480 wide and 480 high.
            int x = cropLayout.getLeft() * width / containerLayout.getWidth();
            int y = cropLayout.getTop() * height / containerLayout.getHeight();

            int cropWidth = width * cropLayout.getWidth() / containerLayout.getWidth();
            int cropHeight = height * cropLayout.getHeight() / containerLayout.getHeight();

            this.cropLeft = x;
            this.cropTop = y;
            this.cropWidth = cropWidth;
            this.cropHeight = cropHeight;

        } catch (IOException | RuntimeException e) {
            // Any failure, including division by a zero container size, returns before a handler
            // is created, so getHandler keeps returning null.
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this);
        }
    }

    @Override
    protected void initViews(View parentView) {

        // CameraManager.init must run before any getInstance call in this fragment.
        CameraManager.init(getContext());
        startScanLineAnimation(parentView);

        previewView = (SurfaceView) parentView.findViewById(R.id.capture_preview);
        // Keeping the preview surface off the top lets the crop overlay and scan line draw above
        // it.
        previewView.setZOrderMediaOverlay(false);
        previewView.setZOrderOnTop(false);

        cropLayout = (RelativeLayout) parentView.findViewById(R.id.capture_crop_layout);
        containerLayout = (FrameLayout) parentView.findViewById(R.id.capture_containter);

    }

    boolean scanEnabled = true;

    @Override
    public void onResult(String singleResult) {
        playBeep();

    }

    /**
     * Stores the flag, then stops and drops the handler so the next initCamera builds a fresh one,
     * and finally closes the camera driver.
     */
    public void detachCamera(boolean detached) {
        AppLogger.logDebug("detachCamera ......");
        cameraDetached = detached;
        if (null != captureHandler) {
            captureHandler.a();
            captureHandler = null;
        }
        if (null != CameraManager.getInstance())
            CameraManager.getInstance().closeDriver();
    }

    @Override
    public int getCropLeft() {
        return cropLeft;
    }

    @Override
    public int getCropTop() {
        return cropTop;
    }

    @Override
    public int getCropWidth() {
        return cropWidth;
    }

    @Override
    public int getCropHeight() {
        return cropHeight;
    }

    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    @Override
    public void onDestroy() {
        // The callback is removed before the surface is released, so no surface events reach this
        // fragment after teardown.
        super.onDestroy();
        if (previewView != null) {
            previewView.getHolder().removeCallback(this);
            previewView.getHolder().getSurface().release();
            previewView.destroyDrawingCache();
            previewView.cancelLongPress();
            previewView = null;
        }
        if (null != beepPlayer) {
            beepPlayer.release();
            beepPlayer = null;
        }
        if (null != CameraManager.getInstance())
            CameraManager.getInstance().release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppLogger.logDebug("onDetach .");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the camera but keeps the current cameraDetached value. needsReopen then remembers
        // it for onResume.
        detachCamera(cameraDetached);
        needsReopen = cameraDetached;
        AppLogger.logDebug("onPause..... " + needsReopen);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logDebug("onResume....." + needsReopen + cameraDetached);
        SurfaceHolder surfaceHangdler = previewView.getHolder();
        // If the surface outlived the pause, the camera reopens right away. Otherwise the callback
        // is registered and surfaceCreated opens it later.
        if (surfaceAvailable && needsReopen && cameraDetached) {
            initCamera(surfaceHangdler);
        } else {
            // 设置回调
            surfaceHangdler.addCallback(this);
            // The push-buffers type matters only on platform versions older than Android 3.0,
            // where camera previews need it.
            surfaceHangdler.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        beepEnabled = true;
        AudioManager audioService = (AudioManager) getContext().getSystemService(getActivity().AUDIO_SERVICE);
        // Any ringer mode other than normal (silent or vibrate) turns the beep off, and it must be
        // decided before initBeep runs.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            beepEnabled = false;
        }
        initBeep();
        vibrateEnabled = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera opens only on a surface's first creation and only when cameraDetached is set.
        if (surfaceInitialized || !cameraDetached) {
        } else {
            surfaceInitialized = true;
            initCamera(holder);
        }
        surfaceAvailable = true;
        AppLogger.logDebug("surfaceCreated ..... " + !surfaceInitialized + "," + cameraDetached);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing both flags lets the next surfaceCreated open the camera again.
        surfaceInitialized = false;
        surfaceAvailable = false;
        AppLogger.logDebug("surfaceDestroyed .....");
    }
}
