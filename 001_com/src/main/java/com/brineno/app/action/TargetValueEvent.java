/*
 * Carries a player key and a percent level and, when applied, stores the level as that player's
 * old science rate. create yields null unless the target is the acting player.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Set target value.
 *
 */
@Deprecated
public final class TargetValueEvent extends Message {

    public final static AbstractSerializer serializer = new ResourceCommandCodec();

    ByteValue target;
    PercentLevel value;

    TargetValueEvent() { }

    public static TargetValueEvent create(Player player, World world, Searcher searcher, Player target, PercentLevel value) {
        // A null target or a target other than the acting player gives null, so a player can set
        // only its own rate.
        if (target == null) {
            return null;
        }
        if (!target.equals(player)) {
            return null;
        }

        TargetValueEvent event = new TargetValueEvent();
        event.target = target.getKey();
        event.value = value;
        return event;
    }

    @Override
    protected int getTypeId() {
        return 303;
    }

    public Player getTarget(World world) {
        return world.getPlayerByKey(target);
    }

    public PercentLevel getValue() {
        return value;
    }

    public static void apply(World world, Player target, PercentLevel value) {
        // Without fixed rates, EventStateContinue resets this rate to 100 during each turn's
        // notify step.
        target.setOldScienceRate(value);
    }

    @Override
    protected void onApply(World world) {
        apply(world, getTarget(world), getValue());
    }

    @Override
    protected void onNotify(World world) {
    }
}
