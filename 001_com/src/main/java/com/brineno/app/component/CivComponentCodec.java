/*
 * Stores a CivComponent as its value int followed by its hosted boolean, and reads them back in
 * that order. The context object must be a World. Only these two fields are written, so a
 * component that is read back starts with its cached formatting fields at their initial values.
 */
package com.brineno.app.component;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class CivComponentCodec extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeCiv(OpWriter w, World world, CivComponent component) throws IoException {
		w.writeInt(component.value);
		w.writeBoolean(component.hosted);
	}
	
	protected CivComponent readCiv(OpReader r, World world, int bytes) throws IoException {
		CivComponent component = new CivComponent();

		component.value = r.readInt();
		component.hosted = r.readBoolean();
		
		return component;
	}


	@Override
	protected Object readValue(OpReader r, Object obj, int bytes) throws IoException {
		return readCiv(r, (World) obj, bytes);
	}

	@Override
	protected void writeValue(OpWriter w, Object obj, Object data) throws IoException {
		writeCiv(w, (World) obj, (CivComponent) data);
	}

}
