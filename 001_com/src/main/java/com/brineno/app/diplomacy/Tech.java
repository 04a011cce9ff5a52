package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The cheats a player can apply to itself (test games): each sets one asset of the player to its
 * lowest or highest value. Saved as its ordinal (TypeSerializer): keep the order.
 */
public enum Tech {

	/** Cash to zero. */
	ASSETS_ZERO,
	/** Cash to the highest amount a player can hold. */
	ASSETS_FULL,
	/** Morale to zero. */
	MORALE_ZERO,
	/** Morale to 100. */
	MORALE_FULL,
	/** Forgets every invention. */
	INVENT_ZERO,
	/** Knows every invention of the world. */
	INVENT_FULL;

	public static final AbstractSerializer serializer = new TypeSerializer();

	/** Highest cash a player can hold (Player.setCash clamps to it). */
	private static final int FULL_CASH = 10000000;

	/** Highest morale (Player.setMorale clamps to it). */
	private static final int FULL_MORALE = 100;

	private static final Tech[] VALUES = values();

	public static Tech[] getValues() {
		return VALUES;
	}

	/**
	 * Applies the cheat to the player.
	 */
	public void apply(World world, Player player) {
		switch (this) {
		case ASSETS_ZERO:
			player.setCash(0);
			break;
		case ASSETS_FULL:
			player.setCash(FULL_CASH);
			break;
		case MORALE_ZERO:
			player.setMorale(0);
			break;
		case MORALE_FULL:
			player.setMorale(FULL_MORALE);
			break;
		case INVENT_ZERO:
			player.clearInventory();
			break;
		case INVENT_FULL:
			for (int i = 0; i < world.getInventCount(); i++) {
				player.addResearch(world.getInvent(i));
			}
			break;
		default:
			break;
		}
	}

}
