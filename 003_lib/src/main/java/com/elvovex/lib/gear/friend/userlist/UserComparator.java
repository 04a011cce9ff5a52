package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;
import com.elvovex.lib.gear.account.Account;

/**
 * Order: PeoplePanel rows before other children, members before non-members, loaded records before
 * unloaded, then earlier override time first, and rows with a time before rows without.
 */
class UserComparator implements ChildOrder {

	private final UserListPageImpl page;
	
	UserComparator(UserListPageImpl page) {
		this.page = page;
	}
	
	@Override
	public Ordering order(Component a, Component b) {
		// Any non-row child such as the status label sorts after rows.
		if (!(a instanceof PeoplePanel)) {
			return Ordering.B_BEFORE_A;
		} else if (!(b instanceof PeoplePanel)) {
			return Ordering.A_BEFORE_B;
		} else {
			// get user records
			Account recordA = ((PeoplePanel)a).getUser();
			Account recordB = ((PeoplePanel)b).getUser();
			
			// A null record is passed as a null key; requires page.session to be set.
			boolean memberA = page.session.getManager().getHost().isMember((recordA != null ? recordA.getUser() : null));
			boolean memberB = page.session.getManager().getHost().isMember((recordB != null ? recordB.getUser() : null));
			
			if (memberA == memberB) {
				// both user records are avail?
				if (recordA != null) {
					if (recordB != null) {
						// time values present?
						final CalendarTime timeA = recordA.getOverrideLocation();
						final CalendarTime timeB = recordB.getOverrideLocation();
						if (timeA != null) {
							if (timeB != null) {
								// both have a time - compare them
								if (timeA.equals(timeB)) {
									return Ordering.EQUAL;
								} else if (timeA.isBefore(timeB)) {
									return Ordering.A_BEFORE_B;
								} else {
									return Ordering.B_BEFORE_A;
								}
							} else {
								// only a has a time
								return Ordering.A_BEFORE_B;
							}
						} else {
							if (timeB != null) {
								// only b has a time
								return Ordering.B_BEFORE_A;
							} else {
								// neither has a time
								return Ordering.EQUAL;
							}
						}
					} else {
						// loaded records first
						return Ordering.A_BEFORE_B;
					}
				} else if (recordB != null) {
					// loaded records first
					return Ordering.B_BEFORE_A;
				} else {
					// neither record loaded
					return Ordering.EQUAL;
				}
			} else {
				// members first
				if (memberA) {
					return Ordering.A_BEFORE_B;
				} else {
					return Ordering.B_BEFORE_A;
				}
			}
		}
	}

}
