/*
 * Multi-line text editor whose model is a MultiLineModel, by default the current toolkit's
 * decoder. getHost and getLayer both return that model through rebuildLayout, which only casts the
 * host held by TextEditor and does no layout work.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.app.ui.model.spi.view.EditorView;
import com.elvovex.lib.app.ui.toolkit.skin.model.view.MultiLineModel;

/**
 * A multiple line text editor (aka a text area).
 */
public class MultiLineEdit extends TextEditor {
	
	public MultiLineEdit() {
		this(ToolkitHolder.getInstance().getDecoder());
	}

	public MultiLineEdit(MultiLineModel model) {
		this(model, "");
	}
	
	public MultiLineEdit(MultiLineModel model, int maxLength) {
		this(model, "", maxLength);
	}
	
	/**
	 * Without a maxLength the limit is Integer.MAX_VALUE; without text the editor starts from an
	 * empty string.
	 */
	public MultiLineEdit(MultiLineModel model, CharSequence text) {
		this(model, text, Integer.MAX_VALUE);
	}
	
	public MultiLineEdit(MultiLineModel model, CharSequence text, int maxLength) {
		super(model, text, maxLength);
	}
	
	public MultiLineModel rebuildLayout() {
		return (MultiLineModel) super.getHost();
	}

	@Override
	public void setLayer(Toolkit a_) {
		setLayer(a_.getDecoder());
	}

	@Override
	public boolean isMultiLine() {
		return true;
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
