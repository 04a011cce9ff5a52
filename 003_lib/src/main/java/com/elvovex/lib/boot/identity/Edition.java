package com.elvovex.lib.boot.identity;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Edition class provides different editions "FREE", "LITE" or "FULL".
 */
public enum Edition {

    FREE("FREE"),
    LITE("LITE"),
    FULL("FULL");

	/**
     * Provide the serializer class used to serialize and deserialize this class.
     */
    public static final AbstractSerializer serializer = new EditionSerializer();

    private static final Edition[] values = values();
	
    //

    /**
     * Returns all editions.
     */
    public static Edition[] getAll() {
        return values;
    }

    //

    private final String value;

    private Edition(String value) {
    	this.value = value;
	}

	//
	
	public String getValue() {
		return value;
	}

	/**
	 * Returns the edition by value OR NULL if not found!
	 */
	public static Edition fromValue(String value) {
		// Returns null for null, empty or unmatched input.
		return fromValueOrDefault(value, null);
	}
	
	/**
	 * Returns the edition by value OR the given default if not found!
	 */
	public static Edition fromValueOrDefault(String value, Edition defaultEdition) {
		if (value == null || "".equals(value)) {
			return (defaultEdition);
		} else {
			// value
			for (int i = 0; i < getAll().length; i++) {
				// The comparison ignores case, so "full" matches FULL.
				if (value.equalsIgnoreCase(getAll()[i].getValue())) {
					return (getAll()[i]);
				}
        	}
		}
		
		// not found
		return (defaultEdition);
	}

	@Override
	public String toString() {
		// The value doubles as the serialized form, so changing it breaks stored data.
		return (this.value);
	}
	
}
