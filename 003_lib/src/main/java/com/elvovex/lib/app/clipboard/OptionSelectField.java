/*
 * Wraps a select box as a view and converts between its integer index and Level values, with a
 * negative index meaning no selection. Selection callbacks from the box go through
 * OptionSelectFieldListener to the listener set here, which may be null.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.a.d.values.IndexedLabels;
import com.elvovex.lib.a.d.values.LabelList;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

public class OptionSelectField extends DelegatingView {

	SelectionListener listener;

	/**
	 * Resolves the select box implementation from DEFAULT through SelectBoxBase.FACTORY.
	 */
	public OptionSelectField() {
		this((SelectBoxBase)DEFAULT.resolve(SelectBoxBase.FACTORY));
	}

	public OptionSelectField(SelectBoxBase selectBox) {
		// No options until setOptions is called.
		this(selectBox, new LabelList());
	}

	/**
	 * Options are set before the listener because SelectBox creates its dropdown in setOptions,
	 * and setListener writes to that dropdown.
	 */
	public OptionSelectField(SelectBoxBase selectBox, IndexedLabels options) {
		super(selectBox);
		selectBox.setOptions(options);
		selectBox.setListener(new OptionSelectFieldListener(this));
	}

	public SelectBoxBase getSelectBox() {
		return (SelectBoxBase)super.getContext();
	}

	public OptionSelectField setListener(SelectionListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Example: index 2 becomes Level.of(2), while index -1 becomes null.
	 */
	public Level getSelection() {
		if (getSelectBox().getSelectedIndex() >= 0) {
			return Level.of(getSelectBox().getSelectedIndex());
		} else {
			// nothing selected
			return null;
		}
	}

	/**
	 * A null value maps to index -1. SelectBox also turns indexes at or past its option count into
	 * -1.
	 */
	public void setSelection(Level value) {
		if (value != null) {
			getSelectBox().setSelectedIndex(value.getValue());
		} else {
			getSelectBox().setSelectedIndex(-1); // none
		}
	}

	@Override
	public ViewHost getContext() {
		return getSelectBox();
	}

}
