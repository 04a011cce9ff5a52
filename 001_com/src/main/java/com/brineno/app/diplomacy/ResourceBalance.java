package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.math.MathUtil;

/**
 * The resource balance modifier
 */
public final class ResourceBalance extends CombatModifier {

	private int production;
	private int demand;
	private int paid;
	private int bonus;
	private int shortfall;
	private int tax;
	
	/**
	 * The record passed up is the world's capital at creation time; apply() reads the capital
	 * again on each call.
	 */
	private ResourceBalance(Record player) {
		super(player);
	}
	
	public static ResourceBalance create(World world, Player player) {
		// create
		ResourceBalance balance = new ResourceBalance(world.getCapital());
		
		// calculate
		balance.apply(world, player);
		
		return balance;
	}
	
	@Override
	public void apply(World world, Player player) {
		Record capital = world.getCapital();
		if (player != null && capital != null) {		
			production = sumProduction(world, player);
			demand = sumUpkeep(world, player);
			bonus = sumBonus(world, player);
			
			// Tax is a percentage of the held amount, e.g. end 10 and 250 held gives 25, truncated
			// toward zero.
			tax = world.getCapital().getEnd() * player.getUnitBonus(capital) / 100;
			
			// if we are below 0, deduct demand first
			if (production + player.getUnitBonus(capital) - demand - bonus - tax < 0) { 
				// On a deficit the bonus is dropped and demand is paid from what remains after
				// tax; a negative remainder is stored as paid unchanged.
				int remaining = production + player.getUnitBonus(capital) - tax;
				if (demand > remaining) {
					paid = remaining;
					shortfall = 0;
				} else {
					paid = demand;
					// Any surplus left after demand is booked as shortfall, so calculateNegative()
					// then equals production plus the held amount minus tax, plus tax.
					shortfall = remaining - demand;
				}
			} else {
				paid = demand;
				// Without a deficit the full bonus is booked as shortfall.
				shortfall = bonus;
			}
		} else {
			// A null player or missing capital zeroes every field, so both calculate methods
			// return 0.
			production = 0;
			demand = 0;
			paid = 0;
			bonus = 0;
			shortfall = 0;
			tax = 0;
		}
	}
	
	public static int sumProduction(World world, Player player) {
		int sum = 0;
		
		// check provinces
		Record capital = world.getCapital();
		if (capital != null) {
			for (int q=0; q<world.getPieceListTotal(); q++) {
				Snapshot snapshot = world.getPieceSnapshot(q);
				// A province counts if its ownership owner or its map province owner is this
				// player, so one snapshot is counted at most once even when both match.
				if ((snapshot.hasOwnership && player.equals(snapshot.ownership.getOwner())) ||
					(snapshot.map.isPlaced() && player.equals(snapshot.map.getLocation().getOwner()))) {			
					// Building bonus takes precedence over province when the snapshot's output record
					// is the capital.
					if (snapshot.hasOutput && capital.equals(snapshot.output.getRecord())) {
						sum += snapshot.building.getBonus(world);		
					} else if (snapshot.hasCivilization) {
						sum += snapshot.province.countBuildings(world, capital);
					}
				}
			}
		}
		
		return sum;
	}
	
	public static int sumBonus(World world, Player player) {
		int sum = 0;
		
		// check provinces
		for (int q=0; q<world.getPieceListTotal(); q++) {
			Snapshot snapshot = world.getPieceSnapshot(q);
			sum += bonusFor(world, player, snapshot);
		}
		
		return sum;
	}
	
	public static int bonusFor(World world, Player player, Snapshot snapshot) {
		int sum = 0;
		
		if ((snapshot.hasOwnership && player.equals(snapshot.ownership.getOwner())) ||
			(snapshot.map.isPlaced() && player.equals(snapshot.map.getLocation().getOwner()))) {	
			if (snapshot.hasCivilization) {
				int weatherValue = snapshot.province.getPopulation();
				int weatherMax = snapshot.civilization.getResidentCap();
				
				// The population, eased along the cosine table up to the settlement's resident cap
				// (which bounds it), times the food record's rate per 1,000,000. Integer division
				// happens left to right, so small products truncate to 0 before the luxury percent
				// is applied.
				sum = MathUtil.tableCos(weatherMax, weatherMax - weatherValue) * world.getCapital().getLevel() / 100 / 10000 * player.getLuxuryRate().getValue() / 100;
				// Every owned province with weather costs at least 1.
				if (sum == 0) sum = 1;
			}
		}
		
		return sum;
	}
	
	public static int sumUpkeep(World world, Player player) {
		int sum = 0;
		
		// check provinces
		Record capital = world.getCapital();
		if (capital != null) {
			for (int q=0; q<world.getPieceListTotal(); q++) {
				Snapshot snapshot = world.getPieceSnapshot(q);
				if ((snapshot.hasOwnership && player.equals(snapshot.ownership.getOwner()) ||
					(snapshot.map.isPlaced() && player.equals(snapshot.map.getLocation().getOwner())))) {
					if (snapshot.hasMovement) {
						// Upkeep is scaled by the percent and rounded up, e.g. 3 at 50 percent
						// gives 150, then 1 plus 1 for the remainder, so 2.
						int upkeep = snapshot.reachability.getSupply(capital) * player.getOldScienceRate().getValue();
						upkeep = upkeep / 100 + (upkeep % 100 > 0 ? 1 : 0);
						sum += upkeep;
					} 
				}
			}
		}
		
		return sum;
	}
	
	@Override
	public int calculatePositive() {
		return production;
	}

	@Override
	public int calculateNegative() {
		// Tax is always part of the negative side, even when demand is only partly paid.
		return paid + shortfall + tax;
	}

	public int getProduction() {
		return production;
	}

	public int getDemand() {
		return demand;
	}

	public int getPaid() {
		return paid;
	}
	
	public int getBonus() {
		return bonus;
	}
	
	public int getShortfall() {
		return shortfall;
	}
	
	public int getTax() {
		return tax;
	}
	
}
