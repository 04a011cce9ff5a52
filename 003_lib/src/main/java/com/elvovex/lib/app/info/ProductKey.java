package com.elvovex.lib.app.info;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Identifies a software product by a short code, e.g. "gfx"; two keys are equal when their codes
 * are equal.
 */
public class ProductKey {

	public static final AbstractSerializer SERIALIZER = new ReleaseSerializer();

	String value;

	ProductKey() {
		// for serialization; ReleaseSerializer fills in the value
	}

	/**
	 * value must be non-null, or hashCode and equals throw.
	 */
	public ProductKey(String value) {
		this.value = value;
	}

	public String getKey() {
		return value;
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if ((o == null) || (!(o instanceof ProductKey))) {
			return false;
		} else {
			return value.equals(((ProductKey)o).value);
		}
	}

}
