package com.elvovex.lib.gear.store;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Country;

/**
 * Region check for users whose access to the servers may be blocked (secure connections default
 * off, the login error suggests a proxy).
 */
public final class RegionCheck {

	private RegionCheck() {
		// static only
	}

	/**
	 * True when the operating system's locale names Russia as its country; false when the platform
	 * does not tell its locale.
	 */
	public static boolean isRussianUser() {
		Locale locale = BootController.systemInfo.getLocale();
		return locale != null && locale.getCountry() == Country.RU;
	}
}
