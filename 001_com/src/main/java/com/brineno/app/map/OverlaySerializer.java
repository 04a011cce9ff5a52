/*
 * Serializes an Overlay as two length-prefixed lists of points, tile points first and then unit
 * points, followed by the level label placed between two alternate values. Reading rebuilds both
 * lists in the same order. The reference value decides whether a level label is read, and LEVEL_2
 * is used when it is not.
 */
package com.brineno.app.map;

import com.brineno.app.world2.Level;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.boot.exception.IoException;

final class OverlaySerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 2;
    }

    protected void writeOverlay(OpWriter out, Overlay overlay) throws IoException {
        // Tiles
        out.writeShort((short) overlay.tiles.size());
        for (int t = 0; t < overlay.tiles.size(); t++) {
            Point2.shortSerializer.write(out, overlay.tiles.get(t));
        }

        // Units
        out.writeShort((short) overlay.units.size());
        for (int t = 0; t < overlay.units.size(); t++) {
            Point2.shortSerializer.write(out, overlay.units.get(t));
        }

        // Level
        out.writeAltValue(2);
        // A null level is written as a null string.
        out.writeString(overlay.level != null ? overlay.level.getLabel() : null);
        out.writeAltValue(1);
    }

    protected Overlay readOverlay(OpReader in, int reference) throws IoException {
        Overlay overlay = new Overlay();

        // Tiles
        short tileCount = in.readShort();
        // The capacity is the count that was read, and the loop then adds exactly that many
        // points.
        overlay.tiles = new ObjectList(tileCount);
        for (int t = 0; t < tileCount; t++) {
            overlay.tiles.add(Point2.shortSerializer.read(in));
        }

        // Units
        short unitCount = in.readShort();
        overlay.units = new ObjectList(unitCount);
        for (int t = 0; t < unitCount; t++) {
            overlay.units.add(Point2.shortSerializer.read(in));
        }

        // Only references of 2 or more read the level label; below that the overlay gets the same
        // LEVEL_2 default that Overlay.create uses.
        if (reference >= 2) {
            // Level
            overlay.level = Level.fromLabel(in.readString());
        } else {
            overlay.level = Level.LEVEL_2;
        }

        return overlay;
    }

    @Override
    protected Object readBody(OpReader in, int reference) throws IoException {
        return readOverlay(in, reference);
    }

    @Override
    protected void writeBody(OpWriter out, Object data) throws IoException {
        writeOverlay(out, (Overlay) data);
    }
}
