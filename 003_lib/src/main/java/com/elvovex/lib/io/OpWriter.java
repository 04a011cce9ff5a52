/*
 * Writes a tagged stream in which every data value is preceded by a one-byte type code (1 boolean,
 * 2 byte, 3 char, 4 short, 5 int, 6 long, 7 float, 9 string, 10 bytes) and then encoded by the
 * wrapped writer. Blocks use flow codes: writeValue opens one with 80 plus a byte or 16 plus an
 * int, endBlock writes 32, and writeAltValue writes 64 or 48 without opening a block. OpReader
 * counts these codes to skip or descend into blocks, so each writeValue needs a matching endBlock.
 */
package com.elvovex.lib.io;

/**
 * DataWriter2 writer that writes files in standard control commands.
 */
public class OpWriter implements DataWriter2 {
	
	// or use default
	public final static OpWriter DEFAULT = new OpWriter(new DataWriter(ByteWriter.defaultWriter));
	

	private final DataWriter2 out;
	
	
	/** Constructs and initializes the writer to the out writer. */
	public OpWriter(DataWriter2 out) {
		this.out = out;
	}
	
	
	// custom writer commands...
	
	/** Writes a value marker that opens a block. */
	public final void writeValue(int value) {
		// A value in -128..127 takes the short form: writeValue(5) gives bytes 80, 5, while
		// writeValue(300) gives 16 followed by the four bytes of 300.
		if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE) {
			out.writeByte2((byte)80);
			out.writeByte2((byte)value);
		} else {
			out.writeByte2((byte)16);
			out.writeInt(value);
		}
	}
	
	
	/** Ends the block opened by writeValue. */
	public final void endBlock() {
		out.writeByte2((byte)32);
	}
	
	
	/** Writes an alternate value (does not open a block). */
	public final void writeAltValue(int value) {
		if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE) {
			out.writeByte2((byte)64);
			out.writeByte2((byte)value);
		} else {
			out.writeByte2((byte)48);
			out.writeInt(value);
		}
	}
	
	
	
	// output data (for completeness)
	
	@Override
	public final void writeBoolean(boolean value) {
		// Writes the type tag first, then the wrapped writer's own encoding of the value.
		out.writeByte2((byte)1);
		out.writeBoolean(value);
	}
	
	/**
	 * A non-null value is written as a tagged true flag followed by the tagged value; null is only
	 * a tagged false, which readNullableBoolean reads back.
	 */
	public final void writeNullableBoolean(Boolean value) {
		if (value != null) {
			writeBoolean(true);
			writeBoolean(value);
		} else {
			writeBoolean(false);
		}
	}
	
	@Override
	public final void writeByte2(byte value) {
		out.writeByte2((byte)2);
		out.writeByte2(value);
	}
	
	@Override
	public final void writeChar(char value) {
		out.writeByte2((byte)3);
		out.writeChar(value);
	}
	
	public final void writeNullableChar(Character value) {
		if (value != null) {
			writeBoolean(true);
			writeChar(value);
		} else {
			writeBoolean(false);
		}
	}

	@Override
	public final void writeShort(short value) {
		out.writeByte2((byte)4);
		out.writeShort(value);
	}
	
	@Override
	public final void writeInt(int value) {
		out.writeByte2((byte)5);
		out.writeInt(value);
	}
	
	@Override
	public final void writeLong(long value) {
		out.writeByte2((byte)6);
		out.writeLong(value);
	}
	
	public final void writeNullableLong(Long value) {
		if (value != null) {
			writeBoolean(true);
			writeLong(value);
		} else {
			writeBoolean(false);
		}
	}
	
	@Override
	public final void writeFloat(float value) {
		out.writeByte2((byte)7);
		out.writeFloat(value);
	}
	
	@Override
	public final void writeString(String value) {
		out.writeByte2((byte)9);
		out.writeString(value);
	}
	
	@Override
	public final void writeBytes2(byte[] value) {
		out.writeByte2((byte)10);
		out.writeBytes2(value);
	}
	
	@Override
	public void flush() {
		out.flush();
	}


	@Override
	public void close() {
		out.close();
	}
	

	@Override
	public String toString() {
		return out.toString();
	}
	

}
