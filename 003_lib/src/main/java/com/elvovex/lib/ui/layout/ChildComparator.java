/*
 * Adapts a ChildOrder to java.util.Comparator so that AbstractGroup can sort its child list.
 * A_BEFORE_B maps to -1, B_BEFORE_A to 1 and EQUAL to 0.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gui.container.Component;

import java.util.Comparator;

final class ChildComparator implements Comparator {
    
    ChildComparator() {
        // nothing to do
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareChildren((Component) obj1, (Component) obj2);
    }
    
    public int compareChildren(Component child1, Component child2) {
        // order must be set before comparing. A null result from it fails in the switch itself,
        // before the default case is reached.
        switch (this.order.order(child1, child2)) {
            case A_BEFORE_B:
                return -1;
                
            case B_BEFORE_A:
                return 1;
                
            case EQUAL:
                return 0;
                
            default:
                throw new RuntimeBootException("Order not implemented.");
        }
    }
    
    /**
     * Set by AbstractGroup.setChildOrder before each sort.
     */
    ChildOrder order;

}
