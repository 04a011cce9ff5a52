package com.elrefen.app.board2;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The codec stores the ordinal, so new constants must be appended at the end to keep saved values
 * decoding the same.
 */
public enum AttackRange {

	INDIRECT,
	DIRECT,
	DIRECT_EXACT,

	;

	// *********** CODEC *********** //
	
	public static final AbstractSerializer serializer = new AttackRangeSerializer();
	
	// *********** CONTENT *********** //
	
	AttackRange() {
	}

    // CACHE FOR VALUES
    
    private static final AttackRange[] allValues = AttackRange.values();

    /**
     * Returns the same as values() but doesn't
     * reallocate an array every time.
     */
    public static AttackRange[] getValues() {
        return allValues;
    }
}
