package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.api.system.DeployHint;
import com.elvovex.lib.boot.api.system.LaunchType;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.AbstractPlatform;

/**
 * Desktop platform descriptor providing the devel flag and the platform identifier.
 */
class DeskStorage extends AbstractPlatform {
	
	/**
	 * Carries the test flag passed in by DeskPlatform, which can differ from the platform's own
	 * devel flag.
	 */
	final boolean devel;
	final DeskPlatform platform;
	
	DeskStorage(DeskPlatform platform, LaunchType type, DeployHint hint, boolean devel) {
		super(type, hint);
		this.platform = platform;
		this.devel = devel;
	}

	@Override
	public boolean isDevel() {
		return devel;
	}
	
	@Override
	public String getIdentifier() {
		// Read on every call, so it reflects the identifier once the platform constructor has set
		// it; before that it is null.
		return platform.identifier;
	}
	
}
