/*
 * Orders list children so that non-page components come first, and pages follow by title in
 * String.compareTo order, which is case-sensitive.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;

class NameComparator implements ChildOrder {
	
	@Override
	public Ordering order(Component componentA, Component componentB) {
		if (!(componentA instanceof MapDetailPage)) {
			return Ordering.A_BEFORE_B;
		} else if (!(componentB instanceof MapDetailPage)){
			return Ordering.B_BEFORE_A;
		} else {
			// sort by item name/title
			int compare = ((MapDetailPage) componentA).getTitle().compareTo(
			   	       ((MapDetailPage) componentB).getTitle()); 
			// Only the sign matters: "Alpha" against "Beta" gives a negative result, so A goes
			// first.
			if (compare < 0) {
				return Ordering.A_BEFORE_B;
			} else if (compare > 0) {
				return Ordering.B_BEFORE_A;
			} else {
				return Ordering.EQUAL;
			}
		}		
	}
	
}
