package com.brineno.app.map;

import com.brineno.app.world2.Level;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.base.data.stream.DataReader;
import com.elvovex.lib.base.data.stream.DataWriter;
import com.elvovex.lib.geom.Point;
import com.elvovex.lib.boot.error.IoException;

final class OverlaySerializer extends AbstractCodec {

    /**
     * Readers look at the reference value to choose the format; level data is read only when it is
     * 2 or more.
     */
    @Override
    protected int getBits() {
        return 2;
    }

    protected void writeOverlay(DataWriter out, Overlay overlay) throws IoException {
        // Tiles
        out.writeShort((short) overlay.tiles.size());
        for (int t = 0; t < overlay.tiles.size(); t++) {
            Point.shortSerializer.write(out, overlay.tiles.get(t));
        }

        // Units
        out.writeShort((short) overlay.units.size());
        for (int t = 0; t < overlay.units.size(); t++) {
            Point.shortSerializer.write(out, overlay.units.get(t));
        }

        // Level
        out.mark(2);
        out.writeString(overlay.level != null ? overlay.level.getLabel() : null);
        out.mark(1);
    }

    protected Overlay readOverlay(DataReader in, int reference) {
        Overlay overlay = new Overlay();

        // Tiles
        short tileCount = in.readShort();
        overlay.tiles = new List2(tileCount);
        for (int t = 0; t < tileCount; t++) {
            overlay.tiles.add(Point.shortSerializer.read(in));
        }

        // Units
        short unitCount = in.readShort();
        overlay.units = new List2(unitCount);
        for (int t = 0; t < unitCount; t++) {
            overlay.units.add(Point.shortSerializer.read(in));
        }

        // Data written with an older reference has no level, so it falls back to the same default
        // that create() uses.
        if (reference >= 2) {
            // Level
            overlay.level = Level.fromLabel(in.readString());
        } else {
            overlay.level = Level.LEVEL_2;
        }

        return overlay;
    }

    @Override
    protected Object readData(DataReader in, int reference) {
        return readOverlay(in, reference);
    }

    @Override
    protected void writeData(DataWriter out, Object data) throws IoException {
        writeOverlay(out, (Overlay) data);
    }
}
