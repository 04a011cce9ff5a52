/*
 * Builds and runs a request for a nation to set its civ type to a Percentage value. create only
 * checks that a target exists and is the source, returning null otherwise. It stores the type
 * object itself rather than a reference. onUpdate resolves the nation and calls setType, which
 * assigns the stored type.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.board2.Percentage;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.util.ref.ObjectRef;

/**
 * The type action.
 */
public final class SetTypeAction extends Packet {

    public static final AbstractSerializer<SetTypeAction> SERIALIZER = new SetTypeActionSerializer();
    
    ObjectRef target;   // the nation object ref
    /**
     * Not checked in create, so it may be null, and a null is passed on to setCivType unchanged.
     */
    Percentage type;    // the civ type or null
    
    /**
     * Creates a new empty type action.
     */
    SetTypeAction() {
    }
    
    public static SetTypeAction create(Nation source, Game2 game, PathFinder pathFinder, Nation target, Percentage type) {
        // no target?
        if (target == null) {
            return null;
        }

        // check the target
        if (!target.equals(source)) {
            return null;
        }
        
        // ok
        SetTypeAction action = new SetTypeAction();
        action.target = target.toRef();
        // The type is kept by value and serialized with the action, unlike the nation, which is
        // kept as a reference.
        action.type = type;
        return action;
    }
    
    @Override
    protected int getType() {
        return 301;
    }
    
    public Nation getTarget(Game2 game) {
        return game.getNation(target);
    }
    
    public Percentage getCivType() {
        return type;
    }
    
    public static void setType(Game2 game, Nation target, Percentage type) {
        target.setCivType(type);
    }

    @Override
    protected void onUpdate(Game2 game) {
        setType(game, getTarget(game), getCivType());
    }

    @Override
    protected void onFinish(Game2 game) {
    }
    
}
