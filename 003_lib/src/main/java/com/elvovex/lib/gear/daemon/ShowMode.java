package com.elvovex.lib.gear.daemon;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.identity.PlatformCategory;

public enum ShowMode {

	// performance settings
	NONE("None", "none[i18n]: none"),
	SHOW_FEW("ShowFew", "showFew[i18n]: show: few"),
	SHOW_ALL("ShowAll", "showAll[i18n]: show: all");
	
	public final int index = this.ordinal();
	
	private final String code;
	private final String i18nKey;
	private ShowMode(String code, String i18nKey) {
		this.code = code;
		this.i18nKey = i18nKey;
	}
	
	// static methods
	
	private final static ShowMode[] values = ShowMode.values();
	public static ShowMode[] getValues() {
		return values;
	}
	
	public static ShowMode detect() {
		if (!BootController.systemInfo.isMultiCore()) {
			return NONE;
		} else {
			Platform platform = BootController.systemInfo.getPlatform();
			if (platform.getCategory() == PlatformCategory.DESKTOP) {
				return SHOW_ALL;
			} else if (platform == Platform.BROWSER_POTENT) {
				return SHOW_ALL;
			} else {
				if (platform == Platform.MOVABLE_IOS) {
					return SHOW_FEW;
				} else {
					// any other platform
					return NONE;
				}
			}
		}
	}
	
	private static ShowMode current = null;
	private static final Object lock = new Object();
	
	public static void setCurrent(ShowMode current) {
		if (current == null) {
			current = detect();
		}
		synchronized (lock) {
			ShowMode.current = current; 
		}
	}

	/**
	 * The level set by setCurrent; before any was set, the one detect() picks.
	 */
	public static ShowMode getCurrent() {
		synchronized (lock) {
			return (current != null) ? current : detect();
		}
	}

	public String localize(Locale locale) {
		return Messages.translateIn(locale, this.i18nKey);
	}

	@Override
	public String toString() {
		return localize(Locale.getDefault());
	}

}
