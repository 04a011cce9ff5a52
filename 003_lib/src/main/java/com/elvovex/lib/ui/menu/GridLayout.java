/*
 * Holds the styling of a menu grid. The constructor copies placements, two font renderers, seven
 * sizes, paired cell offsets and border surfaces out of a MenuLayout2, which is passed in directly
 * or looked up in a ViewFactory under KEY. setComponent records the OptionMenu being laid out.
 * getDetail and getEntries each return a new MenuTextView or MenuPositioner bound to this
 * instance, and those read the copied fields.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout2.PanelState;
import com.elvovex.lib.ui.layout2.ScreenEvents;
import com.elvovex.lib.ui.layout2.ScreenPanel;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Margin;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Placement;
import com.elvovex.lib.ui.layout3.Point2;

public class GridLayout extends LayoutBase implements ScreenPanel {

	/**
	 * Key under which the factory constructor looks up its MenuLayout2.
	 */
	public static final ComponentKey KEY = new ComponentKey();

	OptionMenu content;

	final Insets columnSpec;
	final Point2 rowSpec;
	final Placement align1;
	final Margin fill;
	final TextRenderer alignment;
	final TextRenderer horizontalGap;
	/**
	 * Index 0 holds titlePlacingLess, 1 to 4 hold the four button part sizes, and 5 and 6 hold the
	 * two icon part sizes.
	 */
	final int[] sizes = new int[7];
	/**
	 * Paired with endCells by index: 0 is button parts 1 and 2, 1 is button parts 3 and 4, and 2
	 * is icon parts 1 and 2. startBorders and endBorders use the same pairing, and center and base
	 * hold icon part 3.
	 */
	final Offset[] startCells = new Offset[3];
	final Offset[] endCells = new Offset[3];
	final Offset center;
	final Surface[] startBorders = new Surface[3];
	final Surface[] endBorders = new Surface[3];
	final Surface base;

	public GridLayout(ViewFactory factory) {
		// The lookup result is cast, so the factory must map KEY to a MenuLayout2, or construction
		// fails with ClassCastException.
		this((MenuLayout2) factory.find(KEY));
	}

	public GridLayout(MenuLayout2 layout) {
		super(layout);
		columnSpec = layout.transitionIn2;
		rowSpec = layout.transitionOut2;
		align1 = layout.buttonPlacing;
		fill = layout.titlePlacing;
		alignment = layout.titleFont;
		horizontalGap = layout.iconFont;
		sizes[0] = layout.titlePlacingLess;
		sizes[1] = layout.buttonPart1Size;
		sizes[2] = layout.buttonPart2Size;
		sizes[3] = layout.buttonPart3Size;
		sizes[4] = layout.buttonPart4Size;
		sizes[5] = layout.iconPart1Size;
		sizes[6] = layout.iconPart2Size;
		startBorders[0] = layout.buttonPart1Offset;
		startBorders[1] = layout.buttonPart3Offset;
		startBorders[2] = layout.iconPart1Offset;
		endBorders[0] = layout.buttonPart2Offset;
		endBorders[1] = layout.buttonPart4Offset;
		endBorders[2] = layout.iconPart2Offset;
		base = layout.iconPart3Offset;
		startCells[0] = layout.buttonPart1;
		endCells[0] = layout.buttonPart2;
		startCells[1] = layout.buttonPart3;
		endCells[1] = layout.buttonPart4;
		startCells[2] = layout.iconPart1;
		endCells[2] = layout.iconPart2;
		center = layout.iconPart3;
	}

	public void setComponent(OptionMenu content) {
		// This resolves to LayoutBase.setComponent, so layout and content end up referring to the
		// same menu.
		super.setComponent(content);
		this.content = content;
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be an OptionMenu, or the cast throws ClassCastException.
		setComponent((OptionMenu) widget);
	}

	@Override
	public PanelState getDetail() {
		return new MenuTextView(this);
	}

	@Override
	public ScreenEvents getEntries() {
		return new MenuPositioner(this);
	}

	public GridLayout fillX() {
		// align1 is the layout's own buttonPlacing object, so the change is visible to everything
		// that holds that Placement. Returning this allows chained calls.
		align1.setHorizontal(HorizontalPlacement.FILL_X);
		return this;
	}

}
