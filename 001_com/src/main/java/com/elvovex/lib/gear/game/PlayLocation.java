/*
 * Location key backed by a Suid through UidKey, with a helper that formats a play URL from a
 * language and a location.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.base.model.key.wrap.UidKey;
import com.elvovex.lib.locale2.Language;

public final class PlayLocation extends UidKey {
	public static final AbstractSerializer serializer = new PlayLocationSerializer();
	
	public PlayLocation() {
		// The no-argument form passes a null uid to the base.
		super(null);
	}
	
	public PlayLocation(Suid uid) {
		super(uid);
	}
	
    public static String toUrl(Language eid, PlayLocation location) {
    		// Concatenation uses each argument's toString, and a null argument becomes the text
    		// null.
    		return "play://" + eid + "," + location;
	}
	
}
