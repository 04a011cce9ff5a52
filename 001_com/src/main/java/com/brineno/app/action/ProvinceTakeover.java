/*
 * Hands a failing or succeeded player's holdings over to its successor. find picks the first
 * living player, in world index order, that has a successor or meets one of the weak-state tests,
 * and stores only its key. onNotify moves that player's cash, pays diplomacy bonuses to the others
 * according to their stance toward it, resets all relations to neutral, and marks it dead. It then
 * removes or reassigns the player's pieces and tiles. onApply does nothing.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.messages.Message;
import com.brineno.app.map.MapSettings;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class ProvinceTakeover extends Message {

    public final static AbstractSerializer CODEC = new ProvinceTakeoverCodec();

    @Override
    protected final int getTypeId() {
        return 909;
    }


    // attributes

    ByteValue province;


    ProvinceTakeover() {
    }


    public final static ProvinceTakeover find(World world, Searcher searcher) {
        // look for player that can be taken over
        Player province = null;

        // The scan stops at the first match, so one call yields at most one takeover; a player
        // with a successor is chosen even when takeover is disabled.
        for (int i = 0; i < world.count(); i++) {
            Player value = world.getPlayerAt(i);

            if (value.isAlive()) {
                if (value.getSuccessor() != null) {
                    // has successor we need to check
                    province = value;
                    break;
                } else if (world.getSettings().isTakeoverEnabled() && value.getCachedStrength(world) <= 0) {
                    province = value;
                    break;
                } else if (value.getCachedIncome(world) <= 0 && value.getCachedCost(world) <= 0) {
                    province = value;
                    break;
                } else if (value.getCachedIncome(world) <= 0 && value.getCachedRank(world) <= 0) {
                    province = value;
                    break;
                }
            }
        }

        if (province != null) {
            ProvinceTakeover result = new ProvinceTakeover();
            result.province = province.getKey();
            return result;
        }

        // No qualifying player means no message.
        return null;
    }

    public final Player getProvince(World world) {
        return world.getPlayerByKey(province);
    }

    /**
     * Only positive cash counts: cash 120 gives 120 points, and cash -30 gives 0.
     */
    public final int getPoints(World world) {
        Player self = getProvince(world);

        // calculate the points
        int end = 0;

        if (self.getCash() > 0) {
            end += self.getCash();
        }

        return end;
    }

    // rules


    public final int diplomacyBonus(World world, Player other) {
        // check not self
        MapSettings l = world.getTiles().getSettings();

        Player self = getProvince(world);

        // The bonus depends on how the other player regards the one taken over; having a successor
        // adds an extra for alliance, protector and war, but not for protectorate. Self, null and
        // any other stance give 0.
        if (other != null && !self.equals(other)) {
            boolean successor = self.getSuccessor() != null;

            Stance relation = other.militaryState.getRelation(self);

            if (relation == Stance.ALLIANCE) {
                return l.getAllianceBonus() + (successor ? l.getAllianceSuccessorBonus() : 0);
            } else if (relation == Stance.PROTECTOR) {
                return l.getProtectorBonus() + (successor ? l.getProtectorSuccessorBonus() : 0);
            } else if (relation == Stance.PROTECTORATE) {
                return l.getProtectorateBonus();
            } else if (relation == Stance.AT_WAR) {
                return l.getWarBonus() + (successor ? l.getWarSuccessorBonus() : 0);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }



    @Override
    protected void onApply(World world) {
        // nothing
    }


    @Override
    protected void onNotify(World world) {
        // get the old/new province and get points for old province
        Player oldProvince = getProvince(world);
        // The successor can be null when find chose the player by one of the weak-state tests.
        Player newProvince = oldProvince.getSuccessor();

        int income = getPoints(world);

        if (income > 0) {
            // hand the cash to the successor
            if (newProvince != null) {
                newProvince.setCash(newProvince.getCash() + income);
            }

            // Cash is zeroed even without a successor, in which case it goes to nobody.
            oldProvince.setCash(0);
        }

        // apply diplomacy bonuses
        for (int prov=0; prov<world.count(); prov++) {
            // Bonuses must be paid before the relations are reset below, since diplomacyBonus
            // reads each player's current stance toward the old province.
            Player value = world.getPlayerAt(prov);
            if (!oldProvince.equals(value)) {
                value.addBonus(world, diplomacyBonus(world, value));
            }
        }

        // update military state
        for (int prov=0; prov<world.count(); prov++) {
            Player value = world.getPlayerAt(prov);
            if (!oldProvince.equals(value)) {
                oldProvince.militaryState.setRelation(value, Stance.NEUTRAL, false);
                oldProvince.militaryState.setBonus(value, 0);

                value.militaryState.setRelation(oldProvince, Stance.NEUTRAL, false);
                value.militaryState.setBonus(oldProvince, 0);
            }
        }
        // Marked dead only after the loops above have read its relations.
        oldProvince.setAlive(false);

        // switch the resources to the new faction
        int index = 0;
        // The index advances only when nothing was removed, so after a removal the same slot is
        // read again.
        while (index < world.getPieceListTotal()) {
            Snapshot snapshot = world.getPieceSnapshot(index);

            if (snapshot.hasOwnership && oldProvince.equals(snapshot.ownership.getOwner())) {
                // Owned pieces that can move are removed; the rest stay and change owner only when
                // their detection is not empty.
                if (snapshot.hasMovement) {
                    // removing moves the next snapshot to this index
                    world.removePiece(snapshot);
                    continue;
                } else {
                    if (!snapshot.detection.isEmpty()) {
                        snapshot.ownership.setOwner(newProvince);
                    }

                    if (snapshot.hasCivilization) {
                        snapshot.ownership.setTurnCount(0);
                        snapshot.province.resetCooldowns();
                    }
                }
            }
            index++;
        }

        // switch the tiles to the new faction
        MapState m = world.getTiles();
        // Every tile of the old province changes owner, to newProvince even when it is null, and
        // any civilization piece on it has its turn count and cooldowns reset.
        for (int i = 0; i < m.getItemCount(); i++) {
            Province tile = m.getItem(i);
            if (oldProvince.equals(tile.getOwner())) {
                tile.setOwner(newProvince);
                if (tile.hasCivPiece()) {
                    tile.getCivPiece().ownership.setTurnCount(0);
                    tile.getCivPiece().province.resetCooldowns();
                }
            }
        }

        // remove successor as otherwise this takeover will get scheduled again
        oldProvince.setSuccessor(null);

        // record the takeover
        world.getHistory().addEvent(world.getClock().getTurn(), oldProvince);
    }

}
