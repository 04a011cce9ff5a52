package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.base.widget.module.Factory;
import com.elvovex.lib.base.widget.module.Kind;

/**
 * Ties every screenshot panel factory to the one shared kind.
 */
public abstract class AbstractScreenshotPanelType implements Factory {

	/**
	 * Final, so the kind cannot be overridden.
	 */
	@Override
	public final Kind getFactory() { return AbstractScreenshotPanel.FACTORY; }

}
