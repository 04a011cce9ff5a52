/*
 * Reads and writes a Board field by field through the PairCodec framework, passing tiles, date,
 * overlay, climate, ledger and rules to their own serializers. writeBoard and readBoard must keep
 * the same field order. readBoard rejects tile counts and sizes that cannot form the tile array,
 * and uses default rules for data older than version 2. The Game given as the reference object is
 * passed on to the tile, ledger and rules serializers.
 */
package com.elrefen.app.board;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.game.savegame.Game;
import com.elrefen.app.economy.ResourceLedger;
import com.elrefen.app.game.savegame.board.map.rules.Rules;
import com.elrefen.app.game.savegame.board.map.types.Climate;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

import java.util.ArrayList;
import java.util.List;

final class BoardSerializer extends PairCodec {

	@Override
	protected int tag() {
		return 2;
	}
	
	protected void writeBoard(OpWriter writer, Game game, Board board) throws IoException {
		// board tiles
		writer.writeAltValue(1);
		// The tile count is written before width and height, so the reader can rebuild the array
		// first and then check it against the dimensions.
		writer.writeInt(board.tiles.length);
		for (int i=0; i<board.tiles.length; i++) {
			Tile.serializer.write(writer, game, board.tiles[i]);
		}
		writer.writeInt(board.width);
		writer.writeInt(board.height);
		writer.writeBoolean(board.wrapping);
		GameDate.serializer.write(writer, board.region);
		Overlay.serializer.write(writer, board.overlay);
		Climate.serializer.write(writer, board.climate);
		ResourceLedger.SERIALIZER.write(writer, game, board.layer);
		
	
		// version 2
		writer.writeAltValue(2);
		Rules.serializer.write(writer, game, board.rules);
		
		
		writer.writeAltValue(1);
	}
	
	protected Board readBoard(OpReader reader, Game game, int version) throws IoException {
		Board board = new Board();
		
		// board tiles
		int tileCount = reader.readInt();
		if (tileCount < 0) {
			throw new IoException("Invalid board tile count: " + tileCount);
		}
		List<Tile> tiles = new ArrayList<Tile>();
		for (int i=0; i<tileCount; i++) {
			tiles.add((Tile)Tile.serializer.read(reader, game));
		}
		board.tiles = tiles.toArray(new Tile[tiles.size()]);
		board.width = reader.readInt();
		board.height = reader.readInt();
		// Multiplying as long keeps a large width and height from overflowing int; for example
		// 65536 x 65536 would wrap to 0 in int and falsely match an empty tile list.
		if (board.width < 0 || board.height < 0 || (long)board.width * (long)board.height != board.tiles.length) {
			throw new IoException("Invalid board size: " + board.width + "x" + board.height + " for " + board.tiles.length + " tiles");
		}
		board.wrapping = reader.readBoolean();
		board.region = (GameDate)GameDate.serializer.read(reader);
		board.overlay = (Overlay)Overlay.serializer.read(reader);
		board.climate = (Climate)Climate.serializer.read(reader);
		board.layer = (ResourceLedger)ResourceLedger.SERIALIZER.read(reader, game);
		
		// version 2
		if (version >= 2) {
			// Rules are in the stream only from version 2 on; older data gets
			// Rules.createDefault() below, the same default that Board.create uses.
			board.rules = (Rules)Rules.serializer.read(reader, game);	
		} else {
			board.rules = Rules.createDefault();
		}

		return board;
	}
	
	@Override
	protected Object readValue(OpReader reader, Object ref, int version) throws IoException {
		return readBoard(reader, (Game)ref, version);
	}
	
	@Override
	protected void writeValue(OpWriter writer, Object ref, Object obj) throws IoException {
		writeBoard(writer, (Game)ref, (Board)obj);
	}

	
}
