package com.brineno.app.component;

import com.brineno.app.campaign.MapAccess;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.common.data.stream.DataReader;
import com.elvovex.lib.common.data.stream.DataWriter;

final class BatComponentCodec extends AbstractPairCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Writes the four effects in a fixed order that readBat must match; the map argument is not
	 * used.
	 */
	protected void writeBat(DataWriter w, MapAccess map, BatComponent component) {
		w.writeInt(component.commandEffect);
		w.writeInt(component.weatherEffect);
		w.writeInt(component.frostedEffect);
		w.writeInt(component.concealEffect);
	}

	/**
	 * Reads in the same order as writeBat; the byte count is not used.
	 */
	protected BatComponent readBat(DataReader r, MapAccess map, int bytes) {
		BatComponent component = new BatComponent();

		component.commandEffect = r.readInt();
		component.weatherEffect = r.readInt();
		component.frostedEffect = r.readInt();
		component.concealEffect = r.readInt();
		
		return component;
	}

	@Override
	protected Object readPairData(DataReader r, Object obj, int bytes) {
		return readBat(r, (MapAccess) obj, bytes);
	}

	@Override
	protected void writePairData(DataWriter w, Object obj, Object data) {
		writeBat(w, (MapAccess) obj, (BatComponent) data);
	}

}
