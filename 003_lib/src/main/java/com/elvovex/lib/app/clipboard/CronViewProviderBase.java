/*
 * Base for CronView factories; because getKey is final, every subclass is bound to
 * CronView.FACTORY.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class CronViewProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return CronView.FACTORY;
	}
	
}
