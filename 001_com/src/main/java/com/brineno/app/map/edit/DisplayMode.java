package com.brineno.app.map.edit;

import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.text.Messages;

/**
 * What the map colours its provinces by (owner, relations, weather, residents...). A mode with a
 * colour scale maps a value (a count, a level, a temperature) to a colour for the map and its
 * legends; between two stops of the scale the colour is blended linearly, and values beyond the
 * first or last stop take that stop's colour. A mode without a scale colours by the value itself,
 * so colorFor hands the value (an ARGB colour) back unchanged.
 */
public enum DisplayMode {
	NATION("Nations[i18n]: Nations"),
	NATION_CONFLICTS("Conflicts[i18n]: Conflicts",
			0, 0xFFE8E8E8, 4, 0xFFFF0000),
	NATION_ALLIANCES("Alliances[i18n]: Alliances",
			0, 0xFFE8E8E8, 4, 0xFF36EB00),
	NATION_FAVORITES("Favorites[i18n]: Favorites",
			-100, 0xFFFF0000, 0, 0xFFFDD224, 100, 0xFF36EB00),
	NATION_RESEARCHS("Inventions[i18n]: Inventions",
			0, 0xFFE8E8E8, 30, 0xFF00AEEF),
	NATION_TRADE_CALLS("TradeCalls[i18n]: Trade Calls",
			0, 0xFFE8E8E8, 1, 0xFF36EB00),
	NATION_TRADE_SELLS("TradeSells[i18n]: Trade Sells",
			0, 0xFFE8E8E8, 1, 0xFFF26522),
	NATION_PIECE_CIV("Settlements[i18n]: Settlements"),
	NATION_PIECE_MOV("Armies[i18n]: Armies"),
	NATION_PIECE_OUT("Outposts[i18n]: Outposts"),
	NATURE("Nature[i18n]: Nature"),
	LEAGUE("Leagues[i18n]: Leagues"),
	TROOPS("Troops[i18n]: Troops"),
	ASSETS_CASH("Cash[i18n]: Cash",
			0, 0xFFE8E8E8, 10000, 0xFFFDD224),
	BALLOT("Ballot[i18n]: Ballot"),
	DIPLOMACY("Diplomacy[i18n]: Diplomacy"),
	OPINIONS("Opinions[i18n]: Opinions",
			-100, 0xFFFF0000, 0, 0xFFFDD224, 100, 0xFF36EB00),
	BULLETIN("Bulletin[i18n]: Bulletin"),
	DISPATCH("Dispatch[i18n]: Dispatch"),
	DENIZEN_RESIDENTS("Residents[i18n]: Residents",
			100, 0xFFF2EEDC, 1000, 0xFFE0CF8E, 10000, 0xFFC9A24A, 100000, 0xFFA0661E, 1000000, 0xFF6B3408),
	DENIZEN_HAPPINESS("Happiness[i18n]: Happiness",
			0, 0xFFFF0000, 50, 0xFFFDD224, 100, 0xFF36EB00),
	WEATHER("Weather[i18n]: Weather"),
	WEATHER_TEMPERATURE("Temperature[i18n]: Temperature",
			-40, 0xFF0000FF, -20, 0xFF00AEEF, 0, 0xFFE8E8E8, 20, 0xFFFDD224, 40, 0xFFFF0000),
	WEATHER_GROUNDWATER("GroundwaterLevels[i18n]: Groundwater Levels",
			0, 0xFFB6AA6E, 100, 0xFF0000FF),
	RELIGION("Religion[i18n]: Religion");

	/** The translation key of the mode's name. */
	private final String label;
	/** Scale stops as value/colour pairs, values ascending; empty when the mode has no scale. */
	private final int[] stops;

	private DisplayMode(String label, int... stops) {
		this.label = label;
		this.stops = stops;
	}

	/**
	 * The translation key of the mode's name (callers translate it).
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * The colour for a value of this mode (see the class comment).
	 */
	public int colorFor(int value) {
		if (stops.length == 0) {
			return value;
		}
		if (value <= stops[0]) {
			return stops[1];
		}
		for (int i = 2; i < stops.length; i += 2) {
			if (value <= stops[i]) {
				int from = stops[i - 2];
				float fraction = ((float) (value - from)) / (stops[i] - from);
				return ArgbColors.lerp(fraction, stops[i - 1], stops[i + 1]);
			}
		}
		return stops[stops.length - 1];
	}

	/**
	 * The mode's translated name, as shown in the display lists.
	 */
	@Override
	public String toString() {
		return Messages.translate(label);
	}
}
