/*
 * Holds a named set of products. getItems returns the stored array itself, so changes to it change
 * the group. contains scans the array with ArrayUtil.equalsNullSafe and returns false when the
 * array is null.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.array.ArrayUtil;

public final class BargainGroup {

	private final String name;
	private final Product[] items;
	
	public BargainGroup(String name, Product... items) {
		this.name = name;
		this.items = items;
	}
	
	public String getName() {
		return name;
	}
	
	public Product[] getItems() {
		return items;
	}
	
	public boolean contains(Product item) {
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				if ( ArrayUtil.equalsNullSafe(item, items[i]) ) {
					return true;
				}
			}
		}
		return false;
	}

}
