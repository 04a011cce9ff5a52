package com.brineno.app.component;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.loader.ObjectSerializer;

/**
 * Runtime side of the owner component (CompOwn; its data side is DetectionComponent): the player
 * a piece belongs to, whether it is that player's commando (ruler) unit, and a turn counter that
 * the game resets on takeovers and moves.
 */
public final class OwnerComponent extends Component {

	public static final ObjectSerializer serializer = new OwnerComponentSerializer();

	// owning player, null = no owner
	Player player;

	// commando (ruler) unit of its player
	boolean commando;

	// turn counter
	int turnCount;

	OwnerComponent() {
	}

	/**
	 * A new piece starts without owner, not as commando, with a zero turn count.
	 */
	public static OwnerComponent create(SnapshotData data) {
		OwnerComponent instance = new OwnerComponent();
		instance.player = null;
		instance.commando = false;
		instance.turnCount = 0;
		return instance;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * The owning player (same as getPlayer()).
	 */
	public Player getOwner() {
		return player;
	}

	public boolean hasPlayer() {
		return player != null;
	}

	/**
	 * True if the piece has an owner (same as hasPlayer()).
	 */
	public boolean hasOwner() {
		return player != null;
	}

	public void setOwner(Player player) {
		this.player = player;
	}

	/**
	 * True if the given player owns the piece; a null player never does.
	 */
	public boolean isOwnedBy(Player other) {
		return player != null && player.equals(other);
	}

	public boolean isCommando() {
		return commando;
	}

	public void setCommando(boolean commando) {
		this.commando = commando;
	}

	public int getTurnCount() {
		return turnCount;
	}

	public void setTurnCount(int turnCount) {
		this.turnCount = turnCount;
	}

}
