/*
 * Wraps a game identity with summary values taken from a running Game so it can act as a
 * GameBundle and be stored through SERIALIZER. fromState copies the start time into both time
 * fields, the player and active-player counts, the timer and time control, and the board width and
 * height into the two short fields, leaving the other references null and timeLeft at 0. The
 * GameBundle methods expose the identity as both preview and key, blackStart as metadata, and
 * listener as the image. Fields are package-private so GameRecordCodec can read and write them
 * directly.
 */
package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.core.math.version.EngineVersion;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.endeavor.GameBundle;
import com.elvovex.lib.gear.ware.download.PackInfo;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

//chess game bundle wrapper class...
public final class GameRecord implements GameBundle {

	public GameRecord(com.elvovex.lib.gear.identity.Game game) {
		this.board = game;		
	}
	
	/**
	 * Set only by the constructor, so the codec must read this value first to build the record.
	 */
	final com.elvovex.lib.gear.identity.Game board;
	ByteValue moveHistory;						
	short blackRating;										
	short whiteRating;
	String whiteName;
	EngineVersion clockState;				
	int moveCount;								
	int drawCount;
	PackInfo whiteClock;
	GameClockModel blackType;						
	GameClock whiteType;							
	int timeLeft;									
	String blackName;		
	String resultText;
	Picture2 listener;									
	UserId status;								
	CalendarTime whiteStart;						
	CalendarTime blackStart;	
	
	public static GameRecord fromState(Game game) {
		GameRecord entry = new GameRecord(game.context);
		entry.whiteClock = null;
		entry.moveHistory = null;
		entry.whiteName = null;
		entry.whiteStart = game.getStartTime();
		entry.blackStart = game.getStartTime();
		entry.status = null;
		entry.blackName = null;
		entry.resultText = null;
		entry.listener = null;
		entry.timeLeft = 0;
		entry.moveCount = game.getPlayerCount();
		entry.drawCount = game.countActivePlayers();
		entry.clockState = null;
		entry.whiteType = game.getTimer();
		entry.blackType = game.getTimeControl();
		// The casts to short wrap sizes above 32767, so a width of 40000 would be stored as
		// -25536.
		entry.whiteRating = (short)game.getBoard().getWidth();
		entry.blackRating = (short)game.getBoard().getHeight();
		return entry;
	}			
	
	public static final AbstractSerializer SERIALIZER = new GameRecordCodec();
	
	// implement GameBundle:
	
	@Override
	public com.elvovex.lib.gear.identity.Game getPreview() {
		return board;
	}			
	
	@Override
	public CalendarTime getMetadata() {
		return blackStart;
	}
	
	@Override
	public Picture2 getImage() {
		return listener;
	}
	
	@Override
	public void setListener(ProxyPict listener) {
		// A ProxyPict is accepted and kept in the Picture2 field, and getImage returns that same
		// object.
		this.listener = listener;
	}
	
	@Override
	public Key getKey() {
		// The key is the same identity object returned as the preview, so two records for one
		// identity share a key.
		return getPreview();
	}
	
}
