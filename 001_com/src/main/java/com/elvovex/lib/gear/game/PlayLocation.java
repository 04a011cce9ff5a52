package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.base.model.key.wrap.UidKey;
import com.elvovex.lib.gear.game.user.UserId;

/**
 * The no-argument constructor creates a location with a null uid.
 */
public final class PlayLocation extends UidKey {
	public static final AbstractCodec serializer = new PlayLocationSerializer();
	
	public PlayLocation() {
		super(null);
	}
	
	public PlayLocation(TimeUid uid) {
		super(uid);
	}
	
    public static String toUrl(UserId eid, PlayLocation location) {
    		return "play://" + eid + "," + location;
	}
	
}
