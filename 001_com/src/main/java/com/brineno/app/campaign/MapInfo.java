package com.brineno.app.campaign;

import com.brineno.app.map.Province;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * A map is a layout of provinces.
 * 
 */
public final class MapInfo {
	
	// our serializer
	public static final AbstractSerializer SERIALIZER = new MapInfoSerializer();
	
	// data
	UserId author;
	String name;
	String description;
	Picture2 icon;
	World map;
	
	// constructor (just basic init)
	MapInfo() {
	}
	
	// creates a new map
	static MapInfo create(UserId author, String name, String description, Picture2 icon, World map) {
		MapInfo obj = new MapInfo();
		obj.setAuthor(author);
		obj.setName(name);
		obj.setDescription(description);
		obj.setIcon(icon);
		obj.setMap(map);
		
		return obj;
	}
	
	// validate the map
	public void validate() throws FullException {
		// check author
		if (this.author == null) {
			throw new FullException("Map author is not set.");
		}
		
		// check name
		if (this.name == null || this.name.length() < 1) {
			throw new FullException("Map name \"" + Messages.translate(this.name) + "\" is too short.");
		}

		// check description
		if ((this.description == null || this.description.length() < 1) || this.description.length() > 128) {
			throw new FullException("Map description \"" + Messages.translate(this.description) + "\" is too short/long (max. 128 characters).");
		}
		
		// check icon color
		if ((this.icon == null) || this.icon.getColor().isSolid(0xFF800000)) {
			throw new FullException("No map icon set. Replace the currently \"red\" icon with a map icon of your own in the format 80x80.");
		}
		
		// check map for provinces (at least 2, provinces without borders are not allowed)
		if (this.map.getTiles().getItemCount() < 2) {
			throw new FullException("Not enough provinces created.");
		}
		for (int i = 0; i < this.map.getTiles().getItemCount(); i++) {
			Province province = this.map.getTiles().getItem(i);
			if (province.getBorderCount() <= 0) {
				throw new FullException("Province \"" + province.getName() + "\" is not linked to anything.");
			}
		}
	}

	/**
	 * The author of the map.
	 */
	public UserId getAuthor() {
		return this.author;
	}

	public void setAuthor(UserId author) {
		this.author = author;
	}

	/**
	 * Gets the name of the map.
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * Sets the name of the map.
	 */
	void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the description of the map.
	 */
	public String getDescription() {
		return this.description;
	}
	
	/**
	 * Sets the description of the map.
	 */
	void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Gets the icon of the map.
	 */
	public Picture2 getIcon() {
		return this.icon;
	}

	void setIcon(Picture2 icon) {
		this.icon = icon;
	}

	/**
	 * Gets the actual game map of provinces.
	 */
	public World getMap() {
		return this.map;
	}
	
	/**
	 * Private, so the map is only set through create or by the serializer writing the field
	 * directly.
	 */
	private void setMap(World map) {
		this.map = map;
	}

	public String describe(Locale locale) {
		return Messages.translateIn(locale, this.getName());
	}
	
	@Override
	public String toString() {
		return this.describe(Locale.getDefault());
	}

}
