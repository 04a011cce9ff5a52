/*
 * Scaler that first shrinks a pixel size toward a target density and then raises it to minimum
 * dimensions for landscape or portrait while keeping the aspect ratio. scaleWidth and scaleHeight
 * repeat the same steps, and each returns one side of the resulting size. clampDensity picks the
 * target density and looks at the reported density only on desktop platforms.
 */
package com.elvovex.lib.boot.control.tool.layout.display;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.math.MathUtil;

public final class ViewportScaling implements Scaler {

    private final int minWidth;
    private final int minHeight;
    private final int portraitMinWidth;
    private final int portraitMinHeight;
    /**
     * Target density used off desktop, and the limit that the reported density is tested against
     * on desktop.
     */
    private final float maxDensity;

    public ViewportScaling(int minWidth, int minHeight, float maxDensity, int minPortraitWidth, int minPortraitHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxDensity = maxDensity;
        this.portraitMinWidth = minPortraitWidth;
        this.portraitMinHeight = minPortraitHeight;
    }

    public static ViewportScaling defaults() {
        // Landscape minimum 800x480, target density 144 and portrait minimum 520x820; maxDensity
        // is the constructor's third argument.
        return new ViewportScaling(800, 480, 144, 520, 820);
    }

    /**
     * Off desktop the result is always maxDensity. On desktop, a density at or below maxDensity
     * also yields maxDensity. Above it, a densityDpi over 1 yields density / densityDpi. Otherwise
     * a density up to 200 is kept as reported, and a higher one becomes maxDensity.
     */
    private float clampDensity(int densityDpi, float density, float maxDensity) {
        PlatformCategory platformCategory = BootController.systemInfo.getPlatformCategory();
        if (platformCategory == PlatformCategory.DESKTOP) {
            if (density > maxDensity) {
                if (densityDpi > 1) {
                    density = density / densityDpi;
                } else {
                    if (density <= 200f) {
                        // keep the reported density
                    } else {
                        density = maxDensity;
                    }
                }
            } else {
                density = maxDensity;
            }
        } else {
            // Note: we only do the density check for desktop.
            density = maxDensity;
        }
        return density;
    }

    @Override
    public int scaleWidth(int width, int height, int densityDpi, float density) {
        // A non-positive width, height or density returns the width unchanged.
        if ((width > 0) && (height > 0)) {
            if (density > 0) {
                float targetDensity = clampDensity(densityDpi, density, maxDensity);
                int realWidth;
                int realHeight;
                // The size is only ever shrunk here; off desktop with defaults, density 288 gives
                // target 144, so 1920x1080 becomes 960x540.
                if (density > targetDensity) {
                    realWidth = MathUtil.round(width * targetDensity / density);
                    realHeight = MathUtil.round(height * targetDensity / density);
                } else {
                    realWidth = width;
                    realHeight = height;
                }

                int newWidth = realWidth;
                int newHeight = realHeight;
                // A square size takes the portrait branch.
                if (width > height) {
                    // landscape mode
                    if (newWidth < minWidth) {
                        newWidth = minWidth;
                        newHeight = newWidth * height / width;
                    }
                    if (newHeight < minHeight) {
                        // This raises the width until the height would reach minHeight. With
                        // defaults, 640x360 first becomes 800x450, and since 450 < 480 the width
                        // becomes 480 * 1920 / 1080 = 853 by integer division.
                        newWidth = minHeight * width / height;
                    }
                } else {
                    // portrait mode
                    if (newWidth < portraitMinWidth) {
                        newWidth = portraitMinWidth;
                        newHeight = newWidth * height / width;
                    }
                    if (newHeight < portraitMinHeight) {
                        newWidth = portraitMinHeight * width / height;
                    }
                }
                return newWidth;
            }
        }
        return width;
    }

    /**
     * Mirrors scaleWidth step by step so that both methods describe the same size; the 640x360
     * case gives height 450 and then 480, pairing with width 853.
     */
    @Override
    public int scaleHeight(int width, int height, int densityDpi, float density) {
        if (width > 0 && height > 0) {
            if (density > 0) {
                float targetDensity = clampDensity(densityDpi, density, maxDensity);
                int realWidth;
                int realHeight;
                if (density > targetDensity) {
                    realWidth = MathUtil.round(width * targetDensity / density);
                    realHeight = MathUtil.round(height * targetDensity / density);
                } else {
                    realWidth = width;
                    realHeight = height;
                }

                int newWidth = realWidth;
                int newHeight = realHeight;
                if (width > height) {
                    // landscape mode
                    if (newWidth < minWidth) {
                        // Only the height matters for this method's result, so the width is
                        // updated only when the minHeight check fires.
                        newHeight = minWidth * height / width;
                    }
                    if (newHeight < minHeight) {
                        newHeight = minHeight;
                        newWidth = newHeight * width / height;
                    }
                } else {
                    // portrait mode
                    if (newWidth < portraitMinWidth) {
                        newHeight = portraitMinWidth * height / width;
                    }
                    if (newHeight < portraitMinHeight) {
                        newHeight = portraitMinHeight;
                        newWidth = newHeight * width / height;
                    }
                }
                return newHeight;
            }
        }
        return height;
    }

    @Override
    public String toString() {
        return "contextMin=" + minWidth + "x" + minHeight + " densityMax=" + maxDensity;
    }

}
