/*
 * Immutable record of one betting entry: a rank, the item it applies to, and a decimal winnings
 * factor. All three are fixed by the package-private constructor and cannot change afterwards.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.math.number.Decimal;
import com.elvovex.lib.gear.shop.item.Item;

public final class BettingProduct {

	public static final AbstractCodec serializer = new BettingProductSerializer();
	
	final long rank;
	final Item item;
	final Decimal winningsFactor;
	
	BettingProduct(long rank, Item item, Decimal winningsFactor) {
		this.rank = rank;
		this.item = item;
		this.winningsFactor = winningsFactor;
	}

	public long getRank() {
		return rank;
	}

	public Decimal getWinningsFactor() {
		return winningsFactor;
	}
	
}
