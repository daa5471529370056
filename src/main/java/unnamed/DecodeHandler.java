/*
 * Runs on the decode thread's looper. A decode message carries a camera frame and its size. The
 * handler rotates the frame and scans it with ZbarManager inside the callback's crop area. It then
 * sends the callback's handler either a success message with the text or a failure message. A quit
 * message stops the looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belnevio.propertycommunity.R;
import com.zbar.lib.ZbarManager;

final class DecodeHandler extends Handler {

    DecodeCallback callback = null;

    DecodeHandler(DecodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            // obj holds the frame bytes, arg1 the width and arg2 the height.
            decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            // Stops Looper.loop on this thread, which lets DecodeThread.run return.
            Looper.myLooper().quit();
        }
    }

    private void decodeFrame(byte[] yuv, int width, int height) {
        //旋转 90 度，（i,j）变成（height-j-1,i）
        byte[] rotatedData = new byte[yuv.length];
        // Only the first width*height bytes are moved and the rest of the copy stays zero. For
        // width 4 and height 2, the byte at x=1, y=0 goes to index 1*2+2-0-1 = 3.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++)
                rotatedData[x * height + height - y - 1] = yuv[x + y * width];
        }
        int tmp = width;// swap width and height for the rotated frame
        width = height;
        height = tmp;
        // The crop values are read from the callback on every frame, so changes take effect on the
        // next decode.
        String result = new ZbarManager().decode(rotatedData, width, height,
                true, callback.getCropLeft(), callback.getCropTop(),
                callback.getCropWidth(), callback.getCropHeight());
        // null means no code was found in the crop area.
        if (result != null) {
            // With no handler the result is dropped silently, on success and on failure alike.
            if (callback.getHandler() != null) {
                Message m = new Message();
                m.obj = result;
                m.what = R.id.decode_succeeded;
                callback.getHandler().sendMessage(m);
            }
        } else {
            if (callback.getHandler() != null) {
                callback.getHandler().sendEmptyMessage(R.id.decode_failed);
            }
        }
    }

}
