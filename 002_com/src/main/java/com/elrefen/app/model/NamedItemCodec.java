/*
 * Serializes a NamedItem under tag 1 as a count of 1, then its key through the Identifier codec,
 * then its name; read takes them back in the same order.
 */
package com.elrefen.app.model;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.core.util.id.Identifier;

final class NamedItemCodec extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}
	
	protected void write(DataWriter out, NamedItem item) {
		int count = 1;
		out.writeCount(count);
		
		Identifier.CODEC.encode(out, item.key);
		out.writeString(item.name);
	}

	protected NamedItem read(StructuredReader in, int variant) throws LocalizedException {
		NamedItem item = new NamedItem();
		// Fields are assigned directly, so the once-only check in setKey is not applied; the
		// variant argument is ignored.
		item.key = (Identifier) Identifier.CODEC.decode(in);
		item.name = in.readString();
		return item;
	}

	@Override
	protected Object readValue(StructuredReader in, int variant) throws LocalizedException {
		return this.read(in, variant);
	}

	@Override
	protected void writeValue(DataWriter out, Object item) {
		this.write(out, (NamedItem) item);
	}
	
}
