/*
 * Describes one key of a KeyboardLayout: its kind, whether it repeats, an optional character with
 * its Key, and a rectangle in grid units. Both package constructors end in the private one, which
 * checks the character rules before storing the fields. The scale methods turn grid units into
 * pixels using the grid size reached through the owning section.
 */
package com.elvovex.lib.boot.input;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.input.keys.Key;

public final class Knob {

	/** The section where the knob belongs to. */
	private final KeyboardSection section;
	private final KnobType type;
	private final boolean repeatable;
	/** If a regular knob, represents key character. Ignored if special knob (otherwise, must be 0). */
	private final char code;
	/** If a regular knob, indicates optionally the code key. Ignored if special knob (otherwise, must be null). */
	private final Key codeKey;
	/**
	 * Both package constructors pass null here.
	 */
	private final char[] codes;
	
	private final int gridX;
	private final int gridY;
	private final int gridWidth;
	private final int gridHeight;

	Knob(KeyboardSection section, char code, Key codeKey, int gridX, int gridY, int gridWidth, int gridHeight) {
		// Character keys built through this constructor are INPUT and not repeatable.
		this(section, KnobType.INPUT, false, code, codeKey, gridX, gridY, gridWidth, gridHeight);
	}
		
	Knob(KeyboardSection section, KnobType type, boolean repeatable, char code, Key codeKey, int gridX, int gridY, int gridWidth, int gridHeight) {
		this(section, type, repeatable, code, codeKey, null, gridX, gridY, gridWidth, gridHeight);
	}
		
	private Knob(KeyboardSection section, KnobType type, boolean repeatable, char code, Key codeKey, char[] codes, int gridX, int gridY, int gridWidth, int gridHeight) {
		// Only a '\0' code may go without a key. Special knobs must have both '\0' and null, as
		// the layout's shift, alter, elect and close knobs do.
		if (code != 0 && codeKey == null) throw new RuntimeBootException("If there is a char, a key needs to be assigned. Use Key.UNKNOWN for special characters.");
		if (type != KnobType.INPUT && (code != 0 || codeKey != null)) throw new RuntimeBootException("Non-INPUT type knobs cannot have a code or codeKey.");
		
		this.section = section;
		this.type = type;
		this.repeatable = repeatable;
		this.code = code;
		this.codeKey = codeKey;
		this.codes = codes;
		this.gridX = gridX;
		this.gridY = gridY;
		this.gridWidth = gridWidth;
		this.gridHeight = gridHeight;
	}

	private KeyboardSection getSection() {
		return section;
	}
	
	public KnobType getType() {
		return type;
	}

	public boolean isRepeatable() {
		return repeatable;
	}
	
	public char getCode() {
		return code;
	}

	public Key getCodeKey() {
		return codeKey;
	}
	
	/**
	 * Multiplies before dividing, so truncation happens once: gridX 5 on the 20-wide grid with
	 * width 300 gives 5 * 300 / 20 = 75, and width 310 gives 77.
	 */
	public int scaleX(int width) {
		return gridX * width / getSection().getLayout().width;
	}
	
	public int scaleY(int height) {
		return gridY * height / getSection().getLayout().height;
	}
	
	public int scaleWidth(int width) {
		return gridWidth * width / getSection().getLayout().width;
	}
	
	public int scaleHeight(int height) {
		return gridHeight * height / getSection().getLayout().height;
	}
	
}
