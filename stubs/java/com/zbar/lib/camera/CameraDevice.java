package com.zbar.lib.camera;

import android.graphics.Point;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in for the camera (a device, not rebuilt) as the scanner drives it. What it sees is the
 * picture file named by system property {@code scanner.picture} (read on the host's Java, as a
 * landscape sensor image); each preview frame is that picture's grey (luminance) plane, and
 * nothing is drawn on the preview surface. Without a readable picture it fails to open.
 */
public class CameraDevice {

    /** A frame every 100 ms while previewing. */
    private static final int FRAME_INTERVAL = 100;

    private final byte[] frame;
    private final int width;
    private final int height;
    private boolean previewing;

    private CameraDevice(byte[] frame, int width, int height) {
        this.frame = frame;
        this.width = width;
        this.height = height;
    }

    public static CameraDevice open() throws IOException {
        String path = System.getProperty("scanner.picture");
        BufferedImage image = path == null ? null : ImageIO.read(new File(path));
        if (image == null) {
            throw new IOException("no camera picture: " + path);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] frame = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                frame[y * width + x] = (byte) ((((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000);
            }
        }
        return new CameraDevice(frame, width, height);
    }

    /** Width (x) and height (y) of a preview frame. */
    public Point getPreviewSize() {
        return new Point(width, height);
    }

    public void setPreviewDisplay(SurfaceHolder holder) {
    }

    public void startPreview() {
        previewing = true;
    }

    public void stopPreview() {
        previewing = false;
    }

    /**
     * Sends the next frame to the handler as message {@code what}, with the frame as obj and its
     * width and height as arg1 and arg2; nothing while not previewing.
     */
    public void requestFrame(Handler handler, int what) {
        if (previewing) {
            handler.sendMessageDelayed(handler.obtainMessage(what, width, height, frame.clone()), FRAME_INTERVAL);
        }
    }
}
