/*
 * Holds a priced bundle of products identified by a BundleKey, with a name, target user and time
 * window that the serializer fills in directly. Equality, hashing and the Keyed key all come from
 * the key alone.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.UserId;

public final class ProductBundle implements Keyed {
	
	public static final AbstractSerializer serializer = new ProductBundleSerializer();
	
	public ProductBundle(BundleKey key) {
		this.key = key;
	}
	
	final BundleKey key;
	
	public BundleKey getKey3() {
		return this.key;
	}
	
	Level price;
	
	ProductPrice[] entries;
	
	String name;
	
	UserId target;
	
	CalendarTime window;
	
	/**
	 * A null key hashes to 0, which agrees with equals treating two null-key bundles as equal.
	 */
	@Override
	public int hashCode() {
		return (this.key == null) ? 0 : this.key.hashCode();
	}
	
	@Override
	public boolean equals(Object other) {
		if ((other == null) || (!(other instanceof ProductBundle))) {
			return false;
		} else {
			ProductBundle otherBundle = (ProductBundle) other;
			if (this.key == null) {
				return (otherBundle.key == null);
			} else {
				return this.key.equals(otherBundle.key);
			}
		}
	}

	@Override
	public String toString() {
		// Returns the name field as is, so the result is null until a name is set.
		return this.name;
	}
	
	@Override
	public Key getKey() {
		return getKey3();
	}
	
}
