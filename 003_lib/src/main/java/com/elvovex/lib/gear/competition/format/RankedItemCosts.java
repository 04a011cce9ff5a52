/*
 * Groups the item amounts paid out at one rank. The three-argument constructor starts the group
 * with a single ItemAmount, and SponsorConfig appends more amounts for the same rank through the
 * package-visible amounts list.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.inventory.Product;

/**
 * Item amounts paired with a rank.
 */
public final class RankedItemCosts {
    
    public static final AbstractSerializer serializer = new RankedItemCostsSerializer();

    long rank;
    ObjectList amounts;
    
    /**
     * Left empty for the serializer, which assigns rank and amounts itself.
     */
    RankedItemCosts() {
    }
    
    RankedItemCosts(long rank, Product item, long amount) {
        this.rank = rank;
        this.amounts = new ObjectList(2);
        this.amounts.add(new ItemAmount(item, amount));  // add initial product
    }

    public long getRank() {
        return rank;
    }
    
	public ItemAmount getAmount(int index) {
		return (ItemAmount) amounts.get(index);
	}
	
	public int getAmountCount() {
		return amounts.size();
	}
	
}
