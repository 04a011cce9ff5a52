/*
 * Single-line text editor whose model is a SingleLineModel, by default the current toolkit's
 * encoder. getHost and getLayer both return that model through rebuildLayout, which only casts the
 * host held by TextEditor.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.app.ui.model.spi.view.EditorView;
import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;

/**
 * A single line text editor (aka a text field).
 */
public class SingleLineEdit extends TextEditor {
	
	public SingleLineEdit() {
		this(ToolkitHolder.getInstance().getEncoder());
	}
	
	/**
	 * Uses the toolkit encoder with the given start text and length limit; other constructors
	 * default to an empty string and Integer.MAX_VALUE.
	 */
	public SingleLineEdit(CharSequence text, int maxLength) {
		this(ToolkitHolder.getInstance().getEncoder(), text, maxLength);
	}	

	public SingleLineEdit(SingleLineModel model) {
		this(model, "");
	}
	
	public SingleLineEdit(SingleLineModel model, int maxLength) {
		this(model, "", maxLength);
	}
	
	public SingleLineEdit(SingleLineModel model, CharSequence text) {
		this(model, text, Integer.MAX_VALUE);
	}

	public SingleLineEdit(SingleLineModel model, CharSequence text, int maxLength) {
		super(model, text, maxLength);
	}
	
	public SingleLineModel rebuildLayout() {
		return (SingleLineModel) super.getHost();
	}

	@Override
	public void setLayer(Toolkit a_) {
		setLayer(a_.getEncoder());
	}

	/**
	 * Declared final, so subclasses cannot make this editor multi-line.
	 */
	@Override
	public final boolean isMultiLine() {
		return false;
	}
	
	@Override
	public EditorView getHost() {
		return rebuildLayout();
	}
	
	@Override
	public IndexedModel getLayer() {
		return rebuildLayout();
	}
}
