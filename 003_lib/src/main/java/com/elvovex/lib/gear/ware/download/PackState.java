package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Defines the state of a pack.
 */
public enum PackState {
	
	/**
	 * Serialized by ordinal, so reordering or inserting constants changes the meaning of stored
	 * data.
	 */
	PENDING("P"),
	
	ENABLED("E"),
	
	ENABLED_ACTIVE("EA"),

	DISABLED("D");
	
	
	/**
	 * Provides a serializer for this type of data object.
	 */
	public static final AbstractSerializer serializer = new PackStateSerializer();	
	

	private final String code;
	
    PackState(String code) {
    	this.code = code;       
    }

    
    public static PackState[] getAll() {
    	return constants;
    }

    /**
     * Cached once so lookups avoid copying the values array each time.
     */
    static private final PackState constants[] = values(); 
	
}
