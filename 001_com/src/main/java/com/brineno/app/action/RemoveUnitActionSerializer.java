package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.CodecInput;
import com.elvovex.lib.core.codec.stream.CodecOutput;
import com.elvovex.lib.ids.Octet;

/**
 * Only the unit key is encoded; all other state is looked up from the world when applied.
 */
final class RemoveUnitActionSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(CodecOutput s, RemoveUnitAction remove) throws IoException {
		// write members
		Octet.serializer.writeNullable(s, remove.unit);
	}
	
	protected RemoveUnitAction read(CodecInput s, int version) {
		// read members
		RemoveUnitAction remove = new RemoveUnitAction();
		remove.unit = (Octet)Octet.serializer.readValue(s);
		return remove;
	}

	@Override
	protected Object readData(CodecInput s, int version) { return read(s, version); }

	@Override
	protected void writeData(CodecOutput s, Object obj) throws IoException { write(s, (RemoveUnitAction)obj); }

}
