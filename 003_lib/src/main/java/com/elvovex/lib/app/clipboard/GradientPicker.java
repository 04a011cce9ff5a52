package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.color.Gradient;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * The color editor built by ColorEditorFactory, one row (ChildLayout): a color chooser for the
 * start color of the gradient (xSlider), one for its end color (ySlider, shown while two-color
 * gradients are on) and the angle of the gradient (angleDial: 0 to 345 degrees in steps of 15, or
 * radial), which can only be used while the picker is enabled. A solid color keeps its end equal
 * to its start.
 */
public class GradientPicker extends ColorEditor {

	/** Angles offered by the angle dial; -1 is radial (see Gradient.formatAngle). */
	private static final short[] ANGLES;
	static {
		ANGLES = new short[360 / 15 + 1];
		for (int i = 0; i < ANGLES.length - 1; i++) {
			ANGLES[i] = (short)(i * 15);
		}
		ANGLES[ANGLES.length - 1] = -1;
	}

	final TileGridPanel xSlider;
	final TileGridPanel ySlider;
	final Dropdown angleDial;

	/** True while the angle can be edited (setOptions allowEdit). */
	boolean enabled;

	/** True while the end color is edited on its own (setOptions useCache). */
	boolean gradient;

	/**
	 * Optional; told about every change made in the picker.
	 */
	ColorChangeListener listener;

	/** The edited gradient; never handed out, getColor returns copies. */
	final Gradient color = Gradient.solid(0xff000000);

	private final ChildLayout root;

	public GradientPicker(ViewCache cache) {
		super(cache);

		xSlider = new TileGridPanel((ColorChooserBase)resolve(ColorChooserBase.FACTORY));
		ySlider = new TileGridPanel((ColorChooserBase)resolve(ColorChooserBase.FACTORY));
		angleDial = new Dropdown(getContext().getCursorHandler(), ANGLES.length);
		for (int i = 0; i < ANGLES.length; i++) {
			angleDial.add(Gradient.formatAngle(ANGLES[i]));
		}

		root = new ChildLayout(this, "...", xSlider, ySlider, angleDial);

		setColor(color);
		ySlider.setVisibility(Visibility.INVISIBLE_GONE);
		angleDial.propagateState(Enablement.DISABLED);

		// Wired last, so the initial setColor does not reach a listener.
		xSlider.setValueListener(new GradientPickerListener(this, false));
		ySlider.setValueListener(new GradientPickerListener(this, true));
		angleDial.setListener(new GradientAngleListener(this));
	}

	@Override
	public Component getView() {
		return root;
	}

	@Override
	public void setListener(ColorChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public Gradient getColor() {
		return Gradient.create(color.getStart(), color.getEnd(), color.getAngle());
	}

	/**
	 * Shows the given gradient (null shows opaque black); the listener is not told.
	 */
	@Override
	public void setColor(Gradient newColor) {
		if (newColor != null) {
			color.copyFrom(newColor);
		} else {
			color.copyFrom(Gradient.solid(0xff000000));
		}
		xSlider.setValue(color.getStart());
		ySlider.setValue(color.getEnd());
		angleDial.setSelectedIndex(indexOfAngle(color.getAngle()));
	}

	@Override
	public void setTransparent(boolean on) {
		xSlider.setEnabled(on);
		ySlider.setEnabled(on);
	}

	/**
	 * useCache: the end color is edited on its own (two-color gradient), else it follows the
	 * start color. allowEdit: the angle can be edited.
	 */
	@Override
	public void setOptions(boolean useCache, boolean allowEdit) {
		this.gradient = useCache;
		this.enabled = allowEdit;
		ySlider.setVisibility(useCache ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		angleDial.propagateState(allowEdit ? Enablement.ENABLED : Enablement.DISABLED);
	}

	/**
	 * A color was picked in the start (end false) or end chooser.
	 */
	void onPicked(int value, boolean end) {
		int start = end ? color.getStart() : value;
		int last = end ? value : (gradient ? color.getEnd() : value);
		color.copyFrom(Gradient.create(start, last, color.getAngle()));
		if (!end && !gradient) {
			ySlider.setValue(last);
		}
		changed();
	}

	/**
	 * An angle was chosen in the angle dial.
	 */
	void onAngle() {
		int index = angleDial.getSelectedIndex();
		if (index >= 0) {
			color.copyFrom(Gradient.create(color.getStart(), color.getEnd(), ANGLES[index]));
			changed();
		}
	}

	private void changed() {
		if (listener != null) {
			listener.onChange(getColor());
		}
	}

	/** The dial entry of the angle: radial for a negative one, else the nearest step below. */
	private static int indexOfAngle(int angle) {
		if (angle < 0) {
			return ANGLES.length - 1;
		}
		return (angle % 360) / 15;
	}
}
