/*
 * Registers the license daemon with the app locator, a fixed run of long values, two false flags
 * and one string, and returns the holder from register.
 */
package com.elrefen.app.tutorial;

import com.elrefen.app.game.AppLocator;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.daemon.service.state.LicenseDaemon;

public final class LicenseService extends LicenseDaemon {

	private LicenseService() { }
	
	public final static Holder create(Callback notify) {
		// The adjacent literals concatenate into a single string, and the leading empty literal
		// adds nothing to it.
		String appKey20build40 = ""
			+"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkzj8gTc4qWTCPO/vkHOYraK84WHn4yIh"
			+"bPmtEiF/af6PO1lX3BK0LI+wZkW0TmDanvwugR68Gsrvj8IW6dyycugzN7iVsjLRRMWWsZTOF4N7"
			+"GFi4rQO9PpqFccTkiUD32h3ziu/k9WRioOQVehNzY/2SkK5pqgxi+qF+VGWR/fgDuIb1GTUQMFxE"
			+"2hVB2bg6px3sYhD1OqvgtY8UJSAZwBJHKNh0FLk/sBN1KTZWhfybx65Z4da+gnw+QbnvFPPIbu2B"
			+"QY9fVEL4dMKB6iQkdFo9JjDTPV/35k/UIBN3nIch3Vsj52vuKM5RUvIRUmYpWL3HtdUSKbYdtCpn"
			+"ia6yKQIDAQAB"
		;

		// The thirteen long values and two booleans are positional, so their order must match
		// register's parameter list exactly.
		return LicenseService.register(
				notify, AppLocator.getInstance(), new LicenseService(), 

				5L, 5L, 
				1L, 250L, 10000L, 
				5L, 10L, 
				100L, 500L, 100L, 500L, 250L, 2000L, 
				false, false, 
				appKey20build40
			);
	}

}
