package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

/**
 * Writes the symbol character; an unknown character on read becomes null rather than an error.
 */
final class DownloadFlagSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(DataWriter writer, DownloadFlag status) {
		writer.writeChar(status.symbol);
	}	

	protected DownloadFlag readFlag(DataReader reader, int version) {
		return DownloadFlag.fromSymbol(reader.readChar());
	}	

	@Override
	protected Object readData(DataReader reader, int version) {
		return readFlag(reader, version);
	}	

	@Override
	protected void writeData(DataWriter writer, Object object) {
		write(writer, (DownloadFlag)object);
	}
	
}
