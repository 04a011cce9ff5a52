/*
 * Encodes UnitSlots as three Key2 values in first, second, third order, and reads them back in
 * that same order into a new instance.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class UnitSlotsSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeSlots(OpWriter out, UnitSlots value) throws IoException {
		// All three slots are written whether set or not. The positions are fixed, so a slot is
		// identified only by its place in the stream, and the version argument on read is unused.
		Key2.SERIALIZER.write(out, value.first);
		Key2.SERIALIZER.write(out, value.second);
		Key2.SERIALIZER.write(out, value.third);
	}
	
	protected UnitSlots readSlots(OpReader i, int version) throws IoException {
		UnitSlots result = new UnitSlots();
		result.first = (Key2) Key2.SERIALIZER.read(i);
		result.second = (Key2) Key2.SERIALIZER.read(i);
		result.third = (Key2) Key2.SERIALIZER.read(i);
		return result;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readSlots(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		writeSlots(out, (UnitSlots) o);
	}
	
}
