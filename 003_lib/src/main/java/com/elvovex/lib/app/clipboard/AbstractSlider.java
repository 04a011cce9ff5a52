package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.ControlHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for the view of a Selector: it is given a model component and an index. Its factories
 * (AbstractTextFactory) are looked up under FACTORY.
 */
public abstract class AbstractSlider extends ControlHost {

	/**
	 * Factory type for this view.
	 */
	public static final ViewKey FACTORY = new TextDescriptor();

	protected AbstractSlider(ViewCache cache) {
		super(cache);
	}

	/**
	 * Sets the model component; null is allowed.
	 */
	public abstract void setComponent(Component model);

	/**
	 * Sets the index; -1 when none is given.
	 */
	public abstract void setValue(int index);

}
