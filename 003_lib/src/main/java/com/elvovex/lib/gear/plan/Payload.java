/*
 * Base of the tagged payload types: each subclass returns a kind byte, and PayloadSerializer
 * dispatches on that byte.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.loader.AbstractSerializer;

public abstract class Payload {

	public final static AbstractSerializer serializer = new PayloadSerializer();

	protected Payload() {
	}
	
	protected abstract byte getKind();

}
