/*
 * Lists the fixed tile features, each with an internal name, a message key and flora, river and
 * blocking flags. fromName resolves the internal name case-insensitively, localize translates the
 * message key, and TileSerializer stores a tile's features as one bit per ordinal.
 */
package com.brineno.app.map;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum TerrainFeature {

    // notice: keep order, as enum ordinals are used for serialization:
    FLORA_PINE("Pine", "Pines[i18n]: Pines", true, false, false),
    FLORA_LEAF("Leaf", "LeafTrees[i18n]: Leaf Trees", true, false, false),
    FLORA_PALM("Palm", "Palms[i18n]: Palms", true, false, false),
    FLORA_BUSH("Bush", "Bushes[i18n]: Bushes", true, false, false),
    BLOCK_HILL("Hill", "Hill[i18n]: Hill", false, false, true),
    BLOCK_ROCK("Rock", "Rock[i18n]: Rock", false, false, true),
    BLOCK_FIRE("Fire", "Volcano[i18n]: Volcano", false, false, true),
    /**
     * With eight constants RIVER has ordinal 7 and sets bit 128 in TileSerializer's short mask; a
     * mask read back maps bit i to the constant at index i.
     */
    RIVER("River", "River[i18n]: River", false, true, false);

    /**
     * Built once and handed out directly by getConstants, not copied.
     */
    private static final TerrainFeature[] constants = TerrainFeature.values();

    private final String name;
    private final String labelKey;
    
    private final boolean flora;
    private final boolean river;
    private final boolean blocking;
    
    TerrainFeature(String name, String labelKey, boolean flora, boolean river, boolean blocking) {
        this.name = name;
        this.labelKey = labelKey;
        this.flora = flora;
        this.river = river;
        this.blocking = blocking;
    }

    public static TerrainFeature[] getConstants() {
    	return constants;
    }

    public String getName() {
        return name;
    }
    
    public String getLabelKey() {
    	return labelKey;
    }

    /**
     * Returns null for a null or unmatched name; "pine" and "PINE" both give FLORA_PINE.
     */
    public static TerrainFeature fromName(String name) {
        if (name != null) {
            for (int i=0; i<TerrainFeature.getConstants().length; i++) {
                if (TerrainFeature.getConstants()[i].getName().equalsIgnoreCase(name)) return TerrainFeature.getConstants()[i];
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
