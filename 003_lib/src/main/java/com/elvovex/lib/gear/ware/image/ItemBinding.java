/*
 * Pairs an IdolProperty with an image set, and the property also serves as the binding's key. The
 * set is filled in by the serializer after construction, so a binding built directly has a null
 * set.
 */
package com.elvovex.lib.gear.ware.image;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;

/**
 * Binds an idol property (key) to an image set. 
 */
public final class ItemBinding implements Keyed {

	// serializer
	
	public static final AbstractSerializer serializer = new ItemBindingSerializer();
	
	// members
	
	IdolProperty prop;
	ImageSet set;
	
	public ItemBinding(IdolProperty prop) {
		this.prop = prop;
	}

	public IdolProperty getProp() {
		return prop;
	}
	
	public ImageSet getSet() {
		return set;
	}

	// keyed
	
	@Override
	public Key getKey() {
		return getProp();
	}

}
