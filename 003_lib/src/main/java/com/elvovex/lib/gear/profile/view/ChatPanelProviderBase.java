/*
 * Base for chat providers; the final getKey always reports the shared ChatPanel.factory key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ChatPanelProviderBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return ChatPanel.factory;
	}
}
