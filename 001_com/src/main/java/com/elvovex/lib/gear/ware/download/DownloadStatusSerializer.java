package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

/**
 * Encodes a status as one ordinal byte; an out-of-range byte on read throws rather than returning
 * null.
 */
final class DownloadStatusSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(DataWriter writer, DownloadStatus status) {
		writer.writeByte((byte)status.ordinal());
	}	

	protected DownloadStatus readStatus(DataReader reader, int version) {
		// Relies on the order of getAll matching the order used when writing.
		return DownloadStatus.getAll()[reader.readByte()];
	}	

	@Override
	protected Object readData(DataReader reader, int version) {
		return readStatus(reader, version);
	}	

	@Override
	protected void writeData(DataWriter writer, Object object) {
		write(writer, (DownloadStatus)object);
	}
}
