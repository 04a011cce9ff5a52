package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.data.id.Identifier;

final class OrderSerializer extends AbstractSerializer {
		
	@Override
	protected int tag() {
		return 1;
	}

	protected void writeOrder(OpWriter out, EncampAction order) {
	  out.writeCount(1);

	  Identifier.SERIALIZER.write(out, order.target);
	}

	@Override
	protected void writeValue(OpWriter out, Object value) {
	  EncampAction order = (EncampAction) value;
	  writeOrder(out, order);
	}

	protected EncampAction readOrder(OpReader reader, int fileVersion) throws LocalizedException {
		EncampAction order = new EncampAction();
		
	  order.target = (Identifier) Identifier.SERIALIZER.read(reader);
	  
	  // done
	  return order;
	}

	@Override
	protected Object readValue(OpReader reader, int fileVersion) throws LocalizedException {
		return readOrder(reader, fileVersion);
	}

}
