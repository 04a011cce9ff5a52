package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.gear.shop.item.Item;

/**
 * An item and its size. 
 * 
 *
 */
public final class PlayAmount {

	public static final AbstractCodec serializer = new PlayAmountSerializer();
	
	/**
	 * Both fields are final, so an amount is never changed after it is built; replace the whole
	 * object instead.
	 */
	final Item item;
	final long amount;

	PlayAmount(Item item, long amount) {
		this.item = item;
		this.amount = amount;
	}

	public Item getItem() {
		return item;
	}

	public long getAmount() {
		return amount;
	}

}
