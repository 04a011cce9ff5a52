package com.elvovex.lib.ui.control;

import com.elvovex.lib.sound.editor.VolumeCurve;
import com.elvovex.lib.boot.platform.input.device.Key;
import com.elvovex.lib.boot.platform.input.device.Keyboard;
import com.elvovex.lib.boot.platform.input.device.Pointer;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.ui.skin.Toolkit2;
import com.elvovex.lib.core.spi.view.SliderPeer;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.core.ui.skin.style.widget.control.SliderModel;
import com.elvovex.lib.core.ui.view.element.Container;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.ui.view.state.ButtonMode;

/**
 * A controller element often referred to as spinner that has small step buttons to step through options.
 */
public class Slider extends Container {

	/** The mapper from which we use the "offset" mapping to integers. */
	private VolumeCurve mapper;

	/** The current value. */
	int value;
	
	/** The minimum possible value. */
	int minimum;
	
	/** The maximum possible value. */
	int maximum;
	
	/** The step buttons of the slider. */
	private SpinnerButtons thumb;
	
	/**
	 * Creates a new select spinner.
	 */
	public Slider() {
		this(Toolkit2.getInstance().getSliderModel(), VolumeCurve.DEFAULT);
	}

	/**
	 * Creates a new select spinner.
	 * @param model the shared data model.
	 */
	public Slider(SliderModel model, VolumeCurve mapper) {
		this(model, 0, 100, mapper);
	}

	/**
	 * Creates a new select spinner.
	 * @param model the shared data model.
	 * @param min the minimum slider value.
	 * @param max the maximum slider value.
	 */
	public Slider(SliderModel model, int min, int max) {
		this(model, min, max, VolumeCurve.DEFAULT);
	}
	/**
	 * Creates a new select spinner.
	 * @param model the shared data model.
	 * @param min the minimum slider value.
	 * @param max the maximum slider value.
	 */
	public Slider(SliderModel model, int min, int max, VolumeCurve mapper) {
		// The thumb is created before the range setters because each of them calls updateButtons
		// on it.
		super(model);
		thumb = new SpinnerButtons(model.getSpinnerModel(), this);
		setMinimum(min);
		setMaximum(max);
		// The value starts at the minimum; it is clamped against the range set just before.
		setValue(min);
		// The mapper is set last, so updateButtons runs earlier while the mapper is still null.
		setValueMapper(mapper);
	}

	public SliderModel getModel2() {
		return (SliderModel)super.getModel();
	}

	@Override
	public void loadFrom(Toolkit visitor) {
		setModel(visitor.getSliderModel());
		thumb.loadFrom(visitor);
	}

	public int getValue() {
		return value;
	}
	
	public void setValue(int value) {
		// within range?
		this.value = MathUtil.clamp(value, minimum, maximum);

		// update the buttons
		thumb.updateButtons();
	}
	
	public int getMinimum() {
		return minimum;
	}
	
	public void setMinimum(int minimum) {
		// The current value is not clamped into the new range.
		this.minimum = minimum;

		// update the buttons
		thumb.updateButtons();
	}
	
	public int getMaximum() {
		return maximum;
	}
	
	public void setMaximum(int maximum) {
		this.maximum = maximum;

		// update the buttons
		thumb.updateButtons();
	}
	
	/**
	 * @return The value mapper.
	 */
	public VolumeCurve getValueMapper() {
		return mapper;
	}
	
	public void setValueMapper(VolumeCurve mapper) {
		this.mapper = mapper;
		
		// update the buttons
		thumb.updateButtons();
	}
	
	@Override
	public int getPreferredWidth(int height) {
		// Each size is the larger of the model's and the thumb's need, so neither gets cut off.
		int width = getModel2().getPreferredWidth(height);
		int thumbWidth = thumb.getPreferredWidth(height);
		return (width > thumbWidth ? width : thumbWidth);
	}
	
	@Override
	public int getPreferredHeight() {
		int height = getModel2().getPreferredHeight();
		int thumbHeight = thumb.getPreferredHeight();
		return (height > thumbHeight ? height : thumbHeight);
	}
	
	@Override
	public int getMinimumHeight() {
		int minHeight = getModel2().getMinimumHeight();
		int thumbMinHeight = thumb.getMinimumHeight();
		return (minHeight > thumbMinHeight ? minHeight : thumbMinHeight);
	}
	
	@Override
	public int getMinimumWidth(int height) {
		int minWidth = getModel2().getMinimumWidth(height);
		int thumbMinWidth = thumb.getMinimumWidth(height);
		return (minWidth > thumbMinWidth ? minWidth : thumbMinWidth);
	}
	
	@Override
	public int getChildCount() {
		// The thumb is the only child; getChild ignores the index and always returns it.
		return 1;
	}
	
	@Override
	public Component getChild(int index) {
		return thumb;
	}
	
	@Override
	public Component findChild(int x, int y) {
		// Points outside the slider never reach the thumb, which decides the target for points
		// inside.
		if (contains(x, y)) {
			return thumb.findChild(x, y);
		} else {
			return null;
		}
	}
	
	@Override
	public void setMode(ButtonMode mode) {
		super.setMode(mode);
		thumb.updateMode(mode);
	}
	
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		thumb.setActive(active);
	}
	
	/**
	 * All input goes straight to the thumb; the slider itself handles none.
	 */
	@Override
	public boolean onPointer(boolean primary, boolean secondary, int x, int y) {
		return thumb.onPointer(primary, secondary, x, y);
	}
	
	@Override
	public boolean onDrag(int index, boolean down, float amount, int x, int y, Pointer pointer) {
		return thumb.onDrag(index, down, amount, x, y, pointer);
	}
	
	@Override
	public boolean onScroll(float amount) {
		return thumb.onScroll(amount);
	}
	
	@Override
	public void onChar(Keyboard keyboard, char ch) {
		thumb.onChar(keyboard, ch);
	}

	@Override
	public void onKey(Keyboard keyboard, Key key, boolean down) {
		thumb.onKey(keyboard, key, down);
	}

	@Override
	public void resetState() {
		thumb.resetState();
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		// The thumb gets the same bounds as the slider, so it covers the whole area.
		super.setBounds(x, y, width, height);
		thumb.setBounds(x, y, width, height);
	}
	
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		thumb.setSize(width, height);
	}

	@Override
	public void setTimeSource(TimeSource timeSource) {
		super.setTimeSource(timeSource);
		thumb.setTimeSource(timeSource);
	}

	@Override
	public void removeTimedSource(Renderer source) {
		super.removeTimedSource(source);
		thumb.removeTimedSource(source);
	}

	@Override
	public void addTimedSource(Renderer source) {
		super.addTimedSource(source);
		thumb.addTimedSource(source);
	}

	@Override
	public SliderPeer getModel() {
		return getModel2();
	}

	@Override
	public IndexedModel getBase() {
		return getModel2();
	}

}
