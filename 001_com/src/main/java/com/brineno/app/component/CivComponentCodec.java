package com.brineno.app.component;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.common.data.stream.DataReader;
import com.elvovex.lib.common.data.stream.DataWriter;

final class CivComponentCodec extends AbstractPairCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Writes the value first and then the hosted flag; readCiv reads them in the same order. The
	 * world argument is not used.
	 */
	protected void writeCiv(DataWriter w, World world, CivComponent component) {
		w.writeInt(component.value);
		w.writeBool(component.hosted);
	}
	
	protected CivComponent readCiv(DataReader r, World world, int bytes) {
		CivComponent component = new CivComponent();

		component.value = r.readInt();
		component.hosted = r.readBool();
		
		return component;
	}


	@Override
	protected Object readPairData(DataReader r, Object obj, int bytes) {
		return readCiv(r, (World) obj, bytes);
	}

	@Override
	protected void writePairData(DataWriter w, Object obj, Object data) {
		writeCiv(w, (World) obj, (CivComponent) data);
	}

}
