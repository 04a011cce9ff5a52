package com.elvovex.lib.ids;
import com.elvovex.lib.a.d.values.Key;

/**
 * A key whose value can be changed.
 */
public class MutableKey extends Key implements Settable {
	
	/**
	 * Constructor.
	 * @param key the key value.
	 */
	public MutableKey(final Comparable key) {
		// Changing the key after insertion into a hashed container leaves it under its old hash.
		super(key);
	}
	
	@Override
	public final void writeBoolean(final Comparable key) {
		// Widens the protected setter to public.
		super.setKey(key);
	}
	

}
