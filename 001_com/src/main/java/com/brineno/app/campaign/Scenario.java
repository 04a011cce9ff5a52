package com.brineno.app.campaign;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.ids.creator.HasCreator;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * A scenario is a challenge to conquering a number of nations on a map.
 * 
 */
public final class Scenario implements HasCreator {
	
	// serializer
	public static final AbstractSerializer SERIALIZER = new ScenarioSerializer();
	
	// data
	ByteValue creator;
	UserId owner;
	String name;
	String description;
	Picture2 icon;
	World game;
	
	// constructor (just basic init)
	Scenario() {
	}

	// creates a new scenario
	static Scenario create(ByteValue creator, UserId owner, String name, String description, Picture2 icon, World game) {
		Scenario scenario = new Scenario();
		scenario.creator = creator;
		scenario.setOwner(owner);
		scenario.setName(name);
		scenario.setDescription(description);
		scenario.setIcon(icon);
		scenario.setGame(game);
		
		// The founder comes from the creator argument, so create fails on a null creator; setters
		// called later do not update the founder.
		scenario.getGame().setFounder(creator.hex());
		
		return scenario;
	}
	
	// validate the scenario
	public void validate() throws FullException {
		// check name
		if (this.name == null || this.name.length() < 1) {
			// A null name passes the null check here and reaches translate, so the message has to
			// cope with a null name.
			throw new FullException("Scenario name \"" + Messages.translate(this.name) + "\" is too short.");
		}

		// check description
		if ((this.description == null || this.description.length() < 1) || this.description.length() > 128) {
			// The description must hold 1 to 128 characters; 128 passes and 129 fails.
			throw new FullException("Scenario description \"" + Messages.translate(this.description) + "\" is too short/long (max. 128 characters).");
		}
		
		// check icon
		if (this.icon == null) {
			throw new FullException("No scenario icon set for scenario \"" + Messages.translate(this.name) + "\".");
		}
		
		// check story
		if (this.game.getVersion() == null) {
			throw new FullException("The story for scenario \"" + Messages.translate(this.name) + "\" is missing.");
		}
		
		// a scenario needs at least 2 players
		if (this.game.count() < 2) {
			throw new FullException("Not enough players created for scenario \"" + Messages.translate(this.name) + "\".");
		}
		
		// check whether every player has exactly 1 commando unit
		for (int i = 0; i < this.game.count(); i++) {
			Player player = this.game.getPlayerAt(i);
			if (player.countCommandos(this.game) != 1) {
				throw new FullException("Actor " + player.toString() + " in scenario \"" + Messages.translate(this.name) + "\" needs to have exactly 1 commando unit defined (found: " + player.countCommandos(this.game) + ").");
			}
		}
	}
	
	/**
	 * Returns the creator of this scenario.
	 */
	@Override
	public final ByteValue getCreator() {
		return this.creator;
	}
	
	/**
	 * Returns the owner of this scenario.
	 */
	public UserId getOwner() {
		return this.owner;
	}

	public void setOwner(UserId owner) {
		this.owner = owner;
	}

	/**
	 * Returns the icon of the scenario.
	 */
	public Picture2 getIcon() {
		return this.icon;
	}

	public void setIcon(Picture2 icon) {
		this.icon = icon;
	}

	/**
	 * Returns the name of the scenario.
	 */
	public String getName() {
		return this.name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Returns the description of the scenario.
	 */
	public String getDescription() {
		return this.description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the game of this scenario.
	 */
	public World getGame() {
		return this.game;
	}
	
	/**
	 * Private, so the game is only set through create or by the serializer writing the field
	 * directly.
	 */
	private void setGame(World game) {
		this.game = game;
	}
	
	public String describe(Locale locale) {
		return Messages.translateIn(locale, this.getName());
	}
	
	@Override
	public String toString() {
		return this.describe(Locale.getDefault());
	}

	@Override
	public Object getKey() {
		// The key is the creator, so two scenarios with the same creator share one key.
		return this.getCreator();
	}

}
