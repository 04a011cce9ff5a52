/*
 * Comparator that orders product entries newest purchase first and puts null entries, and entries
 * without a purchase time, at the end.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.inventory.ProductEntry;

import java.util.Comparator;

class PurchaseDateComparator implements Comparator {
	
	final PurchaseLoadTask task;
	
	PurchaseDateComparator(PurchaseLoadTask task) {
		this.task = task;
	}
	
    public int compareDates(ProductEntry d1, ProductEntry d2) {
    	// Null entries sort after non-null ones; two nulls compare equal.
    	if (d1 == null) {
    		if (d2 == null) {
    			return 0;
    		} else {
    			return 1;
    		}
    	} else if (d2 == null) {
    		return -1;
    	}

		CalendarTime t1 = d1.getAccount().getPurchaseState();
		CalendarTime t2 = d2.getAccount().getPurchaseState();
		// An entry without a date sorts after a dated one; two undated entries count as equal.
		if (t1 == null) {
		    return t2 == null ? 0 : 1;
		}
		if (t2 == null) {
		    return -1;
		}
		// Later time first: t1 at 200 and t2 at 100 give sign(100 - 200) = -1, so d1 comes before
		// d2.
		return (int)MathUtil.sign(t2.getTime() - t1.getTime());
    }

	@Override
	public int compare(Object item1, Object item2) {
		// Any argument that is not a ProductEntry throws ClassCastException here.
		return compareDates((ProductEntry)item1, (ProductEntry)item2);
	}

}
