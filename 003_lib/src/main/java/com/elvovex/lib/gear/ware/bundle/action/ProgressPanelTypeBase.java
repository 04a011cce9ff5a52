/*
 * Base for progress panel factories whose final getKey always returns ProgressPanelBase.factory,
 * the key that ProgressPanelType defines.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProgressPanelTypeBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return ProgressPanelBase.factory;
	}
	
}
