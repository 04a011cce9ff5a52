package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.CompositeNode;

/**
 * CompositeNode to a profile, identified only by its time-based uid.
 */
public final class ProfileRef extends CompositeNode {

	public static final AbstractSerializer SERIALIZER = new ProfileRefSerializer();

	/**
	 * Creates a reference with no uid.
	 */
	public ProfileRef() {
		this(null);
	}
	
	public ProfileRef(Suid uid) {
		super(uid);
	}

}
