package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.io.CodecInput;
import com.elvovex.lib.base.codec.io.CodecOutput;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

/**
 * Codec for SelectAction: topic key, owner key, then the selected flag.
 */
final class SelectActionSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeAction(CodecOutput write, SelectAction value) throws IoException {
		// The topic key comes first, then the owner, then the flag; reads depend on this order.
		Octet.serializer.writeNullable(write, value.ref);
		Octet.serializer.writeNullable(write, value.source);
		write.writeBoolean(value.selected);
	}

	/**
	 * codecVersion is ignored; the three fields are read in the order they were written.
	 */
	protected SelectAction readAction(CodecInput read, int codecVersion) {
		SelectAction value = new SelectAction();
		value.ref = (Octet)Octet.serializer.readValue(read);
		value.source = (Octet)Octet.serializer.readValue(read);
		value.selected= read.readBoolean();
		return value;
	}

	@Override
	protected Object readData(CodecInput read, int codecVersion) {
		return readAction(read, codecVersion);
	}

	@Override
	protected void writeData(CodecOutput write, Object object) throws IoException {
		writeAction(write, (SelectAction)object);
	}

}
