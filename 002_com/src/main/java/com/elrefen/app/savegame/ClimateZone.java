package com.elrefen.app.savegame;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.text.Messages;

public enum ClimateZone {
	ALL("All", "All[i18n]: All"),
	HEMISPHERE_NORTH("NorthernHemisphere", "NorthernHemisphere[i18n]: Northern Hemisphere"),
	HEMISPHERE_SOUTH("SouthernHemisphere", "SouthernHemisphere[i18n]: Southern Hemisphere"),
	TEMPERATURE_TEMPERATE("TemperatureTemperate", "TemperatureTemperate[i18n]: Temperature: Temperate"),
	TEMPERATURE_TROPICAL("TemperatureTropical", "TemperatureTropical[i18n]: Temperature: Tropical");
	
	public static final ObjectCodec SERIALIZER = new ClimateZoneSerializer(); 

	private static final ClimateZone[] VALUES = values();

	private ClimateZone(String key, String label) {
		this.key = key;
		this.label = label;
	}

	public static ClimateZone[] getValues() {
		return VALUES;
	}

	public String getLocalizedLabel(LocaleContext context) {
		return Messages.getMessage(context, label);
	}

	@Override
	public String toString() {
		return getLocalizedLabel(LocaleContext.getDefault());
	}

	private String key, label;
	
}
