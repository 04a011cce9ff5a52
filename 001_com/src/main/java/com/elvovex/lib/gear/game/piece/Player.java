/*
 * Represents the seat for one colour: who occupies it, a mark flag and its piece state. create
 * builds a live, unoccupied, unmarked player, and PlayerSerializer restores the same fields
 * directly. The package-private setters keep changes to the mark and state inside this package.
 */
package com.elvovex.lib.gear.game.piece;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.util.ObjectUtil;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.ai.AiLevel;
import com.elvovex.lib.gear.ai.PlayState;

public final class Player implements GearHandle {
	
	public static final AbstractCodec SERIALIZER = new PlayerSerializer();
	
	Color color;
	
	GearConfig occupant;
	boolean marked;
	PieceState state;
	
	Player() {
	}
	
	public static Player create(Color color) {
		// create the player
		Player player = new Player();
		player.color = color;
		player.occupant = null;
		player.marked = false;
		player.state = PieceState.ALIVE;
		
		// return the player
		return player;
	}

	@Override
	public Octet getId() {
		// The id comes from the colour's ordinal, so WHITE gives Octet.of(0) and BLACK gives
		// Octet.of(1). getIdentity returns this same value.
		return Octet.of(color.ordinal());
	}
	
	public Color getColor() {
		return color;
	}
	
	public boolean isOccupied() {
		// The seat counts as occupied whenever AiLevel.isAnyAi does not classify the occupant as
		// an AI.
		return !AiLevel.isAnyAi(occupant);
	}
	
	public boolean isOccupiedBy(GearConfig occupant) {
		// Compared with ObjectUtil.equal rather than ==, so it answers by equality, not by
		// instance.
		return ObjectUtil.equal(occupant, this.occupant);
	}
	
	@Override
	public GearConfig getConfig() {
		return occupant;
	}
	
	public void setOccupant(GearConfig occupant) {
		this.occupant = occupant;
	}
	
	@Override
	public String getName() {
		return null;
	}
	
	@Override
	public PlayState getOptions() {
		// Every state other than ALIVE is reported as DEAD.
		if (state == PieceState.ALIVE) {
			return PlayState.PLAY;
		} else {
			return PlayState.DEAD;
		}
	}
	
	void setMarked(boolean marked) {
		this.marked = marked;
	}
	
	public PieceState getState() {
		return state;
	}
	
	void setState(PieceState state) {
		this.state = state;
	}
	
	@Override
	public Object getIdentity() {
		return this.getId();
	}
	
}
