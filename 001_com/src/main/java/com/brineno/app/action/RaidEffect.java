package com.brineno.app.action;

import com.brineno.app.analysis.UnitStats;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.MapSettings;
import com.brineno.app.map.Province;
import com.brineno.app.messages.Message;
import com.brineno.app.objective.RankingTable;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Event: A player is raided.
 */
public final class RaidEffect extends Message {
    
    /**
     * Serializer.
     */
    public static final AbstractSerializer serializer25 = new RaidEffectSerializer();

    /**
     * Identifier of the raided player; resolved again through the world by getTarget.
     */
    ByteValue target;

    ByteValue player;

    ByteValue city;

    ByteValue tile;
    
    RaidEffect() {
    }

    /**
     * Returns null unless the roll succeeds and an alive player, a raidable city and a province
     * are all found; the chance is out of 10000, so a raid chance of 250 means a 2.5% roll.
     */
    public static RaidEffect create(World world, Player player) {
        MapSettings settings = world.getTiles().getSettings();

        // random at all?
        if (world.getRandom().nextInt(10000) < settings.getRaidChance()) {
            // check ranking
            RankingTable ranking = null;
            // Ranking is only built when enabled; a null table skips the within-reach check below.
            if (world.getSettings().hasRanking()) {
                ranking = RankingTable.create(world.getObjective());
            }

            // pick a target player (that is alive)
            Player target = player;
            // Only the passed player is ever considered, so a dead player ends the attempt.
            if (!target.isAlive()) {
                // player dead - don't consider for raid
                target = null;

            } else if (ranking != null && ranking.isWithinReach(target, world)) {
                // player within reach - don't consider for raid
                target = null;
            }

            // pick a place to raid
            SnapshotData city = null;
            Province tile = null;
            // The city search gives up after 1000 random picks; city stays null when none
            // qualifies.
            if (target != null) {
                // try pick a city (that can be raided)
                for (int i = 0; city == null && i < 1000; i++) {
                    // pick a random city
                    city = world.getPiece(world.getRandom().nextInt(world.getPieceTotal()));

                    // check if city can be raided
                    if (city.hasGenerator && city.hasMovement && city.hasArmy) {
                        // check conditions to raid:

                        if (!city.generator.isEligible(world, target)) {
                            // A city is kept only if the target may build this type.
                            city = null;
                        }
                    } else {
                        // can't be raided
                        city = null;
                    }
                }

                // pick a tile (that can be raided)
                if (city != null) {
                    // city found
                    // find a tile for this player
                    int tiles = target.getCachedIncome(world);
                    // With no cached income there is nothing to pick from, so no tile and no raid.
                    if (tiles > 0) {
                        Snapshot unit = null;
                        // Up to 100 tries; the picked unit's province must be one the raiding
                        // type may stand on.
                        for (int i = 0; unit == null && i < 100; i++) {
                            unit = UnitStats.getUnit(world, target, world.getRandom().nextInt(tiles));

                            // check if tile can be raided
                            if (!city.position.isAllowedOn(world, unit.map.getLocation())) {
                                unit = null;
                            }
                        }

                        if (unit != null) {
                            // tile found
                            tile = unit.map.getLocation();
                        }
                    }
                }

                // no tile found - no raid
                if (tile == null) {
                    // Clearing the target here is what turns a failed place search into a null
                    // result.
                    target = null;
                }
            }

            // notify events for this player
            if (target != null) {
                RaidEffect effect = new RaidEffect();
                effect.target = target.getKey();
                // The player field is filled from the next tile id, not from the target.
                effect.player = world.getNextTileId();
                effect.city = city.getKey();
                effect.tile = tile.getKey();
                return effect;
            }
        }

        return null;
    }

    @Override
    protected int getTypeId() {
        return 912;
    }

    public Player getTarget(World world) {
        return world.getPlayerByKey(target);
    }

    public SnapshotData getCity(World world) {
        return world.getPieceByKey(city);
    }

    public Province getTile(World world) {
        return world.getTiles().findItem(tile);
    }

    @Override
    protected void onApply(World world) {
    }

    @Override
    protected void onNotify(World world) {
        Player target = getTarget(world);
        // Applies nothing in onApply; the raid takes effect only when notified, setting the target
        // as the ownership owner if the snapshot has ownership.
        Snapshot snapshot = world.addSnapshot(player, getCity(world), getTile(world));
        if (!snapshot.detection.isEmpty()) {
            snapshot.ownership.setOwner(target);
        }
    }
    
}
