/*
 * A map catalog entry built from a GameRecord. create takes the record's map, version, name, rules
 * and message lists by reference, and converts its map info, custom map data and each scenario
 * into summary objects, all honoring the compact flag. Owner, title, description, icon and status
 * are delegated to the MapInfo. Scenario indexes put the custom map entry, when present, at
 * position 0 and shift the stored list up by one. ScenarioInfoSerializer reads and writes the
 * package-private fields directly.
 */
package com.elrefen.app.savegame;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.messaging.list.MessageList;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.base.pict.Status;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.util.Version;
import com.elvovex.lib.base.util.data.Entity;
import com.elvovex.lib.base.util.data.Rules;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.map.GameMap;
import com.elvovex.lib.gear.ware.map.catalog.MapEntry;
import com.elvovex.lib.gear.ware.map.catalog.ScenarioEntry;

import java.util.ArrayList;
import java.util.List;

public final class ScenarioInfo extends MapEntry {
	
	public final static AbstractSerializer SERIALIZER = new ScenarioInfoSerializer();
	
	GameMap map;
	Version version;
	MessageList messages;
	MessageList pendingMessages;	
	String name;
	Rules rules;
	MapInfo mapInfo;
	CustomMapInfo scenarioInfo;
	List scenarios;
	
	ScenarioInfo(GameMap map) {
		this.map = map;
	}

	public static ScenarioInfo create(GameRecord source) {
		return create(source, false);
	}
	
	/**
	 * compact is passed unchanged to MapInfo.create, CustomMapInfo.fromMapData and every
	 * ScenarioData.create call.
	 */
	public static ScenarioInfo create(GameRecord source, boolean compact) {
		ScenarioInfo info = new ScenarioInfo(source.map);
		info.version = source.version;
		info.messages = source.messages;
		info.pendingMessages = source.pendingMessages;
		info.name = source.name;
		info.rules = source.rules;
		info.mapInfo = MapInfo.create(source.getMapInfo(), compact);
		info.scenarioInfo = CustomMapInfo.fromMapData(source.getMapData(), compact);
		info.scenarios = new ArrayList(source.getScenarioCount());
		for (int i = 0; i < source.getScenarioCount(); i++) {
			info.scenarios.add(ScenarioData.create(source.getScenario(i), compact));
		}
		return info;
	}

	public GameMap getMapData() {
		return map;
	}

	@Override
	public GameMap getMap() {
		return map;
	}

	@Override
	public Version getVersion() {
		return version;
	}

	@Override
	public MessageList getMessageList() {
		return messages;
	}
	
	@Override
	public MessageList getPendingMessages() {
		return pendingMessages;
	}
	
	@Override
	public String getDisplayText(int index) {
		switch (index) {
		case 0:
			String size;
			// Only the stored list is checked, not scenarioInfo. With two scenarios and a 64 by 48
			// map the size part is "64x48"; with none it is the translated custom text.
			if (scenarios.size() > 0) {
				size = mapInfo.getWidth() + "x" + mapInfo.getHeight();
			} else {
				size = Messages.translate("custom[i18n]: custom");
			}
			return Messages.translate("MapSize[i18n]: Map Size") + ": " + size;
		case 1:
			// This count includes the custom map entry, so it can be one more than the list size
			// tested above.
			return Messages.translate("ScenarioCount[i18n]: Scenario Count") + ": " + getScenarioCount();
		default:
			throw new RuntimeException("Data index not implemented for " + index);
		}		
	}

	@Override
	public int getFieldCount() {
		// Must match the cases handled by getDisplayText: indexes 0 and 1. Any other index throws.
		return 2;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Rules getRules() {
		return rules;
	}

	@Override
	public UserId getOwner() {
		return mapInfo.getOwner();
	}

	@Override
	public String getTitle() {
		return mapInfo.getTitle();
	}

	@Override
	public String getDescription() {
		return mapInfo.getDescription();
	}

	@Override
	public Entity getSummary() {
		// The summary is the map itself, the same object getMap returns.
		return this.getMapData();
	}

	@Override
	public Picture2 getIcon() {
		return mapInfo.getIcon();
	}

	@Override
	public int getNullId() {
		return -65535;
	}

	@Override
	public ScenarioEntry getScenario(int index) {
		final ScenarioEntry data;
		// For example, with scenarioInfo set and two stored scenarios the count is 3. Index 0
		// yields the custom entry and index 2 yields scenarios.get(1). Without it, indexes map
		// straight onto the list.
		if (scenarioInfo != null) {
			if (index == 0) {
				data = scenarioInfo;
			} else {
				data = (ScenarioEntry)scenarios.get(index - 1);
			}
		} else {
			data = (ScenarioEntry)scenarios.get(index);
		}
		return data;
	}

	@Override
	public int getScenarioCount() {
		return (scenarioInfo != null ? 1 : 0) + scenarios.size();
	}

	@Override
	public boolean isPublic() {
		// Every ScenarioInfo reports itself as not public.
		return false;
	}

	@Override
	public void setStatus(Status info) {
		// Status is stored on the MapInfo, the same object the owner, title and icon come from.
		this.mapInfo.setStatus(info);
	}
		
	
}
