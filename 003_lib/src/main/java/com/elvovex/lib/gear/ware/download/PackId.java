/*
 * Wraps a Suid as the identity of a pack and converts it to and from a prefixed string form.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.LeafNode;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.logging.Log;

/**
 * Uniquely identifies an individual package.
 */
public final class PackId extends LeafNode {

	public static final AbstractSerializer serializer = new PackIdSerializer(); 

	private static final String PROP_PREFIX = "pack:#";

	public PackId() {
		super(null);
	}
	
	public PackId(Suid suid) {
		super(suid);
	}
	
	public String encode() {
		return PROP_PREFIX + toString();
	}
	
	/**
	 * Goes through decode, so a string with the prefix but a malformed Suid part logs an error
	 * before returning false.
	 */
	public static boolean isPackString(String string) {
		PackId pack = decode(string);
		return (pack != null);
	}

	public static PackId decode(String string) {
		if (string != null) {
			try {
				// A string without the prefix returns null without logging; only a failure while
				// building the Suid from the text after the prefix reaches the catch and is
				// logged.
				if (string.startsWith(PROP_PREFIX)) {
					// parse Suid
					return new PackId(new Suid(string.substring(PROP_PREFIX.length())));
				} else {
					return null;
				}
			} catch (Exception exception) {
				// e.g. Suid format wrong
				Log.error(exception, "Error parsing prop for pack: " + string);
				return null;
			}
		} else {
			return null;
		}
	}
	
}
