/*
 * Holds a named place identified by a ByteValue key, with a mutable Level, optional terrain
 * feature and coastal flag. Regions built with the public constructor start at LEVEL_1 with no
 * terrain and not coastal; RegionSerializer fills the package-private fields directly through the
 * empty constructor when reading and writes them back in a fixed order.
 */
package com.brineno.app.world2;

import com.brineno.app.map.TerrainFeature;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.loader.AbstractSerializer;

public final class Region implements Identifiable {
    /**
     * Shared serializer whose tag and field order fix the stored layout, so its read and write
     * sides must change together.
     */
    public static final AbstractSerializer SERIALIZER = new RegionSerializer();

    // =========================================================

    ByteValue placeId;
    
    String name;

    Level level;

    TerrainFeature terrain;

    boolean coastal;

    // =========================================================
    
    /**
     * Bean constructor.
     */
    Region() {
    }

    /**
     * Constructor.
     * @param placeId the id
     * @param name the name
     */
    public Region(ByteValue placeId, String name) {
        this.placeId = placeId;
        this.name = name;
        // Defaults a new region to LEVEL_1; the package-only empty constructor leaves level null
        // until a reader sets it.
        this.level = Level.LEVEL_1;
        this.terrain = null;
        this.coastal = false;
    }
    
    // =========================================================
    
    @Override
	public ByteValue getKey() {
		return placeId;
	}
    
    public String getName() {
        return name;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public TerrainFeature getTerrain() {
        return terrain;
    }

    public void setTerrain(TerrainFeature terrain) {
        this.terrain = terrain;
    }

    public boolean isCoastal() {
        return coastal;
    }

    public void setCoastal(boolean coastal) {
        this.coastal = coastal;
    }

    // =========================================================

	@Override
	public Object getKeyObject() {
		// The key is the ByteValue id, so two regions with equal ids share a key.
		return getKey();
	}

}
