/*
 * Serializes a SelectAction as the topic key, the source player key and the selected flag, using
 * ByteValue.SERIALIZER for the keys and a plain boolean for the flag; readBody and writeBody only
 * cast and forward.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class SelectActionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeAction(OpWriter write, SelectAction value) throws IoException {
		ByteValue.SERIALIZER.write(write, value.ref);
		ByteValue.SERIALIZER.write(write, value.source);
		// The boolean comes after both keys, and readAction reads it last to stay in step with the
		// stream.
		write.writeBoolean(value.selected);
	}

	protected SelectAction readAction(OpReader read, int codecVersion) throws IoException {
		SelectAction value = new SelectAction();
		value.ref = (ByteValue)ByteValue.SERIALIZER.read(read);
		value.source = (ByteValue)ByteValue.SERIALIZER.read(read);
		// codecVersion is ignored, so all versions share this layout.
		value.selected= read.readBoolean();
		return value;
	}

	@Override
	protected Object readBody(OpReader read, int codecVersion) throws IoException {
		return readAction(read, codecVersion);
	}

	@Override
	protected void writeBody(OpWriter write, Object object) throws IoException {
		writeAction(write, (SelectAction)object);
	}

}
