package com.brineno.app.action;

import com.brineno.app.diplomacy.CombatStats;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.MapSettings;
import com.brineno.app.messages.Message;
import com.brineno.app.objective.RankingTable;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Event: A player is given a bit of wealth.
 */
public final class WealthEffect extends Message {
    
    /**
     * Serializer.
     */
    public static final AbstractSerializer serializer26 = new WealthEffectSerializer();
    
    ByteValue target;

    /**
     * Cash change, positive or negative, applied once on notify.
     */
    int amount;

    WealthEffect() {
    }

    /**
     * Returns null when the roll out of 10000 fails, the player is dead, or the final amount is
     * zero.
     */
    public static WealthEffect create(World world, Player player) {
        MapSettings settings = world.getTiles().getSettings();

        // random at all?
        if (world.getRandom().nextInt(10000) < settings.getWealthChance()) {
            // pick a target player (that is alive)
            Player target = player;
            if (!target.isAlive()) {
                // player dead - don't consider for wealth
                target = null;
            }

            // determine bonus amount
            int bonus = 0;
            if (target != null) {
                // check support bonuses/penalties
                CombatStats stats = CombatStats.create(world, target);

                // calculate wealth amount
                bonus = (settings.getWealthMin() + world.getRandom().nextInt(settings.getWealthMax() - settings.getWealthMin() + 1)) * (stats.getDefenseBonus() + stats.getSupportBonus()) / 100;

                // make adjustment based on ranking
                if (world.getSettings().hasRanking()) {
                    RankingTable ranking = RankingTable.create(world.getObjective());
                    int percentile = ranking.getPercentile(target);
                    // Gains grow with percentile and losses shrink with it; at percentile 25, 40
                    // becomes 50 and -40 becomes -30.
                    if (bonus >= 0) {
                        // increase points
                        bonus = bonus + bonus * percentile / 100;

                    } else {
                        // decrease points
                        bonus = bonus * (100 - percentile) / 100;
                    }
                }

                // check for negative points (but not overly)
                int cash = target.getCash();
                // A loss is capped at the current cash, so cash never goes below zero from this
                // event.
                if (cash + bonus < 0) {
                    // decrease available (don't reduce any more)
                    bonus = -cash;
                }

                // if nothing given away - don't run event
                if (bonus == 0) {
                    // A zero amount produces no event at all.
                    target = null;
                }
            }

            // notify events for this player
            if (target != null) {
                WealthEffect effect = new WealthEffect();
                effect.target = target.getKey();
                effect.amount = bonus;
                return effect;
            }
        }

        return null;
    }

    @Override
    protected int getTypeId() {
        return 910;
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
        // The cash change happens only on notify; onApply does nothing.
        target.setCash(target.getCash() + amount);
    }
    
}
