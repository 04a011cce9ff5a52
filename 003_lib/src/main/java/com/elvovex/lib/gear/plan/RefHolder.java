/*
 * Pairs a final TableRef key with an untyped payload, which RefHolderSerializer fills after
 * reading the ref; getKey returns the ref.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;

/** A table reference together with a payload. */
public final class RefHolder implements Keyed {
	
	final TableRef ref;
	Object payload;
	
	public RefHolder(TableRef ref) {
		this.ref = ref;		
	}
	
	public TableRef getRef() {
		return ref;
	}

	@Override
	public Key getKey() {
		return getRef();
	}
	
}
