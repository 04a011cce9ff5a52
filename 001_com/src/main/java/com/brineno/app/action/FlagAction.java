/*
 * Carries a player's ready flag as a Message. create returns null unless the owner is the target
 * player and administration is allowed; no cash or gold is involved. onApply resolves the stored
 * key and passes the flag to apply, which sets the player's ready state.
 */
package com.brineno.app.action;

import com.brineno.app.messages.Message;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class FlagAction extends Message {

    public static final AbstractSerializer serializer = new FlagActionSerializer();

    FlagAction() {
        // prohibit creation
    }

    /**
     * Key of the player whose ready state is set; create takes it from the owner, which must equal
     * the target.
     */
    ByteValue source;
    boolean flag;

    public static FlagAction create(Player target, World world, Searcher search, Player owner, boolean flag) {
        if (owner == null || !owner.equals(target)) return null;

        // is allowed according to settings?
        if (!world.getSettings().allowsAdministration()) return null;

        // create
        FlagAction action = new FlagAction();
        action.source = owner.getKey();
        action.flag = flag;
        return action;
    }

    @Override
    protected int getTypeId() {
        return 309;
    }

    public Player getSource(World world) {
        return world.getPlayerByKey(source);
    }

    public boolean getFlag() {
        return flag;
    }

    /**
     * No checks here; the permission checks happen only in create.
     */
    public static void apply(World world, Player source, boolean flag) {
        // change value
        source.setReady(flag);
    }

    @Override
    protected void onApply(World world) {
        Player source = getSource(world);
        boolean flag = getFlag();
        FlagAction.apply(world, source, flag);
    }

    @Override
    protected void onNotify(World world) {
        // nothing, but required method
    }

}
