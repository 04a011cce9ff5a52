/*
 * Saves a Label as its key followed by its name, and reads them back in the same order.
 */
package com.brineno.app.data;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

final class LabelSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeLabel(OpWriter writer, Label labelData) throws IoException {
		// write key
		ByteValue.SERIALIZER.write(writer, labelData.key);
		
		// write text
		writer.writeString(labelData.name);
	}
	
	protected Label readLabel(OpReader reader, int ver) throws IoException {
		// The fields are assigned directly, so setKey's once-only check does not apply during
		// loading.
		Label labelData = new Label();
		
		// key
		labelData.key = (ByteValue) ByteValue.SERIALIZER.read(reader);

		// text
		labelData.name = reader.readString();
		
		// The name is read after the key to match writeLabel.
		return labelData;
	}

	@Override
	protected Object readBody(OpReader reader, int ver) throws IoException {
		return readLabel(reader, ver);
	}

	@Override
	protected void writeBody(OpWriter writer, Object labelData) throws IoException {
		writeLabel(writer, (Label) labelData);
	}
}
