package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.util.BitVector;

/**
 * The empty flag set: every codec and format method returns null.
 */
final class NullGameFlagSet extends GameFlagSet {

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
	public String format(GameConfig setup, com.elvovex.lib.locale.Locale locale) {
		return null;
	}

	@Override
	public String format(GameConfig setup, boolean html, com.elvovex.lib.locale.Locale locale) {
		return null;
	}

}
