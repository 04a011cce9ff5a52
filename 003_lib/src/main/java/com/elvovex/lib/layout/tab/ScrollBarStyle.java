/*
 * Builds the concrete scroll bar style from properties plus four surfaces, deriving both bar
 * orientations from one set of art. getDirection pairs the style with ScrollBar.KEY so the factory
 * constructor of ScrollBar finds it.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.display.decor.RotationWrapper;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.a.e.layout.Rotation;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

public class ScrollBarStyle extends ScrollBarStyleBase {
    
    public ScrollBarStyle(Insets padding, Point2 minimum, Updatable theme, boolean hideable, Surface horizontalTrack,
                    Surface verticalTrack, Surface rotatedThumb1, Surface rotatedThumb2, Surface rotatedThumb3,
                    Surface thumb1, Surface thumb2, Surface thumb3) {
        super(padding, minimum, theme, hideable, horizontalTrack, verticalTrack, rotatedThumb1, rotatedThumb2, rotatedThumb3, thumb1,
                        thumb2, thumb3);
    }

    /**
     * scrollSurfaces needs at least four entries: index 0 is the track and 1 to 3 are the thumbs.
     * Each surface is used unchanged for the vertical bar and wrapped in a 90-degree
     * RotationWrapper for the horizontal one. scrollbar_hideable defaults to true when absent.
     */
    public static ScrollBarStyle create(ViewFactory factory, TypedProperties props, Surface[] scrollSurfaces) {
        return new ScrollBarStyle(
                        factory.parseBorder(props.getString("padding")),
                        factory.parseGradient(props.getString("minimum")),
                        factory.getQuinaryUpdatable(),
                        props.getBoolean("scrollbar_hideable", true),
                        new RotationWrapper(scrollSurfaces[0], Rotation.DEG_090),
                        scrollSurfaces[0],
                        new RotationWrapper(scrollSurfaces[1], Rotation.DEG_090),
                        new RotationWrapper(scrollSurfaces[2], Rotation.DEG_090),
                        new RotationWrapper(scrollSurfaces[3], Rotation.DEG_090),
                        scrollSurfaces[1],
                        scrollSurfaces[2],
                        scrollSurfaces[3]
                        );
    }
    
    @Override
    public final ComponentKey getDirection() {
        return ScrollBar.KEY;
    }


}
