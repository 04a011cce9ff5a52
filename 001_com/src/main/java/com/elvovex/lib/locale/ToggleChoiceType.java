package com.elvovex.lib.locale;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

final class ToggleChoiceType extends AbstractCodec {
	
	@Override
	protected int getBits() {
		// One bit per value, matching the single boolean that writeValue emits.
		return 1;
	}
	
	protected void writeValue(DataWriter ds, ToggleChoice d) {
		ds.writeBoolean(d.getValue());
	}
	
	protected ToggleChoice readValue(DataReader ds, int version) {
		// The stored flag is mapped back through fromBoolean, so TRUE gives VAL_ON and FALSE gives
		// VAL_OF.
		return ToggleChoice.fromBoolean(ds.readBoolean());
	}
	
	@Override
	protected Object readData(DataReader ds, int version) {
		return readValue(ds, version);
	}
	
	@Override
	protected void writeData(DataWriter ds, Object d) {
		writeValue(ds, (ToggleChoice)d);
	}

}
