/*
 * Base for event screen factories; the final getKey always returns EventScreen.screenType.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class EventScreenTypeProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return EventScreen.screenType;
	}

}
