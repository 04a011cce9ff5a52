package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Command to set the visibility of a layer.
 * 
 * @see Action
 * @see ActionBuilder
 */
public final class SlideLayer extends Action {

    /**
     * Create a new command within the given work.
     * 
     * @param canvas The canvas.
     * @param element The element matching a layer to change.
     * @param visible Whether the layer is visible.
     */
    public SlideLayer(Canvas canvas, Balloon element, boolean visible) {
        super("Slide[i18n]: Slide");
        // The layer is identified by index, so replay works on a restored canvas.
        this.index = canvas.indexOf(element);
        this.enabled = visible;
    }

    @Override
    void apply(Work work, ActionBuilder builder) {
        // modify balloon
        Balloon element = work.getComicPages().getLayer(index);
        // Visibility is set to an absolute value, not toggled, so replaying the action gives the
        // same result every time.
        element.setVisible(enabled);

        // add modified balloon to builder
        if (builder != null) builder.addBalloon(element);
    }
    
    // Command
    
    private final int index;
    private final boolean enabled;

}
