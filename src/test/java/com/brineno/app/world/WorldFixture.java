package com.brineno.app.world;

import com.brineno.app.campaign.Realm;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.map.TerrainType;
import com.brineno.app.component.ArmComponent;
import com.brineno.app.component.DetectionComponent;
import com.brineno.app.component.PositionComponent;
import com.brineno.app.component.CivilizationComponent;
import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.data.Unit;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.locale.clock.CalendarTime;

/** Fixture: an empty world built the way a new map is (World.create from an empty Realm), with players and land provinces. */
public final class WorldFixture {

	private WorldFixture() {
	}

	public static World empty() {
		return World.create(null, new SemanticVersion(1), CalendarTime.of(2020, 1, 1), CalendarTime.of(2020, 1, 1), -1L, "en",
				Level.ZERO, "test", null, Realm.create(), false);
	}

	public static Player addPlayer(World world, int id) {
		return world.addPlayer(ByteValue.of(id),
				com.brineno.app.diplomacy.Province.create("nation" + id, "Nation " + id, "region", 1, ByteValue.of(id)));
	}

	/** Adds n land provinces joined in a row (0-1-2-...). */
	public static Province[] row(World world, int n) {
		Province[] row = new Province[n];
		for (int i = 0; i < n; i++) {
			row[i] = world.getTiles().addItem(TerrainType.EARTH_GRASS_THUNDRA);
			if (i > 0) {
				row[i].connect(row[i - 1]);
			}
		}
		return row;
	}

	/** Data of an owned piece that can move (offensePoints action points per move) and defend. */
	public static SnapshotData army(int offensePoints) {
		SnapshotData data = SnapshotData.create("army", "army");
		data.setPosition(PositionComponent.create(true, true));
		data.setDetection(DetectionComponent.create(1, 1, true, false));
		data.setArmy(ArmComponent.create(10, null, new OrderedMap(), 1, 1,
				0, new OrderedMap(), false, 0, null,
				offensePoints, new OrderedMap(), false, 0, null,
				0, new OrderedMap(), false, 0, 0, false,
				0, 0, 0, 0, 0, false));
		return data;
	}

	/** Places a piece in the province (it takes the province owner). */
	public static Snapshot place(World world, int id, SnapshotData data, Province where) {
		return world.addSnapshot(com.elvovex.lib.a.d.values.ByteValue.of(id), data, where);
	}

	/** Data of a settlement (population 500..9999) with an owner; 'abandon' option on or off, with its cost. */
	public static SnapshotData settlement(boolean abandonable, int abandonCost) {
		SnapshotData data = SnapshotData.create("town", "town");
		data.setPosition(PositionComponent.create(true, true));
		data.setDetection(DetectionComponent.create(1, 1, true, false));
		data.setCivilization(CivilizationComponent.create(EnhanceLevel.BASE, true, true, new Unit[0], 0, new OrderedMap(),
				0, 0, null, null, 0, 0, 0, 0, 0, abandonable, abandonCost, 0));
		return data;
	}
}
