/*
 * Binds every notification panel provider to NotificationPanelBase.FACTORY; getKey is final, so
 * subclasses cannot change the key.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class NotificationPanelProviderBase implements ViewFactory {

	
	@Override
	public final ViewKey getKey() {
		return NotificationPanelBase.FACTORY;
	}
	
	
}
