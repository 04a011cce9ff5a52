package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.app.ui.dropdown.EditBox;
import com.elvovex.lib.core.spi.view.Tabs;
import com.elvovex.lib.core.ui.skin.view.dropdown.DropdownRenderer;
import com.elvovex.lib.core.ui.skin.view.dropdown.RowButtonView;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.core.spi.view.Slot;
import com.elvovex.lib.core.spi.view.Directed;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

/**
 * The model (peer) of an edit box, styled by a ButtonBarLayout. The box itself paints nothing:
 * its row of buttons and its value label are painted by the views that read this owner's
 * settings (ButtonBarPane for the row, ButtonLabelPainter for the label).
 */
public class ButtonBarModel implements Tabs {

	/**
	 * Lookup key that ties ButtonBarLayout to this model through the ViewFactory.
	 */
	public static final ComponentKey KEY = new ComponentKey();

	// the box
	final Orientation orientation;
	final Insets padding;
	final Point2 minimum;
	final Bounds maximum;

	// the value label, as ButtonLabelPainter reads it
	final Insets insets;
	final Bounds bounds;
	final Surface background;
	final TextRenderer textRenderer;
	final int font;
	final KerningMode justifyX;
	final KerningMode justifyY;

	// the step buttons, as RowButtonView reads them
	final DropdownRenderer buttons;

	private Widget model;

	/**
	 * The edit box this model serves (set on layout); ButtonLabelPainter reads its value and
	 * format.
	 */
	EditBox editBox;

	/**
	 * The factory must map KEY to a ButtonBarLayout, which ButtonBarLayout.getDirection provides.
	 */
	public ButtonBarModel(ViewFactory factory) {
		this((ButtonBarLayout)factory.find(KEY));
	}

	public ButtonBarModel(ButtonBarLayout style) {
		this.orientation = style.orientation;
		this.padding = style.padding;
		this.minimum = style.minimum;
		this.maximum = style.maximum;

		this.insets = style.labelPadding;
		this.bounds = style.labelMaximum;
		this.background = style.labelView;
		this.textRenderer = style.labelFont;
		this.font = style.labelFontColor;
		this.justifyX = style.labelJustifyX;
		this.justifyY = style.labelJustifyY;

		// Positions 0 to 5 (ButtonRow.assignPositions) are the LL, LC, LR, RL, RC and RR styles;
		// states follow RowButtonState (normal, rollover, pressed), focused looks are the
		// highlighted ones.
		this.buttons = new DropdownRenderer(
				new Insets[] { style.buttonPaddingLL, style.buttonPaddingLC, style.buttonPaddingLR, style.buttonPaddingRL, style.buttonPaddingRC, style.buttonPaddingRR },
				new Point2[] { style.buttonMinimumLL, style.buttonMinimumLC, style.buttonMinimumLR, style.buttonMinimumRL, style.buttonMinimumRC, style.buttonMinimumRR },
				new Spacing[] { style.buttonGappingLL, style.buttonGappingLC, style.buttonGappingLR, style.buttonGappingRL, style.buttonGappingRC, style.buttonGappingRR },
				new TextAlignment[] { style.buttonAlignLL, style.buttonAlignLC, style.buttonAlignLR, style.buttonAlignRL, style.buttonAlignRC, style.buttonAlignRR },
				style.buttonTheme,
				style.buttonFont,
				new int[] { style.buttonFontColorNormal, style.buttonFontColorNormalFocused, style.buttonFontColorRollover, style.buttonFontColorRolloverFocused,
						style.buttonFontColorPressed, style.buttonFontColorPressedFocused, style.buttonFontColorDisabled },
				new Offset[] { style.buttonOffsetNormal, style.buttonOffsetNormalFocused, style.buttonOffsetRollover, style.buttonOffsetRolloverFocused,
						style.buttonOffsetPressed, style.buttonOffsetPressedFocused, style.buttonOffsetDisabled },
				new Surface[][] {
						{ style.buttonViewNormalLL, style.buttonViewRolloverLL, style.buttonViewPressedLL },
						{ style.buttonViewNormalLC, style.buttonViewRolloverLC, style.buttonViewPressedLC },
						{ style.buttonViewNormalLR, style.buttonViewRolloverLR, style.buttonViewPressedLR },
						{ style.buttonViewNormalRL, style.buttonViewRolloverRL, style.buttonViewPressedRL },
						{ style.buttonViewNormalRC, style.buttonViewRolloverRC, style.buttonViewPressedRC },
						{ style.buttonViewNormalRR, style.buttonViewRolloverRR, style.buttonViewPressedRR } },
				new Surface[][] {
						{ style.buttonViewNormalFocusedLL, style.buttonViewRolloverFocusedLL, style.buttonViewPressedFocusedLL },
						{ style.buttonViewNormalFocusedLC, style.buttonViewRolloverFocusedLC, style.buttonViewPressedFocusedLC },
						{ style.buttonViewNormalFocusedLR, style.buttonViewRolloverFocusedLR, style.buttonViewPressedFocusedLR },
						{ style.buttonViewNormalFocusedRL, style.buttonViewRolloverFocusedRL, style.buttonViewPressedFocusedRL },
						{ style.buttonViewNormalFocusedRC, style.buttonViewRolloverFocusedRC, style.buttonViewPressedFocusedRC },
						{ style.buttonViewNormalFocusedRR, style.buttonViewRolloverFocusedRR, style.buttonViewPressedFocusedRR } },
				new Surface[] { style.buttonViewDisabledLL, style.buttonViewDisabledLC, style.buttonViewDisabledLR, style.buttonViewDisabledRL, style.buttonViewDisabledRC, style.buttonViewDisabledRR });
	}

	@Override
	public Directed getLeading() {
		return new ButtonBarPane(this);
	}

	@Override
	public Slot getTrailing() {
		return new ButtonLabelPainter(this);
	}

	@Override
	public RowButtonView getCenter() {
		return new RowButtonView(buttons);
	}

	/**
	 * The box's minimum size is the floor of its preferred size.
	 */
	@Override
	public int getMinWidth() {
		return minimum.getX();
	}

	@Override
	public int getMinWidth(int height) {
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		return minimum.getY();
	}

	@Override
	public int getMinHeight(int width) {
		return getMinHeight();
	}

	/**
	 * Hit test against the edit box's bounds; the box must be set first.
	 */
	@Override
	public boolean isCellEnabled(int x, int y) {
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// nothing: the row and the label paint the box
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public void onLayoutChanged(Widget model) {
		this.model = model;
		this.editBox = (EditBox) model;
	}

}
