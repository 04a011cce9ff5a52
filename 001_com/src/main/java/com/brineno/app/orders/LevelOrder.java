/*
 * Represents an order that carries a province key, a player key and an integer level. Its static
 * step resolves the two keys and passes all three values to SplitArmy, and createResult builds the
 * matching SplitArmy message from the same values. create stamps the order with the current turn,
 * and LevelOrderCodec restores the three fields.
 */
package com.brineno.app.orders;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.search.Searcher;
import com.brineno.app.messages.Message;
import com.brineno.app.action.SplitArmy;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class LevelOrder extends Order {

	public final static AbstractSerializer serializer = new LevelOrderCodec();
	
	/**
	 * Holds the province key from create, which is looked up with world.getTiles().findItem.
	 */
	ByteValue unitRef;
	/**
	 * Holds the player key from create, which is looked up with getPlayerByKey.
	 */
	ByteValue tileRef;
	/**
	 * Passed to SplitArmy unchanged; nothing here checks its range or sign.
	 */
	int level;
	
	LevelOrder(long id) {
		super(id);
	}

	public static LevelOrder create(World world, Province province, Player player, int level) {
		// The current turn is used as the order id.
		LevelOrder order = new LevelOrder(world.getClock().getTurn());
		order.unitRef = province.getKey();
		order.tileRef = player.getKey();
		order.level = level;
		return order;
	}
	
	@Override
	protected int getType() {
		return 417;
	}
	
	public int getLevel() {
		return level;
	}
	
	@Override
	protected void doStatic(World world) {
		SplitArmy.apply(world, world.getTiles().findItem(unitRef), world.getPlayerByKey(tileRef), getLevel());
	}

	@Override
	protected void doActive(World world) {
	}

	@Override
	public boolean isOrderable(World world, OrderType type) {
		return (type == OrderType.ORDER_ACTIVE);
	}

	@Override
	public boolean isFinished(World world) {
		return false;
	}

	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		return SplitArmy.create(player, world, searcher, world.getTiles().findItem(unitRef), world.getPlayerByKey(tileRef), getLevel());
	}

}
