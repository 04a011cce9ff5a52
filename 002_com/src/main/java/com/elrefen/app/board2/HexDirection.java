package com.elrefen.app.board2;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Neighbour arithmetic below assumes exactly six constants, declared in clockwise or
 * counterclockwise order 60 degrees apart.
 */
public enum HexDirection {
	
	// for a hex map, directions run from
	// 000 to 300 in steps of 60
	DEG_000("000"),
	DEG_060("060"),
	DEG_120("120"),
	DEG_180("180"),
	DEG_240("240"),
	DEG_300("300");

	// *********** CODEC *********** //
	
	public static final AbstractSerializer serializer = new HexDirectionSerializer();
	
	// *********** CONTENT *********** //
	
	private String label;
	private HexDirection opposite;
	private HexDirection left;
	private HexDirection right;
	
	HexDirection(String label) {
		this.label = label;
	}
	
    // CACHE FOR VALUES
    
    private static final HexDirection[] allValues = HexDirection.values();

    /**
     * Returns the same as values() but doesn't
     * reallocate an array every time.
     */
    public static HexDirection[] getValues() {
        return allValues;
    }

    // STATIC INITIALIZATION
    
    static {
    	// Runs after allValues is set, since static fields initialize in textual order; moving
    	// this block above it would index a null array.
    	for (int i = 0; i < getValues().length; i++) {
    		HexDirection dir = getValues()[i];
    		
    		// Adding 3 reaches the constant 180 degrees away, e.g. DEG_060 (1) gives DEG_240 (4);
    		// adding 5 instead of subtracting 1 keeps the index non-negative, so DEG_000 has left
    		// DEG_300.
    		dir.opposite = getValues()[(dir.ordinal() + 3) % 6];
            dir.left = getValues()[(dir.ordinal() + 5) % 6];
            dir.right = getValues()[(dir.ordinal() + 1) % 6];
    	}
    }

    // ******** PROPERTIES ******** //
    
    public HexDirection getOpposite() { return opposite; }
    public HexDirection getLeft() { return left; }
    public HexDirection getRight() { return right; }
    
    // ******** CALCULATIONS ******** //
    
    /**
     * Returns the step associated with moving in this direction
     * that does not depend on parity.
     */
    public int getRowStep() {
    	switch (this) {
    	case DEG_000:
    		return 0;
    	
    	case DEG_060:
    		return 1;
    	
    	case DEG_120:
    		return 1;
    		
    	case DEG_180:
    		return 0;
    		
    	case DEG_240:
    		return -1;
    		
    	case DEG_300:
    		return -1;
    		
    	default:
    		throw new RuntimeException("Direction not implemented (shouldn't get here): " + this);
    	}
    }
    
	/**
     * Returns the other step associated with moving in this direction;
     * for the diagonal directions it depends on whether the given
     * index is even or odd.
     */
    public int getParityOffset(int col) {
    	switch (this) {
    	case DEG_000:
    		return -1;
    	
    	case DEG_060:
    		return ((col & 1) == 0) ? -1 : 0;
    	
    	case DEG_120:
    		return ((col & 1) == 0) ? 0 : 1;
    		
    	case DEG_180:
    		return 1;
    		
    	case DEG_240:
    		return ((col & 1) == 0) ? 0 : 1;
    		
    	case DEG_300:
    		return ((col & 1) == 0) ? -1 : 0;
    		
    	default:
    		throw new RuntimeException("Direction not implemented (shouldn't get here): " + this);
    	}
    }

    @Override
    public String toString() {
    	return label;
    }
    
}
