/*
 * Holds one chess side's seat: its colour, the account id occupying it, a ready flag and a life
 * state. A Player comes either from create, which starts it unready and ALIVE with no id, or from
 * PlayerCodec, which fills the package-private fields directly. Only same-package code can change
 * ready and state.
 */
package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.game.match.Seat;

public final class Player implements Seat {

    // codec //
    
    public static final AbstractSerializer codec = new PlayerCodec();
    
    // data //
    
	Color color;
	UserId info;
	boolean ready;
	State state;

	Player() {
	}

	public static Player create(Color color) {
		final Player player = new Player();
		player.color = color;
		player.info = null;
		player.ready = false;
		player.state = State.ALIVE;
		return player;
	}

	@Override
	public ByteValue getSource() {
		// The seat source is the colour's ordinal, so WHITE gives 0 and BLACK gives 1; a null
		// colour would throw here.
		return ByteValue.of(color.ordinal());
	}
	
	// properties //
	
	public Color getColor() {
		return color;
	}
	
	public boolean hasInfo() {
		// True only when AiLevel does not classify the stored id as an AI player.
		return !AiLevel.isAiPlayer(info);
	}
	
	public UserId getInfo() {
		return info;
	}
	
	public void setInfo(UserId info) {
		this.info = info;
	}

	void setReady(boolean ready) {
		this.ready = ready;
	}
	
	public State getState() {
		return state;
	}
	
	void setState(State state) {
		this.state = state;
	}
	
}
