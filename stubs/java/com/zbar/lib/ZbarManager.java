package com.zbar.lib;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for the ZBar decoder (native in the vendor's module): hands the decoding of a grey
 * frame, or of the crop rectangle in it, to zxing.
 */
public class ZbarManager {

    /** The text of the code found in the frame, or null when none is found. */
    public String decode(byte[] data, int width, int height, boolean isCrop, int x, int y, int cropWidth, int cropHeight) {
        try {
            PlanarYUVLuminanceSource source = isCrop
                    ? new PlanarYUVLuminanceSource(data, width, height, x, y, cropWidth, cropHeight, false)
                    : new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        }
    }
}
