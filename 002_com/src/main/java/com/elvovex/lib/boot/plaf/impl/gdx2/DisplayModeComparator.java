/*
 * Orders display modes for sorting so that the display's first listed mode comes before all
 * others, and the rest ascend by width, then by height.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import java.util.Comparator;

class DisplayModeComparator implements Comparator {

    final GdxDisplay display;

    DisplayModeComparator(GdxDisplay display) {
        this.display = display;
    }

    /** Returns 1, 0, -1 if m1 is >, =, < m2. */
    public int compareModes(GdxDisplayMode m1, GdxDisplayMode m2) {
        // first always get the desktop resolution
        if (m1 == display.displayModes.get(0)) {
            return -1;
        }
        if (m2 == display.displayModes.get(0)) {
            return 1;
        }

        // order the rest by width, then height
        if (m1.mode.width < m2.mode.width) {
            return -1;
        } else if (m1.mode.width == m2.mode.width) {
            // Equal widths fall back to height. For example, 800x480 sorts before 800x600, and two
            // modes of identical size compare as 0.
            if (m1.mode.height < m2.mode.height) {
                return -1;
            } else if (m1.mode.height == m2.mode.height) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Arguments that are not GdxDisplayMode throw ClassCastException.
        return compareModes((GdxDisplayMode)o1, (GdxDisplayMode)o2);
    }

}
