/*
 * Creates a text-and-icon view whose style is built entirely from one GridLayout, and keeps a
 * reference to that layout.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.layout2.PanelState;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;

public class MenuTextView extends TextIconView implements PanelState {

	final GridLayout menu;

	public MenuTextView(GridLayout menu) {
		// Seven sizes entries are interleaved with start and end cells and borders, with indices 0
		// to 2 alternating between start and end. sizes therefore needs at least seven entries and
		// the other arrays at least three.
		super(new TextIconViewStyle(menu.columnSpec, menu.rowSpec, Spacing.defaultValue(), menu.gravity, menu.horizontalGap, menu.alignment, TextAlignment.TEXT_C_VIEW_L, menu.sizes[0], menu.startCells[0], menu.startBorders[0], menu.sizes[1], menu.endCells[0], menu.endBorders[0], menu.sizes[2], menu.startCells[1], menu.startBorders[1], menu.sizes[3], menu.endCells[1], menu.endBorders[1], menu.sizes[4], menu.startCells[2], menu.startBorders[2], menu.sizes[5], menu.endCells[2], menu.endBorders[2], menu.sizes[6], menu.center, menu.base));
		this.menu = menu;
	}
}
