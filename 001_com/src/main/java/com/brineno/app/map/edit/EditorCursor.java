/*
 * Holds the editor cursor's position, icon, scale, size, label and flags as mutable state that is
 * replaced in one go by set and read back through getters. Each shorter set overload fills in
 * defaults and passes to the next longer one, ending at the twelve-argument version: width -1,
 * height 100, no label, zero label size and level, and both flags false.
 */
package com.brineno.app.map.edit;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.geometry.Point2;

final class EditorCursor {

    /**
     * The same Point2 object is updated in place by each set call, so a reference from getPosition
     * sees later moves.
     */
    private final Point2 position = Point2.origin();
    private Surface icon = null;
    private double scale;
    private int width;
    private int height;
    private CharSequence label;
    private int lineWidth;
    private int lineHeight;
    private boolean bold;
    private boolean visible;
    private int level;

    public void set(int pointX, int pointY, Surface image, double cursorscale) {
        this.set(pointX, pointY, image, cursorscale, -1);
    }

    public void set(int pointX, int pointY, Surface image, double cursorscale, int cursorwidth) {
        this.set(pointX, pointY, image, cursorscale, cursorwidth, 100);
    }

    public void set(int pointX, int pointY, Surface image, double cursorscale, int cursorwidth, int cursorheight) {
        this.set(pointX, pointY, image, cursorscale, cursorwidth, cursorheight, null, 0, 0, false, false, 0);
    }

    /**
     * The parameter cursorbutton is stored as bold and cursorchange as visible.
     */
    public void set(int pointX, int pointY, Surface image, double cursorscale, int cursorwidth, int cursorheight,
                    CharSequence cursorlabel, int cursorlabelWidth, int cursorlabelHeight, boolean cursorbutton,
                    boolean cursorchange, int cursorlevel) {
        position.setLocation(pointX, pointY);
        icon = image;
        scale = cursorscale;
        width = cursorwidth;
        height = cursorheight;
        label = cursorlabel;
        lineWidth = cursorlabelWidth;
        lineHeight = cursorlabelHeight;
        bold = cursorbutton;
        visible = cursorchange;
        level = cursorlevel;
    }

    /**
     * Only the icon and label are reset; position, size, scale, flags and level keep their last
     * values.
     */
    public void clear() {
        icon = null;
        label = null;
    }

    public Point2 getPosition() {
        return position;
    }

    public Surface getIcon() {
        return icon;
    }

    public double getScale() {
        return scale;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public CharSequence getLabel() {
        return label;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getLevel() {
        return level;
    }
}
