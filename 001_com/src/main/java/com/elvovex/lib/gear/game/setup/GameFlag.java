/*
 * Describes one option flag by its bit position in an options vector, together with a name and a
 * description.
 */
package com.elvovex.lib.gear.game.setup;

public final class GameFlag {

	final int bit;
	private final String name;
	private final String description;
	
	public GameFlag(int bit, String name, String description) {
		// Only bits 0 through 31 are accepted. Any other value throws IllegalArgumentException.
		if (bit < 0 || bit > 31) {
			throw new IllegalArgumentException("Bit needs to be between 0 and 31 but was " + bit + ".");
		}
		
		this.bit = bit;
		this.name = name;
		this.description = description;
	}
	
	public int getBit() {
		return bit;
	}

	public String getName() {
		return name;		
	}
	
	public String getDescription() {
		return description;
	}

}
