package com.elvovex.lib.gear.settings;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Shows a one-time prompt asking to turn notifications on, then runs the fallback callback.
 */
public class NotificationPrompt extends ViewProvider { 
	/**
	 * Null unless setCallback is called; the prompt listener then runs nothing.
	 */
	NotificationFallback callback;
	
	public NotificationPrompt(NotificationSettingBase setting, UserId games, Settings preferences) {
		super(setting);
		// The listener reads callback when it fires, so setting it after construction still takes
		// effect.
		setting.setListener(new NotificationPromptListener(this));
		setting.setGames(games, preferences);
	}

	public NotificationPrompt(UserId games, Settings preferences) {
		this((NotificationSettingBase) DelegatingView.DEFAULT.resolve(NotificationSettingBase.factory), games, preferences);
	}
	
	/**
	 * Either display a prompt asking if the user wants to turn notifications on, or execute callback right away.
	 */
	public static void promptOrRun(NotificationFallback callback, UserId games, Settings preferences, Profile profile) {
		// Prompts only if the tray icon is available and not suppressed, preferences allow it, and
		// the badge duration is at least 28,800,000 ms, i.e. 8 hours.
		if (canPrompt() && !isPromptSuppressed() && preferences.isSecure() && profile.getBadge().getPlayers().getSpan() >= 28800000L /* 8 hrs */) {
			NotificationPrompt prompt = new NotificationPrompt(games, preferences);
			prompt.setCallback(callback);
			UiFactory.getCurrent().draw(prompt);
		} else {
			// no prompt needed
			callback.run();
		}
	}
	
	/**
	 * The painter is the setting passed to the constructor, so this cast holds.
	 */
	public NotificationSettingBase getSetting() {
		return (NotificationSettingBase) super.getPainter();
	}
	
	public NotificationPrompt setCallback(NotificationFallback callback) {
		this.callback = callback;
		return this;
	}
	
	public static boolean canPrompt() {
		return TrayIconSetting.isTrayIconEnabled();
	}
	
	public static boolean isPromptSuppressed() {
		return TrayIconSetting.isTrayIconSuppressed();
	}
	
	@Override
	public Painter getPainter() {
		return getSetting();
	}
}
