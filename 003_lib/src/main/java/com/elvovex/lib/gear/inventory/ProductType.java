/*
 * Enumerates product kinds, each with a persisted one-character code and a translatable label key.
 * The code is what the serializer stores and fromCode looks up, while toBillingType uses the
 * ordinal instead, so reordering or inserting constants changes the billing types already held in
 * product Suids. toPlatformType maps each kind onto the platform's own product type.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.Octet;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public enum ProductType {

	/// CAUTION: IT'S IMPORTANT TO KEEP THE VALUE ASSIGNED TO THE TYPE, SINCE THEY WILL BE PERSISTED...
	CONSUMABLE('C', "Consumable[i18n]: Consumable"),
	
	CONSUMABLE_NOT('P', "Possessable[i18n]: Possessable"),

	MEMBERSHIP('M', "Membership[i18n]: Membership");
		
	ProductType(char code, String label) {
		this.code = code;
		this.label = label;
	}
	
	public static final AbstractSerializer serializer = new ProductTypeSerializer();
	
	/**
	 * Returns the cached values array itself rather than a new copy, so every caller shares it and
	 * none may modify it.
	 */
	public static ProductType[] getAll() {
		return allValues;
	}
	
	///
	
	public Octet toBillingType() {
		return Octet.of(this.ordinal());		// map the product type directly to ordinal for billing...
	}
	
	///
	
	final char code;
	
	public char getCode() {
		return this.code;
	}
	
	/**
	 * Every constant has a case; membership shares the platform's consumable value, so two kinds
	 * map to the same platform type.
	 */
	public com.elvovex.lib.boot.card.ProductType toPlatformType() {
		switch(this) {
		
			case CONSUMABLE: {
				return com.elvovex.lib.boot.card.ProductType.CONSUMABLE;
			}
			case CONSUMABLE_NOT: {
				return com.elvovex.lib.boot.card.ProductType.CONSUMABLE_NOT;
			}
			case MEMBERSHIP: {
				// membership is handled as consumable on the platform
				return com.elvovex.lib.boot.card.ProductType.CONSUMABLE;
			}
			default: throw new RuntimeBootException("Type not implemented: " + this);
		}
	}
	
	/**
	 * Linear scan over all constants comparing codes; an unknown code such as 'X' gives null
	 * rather than an exception.
	 */
	public static ProductType fromCode(char code) {
		for (int i = 0; i < getAll().length; i++) {
			if (getAll()[i].getCode() == code) {
				return getAll()[i];
			}
		}
		return null;
	}
	
	private final String label;
	
	///
	
	public String formatLabel(Locale locale) {
		return Messages.translateIn(locale, this.label);
	}
	
	///

	@Override
	public String toString() {
		return formatLabel(Locale.getDefault());
	}

	///

	private static final ProductType[] allValues = ProductType.values();

	
}
