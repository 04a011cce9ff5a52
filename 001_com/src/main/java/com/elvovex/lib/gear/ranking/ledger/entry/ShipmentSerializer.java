package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.util.locale.time.Zone;

final class ShipmentSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() { 
		return 1;
	}
	
	/**
	 * The key goes first, then the value as a long.
	 */
	protected void writeBody(OpWriter out, Shipment value) throws IoException {
		// key:
		Zone.serializer.write(out, value.key);
		// value:
		out.writeLong(value.value);
	}

	protected Shipment readData(OpReader in, int bits) {
		// key:
		Zone key = (Zone) Zone.serializer.read(in);
		// value:
		long value = in.readLong();
		
		return new Shipment(key, value);
	}

	@Override
	protected Object readBody(OpReader in, int bits) {
		return readData(in, bits);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeBody(out, (Shipment) value);
	}
	
}
