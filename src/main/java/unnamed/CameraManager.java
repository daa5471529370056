package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.zbar.lib.camera.CameraDevice;

import java.io.IOException;

/**
 * Camera half of the QR code scanner: opens the camera on the preview surface, reports its
 * preview size, and hands preview frames to the decoder.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private CameraDevice camera;

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager getInstance() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = CameraDevice.open();
        }
        camera.setPreviewDisplay(holder);
    }

    public Point getCameraResolution() {
        return camera.getPreviewSize();
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /** Sends one preview frame to the handler as message {@code what}. */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null) {
            camera.requestFrame(handler, what);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.stopPreview();
            camera = null;
        }
    }

    /** Closes the camera and drops this manager; the next {@link #init} makes a new one. */
    public void release() {
        closeDriver();
        cameraManager = null;
    }
}
