/*
 * Stores a status as its ordinal in one byte and reads it back by indexing getAll. Reordering or
 * inserting constants in DownloadStatus changes what stored bytes decode to, and a byte outside
 * the array's range throws ArrayIndexOutOfBoundsException.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class DownloadStatusSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, DownloadStatus status) {
		writer.writeByte2((byte)status.ordinal());
	}	

	protected DownloadStatus readStatus(OpReader reader, int version) throws IoException {
		return DownloadStatus.getAll()[reader.readByte2()];
	}	

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readStatus(reader, version);
	}	

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		write(writer, (DownloadStatus)object);
	}
}
