/*
 * Writes a range as two longs, start then end, and reads them back in that order into the
 * constructor. Java evaluates constructor arguments left to right, so the first long read becomes
 * start; swapping the write order would swap the two fields.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class DownloadRangeSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, DownloadRange range) {
		writer.writeLong(range.start);
		writer.writeLong(range.end);
	}	

	protected DownloadRange readRange(OpReader reader, int version) throws IoException {
		DownloadRange range = new DownloadRange(
				reader.readLong(),
				reader.readLong());
		return range;
	}	

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readRange(reader, version);
	}	

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		write(writer, (DownloadRange)object);
	}
	
}
