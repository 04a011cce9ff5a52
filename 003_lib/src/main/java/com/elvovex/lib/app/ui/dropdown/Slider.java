/*
 * Component holding a float value, read through getValue and starting at 0, with a SliderModel
 * taken from the ToolkitHolder validator by default. setLayer rebinds the model from the toolkit's
 * validator, and getLayer returns the same cast model.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.app.ui.toolkit.spi.view.SliderModel;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * A slider holding a value.
 */
public class Slider extends AbstractComponent {
	
	// ** member elements **

	private float value;

	public Slider() {
		this(ToolkitHolder.getInstance().getValidator());
	}
	
	public Slider(SliderModel model) {
		super(model);
	}

	public SliderModel getModel() {
		return (SliderModel) super.getLayer();
	}
	
	@Override
	public void setLayer(Toolkit a) {
		// update our model
		setLayer(a.getValidator());
	}
	
	public float getValue() {
		return value;
	}
	
	@Override
	public IndexedModel getLayer() {
		return getModel();
	}
	
}
