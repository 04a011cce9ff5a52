package com.brineno.app.objective;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** Victory points: percent without int overflow and the range rule on total points. */
class VictoryPointsTest {

	@Test
	void percentUsesLongMath() {
		VictoryPoints v = VictoryPoints.create();
		v.setTotalPoints(500_000_000);
		assertEquals(50, v.getPercent());
		v.setTotalPoints(1_000_000_000);
		assertEquals(100, v.getPercent());
		v.setTotalPoints(9_999_999);
		assertEquals(0, v.getPercent());
	}

	@Test
	void totalOutsideRangeIsRejectedAndResetClears() {
		VictoryPoints v = VictoryPoints.create();
		assertThrows(RuntimeException.class, () -> v.setTotalPoints(-1));
		assertThrows(RuntimeException.class, () -> v.setTotalPoints(1_000_000_001));
		v.setTotalPoints(7);
		v.setBonusPoints(-3);
		v.reset();
		assertEquals(0, v.getTotalPoints());
		assertEquals(0, v.getBonusPoints());
	}
}
