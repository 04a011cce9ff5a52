package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.io.VersionedSerializer;
import com.elvovex.lib.core.io.bit.BitInput;
import com.elvovex.lib.core.io.bit.BitOutput;

/**
 * Serializer for exec actions.
 */
class WrapperSerializer extends VersionedSerializer {
	
	final Serializers owner;
	
	WrapperSerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getBits() { 
		return 1; 
	}
	
	/**
	 * The whole payload is delegated to the owner's codec, so the stored format depends on that
	 * codec staying stable.
	 */
	protected void write(BitOutput  writer, ExecAlter exec) throws IoException {
		owner.helper.write(writer, exec.value);
	}

	/**
	 * The codec reads exactly what it wrote; the version is not passed on.
	 */
	protected ExecAlter read(BitInput reader, int version) {
		ExecAlter result = new ExecAlter();
		result.value = owner.helper.read(reader);
		return result;
	}

	@Override
	protected Object readData(BitInput reader, int version) {
		return this.read(reader, version);
	}

	@Override
	protected void writeData(BitOutput writer, Object value) throws IoException {
		this.write(writer, (ExecAlter)value);
	}

}
