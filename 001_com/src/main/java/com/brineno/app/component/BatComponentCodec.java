/*
 * Writes the four effects of a BatComponent as ints and reads them back in the same order:
 * command, weather, frosted, conceal. writeValue and readValue cast the context to MapAccess and
 * the data to BatComponent, then hand off to writeBat and readBat. Changing the order in one
 * method without the other swaps effects on load.
 */
package com.brineno.app.component;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.campaign.MapAccess;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class BatComponentCodec extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeBat(OpWriter w, MapAccess map, BatComponent component) throws IoException {
		w.writeInt(component.commandEffect);
		w.writeInt(component.weatherEffect);
		w.writeInt(component.frostedEffect);
		w.writeInt(component.concealEffect);
	}

	protected BatComponent readBat(OpReader r, MapAccess map, int bytes) throws IoException {
		BatComponent component = new BatComponent();

		component.commandEffect = r.readInt();
		component.weatherEffect = r.readInt();
		component.frostedEffect = r.readInt();
		component.concealEffect = r.readInt();
		
		return component;
	}

	@Override
	protected Object readValue(OpReader r, Object obj, int bytes) throws IoException {
		return readBat(r, (MapAccess) obj, bytes);
	}

	@Override
	protected void writeValue(OpWriter w, Object obj, Object data) throws IoException {
		writeBat(w, (MapAccess) obj, (BatComponent) data);
	}

}
