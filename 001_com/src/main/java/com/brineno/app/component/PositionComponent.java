/*
 * Records which of two abilities a piece has and uses them to allow or refuse a tile by its
 * terrain. validate rejects a component that has neither ability. isAllowedOn gives land tiles to
 * canTakeAction and every other tile to canDefend.
 */
package com.brineno.app.component;

import com.brineno.app.world.World;
import com.brineno.app.map.Province;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.ObjectSerializer;

public final class PositionComponent extends DataComponent {
    
    public final static ObjectSerializer serializer = new PositionComponentSerializer();
    
    boolean canTakeAction;
    boolean canDefend;
    
    PositionComponent() {
    }
    
    public static PositionComponent create(final boolean canTakeAction, final boolean canDefend) {
        final PositionComponent pos = new PositionComponent();
        pos.canTakeAction = canTakeAction;
        pos.canDefend = canDefend;
        return pos;
    }
    
    /**
     * create accepts any pair of flags, so only validate rejects the case where both are false.
     */
    public void validate() throws FullException {
        if (!canTakeAction && !canDefend) {
            throw new FullException("CompPos: at least one ability needs to be set.");
        }
    }
    
    public boolean getCanTakeAction() {
        return canTakeAction;
    }
    
    public boolean getCanDefend() {
        return canDefend;
    }
    
    /**
      * Returns true if this position is allowed to be on the given tile.
      */
    public boolean isAllowedOn(final World world, final Province to) {
        // Example: with canTakeAction true and canDefend false, a land tile is allowed and any
        // non-land tile is refused. A null tile is refused whatever the flags.
        if (to == null) {
            return false;
        }
        else if (to.getTerrain().isLand()) {
            if (!canTakeAction) {
                return false;
            }
        }
        else {
            if (!canDefend) {
                return false;
            }
        }
        
        return true;
    }
    
}
