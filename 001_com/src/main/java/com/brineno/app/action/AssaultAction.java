/*
 * Builds, checks and applies a player's assault order as a Message. A caller goes through create,
 * which returns null unless the owner is the acting player, combat is allowed, the player can
 * build, cash covers the computed strength and, with action points enabled, gold covers the fixed
 * cost. When the message is applied, onApply resolves the stored player key and calls perform,
 * which charges gold and cash, records the build turn and applies the bonus. Strength is
 * recomputed at apply time from the world as it then stands, so the charge can differ from the
 * amount checked in create.
 */
package com.brineno.app.action;

import com.brineno.app.messages.Message;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;

public final class AssaultAction extends Message {

    /**
     * Shared serializer instance that reads and writes this message's player key and unit list.
     */
    public static final AbstractSerializer serializer = new AssaultActionSerializer();

    AssaultAction() {
        // prohibit creation
    }

    ByteValue target;
    /**
     * Keys of the provinces to count, or null to count every province the player owns.
     */
    ObjectList units;

    public static AssaultAction create(Player source, ObjectList units, World world, Searcher search, Player owner) {
        if (owner == null || !owner.equals(source)) return null;

        // is allowed according to settings?
        if (!world.getSettings().allowsCombat()) return null;
        // has to be able to build?
        if (!source.canBuild(world)) return null;

        // enough cash?
        int strength = AssaultAction.computeStrength(world, source, units);
        if (strength > source.getCash()) return null;

        if (world.getSettings().isActionPointsEnabled()) {
            // enough gold?
            int cost = AssaultAction.getCost();
            if (cost > source.getGold()) return null;
        }

        AssaultAction action = new AssaultAction();
        // The field named target stores the key of the acting player, which onApply later resolves
        // back to a Player.
        action.target = source.getKey();
        action.units = units;
        return action;
    }

    @Override
    protected int getTypeId() {
        return 310;
    }

    public Player getTarget(World world) {
        return world.getPlayerByKey(target);
    }

    public static int getCost() {
        return 30;
    }

    /**
     * Only provinces that have both civilization and ownership data and are owned by the player
     * count. Each adds its gold yield, computed with a null player, and any yield below 1 is
     * raised to 1. The sum is then scaled to 42 percent with integer division. Example: yields 0,
     * 5 and 45 count as 1 + 5 + 45 = 51, and 51 * 42 = 2142, which divided by 100 gives 21.
     */
    public static int computeStrength(World world, Player player, ObjectList units) {
        int strength = 0;
        if (units != null) {
            // only the given provinces
            for (int i = 0; i < units.size(); i++) {
                Snapshot snapshot = world.getPieceListByKey((ByteValue)units.get(i));

                if (snapshot.hasCivilization && snapshot.hasOwnership) {
                    // count any unit battle strength
                    if (snapshot.ownership.isOwnedBy(player)) {
                        int performance = snapshot.province.calcGoldYield(world, (Player) null);
                        if (performance < 1) performance = 1;
                        strength += performance;
                    }
                }
            }
        } else {
            // all provinces
            for (int i = 0; i < world.getPieceListTotal(); i++) {
                Snapshot snapshot = world.getPieceSnapshot(i);

                if (snapshot.hasCivilization && snapshot.hasOwnership) {
                    // count any unit battle strength
                    if (snapshot.ownership.isOwnedBy(player)) {
                        int performance = snapshot.province.calcGoldYield(world, (Player) null);
                        if (performance < 1) performance = 1;
                        strength += performance;
                    }
                }
            }
        }

        return 1 * (strength * 42) / 100;
    }

    public static int getMinimumPower() {
        return 10;
    }

    /**
     * Makes no permission or balance checks itself; those happen only in create, so a caller that
     * skips create must check first.
     */
    public static void perform(World world, Player source, ObjectList units) {
        if (world.getSettings().isActionPointsEnabled()) {
            // reduce gold
            int cost = AssaultAction.getCost();
            source.setGold(source.getGold() - cost);
        }

        // reduce cash
        int strength = AssaultAction.computeStrength(world, source, units);
        source.setCash(source.getCash() - strength);

        // reset last build
        source.setLastBuildTurn(world.getClock().getTurn());

        // calculate assault bonus and finish up
        source.applyBonus(world, getMinimumPower(), units);
    }

    @Override
    protected void onApply(World world) {
        Player source = getTarget(world);
        perform(world, source, units);
    }

    @Override
    protected void onNotify(World world) {
        // nothing, but required method
    }

}
