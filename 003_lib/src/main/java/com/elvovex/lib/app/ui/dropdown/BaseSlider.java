package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.core.spi.view.SliderPeer;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.gui.container.Callback;
import com.elvovex.lib.gui.container.Element;
import com.elvovex.lib.gui.container.LongFormatter;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * Base class for horizontal and vertical sliders. The data range is always expressed
 * as an <code>int</code> value range.
 */
public abstract class BaseSlider extends AbstractComponent implements Element {

    // members
	private Orientation orientation;
	/**
	 * value, min and max are stored as given, with no clamping and no order check.
	 */
	private int value;
	private int min;
	private int max;
    private boolean continuous;
	private LongFormatter alignment;
	private Callback changeListener;
	
	protected BaseSlider(SliderPeer peer, Orientation orientation) {
		super(peer);
		// setup core stuff
		this.orientation = orientation;
		continuous = true;
		// setup formatting stuff
		setAlignment(LongFormatter.DEFAULT);
		// make sure all ranges are well defined to start with
		setMin(0);
		setMax(0);
		setValue(0);
	}
	
	public SliderPeer getPeer() {
		return (SliderPeer) super.getLayer();
	}

	/**
	 * Returns if this is a <code>HORIZONTAL</code> slider
	 * or <code>VERTICAL</code> slider. 
	 * @return the slider orientation
	 */
	public Orientation getOrientation() {
		return orientation;
	}
	
	/**
	 * Gets the alignment of the text that represents the value.
	 * @return the text alignment
	 */
	public LongFormatter getAlignment() {
		return alignment;
	}
	
	/**
	 * Sets the alignment of the text that represents the value.
	 * @param alignment the text alignment
	 */
	public void setAlignment(LongFormatter alignment) {
		this.alignment = alignment;
	}
	
	/**
	 * Gets the change listener.
	 * @return the change listener
	 */
	public Callback getChangeListener() {
		return changeListener;
	}
	
	/**
	 * Sets the change listener this slider notifies when the current value was set.
	 * @param changeListener the change listener
	 */
	public BaseSlider setChangeListener(Callback changeListener) {
		this.changeListener = changeListener;
		return this;
	}
	
	/**
	 * Gets the current value of the slider.
	 * @return the value
	 */
	public int getValue() {
		return value;
	}
	
	/**
	 * Sets the current value of the slider.
	 * @param value the new value
	 */
	public void setValue(int value) {
		// No range check and no listener call; only pointer updates in subclasses notify.
		this.value = value;
	}
	
	/**
	 * Gets the current min of the slider.
	 * @return the min value
	 */
	public int getMin() {
		return min;
	}
	
	/**
	 * Sets the current min of the slider. The default range is min = max = 0.
	 * @param min the new range min
	 */
	public void setMin(int min) {
		this.min = min;
	}
	
	/**
	 * Gets the current max of the slider.
	 * @return the max value
	 */
	public int getMax() {
		return max;
	}
	
	/**
	 * Sets the current max of this slider. The default range is min = max = 0.
	 * @param max the new range max
	 */
	public void setMax(int max) {
		this.max = max;
	}
	
	/**
	 * Returns if this is a continuous slider. If continuous, changes are reported immediately.
	 * If not continuous, changes are only notified once the pointer is released.
	 * @return if this is a continuous slider (by default true)
	 */
	public boolean isContinuous() {
		return continuous;
	}
	
	/**
	 * Sets if this is a continuous slider. If continuous, changes are reported immediately.
	 * If not continuous, changes are only notified once the pointer is released.
	 * @param continuous the new continuous mode update
	 */
	public void setContinuous(boolean continuous) {
		this.continuous = continuous;
	}

	@Override
	public boolean isFocusable() {
		return getState() != Enablement.DISABLED;
	}

	@Override
	public IndexedModel getLayer() {
		return this.getPeer();
	}

}
