/*
 * Holds the settings shared by scroll bar styles in final package-private fields, which
 * ScrollBarBase reads directly in its constructor. Concrete subclasses supply the component key
 * through DirectionProvider.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

public abstract class ScrollBarStyleBase implements DirectionProvider {
    
    final Insets padding;
    final Point2 minimum;
    final Updatable theme;
    /**
     * When true, ScrollBar draws only while content overflows, unless the view's auto-scroll
     * setting overrides it.
     */
    final boolean hideable; 

    final Surface horizontalTrack;
    final Surface verticalTrack;

    /**
     * Three thumbs each for the horizontal (rotated) and vertical bars; ScrollBar picks one by the
     * view's state ordinal.
     */
    final Surface rotatedThumb1;
    final Surface rotatedThumb2;
    final Surface rotatedThumb3;

    final Surface thumb1;
    final Surface thumb2;
    final Surface thumb3;

    protected ScrollBarStyleBase(Insets padding, Point2 minimum, Updatable theme, boolean hideable,
        Surface horizontalTrack, Surface verticalTrack,
        Surface rotatedThumb1, Surface rotatedThumb2, Surface rotatedThumb3,
        Surface thumb1, Surface thumb2, Surface thumb3) {
        this.padding = padding;
        this.minimum = minimum;
        this.theme = theme;
        this.hideable = hideable;

        this.horizontalTrack = horizontalTrack;
        this.verticalTrack = verticalTrack;

        this.rotatedThumb1 = rotatedThumb1;
        this.rotatedThumb2 = rotatedThumb2;
        this.rotatedThumb3 = rotatedThumb3;
        
        this.thumb1 = thumb1;
        this.thumb2 = thumb2;
        this.thumb3 = thumb3;

    }
    
}
