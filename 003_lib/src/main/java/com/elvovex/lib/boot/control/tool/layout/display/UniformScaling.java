/*
 * Scaler that multiplies width and height by one fixed factor and rounds the result.
 */
package com.elvovex.lib.boot.control.tool.layout.display;

import com.elvovex.lib.math.MathUtil;

/**
 * Scales the display image uniformly by a fixed factor.
 * 
 */
public final class UniformScaling implements Scaler {

    private final float scale;

    public UniformScaling(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public int scaledWidth(int width) {
        return MathUtil.round(scale * width);
    }

    @Override
    public int scaleWidth(int width, int height, int density, float scale) {
        return scaledWidth(width);
    }

    public int scaledHeight(int height) {
        return MathUtil.round(scale * height);
    }

    /**
     * Like scaleWidth, this depends only on height and the fixed factor.
     */
    @Override
    public int scaleHeight(int width, int height, int density, float scale) {
        return scaledHeight(height);
    }

}
