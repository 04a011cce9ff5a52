/*
 * Supplies the desktop platform's environment. Writability is fixed at construction, while the
 * identifier is read from the platform on each call.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;


class CommonDeskStore extends com.elvovex.lib.boot.plaf.impl.commondesk.arch.CommonDeskPlatform {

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
	public String getIdentificator() {
		// The value is read on each call because the store is built before the platform has loaded
		// or created systemId. Calls made during construction get null.
		return platform.systemId;
	}
}
