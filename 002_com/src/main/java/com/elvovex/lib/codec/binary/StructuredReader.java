/*
 * Reads a record stream in which each value is preceded by a one-byte record type, tracking nested
 * blocks and markers so that values can be pulled selectively. readIntValue enters the next block
 * at depth zero and returns its header int. The typed reads return the next data record of that
 * block, passing over flow records, nested blocks and values after a marker above the block's
 * limit. skipBlock consumes the rest of the block and restores the outer limit and marker. All
 * three scanners share depth, limit and marker, so every block entered must be skipped once.
 */
package com.elvovex.lib.codec.binary;

import com.elvovex.lib.boot.base.stream.ByteInput;
import com.elvovex.lib.codec.LocalizedException;

/**
 * Structured data binary input stream.
 * 
 * Record types: 1-10 are data values (boolean, byte, char, short, int, long, float, double, string,
 * byte array), 16 starts a block, 32 ends a block and 48 is a marker.
 */
public class StructuredReader {

    /**
     * Supplies both the record-type bytes and their payloads.
     */
    private DataReader source;

    /**
     * Nesting level of blocks being passed over; only records at zero belong to the block being
     * read.
     */
    private int depth = 0;

    /**
     * Limits of enclosing blocks, pushed by readIntValue and popped by skipBlock.
     */
    private IntStack limits = new IntStack(64);
    /**
     * Highest marker after which data may still be returned; set from the type argument of
     * readIntValue.
     */
    private int limit = Integer.MIN_VALUE;

    private IntStack markers = new IntStack(64);
    /**
     * Last marker seen at depth zero. Integer.MIN_VALUE never exceeds any limit, so data before
     * the first marker is readable.
     */
    private int marker = Integer.MIN_VALUE;

    public StructuredReader(DataReader source) {
        this.source = source;
    }

    /**
     * Wraps the input in QueuedByteInput, CompleteReader and AsyncDataReader. The reader is not
     * returned, so the listener gets it only through the callback.
     */
    public static void parse(ByteInput input, final StructureListener listener) {
        DataReader data = AsyncDataReader.wrap(CompleteReader.wrap(QueuedByteInput.create(input)));
        StructuredReader reader = new StructuredReader(data);
        reader.setListener(listener);
    }

    public void setListener(final StructureListener listener) {
        // Only an AsyncDataReader source can deliver callbacks; any other source makes this throw.
        if (source instanceof AsyncDataReader) {
            ((AsyncDataReader)source).process(new CallbackAdapter(this, listener));
        } else {
            throw new RuntimeException("Needs implementation (got confused by all the generic stuff...)");
        }
    }

    /**
     * Scans forward to a block start seen at depth zero, skipping data payloads and handling
     * nested blocks and markers on the way. It then saves the current limit and marker, sets limit
     * to type, clears marker and returns the block's header int. Example: records 5(7), 48(2),
     * 16(9) skip the 7, set marker 2, push it and return 9.
     */
    public final int readIntValue(int type) throws LocalizedException {
        // make it specific and use limit
        int read = 0;
        int recordType = source.readByte();

        // The block-start byte that ends the loop never reaches the switch, so its header int is
        // left for the final readInt.
        while ((recordType != 16) || (depth != 0)) {
            // A nonzero low nibble marks a data record (types 1 to 10). 16, 32 and 48 have a zero
            // low nibble and are flow records, and any other type throws.
            if ((recordType & 0xF) != 0) {
                switch (recordType) {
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
                        throw new RuntimeException("Data control not implemented: " + recordType);
                }
            } else {
                switch (recordType) {
                    case 16:
                        source.readInt();
                        depth++;
                        break;
                    case 32:
                        depth--;
                        break;
                    case 48:
                        // A marker inside a nested block is read and dropped; only markers at
                        // depth zero replace the current one.
                        if (depth != 0) {
                            source.readInt();
                        } else {
                            // accept in current block
                            marker = source.readInt();
                        }
                        break;
                    default:
                        throw new RuntimeException("Flow control not implemented: " + recordType);
                }
            }

            // get next record type
            recordType = source.readByte();
        }

        // update limits
        limits.push(limit);
        // The pushes come first so that the matching skipBlock can restore the enclosing block's
        // limit and marker.
        limit = type;
        markers.push(marker);
        marker = Integer.MIN_VALUE;
        // read integer
        read = source.readInt();

        // done
        return read;
    }

    /**
     * Consumes records up to this block's end, counting nested starts and ends so that an inner
     * end does not stop the scan, then pops what the entering readIntValue pushed. Example at
     * depth zero: 16(4), 2(x), 32, 32 raises depth to 1, skips the byte, drops to 0 and stops at
     * the second 32.
     */
    public final void skipBlock() throws LocalizedException {
        // make it specific for blocks
        int recordType = source.readByte();

        while ((recordType != 32) || (depth != 0)) {
            // check for data records
            if ((recordType & 0xF) != 0) {
                switch (recordType) {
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
                        throw new RuntimeException("Data control not implemented: " + recordType);
                }
            } else {
                switch (recordType) {
                    case 16:
                        source.readInt();
                        depth++;
                        break;
                    case 32:
                        depth--;
                        break;
                    case 48:
                        if (depth != 0) {
                            source.readInt();
                        } else {
                            // accept in current block
                            marker = source.readInt();
                        }
                        break;
                    default:
                        throw new RuntimeException("Flow control not implemented: " + recordType);
                }
            }

            // get next record and continue control
            recordType = source.readByte();
        }

        // also reset block (pop limit and marker)
        limit = limits.pop();
        marker = markers.pop();
    }

    /**
     * Leaves the source just past the type byte of the next data record at depth zero whose
     * current marker is at most limit. Flow records are processed and other data payloads are
     * skipped. The found type is not compared with the caller's read, so callers must request the
     * type the stream holds. Example with limit 3: after marker 5, data is skipped until a marker
     * of 3 or less appears.
     */
    private final void skipControl() throws LocalizedException {
        // serves all the data types for controlled reading
        int recordType = source.readByte();
        boolean isData = (recordType & 0xF) != 0;

        while (!isData || (depth != 0) || (marker > limit)) {
            // check for flow control records
            if (!isData) {
                switch (recordType) {
                    case 16:
                        source.readInt();
                        depth++;
                        break;
                    case 32:
                        depth--;
                        break;
                    case 48:
                        if (depth != 0) {
                            source.readInt();
                        } else {
                            // accept in current block
                            marker = source.readInt();
                        }
                        break;
                    default:
                        throw new RuntimeException("Flow control not implemented: " + recordType);
                }
            } else {
                switch (recordType) {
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
                        throw new RuntimeException("Flow control not implemented: " + recordType);
                }
            }

            // get next record and continue control
            recordType = source.readByte();
            isData = (recordType & 0xF) != 0;
        }
    }

    /**
     * Each typed read calls skipControl to find the record, then reads its payload from the
     * source.
     */
    public final boolean readBoolean() throws LocalizedException {
        skipControl();
        return source.readBoolean();
    }
    
	public final void skipBoolean() throws LocalizedException {
		skipControl();
		source.skipBoolean();
	}

    /**
     * Boxed reads take two data records: a boolean presence flag, then the value only when the
     * flag is true. For example, 1(true), 5(42) gives 42, while 1(false) gives null and reads no
     * second record.
     */
    public final Boolean readBoxedBoolean() throws LocalizedException {
        boolean exists = readBoolean();
        if (exists) {
            return readBoolean();
        } else {
            return null;
        }
    }

    public final byte readByte() throws LocalizedException {
        skipControl();
        return source.readByte();
    }

    public final char readChar() throws LocalizedException {
        skipControl();
        return source.readChar();
    }

    public final Character readBoxedChar() throws LocalizedException {
        boolean exists = readBoolean();
        if (exists) {
            return readChar();
        } else {
            return null;
        }
    }

    public final short readShort() throws LocalizedException {
        skipControl();
        return source.readShort();
    }

    public final int readInt() throws LocalizedException {
        skipControl();
        return source.readInt();
    }

    public final Integer readBoxedInt() throws LocalizedException {
        boolean exists = readBoolean();
        if (exists) {
            return readInt();
        } else {
            return null;
        }
    }

    public final long readLong() throws LocalizedException {
        skipControl();
        return source.readLong();
    }

    public final Long readBoxedLong() throws LocalizedException {
        boolean exists = readBoolean();
        if (exists) {
            return readLong();
        } else {
            return null;
        }
    }

    public final float readFloat() throws LocalizedException {
        skipControl();
        return source.readFloat();
    }

    public final String readString() throws LocalizedException {
        skipControl();
        return source.readString();
    }

    public final byte[] readBytes() throws LocalizedException {
        skipControl();
        return source.readBytes();
    }

    public final void skipBytes() throws LocalizedException {
        skipControl();
        source.skipBytes();
    }

	/**
	 * Only the source is reset; depth, limit, marker and both stacks keep their values.
	 */
	public void reset() {
		source.reset();
	}

}
