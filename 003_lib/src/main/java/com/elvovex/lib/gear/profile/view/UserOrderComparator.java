/*
 * Orders the roster list's children for setChildOrder. Any child that is not a panel, such as the
 * placeholder, goes after the panels. Among panels, those whose account the host reports as a
 * member lead, then panels with details come before panels without, then panels sort by override
 * location time, earliest first, with a missing time last.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;
import com.elvovex.lib.gear.account.Account;

class UserOrderComparator implements ChildOrder {
    final ClanUserList list;

    UserOrderComparator(ClanUserList list) {
        this.list = list;
    }

    // members come first, then entries are ordered by their time value
    @Override
    public Ordering order(Component componentA, Component componentB) {
        // The check on A runs first, so two children that are not panels still give B_BEFORE_A.
        if (!(componentA instanceof MemberActionPanel)) {
            return Ordering.B_BEFORE_A;
        } else if (!(componentB instanceof MemberActionPanel)) {
            return Ordering.A_BEFORE_B;
        }
        Account recordA = ((MemberActionPanel) componentA).getMemberDetails();
        Account recordB = ((MemberActionPanel) componentB).getMemberDetails();
        // A panel without details asks the host with null.
        boolean isMemberA = this.list.session.getManager().getHost().isMember(recordA != null ? recordA.getUser() : null);
        boolean isMemberB = this.list.session.getManager().getHost().isMember(recordB != null ? recordB.getUser() : null);
        if (isMemberA != isMemberB) {
            if (isMemberA) {
                return Ordering.A_BEFORE_B;
            } else {
                return Ordering.B_BEFORE_A;
            }
        } else if (recordA != null) {
            if (recordB != null) {
                CalendarTime timeA = recordA.getOverrideLocation();
                CalendarTime timeB = recordB.getOverrideLocation();
                if (timeA != null) {
                    if (timeB != null) {
                        // Example: if A's time is earlier than B's the result is A_BEFORE_B; if
                        // swapped, B_BEFORE_A; if the times are the same, EQUAL.
                        if (timeA.isSameAs(timeB))
                            return Ordering.EQUAL;
                        if (timeA.isBefore(timeB)) {
                            return Ordering.A_BEFORE_B;
                        } else {
                            return Ordering.B_BEFORE_A;
                        }
                    } else {
                        // A set time sorts before a missing one.
                        return Ordering.A_BEFORE_B;
                    }
                } else if (timeB != null) {
                    return Ordering.B_BEFORE_A;
                } else {
                    return Ordering.EQUAL;
                }
            } else {
                // A panel with details sorts before one without.
                return Ordering.A_BEFORE_B;
            }
        } else if (recordB != null) {
            return Ordering.B_BEFORE_A;
        } else {
            return Ordering.EQUAL;
        }
    }
}
