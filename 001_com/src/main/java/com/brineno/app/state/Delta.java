/*
 * Maps each ActionKind to a TypeRef in an OrderedMap. create() builds an empty map, and
 * DeltaSerializer builds one by filling the items field directly.
 */
package com.brineno.app.state;

import com.brineno.app.data.TypeRef;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;

public final class Delta implements RefCounted {
	
	public static final AbstractSerializer SERIALIZER = new DeltaSerializer();

	OrderedMap items;
	
	Delta() {
		// EMPTY
	}
	
	public static Delta create() {
		// create
		Delta delta = new Delta();
		// The capacity is the number of action kinds, which is the most distinct keys this map can
		// hold.
		delta.items = new OrderedMap(ActionKind.all().length);
		return delta;
	}
	
	public TypeRef get(ActionKind action) {
		return (TypeRef)items.get(action);
	}
	
	public void put(ActionKind action, TypeRef type) {
		items.put(action, type);
	}
	
	@Override
	public void retain() {
		// EMPTY
	}

	@Override
	public void release() {
		// EMPTY
	}

	public void clear() {
		// EMPTY
	}
}
