package com.brineno.app.ui.dialog;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.platform.graphics.Drawable;
import com.elvovex.lib.core.graphics.image.ImageRegion;
import com.elvovex.lib.core.graphics.image.Margin;

/**
 * Factory for icons cut from one strip image; each call builds a new Drawable from the given x
 * offset, top row, width and height.
 */
public final class RestoreIcons {

    /**
     * The two padded variants wrap their region in a Margin of 5, 4, 5, 0.
     */
    public static final Drawable paddedIconAt0() {
        return new Margin(new ImageRegion(Music2.getStream12(), 0, 0, 30, 32), 5, 4, 5, 0);
    }
    
    public static Drawable paddedIconAt306() {
        return new Margin(new ImageRegion(Music2.getStream12(), 306, 0, 30, 32), 5, 4, 5, 0);
    }

    public static Drawable iconAt30() {
        return new ImageRegion(Music2.getStream12(), 30, 0, 38, 32);
    }

    public static Drawable iconAt69() {
        return new ImageRegion(Music2.getStream12(), 69, 0, 32, 32);
    }

    public static Drawable iconAt103() {
        return new ImageRegion(Music2.getStream12(), 103, 0, 32, 32);
    }

    public static Drawable iconAt137() {
        return new ImageRegion(Music2.getStream12(), 137, 0, 32, 32);
    }

    public static Drawable iconAt171() {
        return new ImageRegion(Music2.getStream12(), 171, 0, 32, 32);
    }

    public static Drawable iconAt205() {
        return new ImageRegion(Music2.getStream12(), 205, 0, 32, 32);
    }

    public static Drawable iconAt239() {
        return new ImageRegion(Music2.getStream12(), 239, 0, 32, 32);
    }

    public static Drawable iconAt273() {
        return new ImageRegion(Music2.getStream12(), 273, 0, 32, 32);
    }

    /**
     * This one is 34 pixels wide, and iconAt30 is 38, unlike the 32-pixel icons around them.
     */
    public static Drawable iconAt340() {
        return new ImageRegion(Music2.getStream12(), 340, 0, 34, 32);
    }

    public static Drawable iconAt375() {
        return new ImageRegion(Music2.getStream12(), 375, 0, 32, 32);
    }

    public static Drawable iconAt409() {
        return new ImageRegion(Music2.getStream12(), 409, 0, 32, 32);
    }

    public static Drawable iconAt443() {
        return new ImageRegion(Music2.getStream12(), 443, 0, 32, 32);
    }

    /**
     * The offset here, 659, breaks the ascending order of the other offsets.
     */
    public static Drawable iconAt659() {
        return new ImageRegion(Music2.getStream12(), 659, 0, 32, 32);
    }

    public static Drawable iconAt511() {
        return new ImageRegion(Music2.getStream12(), 511, 0, 32, 32);
    }

    public static Drawable iconAt545() {
        return new ImageRegion(Music2.getStream12(), 545, 0, 32, 32);
    }

    public static Drawable iconAt579() {
        return new ImageRegion(Music2.getStream12(), 579, 0, 32, 32);
    }

    public static Drawable iconAt613() {
        return new ImageRegion(Music2.getStream12(), 613, 0, 32, 32);
    }

}
