/*
 * Abstract select view whose implementation is obtained by resolving FACTORY;
 * SelectBoxProviderBase.getKey returns that key. Options are given as IndexedLabels and the
 * selection as an integer index.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.a.d.values.IndexedLabels;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

public abstract class SelectBoxBase extends ViewHost {

	/**
	 * Our descriptor to obtain (resolve) our implementation.
	 */
	public static final ViewKey FACTORY = new SelectBoxFactory();

	protected SelectBoxBase(ViewCache context) {
		super(context);
	}

	public abstract void setListener(SelectionListener listener);

	public abstract void setOptions(IndexedLabels options);

	/**
	 * OptionSelectField reads any negative value as no selection.
	 */
	public abstract int getSelectedIndex();

	/**
	 * OptionSelectField passes -1 to mean no selection.
	 */
	public abstract void setSelectedIndex(int index);

}
