/*
 * Holds display metadata for a custom map: a key, a name, a description, an optional icon and an
 * owner. fromMapData builds it from a RandomGenerator, the ContentInfo getters expose it, and
 * SERIALIZER writes and reads these same fields.
 */
package com.elrefen.app.savegame;

import com.elrefen.app.board.GameDate;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictImage;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.util.type.ContentType;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.ware.game.info.ContentInfo;

/**
 * Custom map info.
 * 
 * @see RandomGenerator
 */
public final class CustomMapInfo implements ContentInfo {
	
	public static final ObjectCodec SERIALIZER = new com.elrefen.app.savegame.CustomMapInfoSerializer();
	
	/**
	 * Key of the map.
	 */
	ObjectId key;
	
	/**
	 * Name of the map.
	 */
	String name;
	
	/**
	 * Description of the map.
	 */
	String description;
	
	/**
	 * Optional icon of the map.
	 */
	Pict icon;

	/**
	 * Owner of the map.
	 */
	GameDate owner;
	
	CustomMapInfo() {
	}
	
	/**
	 * Returns null when data is null. Otherwise it copies the preview as the key and the ruleset
	 * as the owner, and it copies the icon only when the flag is set.
	 */
	static CustomMapInfo fromMapData(RandomGenerator data, boolean icon) {
		CustomMapInfo mapInfo = null;
		if (data != null) {
			mapInfo = new CustomMapInfo();
			mapInfo.key = ((RandomGenerator)data).getPreview();
			mapInfo.name = ((RandomGenerator)data).getName();
			mapInfo.description = ((RandomGenerator)data).getDescription();
			mapInfo.icon = (icon ? ((RandomGenerator)data).getIcon() : null);
			mapInfo.owner = ((RandomGenerator)data).getRuleset();
		}
		return mapInfo;
	}
	
	@Override
	public ContentType getType() {
		// Reports the same content type that RandomGenerator uses for maps.
		return RandomGenerator.mapType;
	}
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public Pict getIcon() {
		return icon;
	}

	@Override
	public void setIcon(PictImage icon) {
		this.icon = icon;
	}

	@Override
	public boolean isCustom() {
		// Every instance counts as custom, and getLabel returns the localized "custom" text.
		return true;
	}

	@Override
	public String getLabel() {
		return Messages.getMessage("custom[i18n]: custom");
	}
	
}
