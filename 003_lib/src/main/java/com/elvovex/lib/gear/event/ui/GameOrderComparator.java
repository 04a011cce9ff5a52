/*
 * Sorts EventController children by event time, earliest first, and places controllers with no
 * time after all the timed ones.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;

class GameOrderComparator implements ChildOrder {

  @Override
  public Ordering order(Component child1, Component child2) {
    // Every child must be an EventController, or the cast throws.
    CalendarTime t1 = ((EventController)child1).getEventTime();
    CalendarTime t2 = ((EventController)child2).getEventTime();
    // Example: if t1 is null and t2 is set, the result is B_BEFORE_A, so the timed child moves
    // ahead; two null times count as equal.
    if (t1 == null) {
      return t2 != null ? Ordering.B_BEFORE_A : Ordering.EQUAL;
    } else if (t2 == null) {
      return Ordering.A_BEFORE_B;
    } else if (t1.equals(t2)) {
      return Ordering.EQUAL;
    } else {
      return t1.isBefore((t2)) ? Ordering.A_BEFORE_B : Ordering.B_BEFORE_A;
    }
  }


}
