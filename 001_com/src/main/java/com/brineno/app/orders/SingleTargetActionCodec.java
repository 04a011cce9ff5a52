/*
 * Serializes a UnitOnlyOrder as its single unit key and restores it with ordinal 0. writeBody
 * casts its Object to UnitOnlyOrder, so passing any other type throws ClassCastException.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class SingleTargetActionCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, UnitOnlyOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.unit);
	}

	protected UnitOnlyOrder readOrder(OpReader in, int version) throws IoException {
		// The ordinal is not stored; 0 stands in until Order assigns otherwise.
		UnitOnlyOrder order = new UnitOnlyOrder(0);
		order.unit = (ByteValue)ByteValue.SERIALIZER.read(in);
		return order;
	}	

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		this.writeOrder(out, (UnitOnlyOrder)data);
	}

}
