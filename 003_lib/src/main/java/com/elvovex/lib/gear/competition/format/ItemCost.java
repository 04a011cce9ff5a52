/*
 * Pairs a consumable product with the amount charged to join a competition. Instances come either
 * from create, which rejects any product whose type is not CONSUMABLE, or from the serializer,
 * which sets the fields directly.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.inventory.ProductType;

/**
 * Game costs for entering a competition.
 */
public final class ItemCost {
    
    public static final AbstractSerializer serializer = new ItemCostSerializer();

    Product item;
    long amount;
	
	ItemCost() {
	}
	
    /**
     * The amount is not checked here; SponsorConfig.addPlayCost rejects zero before it calls this
     * method.
     */
    static ItemCost create(Product item, long amount) {
        if (item.getType() != ProductType.CONSUMABLE) {
            throw new RuntimeBootException("Cost has to be of type consumable but is " + item.getType());
        }

        ItemCost cost = new ItemCost();
        cost.item = item;
        cost.amount = amount;
        return cost;
    }
    
    public Product getItem() {
        return item;
    }
    
    public long getAmount() {
        return amount;
    }
    
}
