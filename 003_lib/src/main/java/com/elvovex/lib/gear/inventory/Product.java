/*
 * Leaf tree node identified by a Suid whose type field stores the ordinal of a ProductType.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.LeafNode;
import com.elvovex.lib.loader.AbstractSerializer;

public final class Product extends LeafNode {
	
	public static final AbstractSerializer serializer = new ProductSerializer();
	
	public Product(Suid suid) {
		super(suid);
	}
	
	/**
	 * Builds the Suid from the timestamp, the type's ordinal as billing type and the default
	 * category.
	 */
	public static Product create(ProductType type, long timestamp) {
		return new Product(Suid.fromTimestamp(timestamp, type.toBillingType(), Suid.defaultCategory));
	}
	
	public ProductType getType() {
		// Reverses toBillingType: the Suid's type value indexes ProductType.getAll(), so a value
		// beyond the enum's range throws.
		return ProductType.getAll()[((Suid) getValue()).getType().getValue()];
	}

}
