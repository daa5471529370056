package com.zbar.lib.camera.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belnevio.propertycommunity.R;

import unnamed.CameraManager;
import unnamed.DecodeCallback;
import unnamed.DecodeThread;

/**
 * Stand-in for the ZBar scanner module's capture handler: starts the decode thread and the
 * camera preview, feeds preview frames to the decoder until one decodes, and hands that text to
 * the callback on the main thread.
 */
public final class CaptureActivityHandler extends Handler {

    private final DecodeCallback callback;
    private final DecodeThread decodeThread;

    public CaptureActivityHandler(DecodeCallback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
        decodeThread = new DecodeThread(callback);
        decodeThread.start();
        CameraManager.getInstance().startPreview();
        requestFrame();
    }

    private void requestFrame() {
        CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode_succeeded) {
            callback.onResult((String) message.obj);
        } else if (message.what == R.id.decode_failed) {
            requestFrame();
        }
    }

    /** Quits synchronously: stops the preview and the decode thread, and drops pending results. */
    public void a() {
        CameraManager.getInstance().stopPreview();
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            // ignored
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }
}
