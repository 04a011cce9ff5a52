/*
 * Stores a value as its single symbol character and reads it back by passing the character it
 * reads to SelectionMode.fromSymbol. readBody and writeBody are the untyped entry points, and each
 * delegates to one of these two typed methods.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class DownloadFlagSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, SelectionMode status) {
		writer.writeChar(status.symbol);
	}	

	protected SelectionMode readFlag(OpReader reader, int version) throws IoException {
		return SelectionMode.fromSymbol(reader.readChar());
	}	

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readFlag(reader, version);
	}	

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		write(writer, (SelectionMode)object);
	}
	
}
