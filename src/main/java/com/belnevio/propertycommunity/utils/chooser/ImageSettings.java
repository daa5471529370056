/*
 * Holds crop and output options for a chosen image as a Serializable value. Its defaults are a 200
 * by 200 output, a 1:1 aspect ratio, a thumbnail width of 200, and scaling, cropping and custom
 * mode all off. Every int setter ignores 0, so passing 0 keeps the current value instead of
 * clearing it.
 */
package com.belnevio.propertycommunity.utils.chooser;

import java.io.Serializable;

public class ImageSettings implements Serializable {
    private boolean isScale = false;
    private int outputX = 200, outputY = 200;
    private int aspectX = 1, aspectY = 1;
    private int thumbWidth = 200;
    /**
     * Without an initializer this starts false, like the other flags.
     */
    private boolean isCrop;
    private boolean mCustom = false;

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public boolean getCustom() {
        return mCustom;
    }

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public boolean isCrop() {
        return isCrop;
    }

    public boolean isScale() {
        return isScale;
    }

    /**
     * Zero means leave unchanged; for example, setAspectX(0) keeps the ratio at 1. Negative values
     * are stored as given.
     */
    public void setAspectX(int aspectX) {
        if (aspectX != 0)
            this.aspectX = aspectX;
    }

    public void setAspectY(int aspectY) {
        if (aspectY != 0)
            this.aspectY = aspectY;
    }

    public void setCrop(boolean crop) {
        isCrop = crop;
    }

    public void setCustom(boolean custom) {
        mCustom = custom;
    }

    public void setOutputX(int outputX) {
        if (outputX != 0)
            this.outputX = outputX;
    }

    public void setOutputY(int outputY) {
        if (outputY != 0)
            this.outputY = outputY;
    }

    public void setScale(boolean scale) {
        isScale = scale;
    }

    public void setThumbWidth(int thumbWidth) {
        if (thumbWidth != 0) {
            this.thumbWidth = thumbWidth;
        }
    }
}
