package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.color.Gradient;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * The color editor built by ColorEditorFactory: a color chooser for the start color of the
 * gradient and, while two-color gradients are enabled (setOptions), one for its end color. A
 * solid color keeps its end equal to its start. The angle of the gradient is kept as set.
 */
public class GradientPicker extends ColorEditor {

	final TileGridPanel startPanel;
	final TileGridPanel endPanel;

	/**
	 * Optional; told about every color picked.
	 */
	ColorChangeListener listener;

	/** The edited gradient; never handed out, getColor returns copies. */
	final Gradient color = Gradient.solid(0xff000000);

	/** True while the end color is edited on its own (two-color gradient). */
	boolean gradient;

	private final WeightedLinearLayout root;

	public GradientPicker(ViewCache cache) {
		super(cache);

		startPanel = new TileGridPanel();
		endPanel = new TileGridPanel();

		root = UiFactory.newVerticalStripSized(2);
		root.addChild(startPanel);
		root.addChild(endPanel);

		setColor(color);
		endPanel.setVisibility(Visibility.INVISIBLE_GONE);

		// Wired last, so the initial setColor does not reach a listener.
		startPanel.setValueListener(new GradientPickerListener(this, false));
		endPanel.setValueListener(new GradientPickerListener(this, true));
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
		startPanel.setValue(color.getStart());
		endPanel.setValue(color.getEnd());
	}

	@Override
	public void setTransparent(boolean on) {
		startPanel.setEnabled(on);
		endPanel.setEnabled(on);
	}

	/**
	 * useCache: the end color is edited on its own (two-color gradient), else it follows the
	 * start color. allowEdit: the angle would be editable, but this editor has no angle field.
	 */
	@Override
	public void setOptions(boolean useCache, boolean allowEdit) {
		this.gradient = useCache;
		endPanel.setVisibility(useCache ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}

	/**
	 * A color was picked in the start (end false) or end chooser.
	 */
	void onPicked(int value, boolean end) {
		int start = end ? color.getStart() : value;
		int last = end ? value : (gradient ? color.getEnd() : value);
		color.copyFrom(Gradient.create(start, last, color.getAngle()));
		if (!end && !gradient) {
			endPanel.setValue(last);
		}
		if (listener != null) {
			listener.onChange(getColor());
		}
	}
}
