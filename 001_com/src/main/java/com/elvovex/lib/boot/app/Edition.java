package com.elvovex.lib.boot.app;

import com.elvovex.lib.core.data.AbstractCodec;

/**
 * Edition represents the nature or type of the application (eg. paid, free, trial, etc.)
 * 
 * <p>Note: Edition does not explicitly state what the difference is between an editions. 
 * This should, if suitable, be documented in the app. 
 */
@SuppressWarnings("serial")
public enum Edition {

	/**
	 * A full version edition.
	 */
	FULL("FULL"),
	
	/**
	 * A lite version edition.
	 */
	LITE("LITE"),

	/**
	 * A free version edition.
	 */
	FREE("FREE"),
	
	/**
	 * A test version edition.
	 */
	TEST("TEST");
	
	
	//static
	
	public static final AbstractCodec SERIALIZER = new EditionSerializer();
	
    /**
     * The code is what EditionSerializer writes, so changing a code breaks previously stored data.
     */
    private final String code;
    
    private Edition(String code) {
    	this.code = code;
    }
    
	public static Edition[] getAll() {
		return VALUES;
	}
    
    public String getCode() {
    	return code;
    }
	
	/**
	 * Matching ignores case, so "free" gives FREE. A null, empty or unknown code gives null.
	 */
	public static Edition fromCode(String code) {
		if ((code == null) || ("".equals(code))) return null;
		for (int i = 0; i < getAll().length; i++) {
			if (code.equalsIgnoreCase(getAll()[i].getCode())) return getAll()[i];
		}
		return null;
	}
	
	/**
	 * Returns the raw code, which is the same string that gets serialized.
	 */
	public String toString() {
		return code;
	}
	
	//static
	
	private static final Edition[] VALUES = values();
	
}
