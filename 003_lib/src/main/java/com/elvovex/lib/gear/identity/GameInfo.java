/*
 * Summary record of a game, keyed by its Game. GameInfoSerializer fills and writes the
 * package-private fields; outside code reads them through getters, and only the picture slot has a
 * setter. Equality and hash depend only on the game key, so two infos for the same game are equal
 * whatever their other fields.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.PictSlot;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.timeline.codec.Timeline;
import com.elvovex.lib.gear.account.UserId;

/**
 * Game Info holds an overview of a game.
 */
public final class GameInfo implements Keyed, PictSlot {
	
	public static final AbstractSerializer SERIALIZER = new GameInfoSerializer();

	final Game game;
	
	Play play;
	UserId user;
	String title;
	String description;
	/**
	 * Backs the PictSlot getter and setter.
	 */
	Picture2 owner;
	int rank;
	String tag;
	long created;
	long updated;
	GameClock config;
	Timeline state;
	long expires;
	CalendarTime startTime;
	CalendarTime endTime;
	
	public GameInfo(Game game) {
		this.game = game;
	}
	
	public Game getGame() {
		return game;
	}

	public Game getGameView() {
		return getGame();
	}

	public Play getPlay() {
		return play;
	}
	
	public String getTitle() {
		return title;
	}
	
	@Override
	public Picture2 getPict() {
		return owner;
	}

	@Override
	public void setPict(Picture2 pict) {
		this.owner = pict;
	}

	public GameClock getConfig() {
		return config;
	}
	
	public long getExpires() {
		return expires;
	}
	
	@Override
	public int hashCode() {
		// A null game hashes to 0, which matches equals treating two null games as equal.
		return (game == null) ? 0 : game.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj != null) && (obj instanceof GameInfo)) {
			GameInfo gi = (GameInfo)obj;
			if (game == null) {
				return gi.game == null;
			} else {
				return game.equals(gi.game);
			}
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		// Shows the title, which stays null until the serializer sets it.
		return title; 
	}

	@Override
	public Key getKey() {
		return getGame();
	}

}
