package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.color.Gradient;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Action to set the text's secondary/shadow color for a specific balloon.
 * <p>
 * Note that this modifies the balloon's properties.
 * 
 * @see Action
 * @see ActionBuilder
 */
public final class SetTextColorSecondary extends Action {

    /**
     * Create the color change within the given work.
     * 
     * @param canvas The canvas.
     * @param balloon The balloon to change.
     * @param color The color.
     */
    public SetTextColorSecondary(Canvas canvas, Balloon balloon, Gradient color) {
        super("TextColor[i18n]: Text Color");
        // The balloon is stored by index so replaying on a restored work finds the matching
        // balloon.
        this.index = canvas.indexOf(balloon);
        this.color = color;
    }

    @Override
    void apply(Work work, ActionBuilder builder) {
        // modify balloon
        Balloon balloon = work.getComicPages().getLayer(index);
        // This copies into the shadow color, the same gradient object the primary action leaves
        // untouched.
        balloon.getShadowColor().copyFrom(color);

        // add modified balloon to builder
        if (builder != null) builder.addBalloon(balloon);
    }

    
    
    // Command
    
    private final int index;
    private final Gradient color;

}
