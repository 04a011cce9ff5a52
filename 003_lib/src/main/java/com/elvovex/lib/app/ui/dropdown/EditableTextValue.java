/*
 * Text value whose model is an editable ticker, by default the current toolkit's vibrator.
 * getModel and getLayer both go through getDocumentModel, which casts the model held by TextValue,
 * so that model must be an EditableTicker.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.app.ui.toolkit.skin.model.view.EditableTicker;
import com.elvovex.lib.core.spi.view.Ticker;

/**
 * A text value using an editable ticker model.
 */
public class EditableTextValue extends TextValue {

	public EditableTextValue() {
		this(ToolkitHolder.getInstance().getVibrator());
	}
	
	public EditableTextValue(CharSequence text) {
		this(ToolkitHolder.getInstance().getVibrator(), text);
	}
	
	public EditableTextValue(EditableTicker model) {
		this(model, null);
	}
	
	public EditableTextValue(EditableTicker model, CharSequence text) {
		super(model, text);
	}
	
	public EditableTicker getDocumentModel() {
		return (EditableTicker) super.getModel();
	}
	
	/**
	 * Taking the toolkit's vibrator keeps the model of the type that getDocumentModel's cast
	 * expects after a toolkit change.
	 */
	@Override
	public void setLayer(Toolkit a_) {
		setLayer(a_.getVibrator());
	}

	// *** MODEL ***
	
	@Override
	public Ticker getModel() {
		return getDocumentModel();
	}
	
	@Override
	public IndexedModel getLayer() {
		return getDocumentModel();
	}
}
