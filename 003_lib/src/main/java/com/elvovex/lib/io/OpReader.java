package com.elvovex.lib.io;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.handle.ByteInput;

/**
 * Reader that decodes data written in standard control commands.
 */
public class OpReader implements DataInput {
	
	// source
	private final DataInput source;
	/**
	 * Nesting level of blocks opened since the scan started; zero means the scan is on the level
	 * it began on.
	 */
	private int depth = 0;
	
	// call stack
	private final IntStack callStack = new IntStack(64);
	/**
	 * Marker passed to the most recent readValue; the previous one is saved on callStack until
	 * unwind restores it.
	 */
	private int savedMarker = Integer.MIN_VALUE;
	
	// value stack
	private final IntStack valueStack = new IntStack(64);
	/**
	 * Last alternate value read at level zero; Integer.MIN_VALUE means none is pending.
	 */
	private int pendingValue = Integer.MIN_VALUE;
	
	
	
	/** Constructs and initializes the reader from the source reader. */
	public OpReader(DataInput source) {
		this.source = source;
	}
	
	
	/** Decodes data with the callback using a buffer and wrapping it. */
	public static void decode(ByteInput input, Callback callback) {
		// The chain is built inside-out: the buffered input is filtered, then wrapped so that
		// bytes can be decoded as typed values.
		DataInput source = ByteReader.wrap(FilteredReader.wrap(BufferedStreamReader.create(input)));
		OpReader reader = new OpReader(source);
		reader.decodeWith(callback);
	}

	
	/** Accepts a callback that is handed this reader by the source. */
	public void decodeWith(Callback callback) {
		// Only a ByteReader source offers the accept callback that this method relies on.
		if (source instanceof ByteReader) {
			((ByteReader)source).accept(new ReaderCallback(this, callback));
		} else {
			throw new RuntimeBootException("Needs implementation (got confused by all the generic stuff...)");
		}
	}
	
	
	/** Reads up to the next value on the current level, remembers the marker and returns the value. */
	public final int readValue(int marker) throws IoException {
		// find out where new values are...
		byte op = source.readByte2();
		// The loop stops only on a block opener (80 or 16) at the starting level; deeper openers
		// and all data are stepped over.
		for (;depth != 0 || op != 80 && op != 16; op = source.readByte2()) {
			// A nonzero low nibble marks a data command (1 to 10), whose payload must be skipped
			// to stay aligned with the next opcode.
			if ((op & 0xf) != 0) {
				// data commands -> skip
				switch (op) {
				case 1:
					source.skipBoolean();
					break;
				case 2:
					source.skipByte();
					break;
				case 3:
					source.skipChar();
					break;
				case 4:
					source.skipShort();
					break;
				case 5:
					source.skipInt();
					break;
				case 6:
					source.skipLong();
					break;
				case 7:
					source.skipFloat();
					break;
				case 8:
					source.skipDouble();
					break;
				case 9:
					source.skipString();
					break;
				case 10:
					source.skipBytes();
					break;
					
				default:
					throw new RuntimeBootException("Data control not implemented: " + op);
				}
			} else {
				// control commands
				switch (op) {
				// Block end: one level shallower.
				case 32: // VALUE_END!
					depth--;
					break;
				// Int-sized block opener: its 4-byte value is discarded here because this block is
				// nested.
				case 16: // VALUE
					source.readInt(); // skip
					depth++;
					break;
				// Alternate values are kept only at level zero, so nested ones cannot overwrite
				// the current pending value.
				case 64: // VALUE ALT.
					if (depth == 0) {
						pendingValue = source.readByte2();
					} else {
						source.readByte2(); // skip (we're not at the lowest level)
					}
					break;
				case 48: // VALUE ALT BIG
					if (depth == 0) {
						pendingValue = source.readInt();
					} else {
						source.readInt(); // skip (we're not at the lowest level)
					}
					break;
				// Byte-sized block opener: the same as 16, but its value takes one byte.
				case 80: // VALUE (byte-sized)
					source.readByte2(); // skip
					depth++;
					break;
					
				default:
					throw new RuntimeBootException("Flow control not implemented: " + op);
				}
			}
		}
		
		// remember new values
		callStack.push(savedMarker);
		savedMarker = marker;
		valueStack.push(pendingValue);
		pendingValue = Integer.MIN_VALUE;
		
		// output the value
		if (op == 80) {
			return source.readByte2();
		} else {
			return source.readInt();
		}
	}
	
	
	/** Skips the next value and everything inside it. */
	public final void skipValue() throws IoException {
		// work through the stack
		readValue(Integer.MIN_VALUE);
		
		// now unwind back to here
		unwind();
	}


	/**
	 * Reads up to the end of the block entered by readValue, skipping nested blocks, then restores
	 * the saved marker and pending value.
	 */
	public final void unwind() throws IoException {
		// read until back at marker
		byte op = source.readByte2();
		// Stops only on a block end (32) at the starting level; nested ends just decrease depth.
		for (;depth != 0 || op != 32; op = source.readByte2()) {
			if ((op & 0xf) != 0) {
				// data commands -> skip
				switch (op) {
				case 1:
					source.skipBoolean();
					break;
				case 2:
					source.skipByte();
					break;
				case 3:
					source.skipChar();
					break;
				case 4:
					source.skipShort();
					break;
				case 5:
					source.skipInt();
					break;
				case 6:
					source.skipLong();
					break;
				case 7:
					source.skipFloat();
					break;
				case 8:
					source.skipDouble();
					break;
				case 9:
					source.skipString();
					break;
				case 10:
					source.skipBytes();
					break;
					
				default:
					throw new RuntimeBootException("Data control not implemented: " + op);
				}
			} else {
				// control commands
				switch (op) {
				case 32: // VALUE_END!
					depth--;
					break;
				case 16: // VALUE
					source.readInt(); // skip
					depth++;
					break;
				case 64: // VALUE ALT. (loads to value)
					if (depth == 0) {
						pendingValue = source.readByte2();
					} else {
						source.readByte2(); // skip (we're not at the lowest level)
					}
					break;
				case 48: // VALUE ALT BIG (loads to value)
					if (depth == 0) {
						pendingValue = source.readInt();
					} else {
						source.readInt(); // skip (we're not at the lowest level)
					}
					break;
				case 80: // VALUE (byte-sized)
					source.readByte2(); // skip
					depth++;
					break;
					
				default:
					throw new RuntimeBootException("Flow control not implemented: " + op);
				}
			}
		}
		
		// already read VALUE_END (so we're right back at marker!)
		savedMarker = callStack.pop();
		pendingValue = valueStack.pop();
	}
	
	
	/**
	 * Moves past control commands up to the next data command at the current level, so typed reads
	 * land on their payload.
	 */
	private void skipFlow() throws IoException {
		// read through the stack
		byte op = source.readByte2();
		boolean dataOp = (op & 0xf) != 0;
		// Keeps going while the opcode is control, while inside a nested block, or while the
		// pending value exceeds the saved marker; in that last case even level-zero data is
		// skipped.
		for (;!dataOp || depth != 0 || (pendingValue > savedMarker); op = source.readByte2(), dataOp = (op & 0xf) != 0) {
			if (dataOp) { // we came to a data control
				switch (op) {
				case 1:
					source.skipBoolean();
					break;
				case 2:
					source.skipByte();
					break;
				case 3:
					source.skipChar();
					break;
				case 4:
					source.skipShort();
					break;
				case 5:
					source.skipInt();
					break;
				case 6:
					source.skipLong();
					break;
				case 7:
					source.skipFloat();
					break;
				case 8:
					source.skipDouble();
					break;
				case 9:
					source.skipString();
					break;
				case 10:
					source.skipBytes();
					break;
					
				default:
					throw new RuntimeBootException("Flow control not implemented: " + op);
				}
				
			} else { // we have a flow control
				switch (op) {
				// control commands
				case 32: // VALUE_END!
					depth--;
					break;
				case 16: // VALUE
					source.readInt(); // skip
					depth++;
					break;
				case 64: // VALUE ALT. (loads to value)
					if (depth == 0) {
						pendingValue = source.readByte2();
					} else {
						source.readByte2(); // skip (we're not at the lowest level)
					}
					break;
				case 48: // VALUE ALT BIG (loads to value)
					if (depth == 0) {
						pendingValue = source.readInt();
					} else {
						source.readInt(); // skip (we're not at the lowest level)
					}
					break;
				case 80: // VALUE (byte-sized)
					source.readByte2(); // skip
					depth++;
					break;
					
				default:
					throw new RuntimeBootException("Flow control not implemented: " + op);
				}
				
			}
		}
	}


	
	
	// now implement the DataInput interface...
	
	@Override
	public final boolean readBoolean() throws IoException {
		// Flow commands must be consumed first, or the value read would be an opcode byte.
		skipFlow();
		return source.readBoolean();
	}
	
	@Override
	public final void skipBoolean() throws IoException {
		skipFlow();
		source.skipBoolean();
	}
	
	/**
	 * Nullable form: a presence flag, then the value only when the flag is true, as written by
	 * OpWriter.writeNullableBoolean.
	 */
	public final Boolean readNullableBoolean() throws IoException {
		if (readBoolean()) {
			return readBoolean();
		} else {
			return null;
		}
	}

	@Override
	public final byte readByte2() throws IoException {
		skipFlow();
		return source.readByte2();
	}
	
	@Override
	public final void skipByte() throws IoException {
		skipFlow();
		source.skipByte();
	}

	@Override
	public final char readChar() throws IoException {
		skipFlow();
		return source.readChar();
	}
	
	@Override
	public final void skipChar() throws IoException {
		skipFlow();
		source.skipChar();
	}
	
	public final Character readNullableChar() throws IoException {
		if (readBoolean()) {
			return readChar();
		} else {
			return null;
		}
	}
	
	@Override
	public final short readShort() throws IoException {
		skipFlow();
		return source.readShort();
	}
	
	@Override
	public final void skipShort() throws IoException {
		skipFlow();
		source.skipShort();
	}
	
	@Override
	public final int readInt() throws IoException {
		skipFlow();
		return source.readInt();
	}
	
	@Override
	public final void skipInt() throws IoException {
		skipFlow();
		source.skipInt();
	}
	
	@Override
	public final long readLong() throws IoException {
		skipFlow();
		return source.readLong();
	}
	
	@Override
	public final void skipLong() throws IoException {
		skipFlow();
		source.skipLong();
	}
	
	public final Long readNullableLong() throws IoException {
		if (readBoolean()) {
			return readLong();
		} else {
			return null;
		}
	}
	
	@Override
	public final float readFloat() throws IoException {
		skipFlow();
		return source.readFloat();
	}
	
	@Override
	public final void skipFloat() throws IoException {
		skipFlow();
		source.skipFloat();
	}
	
	@Override
	public final void skipDouble() throws IoException {
		skipFlow();
		source.skipDouble();
	}
	
	@Override
	public final String readString() throws IoException {
		skipFlow();
		return source.readString();
	}
	
	@Override
	public final void skipString() throws IoException {
		skipFlow();
		source.skipString();
	}
	
	@Override
	public final byte[] readBytes() throws IoException {
		skipFlow();
		return source.readBytes();
	}
	
	@Override
	public final void skipBytes() throws IoException {
		skipFlow();
		source.skipBytes();
	}
	
	@Override
	public void close() {
		source.close();
	}
	

	@Override
	public String toString() {
		return source.toString();
	}
	

}
