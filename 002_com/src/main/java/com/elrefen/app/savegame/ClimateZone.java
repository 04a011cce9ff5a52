/*
 * Defines the fixed set of climate zone choices, each pairing a key with a translatable label that
 * Messages resolves for a given locale, or the default locale in toString. ClimateZoneSerializer
 * stores a zone by its ordinal, so the order of these constants is part of the saved format.
 */
package com.elrefen.app.savegame;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum ClimateZone {
	ALL("All", "All[i18n]: All"),
	HEMISPHERE_NORTH("NorthernHemisphere", "NorthernHemisphere[i18n]: Northern Hemisphere"),
	HEMISPHERE_SOUTH("SouthernHemisphere", "SouthernHemisphere[i18n]: Southern Hemisphere"),
	TEMPERATURE_TEMPERATE("TemperatureTemperate", "TemperatureTemperate[i18n]: Temperature: Temperate"),
	TEMPERATURE_TROPICAL("TemperatureTropical", "TemperatureTropical[i18n]: Temperature: Tropical");
	
	public static final AbstractSerializer SERIALIZER = new ClimateZoneSerializer(); 

	/**
	 * Built once, so getValues returns this same shared array on every call rather than the new
	 * copy that values() makes.
	 */
	private static final ClimateZone[] VALUES = values();

	private ClimateZone(String key, String label) {
		this.key = key;
		this.label = label;
	}

	public static ClimateZone[] getValues() {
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
