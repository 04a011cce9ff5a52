/*
 * Builds and runs a request for a nation to switch its assigned unit type, or clear it. create
 * accepts only a nation targeting itself and stores references to the nation and the optional unit
 * type. onUpdate resolves both against the game and calls assign, which releases the old type's
 * ownership before setting the new one.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.UnitType;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.util.ref.ObjectRef;

/**
 * The reassign action.
 */
public final class ReassignAction extends Packet {
    
    public static final ObjectCodec<ReassignAction> SERIALIZER = new ReassignActionSerializer();
    
    ObjectRef target;  // the nation object ref
    /**
     * null when the request clears the assignment; getCard then returns null without a lookup.
     */
    ObjectRef card;  // the unit type object ref
    
    /**
     * Creates a new empty reassign action.
     */
    ReassignAction() {
    }
    
    public static ReassignAction create(Nation source, Game2 game, PathFinder pathFinder, Nation target, UnitType unitType) {
        // no target?
        if (target == null) {
            return null;
        }

        // check the target
        if (!target.equals(source)) {
            return null;
        }
        
        ReassignAction action = new ReassignAction();
        action.target = target.toRef();

        // set card?
        if (unitType != null) {
            action.card = unitType.toRef();
        } else {  // clear current
            action.card = null;
        }
        
        return action;
    }
    
    @Override
    protected int getType() {
        return 307;
    }
    
    public Nation getTarget(Game2 game) {
        return game.getNation(target);
    }
    
    public UnitType getCard(Game2 game) {
        if (card != null) {
            return game.getUnitType(card);
        } else {
            return null;
        }
    }
    
    /**
     * The previous type's owner is cleared only when it is this nation, so a type owned by another
     * nation keeps its owner. The new card's owner is not changed here, and a null card leaves the
     * nation with no unit type.
     */
    public static void assign(Game2 game, Nation target, UnitType card) {
        // any conflicting?
        UnitType oldCard = target.getUnitType();
        if (oldCard != null && target.equals(oldCard.getOwner())) {
            oldCard.setOwner(null);
        }   

        // set new assignment
        target.setUnitType(card);
    }
    
    @Override
    protected void onUpdate(Game2 game) {
        assign(game, getTarget(game), getCard(game));
    }

    @Override
    protected void onFinish(Game2 game) {
    }

}
