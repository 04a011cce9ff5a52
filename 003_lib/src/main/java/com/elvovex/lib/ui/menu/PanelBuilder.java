/*
 * Builds the text-and-icon view that LayoutBase returns from getDesk. Its style has no insets, a
 * default point and spacing, and the base's Audio value, followed by three null slots. After that
 * come seven groups of zero, a zero offset and a surface, taken from borders at indices 0, 0, 1,
 * 1, 2, 2 and 3. The base is kept in container2.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.ui.layout2.ScreenState;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;

public class PanelBuilder extends TextIconView implements ScreenState {

	final LayoutBase container2;

	public PanelBuilder(LayoutBase base) {
		super(new TextIconViewStyle(
				Insets.none(),
				Point2.defaultPoint(),
				Spacing.defaultValue(),
				base.gravity,
				null,
				null,
				null,
				0,
				Offset.zero(),
				base.borders[0],
				0,
				Offset.zero(),
				base.borders[0],
				0,
				Offset.zero(),
				base.borders[1],
				0,
				Offset.zero(),
				base.borders[1],
				0,
				Offset.zero(),
				base.borders[2],
				0,
				Offset.zero(),
				base.borders[2],
				0,
				Offset.zero(),
				base.borders[3]));
		container2 = base;
	}
	
}
