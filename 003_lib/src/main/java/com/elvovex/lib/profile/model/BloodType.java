package com.elvovex.lib.profile.model;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The blood type.
 */
public enum BloodType {
	
	/**
	 * The serializer writes the ordinal, so new types must be appended and existing ones never
	 * reordered.
	 */
	O 					("O"),
	A 					("A"),
	B 					("B"), 
	AB 					("AB"), 
	
	;

	public static final AbstractSerializer CONVERTER = new BloodTypeConverter();
	
	@SuppressWarnings("unused")
  private final String code;
	
	BloodType(String code) {
		this.code = code;
	}

	// prevent the expense of calling values.clone() multiple times
	private static final BloodType[] VALUES = BloodType.values();

	public static BloodType[] getAll() {
		return VALUES;
	}

}
