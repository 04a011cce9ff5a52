/*
 * Abstract painter for a text input whose concrete type is obtained by resolving FACTORY. Callers
 * wire it through setChangeListener and setListener, then call refresh.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.app.ui.dropdown.TextEditor;

public abstract class InputField extends Painter {

	/**
	 * InputFieldProviderBase.getKey returns this key, which ties the providers to this type.
	 */
	public static final ViewKey FACTORY = new InputFieldFactory();

	protected InputField(ViewCache context) {
		super(context);
	}

	public abstract void setChangeListener(InputChangeListener changeListener);
	public abstract void setListener(TextEditor listener);
	public abstract void refresh();

}
