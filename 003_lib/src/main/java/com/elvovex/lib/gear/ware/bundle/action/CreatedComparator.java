/*
 * Orders list children so that non-page components come first. MapDetailPage entries follow, and
 * the one whose pack Suid isAfter the other's goes ahead.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;
import com.elvovex.lib.gear.ware.download.InstalledPack;

class CreatedComparator implements ChildOrder {
	
	@Override
	public Ordering order(Component componentA, Component componentB) {
		if (!(componentA instanceof MapDetailPage)) {
			return Ordering.A_BEFORE_B;
		} else if (!(componentB instanceof MapDetailPage)){
			return Ordering.B_BEFORE_A;
		} else {
			InstalledPack packA = ((MapDetailPage) componentA).getItem();
			InstalledPack packB = ((MapDetailPage) componentB).getItem();
			// Both directions are checked because only when neither Suid is after the other is the
			// result EQUAL, for example with identical values.
			if (((Suid) packA.getPack().getValue()).isAfter((Suid) packB.getPack().getValue())) {
				return Ordering.A_BEFORE_B;
			} else if (((Suid) packB.getPack().getValue()).isAfter((Suid) packA.getPack().getValue())) {
				return Ordering.B_BEFORE_A;
			} else {
				return Ordering.EQUAL;				
			}
		}
	}
	
}
