/*
 * Orders list children so that non-page components come first, and pages follow by pack timestamp,
 * with the larger getTimestamp value ahead.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;
import com.elvovex.lib.gear.ware.download.InstalledPack;

class SizeComparator implements ChildOrder {
	
	@Override
	public Ordering order(Component componentA, Component componentB) {
		if (!(componentA instanceof MapDetailPage)) {
			return Ordering.A_BEFORE_B;
		} else if (!(componentB instanceof MapDetailPage)){
			return Ordering.B_BEFORE_A;
		} else {
			InstalledPack packA = ((MapDetailPage) componentA).getItem();
			InstalledPack packB = ((MapDetailPage) componentB).getItem();
			// Example: timestamps 200 and 100 put A first, and equal timestamps give EQUAL.
			if (packA.getTimestamp() > packB.getTimestamp()) {
				return Ordering.A_BEFORE_B;
			} else if (packA.getTimestamp() < packB.getTimestamp()) {
				return Ordering.B_BEFORE_A;
			} else {
				return Ordering.EQUAL;				
			}
		}
	}
	
}
