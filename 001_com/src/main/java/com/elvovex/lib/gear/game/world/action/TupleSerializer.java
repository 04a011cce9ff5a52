/*
 * Encodes an InitAlter body as its CalendarTime state and its GameSettings, and decodes it with a
 * fallback for older streams. Unlike the other action serializers, getTag returns 2.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.game.setup.rule.option.GameSettings;
import com.elvovex.lib.gear.game.setup.rule.option.Presets;

/**
 * Serializer for init actions.
 */
class TupleSerializer extends AbstractSerializer { 
	
	final Serializers owner;
	
	TupleSerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getTag() { 
		return 2; 
	}
	
	protected void write(OpWriter  writer, InitAlter start) throws IoException {
		CalendarTime.serializer.write(writer, start.state);
		writer.writeAltValue(2);
		GameSettings.SERIALIZER.write(writer, start.settings);
		writer.writeAltValue(1);
	}

	protected InitAlter read(OpReader reader, int version) throws IoException {
		// The state is read unconditionally because every version places it first.
		InitAlter result = new InitAlter();
		result.state = (CalendarTime)CalendarTime.serializer.read(reader);		
		// settings are only present from version 2 on
		if (version >= 2) {
			result.settings = (GameSettings)GameSettings.SERIALIZER.read(reader);
		} else {
			// A stream read with a version below 2, for example 1, holds no settings after the
			// state. Nothing more is consumed, and the shared Presets.DEFAULT is assigned instead.
			result.settings = Presets.DEFAULT;
		}
		return result;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return this.read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		this.write(writer, (InitAlter)value);
	}

}
