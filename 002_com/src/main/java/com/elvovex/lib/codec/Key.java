package com.elvovex.lib.codec;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the binary keys (byte signatures): a single AsciiKey or a FailureSet of keys. The
 * static methods build them.
 *
 * Written from its callers (AsciiKey, FailureSet, Pict, the audio header matchers, PngEncoder,
 * MapType); no copy of it stands in the tree.
 */
public abstract class Key {

	/**
	 * Returns the key of the given ASCII text, matched at offset 0.
	 */
	public static AsciiKey ascii(String chars) {
		return ascii(chars, 0);
	}

	/**
	 * Returns the key of the given ASCII text, matched at the given offset.
	 */
	public static AsciiKey ascii(String chars, int offset) {
		return new AsciiKey(chars, offset);
	}

	/**
	 * Returns the key of the given bytes, matched at offset 0.
	 */
	public static AsciiKey of(byte[] bytes) {
		return of(bytes, 0);
	}

	/**
	 * Returns the key of the given bytes, matched at the given offset.
	 */
	public static AsciiKey of(byte[] bytes, int offset) {
		return new AsciiKey(bytes, offset);
	}

	/**
	 * Combines the given keys into one set; the members of a FailureSet among them are added one by one.
	 */
	public static FailureSet combine(Key[] keys) {
		List<AsciiKey> items = new ArrayList<AsciiKey>();
		for (int i = 0; i < keys.length; i++) {
			if (keys[i] instanceof FailureSet) {
				FailureSet set = (FailureSet)keys[i];
				for (int j = 0; j < set.size(); j++) {
					items.add(set.get(j));
				}
			}
			else {
				items.add((AsciiKey)keys[i]);
			}
		}
		return new FailureSet(items.toArray(new AsciiKey[items.size()]));
	}
}
