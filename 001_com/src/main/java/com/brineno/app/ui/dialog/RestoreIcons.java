/*
 * Builds icon surfaces cut from the single image that Music2.getStream12() returns. Each method
 * makes a new TiledImage over a region at y 0 that is 32 pixels high and starts at the x in the
 * method's name, and two of them also wrap that region in a PaddedIcon. Nothing is cached, so
 * every call returns a fresh object.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.PaddedIcon;

public final class RestoreIcons {

    /**
     * The two padded variants wrap their region in a PaddedIcon of 5, 4, 5, 0.
     */
    public static final Surface paddedIconAt0() {
        // The region is 30 pixels wide, starting at x 0.
        return new PaddedIcon(new TiledImage(Music2.getStream12(), 0, 0, 30, 32), 5, 4, 5, 0);
    }
    
    public static Surface paddedIconAt306() {
        return new PaddedIcon(new TiledImage(Music2.getStream12(), 306, 0, 30, 32), 5, 4, 5, 0);
    }

    /**
     * Wider than most: 38 pixels starting at x 30.
     */
    public static Surface iconAt30() {
        return new TiledImage(Music2.getStream12(), 30, 0, 38, 32);
    }

    public static Surface iconAt69() {
        return new TiledImage(Music2.getStream12(), 69, 0, 32, 32);
    }

    public static Surface iconAt103() {
        return new TiledImage(Music2.getStream12(), 103, 0, 32, 32);
    }

    public static Surface iconAt137() {
        return new TiledImage(Music2.getStream12(), 137, 0, 32, 32);
    }

    public static Surface iconAt171() {
        return new TiledImage(Music2.getStream12(), 171, 0, 32, 32);
    }

    public static Surface iconAt205() {
        return new TiledImage(Music2.getStream12(), 205, 0, 32, 32);
    }

    public static Surface iconAt239() {
        return new TiledImage(Music2.getStream12(), 239, 0, 32, 32);
    }

    public static Surface iconAt273() {
        return new TiledImage(Music2.getStream12(), 273, 0, 32, 32);
    }

    /**
     * 34 pixels wide, starting at x 340.
     */
    public static Surface iconAt340() {
        return new TiledImage(Music2.getStream12(), 340, 0, 34, 32);
    }

    public static Surface iconAt375() {
        return new TiledImage(Music2.getStream12(), 375, 0, 32, 32);
    }

    public static Surface iconAt409() {
        return new TiledImage(Music2.getStream12(), 409, 0, 32, 32);
    }

    public static Surface iconAt443() {
        return new TiledImage(Music2.getStream12(), 443, 0, 32, 32);
    }

    /**
     * The region starts at x 659 and is 32 pixels wide.
     */
    public static Surface iconAt659() {
        return new TiledImage(Music2.getStream12(), 659, 0, 32, 32);
    }

    public static Surface iconAt511() {
        return new TiledImage(Music2.getStream12(), 511, 0, 32, 32);
    }

    public static Surface iconAt545() {
        return new TiledImage(Music2.getStream12(), 545, 0, 32, 32);
    }

    public static Surface iconAt579() {
        return new TiledImage(Music2.getStream12(), 579, 0, 32, 32);
    }

    public static Surface iconAt613() {
        return new TiledImage(Music2.getStream12(), 613, 0, 32, 32);
    }

}
