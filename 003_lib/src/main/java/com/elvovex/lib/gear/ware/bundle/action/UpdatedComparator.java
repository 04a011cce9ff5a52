/*
 * Orders list children so that non-page components come first, and pages follow by installedTo
 * with the later one ahead; BundleListPanel uses this as its default order.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;
import com.elvovex.lib.gear.ware.download.InstalledPack;

class UpdatedComparator implements ChildOrder {
	
	@Override
	public Ordering order(Component componentA, Component componentB) {
		if (!(componentA instanceof MapDetailPage)) {
			return Ordering.A_BEFORE_B;
		} else if (!(componentB instanceof MapDetailPage)){
			return Ordering.B_BEFORE_A;
		} else {
			InstalledPack packA = ((MapDetailPage) componentA).getItem();
			InstalledPack packB = ((MapDetailPage) componentB).getItem();
			// When neither installedTo is after or before the other, the result is EQUAL.
			if (packA.getInstalledTo().isAfter(packB.getInstalledTo())) {
				return Ordering.A_BEFORE_B;
			} else if (packA.getInstalledTo().isBefore(packB.getInstalledTo())) {
				return Ordering.B_BEFORE_A;
			} else {
				return Ordering.EQUAL;				
			}
		}
	}
	
}
