package com.brineno.app.game.world.map.stats;

import com.brineno.app.world.World;
import com.brineno.app.map.MapState;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Static helpers that scan a world's provinces or tiles and return counts, sums or averages.
 */
public final class UnitStats {
	
	/** Counts land provinces only */
	public static int countLand(MapState map) {
		int count = 0;
		// Walks every map item in index order and counts those whose isLand() is true.
		for (int a = 0; a < map.getItemCount(); a++) {
			if (map.getItem(a).isLand()) {
				count++;
			}
		}
		return count;
	}
	
	/**
	 * Adds the population of every snapshot with a province. Snapshots without one contribute
	 * nothing, so with none at all the result is 0.
	 */
	public static int sumProvincePopulation(World world) {
		// sum
		int sum = 0;
		for (int a = 0; a < world.getPieceListTotal(); a++) {
			Snapshot snapshot = world.getPieceSnapshot(a); 
			if (snapshot.hasCivilization) {
				sum += snapshot.province.getPopulation();
			}
		}
		return sum;
	}
	
	/**
	 * Averages the loyalty over snapshots with a province using integer division, so 250 over 3 gives 83.
	 */
	public static int averageProvinceLoyalty(World world) {
		// sum & count
		int sum = 0;
		int count = 0;
		for (int a = 0; a < world.getPieceListTotal(); a++) {
			Snapshot snapshot = world.getPieceSnapshot(a); 
			if (snapshot.hasCivilization) {
				sum += snapshot.province.getLoyalty();
				count++;
			}
		}
		
		// nothing counted: full value
		if (count == 0) {
			// With no snapshot with a province there is nothing to average, so the full value is returned
			// instead of dividing by zero.
			return 100; 
		} else {
			return sum / count;
		}
	}

	public static int averageTileValue(World world) {
		// sum & count
		int sum = 0;
		int count = 0;
		
		MapState tiles = world.getTiles();
		for (int a = 0; a < tiles.getItemCount(); a++) {
			sum += tiles.getItem(a).getTileSet().getOffset();
			count++;
		}
		
		// An empty tile list yields the unchanged sum of 0 and avoids a division by zero.
		if (count > 0) {
			return sum / count; 
		} else {
			return sum;
		}
	}
	
	/**
	 * Only tiles whose terrain is flagged take part, and their secondary value is averaged.
	 */
	public static int averageFlaggedTileValue(World world) {
		// sum & count
		int sum = 0;
		int count = 0;
		
		MapState tiles = world.getTiles();
		for (int a = 0; a < tiles.getItemCount(); a++) {
			if (tiles.getItem(a).getTerrain().isFertile()) {  
				sum += tiles.getItem(a).getTileSet().getStrength();
				count++;
			}
		}
		
		if (count > 0) {
			return sum / count; 
		} else {
			return sum;
		}
	}
	
	/**
	 * Returns the index-th snapshot that has a province, counting only those. Index 1 skips the first
	 * snapshot with a province and returns the second.
	 */
	public static Snapshot getSnapshotWithProvince(World world, int index) {
		for (int a = 0; a < world.getPieceListTotal(); a++) {
			Snapshot snapshot = world.getPieceSnapshot(a); 
			if (snapshot.hasCivilization) {
				// found?
				if (index == 0) {
					return snapshot;
				}
				index--;
			}
		}
		// Reached when index is at least countWithProvince(world), or when index is negative.
		throw new RuntimeBootException("Illegal index.");
	}
	
	public static int countWithProvince(World world) {
		int count = 0;
		for (int a = 0; a < world.getPieceListTotal(); a++) {
			if (world.getPieceSnapshot(a).hasCivilization) {
				count++;
			}
		}
		return count;
	}
	
	/**
	 * Counts snapshots with movement whose ownership has an entry. The ownership is only read
	 * once hasMovement is true.
	 */
	public static int countOwnedWithMovement(World world) {
		int count = 0;
		for (int i = 0; i < world.getPieceListTotal(); i++) {
			Snapshot snapshot = world.getPieceSnapshot(i);
			if (snapshot.hasMovement) {
				if (snapshot.ownership.getOwner() != null) {
					count++;
				}
			}
		}
		return count;
	}
	
}
