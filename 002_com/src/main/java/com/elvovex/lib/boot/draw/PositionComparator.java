/*
 * Orders positions row by row, comparing y first and x only when the y values are equal. A list
 * sorted with it runs top to bottom, left to right.
 */
package com.elvovex.lib.boot.draw;

import com.elvovex.lib.boot.atlas.Atlas;
import java.util.Comparator;

/**
 * Compares two positions lexicographically such that y is the major coordinate
 * and x is the minor coordinate.
 */
class PositionComparator implements Comparator {
    
    final Atlas owner;
    
    PositionComparator(Atlas owner) {
        this.owner = owner;
    }
    
    public int comparePositions(Position position1, Position position2) {
        // (5,1) comes before (0,2) because y decides first, and (3,2) comes before (4,2).
        if (position1.y == position2.y) {
            if (position1.x == position2.x) {
                return 0;
            } else {
                if (position1.x < position2.x) {
                    return -1;
                } else {
                    return 1;
                }
            }
        } else {
            if (position1.y < position2.y) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    @Override
    public int compare(Object object1, Object object2) {
        // Both arguments are cast, so passing anything other than a Position throws
        // ClassCastException.
        return comparePositions((Position) object1, (Position) object2);
    }

}
