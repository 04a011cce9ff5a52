/*
 * Writes and reads download requests in the order pack id, file version, then payload bytes, and
 * read must follow the order write uses.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.core.math.version.SemanticVersion;

final class DownloadRequestSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		// Tag 1 identifies this layout to the base serializer.
		return 1;
	}

	protected void write(OpWriter out, DownloadRequest value) throws IoException {
		PackId.serializer.write(out, value.pack);
		SemanticVersion.SERIALIZER14.write(out, value.file);
		// Written last, so read fills data only after the request has been built from the first
		// two fields.
		out.writeBytes2(value.data);
	}
	
	protected DownloadRequest read(OpReader in, int version) throws IoException {
		// read properties...
		PackId pack = (PackId) PackId.serializer.read(in);
		SemanticVersion file = (SemanticVersion) SemanticVersion.SERIALIZER14.read(in);
		
		// The constructor takes only pack and file, so data is set afterwards.
		DownloadRequest value = new DownloadRequest(pack, file);
		value.data = in.readBytes();
		
		// return immutable value...
		return value;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		this.write(out, (DownloadRequest) value);
	}

}
