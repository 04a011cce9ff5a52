package com.brineno.app.action;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.text.MaskingTextReplacer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * A rename city action.
 */
public final class RenameCity extends Message {
	
	/**
	 * The serializer of this class.
	 */
	public static final AbstractSerializer serializer18 = new RenameCitySerializer();
	
	RenameCity() {
	}
	
	/**
	 * Create a new rename city action.
	 */
	public static RenameCity create(Player player, World world, Searcher searcher, Snapshot army, String name) {
		if (army == null) return null;
		
		// check if rename is possible
		if (!army.hasCivilization) return null;
		
		// make sure is selectable
		if (army.hasCivilization && army.province.isStunned()) {
			// Stunned cities cannot be renamed.
			return null;
		}
		
		// verify ownership of army
		if (army.hasOwnership) {
			if (army.ownership.getPlayer() == null) return null;
			if (!player.equals(army.ownership.getPlayer())) return null;
		} else {
			if (army.map.getLocation().getOwner() == null) return null;
			if (!player.equals(army.map.getLocation().getOwner())) return null;
		}
		
		// check costs (ait)
		if (world.getSettings().isActionPointsEnabled() && (player.getGold() < army.province.getGold())) return null;
		
		// Names must be non-null and at most 24 chars as counted by String.length.
		if (name == null) return null;
		if (name.length() > 24) return null;
		
		RenameCity action = new RenameCity();
		action.army = army.getKey();
		action.cityName = name;
		return action;
	}
	
	/**
	 * Return the type id of this message.
	 */
	@Override
	protected int getTypeId() {
		return 419;
	}
	
	ByteValue army;
	
	String cityName;
	
	public Snapshot getArmy(World world) {
		return world.getPieceListByKey(army);
	}
	
	/**
	 * Holds the raw name; masking happens only in apply.
	 */
	public String getName() {
		return cityName;
	}
	
	public static void apply(World world, Snapshot army, String name) {
		// nothing to do if the army no longer exists
		if (army == null) return;
		
		// The name limits are checked again here because the name comes from the message.
		if (name == null) return;
		if (name.length() > 24) return;
		
		Player player;
		if (army.hasOwnership) {
			player = army.ownership.getPlayer();
		} else {
			player = army.map.getLocation().getOwner();
		}
		
		// subtract actual cost:
		if (world.getSettings().isActionPointsEnabled()) player.setGold(player.getGold() - army.province.getGold());
		
		// The resolved player, the piece's owner or else the location owner, becomes the province
		// owner.
		army.province.setOwner(player);
		army.province.setPopulation(world, army.province.getPopulation()); // force reset (clears the map's tile caches)!
		
		// set bonus (start with base):
		if (world.getSettings().hasBonus()) {
			// When bonuses are on, loyalty rises by the province's max level.
			army.province.setLoyalty(army.province.getLoyalty() + army.province.getMaxLevel());
		}
		
		// The stored name is the masked text; the 24-char limit was checked on the unmasked name.
		army.map.getLocation().setName(MaskingTextReplacer.WILDCARD.replace(name));
	}
	
	@Override
	protected void onApply(World world) {
		apply(world, getArmy(world), getName());
	}

	@Override
	protected void onNotify(World world) {}

}
