package com.brineno.app.search;

import com.brineno.app.world.World;
import com.brineno.app.map.Province;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.math.MathUtil;

/**
 * Bridges the untyped Scorer calls onto typed Snapshot methods, and reads all tiles from the world
 * returned by game().
 */
public abstract class GameScorer implements Scorer {

    // =========================================================
    
    /**
     * Returns the game object.
     * @return the game
     */
    protected abstract World game();

    /**
     * Evaluates a specific tile.
     * @param tile the tile
     * @return the evaluation
     */
    @Override
    public int evaluate(Province tile) {
        // The score is simply the tile's position in the tile list.
        return game().getTiles().indexOf(tile);
    }

    /**
     * Evaluates a specific move between two tiles.
     * @param sourceId the source tile id
     * @param targetId the neighbor index at the source tile
     * @return the evaluation
     */
    @Override
    public int evaluateMove(int sourceId, int targetId) {
    	// targetId is a neighbor index at the source tile, not a tile id.
    	Province source = game().getTiles().getItem(sourceId);
    	Province target = source.getNeighbor(targetId);
        // The move is scored only by where it ends, so every move into the same tile scores alike.
        return evaluate(target);
    }

    /**
     * Evaluates a specific tile site.
     * @param tileId the id
     * @return the evaluation
     */
    @Override
    public int evaluateSite(int tileId) {
    	// A site scores by how many borders the tile has.
    	Province tile = game().getTiles().getItem(tileId);
    	return tile.getBorderCount();
    }

    /**
     * Evaluates the bonus of a specific tile.
     * @param tileId the id
     * @return the evaluation
     */
    @Override
    public final int evaluateBonus(int tileId) {
    	// Final, so every subclass reports the tile's own index as its bonus.
    	Province tile = game().getTiles().getItem(tileId);
    	return tile.getIndex();
    }

    // =========================================================

    /**
     * Returns the current cost for building at the given tile.
     * @param snapshot the snapshot
     * @param tileId the site to build
     * @return the cost
     */
    public final int cost(Snapshot snapshot, int tileId) {
        // The Snapshot's reachability decides the cost for the world and the resolved province.
        World map = game();
        Province territory = map.getTiles().getItem(tileId);
        return snapshot.reachability.getTileCost(map, territory);
    }

    /**
     * Throws ClassCastException unless the context is a Snapshot.
     */
    @Override
    public int cost(Object context, int tileId) {
        return cost((Snapshot) context, tileId);
    }
    
    /**
     * Returns the maximum income, based on the size of the map.
     * @return the income
     */
    @Override
    public final int income(int playerPower, int resources) {
    	// Both arguments are ignored; the result is ten times the map size, so a 50-tile map
    	// yields 500.
    	int wealth = game().getTiles().getItemCount() * 10;
        return wealth;    
    }

    /**
     * Returns true if the given tile can be used for the snapshot's data and player.
     * @param snapshot the snapshot
     * @param tileId the tile id
     * @return true if use is possible
     */
    public boolean canUse(Snapshot snapshot, int tileId) {
    	// The player is passed only when the snapshot has resources; otherwise it is null.
    	return canUseAt(snapshot.getData(), snapshot.hasOwnership ? snapshot.ownership.getPlayer() : null, tileId);
    }

    /**
     * Throws ClassCastException unless the context is a Snapshot.
     */
    @Override
    public boolean canUse(Object context, int tileId) {
        return canUse((Snapshot) context, tileId);
    }
    
    /**
     * Returns true if something may be built at the given tile.
     * @param snapshot the snapshot
     * @param tileId the tile id
     * @return true if build is possible
     */
    public final boolean canBuild(Snapshot snapshot, int tileId) {
        World map = game();
        // Building is checked through the snapshot's map against the resolved province.
        return snapshot.map.canPlaceOn(map, map.getTiles().getItem(tileId));
    }

    /**
     * Throws ClassCastException unless the context is a Snapshot.
     */
    @Override
    public boolean canBuild(Object context, int tileId) {
        return canBuild((Snapshot) context, tileId);
    }

    /**
     * Returns true if the given tile can be used for the given data.
     * @param data the snapshot data
     * @param player the player
     * @param tileId the tile id
     * @return true if use is possible
     */
    public final boolean canUseAt(SnapshotData data, Player player, int tileId) {
        World map = game();
        // Use is decided by the data's position for the resolved province.
        return data.position.isAllowedOn(map, map.getTiles().getItem(tileId));
    }
	
}
