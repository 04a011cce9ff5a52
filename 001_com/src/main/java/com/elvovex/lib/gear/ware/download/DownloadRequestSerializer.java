package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Reader;
import com.elvovex.lib.core.io.stream.Writer;
import com.elvovex.lib.core.math.file.FileRef;

/**
 * Field order is pack, file, then the data bytes.
 */
final class DownloadRequestSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(Writer out, DownloadRequest value) throws IoException {
		PackProp.serializer.writeNullable(out, value.pack);
		FileRef.serializer.writeNullable(out, value.file);
		out.writeBytes(value.data);
	}
	
	protected DownloadRequest read(Reader in, int version) {
		// read properties...
		PackProp pack = (PackProp) PackProp.serializer.readValue(in);
		FileRef file = (FileRef) FileRef.serializer.readValue(in);
		
		DownloadRequest value = new DownloadRequest(pack, file);
		value.data = in.readBytes();
		
		// return immutable value...
		return value;
	}

	@Override
	protected Object readData(Reader in, int version) {
		return this.read(in, version);
	}

	@Override
	protected void writeData(Writer out, Object value) throws IoException {
		this.write(out, (DownloadRequest) value);
	}

}
