/*
 * A flag set with no behaviour: each of its four overrides returns null, so callers must handle
 * null bytes, bit vectors and descriptions.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.util.BitVector;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.SettingFlags;

final class NullGameFlagSet extends SettingFlags {

	/**
	 * Flags are passed to the parent unchanged.
	 */
	NullGameFlagSet(GameFlag... flags) {
		super(flags);
	}

	@Override
	public byte[] toBytes(Object object) {
		return null;
	}
	
	@Override
	public BitVector fromBytes(Object object) {
		return null;
	}

	@Override
	public String describe(GameSettings setup, com.elvovex.lib.locale.Locale locale) {
		return null;
	}

	@Override
	public String describe(GameSettings setup, boolean html, com.elvovex.lib.locale.Locale locale) {
		return null;
	}

}
