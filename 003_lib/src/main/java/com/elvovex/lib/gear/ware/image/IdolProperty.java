package com.elvovex.lib.gear.ware.image;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.LeafNode;
import com.elvovex.lib.boot.logging.Log;

/**
 * A key referencing a property by its uid. 
 * The text form is idol:# followed by the uid.
 */
public class IdolProperty extends LeafNode {
	
	// serializer
	
	public static final AbstractSerializer serializer = new IdolPropertySerializer();

	// constructors

	public IdolProperty() {
		super(null);
	}
	
	public IdolProperty(Suid item) {
		super(item);
	}
	
	// idol convenience methods
	
	public String toProp() {
		return "idol:#" + this.toString();
	}
	
	/**
	 * Anything that parses counts as a prop, so malformed input returns false after logging an
	 * error.
	 */
	public static boolean isProp(String urlString) {
		return parseProp(urlString) != null;
	}
	
	public static IdolProperty parseProp(String urlString) {
		// Null, text with a different prefix, and an uid that fails to parse all give null.
		if (urlString != null) {
			try {
				if (urlString.startsWith("idol:#")) {
					// Everything after the prefix is given to Suid; any exception it throws is
					// logged and turned into null.
					Suid uid = new Suid(urlString.substring("idol:#".length()));
					return new IdolProperty(uid);
				}
				
				return null;
			} catch (Exception e) {
				Log.error(e, "Error parsing prop for idol: " + urlString);
				return null;
			}
		} else {
			return null;
		}
	}

}
