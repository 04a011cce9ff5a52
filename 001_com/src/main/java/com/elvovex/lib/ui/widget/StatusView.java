/*
 * Draws a slider-style control: a track, a fill from the track start to the knob, a knob image
 * chosen by status, and a value label centred above the knob. Preferred size is the style minimum
 * capped by the style maximum. paint turns the model's value into a fraction of its range, maps
 * that to a knob centre, and positions everything else from that centre. The formatted text is
 * cached between paints and rebuilt only when the value or formatter changes.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.base.graphics.Drawable;
import com.elvovex.lib.boot.base.graphics.render.Graphics;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.core.text.font.Font;
import com.elvovex.lib.core.ui.model.Model;
import com.elvovex.lib.core.ui.model.ValueFormatter;
import com.elvovex.lib.core.ui.model.control.basic.SliderModel;
import com.elvovex.lib.core.ui.model.state.EnableState;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.layout.Gapping;
import com.elvovex.lib.core.ui.skin.layout.MaximumSize;
import com.elvovex.lib.core.ui.skin.layout.MinimumSize;
import com.elvovex.lib.core.ui.skin.layout.Padding;
import com.elvovex.lib.core.ui.view.control.basic.SliderRenderer;

public class StatusView implements SliderRenderer {
	
	// the default slider style key
	public static final Key styleKey = new Key();

	// properties
	private SliderModel model;
	
	private final Padding insets;
	private final MinimumSize sizeLimits;
	private final MaximumSize maxSize;
	private final Drawable frame;
	private final Drawable tick;
	private final Drawable normalImage;
	private final Drawable rollImage;
	private final Drawable pushImage;
	private final Drawable disabledImage;
	private final Drawable textFrame;
	private final Padding textInsets;
	private final Gapping labelGap;
	private final Font font;
	private final int normalColor;
	private final int rollColor;
	private final int pushColor;
	private final int disabledColor;
	
	// state
	private CharSequence text;
	private int lastValue;
	private ValueFormatter lastOptions;

	public StatusView(StyleFactory factory) {
		this((SliderStyle)factory.getAppearance(styleKey));
	}
	
	public StatusView(SliderStyle style) {
		// main properties
		this.insets = style.padding;
		this.sizeLimits = style.minimum;
		this.maxSize = style.maximum;
		this.frame = style.slider;
		this.tick = style.sliderOver;
		this.normalImage = style.sliderKnob;
		this.rollImage = style.sliderKnobR;
		this.pushImage = style.sliderKnobP;
		this.disabledImage = style.sliderKnobD;
		this.textFrame = style.sliderInfo;
		this.textInsets = style.sliderInfoPadding;
		this.labelGap = style.sliderInfoGapping;
		this.font = style.sliderInfoFont;
		this.normalColor = style.sliderInfoFontColor;
		this.rollColor = style.sliderInfoFontColorR;
		this.pushColor = style.sliderInfoFontColorP;
		this.disabledColor = style.sliderInfoFontColorD;
	}
	
	@Override
	public int getOffset() {
		// This is the knob centre's x at the minimum value. For example, a left inset of 5 and a
		// knob 20 wide give 15, the same as centerX in paint when share is 0.
		return insets.getLeft() + normalImage.getWidth()/2;
	}
	
	public void setModel(SliderModel model) {
		this.model = model;
	}
	
	@Override
	public int getPreferredWidth() {
		// The result is the smaller of the two widths. For example, a minimum of 200 and a maximum
		// of 150 give 150.
		int width = this.sizeLimits.getWidth();
		if (width > this.maxSize.getWidth()) {
			width = this.maxSize.getWidth();
		}
		return width;
	}

	@Override
	public int getPreferredWidth(int appliedWidth) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		int height = this.sizeLimits.getHeight();
		if (height > this.maxSize.getHeight()) {
			height = this.maxSize.getHeight();
		}
		return height;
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
		// nothing to do here
	}

	@Override
	public void paint(Graphics g) {
		// compute the outer bounds rect
		int x = insets.getLeft();
		// The track sits below the label area, with a third of the leftover height above it. For
		// example, a height of 60, a label frame 20 high, a gap of 4 and a knob 12 high give top +
		// 24 + 8. Integer division drops the remainder.
		int y = insets.getTop() + textFrame.getHeight()+labelGap.getGap() + (model.getHeight() - textFrame.getHeight()-labelGap.getGap() - normalImage.getHeight())/3;
		int width = model.getWidth() - insets.getLeft() - insets.getRight();
		
		// get images and colors
		Drawable image;
		int color;
		// Disabled overrides status. Any status other than NORM, ROLL or PUSH throws.
		if (model.getEnableState() != EnableState.DISABLED) {
			switch (model.getStatus()) {
			case NORM:
				image = normalImage;
				color = normalColor;
				break;
			case ROLL:
				image = rollImage;
				color = rollColor;
				break;
			case PUSH:
				image = pushImage;
				color = pushColor;
				break;
			default:
				throw new BootException2("Status not implemented: " + this.model.getStatus());
			}
		}
		else {
			image = disabledImage;
			color = disabledColor;
		}
		
		// compute knob center and position
		int current = this.model.getValue(); // current slider value
		int min = this.model.getMinimum();
		int max = this.model.getMaximum();
		float share;
		// Equal bounds would divide by zero, so the knob is pinned to the track start instead. The
		// share is not clamped, so a value outside the range moves the knob past either end.
		if (min != max) {
			share = (current-min) / (float)(max-min);
		}
		else {
			share = 0;
		}
		// For example, min 0, max 100, value 25, width 200 and a knob 20 wide give x + 10 +
		// round(0.25 * 180), which is x + 55.
		int centerX = x + this.normalImage.getWidth()/2 + MathUtil.roundHalfToInt(share * (width-this.normalImage.getWidth()));
		
		// construct text
		if ((this.lastValue != this.model.getValue()) || (this.lastOptions != this.model.getFormatter())) {
			this.lastValue = this.model.getValue();
			this.lastOptions = this.model.getFormatter();
			this.text = lastOptions.format(this.lastValue);
		}
		
		// compute info bounds rect
		int infoWidth = textInsets.getLeft() + font.getWidth(this.text) + textInsets.getRight();
		if (infoWidth < textFrame.getWidth()) {
			infoWidth = textFrame.getWidth();
		}
		int infoX = centerX - infoWidth/2;
		int infoY = y - textFrame.getHeight() - labelGap.getGap();
		
		// draw
		frame.draw(g, x, y, width, frame.getHeight(), g.getTime());
		// The fill runs from the track start to the knob's right edge.
		tick.draw(g, x, y, centerX-x+this.normalImage.getWidth()/2, frame.getHeight(), g.getTime());
		
		// Every knob image is drawn at normalImage's size, whichever image is chosen.
		image.draw(g, centerX - this.normalImage.getWidth()/2, y, this.normalImage.getWidth(), this.normalImage.getHeight(), g.getTime());
		
		textFrame.draw(g, infoX, infoY, infoWidth, textFrame.getHeight(), g.getTime());
		// The text starts at the top inset and spans one line height across the full label width.
		font.draw(g, this.text, color, infoX, infoY + textInsets.getTop(), infoWidth, font.getLineHeight(), FlowType.CENTRED, FlowType.POPULAR);
	}

	@Override
	public void setModel(Model model) {
		setModel((SliderModel)model);
	}
}
