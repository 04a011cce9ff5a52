/*
 * Carries a player's select or deselect choice on a Topic from their stats, stored as the topic
 * key, the owning player's key and a flag. create checks the input and records the keys; on apply
 * the keys are resolved through the world and ResearchRules.apply makes the change. createForTile
 * is a shortcut that always selects, with the player as owner.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.AlertType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.ResearchRules;
import com.brineno.app.diplomacy.Topic;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class SelectAction extends Message {
	
	public static final AbstractSerializer SERIALIZER = new SelectActionSerializer();
	
	ByteValue ref;
	ByteValue source;
	boolean selected;
	
	SelectAction() {
	}
	
	/**
	 * world and index are passed as null, which works because create never reads them. The topic
	 * is looked up by alert type in the player's stats; if that lookup yields null, create returns
	 * null.
	 */
	public static SelectAction createForTile(Player player, AlertType type) {
		final boolean select = true;
		return create(
				player, 
				null,  
				null, 
				player.getStats().getEntry(type), 
				player, 
				select);
	}
	
	public static SelectAction create(
			Player player, 
			World world, 
			Searcher index, 
			Topic topic, 
			Player owner, 
			boolean select) {
		// check args...
		if (topic == null) {
			return null;
		}
		
		// check player privileges...
		if (!player.equals(owner)) {
			return null;
		}
		
		// return object...
		SelectAction message = new SelectAction();
		message.ref = topic.getKey();
		message.source = owner.getKey();
		message.selected = select;

		return message;
	}
	
	@Override
	protected int getTypeId() {
		return 506;
	}
	
	public Topic getTopic(World world) {
		// Resolves source first and then finds ref within that player's stats.
		return world.getPlayerByKey(source).getStats().find(ref);
	}
	
	public Player getSourcePlayer(World world) {
		return world.getPlayerByKey(source);
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public static void execute(World world, Topic topic, Player player, boolean select) {
		ResearchRules.apply(player, topic, select);
	}

	@Override
	protected void onApply(World world) {
		execute(world, getTopic(world), getSourcePlayer(world), isSelected());
	}

	@Override
	protected void onNotify(World world) {
	}

}
