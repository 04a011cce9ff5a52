package com.brineno.app.objective;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;

/** The score board of a game (RankingTable): nations ordered by their goal points, equal scores sharing a rank. */
class RankingTableTest {

	@Test
	void nationsAreRankedByPointsAndEqualScoresShareARank() {
		World world = WorldFixture.empty();
		Province[] row = WorldFixture.row(world, 6);
		Player small = WorldFixture.addPlayer(world, 1);
		Player big = WorldFixture.addPlayer(world, 2);
		Player alsoSmall = WorldFixture.addPlayer(world, 3);
		row[0].setOwner(small);
		row[1].setOwner(big);
		row[2].setOwner(big);
		row[3].setOwner(big);
		row[4].setOwner(alsoSmall);
		world.setObjective(OccupationObjective.create());

		RankingTable table = RankingTable.create(world.getObjective());

		assertEquals(3, table.size());
		assertSame(big, table.getEntry(0).getProvince());
		assertEquals(1, table.getEntry(0).getRank());
		assertEquals(500_000_000, table.getEntry(0).getPoints().getTotalPoints());
		assertEquals(2, table.getEntry(1).getRank());
		assertEquals(2, table.getEntry(2).getRank());
		assertEquals(0, table.getPercentile(big));
		assertEquals(100, table.getPercentile(table.getEntry(2).getProvince()));
	}
}
