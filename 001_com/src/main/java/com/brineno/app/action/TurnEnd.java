/*
 * Marks the end of a turn and carries no fields. On notify each player gets the world clock as its
 * last move and its current cash as tribute taken, and then history is snapshotted.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Turn end event.
 *
 */
public final class TurnEnd extends Message {

    public final static AbstractSerializer serializer = new TurnEndSerializer();

    TurnEnd() { }

    public static TurnEnd create() {
        return new TurnEnd();
    }

    @Override
    protected int getTypeId() {
        return 100;
    }

    @Override
    protected void onApply(World world) { }

    @Override
    protected void onNotify(World world) {
        for (int i = 0; i < world.count(); i++) {
            Player player = world.getPlayerAt(i);
            player.setLastMove(world.getClock());
            // Cash is widened to long before it is stored.
            player.setTributeTaken((long) player.getCash());
        }
        world.getHistory().takeSnapshot(world);
    }
}
