/*
 * Holds a scenario: its world, map settings id, display name, description, icon and the Game state
 * it starts from, plus a codec for storing it. Instances come from create, which also stamps the
 * state with the world's id. validate then checks that the scenario is complete enough to use. It
 * throws a LocalizedException that names the first rule broken.
 */
package com.elrefen.app.savegame;

import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.data.world.World;
import com.elvovex.lib.base.data.world.entity.WorldEntity;
import com.elvovex.lib.base.locale.LocaleContext;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.ObjectId;

public final class Scenario implements WorldEntity {
	
	public final static ObjectCodec serializer = new Power();
	
	World world;
	ObjectId mapSettings;
	
	String name;
	String description;

	Pict icon;
	Game state;
	
	Scenario() {
	}

	/**
	 * world is assigned directly because it has no setter; state must be non-null here, since its
	 * world id is set from world.getId() right after.
	 */
	static Scenario create(World world, ObjectId mapSettings, String name, String description, Pict icon, Game state) {
		Scenario result = new Scenario();
		result.world = world;
		result.setMapSettings(mapSettings);
		result.setName(name);
		result.setDescription(description);
		result.setIcon(icon);
		result.setState(state);
		result.getState().setWorldId(world.getId());
		
		return result;
	}
	
	
	/**
	 * Validates the scenario.
	 */
	public void validate() throws LocalizedException {
		if (name == null || name.length() < 1) {
			throw new LocalizedException("Scenario name \"" + Messages.getMessage(name) + "\" is too short.");
		}
		
		// The description must be 1 to 128 characters long; a null or empty one fails the same
		// check as an overlong one.
		if (description == null || description.length() < 1 || description.length() > 128) {
			throw new LocalizedException("Scenario description \"" + Messages.getMessage(description) + "\" is too short/long (max. 128 characters).");
		}
		
		if (icon == null) {
			throw new LocalizedException("No scenario icon set for scenario \"" + Messages.getMessage(name) + "\".");
		}
		
		
		if (state.getStory() == null) {
			throw new LocalizedException("The story for scenario \"" + Messages.getMessage(name) + "\" is missing.");
		}
		
		// at least two players required
		if (state.getPlayerCount() < 2) {
			throw new LocalizedException("Not enough players created for scenario \"" + Messages.getMessage(name) + "\".");
		}
		
		// make sure all players have exactly one commando
		for (int i=0; i<state.getPlayerCount(); i++) {
			// Each player index from 0 to getPlayerCount()-1 is checked, so zero commandos fails
			// just as two do, and the count is taken again for the message.
			Nation nation = state.getPlayer(i);
			
			if (nation.countCommandos(state) != 1) {
				throw new LocalizedException("Actor " + nation.toString() + " in scenario \"" + Messages.getMessage(name) + "\" needs to have exactly 1 commando unit defined (found: " + nation.countCommandos(state) + ").");
			}
		} 
	}
	
	@Override
	public final World getWorld() {
		return world;
	}
	
	public ObjectId getMapSettings() {
		return mapSettings;
	}
	public void setMapSettings(ObjectId mapSettings) {
		this.mapSettings = mapSettings;
	}

	public Pict getIcon() {
		return icon;
	}
	public void setIcon(Pict icon) {
		this.icon = icon;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public Game getState() {
		return state;
	}
	/**
	 * Private, so the state is only assigned through create, together with the world id stamp.
	 */
	private void setState(Game state) {
		this.state = state;
	}
	
	/**
	 * The name is looked up as a message key in the given locale; toString uses the default
	 * locale.
	 */
	public String describe(LocaleContext locale) {
		return Messages.getMessage(locale, getName());
	}
	
	@Override
	public String toString() {
		return describe(LocaleContext.getDefault());
	}
	
	
}
