/*
 * Encodes an ExecAlter body by passing its value field to the Codec held as helper on the shared
 * Serializers owner. It decodes by asking that same Codec for a value to put into a new ExecAlter,
 * so the stream layout of this body is defined entirely by that Codec.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serializer for exec actions.
 */
class WrapperSerializer extends AbstractSerializer {
	
	final Serializers owner;
	
	WrapperSerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getTag() { 
		return 1; 
	}
	
	protected void write(OpWriter  writer, ExecAlter exec) throws IoException {
		owner.helper.write(writer, exec.value);
	}

	protected ExecAlter read(OpReader reader, int version) throws IoException {
		ExecAlter result = new ExecAlter();
		result.value = owner.helper.read(reader);
		return result;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return this.read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		this.write(writer, (ExecAlter)value);
	}

}
