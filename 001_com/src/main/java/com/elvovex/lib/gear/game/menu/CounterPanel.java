package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.app.media.image.ArchiveFile;
import com.elvovex.lib.core.gfx.Element;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.core.gfx.image.AnimatedElement;
import com.elvovex.lib.core.gfx.image.Center;
import com.elvovex.lib.core.gfx.image.Group;
import com.elvovex.lib.core.gfx.image.ImageRegion;
import com.elvovex.lib.core.gfx.image.Margin;
import com.elvovex.lib.core.gfx.image.TextElement;
import com.elvovex.lib.core.gfx.image.Tint;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.metric.Alignment;
import com.elvovex.lib.core.ui.skin.metric.Gapping;
import com.elvovex.lib.core.ui.skin.metric.MinimumSize;
import com.elvovex.lib.core.ui.skin.metric.Padding;
import com.elvovex.lib.core.ui.skin.metric.View;
import com.elvovex.lib.ui.widget.TextLabel;
import com.elvovex.lib.ui.widget.TextLabelStyle;
import com.elvovex.lib.core.ui.widget.control.button.Button;
import com.elvovex.lib.core.ui.widget.state.Visibility;
import com.elvovex.lib.core.util.tween.TweenList;
import com.elvovex.lib.core.util.tween.kind.Interpolator;
import com.elvovex.lib.core.util.tween.kind.RotateTween;

/**
 * Button whose checked state is its visibility, with a small count text drawn at the bottom right
 * of the wheel icon.
 */
class CounterPanel extends Button implements OptionItem {
	
	private int count;
	private TextElement countLabel = new TextElement(StyleFactory.getInstance().getSmallFont(), 0xFFFFFFFF);
	
	public CounterPanel(ArchiveFile frame, int gap, Element wheel) {
		super(new TextLabel(buildLayout(frame, gap)), wheel);
		super.setIcon(new Group(new Margin(wheel, 0, 0, 0, 6), new Margin(ElementFactory.createBottomRight(countLabel), 0, 1, 0, 0)));
		// set initial count
		count = -1;
	}

	@Override
	public boolean isChecked() {
		return isVisible();
	}

	@Override
	public void setChecked(boolean value) {
		setVisibility(value ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}
	
	@Override
	public void setIndex(int value) {
		// Text is rebuilt only when the value changes, so repeated calls with the same index cost
		// nothing.
		if (count != value) {
			count = value;
			countLabel.setText(String.valueOf(value));
		}
	}

	private static TextLabelStyle buildLayout(ArchiveFile frame, int gap) {
		// The frame holds three equal states side by side; a 96 pixel wide frame gives 32 pixel
		// slices at x 0, 32 and 64.
		int width = frame.getWidth()/3;
		int height = frame.getHeight();
		
		// the first two states are animated
		TweenList tweens = RotateTween.create(1000L, Interpolator.LINEAR, 0xFFE0E0E0).thenReverse().loop();
		// Only this element carries the looping rotate tween, and it serves as the first two
		// states of the style.
		Margin leftElement = new Margin(new AnimatedElement(new Tint(new ImageRegion(frame, 0, 0, width, height), gap), tweens), 0, 4, 0, 0);
		Margin rightElement = new Margin(new Tint(new ImageRegion(frame, 1*width, 0, width, height), gap), 0, 4, 0, 0);
		// The down and right states share the second slice, and up and disabled share the third.
		Margin downElement = new Margin(new Tint(new ImageRegion(frame, 1*width, 0, width, height), gap), 0, 4, 0, 0);
		Margin upElement = new Margin(new Tint(new ImageRegion(frame, 2*width, 0, width, height), gap), 0, 4, 0, 0);
		Margin disabledElement = new Margin(new Tint(new ImageRegion(frame, 2*width, 0, width, height), gap), 0, 4, 0, 0);
		
		// build style
		TextLabelStyle style = new TextLabelStyle(
				Padding.of(0, 2, 0, 10),
				MinimumSize.of(width, height), 
				Gapping.none(),
				StyleFactory.getInstance().getBoldFont(),
				StyleFactory.getInstance().getTextFont(),
				StyleFactory.getInstance().getTextFont(),
				Alignment.TEXT_C_VIEW_L,
				0xFF000000, View.of(0, 0), leftElement,
				0xFF000000, View.of(0, 0), leftElement,
				0xFF000000, View.of(0, 0), rightElement,
				0xFF000000, View.of(0, 0), downElement,
				0xFF000000, View.of(0, 2), upElement,
				0xFF000000, View.of(0, 2), disabledElement,
				0xFF000000, View.of(0, 0), Center.INSTANCE);
		return style;
	}
	
}
