/*
 * Configures a menu panel from SelectPanelArgs, either given directly or looked up in a
 * ViewFactory by KEY. The per-state font colours, offsets and background surfaces are unpacked
 * into three-element arrays indexed 0 normal, 1 rollover, 2 pressed, which SelectOptionRenderer
 * indexes by ItemState ordinal. Each frame getter builds a new helper around this panel, and the
 * helpers read its package fields directly.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.ui.buttons.MenuPanel;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout2.FrameHandler;
import com.elvovex.lib.ui.layout2.FrameItem;
import com.elvovex.lib.ui.layout2.FrameLayout;
import com.elvovex.lib.ui.layout2.FrameListener;
import com.elvovex.lib.ui.layout2.FrameState;

/**
 * A menu panel.
 * 
 */

public class SelectPanel extends PanelBase implements FrameLayout {
	
	/**
	 * SelectPanelArgs.getDirection returns this same key, tying the args type to this panel.
	 */
	public static final ComponentKey KEY = new ComponentKey();
	
	// members
	
	@SuppressWarnings("unused")
	MenuPanel model;
	
	final Audio drawer;
	
	final Offset offset;
	final Insets optionPadding;
	final Point2 optionMinimum;
	final Spacing optionGapping;
	final TextAlignment optionAlign;
	final TextRenderer optionFont;
	/**
	 * Fixed at three entries to match the three themed states.
	 */
	final int[] fontColors = new int[3];
	final Offset[] views = new Offset[3];
	final Surface[] icons = new Surface[3];
	
	// -------------------------------------------------------------------------
	
	public SelectPanel(ViewFactory factory) {
		// The factory result must be a SelectPanelArgs, or the cast throws ClassCastException.
		this((SelectPanelArgs) factory.find(KEY));
	}

	public SelectPanel(SelectPanelArgs args) {
		super(args);
		this.drawer = args.drawer;
		this.offset = args.offset;
		this.optionPadding = args.optionPadding;
		this.optionMinimum = args.optionMinimum;
		this.optionGapping = args.optionGapping;
		this.optionAlign = args.optionAlign;
		this.optionFont = args.optionFont;
		fontColors[0] = args.normalFontColor;
		fontColors[1] = args.rolloverFontColor;
		fontColors[2] = args.pressedFontColor;
		icons[0] = args.normalIcon;
		icons[1] = args.rolloverIcon;
		icons[2] = args.pressedIcon;
		views[0] = args.normalView;
		views[1] = args.rolloverView;
		views[2] = args.pressedView;
	}
	
	// -------------------------------------------------------------------------

	// methods
	
	public void setModel(MenuPanel model) {
		// Also registers the model as the container held by PanelBase.
		super.setContainer(model);
		this.model = model;
	}	

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a MenuPanel, or the cast throws ClassCastException.
		setModel((MenuPanel) widget);
	}
	
	// ui frame implementation

	@Override
	public FrameHandler getToolbar() {
		// Each getter returns a new object on every call; nothing is cached.
		return new WindowPlacement(this);
	}

	@Override
	public FrameState getStatus() {
		return new FullPanel();
	}

	@Override
	public FrameItem getMenu() {
		return new SelectPanelLayout(this);
	}

	@Override
	public FrameListener getTitle() {
		return new SelectOptionRenderer(this);
	}

}
