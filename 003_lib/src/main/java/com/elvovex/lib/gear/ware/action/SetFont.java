package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Action to set the font for a specific balloon.
 * <p>
 * Note that this modifies the balloon's wrapping properties and performs full layout.
 * 
 * @see Action
 * @see ActionBuilder
 */
public final class SetFont extends Action {

    /**
     * Create the font change within the given work.
     * 
     * @param canvas The canvas.
     * @param balloon The balloon to change.
     * @param bold The font setting to apply.
     */
    public SetFont(Canvas canvas, Balloon balloon, boolean bold) {
        super("Font[i18n]: Font");
        // Only the balloon's index is kept, so the action works against whichever work instance is
        // being replayed.
        this.index = canvas.indexOf(balloon);
        this.bold = bold;
    }

    @Override
    void apply(Work work, ActionBuilder builder) {
        // modify balloon
        Balloon balloon = work.getComicPages().getLayer(index);
        // The bold flag is passed to setWrapping, so changing the font changes wrapping, and the
        // balloon must be laid out again.
        balloon.setWrapping(bold);
        ModifyBalloonAction.layoutBalloon(balloon);
        
        // add modified balloon to builder
        if (builder != null) builder.addBalloon(balloon);
    }

    
    
    // Command
    
    private final int index;
    private final boolean bold;

}
