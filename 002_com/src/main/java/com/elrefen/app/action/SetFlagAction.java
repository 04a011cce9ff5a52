/*
 * Builds and runs a request for a nation to turn its flag on or off. create rejects a missing
 * target, or one that is not the source, by returning null. Otherwise it stores the nation
 * reference and the wanted value. onUpdate resolves the reference against the game and passes the
 * value to setEnabled, which sets it on the nation.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.util.ref.ObjectRef;

/**
 * The flag action.
 */
public final class SetFlagAction extends Packet {
    
    public static final ObjectCodec<SetFlagAction> SERIALIZER = new SetFlagActionSerializer();
    
    ObjectRef target;  // the nation object ref
    /**
     * The value applied on update: true turns the flag on, false turns it off.
     */
    boolean enabled;
    
    /**
     * Creates a new empty set flag action.
     */
    SetFlagAction() {
    }
    
    public static SetFlagAction create(Nation source, Game2 game, PathFinder pathFinder, Nation target, boolean enabled) {
        // no target?
        if (target == null) {
            return null;
        }

        // check the target
        if (!target.equals(source)) {
            return null;
        }
        
        // ok
        SetFlagAction action = new SetFlagAction();
        action.target = target.toRef();
        action.enabled = enabled;
        
        return action;
    }
    
    @Override
    protected int getType() {
        return 309;
    }
    
    public Nation getTarget(Game2 game) {
        return game.getNation(target);
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    /**
     * No comparison with the nation's current flag is made before the call.
     */
    public static void setEnabled(Game2 game, Nation target, boolean enabled) {
        target.setFlag(enabled);
    }

    @Override
    protected void onUpdate(Game2 game) {
        setEnabled(game, getTarget(game), isEnabled());
    }

    @Override
    protected void onFinish(Game2 game) {
    }

}
