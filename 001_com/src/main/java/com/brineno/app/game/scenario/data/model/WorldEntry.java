package com.brineno.app.game.scenario.data.model;

/**
 * A stored world: the encoded bytes World.restore decodes with World.registry.
 */
public final class WorldEntry {

    private final byte[] data;

    public WorldEntry(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
