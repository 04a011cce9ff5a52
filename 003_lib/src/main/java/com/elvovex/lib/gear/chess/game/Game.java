package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.TimeType;
import com.elvovex.lib.gear.game.match.Session;

/**
 * Represents the game of chess.
 * 
 */
public final class Game implements Session {
	
	/** The serializer for this object. */
	public static final AbstractSerializer SERIALIZER = new GameStateCodec();

	final com.elvovex.lib.gear.identity.Game context;
	
	CalendarTime startTime;
	CalendarTime currentTime;
	GameClockModel timeControl;
	GameClock timer; // may be NULL if the game hasn't started yet
	OrderedMap playerStates; // map of players by color with state and user information
	GameStatus status;
	String result;
	Position startPosition;
	Position board;
	MoveList moves;
	
	Game(com.elvovex.lib.gear.identity.Game context) {
		// prevent public access (create instances only from within this package)
		this.context = context;
	}

	/** Creates an initial game position in standard mode. */
	public static Game newGame() {
		return fromFen("rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1");
	}
	
	/** Creates an initial game position to set up a specific board. */
	public static Game fromFen(String fen) {
		Game result = new Game(new com.elvovex.lib.gear.identity.Game());

		result.startTime = CalendarTime.currentTime();
		result.currentTime = result.startTime;
		// The timer itself stays null until the first move or the game's end starts it.
		result.timeControl = GameClockModel.create(TimeType.TB_SEQUENTIAL);
		result.timer = null;

		result.playerStates = new OrderedMap(2);
		
		result.status = GameStatus.READY;
		result.result = null;
		
		result.startPosition = Position.fromFen(fen);
		// The board is a copy, so the start position stays intact for replays and undo.
		result.board = (Position) Position.serializer.copy(result.startPosition);
		result.moves = MoveList.create();
		
		// set up players
		for (int i = 0; i < Color.getAll().length; i++) {
			Color color = Color.getAll()[i];
			// A color without pieces gets no player, so the player count can be below two.
			if (result.startPosition.hasPieces(color)) {
				result.playerStates.put(color, Player.create(color));
			}
		}
		
		// and update status
		result.updateStatus();
		
		return result;
	}
	
	@Override
	public com.elvovex.lib.gear.identity.Game getInfo() {
		return this.context;
	}
	
	/** Gets the time this game was started. */
	public CalendarTime getStartTime() {
		return startTime;
	}
	
	@Override
	public void setInfo(CalendarTime time) {
		this.currentTime = time;
	}
	
	/** Gets the time control information. */
	public GameClockModel getTimeControl() {
		return timeControl;
	}
	
	/** Gets the timer information on this game. */
	public GameClock getTimer() {
		return timer;
	}
	
	/** Initializes the timer to live (the timer is not initialized at game instance construction). */
	public void initTimer() {
		// initialize the timer to live (starts time ticking)
		CalendarTime now = CalendarTime.currentTime();
		this.timer = GameClock.start(now);
		this.timer.goLive(now);		
	}

	/** Gets the number of active players (those with user information associated). */
	public int countActivePlayers() {
		int count = 0;
		for (int i = 0; i < this.playerStates.size(); i++) {
			Player player = (Player) this.playerStates.valueAt(i);
			if (player.hasInfo()) {
				count++;
			}
		}
		return count;
	}
	
	/** Gets the player for the given color with its associated state and user information. */
	public Player getPlayer(Color color) {
		// This indexes by color ordinal, which only matches when both colors have players.
		return (Player) playerStates.valueAt(color.ordinal());
	}

	/** Gets the player as identified by the index. */
	public Player getPlayer(int index) {
		return (Player) playerStates.valueAt(index);
	}
	
	/** Gets the number of players in this game. */
	public int getPlayerCount() {
		return playerStates.size();
	}
	
	/** Assigns the given user as either the first player or last player; the other players get the default AI. */
	public void assignPlayers(UserId info, boolean first) {
		for (int i = 0; i < this.getPlayerCount(); i++) {
			final Player player = this.getPlayer(i);
			// With first set, index 0 gets the user; otherwise the last index does. Every other
			// player is set to the default AI key.
			if ((first && i <= 0) || (!first && i >= this.getPlayerCount() - 1)) {
				player.setInfo(info);
			} else {
				player.setInfo(AiLevel.defaultLevel().getKey()); 
			}
		}
	}

	/** Swaps the user information of the players. */
	public void swapPlayers() {
		final int count = this.getPlayerCount();
		for (int i = 0; i < count / 2; i++) {
			final Player player1 = this.getPlayer(i);
			final Player player2 = this.getPlayer(count - i - 1);

			final UserId info = player1.getInfo();
			player1.setInfo(player2.getInfo());
			player2.setInfo(info);
		}
	}
	
	/** Gets the status of the game (which is normally READY, unless the match was terminated). */
	public GameStatus getStatus() {
		// NOTE: the status gets updated when moves are made or withdrawn.
		return status;
	}

	/** Gets the result of the game, if any. */
	public String getResult() {
		// NOTE: the result gets updated when moves are made or withdrawn.
		return result;
	}

	/** Updates the game status information after game change. */
	private void updateStatus() {
		// update each player's state
		for (int i = 0; i < playerStates.size(); i++) {
			Player player = (Player) playerStates.valueAt(i);
			// An aborted state is left unchanged; only other players are set from checkmate.
			if (!player.getState().isAborted()) {
				if (player.getColor() == board.getSideToMove() && board.isCheckmate()) {
					player.setState(State.DEATH);
				} else {
					player.setState(State.ALIVE);
				}
			}
		}

		// update each player ready state
		for (int i = 0; i < playerStates.size(); i++) {
			Player player = (Player) playerStates.valueAt(i);
			player.setReady(player.getColor() == board.getSideToMove());
		}
			
		// now check the game status
		if (board.isOver()) {
			status = GameStatus.ENDED;
			result = board.getResultText();
		} else {
			// count players alive
			int aliveCount = 0;
			for (int i = 0; i < playerStates.size(); i++) {
				if (((Player) playerStates.valueAt(i)).getState() == State.ALIVE) {
					aliveCount++;
				}
			}
			
			// With fewer than two players alive, the game ends by abort, even without checkmate.
			if (aliveCount >= 2) {
				// still ready
				status = GameStatus.READY;
				result = null;
			} else {
				// aborted with result
				status = GameStatus.ENDED_ABORT;
				
				// figure winner and cause
				String winner = null;
				String cause = null;
				for (int i = 0; i < playerStates.size(); i++) {
					Player player = (Player) playerStates.valueAt(i);
					switch (player.getState()) {
					case ALIVE: 
						// The first alive player found is named the winner.
						if (winner == null) {
							winner = player.getColor().toString();
						}
						break; 
					case DEATH: cause = "Checkmate[i18n]: Checkmate"; break; 
					case ABORT: cause = "Resignation[i18n]: Resignation"; break; 
					case ABORT_FORFEIT: cause = "Forfeit[i18n]: Forfeit"; break; 
					default: throw new RuntimeBootException("Type not implemented: " + player.getState()); 
					}
				}
				
				// build result text
				result = Messages.formatMessage("XWonByY[i18n]: {0} won by {1}", winner, cause);
			}
		}
		
		// check for final timer update
		if (status != GameStatus.READY) {
			// The game may end before any move has started the timer.
			if (timer == null) {
				initTimer();
			}
			// finish returns a new clock, so the result must be reassigned.
			timer = timer.finish(CalendarTime.currentTime());
		}
	}
	
	/** Gets the current representation of the chess board. */
	public Position getBoard() {
		return board;
	}
	
	private Position cachedBoard;
	private int cachedBoardMoveCount;
	
	/** Gets a representation of or calculates the chess board at the given number of moves. The board
	  * is cached and only recalculated when the move count changes.
	  */
	public Position getBoardAt(int moveCount) {
		if (cachedBoard == null) {
			cachedBoard = (Position) Position.serializer.copy(startPosition);
			cachedBoardMoveCount = 0;
		}
		
		// The replay always starts again from the start position, and illegal moves are silently
		// skipped.
		if (moveCount != cachedBoardMoveCount) {
			cachedBoard.copyFrom(startPosition);
			cachedBoardMoveCount = moveCount;

			for (int i = 0; i < moveCount; i++) {
				Move move = moves.getMove(i);
				move.makeIfLegal(cachedBoard);
			}
		}
		
		return cachedBoard;
	}
	
	/** Gets the last move done (which is typically the move to undo). */
	public Move getLastMove() {
		if (moves.size() > 0) {
			return moves.getMove(moves.size() - 1);
		}
		return null;
	}

	/** Gets the move at the given index. */
	public Move getMove(int index) {
		return moves.getMove(index);
	}
	
	/** Gets the number of moves thus far. */
	public int getMoveCount() {
		return moves.size();
	}

	/** Makes the move and updates the status if needed. Time management is done automatically. */
	public void makeMove(Move move) {
		// check time
		if (timer == null) {
			// initialize timer as first move
			initTimer();
		} else {
			// tick to the next move
			timer.tick(CalendarTime.nowMillis() - timer.getLastMove().getMillis());
		}
		
		// add move (checked to be legal)
		if (move.makeIfLegal(board)) {
			moves.add(move);
		} else {
			throw new RuntimeBootException("Cannot add move.");
		}
		
		// and update status
		updateStatus();		
	}
	
	/** Undoes the last move and updates the status if needed. */
	public void undoMove() {
		// check time
		if (timer.isOver()) {
			// restart timer after loss
			initTimer();
		}
		
		// revert potential failure/loss reason(s)
		for (int i = 0; i < playerStates.size(); i++) {
			Player player = (Player) playerStates.valueAt(i);
			if (!player.getState().isAborted()) {
				player.setState(State.ALIVE);
			}
		}
		
		// perform undo move
		moves.removeAt(moves.size() - 1);
		// Undo replays every remaining move from the start position rather than reversing the last
		// one.
		board.copyFrom(startPosition);
		for (int i = 0; i < moves.size(); i++) {
			moves.getMove(i).makeIfLegal(board);
		}
		
		// and update status
		updateStatus();
	}
	
	/** Gets the FEN representation of the current board position. */
	public String toFen(Locale locale) {
		return board.toFen();
	}

	/** Returns the textual representation. */
	@Override
	public String toString() {
		return this.toFen(Locale.getDefault());
	}
	
	@Override
	public Key getKey() {
		return this.getInfo();
	}
	
}
