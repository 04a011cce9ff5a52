package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.core.data.ids.ref.Reference;

/**
 * Reference to a profile, identified only by its time-based uid.
 */
public final class ProfileRef extends Reference {

	public static final AbstractCodec SERIALIZER = new ProfileRefSerializer();

	/**
	 * Creates a reference with no uid.
	 */
	public ProfileRef() {
		this(null);
	}
	
	public ProfileRef(TimeUid uid) {
		super(uid);
	}

}
