/*
 * Serializes a Game in a fixed order: identity, start and current time, time control and timer,
 * then a short-prefixed list of player states, the status symbol and result text, and finally the
 * start position, current board and move list. readState mirrors that order and rebuilds
 * playerStates, keying each player by its own color. Any change to one method has to be made in
 * the other as well.
 */
package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Game state codec to read and write Game states.
 */
class GameStateCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readState(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeState(out, (Game)object);
	}

	protected void writeState(OpWriter out, Game game) throws IoException {
		com.elvovex.lib.gear.identity.Game.SERIALIZER.write(out, game.context);
		CalendarTime.SERIALIZER.write(out, game.startTime);
		CalendarTime.SERIALIZER.write(out, game.currentTime);
		GameClockModel.SERIALIZER.write(out, game.timeControl);
		GameClock.CODEC.write(out, game.timer);
		
		// The player count is written as a short, and readState reads the same number of Player
		// entries back.
		out.writeShort((short)game.playerStates.size());
		for (int i = 0; i < game.playerStates.size(); i++) {
			Player.codec.write(out, game.playerStates.valueAt(i));
		}

		// A null status fails here with NullPointerException, because its symbol field is read.
		out.writeChar(game.status.symbol);
		out.writeString(game.result);

		Position.serializer.write(out, game.startPosition);
		Position.serializer.write(out, game.board);
		MoveList.SERIALIZER.write(out, game.moves);
	}

	protected Game readState(OpReader in, int version) throws IoException {
		Game game = new Game((com.elvovex.lib.gear.identity.Game)com.elvovex.lib.gear.identity.Game.SERIALIZER.read(in));
		game.startTime = (CalendarTime)CalendarTime.SERIALIZER.read(in);
		game.currentTime = (CalendarTime)CalendarTime.SERIALIZER.read(in);
		game.timeControl = (GameClockModel)GameClockModel.SERIALIZER.read(in);
		game.timer = (GameClock)GameClock.CODEC.read(in);

		int count = in.readShort();
		game.playerStates = new OrderedMap(count);
		for (int i = 0; i < count; i++) {
			Player player = (Player)Player.codec.read(in);
			// The map is rebuilt from each player's getColor(), not from stored keys, so entries
			// come back under whatever color the player object reports.
			game.playerStates.put(player.getColor(), player);
		}

		game.status = GameStatus.fromSymbol(in.readChar());
		game.result = in.readString();
		// fromSymbol returns null for an unknown character, and then the status is inferred from
		// the result: a null result gives READY, while any result text such as "1-0" gives ENDED.
		// ENDED_ABORT is never inferred this way.
		if (game.status == null) game.status = game.result == null ? GameStatus.READY : GameStatus.ENDED;

		game.startPosition = (Position)Position.serializer.read(in);
		game.board = (Position)Position.serializer.read(in);
		game.moves = (MoveList)MoveList.SERIALIZER.read(in);
		return game;
	}

}
