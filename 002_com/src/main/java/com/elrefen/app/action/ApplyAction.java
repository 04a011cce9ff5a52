/*
 * Builds and carries a request for a nation to run an Applier on itself, and performs it when the
 * packet is updated. create checks the request and returns null instead of throwing when it is
 * rejected. The packet keeps only a reference to the nation plus the applier object itself.
 * onUpdate resolves that reference against the given game, then hands both to the static apply.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.core.game.world.board.Applier;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.util.ref.ObjectRef;

/**
 * The policy apply action.
 */
public final class ApplyAction extends Packet {

    public static final AbstractSerializer<ApplyAction> SERIALIZER = new ApplyActionSerializer();
    
    ObjectRef target;  // the nation object ref
    Applier applier;   // the applier
    
    /**
     * Creates a new empty apply action.
     */
    ApplyAction() {
    }
    
    /**
     * Only a nation acting on itself passes: target must equal source, applier must be present,
     * and the game mode must be 1. Any failed check yields null, so callers must test the result.
     */
    public static ApplyAction create(Nation source, Game2 game, PathFinder pathFinder, Applier applier, Nation target) {
        // check parameters
        if (target == null) {
            return null;
        }
        if (!target.equals(source)) {
            return null;
        }
        if (applier == null) {
            return null;
        }
        
        // check the game mode
        if (game.getMode() != 1) {
            return null;
        }
        
        // ok
        ApplyAction action = new ApplyAction();
        action.target = source.toRef();
        action.applier = applier;
        return action;
    }

    @Override
    protected int getType() {
        return 308;
    }

    public Nation getTarget(Game2 game) {
        return game.getNation(target);
    }
    
    public Applier getApplier() {
        return applier;
    }

    public static void apply(Game2 game, Nation target, Applier applier) {
        applier.apply(game, target);
    }
    
    @Override
    protected void onUpdate(Game2 game) {
        apply(game, getTarget(game), getApplier());
    }

    @Override
    protected void onFinish(Game2 game) {
    }
    
}
