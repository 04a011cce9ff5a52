/*
 * Builds a button whose look comes from a three-column frame image and which carries a small
 * number label in its bottom-right corner. The constructor builds the style statically from the
 * frame, then layers the supplied surface with the count label. The OptionItem methods map the
 * checked state to visibility and the index to the label text.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.EffectWrapper;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.TextLabel;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.animation.tween.Tween;
import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.a.d.f.shape.Solid;

class CounterPanel extends Handle implements OptionItem {
	
	/**
	 * The constructor sets this to -1, so the first setIndex call, even with 0, writes the label.
	 */
	private int count;
	private TextLabel countLabel = new TextLabel(ViewFactory.getInstance().getSmallFont(), 0);
	
	public CounterPanel(ScaleSettings frame, int gap, Surface wheel) {
		super(new TextIconView(buildLayout(frame, gap)), wheel);
		// The wheel surface is both passed to the superclass and layered under the count label,
		// which is aligned bottom-right.
		super.setAllImages(GuiFactory.createGroup(new PaddedIcon(wheel, 0, 0, 0, 6), new PaddedIcon(GuiFactory.createAlignedRightBottom(countLabel), 0, 1, 0, 0)));
		// set initial count
		count = -1;
	}

	@Override
	public boolean isChecked() {
		// Checked state is not stored: setChecked sets visibility and isChecked reads it back.
		return isVisible();
	}

	@Override
	public void setChecked(boolean value) {
		setVisibility(value ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}
	
	@Override
	public void setIndex(int value) {
		// This skips redundant setText calls, so calling setIndex(3) twice sets the text once.
		if (count != value) {
			count = value;
			countLabel.setText(String.valueOf(value));
		}
	}

	private static TextIconViewStyle buildLayout(ScaleSettings frame, int gap) {
		// The frame holds three equal columns: a 90-pixel frame gives 30-pixel tiles at x 0, 30
		// and 60, the first for the animated element, the second for right and down, the third for
		// up and disabled.
		int width = frame.getWidth()/3;
		int height = frame.getHeight();
		
		// the first two states are animated
		Tween tweens = Solid.create(1000L, Interpolation.LINEAR, 0xFFE0E0E0).yoyo(true).repeatForever();
		// Only this element gets the endlessly repeating one-second yoyo colour tween; every
		// element uses the same stroke gap and padding values.
		PaddedIcon leftElement = new PaddedIcon(new EffectWrapper(new StrokeWrapper(new TiledImage(frame, 0, 0, width, height), gap), tweens), 0, 4, 0, 0);
		PaddedIcon rightElement = new PaddedIcon(new StrokeWrapper(new TiledImage(frame, 1*width, 0, width, height), gap), 0, 4, 0, 0);
		PaddedIcon downElement = new PaddedIcon(new StrokeWrapper(new TiledImage(frame, 1*width, 0, width, height), gap), 0, 4, 0, 0);
		PaddedIcon upElement = new PaddedIcon(new StrokeWrapper(new TiledImage(frame, 2*width, 0, width, height), gap), 0, 4, 0, 0);
		PaddedIcon disabledElement = new PaddedIcon(new StrokeWrapper(new TiledImage(frame, 2*width, 0, width, height), gap), 0, 4, 0, 0);
		
		// build style
		TextIconViewStyle style = new TextIconViewStyle(
				Insets.of(0, 2, 0, 10),
				Point2.of(width, height), 
				Spacing.defaultValue(),
				ViewFactory.getInstance().getMusic(),
				ViewFactory.getInstance().getNormalFont(),
				ViewFactory.getInstance().getNormalFont(),
				TextAlignment.TEXT_C_VIEW_L,
				0xFF000000, Offset.of(0, 0), leftElement,
				0xFF000000, Offset.of(0, 0), leftElement,
				0xFF000000, Offset.of(0, 0), rightElement,
				0xFF000000, Offset.of(0, 0), downElement,
				0xFF000000, Offset.of(0, 2), upElement,
				0xFF000000, Offset.of(0, 2), disabledElement,
				0xFF000000, Offset.of(0, 0), GuiFactory.createEmpty());
		return style;
	}
	
}
