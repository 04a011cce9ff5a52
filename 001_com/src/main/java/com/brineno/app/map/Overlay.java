package com.brineno.app.map;

import com.brineno.app.world2.Level;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.geom.Point;
import com.elvovex.lib.boot.refs.RefCounted;

/**
 * The overlay on a map.
 */
public final class Overlay implements RefCounted {

    /**
     * Tiles and units are lists of Point; a new overlay starts at Level.LEVEL_2.
     */
    public final static AbstractCodec serializer = new OverlaySerializer();

    /** The overlay tiles. */
    List2/*<Point>*/ tiles;
    /** The overlay units. */
    List2/*<Point>*/ units;
    /** The current level of play. */
    Level level;

    Overlay() {}

    public static Overlay create() {
        Overlay result = new Overlay();
        // The list sizes given here are only starting capacities.
        result.tiles = new List2(32);
        result.units = new List2(16);
        result.level = Level.LEVEL_2;
        return result;
    }

    /**
     * Slots here are the entries of the tiles list.
     */
    public Point getSlot(int index) {
        return (Point) tiles.get(index);
    }

    public int getSlotCount() {
        return tiles.size();
    }

    public void addSlot(Point slot) {
        tiles.add(slot);
    }

    public void removeSlot(int index) {
        tiles.removeAt(index);
    }

    public Point getUnit(int index) {
        return (Point) units.get(index);
    }

    public int getUnitCount() {
        return units.size();
    }

    public void addUnit(Point unit) {
        units.add(unit);
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /**
     * Reference counting does nothing for overlays.
     */
    @Override
    public void acquire() {}

    @Override
    public void release() {}

}
