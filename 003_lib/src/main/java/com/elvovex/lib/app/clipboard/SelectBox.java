/*
 * Select box backed by a Dropdown. setOptions builds a new Dropdown with a translated "Select..."
 * prompt and one translated label per option. The other methods act on that dropdown, so
 * setOptions must be called first.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.a.d.values.IndexedLabels;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

public class SelectBox extends SelectBoxBase {

	/**
	 * Stays null until setOptions runs, and is replaced on every call to it.
	 */
	private Dropdown choices;

	public SelectBox() {
		this(Environment.DEFAULT);
	}

	public SelectBox(ViewCache context) {
		super(context);
	}

	@Override
	public Component getView() {
		return choices;
	}

	@Override
	public void setListener(SelectionListener listener)	{
		// The listener goes to the current dropdown only, so a later setOptions creates a dropdown
		// without it.
		this.choices.setListener(listener);
	}

	@Override
	public void setOptions(IndexedLabels options) {
		this.choices = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...", options.getCount());
		for (int i = 0; i < options.getCount(); i++) {
			// Labels are fetched by level, through getLevel(i), rather than by position, and each
			// one is passed through translation.
			this.choices.add(Messages.translate(options.getLabel(options.getLevel(i))));
		}
	}

	@Override
	public int getSelectedIndex() {
		return choices.getSelectedIndex();
	}

	/**
	 * Example: with 3 options, index 3 or above selects nothing (-1), while a negative index is
	 * passed through unchanged.
	 */
	@Override
	public void setSelectedIndex(int index) {
		if (index >= choices.getCount()) {
			choices.setSelectedIndex(-1); // none
		} else {
			choices.setSelectedIndex(index);
		}
	}

}
