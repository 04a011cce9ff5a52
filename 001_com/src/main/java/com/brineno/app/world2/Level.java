/*
 * Lists six place levels, each with a text label that RegionSerializer writes; fromLabel turns a
 * stored label back into a constant.
 */
package com.brineno.app.world2;

/**
 * Level declares the possible levels of places.
 */
public enum Level {

	LEVEL_0("Level0"),
	LEVEL_1("Level1"),
	LEVEL_2("Level2"),
	LEVEL_3("Level3"),
    LEVEL_4("Level4"),
    LEVEL_5("Level5");
	
	// =========================================================

	private static final Level[] VALUES = values();

	private String label;
	
	// =========================================================

	private Level(String label) {
		this.label = label;
	}
	
	// =========================================================

	public static Level[] getValues() {
		return VALUES;
	}
	
	public String getLabel() {
		return label;
	}
	
	/**
	 * Matches labels case-insensitively, so "level2" gives LEVEL_2; a null or unknown label
	 * returns null rather than throwing.
	 */
	public static final Level fromLabel(String label) {
        if (label != null) {
    		for (int i=0; i<getValues().length; i++) {
    			if (getValues()[i].getLabel().equalsIgnoreCase(label)) {
    				return getValues()[i];
    			}
    		}
        }
		return null;
	}

}
