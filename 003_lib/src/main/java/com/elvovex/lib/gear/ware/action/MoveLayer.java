package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Command to move the layer to a new slot.
 * 
 * @see Action
 * @see ActionBuilder
 */
public final class MoveLayer extends Action {

    /**
     * Create a move within the given work.
     * 
     * @param canvas The canvas.
     * @param element The element to move.
     * @param layer The layer slot to move the element to.
     */
    public MoveLayer(Canvas canvas, Balloon element, int layer) {
        super("MoveLayer[i18n]: Move Layer");
        // The balloon index is taken from the canvas before the move, so replay finds the element
        // at its old slot.
        this.index = canvas.indexOf(element);
        this.layer = layer;
    }

    @Override
    void apply(Work work, ActionBuilder builder) {
        // move the balloon
        Canvas canvas = work.getComicPages();
        Balloon element = canvas.getLayer(index);
        // The element is reinserted at the target slot, so the indices of the other layers may
        // shift.
        canvas.insertLayer(element, layer);

        // add modified balloon to builder
        if (builder != null) builder.addBalloon(element);
    }
    
    // Command
    
    private final int index;
    private final int layer;

}
