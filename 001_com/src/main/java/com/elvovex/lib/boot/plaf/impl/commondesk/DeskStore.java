/*
 * Desktop platform info whose development flag is fixed at construction. Its system id is read
 * live from the owning app, so it returns null until CommonDeskApp's constructor has assigned the
 * identifier.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.app.LaunchMethod;
import com.elvovex.lib.boot.app.RunMode;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.DesktopPlatform;

class DeskStore extends DesktopPlatform {

	final boolean development;
	final CommonDeskApp app;

	DeskStore(CommonDeskApp app, String name, String[] tags, LaunchMethod launchMethod, RunMode launchMode, boolean development) {
		super(name, tags, launchMethod, launchMode);
		this.app = app;
		this.development = development;
	}
	
	@Override
	public boolean isDevelopment() {
		return development;
	}
	
	@Override
	public String getSystemId() {
		return app.systemId;
	}
	
}
