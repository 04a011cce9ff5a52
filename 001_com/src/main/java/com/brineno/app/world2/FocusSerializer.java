package com.brineno.app.world2;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.Input;
import com.elvovex.lib.base.data.stream.Output;

final class FocusSerializer extends AbstractCodec {

	@Override
	protected int getBits () {
		return 1;
	}

	protected void writeFocus (Output out, Focus value) {
		out.writeByte((byte)value.ordinal());
	}

	protected Focus readFocus (Input in, int version) {
		return (Focus)Focus.allValues()[in.readByte()];
	}

	@Override
	protected Object readData (Input in, int version) {
		return readFocus(in, version);
	}

	@Override
	protected void writeData (Output out, Object object) {
		writeFocus(out, (Focus)object);
	}

}
