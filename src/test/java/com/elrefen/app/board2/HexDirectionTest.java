package com.elrefen.app.board2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** Hex map steps (002): a step and the step back return to the start in odd and even columns and turning. */
class HexDirectionTest {

	@Test
	void stepAndStepBackReturnToStart() {
		for (int col = 4; col <= 5; col++) {
			for (HexDirection d : HexDirection.getValues()) {
				int x = col + d.getRowStep();
				int y = 7 + d.getParityOffset(col);
				HexDirection back = d.getOpposite();
				assertEquals(col, x + back.getRowStep(), d + " from column " + col);
				assertEquals(7, y + back.getParityOffset(x), d + " from column " + col);
				assertSame(d, d.getLeft().getRight());
				assertSame(back, d.getRight().getRight().getRight());
			}
		}
		// odd columns sit half a hex lower: north-east of (4,7) is (5,6), of (5,7) is (6,7)
		assertEquals(-1, HexDirection.DEG_060.getParityOffset(4));
		assertEquals(0, HexDirection.DEG_060.getParityOffset(5));
	}
}
