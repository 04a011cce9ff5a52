package com.elvovex.lib.gear.settings;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Dialog offering to turn on notifications; the three choices map to indexes 0, 1 and 2.
 */
public class NotificationSetting extends NotificationSettingBase {
	
	/**
	 * Set through setListener; every choice path calls it, so it must be set before paint.
	 */
	LoginAction callback;
	UserId games;
	Settings preferences;

	public NotificationSetting() {
		this(Environment.DEFAULT);
	}
	
	public NotificationSetting(ViewCache context) {
		super(context);
	}
	
	@Override
	public void paint(Widget widget, int x, int y) {
		// Choice order matters: the choice listener treats index 0 as ON, 1 as skip and anything
		// else as never ask.
		Alerts.showDialog(MessageType.INQUIRY, Messages.translate("NotificationsONQ[i18n]: Notifications ON?"), 
			Messages.translate("NotificationsONQETC[i18n]: Do you want to turn on notifications. You will be notified when games become ready to play."), 
			new NotificationChoiceListener(this), 
			new CharSequence[] {
					Messages.translate("NotifyON[i18n]: Notify: ON"), 
					Messages.translate("DontNotify[i18n]: Don't Notify"), 
					Messages.translate("Ignore[i18n]: Ignore")
			});
	}
	
	@Override
	public void setListener(LoginAction callback) {
		this.callback = callback;
	}
	
	@Override
	public void setGames(UserId games, Settings preferences) {
		this.games = games;
		this.preferences = preferences;
	}
}
