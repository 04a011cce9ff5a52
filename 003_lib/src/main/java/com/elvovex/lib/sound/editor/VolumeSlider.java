/*
 * Volume control made of a minus button, a segmented bar and a plus button in one row. The button
 * handlers move volume by one curve step's share of the range and then notify the listener, and
 * the bar reads volume, bounds and curve when it renders. Each volume, bound and curve setter
 * re-runs updateButtons, so the buttons' enablement follows the current value and bounds.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.shape.Polygon2;
import com.elvovex.lib.shape.Rectangle2;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class VolumeSlider extends VolumeModel {
	
	VolumeModelListener listener;
	
	private final WeightedLinearLayout view;
	private final Handle decrementButton;
	private final Handle incrementButton;
	/**
	 * Null until setCurve is called; VolumeBarIcon and the button handlers read it.
	 */
	VolumeCurve curve;
	int volume;
	int minVolume;
	int maxVolume;
	
	public VolumeSlider() {
		this(Environment.DEFAULT);
	}

	public VolumeSlider(ViewCache cache) {
		super(cache);
		
		StrokeWrapper decrementIcon = GuiFactory.createShadow(GuiFactory.createAlignedCenterMiddle(GuiFactory.createBitmap(GlyphShapes.createGlyph('-', 12, 12))));
		StrokeWrapper incrementIcon = GuiFactory.createShadow(GuiFactory.createAlignedCenterMiddle(GuiFactory.createBitmap(GlyphShapes.createGlyph('+', 12, 12))));
		
		this.decrementButton = new Handle(this.getContext().getHandleView());
		this.decrementButton.setAllImages(decrementIcon);
		this.decrementButton.setCursorImage(GuiFactory.createColored(decrementIcon, 0xff101010));
		// The handler steps by max(1, (max-min)/stepCount): range 0..100 with 10 steps moves by
		// 10, range 0..5 moves by 1.
		this.decrementButton.setListener(new VolumeDownHandler(this));
		this.incrementButton = new Handle(this.getContext().getHandleView());
		this.incrementButton.setAllImages(incrementIcon);
		this.incrementButton.setCursorImage(GuiFactory.createColored(incrementIcon, 0xff101010));
		this.incrementButton.setListener(new VolumeUpHandler(this));

		Polygon2 barShape = Rectangle2.createRounded(0.0f, 0.0f, 14.0f, 35.0f, 6.0f);
		PaddedIcon emptyIcon = GuiFactory.createMargin(GuiFactory.createBitmapWithAlpha(barShape, 0x58000000).setMirrored(true), 1, 1, 2, 2);
		PaddedIcon filledIcon = GuiFactory.createMargin(GuiFactory.createBitmapWithAlpha(barShape, 0xfff0f0f0).setMirrored(true), 1, 1, 2, 2);
		// The bar reads this slider's fields directly; its width is the empty segment width times
		// the step count.
		VolumeBarIcon barIcon = new VolumeBarIcon(this, emptyIcon, filledIcon);
		// Row order: decrement button, spacer, centred bar, spacer, increment button.
		this.view = UiFactory.newSpannedRow(".....", 
				this.decrementButton, UiFactory.newCanvasWidth(2), UiFactory.newCellMiddleCenter(barIcon), UiFactory.newCanvasWidth(2), this.incrementButton);
	}

	@Override
	public Component getView() {
		return this.view;
	}
	
	@Override
	public void setListener(VolumeModelListener listener) {
		this.listener = listener;
	}

	@Override	
	public int getVolume() {
		return this.volume;
	}

	@Override	
	public void setVolume(int volume) {
		// Only setVolume applies MathUtil.clamp with minVolume and maxVolume; changing a bound
		// does not move a volume already set.
		this.volume = MathUtil.clamp(volume, this.minVolume, this.maxVolume);
		this.updateButtons();
	}

	@Override
	public void setMinVolume(int volume) {
		this.minVolume = volume;
		this.updateButtons();
	}

	@Override
	public void setMaxVolume(int volume) {
		this.maxVolume = volume;
		this.updateButtons();
	}

	@Override
	public void setCurve(VolumeCurve curve) {
		this.curve = curve;
		this.updateButtons();
		// Repaints because the curve decides the segment count and fill shown by the bar.
		this.view.requestRepaint();
	}
	
	private void updateButtons() {
		// set button enable and disable based on min/max
		this.incrementButton.propagateState(this.volume >= this.maxVolume ? Enablement.DISABLED : Enablement.ENABLED);
		this.decrementButton.propagateState(this.volume <= this.minVolume ? Enablement.DISABLED : Enablement.ENABLED);
	}

}
