/*
 * Writes a Player as its colour code character, its occupant through GearConfig.SERIALIZER, its
 * mark flag and its state code character, then reads them back in the same order. Unknown colour
 * or state codes fall back to defaults, so reading never leaves those fields null.
 */
package com.elvovex.lib.gear.game.piece;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.io.DataReader;
import com.elvovex.lib.base.data.io.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.GearConfig;

final class PlayerSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * The field order here must match read exactly, or every field after a mismatch decodes
	 * wrongly.
	 */
	protected void write(DataWriter writer, Player data) throws IoException {
		writer.writeChar(data.color.code);
		GearConfig.SERIALIZER.encode(writer, data.occupant);
		writer.writeBoolean(data.marked);
		writer.writeChar(data.state.code);
	}

	protected Player read(DataReader reader, int revision) {
		// Uses the package-private constructor and fills each field, bypassing the defaults that
		// create sets.
		Player result = new Player();
		
		result.color = Color.fromCode(reader.readChar());
		// An unrecognised colour character becomes WHITE instead of staying null.
		if (result.color == null) {
			result.color = Color.WHITE;
		}		
		
		result.occupant = (GearConfig)GearConfig.SERIALIZER.decode(reader);
		result.marked = reader.readBoolean();
		
		result.state = PieceState.fromCode(reader.readChar());
		// An unrecognised state character becomes ALIVE.
		if (result.state == null) {
			result.state = PieceState.ALIVE;
		}
		
		return result;
	}
	
	@Override
	protected Object readData(DataReader reader, int revision) {
		return this.read(reader, revision);
	}

	@Override
	protected void writeData(DataWriter writer, Object data) throws IoException {
		this.write(writer, (Player)data);
	}

}
