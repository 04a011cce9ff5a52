package com.elvovex.lib.gear.cache.session.mission;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;

/**
 * One tutorial mission of a MissionCatalog: its sequence type, name and description keys, the pack
 * holding its scenario, the scenario key and the index of the player the user takes over.
 */
public final class MissionEntry {

	private final SequenceType type;
	private final String name;
	private final String description;
	private final PackId pack;
	private final ByteValue scenario;
	private final ByteValue player;

	public MissionEntry(SequenceType type, String name, String description, PackId pack, ByteValue scenario, ByteValue player) {
		this.type = type;
		this.name = name;
		this.description = description;
		this.pack = pack;
		this.scenario = scenario;
		this.player = player;
	}

	public SequenceType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	/** The description key; may be null. */
	public String getDescription() {
		return description;
	}

	public PackId getPack() {
		return pack;
	}

	public ByteValue getScenario() {
		return scenario;
	}

	public ByteValue getPlayer() {
		return player;
	}
}
