package com.elrefen.app.board2;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Constants must stay in ascending order, since next() steps by ordinal and the codec stores the
 * ordinal.
 */
public enum Size {

	BASE("L1"),
	SIZE_1("L2"),
	SIZE_2("L3"),
	SIZE_3("L4"),
	SIZE_4("L5"),
	SIZE_5("L6"),
	SIZE_6("L7"),
	SIZE_7("L8"),
	SIZE_8("L9"),
	SIZE_9("LX");
	
	// *********** CODEC *********** //
	
	public static final AbstractSerializer serializer = new SizeSerializer();
	
	// *********** CONSTANTS *********** //
	
	public static final Size defaultSize = BASE;
	public static final Size maxSize = SIZE_9;
	
	// *********** CONTENT *********** //
	
	private String label;
	
	Size(String label) {
		this.label = label;
	}
	
    // CACHE FOR VALUES
    
    private static final Size[] allValues = Size.values();

    /**
     * Returns the same as values() but doesn't
     * reallocate an array every time.
     */
    public static Size[] getValues() {
        return allValues;
    }

    // ******** CALCULATIONS ******** //
    
    /**
     * Returns the next larger size.
     * Returns null if this is already the largest size.
     */
    public Size next() {
        if (ordinal() + 1 < getValues().length) {
            return getValues()[ordinal() + 1];
        } else {
        	return null;
        }
    }

}
