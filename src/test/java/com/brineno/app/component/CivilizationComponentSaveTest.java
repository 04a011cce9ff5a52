package com.brineno.app.component;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Realm;
import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.data.Unit;
import com.brineno.app.save.Record;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.locale.clock.CalendarTime;

/** Town data save/restore: the stored build points (the fortify action-point cost) come back as configured. */
class CivilizationComponentSaveTest {

	@Test
	void roundTripKeepsTheBuildPoints() throws Exception {
		Realm realm = Realm.create();
		realm.addMatter(Record.create("money", 0, ByteValue.of(0)), null); // the base resource: the player's cash
		World world = World.create(null, new SemanticVersion(1), CalendarTime.of(2020, 1, 1), CalendarTime.of(2020, 1, 1), -1L,
				"en", Level.ZERO, "test", null, realm, false);
		CivilizationComponent town = CivilizationComponent.create(EnhanceLevel.BASE, true, true, new Unit[0], 30, new OrderedMap(),
				0, 0, null, null, 0, 0, 0, 0, 0, false, 0, 0);
		CivilizationComponent back = (CivilizationComponent) CivilizationComponent.serializer.fromBytes(
				CivilizationComponent.serializer.toBytes(town, world), world);
		assertEquals(30, back.getBuildPoints());
	}
}
