package com.elvovex.lib.layout.tab;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.RadioGroup;
import com.elvovex.lib.ui.layout3.Point2;

/**
 * A tab bar (the nation screen's panels) lays its pages out below the row of tab buttons, where
 * the tab area draws the content frame, not over the buttons.
 */
class TabAreaContentTest {

	@Test
	void pageStartsBelowTheTabRow() {
		TabArea area = new TabArea(new TabAreaParams(0, 0, 0, 0, 1, null, Point2.of(140, 38), null, null, null, null, null, null,
				0, null, null, 0, null, null, 0, null, null, 0, null, null, null));
		RadioGroup tabs = new RadioGroup(area, 6);
		Component page = UiFactory.newCanvas();
		tabs.addChild(page);

		tabs.setSize(700, 500);

		assertEquals(38, page.getY());
		assertEquals(462, page.getHeight());
	}
}
