/*
 * Immutable pair of a product and a long amount; it is the entry type that a rank's sponsor list
 * holds, and its package serializer writes it.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.inventory.Product;

/**
 * Game sponsoring for awarding a prize.
 */
public final class ItemAmount {
    
    public static final AbstractSerializer serializer = new ItemAmountSerializer();

    final Product item;
    final long amount;
    
    ItemAmount(Product item, long amount) {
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
