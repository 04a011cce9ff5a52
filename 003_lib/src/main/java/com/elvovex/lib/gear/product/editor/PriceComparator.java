/*
 * Orders listings ascending by their expiry value; the products panel uses it to sort its rows.
 */
package com.elvovex.lib.gear.product.editor;

import java.util.Comparator;

import com.elvovex.lib.gear.inventory.Listing;

class PriceComparator implements Comparator {
	
	final ProductsPanel parent;

	PriceComparator(ProductsPanel this$0) {
		this.parent = this$0;
	}
	
	public int comparePrice(Listing a, Listing b) {
		// Explicit comparison, for example expiry 5 against 9 gives -1, 9 against 5 gives 1, and
		// equal values give 0.
		if (a.getExpiry() < b.getExpiry()) return -1;
		if (a.getExpiry() > b.getExpiry()) return 1;
		return 0;
	}

	@Override
	public int compare(Object a, Object b) {
		return comparePrice((Listing)a, (Listing)b);
	}

}
