package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.plaf.impl.commondesk.arch.DeskEnvironment;

/**
 * Environment that reports writability and the system identifier read from the platform on each
 * call.
 */
class CommonDeskStore extends DeskEnvironment {

	final CommonDeskPlatform platform;
	final boolean writable;
	
	CommonDeskStore(CommonDeskPlatform platform, String label, String[] keywords, boolean writable) {
		super(label, keywords);
		this.platform = platform;
		this.writable = writable;
	}

	@Override
	public boolean isWritable() {
		return writable;
	}
	
	@Override
	public String getSystemId() {
		// Reads the field on each call, so it is null until the platform constructor has set it.
		return platform.systemId;
	}
}
