/*
 * A pack id backed by a time-based uid, with a text form of the prefix followed by the uid's
 * string. parse returns null for any text that is null, lacks the prefix or holds a bad uid.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.core.math.ids.base.Uid;

public final class PackProp extends Uid {

	final public static AbstractCodec serializer = new PackPropSerializer();
	
	private static final String PREFIX = "pack:#";
	
	public PackProp() {
		// Creates an id with no uid.
		super(null);
	}

	public PackProp(TimeUid uid) {
		super(uid);
	}
	
	public static PackProp create() {
		return new PackProp(TimeUid.generate());
	}
	
	public String toPropString() {
		// Prefixes the uid's toString form; parse strips the same prefix before reading the uid
		// back.
		return PREFIX + toString();
	}
	
	public static boolean isPackProp(String s) {
		// True only when parse yields an id, so bad text also gives false.
		return (parse(s) != null);
	}

	public static PackProp parse(String s) {
		if (s != null) {
			try {
				if (s.startsWith(PREFIX)) {
					TimeUid uid = new TimeUid(s.substring(PREFIX.length()));
					return new PackProp(uid);
				} else {
					return null;
				}
				
			} catch (Exception ex) {
				Log.warn("Error parsing prop for pack: " + s, ex);
				return null;
			}
		} else {
			return null;
		}
	}

}
