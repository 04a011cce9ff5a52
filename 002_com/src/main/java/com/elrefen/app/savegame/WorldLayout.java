/*
 * Defines the fixed set of world layout choices, each pairing a key with a translatable label. The
 * label is resolved through Messages for a given locale, and toString uses the default locale.
 * WorldLayoutSerializer stores a layout by its ordinal, so the order of the constants must not
 * change.
 */
package com.elrefen.app.savegame;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum WorldLayout {
	ISLANDS("Islands", "Islands[i18n]: Islands"),
	CONTINENTS("Continents", "Continents[i18n]: Continents"),
	GREAT_PLAIN("GreatPlain", "GreatPlain[i18n]: Great Plain"),
	INLAND_SEA("InlandSea", "InlandSea[i18n]: Inland Sea"),
	INLAND_SEA_WITH_ISLAND("InlandSeaWithIsland", "InlandSeaWithIsland[i18n]: Inland Sea with Island"),
	PANGEA("Pangea", "Pangea[i18n]: Pangea"),
	PANGEA_WITH_CRATER("PangeaWithCrater", "PangeaWithCrater[i18n]: Pangea with Crater"),
	CENTRAL_ISLAND("CentralIsland", "CentralIsland[i18n]: Central Island");
	
	public static final AbstractSerializer SERIALIZER = new WorldLayoutSerializer(); 

	/**
	 * Built once, so getValues returns this same shared array on every call instead of the new
	 * copy that values() makes.
	 */
	private static final WorldLayout[] VALUES = values();

	private WorldLayout(String key, String label) {
		this.key = key;
		this.label = label;
	}

	public static WorldLayout[] getValues() {
		return VALUES;
	}

	public String getLocalizedLabel(Locale context) {
		return Messages.translateIn(context, label);
	}

	@Override
	public String toString() {
		return getLocalizedLabel(Locale.getDefault());
	}

	private String key, label;
	
}
