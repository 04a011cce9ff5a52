/*
 * Carries a player's choice of tax rate as a Message. create returns null unless the owner is the
 * target player and administration is allowed; it charges nothing. onApply resolves the stored key
 * and passes the level to apply, which sets the tax rate.
 */
package com.brineno.app.action;

import com.brineno.app.messages.Message;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class WithdrawAction extends Message {

    public static final AbstractSerializer serializer = new WithdrawActionSerializer();

    WithdrawAction() {
        // prohibit creation
    }

    /**
     * Key of the player whose tax rate changes, taken from the owner in create.
     */
    ByteValue source;
    PercentLevel item;

    public static WithdrawAction create(Player target, World world, Searcher search, Player owner, PercentLevel item) {
        if (owner == null || !owner.equals(target)) return null;

        // is allowed according to settings?
        if (!world.getSettings().allowsAdministration()) return null;

        // create
        WithdrawAction action = new WithdrawAction();
        action.source = owner.getKey();
        action.item = item;
        return action;
    }

    @Override
    protected int getTypeId() {
        return 300;
    }

    public Player getSource(World world) {
        return world.getPlayerByKey(source);
    }

    public PercentLevel getItem() {
        return item;
    }

    /**
     * Does no checks; validation happens only in create, so a direct caller must check permissions
     * itself.
     */
    public static void apply(World world, Player source, PercentLevel item) {
        // change value
        source.setTaxRate(item);
    }

    @Override
    protected void onApply(World world) {
        Player source = getSource(world);
        PercentLevel item = getItem();
        WithdrawAction.apply(world, source, item);
    }

    @Override
    protected void onNotify(World world) {
        // nothing, but required method
    }

}
