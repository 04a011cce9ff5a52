/*
 * Lists the features a tile can carry. Each has an internal name for lookup, an i18n key for its
 * display name, a shorter i18n key for its description and three flags, and in the shown constants
 * exactly one of flora, river and block is set. Tile.hasLandFeature treats every non-flora feature
 * as a land feature. TileSerializer stores a feature as its ordinal byte, so reordering or
 * inserting constants changes what stored bytes refer to.
 */
package com.elrefen.app.board;

import com.elvovex.lib.base.locale.LocaleContext;
import com.elvovex.lib.text.Messages;

public enum TileFeature {

	FLORA_PINE("Pines", "Pines[i18n]: Pines", "Pines[i18n]: Pines", true, false, false),
	/**
	 * Dense variants have their own name and display key, but their description key is the short
	 * "+" form.
	 */
	FLORA_PINE_DENSE("PinesDense", "PinesDense[i18n]: Pines (Dense)", "PinesP[i18n]: Pines+", true, false, false),
	FLORA_PALM("Palms", "Palms[i18n]: Palms", "Palms[i18n]: Palms", true, false, false),
	FLORA_PALM_DENSE("PalmsDense", "PalmsDense[i18n]: Palms (Dense)", "PalmsP[i18n]: Palms+", true, false, false),

	RIVER("River", "River[i18n]: River", "River[i18n]: River", false, true, false),
	
	BLOCK_HILL("Hill", "Hill[i18n]: Hill", "Hill[i18n]: Hill", false, false, true),
	BLOCK_ROCK("Rock", "Rock[i18n]: Rock", "Rock[i18n]: Rock", false, false, true),
	/**
	 * Looked up by the name "Fire", not by the word in its display key.
	 */
	BLOCK_FIRE("Fire", "Volcano[i18n]: Volcano", "Volcano[i18n]: Volcano", false, false, true),

	;
	
    private String name;
    private String display;
    private String description;
    private boolean flora;
    private boolean river;
    private boolean block;
    
    TileFeature(String name, String display, String description, boolean flora, boolean river, boolean block) {
    	this.name = name;
    	this.display = display;
    	this.description = description;
    	this.flora = flora;
    	this.river = river;
    	this.block = block;
    }
		
    private static final TileFeature[] all = TileFeature.values();

    public static TileFeature[] all() {
    	return all;
    }
    
    public String getName() {
    	return this.name;
    }
    
    public String getDisplayText() {
    	return this.display;
    }
    
    public String getDescriptionText() {
    	return this.description;
    }
    
    public boolean isFlora() {
    	return this.flora;
    }
    
    public boolean isRiver() {
    	return this.river;
    }
    
    public boolean isBlock() {
    	return this.block;
    }
    
    /**
     * Case-insensitive match on getName(); null or an unknown name gives null.
     */
    public static final TileFeature fromName(String name) {
       	if (name != null) {
	       	for (int i = 0; i < TileFeature.all().length; i++) {
	       		if (TileFeature.all()[i].getName().equalsIgnoreCase(name)) {
	       			return TileFeature.all()[i];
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
