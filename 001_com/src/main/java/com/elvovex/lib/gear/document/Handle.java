package com.elvovex.lib.gear.document;

import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.core.data.ids.base.UidKey;
import com.elvovex.lib.core.data.AbstractCodec;

/**
 * The handle is the unique id of an item.
 */
public final class Handle extends UidKey {

	public static final AbstractCodec serializer = new HandleSerializer();
	
	/**
	 * The uid is handed to the key base unchanged, so equality and lookup of handles follow the
	 * uid.
	 */
	public Handle(TimeUid uid) {
		super(uid);
	}

}
