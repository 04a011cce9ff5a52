package com.elvovex.lib.advice;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.app.ui.dropdown.PushButton;
import com.elvovex.lib.app.ui.dropdown.PushState;
import com.elvovex.lib.core.spi.view.PushButtonPeer;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;

/**
 * The view (peer) of a push button, painted with a TextStyle: one text color and one view per
 * push state, latch (selected) state and focus, as TextCellView does for a toggle.
 */
public class ButtonView implements PushButtonPeer {

	/**
	 * Lookup key that ties TextStyle to this view through the ViewFactory.
	 */
	public static final ComponentKey TYPE = new ComponentKey();

	private final Spacing gap;
	private final Audio theme;
	private final TextRenderer font;
	private final TextAlignment alignment;

	/**
	 * Index 2 * k holds the plain color and 2 * k + 1 the focus color for state k, where k runs
	 * normal, roll, push, selected normal, selected roll, selected push; 12 and 13 are disabled.
	 */
	private final int[] fontColors = new int[14];
	private final Surface[] views = new Surface[6];
	private final Surface[] focusViews = new Surface[6];
	private final Surface[] disabledViews = new Surface[2];

	private PushButton model;
	private PushState state;
	private boolean selected;
	private Enablement enablement;
	private long stateChangeTime;

	/**
	 * The factory must map TYPE to a TextStyle, which TextStyle.getDirection provides.
	 */
	public ButtonView(ViewFactory factory) {
		this((TextStyle)factory.find(TYPE));
	}

	public ButtonView(TextStyle style) {
		this.gap = style.layout;
		this.theme = style.theme;
		this.font = style.font;
		this.alignment = style.alignment;

		fontColors[0] = style.normalColor;
		fontColors[1] = style.normalFocusColor;
		fontColors[2] = style.rollColor;
		fontColors[3] = style.rollFocusColor;
		fontColors[4] = style.pushColor;
		fontColors[5] = style.pushFocusColor;
		fontColors[6] = style.selectedNormalColor;
		fontColors[7] = style.selectedNormalFocusColor;
		fontColors[8] = style.selectedRollColor;
		fontColors[9] = style.selectedRollFocusColor;
		fontColors[10] = style.selectedPushColor;
		fontColors[11] = style.selectedPushFocusColor;
		fontColors[12] = style.disabledColor;
		fontColors[13] = style.selectedDisabledColor;

		views[0] = style.normalView;
		views[1] = style.rollView;
		views[2] = style.pushView;
		views[3] = style.selectedNormalView;
		views[4] = style.selectedRollView;
		views[5] = style.selectedPushView;

		focusViews[0] = style.normalFocusView;
		focusViews[1] = style.rollFocusView;
		focusViews[2] = style.pushFocusView;
		focusViews[3] = style.selectedNormalFocusView;
		focusViews[4] = style.selectedRollFocusView;
		focusViews[5] = style.selectedPushFocusView;

		disabledViews[0] = style.disabledView;
		disabledViews[1] = style.selectedDisabledView;
	}

	/**
	 * The model is read on every draw and measure call, so it must be set before any of them.
	 */
	public void setModel(PushButton model) {
		this.model = model;
	}

	/**
	 * Plays the style's click sound.
	 */
	@Override
	public void notifyClicked() {
		theme.play();
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// any change of push state, latch or enablement restarts the view's animation clock
		if (model.getPushState() != this.state) {
			this.state = model.getPushState();
			this.stateChangeTime = renderer.getMillis();
		}
		if (model.isLatched() != this.selected) {
			this.selected = model.isLatched();
			this.stateChangeTime = renderer.getMillis();
		}
		if (model.getState() != this.enablement) {
			this.enablement = model.getState();
			this.stateChangeTime = renderer.getMillis();
		}

		int index = (this.selected ? PushState.getValues().length : 0) + this.state.ordinal();
		Surface view;
		int textColor;
		if (this.enablement == Enablement.DISABLED) {
			view = this.disabledViews[this.selected ? 1 : 0];
			textColor = this.fontColors[this.selected ? 13 : 12];
		} else if (this.enablement == Enablement.ENABLED_HIGHLIGHTED) {
			view = this.focusViews[index];
			textColor = this.fontColors[2 * index + 1];
		} else {
			view = this.views[index];
			textColor = this.fontColors[2 * index];
		}

		long time = renderer.getMillis() - this.stateChangeTime;
		int width = model.getWidth();
		int height = model.getHeight();

		CharSequence text = model.getText();
		if (text != null) {
			// the view sits on one side, the text fills the rest after the gap
			switch (this.alignment) {
			case TEXT_L_VIEW_L:
				view.draw(renderer, 0, (height - view.getHeight()) / 2, time);
				this.font.draw(renderer, text, textColor, view.getWidth() + this.gap.getValue(),
						0, width - view.getWidth() - this.gap.getValue(), height, KerningMode.POPULAR, KerningMode.CENTRED);
				break;
			case TEXT_C_VIEW_L:
				view.draw(renderer, 0, (height - view.getHeight()) / 2, time);
				this.font.draw(renderer, text, textColor, view.getWidth() + this.gap.getValue(),
						0, width - view.getWidth() - this.gap.getValue(), height, KerningMode.CENTRED, KerningMode.CENTRED);
				break;
			case TEXT_R_VIEW_L:
				view.draw(renderer, 0, (height - view.getHeight()) / 2, time);
				this.font.draw(renderer, text, textColor, view.getWidth() + this.gap.getValue(),
						0, width - view.getWidth() - this.gap.getValue(), height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
				break;
			case TEXT_L_VIEW_R:
				view.draw(renderer, width - view.getWidth(), (height - view.getHeight()) / 2, time);
				this.font.draw(renderer, text, textColor, 0, 0,
						width - view.getWidth() - this.gap.getValue(), height, KerningMode.POPULAR, KerningMode.CENTRED);
				break;
			case TEXT_C_VIEW_R:
				view.draw(renderer, width - view.getWidth(), (height - view.getHeight()) / 2, time);
				this.font.draw(renderer, text, textColor, 0, 0,
						width - view.getWidth() - this.gap.getValue(), height, KerningMode.CENTRED, KerningMode.CENTRED);
				break;
			case TEXT_R_VIEW_R:
				view.draw(renderer, width - view.getWidth(), (height - view.getHeight()) / 2, time);
				this.font.draw(renderer, text, textColor, 0, 0,
						width - view.getWidth() - this.gap.getValue(), height, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
				break;
			default:
				throw new RuntimeBootException("Alignment not implemented: " + this.alignment);
			}
		} else {
			// no text: the view alone, centered
			view.draw(renderer, (width - view.getWidth()) / 2, (height - view.getHeight()) / 2, time);
		}
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public int getMinWidth() {
		// view 0 stands in for every state; the text adds the gap and its width
		CharSequence text = model.getText();
		if (text != null) {
			return this.views[0].getWidth() + this.gap.getValue() + this.font.widthOf(text);
		} else {
			return this.views[0].getWidth();
		}
	}

	@Override
	public int getMinWidth(int height) {
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		// the taller of the view and the text
		CharSequence text = model.getText();
		if (text != null) {
			int textHeight = this.font.lineCount(text);
			int viewHeight = this.views[0].getHeight();
			return viewHeight > textHeight ? viewHeight : textHeight;
		} else {
			return this.views[0].getHeight();
		}
	}

	@Override
	public int getMinHeight(int width) {
		return getMinHeight();
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	@Override
	public void onLayoutChanged(Widget model) {
		setModel((PushButton) model);
	}

}
