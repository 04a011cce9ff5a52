/*
 * Draws a toggle-style button: a state image plus optional text placed according to an alignment
 * setting. The constructor copies a style's colours and views into fixed arrays. On each paint,
 * the view compares the model's state, selected flag and enablement with the values it last saw,
 * and timestamps any change. It then chooses an array slot from those values and draws the image
 * and text. The minimum size comes from the first normal view plus the text size, and hit testing
 * uses the model's bounds.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.core.ui.model.control.basic.ButtonState;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.core.ui.view.control.basic.ButtonRenderer;
import com.elvovex.lib.advice.CellViewSpec;

public class ButtonView implements ButtonRenderer {
		
	// the default button style key
	public static final ComponentKey styleKey = new ComponentKey();
	
	// properties
	private Toggle model;
	
	private final Spacing gapping;
	private final Audio painter;
	private final TextRenderer font;
	private final TextAlignment alignment;
	/**
	 * The colours are interleaved by focus, with the plain colour at 2*i and the focus colour at
	 * 2*i+1 for each of six state slots. Slots 12 and 13 hold the disabled and selected-disabled
	 * colours.
	 */
	private final int[] fontColors = new int[14];
	/**
	 * These are the six views without focus: normal, rollover and pressed, then their selected
	 * variants.
	 */
	private final Surface[] views = new Surface[6];
	/**
	 * Despite the name, this array holds the six focus views, in the same slot order as views.
	 * paint uses them when enablement is ENABLED_HIGHLIGHTED.
	 */
	private final Surface[] selectedViews = new Surface[6];
	/**
	 * Slot 0 is disabled and slot 1 is selected-disabled, chosen by the selected flag.
	 */
	private final Surface[] disabledViews = new Surface[2];
	
	// state
	private ButtonState state;
	/**
	 * These are the last seen model values. paint compares them each frame and resets
	 * stateChangeTime when any of them differs; state starts as null, so the first paint always
	 * records a change.
	 */
	private boolean selected;
	private Enablement enabledState;
	private long stateChangeTime;

	/**
	 * The factory must have a CellViewSpec registered under styleKey, otherwise the cast fails.
	 */
	public ButtonView(ViewFactory factory) {
		this((CellViewSpec)factory.getAppearance(styleKey));
	}
	
	public ButtonView(CellViewSpec style) {
		// properties
		this.gapping = style.gapping;
		this.painter = style.painter;
		this.font = style.font;
		this.alignment = style.alignment;
		this.fontColors[0] = style.fontColorNormal;
		this.fontColors[1] = style.fontColorNormalFocus;
		this.fontColors[2] = style.fontColorRollover;
		this.fontColors[3] = style.fontColorRolloverFocus;
		this.fontColors[4] = style.fontColorPressed;
		this.fontColors[5] = style.fontColorPressedFocus;
		this.fontColors[6] = style.fontColorSelectedNormal;
		this.fontColors[7] = style.fontColorSelectedNormalFocus;
		this.fontColors[8] = style.fontColorSelectedRollover;
		this.fontColors[9] = style.fontColorSelectedRolloverFocus;
		this.fontColors[10] = style.fontColorSelectedPressed;
		this.fontColors[11] = style.fontColorSelectedPressedFocus;
		this.fontColors[12] = style.fontColorDisabled;
		this.fontColors[13] = style.fontColorSelectedDisabled;
		this.views[0] = style.viewNormal;
		this.views[1] = style.viewRollover;
		this.views[2] = style.viewPressed;
		this.views[3] = style.viewSelectedNormal;
		this.views[4] = style.viewSelectedRollover;
		this.views[5] = style.viewSelectedPressed;
		this.selectedViews[0] = style.viewNormalFocus;
		this.selectedViews[1] = style.viewRolloverFocus;
		this.selectedViews[2] = style.viewPressedFocus;
		this.selectedViews[3] = style.viewSelectedNormalFocus;
		this.selectedViews[4] = style.viewSelectedRolloverFocus;
		this.selectedViews[5] = style.viewSelectedPressedFocus;
		this.disabledViews[0] = style.viewDisabled;
		this.disabledViews[1] = style.viewSelectedDisabled;
	}
	
	public void setModel(Toggle model) {
		this.model = model;
	}

	@Override
	public void notifyRelease() {
		this.painter.prepare();
	}

	@Override
	public int getMinWidth() {
		// Only views[0] is measured, so every view is assumed to be the same size. For example, a
		// view 16 wide, a gap of 4 and text 40 wide give 60. Without text, the gap is not added.
		CharSequence text = model.getText();
		if (text != null) {
			return views[0].getWidth() + gapping.getGap() + font.getWidth(text);
		}
		else {
			return views[0].getWidth();
		}
	}

	@Override
	public int getMinWidth(int appliedWidth) {
		// appliedWidth is ignored.
		return getPreferredWidth();
	}

	@Override
	public int getMinHeight() {
		// With text, the result is the taller of the view and the text. For example, a view 16
		// high and text 12 high give 16.
		CharSequence text = model.getText();
		if (text != null) {
			int fontHeight = font.getHeight(text);
			int viewHeight = views[0].getHeight();
			if (viewHeight > fontHeight) {
				return viewHeight;
			}
			else {
				return fontHeight;
			}
		}
		else {
			return views[0].getHeight();
		}
	}

	@Override
	public int getMinHeight(int appliedHeight) {
		return getPreferredHeight();
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		// This is a hit test in local coordinates against the model's current width and height.
		// The model must be set first.
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	@Override
	public void onLayoutChanged(Renderer g) {
	}

	@Override
	public void paint(Renderer g) {
		// handle state change
		if (model.getState() != state) {
			state = model.getState();
			stateChangeTime = g.getTime();
		}
		if (model.isSelected() != selected) {
			selected = model.isSelected();
			stateChangeTime = g.getTime();
		}
		if (model.getEnableState() != enabledState) {
			enabledState = model.getEnableState();
			stateChangeTime = g.getTime();
		}
		
		// fetch index
		int index = state.ordinal();
		if (selected) {
			index += ButtonState.all().length;
		}
		// This is the time elapsed since the last tracked change, passed to every view draw.
		long time = g.getTime() - stateChangeTime;
		
		// get colors and views
		int width = this.model.getWidth();
		int height = this.model.getHeight();
		Surface view;
		int fontColor;
		// Disabled overrides state and focus. Only the selected flag picks between the two
		// disabled slots.
		if (enabledState == Enablement.DISABLED) {
			view = disabledViews[selected ? 1 : 0];
			fontColor = fontColors[selected ? 13 : 12];
		}
		else if (enabledState == Enablement.ENABLED_HIGHLIGHTED) {
			view = selectedViews[index];
			fontColor = fontColors[2*index+1];
		}
		else {
			view = views[index];
			fontColor = fontColors[2*index];
		}
		
		// paint
		CharSequence text = model.getText();
		if (text != null) {
			// paint view and text beside it
			switch (alignment) {
			case TEXT_L_VIEW_L:
				// The view sits at the left, centred vertically. For example, a height of 24 and a
				// view 16 high give y 4. The text box starts after the view plus the gap, so a
				// width of 100, a view 16 wide and a gap of 4 give a text box at x 20 that is 80
				// wide.
				view.draw(g, 0, (height-view.getHeight())/2, time);
				font.draw(g, text, fontColor, view.getWidth()+gapping.getGap(), 0, width-view.getWidth()-gapping.getGap(), height, KerningMode.POPULAR, KerningMode.CENTRED);
				break;
			case TEXT_C_VIEW_L:
				view.draw(g, 0, (height-view.getHeight())/2, time);
				// This case matches the one above except for the horizontal flow argument; the
				// same holds across the three left-view cases.
				font.draw(g, text, fontColor, view.getWidth()+gapping.getGap(), 0, width-view.getWidth()-gapping.getGap(), height, KerningMode.CENTRED, KerningMode.CENTRED);
				break;
			case TEXT_R_VIEW_L:
				view.draw(g, 0, (height-view.getHeight())/2, time);
				font.draw(g, text, fontColor, view.getWidth()+gapping.getGap(), 0, width-view.getWidth()-gapping.getGap(), height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
				break;
			case TEXT_B:
				// Top and bottom text alignments fail only when painted with text; without text,
				// the alignment is never examined.
				throw new RuntimeBootException("Alignment not implemented: " + this.alignment);
			case TEXT_T:
				throw new RuntimeBootException("Alignment not implemented: " + this.alignment);
			case TEXT_L_VIEW_R:
				// The view is right-aligned at width minus its width. The text box starts at x 0
				// and stops one gap before the view.
				view.draw(g, width-view.getWidth(), (height-view.getHeight())/2, time);
				font.draw(g, text, fontColor, 0, 0, width-view.getWidth()-gapping.getGap(), height, KerningMode.POPULAR, KerningMode.CENTRED);
				break;
			case TEXT_C_VIEW_R:
				view.draw(g, width-view.getWidth(), (height-view.getHeight())/2, time);
				font.draw(g, text, fontColor, 0, 0, width-view.getWidth()-gapping.getGap(), height, KerningMode.CENTRED, KerningMode.CENTRED);
				break;
			case TEXT_R_VIEW_R:
				view.draw(g, width-view.getWidth(), (height-view.getHeight())/2, time);
				font.draw(g, text, fontColor, 0, 0, width-view.getWidth()-gapping.getGap(), height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
				break;
			default:
				throw new RuntimeBootException("Alignment not implemented: " + this.alignment);				
			}
		}
		else {
			// paint center only without text
			view.draw(g, (width-view.getWidth())/2, (height-view.getHeight())/2, time);
		}
	}

	@Override
	public void setModel(Widget model) {
		// Any Widget that is not a Toggle throws ClassCastException here.
		setModel((Toggle)model);
	}
}
