/*
 * Thread that owns a looper and a DecodeHandler. The latch lets other threads wait until run has
 * created the handler before they send it frames.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * 解码线程
 */
public final class DecodeThread extends Thread {

    private Handler handler;
    private final CountDownLatch handlerReady;
    DecodeCallback callback;

    public DecodeThread(DecodeCallback callback) {
        this.callback = callback;
        handlerReady = new CountDownLatch(1);
    }

    /**
     * Blocks until run has created the handler. If interrupted, it stops waiting and may return
     * null.
     */
    public Handler getHandler() {
        try {
            handlerReady.await();
        } catch (InterruptedException ie) {
            // ignored
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(callback);
        // Released only after the handler is assigned, so a waiter that gets through the latch
        // sees it; loop comes last because it blocks until quit.
        handlerReady.countDown();
        Looper.loop();
    }

}
