package com.brineno.app.action;

import com.brineno.app.diplomacy.ResourceBalance;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.MapSettings;
import com.brineno.app.messages.Message;
import com.brineno.app.objective.RankingTable;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Event: A player is given a bit of supply at the capital.
 */
public final class SupplyEffect extends Message {
    
    /**
     * Serializer.
     */
    public static final AbstractSerializer serializer27 = new SupplyEffectSerializer();
    
    ByteValue target;

    /**
     * Capital value change, positive or negative, applied once on notify.
     */
    int amount;

    SupplyEffect() {
    }

    /**
     * Returns null without a capital, when the roll out of 10000 fails, the player is dead, or the
     * final amount is zero.
     */
    public static SupplyEffect create(World world, Player player) {
        // do we have a capital?
        if (!world.hasCapital()) {
            // Checked before the roll, so no random number is drawn when there is no capital.
            return null;
        }

        MapSettings settings = world.getTiles().getSettings();

        // random at all?
        if (world.getRandom().nextInt(10000) < settings.getSupplyChance()) {
            // pick a target player (that is alive)
            Player target = player;
            if (!target.isAlive()) {
                // player dead - don't consider for supply
                target = null;
            }

            // determine bonus amount
            int bonus = 0;
            if (target != null) {
                // adjust amount based on balance
                ResourceBalance balance = ResourceBalance.create(world, target);
                // Random base in [min, max] inclusive, scaled by the positive balance as a
                // percent; 60 at 50 gives 30.
                int positive = balance.calculatePositive();
                // calculate supply amount
                bonus = (settings.getSupplyMin() + world.getRandom().nextInt(settings.getSupplyMax() - settings.getSupplyMin() + 1)) * positive / 100;

                // make adjustment based on ranking
                if (world.getSettings().hasRanking()) {
                    RankingTable ranking = RankingTable.create(world.getObjective());
                    int percentile = ranking.getPercentile(target);
                    // Gains grow with percentile and losses shrink with it; at percentile 50, 30
                    // becomes 45 and -30 becomes -15.
                    if (bonus >= 0) {
                        // increase points
                        bonus = bonus + bonus * percentile / 100;

                    } else {
                        // decrease points
                        bonus = bonus * (100 - percentile) / 100;
                    }
                }

                // check for negative points (but not overly)
                int units = target.getUnitBonus(world.getCapital());
                // A loss is capped at the current capital value, so it never goes below zero from
                // this event.
                if (units + bonus < 0) {
                    // decrease available (don't reduce any more)
                    bonus = -units;
                }

                // if nothing given away - don't run event
                if (bonus == 0) {
                    // A zero amount produces no event at all.
                    target = null;
                }
            }

            // notify events for this player
            if (target != null) {
                SupplyEffect effect = new SupplyEffect();
                effect.target = target.getKey();
                effect.amount = bonus;
                return effect;
            }
        }

        return null;
    }

    @Override
    protected int getTypeId() {
        return 911;
    }

    public Player getTarget(World world) {
        return world.getPlayerByKey(target);
    }

    public int getAmount() {
        return amount;
    }
    
    @Override
    protected void onApply(World world) {
    }

    @Override
    protected void onNotify(World world) {
        Player target = getTarget(world);
        // Adds the amount to the target's current capital value; onApply does nothing.
        target.setUnitBonus(world.getCapital(), target.getUnitBonus(world.getCapital()) + amount);
    }
    
}
