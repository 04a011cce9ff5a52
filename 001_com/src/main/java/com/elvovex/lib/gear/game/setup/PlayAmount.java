/*
 * Immutable pairing of a product with a long amount, set once by the package-private constructor.
 * Its serializer writes the product first and then the amount.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.inventory.Product;

/**
 * An item and its size. 
 * 
 *
 */
public final class PlayAmount {

	public static final AbstractSerializer serializer = new PlayAmountSerializer();
	
	final Product item;
	final long amount;

	PlayAmount(Product item, long amount) {
		this.item = item;
		this.amount = amount;
	}

	public Product getItem() {
		return item;
	}

	public long getAmount() {
		return amount;
	}

}
