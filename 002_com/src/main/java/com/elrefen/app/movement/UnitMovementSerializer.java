/*
 * Writes and reads a UnitMovement field by field under tag 2, working directly on its
 * package-private fields and skipping the setter clamps. read must consume values in the same
 * order write produced them, and the version decides how the encampment is decoded. The untyped
 * readValue and writeValue entries cast the owner to Game2 and the value to UnitMovement.
 */
package com.elrefen.app.movement;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.core.game.world.map.geometry.Position;
import com.elrefen.app.model.UnitOrder;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class UnitMovementSerializer extends PairCodec {

	@Override
	protected int tag() {
		return 2;
	}

	protected void write(OpWriter writer, Game2 game, UnitMovement movement) throws IoException {
		writer.writeAltValue(1);
		writer.writeInt(movement.population);
		writer.writeBoolean(movement.encamped);
		// This derived flag fills the slot that version 1 reads as the guard; version 2 and later
		// skip it and read the full order and location below.
		writer.writeBoolean(movement.encampment == UnitOrder.ENCAMP);
		writer.writeAltValue(2);
		UnitOrder.codec.write(writer, movement.encampment);
		Position.codec.write(writer, movement.location);
		writer.writeAltValue(1);
		writer.writeInt(movement.movesLeft);
		writer.writeInt(movement.morale);
		HexDirection.serializer.write(writer, movement.facing);
		writer.writeByte2(movement.bonusPercent);
	}

	protected UnitMovement read(OpReader reader, Game2 game, int version) throws IoException {
		UnitMovement m = new UnitMovement();
		m.population = reader.readInt();
		m.encamped = reader.readBoolean();
		// Version 1 stores only the guard flag: true restores ENCAMP, while false leaves no order
		// and no location. Versions below 1 read neither field, leaving both null.
		if (version == 1) {
			boolean guarding = reader.readBoolean();
			if (guarding) {
				m.encampment = UnitOrder.ENCAMP;
			} else {
				m.encampment = null;
				m.location = null;
			}
		} else if (version >= 2) {
			// The derived boolean is skipped; the order below replaces it.
			reader.skipBoolean();
			m.encampment = (UnitOrder) UnitOrder.codec.read(reader);
			m.location = (Position) Position.codec.read(reader);
		}
		m.movesLeft = reader.readInt();
		m.morale = reader.readInt();
		m.facing = (HexDirection) HexDirection.serializer.read(reader);
		m.bonusPercent = reader.readByte2();
		return m;
	}

	@Override
	protected Object readValue(OpReader reader, Object owner, int version) throws IoException {
		return read(reader, (Game2) owner, version);
	}

	@Override
	protected void writeValue(OpWriter writer, Object owner, Object value) throws IoException {
		write(writer, (Game2) owner, (UnitMovement) value);
	}

}
