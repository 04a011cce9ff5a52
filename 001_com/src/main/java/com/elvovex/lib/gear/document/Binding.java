/*
 * Key type that pairs a handle with a configuration by wrapping both in a ComparablePair handed to
 * the PairKey base; its static serializer is a BindingSerializer.
 */
package com.elvovex.lib.gear.document;

import com.elvovex.lib.ids.ComparablePair;
import com.elvovex.lib.core.data.ids.base.PairKey;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * A binding links a handle to a configuration.
 */
public final class Binding extends PairKey {

	public static final AbstractCodec serializer = new BindingSerializer();
	
	public Binding(Handle handle, GearConfig config) {
		super(new ComparablePair(handle, config));
	}

}
