/*
 * Keeps an ordered list of product pairs and finds one by scanning it in order, where each pair's
 * own matches check decides a hit; the constructor leaves entries unset, so it must be assigned
 * (as the list serializer does) before contains or find is called.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;

/**
 * A list of product pairs.
 */
public final class EntryList {

    // the serializer:

    public final static AbstractSerializer serializer = new EntryListSerializer();
    
    // fields:
    
    ObjectList entries;
    
    EntryList() {
    }
    
    public boolean contains(Product first, Product second) {
        return find(first, second) != null;
    }
    
    /**
     * Returns the first pair in list order that matches, or null when none does or the list is
     * empty; contains depends on that null.
     */
    public ProductPair find(Product first, Product second) {
        for (int i = 0; i < entries.size(); i++) {
            if (((ProductPair) entries.get(i)).matches(first, second)) {
                return (ProductPair) entries.get(i);
            }
        }
        return null;
    }

}
