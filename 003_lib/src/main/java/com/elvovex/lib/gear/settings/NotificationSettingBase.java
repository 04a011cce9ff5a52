package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * A notification setting.
 */
public abstract class NotificationSettingBase extends Painter {
	/**
	 * Registry key used to resolve the notification setting painter.
	 */
	public static final ViewKey factory = new LoginScreenFactory();
	
	protected NotificationSettingBase(ViewCache context) {
		super(context);
	}
	
	/**
	 * The listener is executed once the user's choice has been handled.
	 */
	public abstract void setListener(LoginAction listener);
	
	public abstract void setGames(UserId games, Settings preferences);
}
