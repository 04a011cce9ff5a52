/*
 * Defines climate zones, each with a translatable name key, northern and southern flags, twelve
 * monthly temperatures and a rainfall pattern. temperatureFor maps a game date onto the
 * twelve-entry table, interpolating when the calendar has a different month count, and rainfallFor
 * passes a temperature to the zone's Rainfall pattern to get a 0–100 value. Constants are
 * serialized by ordinal through ClimateSerializer, which looks them up in the cached VALUES array,
 * so reordering constants changes the meaning of stored data.
 */
package com.brineno.app.world2;

import com.brineno.app.map.GameDate;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.loader.AbstractSerializer;

public enum Climate {

    /**
     * Arguments are the message key, northern flag, southern flag, temperatures for months one to
     * twelve and the rainfall pattern; southern zones reuse their northern counterparts' keys, so
     * toString shows the same text for both.
     */
    NORTH_POLAR("Polar[i18n]: Polar", true, false, new byte[]{-40, -35, -28, -18, -10, -5, -5, -10, -18, -28, -35, -40}, Rainfall.WET_DRY_DRY),
    NORTH_TUNDRA("Tundra[i18n]: Tundra", true, false, new byte[]{-27, -22, -16, -9, -3, 2, 2, -3, -9, -16, -22, -27}, Rainfall.WET_DRY_DRY),
    NORTH_MODERATE_COLD("ModerateCold[i18n]: Moderate/Cold", true, false, new byte[]{-11, -8, -4, 3, 7, 10, 10, 7, 3, -4, -8, -11}, Rainfall.WET_DRY_DRY),
    NORTH_MODERATE_MEAN("ModerateMean[i18n]: Moderate/Mean", true, false, new byte[]{-2, 0, 4, 9, 13, 15, 15, 13, 9, 4, 0, -2}, Rainfall.WET_WET_DRY),
    NORTH_MODERATE_WARM("ModerateWarm[i18n]: Moderate/Warm", true, false, new byte[]{5, 7, 10, 15, 18, 20, 20, 18, 15, 10, 7, 5}, Rainfall.WET_WET_DRY),
    NORTH_TROPICAL("Tropical[i18n]: Tropical", true, false, new byte[]{20, 21, 22, 23, 24, 25, 25, 24, 23, 22, 21, 20}, Rainfall.WET_WET_DRY),
    NORTH_CONTINENTAL("Continental[i18n]: Continental", true, false, new byte[]{-2, 2, 8, 16, 22, 26, 26, 22, 16, 8, 2, -2}, Rainfall.DRY_DRY_WET),
    NORTH_STEPPE("Steppe[i18n]: Steppe", true, false, new byte[]{-10, -5, 5, 20, 30, 35, 35, 30, 20, 5, -5, -10}, Rainfall.WET_DRY_DRY),
    NORTH_DESERT("Desert[i18n]: Desert", true, false, new byte[]{15, 20, 25, 35, 40, 45, 45, 40, 35, 25, 20, 15}, Rainfall.WET_DRY_DRY),
    EQUATORIAL("Equatorial[i18n]: Equatorial", false, false, new byte[]{25, 26, 26, 26, 26, 25, 25, 26, 26, 26, 26, 25}, Rainfall.WET_WET_WET),
    SOUTH_DESERT("Desert[i18n]: Desert", false, true, new byte[]{45, 40, 35, 25, 20, 15, 15, 20, 25, 35, 40, 45}, Rainfall.WET_DRY_DRY),
    SOUTH_STEPPE("Steppe[i18n]: Steppe", false, true, new byte[]{35, 30, 20, 5, -5, -10, -10, -5, 5, 20, 30, 35}, Rainfall.WET_DRY_DRY),
	SOUTH_CONTINENTAL("Continental[i18n]: Continental", false, true, new byte[]{26, 22, 16, 8, 2, -2, -2, 2, 8, 16, 22, 26}, Rainfall.DRY_DRY_WET),
    SOUTH_TROPICAL("Tropical[i18n]: Tropical", false, true, new byte[]{25, 24, 23, 22, 21, 20, 20, 21, 22, 23, 24, 25}, Rainfall.WET_WET_DRY),
    SOUTH_MODERATE_WARM("ModerateWarm[i18n]: Moderate/Warm", false, true, new byte[]{20, 18, 15, 10, 7, 5, 5, 7, 10, 15, 18, 20}, Rainfall.WET_WET_DRY),
    SOUTH_MODERATE_MEAN("ModerateMean[i18n]: Moderate/Mean", false, true, new byte[]{15, 13, 9, 4, 0, -2, -2, 0, 4, 9, 13, 15}, Rainfall.WET_WET_DRY),
    SOUTH_MODERATE_COLD("ModerateCold[i18n]: Moderate/Cold", false, true, new byte[]{10, 7, 3, -4, -8, -11, -11, -8, -4, 3, 7, 10}, Rainfall.WET_DRY_DRY),
    SOUTH_TUNDRA("Tundra[i18n]: Tundra", false, true, new byte[]{2, -3, -9, -16, -22, -27, -27, -22, -16, -9, -3, 2}, Rainfall.WET_DRY_DRY),
    SOUTH_POLAR("Polar[i18n]: Polar", false, true, new byte[]{-5, -10, -18, -28, -35, -40, -40, -35, -28, -18, -10, -5}, Rainfall.WET_DRY_DRY);

	// =========================================================

	public static final AbstractSerializer SERIALIZER = new ClimateSerializer();

	/**
	 * Cached once so lookups avoid the copy values() makes on each call; getValues hands out this
	 * same array, so callers must not write into it.
	 */
	private static final Climate[] VALUES = values();

	// =========================================================

    /** The display name */
    private String name;
    /** The available locations */
    private boolean northern;
    private boolean southern;
    /** The monthly temperature */
    private byte[] monthlyTemps;
	/** Rainfall behavior pattern */
	private Rainfall rainfall;
	
	// =========================================================
	
    Climate(String name, boolean northern, boolean southern, byte[] monthlyTemps, Rainfall rainfallType) {
        // Runs for every constant while the enum class initializes, so a wrong-length table fails
        // at startup; temperatureFor relies on twelve entries.
        if (monthlyTemps.length != 12) {
            throw new RuntimeBootException("Temperature array needs to have 12 items: " + monthlyTemps.length);
        }
        
        this.name = name;
        this.northern = northern;
        this.southern = southern;
        this.monthlyTemps = monthlyTemps;
        this.rainfall = rainfallType;
    }

	// =========================================================
	
	public static Climate[] getValues() {
		return VALUES;
	}
	
    public int temperatureFor(GameDate date) {
        // With a twelve-month calendar the 1-based month indexes the table directly, so month 1
        // reads entry 0; other month counts are mapped proportionally onto the twelve entries.
        if (date.getMonthCount() == monthlyTemps.length) {
            // normal 12-month year calendar
            return monthlyTemps[date.getMonth() - 1];
        } else {
            // custom year calendar
            byte left = monthlyTemps[((monthlyTemps.length * date.getMonth() / date.getMonthCount()) - 1 + monthlyTemps.length) % monthlyTemps.length];
            // Month m of n lands at table position 12*m/n; left is the entry before it, wrapped
            // into range, and remainder is the leftover scaled by n. For n=6, m=1: position 2,
            // left is entry 1, remainder 0, so entry 1 is returned as is.
            int remainder = monthlyTemps.length * date.getMonth() % date.getMonthCount();
            if (remainder != 0) {
                byte right = monthlyTemps[((monthlyTemps.length * date.getMonth() / date.getMonthCount()) + 1 - 1) % monthlyTemps.length];
                // Weights the two entries by n-remainder and remainder out of n with integer
                // division; for NORTH_MODERATE_MEAN with n=5, m=2: left is entry 3 (9), right is
                // entry 4 (13), remainder 4, so (9*1+13*4)/5 = 12.
                return (left * (date.getMonthCount() - remainder) + right * remainder) / date.getMonthCount();
            } else {
                return left;
            }
        }
    }
    
	public int rainfallFor(int temperature) {
		return rainfall.sample(temperature);
	}
	
	// =========================================================
	
	@Override
    public String toString() {
        return Messages.translate(name);
    }
	
	// =========================================================
    
}
