package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

/**
 * Start then end as two longs; the order must match on read.
 */
final class DownloadRangeSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(DataWriter writer, DownloadRange range) {
		writer.writeLong(range.start);
		writer.writeLong(range.end);
	}	

	protected DownloadRange readRange(DataReader reader, int version) {
		// Java evaluates arguments left to right, so the first long read becomes start.
		DownloadRange range = new DownloadRange(
				reader.readLong(),
				reader.readLong());
		return range;
	}	

	@Override
	protected Object readData(DataReader reader, int version) {
		return readRange(reader, version);
	}	

	@Override
	protected void writeData(DataWriter writer, Object object) {
		write(writer, (DownloadRange)object);
	}
	
}
