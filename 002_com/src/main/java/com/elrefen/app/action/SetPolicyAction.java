/*
 * Builds and runs a request for a nation to pick a policy Building or drop its current one. create
 * checks the request against the nation's state and returns null when it is rejected. onUpdate
 * resolves the nation and the optional policy references and passes them to setPolicy. setPolicy
 * updates the nation and removes any NO_RESEARCH effect.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.core.game.board.nation.Building;
import com.elrefen.app.core.game.world.board.Effect;
import com.elrefen.app.core.game.world.board.EffectType;
import com.elrefen.app.core.game.world.board.Effects;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.util.ref.ObjectRef;

/**
 * The policy action.
 */
public final class SetPolicyAction extends Packet {
    
    public static final ObjectCodec<SetPolicyAction> SERIALIZER = new SetPolicyActionSerializer();
    
    ObjectRef target;  // the nation object ref
    ObjectRef policy;  // the policy object ref or null
    
    /**
     * Creates a new empty policy action.
     */
    SetPolicyAction() {
    }
    
    public static SetPolicyAction create(Nation source, Game2 game, PathFinder pathFinder, Nation target, Building policy) {
        // no target?
        if (target == null) {
            return null;
        }

        // check the target
        if (!target.equals(source)) {
            return null;
        }
        
        // check for existing policy
        if ((policy == null) && (target.getPolicy() == null)) {
            return null;
        }
        // check availble policy
        if ((policy != null) && (!target.isPolicyAvailable(game, policy))) {
            return null;
        }
        
        SetPolicyAction action = new SetPolicyAction();
        action.target = target.toRef();

        // check for policy
        action.policy = (policy != null) ? policy.toRef() : null;
        
        return action;
    }
    
    @Override
    protected int getType() {
        return 306;
    }
    
    public Nation getTarget(Game2 game) {
        return game.getNation(target);
    }
    
    /**
     * A null reference means the request clears the policy, so no lookup is made.
     */
    public Building getPolicy(Game2 game) {
        if (policy == null) {
            return null;
        }
        return game.getBuilding(policy);
    }
    
    /**
     * A null policy first resets progress to 0 and then clears the policy, while choosing a new
     * policy leaves progress as it was. Either way, a NO_RESEARCH effect found on the nation is
     * removed afterwards.
     */
    public static void setPolicy(Game2 game, Nation target, Building policy) {
        // set new assignment
        if (policy == null) {
            // reset
            target.setPolicyProgress(0);
        }
        target.setPolicy(policy);

        // remove potential effect
        Effect effect = target.getEffects().find(EffectType.NO_RESEARCH);
        if (effect != null) {
            Effects.remove(target, effect, true);
        }
    }
    
    @Override
    protected void onUpdate(Game2 game) {
        setPolicy(game, getTarget(game), getPolicy(game));
    }

    @Override
    protected void onFinish(Game2 game) {
    }

}
