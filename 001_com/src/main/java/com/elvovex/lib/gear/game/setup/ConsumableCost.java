/*
 * Holds one consumable item together with its unit cost amount. The create factory refuses any
 * item whose type is not CONSUMABLE before setting both fields.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.boot.core.lang.exception.ArgumentException;
import com.elvovex.lib.gear.shop.item.Item;
import com.elvovex.lib.gear.shop.item.ItemType;

/**
 * An amount of consumable, defining the unit cost.
 * 
 *
 */
public final class ConsumableCost {

	public static final AbstractCodec serializer = new ConsumableCostSerializer();
	
	ConsumableCost() {
	}
	
	/**
	 * The amount is stored as given; zero or negative values pass through here unchecked.
	 */
	static ConsumableCost create(Item item, long amount) {
		if (item.getType() != ItemType.CONSUMABLE) {
			throw new ArgumentException("Cost has to be of type consumable but is " + item.getType());
		}
		ConsumableCost cost = new ConsumableCost();
		cost.item = item;
		cost.amount = amount;
		return cost;
	}
	
	public Item getItem() {
		return item;
	}
	
	public long getAmount() {
		return amount;
	}
	
	Item item;
	long amount;
}
