/*
 * Stores a ToggleChoice as the boolean of its value and rebuilds the choice from that boolean when
 * reading.
 */
package com.elvovex.lib.locale;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class ToggleChoiceType extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeValue(OpWriter ds, ToggleChoice d) {
		ds.writeBoolean(d.getValue());
	}
	
	/**
	 * fromBoolean maps true to VAL_ON, false to VAL_OF and null to DEF.
	 */
	protected ToggleChoice readValue(OpReader ds, int version) throws IoException {
		return ToggleChoice.fromBoolean(ds.readBoolean());
	}
	
	@Override
	protected Object readBody(OpReader ds, int version) throws IoException {
		return readValue(ds, version);
	}
	
	@Override
	protected void writeBody(OpWriter ds, Object d) {
		writeValue(ds, (ToggleChoice)d);
	}

}
