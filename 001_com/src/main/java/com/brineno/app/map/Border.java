/*
 * Models one undirected adjacency between two provinces, identified by a ByteValue key packed from
 * both province ids. Province.connect builds one instance and puts that same object in both
 * provinces' border lists. Equality and hashing use only the key, and getOther lets either side
 * find its neighbour.
 */
package com.brineno.app.map;

import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * A shared border between two provinces.
 */
public final class Border implements Identifiable {

    public final static ObjectSerializer serializer = new BorderSerializer();

    /** Unique border key. */
    ByteValue key;
    Province tileA;
    Province tileB;

    Border() {}

    static Border create(Province tileA, Province tileB) {
        // Ids of Short.MAX_VALUE (32767) or more are rejected, so each id fits in its 16-bit half
        // of the key.
        if (tileA.getKey().getValue() >= Short.MAX_VALUE) {
            throw new RuntimeBootException("tileA ID is larger than 32767.");
        }
        if (tileB.getKey().getValue() >= Short.MAX_VALUE) {
            throw new RuntimeBootException("tileB ID is larger than 32767.");
        }
        // For example, ids 5 and 3 give 5 | (3 << 16) = 196613. Swapping the arguments gives a
        // different key, so the order of create's arguments matters.
        Border result = new Border();
        // The key holds tileA's id in the low 16 bits and tileB's id in the high 16 bits.
        result.key = ByteValue.of((tileA.getKey().getValue() << 0) | (tileB.getKey().getValue() << 16));
        result.tileA = tileA;
        result.tileB = tileB;
        return result;
    }

    @Override
    public ByteValue getKey() {
        return key;
    }

    public Province getTileA() {
        return tileA;
    }

    public Province getTileB() {
        return tileB;
    }

    public Province getOther(Province tile) {
        // Compares by identity: it returns the far side for either stored tile and null for any
        // province not on this border.
        return (tile == tileA) ? tileB : ((tile == tileB) ? tileA : null);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj instanceof Border) {
            Border other = (Border) obj;
            return key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public Object getKeyObject() {
        return getKey();
    }

}
