/*
 * Defines the board's terrain kinds. Each has an internal name used for lookup, an i18n message
 * key for display and a grass flag. fromName maps stored names back to constants, and toString
 * resolves the display key in the current locale.
 */
package com.elrefen.app.board;

import com.elvovex.lib.base.locale.LocaleContext;
import com.elvovex.lib.text.Messages;

public enum Terrain {
	
	// aquatic
	WATER("Water", "Water[i18n]: Water", false),

	// earth tiles
	EARTH_PLAIN("Earth", "Earth[i18n]: Earth", false),
	EARTH_GRASS("Grass", "Grass[i18n]: Grass", true),
	EARTH_GRASS_SPARSE("GrassSparse", "GrassBRCSparseBRC[i18n]: Grass (sparse)", true),
	
	;	
	
	Terrain(String name, String display, boolean grass) {
    	this.name = name;
    	this.display = display;
    	this.grass = grass;
	}
	
    private String name;
    private String display;
    private boolean grass;

    /**
     * Cached once because values() returns a new array on each call, so getAll and fromName share
     * this array.
     */
    private static final Terrain[] all = Terrain.values();
    
    public static Terrain[] getAll() {
    	return all;
    }
    
    public String getName() {
    	return this.name;
    }

    public String getDisplayText() {
    	return this.display;
    }
    
    public boolean isWater() {
    	return this == Terrain.WATER;
    }
    
    /**
     * Every constant except WATER counts as land, so isLand is always the opposite of isWater.
     */
    public boolean isLand() {
    	return this != Terrain.WATER;
    }
    
    public boolean hasGrass() {
    	return this.grass;
    }
    
    /**
     * Matches the internal name ignoring case, e.g. "grasssparse" returns EARTH_GRASS_SPARSE; null
     * or an unknown name returns null.
     */
    public static final Terrain fromName(String name) {
    	if (name != null) {
    		for (int i = 0; i < Terrain.getAll().length; i++) {
    			if (Terrain.getAll()[i].getName().equalsIgnoreCase(name)) {
    				return Terrain.getAll()[i];
    			}
    		}
    	}
    	return null;  // not found
    }

    public String getLocalizedName(LocaleContext language) {
    	return Messages.getMessage(language, this.display);
    }
    
	@Override
	public String toString() {
		return getLocalizedName(LocaleContext.getCurrent());
	}
    
}
