/*
 * Advances the world by one turn when the message is notified, using values captured in create. Id
 * counters, per-player keys and the random generator are read from the world at creation and
 * written back during onNotify. onNotify then runs in a fixed order: it grows towns, updates each
 * player's research, mailbox, rules, pairwise relations, gold and deadline, and drops unplaced
 * pieces. It next updates each piece's movement, troops, strength and timers, refreshes the world,
 * restores the random generator and clock, advances the date and records history. onApply does
 * nothing.
 */
package com.brineno.app.action;

import com.brineno.app.analysis.UnitStats;
import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.component.CivilizationComponent;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Mailbox;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.RequestStatus;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.Inquiry;
import com.brineno.app.diplomacy.ResearchRules;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.diplomacy.Topic;
import com.brineno.app.diplomacy.TopicMessage;
import com.brineno.app.map.MapSettings;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.messages.Message;
import com.brineno.app.objective.HistorySnapshot;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ranking.ledger.entry.Batch;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.collection.ObjectList;

/**
 * Turn continuation event.
 *
 */
public final class EventStateContinue extends Message {

    public final static AbstractSerializer serializer = new SetupCodec();

    /**
     * Installed as the world clock near the end of onNotify and stamped as the last move of each
     * player listed in agentIds.
     */
    GameClock owner;
    /**
     * Keys of the players passed to create; each of these players gets owner as its last move once
     * the turn is processed.
     */
    ByteValue[] agentIds;
    /**
     * Taken from the world at creation and put back only after every piece has been processed.
     */
    SeededRandom random;
    ByteValue cellA;
    ByteValue cellB;
    ByteValue cellC;
    ByteValue cellD;
    /**
     * Indexed by player position at creation: troopIds holds each player's stats key and offerIds
     * its ledger key. onNotify reads them by the same index, so the player list must keep its
     * order and must not grow in between.
     */
    ByteValue[] troopIds;
    ByteValue[] offerIds;
    Batch stats;

    EventStateContinue() { }

    /**
     * Each element of agents is cast to Player, so any other entry throws ClassCastException.
     */
    public static EventStateContinue create(World world, GameClock owner, ObjectList agents) {

        EventStateContinue event = new EventStateContinue();

        event.owner = owner;
        event.agentIds = new ByteValue[agents.size()];
        for (int i = 0; i < agents.size(); i++) {
            Player agent = (Player) agents.get(i);
            event.agentIds[i] = agent.getKey();
        }

        event.random = world.getRandom();

        event.cellA = world.getNextPieceId();
        event.cellB = world.getNextArmyId();
        event.cellC = world.getNextTileId();
        event.cellD = world.getNextProvinceId();

        event.troopIds = new ByteValue[world.count()];
        event.offerIds = new ByteValue[world.count()];

        for (int i = 0; i < world.count(); i++) {
            Player player = world.getPlayerAt(i);

            event.troopIds[i] = player.getStats().getKey();
            event.offerIds[i] = player.getEconomy().getLedgerKey();
        }

        event.stats = Batch.create();

        return event;
    }

    @Override
    protected int getTypeId() {
        return 101;
    }

    public GameClock getOwner() {
        return owner;
    }

    @Override
    protected void onApply(World world) {
    }

    @Override
    protected void onNotify(World world) {
        MapState tiles = world.getTiles();
        MapSettings settings = tiles.getSettings();

        // Writes back the four counters captured at create, undoing any change made to them
        // between creation and notification.
        world.setLastDiplomacyIndex(cellA);
        world.setNextArmyId(cellB);
        world.setNextTileId(cellC);
        world.setNextProvinceId(cellD);

        for (int i = 0; i < world.count(); i++) {
            Player player = world.getPlayerAt(i);
            player.getStats().setKey(troopIds[i]);
            player.getEconomy().addToLedger(offerIds[i]);
        }

        for (int ii = 0; ii < world.getPieceListTotal(); ii++) {
            Snapshot tile = world.getPieceSnapshot(ii);
            if (tile.hasCivilization) {
            	// If population plus gain would pass the limit for the current level, a town below
            	// its largeness maximum rises one level and keeps the full sum; otherwise it is
            	// clamped. Example: population 90, gain 15, limit 100 gives 105, which is over
            	// 100, so a town that can rise moves up with 105, and one at its maximum is set to
            	// 100.
            	int start = tile.province.getPopulation();
            	int inc = tile.civilization.residentGain(world, start);
            	int max = CivilizationComponent.residentLimit(tile.province.getCompCiv());
                if (start + inc <= max) {
                	start += inc;
                	tile.province.setPopulation(world, start);
                } else {
                    EnhanceLevel level = tile.province.getCompCiv();
                    if (level.ordinal() < tile.civilization.getLargenessMax().ordinal()) {
                    	level = level.getNext();
                    	tile.province.setCompCiv(level);
                    	tile.province.setPopulation(world, start + inc);
                    } else {
                    	tile.province.setPopulation(world, max);
                    }
                }
                // With the happiness rule on, loyalty drifts by the town's per-turn happiness
                // modifier; with it off every town stays at the neutral 100.
                if (world.getSettings().isHappinessEnabled()) {
                	tile.province.setLoyalty(tile.province.getLoyalty() + tile.province.getUpkeep(world));
                } else {
                	tile.province.setLoyalty(100);
                }
            }
        }
        for (int i = 0; i < world.count(); i++) {
            Player player = world.getPlayerAt(i);

            // Without fixed rates both remembered rates return to 100 here. The piece loop below
            // runs after this loop, so troop and strength growth then use the neutral rate.
            if (!world.getSettings().isFixedRates()) {
                player.setOldTaxRate(PercentLevel.VAL_100);
                player.setOldScienceRate(PercentLevel.VAL_100);
            }

            BuildingType building = player.getResearch();
            if (building != null) {
                // Research completes once the unit count reaches the building's expense on the
                // current terrain; the building is added, the slot cleared and the count reset to
                // 0.
                if (player.getUnitCount() >= building.getExpense(world.getTerrain())) {
                    player.addResearch(building);
                    player.setResearch(null);
                    player.setUnitCount(0);
                }
            }

            Mailbox offers = player.getEconomy();

            // j advances only when the entry stays, because removeEntry shifts later entries down.
            // In the first branch an entry is dropped if it is an open demand to a protected
            // target, an open offer from a protected owner, or more than ten turns old. Example:
            // at turn 20 an entry from turn 9 is removed (9 < 10), while one from turn 10 stays.
            for (int j = 0; j < offers.size(); ) {
                Structure offer = offers.getEntry(j);
                if (offer.getOwner().isAlive() && offer.getTarget().isAlive()
                        || offer.getTurn() < world.getClock().getTurn()
                        || !(offer instanceof TopicMessage)
                        || ((TopicMessage)offer).getStatus() != RequestStatus.REQUEST) {
                    if (offer instanceof TopicMessage
                            && ((TopicMessage)offer).getStatus() == RequestStatus.REQUEST
                            && ((TopicMessage)offer).getTopic() == ActionKind.SUBMIT_DEMAND
                    		&& offer.getTarget().militaryState.hasProtector()) {
                        offers.removeEntry(offer);
                    } else if (offer instanceof TopicMessage
                            && ((TopicMessage)offer).getStatus() == RequestStatus.REQUEST
                            && ((TopicMessage)offer).getTopic() == ActionKind.SUBMIT_OFFER
                            && offer.getOwner().militaryState.hasProtector()) {
                        offers.removeEntry(offer);
                    } else if (offer.getTurn() < world.getClock().getTurn() - 10) {
                        offers.removeEntry(offer);
                    }
                    else {
                        j++;
                    }
                } else {
                    // open, unexpired request where a side is no longer alive
                    offers.removeEntry(offer);
                }
            }

            ResearchRules rules = player.getStats();

            // Inquiries with a null status are applied with false before expiry is checked, so one
            // is resolved even on the turn it is removed; j advances only past kept rules.
            for (int j = 0; j < rules.size(); ) {
                Topic rule = rules.get(j);
                if (rule instanceof Inquiry) {
                    Inquiry inquiry = (Inquiry)rule;
                    if (inquiry.getStatus() == null) {
                        inquiry.apply(world, player, false);
                    }
                }
                if (rule.getTime() < world.getClock().getTurn()) {
                    rules.remove(rule);
                }
                else {
                    j++;
                }
            }

						// Each unordered pair of living players is visited once, since j starts
						// after i, and both sides get the same counter: by's bonus plus one. Under
						// a cease-fire a negative result keeps counting, and 0 or more makes both
						// sides neutral. Example: a bonus of -3 gives -2 and the cease-fire holds;
						// a bonus of -1 gives 0 and both sides turn neutral.
						Player by = player;
						if (by.isAlive()) {
            	for (int j = i+1; j < world.count(); j++) {
                Player to = world.getPlayerAt(j);
                if (to.isAlive()) {
                	Stance stance = by.militaryState.getRelation(to);
                	int time = by.militaryState.getBonus(to) + 1;
                	if (stance == Stance.CEASE_FIRE) {
                		if (time < 0) {
	                		by.militaryState.setBonus(to, time);
	                		to.militaryState.setBonus(by, time);
                		} else {
	                		by.militaryState.setRelation(to, Stance.NEUTRAL, false);
	                		by.militaryState.setBonus(to, time);
	                		to.militaryState.setRelation(by, Stance.NEUTRAL, false);
	                		to.militaryState.setBonus(by, time);
                		}
                	} else {
                		by.militaryState.setBonus(to, time);
                		to.militaryState.setBonus(by, time);
                	}
            		}
            	}
						}

                // Integer division: a total weight of 2500 adds 2.
                player.addBonus(world, UnitStats.totalWeight(world, player) / 1000);

                // Old gold is scaled by the bonus percent, and an income term is added: incomeBase
                // plus incomeScale times the cached income passed through longPow with growthBase2
                // and longRoot with growthRoot, cast to int. Example: gold 200 at 50 percent keeps
                // 100 before that term.
                player.setGold(player.getGold()*settings.getBonusPercent()/100
                		+ (int)(settings.getIncomeBase()
                    + settings.getIncomeScale() * MathUtil.longRoot(MathUtil.longPow(
                    	player.getCachedIncome(world),
                    	settings.getGrowthBase2()),
                    	settings.getGrowthRoot()))
                    	);

                // A positive income pushes the deadline to Long.MAX_VALUE; otherwise the current
                // turn is stored only if no deadline exists, so the first turn without income is
                // kept.
                if (player.getCachedIncome(world) > 0) {
                    player.setDeadline(Long.MAX_VALUE);
                }
                else if (!player.hasDeadline()) {
                    player.setDeadline(world.getClock().getTurn());
                }
        }

        // ii advances only past placed pieces, because removePiece shifts the list.
        for (int ii = 0; ii < world.getPieceListTotal(); ) {
            Snapshot tile = world.getPieceSnapshot(ii);
            if (tile.map.isPlaced()) {
                ii++;
            }
            else {
                Log.error("EventStateContinue: coding error/no position for " + tile + " (removed!).");
                world.removePiece(tile);
            }
        }

        for (int ii = 0; ii < world.getPieceListTotal(); ii++) {
            Snapshot tile = world.getPieceSnapshot(ii);

            Player player = null;
            if (tile.hasOwnership) {
                player = tile.ownership.getPlayer();
            }

            // A piece with moves left resets its turn counter when hosted. When unhosted, the
            // counter counts up unless the piece has an output target that is a territory of its
            // own location. Selection is cleared for every moving piece.
            if (tile.hasMovement) {
                if (tile.reachability.hasMoves()) {
                    if (tile.map.isHosted()) {
                        tile.reachability.setTurns(0);
                    } else if (!(tile.hasOutput && tile.output.getTarget() != null)
                        || !tile.map.getLocation().hasTerritory(tile.output.getTarget())) {
                        tile.reachability.setTurns(tile.reachability.getTurns() + 1);
                    }
                }
                tile.reachability.setSelected(false);
            }

            if (tile.hasBattle) {
                Player overlord = tile.ownership.getPlayer();
                Province tile2 = tile.map.getLocation();
                // Later pieces with equal data, location and owner merge into this one: troops are
                // summed, a commando flag carries over and the other piece is removed; jj advances
                // only past kept pieces.
                for (int jj = ii+1; jj < world.getPieceListTotal(); ) {
                    Snapshot other = world.getPieceSnapshot(jj);
                    if (other.hasBattle && other.getData().equals(tile.getData())
                            && other.map.getLocation().equals(tile2)
                            && other.ownership.getPlayer() == overlord) {// joint city
                        tile.troops.setValue(tile.troops.getValue() + other.troops.getValue());
                        if (other.ownership.isCommando()) {
                        	tile.ownership.setCommando(true);
                        }

                        world.removePiece(other);
                    }
                    else {
                        jj++;
                    }
                }

                // Defaults to 100 for unowned pieces and is capped at 100 while the owner's cash
                // is negative.
                int taxRate = 100;
                if (player != null) {
                    taxRate = player.getOldTaxRate().getValue();
                }
                if (taxRate > 100 && player.getCash() < 0) {
                    taxRate = 100;
                }

                // The growth percent is growthBase plus growthStep per full 50 points of tax away
                // from 100, with integer division throughout. Example: 40 troops, base 5, step 2
                // and tax 150 give (150-100)/50 = 1, then 5+2 = 7, then 40*7/100 = 2, so troops
                // become 42. A tax of 120 counts as 0 steps.
                int customers = tile.troops.getValue();
                customers += ((customers*(settings.getGrowthBase()+((taxRate-100)/50)*settings.getGrowthStep())) / 100);
                // When the percent rounds to nothing, the tax direction alone moves troops by one.
                if (customers == tile.troops.getValue()) { // minimum
                	if (taxRate < 100) {
                		customers += -1;
                	} else if (taxRate > 100) {
                		customers += 1;
                	}
                }
                if (customers < 1) {
                    customers = 1;
                }
                tile.troops.setValue(customers);
                // Contested positions then lose decayRate percent, or at least one troop when that
                // rounds to nothing, still floored at 1.
                if (tile.map.isContested(world)) {
                    customers = tile.troops.getValue();
                    customers += ((customers*settings.getDecayRate()) / 100);
                    if (customers == tile.troops.getValue()) { // minimum
                    	customers--;
                    }
                    if (customers < 1) {
                        customers = 1;
                    }
                    tile.troops.setValue(customers);
                }
            }

            if (tile.hasArmy) {
                int wall = tile.stance.getMoveBonus();

                // Growth applies only to pieces that can supply on the current terrain and are in
                // one of three places: hosted by a town that is neither stunned nor blockaded,
                // hosted by a non-town on land, or unhosted on land. It uses the same tax formula
                // as troops.
                if (tile.hasMovement
                        && tile.reachability.canSupply(world.getTerrain())
                        && (tile.map.isHosted() && tile.map.getHost().hasCivilization
                        && !tile.map.getHost().province.isStunned() && !tile.map.getHost().province.isBlockaded()
	                			|| tile.map.isHosted() && !tile.map.getHost().hasCivilization && !tile.map.getLocation().getTerrain().isWater()
	                			|| !tile.map.isHosted() && !tile.map.getLocation().getTerrain().isWater())
                		) {
                	int taxRate = 100;
                	if (player != null) {
                    taxRate = player.getOldTaxRate().getValue();
                	}
                	wall += settings.getGrowthBase() + ((taxRate-100)/50)*settings.getGrowthStep();
                }

                // The floor of 1 comes before the command effect, which is added only for unowned
                // or commando pieces.
                if (wall < 1) {
                    wall = 1;
                }
                if (!tile.hasOwnership
                        || tile.ownership.isCommando()) {
                	wall += tile.army.getCommandEffect();
                }
                tile.stance.setMoveBonus(wall);

                // Uses the owner's science rate only when the piece can supply toward the capital,
                // otherwise 100; a rate of 200 adds strengthBase plus two strengthStep.
                int needBase;
                if (tile.reachability.canSupply(world.getCapital())) {
                    needBase = 100;
                    if (player != null) {
                        needBase = player.getOldScienceRate().getValue();
                    }
                } else {
                    needBase = 100;
                }
                int taxRate = needBase;
                tile.stance.setStrength(tile.stance.getStrength() + (settings.getStrengthBase()+((taxRate-100)/50)*settings.getStrengthStep()));
            }

            // Each countdown drops by one per turn and stops at 0, because a value already at 0
            // fails the minus-one check.
            if (tile.hasCivilization
                    && (tile.province.getOccupationTurns()-1) >= 0) {
                tile.province.setOccupationTurns(tile.province.getOccupationTurns()-1);
            }

            if (tile.hasOutput
                    && (tile.building.getTimer()-1) >= 0) {
                tile.building.setTimer(tile.building.getTimer()-1);
            }

            if (tile.hasCivilization
                    && (tile.province.getStunTurns()-1) >= 0) {
                tile.province.setStunTurns(tile.province.getStunTurns()-1);
            }

            if (tile.hasCivilization
                    && (tile.province.getSiegeTurns()-1) >= 0) {
                tile.province.setSiegeTurns(tile.province.getSiegeTurns()-1);
            }

            if (tile.hasCivilization
                    && (tile.province.getBlockadeTurns()-1) >= 0) {
                tile.province.setBlockadeTurns(tile.province.getBlockadeTurns()-1);
            }
            if (tile.hasOwnership) {
                tile.ownership.setTurnCount(tile.ownership.getTurnCount() + 1);
            }
        }
        // Derived states are refreshed before the random generator and clock captured at create
        // are restored.
        world.refreshPieces();
        world.updateUnitStates();
        world.updatePieceStates();
        world.updateTileValues();
        world.setRandom(random);
        world.setClock(owner);

        // The date advances before history is recorded and before the month count below is read.
        tiles.getDate().advance();

        for (int i = 0; i < agentIds.length; i++) {
            world.getPlayerByKey(agentIds[i]).setLastMove(owner);
        }

        world.getHistory().takeSnapshot(world);

        // Two windows of history indices end at end-start-1 (lag 3) and end-5*start-1 (lag 12),
        // each 3*lag+1 indices long. Indices with remainder 1 are skipped, and a snapshot is
        // re-added only when its stored time equals the index. Example: with end 30 and start 10
        // the first window runs from 10 to 19 and skips 10, 13, 16 and 19.
        long start = tiles.getDate().getMonthCount();
        long end = world.getClock().getTurn();

        if (end > start) {
            int lag = 3;

            for (long j = end - start - 1 - (3*lag); j <= end - start - 1; j++) {
                if (j % lag != 1) {
                    HistorySnapshot record = world.getHistory().getSnapshotAt(j);
                    if (j == record.getTime()) {
                        world.getHistory().addSnapshot(record);
                    }
                }
            }

            lag = 12;
            for (long j = end - (5*start) - 1 - (3*lag); j <= end - (5*start) - 1; j++) {
                if (j % lag != 1) {
                	HistorySnapshot record = world.getHistory().getSnapshotAt(j);
                    if (j == record.getTime()) {
                        world.getHistory().addSnapshot(record);
                    }
                }
            }
        }
    }
}
