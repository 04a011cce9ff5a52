package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.io.VersionedSerializer;
import com.elvovex.lib.core.io.bit.BitInput;
import com.elvovex.lib.core.io.bit.BitOutput;
import com.elvovex.lib.core.state.model.State;
import com.elvovex.lib.gear.game.setup.rule.option.GameSettings;
import com.elvovex.lib.gear.game.setup.rule.option.Presets;

/**
 * Serializer for init actions.
 */
class TupleSerializer extends VersionedSerializer { 
	
	final Serializers owner;
	
	TupleSerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getBits() { 
		// Version 2 added the settings field; readers of version 1 data fall back to defaults.
		return 2; 
	}
	
	protected void write(BitOutput  writer, InitAlter start) throws IoException {
		State.SERIALIZER.writeNullable(writer, start.state);
		// Settings are written with version 2 and then the version is reset to 1, so whatever is
		// written after this alter keeps its own default.
		writer.setVersion(2);
		GameSettings.SERIALIZER.writeNullable(writer, start.settings);
		writer.setVersion(1);
	}

	protected InitAlter read(BitInput reader, int version) {
		InitAlter result = new InitAlter();
		result.state = (State)State.SERIALIZER.readValue(reader);		
		// settings are only present from version 2 on
		if (version >= 2) {
			result.settings = (GameSettings)GameSettings.SERIALIZER.readValue(reader);
		} else {
			// Older data without settings gets the default presets instead of null.
			result.settings = Presets.DEFAULT;
		}
		return result;
	}

	@Override
	protected Object readData(BitInput reader, int version) {
		return this.read(reader, version);
	}

	@Override
	protected void writeData(BitOutput writer, Object value) throws IoException {
		this.write(writer, (InitAlter)value);
	}

}
