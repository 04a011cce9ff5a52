package com.brineno.app.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Realm;
import com.brineno.app.component.DetectionComponent;
import com.brineno.app.component.GeneratorComponent;
import com.brineno.app.component.PositionComponent;
import com.brineno.app.data.Estate;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.save.Record;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.locale.clock.CalendarTime;

/** Building in one's own province (RecruitAction, the build menu's order): the piece is placed and its cost paid; one building per province. */
class RecruitActionTest {

	@Test
	void buildingIsPlacedAndPaidAndASecondOneIsRefused() {
		Realm realm = Realm.create();
		realm.addMatter(Record.create("money", 0, ByteValue.of(0)), null); // the base resource: the player's cash
		World world = World.create(null, new SemanticVersion(1), CalendarTime.of(2020, 1, 1), CalendarTime.of(2020, 1, 1), -1L,
				"en", Level.ZERO, "test", null, realm, false);
		Province[] land = WorldFixture.row(world, 2);
		Player me = WorldFixture.addPlayer(world, 1);
		Province home = land[0];
		home.setOwner(me);
		OrderedMap costs = new OrderedMap();
		costs.put(world.getTerrain(), 30);
		SnapshotData fort = SnapshotData.create("fort", "fort");
		fort.setKey(ByteValue.of(40));
		fort.setPosition(PositionComponent.create(true, true));
		fort.setDetection(DetectionComponent.create(1, 1, true, false));
		fort.setGenerator(GeneratorComponent.create(costs, 0, false, 0, false, false, false, false, false, null, null,
				new BuildingType[0], new Estate[0], null, true, new OrderedMap(), 0));
		world.setPieces(fort);
		me.setCash(100);
		assertNull(RecruitAction.create(me, world, null, land[1], fort, world.getNextArmyId(), 1, null)); // not my province

		RecruitAction build = RecruitAction.create(me, world, null, home, fort, world.getNextArmyId(), 1, null);
		assertNotNull(build);
		build.process(world);

		assertEquals(70, me.getCash());
		assertEquals(1, home.getExtraPieceCount());
		assertSame(me, home.getExtraPiece(0).ownership.getOwner());
		assertNull(RecruitAction.create(me, world, null, home, fort, world.getNextArmyId(), 1, null));
	}
}
