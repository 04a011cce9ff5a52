package com.elvovex.lib.scroll;

import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.ExtendedModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.ui.toolkit.spi.StateNotifier;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.PaddedContainer;

/**
 * A padded container whose style is a StateNotifier, which serves as its layer, container and model.
 */
public class TextItem extends PaddedContainer {

	public TextItem() {
		this(ToolkitHolder.getInstance().getTextStyle());
	}

	public TextItem(StateNotifier text) {
		this(text, null);
	}

	public TextItem(StateNotifier text, Component child) {
		super(text);
		// A null child leaves the container empty.
		if (child != null) {
			this.setChild(child);
		}
	}

	public StateNotifier getTextModel() {
		// The cast requires that the style given at construction is a StateNotifier.
		return (StateNotifier)super.getLayer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		this.setLayer(toolkit, toolkit.getTextStyle());
	}

	public void setText(CharSequence text) {
		this.getTextModel().write(text);
	}

	// ***********************************************
	// * Model
	// ***********************************************

	@Override
	public ExtendedModel getLayer() {
		return this.getTextModel();
	}

	@Override
	public RichModel getContainer() {
		return this.getTextModel();
	}

	public CompositeModel getModel() {
		return this.getTextModel();
	}

}
