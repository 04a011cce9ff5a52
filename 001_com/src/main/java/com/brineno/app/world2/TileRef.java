/*
 * Wraps a Territory so it can be stored as a reference: TileRefSerializer writes only the
 * territory's key and, when reading, looks the territory up in a World by that key.
 */
package com.brineno.app.world2;

import com.elvovex.lib.loader.ObjectSerializer;

public final class TileRef {
    public static final ObjectSerializer SERIALIZER = new TileRefSerializer();

    public static TileRef forTerritory(Territory tile) {
        TileRef tileRef = new TileRef();
        tileRef.setTerritory(tile);
        return tileRef;
    }

    // =========================================================

    /** The territory */
    Territory tile;

    TileRef() {
        // bean constructor
    }

    // =========================================================

    public Territory getTerritory() {
        return tile;
    }

    public void setTerritory(Territory tile) {
        this.tile = tile;
    }

    // =========================================================
    
    @Override
    public String toString() {
        // Shows the territory's translated name; a ref with no territory set throws
        // NullPointerException here.
        return this.tile.toString();
    }

}
