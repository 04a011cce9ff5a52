/*
 * Lists the base terrain kinds with an internal name, a message key and land and fertile flags,
 * resolving names case-insensitively and translating keys for display. TileSerializer writes a
 * tile's terrain as this enum's ordinal in one byte and reads it back as an index into
 * getConstants.
 */
package com.brineno.app.map;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum TerrainType {

	// notice: keep order, as enum ordinals are used for serialization:
    WATER(			"Water",   			"water[i18n]: water", 	 		false,		false),
    EARTH_PLAIN(	"Earth",   			"earth[i18n]: earth", 	 		true, 		false),
    EARTH_GRASS(	"Grass",   			"grass[i18n]: grass", 	 		true, 		true),
    EARTH_GRASS_THUNDRA(	"GrassThundra",   "thundra[i18n]: thundra",	true, 		true);
    
    private static final TerrainType[] constants = TerrainType.values();

    private final String name;
    private final String labelKey;
    
    /**
     * isLand checks identity with WATER instead of reading this flag; both agree for all four
     * constants, since only WATER has land set to false.
     */
    public final boolean land;
    private final boolean fertile;
    
    TerrainType(String name, String labelKey, boolean land, boolean fertile) {
        this.name = name;
        this.labelKey = labelKey;
        this.land = land;
        this.fertile = fertile;
    }

    public static TerrainType[] getConstants() {
    	return constants;
    }

    public String getName() {
        return name;
    }
    
    public String getLabelKey() {
    	return labelKey;
    }
    
    public boolean isWater() {
    	return (this == WATER);
    }

    public boolean isLand() {
    	return (this != WATER);
    }

    public boolean isFertile() {
    	return fertile;
    }

    /**
     * Returns null for a null or unmatched name; "grass" gives EARTH_GRASS, not
     * EARTH_GRASS_THUNDRA, since the whole name must match.
     */
    public static TerrainType fromName(String name) {
        if (name != null) {
            for (int i=0; i<TerrainType.getConstants().length; i++) {
                if (TerrainType.getConstants()[i].getName().equalsIgnoreCase(name)) return TerrainType.getConstants()[i];
            }
        }
        return null;
    }
    
    public String localize(Locale language) {
        return Messages.translateIn(language, this.labelKey);
    }

    @Override
    public String toString() {
        return localize(Locale.getDefault());
    }
}
