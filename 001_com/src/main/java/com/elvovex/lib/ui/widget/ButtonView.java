package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.base.graphics.Drawable;
import com.elvovex.lib.boot.base.graphics.paint.Painter;
import com.elvovex.lib.boot.base.graphics.render.Graphics;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.core.text.font.Font;
import com.elvovex.lib.core.ui.model.Model;
import com.elvovex.lib.core.ui.model.control.basic.ButtonModel;
import com.elvovex.lib.core.ui.model.control.basic.ButtonState;
import com.elvovex.lib.core.ui.model.state.EnableState;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.layout.Alignment;
import com.elvovex.lib.core.ui.skin.layout.Gapping;
import com.elvovex.lib.core.ui.view.control.basic.ButtonRenderer;

/**
 * Renders a button by picking one of fourteen view and font-colour slots from its state, selection
 * and enable state.
 */
public class ButtonView implements ButtonRenderer {
		
	// the default button style key
	public static final Key styleKey = new Key();
	
	// properties
	private ButtonModel model;
	
	private final Gapping gapping;
	private final Painter painter;
	private final Font font;
	private final Alignment alignment;
	/**
	 * Colours alternate plain and focus for each state: 0 to 11 are read as 2*index and 2*index+1,
	 * 12 is disabled and 13 is selected disabled.
	 */
	private final int[] fontColors = new int[14];
	/**
	 * Indices 0 to 2 hold the unselected states and 3 to 5 the selected ones, so the index works
	 * out to state ordinal plus ButtonState.all().length when selected.
	 */
	private final Drawable[] views = new Drawable[6];
	/**
	 * Despite the name, these slots hold the focus images, read only when the enable state is
	 * ENABLED_HIGHLIGHTED.
	 */
	private final Drawable[] selectedViews = new Drawable[6];
	private final Drawable[] disabledViews = new Drawable[2];
	
	// state
	private ButtonState state;
	private boolean selected;
	private EnableState enabledState;
	private long stateChangeTime;

	/**
	 * The factory must have a ButtonStyle2 registered under styleKey, otherwise the cast fails.
	 */
	public ButtonView(StyleFactory factory) {
		this((ButtonStyle2)factory.getAppearance(styleKey));
	}
	
	public ButtonView(ButtonStyle2 style) {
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
	
	public void setModel(ButtonModel model) {
		this.model = model;
	}

	@Override
	public void prepare() {
		this.painter.prepare();
	}

	/**
	 * Width is the view width alone, or view plus gap plus text width when there is text; the
	 * width of view 0 stands in for every state.
	 */
	@Override
	public int getPreferredWidth() {
		CharSequence text = model.getText();
		if (text != null) {
			return views[0].getWidth() + gapping.getGap() + font.getWidth(text);
		}
		else {
			return views[0].getWidth();
		}
	}

	@Override
	public int getPreferredWidth(int appliedWidth) {
		return getPreferredWidth();
	}

	/**
	 * The taller of the view and the text, so neither gets clipped.
	 */
	@Override
	public int getPreferredHeight() {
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
	public int getPreferredHeight(int appliedHeight) {
		return getPreferredHeight();
	}

	@Override
	public boolean contains(int x, int y) {
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	@Override
	public void paintOverlay(Graphics g) {
	}

	/**
	 * Any change of state, selection or enable state restarts the animation clock, so a view
	 * animates from its first frame after each change.
	 */
	@Override
	public void paint(Graphics g) {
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
		// Elapsed time since the last change, passed to the view for animation.
		long time = g.getTime() - stateChangeTime;
		
		// get colors and views
		int width = this.model.getWidth();
		int height = this.model.getHeight();
		Drawable view;
		int fontColor;
		if (enabledState == EnableState.DISABLED) {
			view = disabledViews[selected ? 1 : 0];
			fontColor = fontColors[selected ? 13 : 12];
		}
		else if (enabledState == EnableState.ENABLED_HIGHLIGHTED) {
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
				// The view is centred vertically on the left, and the text fills the rest of the
				// width after the gap; with height 30 and a view 20 high, y is 5.
				view.draw(g, 0, (height-view.getHeight())/2, time);
				font.draw(g, text, fontColor, view.getWidth()+gapping.getGap(), 0, width-view.getWidth()-gapping.getGap(), height, FlowType.POPULAR, FlowType.CENTRED);
				break;
			case TEXT_C_VIEW_L:
				view.draw(g, 0, (height-view.getHeight())/2, time);
				font.draw(g, text, fontColor, view.getWidth()+gapping.getGap(), 0, width-view.getWidth()-gapping.getGap(), height, FlowType.CENTRED, FlowType.CENTRED);
				break;
			case TEXT_R_VIEW_L:
				view.draw(g, 0, (height-view.getHeight())/2, time);
				font.draw(g, text, fontColor, view.getWidth()+gapping.getGap(), 0, width-view.getWidth()-gapping.getGap(), height, FlowType.POPULAR_OPPOSITE, FlowType.CENTRED);
				break;
			// Alignments with text above or below are rejected at paint time, not when the style
			// is built.
			case TEXT_B:
				throw new BootException2("Alignment not implemented: " + this.alignment);
			case TEXT_T:
				throw new BootException2("Alignment not implemented: " + this.alignment);
			case TEXT_L_VIEW_R:
				// Here the view sits at the right edge and the text area ends one gap before it.
				view.draw(g, width-view.getWidth(), (height-view.getHeight())/2, time);
				font.draw(g, text, fontColor, 0, 0, width-view.getWidth()-gapping.getGap(), height, FlowType.POPULAR, FlowType.CENTRED);
				break;
			case TEXT_C_VIEW_R:
				view.draw(g, width-view.getWidth(), (height-view.getHeight())/2, time);
				font.draw(g, text, fontColor, 0, 0, width-view.getWidth()-gapping.getGap(), height, FlowType.CENTRED, FlowType.CENTRED);
				break;
			case TEXT_R_VIEW_R:
				view.draw(g, width-view.getWidth(), (height-view.getHeight())/2, time);
				font.draw(g, text, fontColor, 0, 0, width-view.getWidth()-gapping.getGap(), height, FlowType.POPULAR_OPPOSITE, FlowType.CENTRED);
				break;
			default:
				throw new BootException2("Alignment not implemented: " + this.alignment);				
			}
		}
		else {
			// paint center only without text
			view.draw(g, (width-view.getWidth())/2, (height-view.getHeight())/2, time);
		}
	}

	@Override
	public void setModel(Model model) {
		setModel((ButtonModel)model);
	}
}
