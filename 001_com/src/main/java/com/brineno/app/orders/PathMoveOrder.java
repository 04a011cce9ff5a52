/*
 * Records a move of one unit along a sequence of provinces, keeping only ByteValue keys so the
 * order can be replayed against a World. create rejects a null or one-element path. It stores the
 * source province, the player's key and the key of the unit that MoveEvent finds on the source
 * tile for that player. It also stores each path key, a fresh diplomacy id, a step count and a
 * forced flag. When the order runs, the keys become objects again. The static phase calls
 * MoveEvent.applyMovement, the active phase calls applyPathMoves, and createResult reports from
 * the stored source, player and path.
 */
package com.brineno.app.orders;

import com.brineno.app.action.MoveEvent;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class PathMoveOrder extends Order {

	public static final AbstractSerializer CODEC = new PathMoveOrderCodec();
	
	ByteValue source;
	/**
	 * Holds the Player's key, not a province; createResult resolves it with getPlayerByKey.
	 */
	ByteValue destination;
	/**
	 * Key of the unit that was on the source tile when the order was created; resolveTarget falls
	 * back to it.
	 */
	ByteValue secondaryTarget;
	ByteValue[] path;
	/**
	 * Id from getNextDiplomacyId; resolveTarget tries it first, and it is also passed unresolved
	 * to applyMovement and createMovement.
	 */
	ByteValue primaryTarget;
	int steps;
	boolean forced;
	
	PathMoveOrder(long orderOrd) {
		super(orderOrd);
	}

	public static PathMoveOrder create(World world, Province source, Player player, Province[] path, int steps, boolean forced) {
		// A null or one-element path throws a RuntimeBootException before anything else is read
		// from the world.
		if (path==null || path.length==1) throw new RuntimeBootException("Path cannot be null or size 1: "+path);
		PathMoveOrder order = new PathMoveOrder(world.getClock().getTurn());
		order.source = source.getKey();
		order.destination = player.getKey();
		order.secondaryTarget = resolveUnit(source, player).getKey();
		order.path = new ByteValue[path.length];
		// Keys are copied index by index, so path[i] always matches the i-th province given.
		for (int i=0; i<path.length; i++) order.path[i] = path[i].getKey();
		order.primaryTarget = world.getNextDiplomacyId(player);
		order.steps = steps;
		order.forced = forced;
		return order;
	}
	
	public static Snapshot resolveUnit(Province province, Player player) {
		return MoveEvent.findUnitOnTile(province, player);
	}
	
	@Override
	protected int getType() {
		return 418;
	}
	
	public Snapshot resolveTarget(World world) {
	    // Prefers the piece list under primaryTarget. Only when that lookup returns null is the
	    // secondaryTarget key tried.
	    Snapshot army = world.getPieceListByKey(this.primaryTarget);
	    if (army != null) return army;
	    else {
		    return world.getPieceListByKey(this.secondaryTarget);
	    }
	}
	
	public Province[] resolvePath(World world) {
		Province[] ps = new Province[this.path.length];
		// Keeps the same length and order as the stored keys, so index i of the result is the
		// province for path[i].
		for (int i=0; i<this.path.length; i++) ps[i] = world.getTiles().findItem(this.path[i]);
		return ps;
	}
	
	public int getSteps() {
		return this.steps;
	}
	
	public boolean isForced() {
		return this.forced;
	}
	
	@Override
	protected void doStatic(World world) {
		MoveEvent.applyMovement(world, this.resolveTarget(world), this.resolvePath(world), this.primaryTarget, this.getSteps(), this.isForced());
	}
		
	@Override
	protected void doActive(World world) {
		MoveEvent.applyPathMoves(world, this.resolveTarget(world), this.resolvePath(world), false);
	}
	
	/**
	 * Accepts only the active phase.
	 */
	@Override
	public boolean isOrderable(World world, OrderType type) {
		return type==OrderType.ORDER_ACTIVE;
	}
	
	@Override
	public boolean isFinished(World world) {
		// Always true, so the order counts as finished.
		return true;
	}
	
	@Override
	protected Message createResult(final Player owner, World world, Searcher searcher) {
		return MoveEvent.createMovement(owner, world, searcher, world.getTiles().findItem(this.source), world.getPlayerByKey(this.destination), this.resolvePath(world), this.primaryTarget, this.getSteps(), this.isForced());
	}
	
}
