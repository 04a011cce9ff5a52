/*
 * A Topic that carries one AlertType and hands its short and full descriptions to that type,
 * passing itself so the text can use the entry's fields. create builds a complete entry; the
 * no-arg constructor, with a null key, time 0 and a null requirement, is what TypedEntrySerializer
 * fills in when reading.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.a.d.values.ByteValue;

public final class TypedEntry extends Topic {
	
	public final static ObjectSerializer SERIALIZER = new TypedEntrySerializer();
	
	AlertType kind;
	
	TypedEntry() {
		super(null,0L,null);
	}
	
	private TypedEntry(ByteValue key, long time, Order requirement) {
		super(key, time, requirement);
	}
	
	static TypedEntry create(ByteValue key, long time, AlertType kind, Order requirement) {
		TypedEntry topic = new TypedEntry(key, time, requirement);
		topic.kind = kind;
		return topic;
	}
	
	public AlertType getKind() {
		return kind;
	}
	
	@Override
	public String describe(World world, Locale loc) {
		return kind.describe(loc, this);
	}
	
	@Override
	public String describeFully(World world, Locale loc) {
		return kind.describeFully(loc, this);
	}

	@Override
	public Object getKeyObject() {
		return super.getKey();
	}	
}
