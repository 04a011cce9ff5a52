/*
 * Groups the amounts given for one rank: a rank value plus a list of PlayAmount entries, read by
 * index.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.list.ObjectList;
import com.elvovex.lib.gear.shop.item.Item;

/**
 * Amounts of items for a specific rank. 
 * 
 *
 */
public final class RankAmounts {

	public static final AbstractCodec serializer = new RankAmountsSerializer();
	
	long rank;
	ObjectList amounts; 
	
	/**
	 * Leaves amounts null; the serializer fills both fields after calling this constructor.
	 */
	RankAmounts() {
	}
	
	/**
	 * Starts the list with room for two and holds the first entry, so a rank created here always
	 * has at least one amount.
	 */
	RankAmounts(long rank, Item item, long amount) {
		this.rank = rank;
		this.amounts = new ObjectList(2);
		amounts.add(new PlayAmount(item, amount));
	}
	
	public long getRank() {
		return rank;
	}

	public PlayAmount getAmountAt(int index) {
		return (PlayAmount)amounts.get(index);
	}
	
	public int getAmountCount() {
		return amounts.size();
	}
	
}
