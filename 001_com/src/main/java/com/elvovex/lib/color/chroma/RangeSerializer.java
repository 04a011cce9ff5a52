package com.elvovex.lib.color.chroma;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.CodecInput;
import com.elvovex.lib.base.io.stream.CodecOutput;

final class RangeSerializer extends AbstractCodec { 

	@Override
	protected int getBits() {
		// The codec uses 1 bit. The fields are written in a fixed order that read must follow.
		return 1;
	}

	/**
	 * The order is from, to, mode. It must match the order used in read.
	 */
	protected void write(CodecOutput output, ColorRange value) {
		output.writeInt(value.from);
		output.writeInt(value.to);
		output.writeShort(value.mode);
	}

	protected ColorRange read(CodecInput input, int version) {
		// The cached paint is not serialized, so it is rebuilt on first use.
		ColorRange value = new ColorRange();
		value.from = input.readInt();
		value.to = input.readInt(); 
		value.mode = input.readShort();
		return value;
	}

	@Override
	protected Object readData(CodecInput input, int version) {
		return read(input, version);
	}

	@Override
	protected void writeData(CodecOutput output, Object value) {
		write(output, (ColorRange) value);
	}

}
