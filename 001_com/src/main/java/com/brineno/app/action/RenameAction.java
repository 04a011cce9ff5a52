/*
 * Lets a player pay to set a custom name, as a Message. create returns null unless source and
 * target are non-null, the owner is the source, the source is the target, cash and, with action
 * points enabled, gold cover the costs, and the text is non-null and at most 32 characters. When
 * applied, onApply resolves both keys and calls apply, which deducts gold and cash and stores the
 * masked text as the target's custom name.
 */
package com.brineno.app.action;

import com.brineno.app.messages.Message;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.text.MaskingTextReplacer;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class RenameAction extends Message {

    public static final AbstractSerializer serializer = new RenameActionSerializer();

    RenameAction() {
        // prohibit creation
    }

    ByteValue source;
    ByteValue target;
    String text;

    public static RenameAction create(Player owner, World world, Searcher search, Player source, Player target, String text) {
        if (source == null || target == null) return null;
        if (!source.equals(owner)) return null;

        // has to be the same player
        if (!source.equals(target)) return null;

        // enough cash?
        int cash = RenameAction.getCashCost(world, source, target);
        if (source.getCash() < cash) return null;

        if (world.getSettings().isActionPointsEnabled()) {
            // enough gold?
            int gold = RenameAction.getGoldCost(world, source, target);
            if (source.getGold() < gold) return null;
        }

        // custom name appropriate length?
        if (text == null || text.length() > 32) return null;

        RenameAction action = new RenameAction();
        action.source = source.getKey();
        action.target = target.getKey();
        action.text = text;
        return action;
    }

    @Override
    protected int getTypeId() {
        return 420;
    }

    public Player getSource(World world) {
        return world.getPlayerByKey(source);
    }

    public Player getTarget(World world) {
        return world.getPlayerByKey(target);
    }

    public String getText() {
        return text;
    }

    /**
     * Picks the self or other cost from the tile settings by whether source equals target; through
     * create only the self branch is reached, since create requires the two to be equal.
     */
    private static int getGoldCost(World world, Player source, Player target) {
        if (source.equals(target)) return world.getTiles().getSettings().getSelfGoldCost();
        else return world.getTiles().getSettings().getOtherGoldCost();
    }

    private static int getCashCost(World world, Player source, Player target) {
        if (source.equals(target)) return world.getTiles().getSettings().getSelfCashCost();
        else return world.getTiles().getSettings().getOtherCashCost();
    }

    /**
     * Deducts without rechecking balances or length; create is the only place those checks happen.
     */
    public static void apply(World world, Player source, Player target, String text) {
        if (world.getSettings().isActionPointsEnabled()) {
            // reduce gold
            int gold = RenameAction.getGoldCost(world, source, target);
            source.setGold(source.getGold() - gold);
        }

        // reduce cash
        int cash = RenameAction.getCashCost(world, source, target);
        source.setCash(source.getCash() - cash);

        // assign name
        target.setCustomName(MaskingTextReplacer.WILDCARD.replace(text));
    }

    @Override
    protected void onApply(World world) {
        Player source = getSource(world);
        Player target = getTarget(world);
        String text = getText();
        RenameAction.apply(world, source, target, text);
    }

    @Override
    protected void onNotify(World world) {
        // nothing, but required method
    }

}
