package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.util.BitVector;
import com.elvovex.lib.base.text.Localizer;

/**
 * A set of flags, each tied to a distinct bit in GameConfig's options vector.
 */
public abstract class GameFlagSet {

	// no flags at all
	public static final GameFlagSet none = new NullGameFlagSet();

	private final GameFlag[] flags;
	
	/**
	 * Creates a new feature setting. Bits needs to be unique for this set of settings.
	 * 
	 * @param flags list of setting.
	 */
	protected GameFlagSet(GameFlag... flags) {
		// check to make sure there is no duplicate bits
		for (int i = 0; i < flags.length; i++) {
			// Pairwise comparison is O(n²) and rejects the whole set on the first duplicate bit.
			for (int j = i+1; j < flags.length; j++) {
				if (flags[i].bit == flags[j].bit) {
					throw new IllegalArgumentException("Setting for bit " + flags[i].bit + " already exists.");
				}
			}
		}
		
		// store for later!
		this.flags = flags;
	}
	
	public abstract byte[] toBytes(Object object);
	public abstract BitVector fromBytes(Object object);
	
	public final String format(GameConfig setup) {
		return format(setup, com.elvovex.lib.locale.Locale.getDefault());
	}
	
	public abstract String format(GameConfig setup, com.elvovex.lib.locale.Locale locale);

	public final String format(GameConfig setup, boolean html) {
		return format(setup, html, com.elvovex.lib.locale.Locale.getDefault());
	}
	
	public abstract String format(GameConfig setup, boolean html, com.elvovex.lib.locale.Locale locale);

	/**
	 * Returns the bitwise flags available.
	 * 
	 * @return bitwise flags available.
	 */
	public final GameFlag[] getFlags() {
		return this.flags;
	}

	/**
	 * Returns the set flags.
	 * 
	 * @param setup the game settings.
	 * @return array of set flags.
	 */
	public final GameFlag[] getSetFlags(GameConfig setup) {
		// null-safe
		if (setup != null) {
			// find all set bits 
			int count = 0;
			for (int i = 0; i < flags.length; i++) {
				if (setup.getOptions().isSet(flags[i].bit)) {
					count++;
				}
			}
	
			// create their listing
			GameFlag[] setFlags = new GameFlag[count];
			int m = 0;
			for (int i = 0; i < flags.length; i++) {
				if (setup.getOptions().isSet(flags[i].bit)) {
					setFlags[m++] = flags[i];
				}
			}
	
			// return
			return setFlags;
		}
		else {
			// null-safe
			return null;
		}
	}
	
	public String formatSetFlags(GameConfig setup, boolean html) {
		return formatSetFlags(setup, html, com.elvovex.lib.locale.Locale.getDefault());
	}
	
	public String formatSetFlags(GameConfig setup, boolean html, com.elvovex.lib.locale.Locale locale) {
		GameFlag[] setFlags = getSetFlags(setup);
		if (setFlags != null) {
			if (setFlags.length > 0) {
				String list = "";
				for (int i = 0; i < setFlags.length; i++) {
					if (i >= 1) list += ", ";
					// HTML output localizes the flag name, and plain output localizes the
					// description.
					list += Localizer.localize(locale, html ? setFlags[i].getName() : setFlags[i].getDescription());
				}
				return list;
			}
			else {
				// No set flags returns null, the same as a null setup, never an empty string.
				return null;
			}
		}
		else {
			// null-safe
			return null;
		}
	}
	
}
