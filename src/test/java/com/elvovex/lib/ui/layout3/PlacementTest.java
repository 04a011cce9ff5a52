package com.elvovex.lib.ui.layout3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.boot.exception.RuntimeBootException;

class PlacementTest {

	@Test
	void parseReadsFirstLetterOfEachPartAndTheOffsets() {
		Placement p = Placement.parse("left,T,4,-8");
		assertEquals(HorizontalPlacement.LEFT, p.getHorizontal());
		assertEquals(VerticalPlacement.TOP, p.getVertical());
		assertEquals(4, p.getOffsetX());
		assertEquals(-8, p.getOffsetY());
	}

	@Test
	void emptyTextGivesCenteredDefault() {
		Placement p = Placement.parse("");
		assertEquals(HorizontalPlacement.CENTER, p.getHorizontal());
		assertEquals(VerticalPlacement.MIDDLE, p.getVertical());
		assertEquals(0, p.getOffsetX());
	}

	@Test
	void unknownCodeIsRejected() {
		assertThrows(RuntimeBootException.class, () -> Placement.parse("X,T,0,0"));
	}

	@Test
	void offsetParsesDxDy() {
		Offset o = Offset.parse("3,5");
		assertEquals(3, o.getDx());
		assertEquals(5, o.getDy());
	}

}
