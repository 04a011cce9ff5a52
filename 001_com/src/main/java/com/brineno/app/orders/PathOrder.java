/*
 * Holds a source piece-list key and a sequence of province keys, and passes the resolved objects
 * to ConvoyOrder. It is marked @Deprecated and has no factory method; in the code shown, instances
 * come from PathOrderCodec.readOrder, which fills both fields. The static phase calls
 * ConvoyOrder.apply, the active phase calls applyFlagged with false, and createResult builds the
 * message from the same source and path.
 */
package com.brineno.app.orders;

import com.brineno.app.action.ConvoyOrder;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

@Deprecated
public final class PathOrder extends Order {

	public static final AbstractSerializer CODEC = new PathOrderCodec();
	
	/**
	 * Key of the piece list, resolved through getPieceListByKey.
	 */
	ByteValue source;
	/**
	 * Province keys in order; resolvePath maps each one through the world's tiles.
	 */
	ByteValue[] path;
	
	PathOrder(long orderOrd) {
		super(orderOrd);
	}

	@Override
	protected int getType() {
		return 401;
	}
	
	public Snapshot resolveSource(World world) {
		return world.getPieceListByKey(this.source);
	}
	
	public Province[] resolvePath(World world) {
		Province[] ps = new Province[this.path.length];
		// Result has the same length and order as path, so index i is the province for path[i].
		for (int i=0; i<this.path.length; i++) ps[i] = world.getTiles().findItem(this.path[i]);
		return ps;
	}
	
	@Override
	protected void doStatic(World world) {
		ConvoyOrder.apply(world, this.resolveSource(world), this.resolvePath(world));
	}
		
	@Override
	protected void doActive(World world) {
		ConvoyOrder.applyFlagged(world, this.resolveSource(world), this.resolvePath(world), false);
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
		return ConvoyOrder.create(owner, world, searcher, this.resolveSource(world), this.resolvePath(world));
	}
	
}
