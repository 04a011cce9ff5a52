package com.brineno.app.map;

import com.brineno.app.world2.Level;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.boot.lifecycle.RefCounted;

/**
 * The overlay on a map.
 */
public final class Overlay implements RefCounted {

    /**
     * Tiles and units are lists of Point2; a new overlay starts at Level.LEVEL_2.
     */
    public final static AbstractSerializer serializer = new OverlaySerializer();

    /** The overlay tiles. */
    ObjectList/*<Point2>*/ tiles;
    /** The overlay units. */
    ObjectList/*<Point2>*/ units;
    /** The current level of play. */
    Level level;

    Overlay() {}

    public static Overlay create() {
        Overlay result = new Overlay();
        // The list sizes given here are only starting capacities.
        result.tiles = new ObjectList(32);
        result.units = new ObjectList(16);
        result.level = Level.LEVEL_2;
        return result;
    }

    /**
     * Slots here are the entries of the tiles list.
     */
    public Point2 getSlot(int index) {
        return (Point2) tiles.get(index);
    }

    public int getSlotCount() {
        return tiles.size();
    }

    public void addSlot(Point2 slot) {
        tiles.add(slot);
    }

    public void removeSlot(int index) {
        tiles.removeAt(index);
    }

    public Point2 getUnit(int index) {
        return (Point2) units.get(index);
    }

    public int getUnitCount() {
        return units.size();
    }

    public void addUnit(Point2 unit) {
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
    public void retain() {}

    @Override
    public void release() {}

}
