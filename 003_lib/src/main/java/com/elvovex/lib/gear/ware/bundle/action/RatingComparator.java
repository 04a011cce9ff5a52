/*
 * Orders list children so that non-page components come first. Pages with rating stats go ahead of
 * pages without, ranked by higher getAverageIfEnough and then by higher getTotal.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;
import com.elvovex.lib.gear.rating.model.RatingStats;

class RatingComparator implements ChildOrder {
	
	@Override
	public Ordering order(Component componentA, Component componentB) {
		if (!(componentA instanceof MapDetailPage)) {
			return Ordering.A_BEFORE_B;
		} else if (!(componentB instanceof MapDetailPage)){
			return Ordering.B_BEFORE_A;
		} else {
			RatingStats statsA = ((MapDetailPage) componentA).getState21();
			RatingStats statsB = ((MapDetailPage) componentB).getState21();
			// Null stats sort after any non-null stats, and two nulls are EQUAL.
			if (statsA == null) {
				if (statsB == null) {
					return Ordering.EQUAL;
				} else {
					return Ordering.B_BEFORE_A;
				}
			} else if (statsB == null) {
				return Ordering.A_BEFORE_B;
			} else if (statsA.getAverageIfEnough() > statsB.getAverageIfEnough()) {
				return Ordering.A_BEFORE_B;
			} else if (statsA.getAverageIfEnough() < statsB.getAverageIfEnough()) {
				return Ordering.B_BEFORE_A;
			} else if (statsA.getTotal() > statsB.getTotal()) {
				return Ordering.A_BEFORE_B;
			} else if (statsA.getTotal() < statsB.getTotal()) {
				return Ordering.B_BEFORE_A;
			} else {
				return Ordering.EQUAL;				
			}
		}
	}
	
}
