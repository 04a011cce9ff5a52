/*
 * Orders event detail views by date, earliest first. Views without a date go after all dated ones,
 * and two undated views compare equal.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;

class EventOrderComparator implements ChildOrder {

	@Override
	public Ordering order(Component a, Component b) {
		EventDetailView view1 = (EventDetailView)a;
		EventDetailView view2 = (EventDetailView)b;
		CalendarTime time1 = view1.getDate();
		CalendarTime time2 = view2.getDate();
		if (time1 == null) {
			if (time2 != null) {
				// An undated a goes after a dated b.
				return Ordering.B_BEFORE_A;
			} else {
				return Ordering.EQUAL;
			}
		} else if (time2 == null) {
			return Ordering.A_BEFORE_B;
		} else {
			if (time1.equals(time2)) {
				return Ordering.EQUAL;
			} else {
				// E.g. 10:00 against 11:00 gives A_BEFORE_B; swapped, it gives B_BEFORE_A.
				return time1.isBefore(time2) ? Ordering.A_BEFORE_B : Ordering.B_BEFORE_A;
			}
		}
	}
	
}
