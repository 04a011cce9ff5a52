/*
 * Wraps one libGDX display mode so it can be listed as a DisplayMode, identified by its width and
 * height alone.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.badlogic.gdx.Graphics;
import com.elvovex.lib.boot.screenshot.DisplayMode;

class GdxDisplayMode implements DisplayMode {

    Graphics.DisplayMode mode;
    final GdxDisplay display;

    GdxDisplayMode(GdxDisplay display, Graphics.DisplayMode mode) {
        this.display = display;
        this.mode = mode;
    }

    @Override
    public String getName() {
        return mode.width + "x" + mode.height;
    }	

    @Override
    public int getWidth() {
        return mode.width;
    }

    @Override
    public int getHeight() {
        return mode.height;
    }	

    @Override
    public int hashCode() {
        // Puts the height into the upper bits: 800x600 gives (600 << 16) ^ 800 = 39322400. This
        // agrees with equals, since both depend only on the size.
        return getWidth() ^ (getHeight() << 16);
    }

    @Override
    public boolean equals(Object o) {
        if (o==null) {
            return false;
        } else if (o instanceof DisplayMode) {
            DisplayMode other = (DisplayMode)o;
            return ((getWidth()==other.getWidth()) && (getHeight()==other.getHeight()));
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // indexOf relies on equals, so any mode with the same size as the first entry is tagged as
        // default.
        return getName() + ((display.displayModes.indexOf(this) == 0) ? " (Default)" : "");
    }

}
