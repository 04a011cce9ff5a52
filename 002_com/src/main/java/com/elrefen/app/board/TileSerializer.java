/*
 * Writes and reads a Tile as one record under codec tag 1, and readTile consumes fields in exactly
 * the order writeTile emits them. Nations and units are stored as References and are resolved
 * through the Game2 passed as context when reading. Reading fills the fields directly, so none of
 * Tile's setters run.
 */
package com.elrefen.app.board;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.map.TerrainFeature;
import com.brineno.app.map.TerrainType;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.core.game.board.grid.tile.Climate;
import com.elrefen.app.core.game.board.grid.tile.Feature;
import com.elrefen.app.core.game.board.grid.tile.Position;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.ref.Reference;

final class TileSerializer extends PairCodec {
	
	@Override
	protected int tag() {
		return 1;
	}

	
	// write...
	
	protected void writeTile(OpWriter writer, Game2 game, Tile tile) throws IoException {
		writer.writeAltValue(1);
		
		// data
		writer.writeByte2((byte)tile.terrain.ordinal());
		// -1 marks a tile without a feature; readTile treats any negative byte as none.
		writer.writeByte2(tile.feature!=null ? (byte)tile.feature.ordinal() : (byte)-1);
		writer.writeString(tile.label);
		Position.serializer.write(writer, tile.coordinates);
		writer.writeShort(tile.variant);
		Climate.serializer.write(writer, tile.climate);
		Reference owner = tile.owner!=null ? tile.owner.getReference() : null;
		Reference.serializer.write(writer, owner);
		Feature.serializer.writeFeature(writer, game, tile.improvement);
		// One reference per GroundLevel in enum order, null for an empty slot, matching the
		// ordinal indexing used by Tile.getSlot.
		for (int i = 0; i < GroundLevel.getValues().length; i++) {
			Reference unit = tile.slots[i]!=null ? tile.slots[i].getReference() : null;
			Reference.serializer.write(writer, unit);
		}
		Reference city = tile.city!=null ? tile.city.getReference() : null;
		Reference.serializer.write(writer, city);
	}

	
	// read...
	
	protected Tile readTile(OpReader reader, Game2 game, int version) throws IoException {
		// Built with the bare constructor instead of Tile.create, so recalculate does not run and
		// owner effects are not re-registered; the stored climate and owner are taken as they are.
		Tile tile = new Tile();
		
		// data
		tile.terrain = TerrainType.getAll()[reader.readByte2()];
		byte temp = reader.readByte2();
		tile.feature = (temp >= 0 ? TerrainFeature.all()[temp] : null);
		tile.label = reader.readString();
		tile.coordinates = (Position)Position.serializer.read(reader);
		tile.variant = reader.readShort();
		tile.climate = (Climate)Climate.serializer.read(reader);
		Reference owner = (Reference)Reference.serializer.read(reader);
		tile.owner = (owner!=null ? game.getNation(owner) : null);
		tile.improvement = (Feature)Feature.serializer.readFeature(reader, game);
		// Sized by the current GroundLevel count, which must equal the count used when the record
		// was written, or the following fields are read out of step.
		tile.slots = new Unit2[GroundLevel.getValues().length];
		for (int i = 0; i < GroundLevel.getValues().length; i++) {
			Reference unit = (Reference)Reference.serializer.read(reader);
			tile.slots[i] = (unit!=null ? game.getUnit(unit) : null);
		}
		Reference city = (Reference)Reference.serializer.read(reader);
		tile.city = (city!=null ? game.getUnit(city) : null);
		
		return tile;
	}
	
	@Override
	protected Object readObject(OpReader reader, Object context, int version) throws IoException {
		// The context must be a Game2; anything else fails the cast with a ClassCastException.
		return readTile(reader, (Game2)context, version);
	}
	
	@Override
	protected void writeObject(OpWriter writer, Object context, Object object) throws IoException {
		writeTile(writer, (Game2)context, (Tile)object);
	}
	
}
