/*
 * Base for menu views whose look comes from a LayoutSpec. The constructor copies the spec's values
 * into protected fields, and helpers in this package read them. setComponent records the BaseMenu
 * and makes it this view's parent. getDesk and getStage are final and build a new PanelBuilder or
 * PanelPlacement around this instance on every call.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.ui.buttons.BaseMenu;
import com.elvovex.lib.ui.layout2.Screen;
import com.elvovex.lib.ui.layout2.ScreenState;
import com.elvovex.lib.ui.layout2.StageListener;
import com.elvovex.lib.ui.layout3.Placement;

public abstract class LayoutBase extends BaseMenuView implements Screen {

	/**
	 * PanelPlacement reads this menu's position when visible is false, so setComponent must run
	 * before any placement happens.
	 */
	BaseMenu layout;

	protected final Audio gravity;
	protected final Placement grid;
	protected final Surface[] borders = new Surface[4];
	protected final Placement leftMargin;
	protected final Placement rightMargin;
	protected final int spacing;
	protected final TextRenderer orientation;
	protected final int rowCount;
	protected final Placement topMargin;
	/**
	 * Filled in the order panelLeft, panelTop, panelRight, panelBottom, panelFill. borders holds
	 * the top, middle, bottom and fill transition surfaces at indices 0 to 3, and PanelBuilder
	 * reads them by index.
	 */
	protected final Surface[] bottomMargin = new Surface[5];
	protected boolean visible;
	
	protected LayoutBase(LayoutSpec spec) {
		super(spec);
		gravity = spec.gravityLayout;
		grid = spec.topMarginSpec;
		borders[0] = spec.transitionTop;
		borders[1] = spec.transitionMiddle;
		borders[2] = spec.transitionBottom;
		borders[3] = spec.transitionFill;
		leftMargin = spec.leftMarginSpec;
		rightMargin = spec.rightMarginSpec;
		spacing = spec.spacingSpec;
		orientation = spec.orientationSpec;
		rowCount = spec.rowCountSpec;
		// topMargin takes bottomMarginSpec, while grid takes topMarginSpec.
		topMargin = spec.bottomMarginSpec;
		bottomMargin[0] = spec.panelLeft;
		bottomMargin[1] = spec.panelTop;
		bottomMargin[2] = spec.panelRight;
		bottomMargin[3] = spec.panelBottom;
		bottomMargin[4] = spec.panelFill;
		// Because this starts as true, PanelPlacement centers the child inside its target rather
		// than on the menu's position.
		visible = true;
	}

	public void setComponent(BaseMenu layout) {
		super.setParent(layout);
		this.layout = layout;
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a BaseMenu, or the cast throws ClassCastException.
		setComponent((BaseMenu) widget);
	}

	@Override
	public final ScreenState getDesk() {
		return new PanelBuilder(this);
	}
	
	@Override
	public final StageListener getStage() {
		return new PanelPlacement(this);
	}

}
