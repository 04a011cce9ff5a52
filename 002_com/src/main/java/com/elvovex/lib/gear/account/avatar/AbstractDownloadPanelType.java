/*
 * Ties download panel factories to AbstractDownloadPanel.FACTORY; getKey is final, so subclasses
 * keep that key.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractDownloadPanelType implements ViewFactory {

	@Override
	public final ViewKey getKey() { return AbstractDownloadPanel.FACTORY; }

}
