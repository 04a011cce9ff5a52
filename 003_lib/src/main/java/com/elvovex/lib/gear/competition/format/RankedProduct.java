package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.numeric.Fraction;
import com.elvovex.lib.gear.inventory.Product;

/**
 * Product awarding for a particular rank. The winning factor
 * describes how much of the betting price pool is awarded
 * for that result. 
 */
public final class RankedProduct {
    
    public static final AbstractSerializer serializer = new RankedProductSerializer();

    final long rank;
    final Product item;
	final Fraction factor;
	
	RankedProduct(long rank, Product item, Fraction factor) {
	    this.rank = rank;
	    this.item = item;
		this.factor = factor;
	}
    
    public long getRank() {
        return rank;
    }

    public Fraction getFactor() {
		return factor;
	}
	
}
