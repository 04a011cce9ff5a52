package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.base.widget.module.Factory;
import com.elvovex.lib.base.widget.module.Kind;

/**
 * Ties every download panel factory to the one shared kind.
 */
public abstract class AbstractDownloadPanelType implements Factory {

	/**
	 * Final, so subclasses cannot report a different kind.
	 */
	@Override
	public final Kind getFactory() { return AbstractDownloadPanel.FACTORY; }

}
