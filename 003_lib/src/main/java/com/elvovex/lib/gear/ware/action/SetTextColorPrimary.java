package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.color.Gradient;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Action to set the text's base/primary color for a specific balloon.
 * <p>
 * Note that this modifies the balloon's properties.
 * 
 * @see Action
 * @see ActionBuilder
 */
public final class SetTextColorPrimary extends Action {

    /**
     * Create the color change within the given work.
     * 
     * @param canvas The canvas.
     * @param balloon The balloon to change.
     * @param color The base/primary font color of the text.
     */
    public SetTextColorPrimary(Canvas canvas, Balloon balloon, Gradient color) {
        super("TextColor[i18n]: Text Color");
        // The balloon is stored by its index, not by reference, so the action can be replayed
        // against a restored copy of the work.
        this.index = canvas.indexOf(balloon);
        this.color = color;
    }

    @Override
    void apply(Work work, ActionBuilder builder) {
        // modify balloon
        Balloon balloon = work.getComicPages().getLayer(index);
        // The color is copied into the balloon's existing gradient, so the stored gradient stays
        // separate from the balloon and can be replayed.
        balloon.getTextColor().copyFrom(color);

        // add modified balloon to builder
        if (builder != null) builder.addBalloon(balloon);
    }

    
    
    // Command
    
    private final int index;
    private Gradient color;

}
