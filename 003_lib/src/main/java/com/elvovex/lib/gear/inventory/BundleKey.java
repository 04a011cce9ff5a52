/*
 * Composite tree node holding a possibly null Suid identifier, with one shared serializer instance
 * for every key.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.CompositeNode;
import com.elvovex.lib.loader.AbstractSerializer;

public final class BundleKey extends CompositeNode {
	
	public static final AbstractSerializer serializer = new BundleKeySerializer();
	
	public BundleKey() {
		this(null);
	}
	
	public BundleKey(Suid suid) {
		super(suid);
	}
	
}
