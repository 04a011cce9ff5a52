package com.brineno.app.action;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.MapSettings;
import com.brineno.app.messages.Message;
import com.brineno.app.objective.RankingTable;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Event: A player is given a bit of happiness.
 */
public final class HappinessEffect extends Message {
    
    /**
     * Serializer.
     */
    public static final AbstractSerializer serializer28 = new HappinessEffectSerializer();
    
    ByteValue target;

    /**
     * Happiness change applied on notify, already clamped so the result stays within 0 to 100.
     */
    int amount;

    HappinessEffect() {
    }

    /**
     * Returns null when happiness is off, the roll out of 10000 fails, the player is dead, or the
     * clamped amount is zero.
     */
    public static HappinessEffect create(World world, Player player) {
        MapSettings settings = world.getTiles().getSettings();

        // happiness enabled?
        if (world.getSettings().isHappinessEnabled()) {
            // random at all?
            if (world.getRandom().nextInt(10000) < settings.getHappinessChance()) {
                // pick a target player (that is alive)
                Player target = player;
                if (!target.isAlive()) {
                    // player dead - don't consider for happiness
                    target = null;
                }

                // determine bonus amount
                int bonus = 0;
                // Random base in [min, max] inclusive with no percent scaling, unlike wealth and
                // supply.
                if (target != null) {
                    // calculate happiness amount
                    bonus = settings.getHappinessMin() + world.getRandom().nextInt(settings.getHappinessMax() - settings.getHappinessMin() + 1);

                    // make adjustment based on ranking
                    if (world.getSettings().hasRanking()) {
                        RankingTable ranking = RankingTable.create(world.getObjective());
                        int percentile = ranking.getPercentile(target);
                        // Gains grow with percentile and losses shrink with it; at percentile 20,
                        // 10 becomes 12 and -10 becomes -8.
                        if (bonus >= 0) {
                            // increase points
                            bonus = bonus + bonus * percentile / 100;

                        } else {
                            // decrease points
                            bonus = bonus * (100 - percentile) / 100;
                        }
                    }

                    // check for negative points (but not overly)
                    int current = target.getCachedRank(world);
                    // Clamps the total to 0..100; current 95 with bonus 12 gives bonus 5.
                    if (current + bonus > 100) {
                        // increase available (bring to a max of 100 - don't increase any more)
                        bonus = 100 - current;
                    } else if (current + bonus < 0) {
                        // decrease available (don't reduce any more)
                        bonus = -current;
                    }

                    // if nothing given away - don't run event
                    if (bonus == 0) {
                        // A zero amount, including one clamped to zero at a bound, produces no
                        // event.
                        target = null;
                    }
                }

                // notify events for this player
                if (target != null) {
                    HappinessEffect effect = new HappinessEffect();
                    effect.target = target.getKey();
                    effect.amount = bonus;
                    return effect;
                }
            }
        }

        return null;
    }

    @Override
    protected int getTypeId() {
        return 914;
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
        // The change is applied only on notify; onApply does nothing.
        target.addBonus(world, amount);
    }
    
}
