/*
 * A composite node whose value is an optional Suid; the serializer stores only that value.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.CompositeNode;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Session identified by a Suid.
 */
public final class Session extends CompositeNode {
	
	// serializer
	public static final AbstractSerializer SERIALIZER = new SessionSerializer();
	
	public Session() {
		// Builds a session with no id.
		super(null);
	}

	public Session(Suid id) {
		super(id);
	}
	
}
