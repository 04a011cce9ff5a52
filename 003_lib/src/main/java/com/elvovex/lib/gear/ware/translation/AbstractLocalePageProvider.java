/*
 * Base for view factories that always register under the shared locale page key; subclasses cannot
 * change it.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractLocalePageProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return LocalePage.pageFactory;
	}

}
