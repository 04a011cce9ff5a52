/*
 * Pairs a room key with a play as a value compared on both fields, either of which may be null.
 * Callers build it through the factory, while the serializer in this package fills the fields
 * directly.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.gear.room.RoomKey;

/**
 * Binding of a room key to a play.
 */
public final class Binding {
	
	// serializer
	public static final AbstractSerializer SERIALIZER = new BindingSerializer();
	
	RoomKey owner;
	Play target;
	
	// construction via static factory
	Binding() {
	}

	public static Binding of(RoomKey owner, Play target) {
	    Binding obj = new Binding();
	    obj.owner = owner;
	    obj.target = target;
	    return obj;
	}
	
	public int hashCode() {
	    // A null field adds zero to the XOR, so two all-null bindings hash alike and are equal.
	    return (owner != null? owner.hashCode() : 0) ^ (target != null? target.hashCode() : 0);
    }
	
	public boolean equals(Object o) {
		if (o instanceof Binding) {
		    Binding b = (Binding)o;
		    return ArrayUtil.equalsNullSafe(owner, b.owner) && ArrayUtil.equalsNullSafe(target, b.target);
		}
		return false;
		
	}
	
}
