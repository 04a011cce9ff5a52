package com.brineno.app.campaign;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.packinfo.PackDetails;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;

/**
 * A dynamic summary for maps used in lists.
 * 
 */
public final class MapSummary implements PackDetails {
	
	// our serializer
	public static final AbstractSerializer SERIALIZER = new MapSummarySerializer();
	
	// data
	UserId author;
	String name;
	String description;
	Picture2 icon;
	int size;
	
	// just for serialization
	MapSummary() {
	}

	// from a mapinfo, extracts a mapsummary
	static MapSummary create(MapInfo map, boolean iconOnly) {
		MapSummary settings = new MapSummary();
		settings.author = map.getAuthor();
		settings.name = map.getName();
		settings.description = map.getDescription();
		// The icon is copied only when iconOnly is true; otherwise it stays null.
		settings.icon = iconOnly ? map.getIcon() : null;
		// The size is the province count at creation time and does not follow later edits to the
		// map.
		settings.size = map.getMap().getTiles().getItemCount();
		return settings;
	}

	/**
	 * The creator of the map (always null, PackDetails.NONE).
	 */
	@Override
	public ByteValue getSource() {
		// The creator is always null, so getKey is null for every map summary.
		return null;
	}

	/**
	 * The owner of the map.
	 */
	@Override
	public UserId getOwner() {
		return this.author;
	}

	/**
	 * The name of the map.
	 */
	@Override
	public String getPath() {
		return this.name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public Picture2 getDate() {
		return this.icon;
	}

	@Override
	public void setListener(ProxyPict sink) {
		this.icon = sink;
	}
	
	public int getRevision() {
		// The revision is always the fixed value -65535.
		return -65535;
	}

	public String getChecksum() {
		// Gives a text such as "Map Size: 12" for a map with 12 provinces.
		return Messages.translate("MapSize[i18n]: Map Size") + ": " + this.getMapSize();
	}

	public int getMapSize() {
		return this.size;
	}

	public Object getKey() {
		return this.getSource();
	}

}
