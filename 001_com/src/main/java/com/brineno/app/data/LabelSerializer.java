package com.brineno.app.data;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.io.stream.Reader;
import com.elvovex.lib.io.stream.Writer;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

final class LabelSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeLabel(Writer writer, Label labelData) throws IoException {
		// write key
		Octet.serializer.write(writer, labelData.key);
		
		// write text
		writer.writeString(labelData.name);
	}
	
	protected Label readLabel(Reader reader, int ver) {
		Label labelData = new Label();
		
		// key
		labelData.key = (Octet) Octet.serializer.read(reader);

		// text
		labelData.name = reader.readString();
		
		return labelData;
	}

	@Override
	protected Object readData(Reader reader, int ver) {
		return readLabel(reader, ver);
	}

	@Override
	protected void writeData(Writer writer, Object labelData) throws IoException {
		writeLabel(writer, (Label) labelData);
	}
}
