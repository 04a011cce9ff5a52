package com.brineno.app.objective;

/**
 * The relations every nation starts a game with (GameSettings' start diplomacy; none = the
 * scenario's own). Updater sets them up at the start of a game; WorldDigester flags the first three.
 */
public enum StartDiplomacy {

	TOTAL_WAR,
	TOTAL_PEACE,
	TOTAL_ALLIES,
	TOTAL_CEASEFIRE_1,
	TOTAL_CEASEFIRE_2,
	TOTAL_CEASEFIRE_3,
	TOTAL_CEASEFIRE_4,
	TOTAL_CEASEFIRE_5;

	private static final StartDiplomacy[] VALUES = values();

	/**
	 * All values in the order the new-game goal list shows them (after its first entry, none).
	 */
	public static StartDiplomacy[] getValues() {
		return VALUES;
	}
}
