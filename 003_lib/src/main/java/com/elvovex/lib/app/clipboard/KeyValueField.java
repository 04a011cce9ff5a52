/*
 * Abstract view for picking a single key. Implementations are obtained by resolving DESCRIPTOR,
 * which KeyValueFieldProviderBase.getKey returns.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.input.keys.Key;

public abstract class KeyValueField extends ViewHost {

	/**
	 * Our descriptor to obtain (resolve) our implementation.
	 */
	public static final ViewKey DESCRIPTOR = new KeyValueFieldFactory();

	protected KeyValueField(ViewCache context) {
		super(context);
	}

	public abstract void setListener(KeySelectionListener listener);

	/**
	 * KeyDisplay treats this key as the fallback shown when no default is set.
	 */
	public abstract void setValue(Key value);

	/**
	 * KeyDisplay treats this key as the one shown first.
	 */
	public abstract void setDefault(Key value);

}
