package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Reader;
import com.elvovex.lib.core.io.stream.Writer;
import com.elvovex.lib.core.math.file.FileRef;
import com.elvovex.lib.core.time.base.Time;

/**
 * The fixed markers 2 and 1 are written into the stream; read() skips each of them before the
 * fields it precedes, so reading stays tied to this exact layout.
 */
final class DownloadInfoSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 2;
	}

	protected void write(Writer out, DownloadInfo value) throws IoException {
		out.writeString(value.getFileName());
		PackProp.serializer.writeNullable(out, value.getPack());
		FileRef.serializer.writeNullable(out, value.getFile());
		Time.serializer.writeNullable(out, value.getMinSpeed());
		Time.serializer.writeNullable(out, value.getMaxSpeed());
		
		out.writeInt(2);

		// version 2+ fields...
		out.writeLong(value.getSize());

		out.writeInt(1);

		// version 1+ fields...
		out.writeString(value.getChecksum());
	}
	
	protected DownloadInfo read(Reader in, int version) {
		// read properties...
		DownloadInfoImpl info = new DownloadInfoImpl();
		info.fileName = in.readString();
		info.pack = (PackProp) PackProp.serializer.readValue(in);
		info.file = (FileRef) FileRef.serializer.readValue(in);
		info.minSpeed = (Time) Time.serializer.readValue(in);
		info.maxSpeed = (Time) Time.serializer.readValue(in);

		// version 2+ fields...
		if (version >= 2) {
			in.readInt();
			info.size = in.readLong();
		} else {
			// Data older than version 2 carries no size, and -1 marks it as unknown.
			info.size = -1;
		}

		// version 1+ fields...
		in.readInt();
		info.checksum = in.readString();
		
		// return immutable value...
		return info;
	}
	
	/**
	 * A new object with the same field values; the field objects themselves are shared, not
	 * copied.
	 */
	public DownloadInfo copyInfo(DownloadInfo value) {
		return DownloadInfoImpl.copyOf(value);
	}
	
	@Override
	public Object copyValue(Object value) {
		return this.copyInfo((DownloadInfo) value);
	}

	@Override
	protected Object readData(Reader in, int version) {
		return this.read(in, version);
	}

	@Override
	protected void writeData(Writer out, Object value) throws IoException {
		this.write(out, (DownloadInfo) value);
	}

}
