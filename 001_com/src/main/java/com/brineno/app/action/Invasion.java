package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.analysis.UnitStats;
import com.brineno.app.messages.Message;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class Invasion extends Message {

    public static final AbstractSerializer serializer29 = new InvasionSerializer();
	
	/**
	 * Returns null when the invasion cannot happen: an active owner piece is present, the invader
	 * has been owned for at most one turn, or the owner's cities outweigh it.
	 */
	public static Invasion create(World world, Snapshot invader) {
		// no invasion while an active piece of the province owner is present
		Province province = invader.map.getLocation();
		Player owner = province.getOwner();
		for (int i = 0; i < province.getPieceCount(); i++) {
			Snapshot enemy = province.getPiece(i);
			if (enemy.hasOwnership && enemy.ownership.isOwnedBy(owner) && enemy.ownership.isCommando()) {
				return null;
			}
		}
		// A resource-holding invader owned for at most one turn never invades.
		if (invader.hasOwnership && invader.ownership.getTurnCount() <= 1) {
			return null;
		}
		int occupiedCities = 0;
		for (int i = 0; i < province.getPieceCount(); i++) {
			Snapshot enemy = province.getPiece(i);
			if (enemy.hasOwnership && enemy.ownership.isOwnedBy(owner) && enemy.hasBattle) {
				occupiedCities += enemy.troops.getValue();
			}
		}
		// Each occupied city counts as 2500 strength; for example 3 cities block an invader whose
		// capacity is 7500 or less.
		if (occupiedCities * 2500 >= invader.province.getPopulation()) {
			// prevent if invader does not have enough strength
			return null;
		}

		Player leader = null; 
		SnapshotData town = null;
		ByteValue townId = null;
		int speed = 0;
		// Outside automatic mode this branch always runs; in automatic mode it runs when the roll
		// of 0..99 reaches the invasion chance, otherwise a rival is picked instead.
		if (!world.getSettings().isAutomatic() ||
				(world.getRandom().nextInt(100) >= world.getTiles().getSettings().getInvasionChance()) ) {
			// ensure that there is no other piece of the same player
			boolean duplicate = false;
			for (int i = 0; i < province.getPieceCount(); i++) {
				Snapshot next = province.getPiece(i);
				if (next.hasOwnership && invader.ownership.getOwner().equals(next.ownership.getOwner())) {
					duplicate = true;
					break;
				}
			}
			// A second piece of the same owner in the province means no defender town, so town and
			// townId stay null and turns stays 0.
			if (!duplicate) {
				// select the defending town for the invader's owner
				town = UnitStats.findSnapshotData(world, invader.ownership.getOwner());
				townId = world.getNextTileId();
				
				// size of the newly generated defenders
				int lastEnemyTotalStrength = invader.province.calcFoodYield(world, (Player) null);
				int townStrength = town.generator.getCostFor(world.getTerrain(), 1000);
				if (townStrength != 0) {
					// Defenders scale with five times the enemy strength relative to the town,
					// times 1000; for example 200 enemy and 500 town give 1000*1000/500 = 2000.
					speed = 1000 * (5 * lastEnemyTotalStrength) / townStrength; 
				} else {
					speed = 1;
				}
				// Turns is kept at least 1 so the town always receives some cities when one is
				// added.
				if (speed <= 0) {
					speed = 1;
				}
			}
		} else {
			// pick a rival based on current ranking
			int rank = Integer.MIN_VALUE;
			for (int i = 0; i < world.count(); i++) {
				Player next = world.getPlayerAt(i);
				if (next.isAlive() && !next.equals(invader.ownership.getOwner())) {
					Stance current = invader.ownership.getOwner().militaryState.getRelation(next);
					if ((current == Stance.ALLIANCE) || (current == Stance.PROTECTOR) || (current == Stance.PROTECTORATE)) {
						// no invasions to friendly or controlled territory
						continue;
					}
					// pick the player with the highest rank value, ties are broken randomly
					if ((next.getCachedRank(world) > rank) || (next.getCachedRank(world) == rank && (world.getRandom().nextInt(2) == 0)) ) {
						leader = next;
						rank = next.getCachedRank(world);
					}
				}
			}
		}
		
		// build the message
		Invasion invasion = new Invasion();
		invasion.armyId = invader.getKey();
		invasion.rivalId = leader != null ? leader.getKey() : null;
		invasion.townId = town != null ? town.getKey() : null;
		invasion.spoilsId = townId;
		invasion.turns = speed;
		return invasion;
	}
	
	@Override
	protected int getTypeId() {
		return 916;
	}
	
	public Snapshot getArmy(World world) {
		return world.getPieceListByKey(armyId);
	}
	
    public Player getRival(World world) {
        return rivalId != null ? world.getPlayerByKey(rivalId) : null;
    }

	
	ByteValue armyId;
    /**
     * Null when the defender-town branch was taken or no eligible rival exists.
     */
    ByteValue rivalId;  // can be null
    ByteValue townId;  // can be null -> no defender town is added
    ByteValue spoilsId;  // id for the added defender town
    int turns;   // amount added to the defender town's cities
	
    Invasion() {
    }
    
    @Override
    protected void onApply(World world) {
    }
    	
    @Override
    protected void onNotify(World world) {
		// The owner is read before any pieces are transferred, because the invader itself may
		// change owner below.
		Snapshot invader = getArmy(world);
		Player conquer = invader.ownership.getOwner();
		Player origin = getRival(world);
		
		Province province = invader.map.getLocation();
		for (int i = 0; i < province.getPieceCount(); i++) {
			Snapshot piece = province.getPiece(i);
			if (piece.hasOwnership && conquer.equals(piece.ownership.getOwner())) {
				// transfer the pieces of the same owner
				piece.ownership.setOwner(origin);
			}
		}
		
		// An invader with ownership changes owner itself; otherwise, when it carries a province, the
		// province changes owner instead.
		if (!invader.detection.isEmpty()) {
			// transfer the invader itself
			invader.ownership.setOwner(origin);
		} else if (invader.hasCivilization) {
			// otherwise transfer the province
			invader.map.getLocation().setOwner(origin);
		}
			
		// The town is created under spoilsId, copying the data stored under townId, and is placed
		// in the invader's province.
		if (townId != null) {
			// add defender town
    		Snapshot town = world.addSnapshot(spoilsId, world.getPieceByKey(townId), province);
			town.troops.setValue(turns);
			town.ownership.setOwner(origin);
		}
		
		if (invader.hasCivilization) {
			// flag as done
			invader.province.setOccupationTurns(2);
			if (world.getSettings().isFast()) {
				// add bonus time
				invader.province.setStunTurns(invader.province.getStunTurns() + world.getTiles().getSettings().getBonusTurns());
			}
		}
	}
	
}
