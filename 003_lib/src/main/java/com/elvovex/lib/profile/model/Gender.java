/*
 * Defines the three gender values, each with a code, a symbol, a translatable label and plain
 * text. fromCode finds a value by its code or by a prefix of its label, and toString returns the
 * untranslated text.
 */
package com.elvovex.lib.profile.model;

import com.elvovex.lib.loader.AbstractSerializer;

public enum Gender {
	
	/**
	 * Male.
	 */
	M 				("M", '\u2642', "male[i18n]: male", "male"),
	
	/**
	 * Female.
	 */
	F 				("F", '\u2640', "female[i18n]: female", "female"),

	/**
	 * Other gender.
	 */
	O 				("O", ' ', "other[i18n]: other", "other"),
	
	;

	public static final AbstractSerializer CONVERTER = new GenderConverter();
	
	private final String code;
	private final char symbol;
	private final String label;
	private final String text;
	
	
	Gender(String code, char symbol, String label, String text) {
		this.code = code;
		this.symbol = symbol;
		this.label = label;
		this.text = text;
	}
	
	// prevent the expense of calling values.clone() multiple times
	private static final Gender[] VALUES = Gender.values();

	public static Gender[] getAll() {
		return VALUES;
	}

	public String getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Scans the constants in declaration order and returns the first whose code equals the input
	 * or whose label starts with it. Matching is case-sensitive: "F" and "fe" give F, "m" gives M,
	 * and "Male" gives null, as does null.
	 */
	public static Gender fromCode(String code) {
		if (code != null) {
			for (int i = 0; i < Gender.getAll().length; i++) {
				if ((Gender.getAll())[i].getCode().equals(code) ||
						(Gender.getAll())[i].getLabel().startsWith(code)) {
					return (Gender.getAll())[i];
				}
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return text;
	}
	
}
