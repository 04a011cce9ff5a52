/*
 * Encodes and decodes an EncampAction as its one target identifier via Identifier.SERIALIZER.
 * writeBody and readBody delegate to the typed writeOrder and readOrder.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.data.id.Identifier;

final class OrderSerializer extends AbstractSerializer {
		
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeOrder(OpWriter out, EncampAction order) throws IoException {
	  out.writeAltValue(1);

	  Identifier.SERIALIZER.write(out, order.target);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
	  EncampAction order = (EncampAction) value;
	  writeOrder(out, order);
	}

	protected EncampAction readOrder(OpReader reader, int fileVersion) throws IoException {
		EncampAction order = new EncampAction();
		
	  // The reader returns an Object, hence the cast back to Identifier; a value of another type
	  // fails here with ClassCastException.
	  order.target = (Identifier) Identifier.SERIALIZER.read(reader);
	  
	  // done
	  return order;
	}

	@Override
	protected Object readBody(OpReader reader, int fileVersion) throws IoException {
		return readOrder(reader, fileVersion);
	}

}
