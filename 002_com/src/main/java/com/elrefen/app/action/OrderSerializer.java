package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.data.id.Identifier;

final class OrderSerializer extends ObjectCodec {
		
	@Override
	protected int tag() {
		return 1;
	}

	protected void writeOrder(DataWriter out, EncampAction order) {
	  out.writeCount(1);

	  Identifier.SERIALIZER.write(out, order.target);
	}

	@Override
	protected void writeValue(DataWriter out, Object value) {
	  EncampAction order = (EncampAction) value;
	  writeOrder(out, order);
	}

	protected EncampAction readOrder(StructuredReader reader, int fileVersion) throws LocalizedException {
		EncampAction order = new EncampAction();
		
	  order.target = (Identifier) Identifier.SERIALIZER.read(reader);
	  
	  // done
	  return order;
	}

	@Override
	protected Object readValue(StructuredReader reader, int fileVersion) throws LocalizedException {
		return readOrder(reader, fileVersion);
	}

}
