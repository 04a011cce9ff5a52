/*
 * Declares the service key "code" and a CachedNetwork subclass whose only constructor is private,
 * so instances can be created only inside this class.
 */
package com.elvovex.lib.gear.ware.code;

import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.network.CachedNetwork;

/**
 * Ware Code API. 
 */
public final class WareCode extends CachedNetwork { 

  // access to services
	public final static Service key = new Service("code"); // Service Key

	private WareCode(UserManager host, LongCallback delegate) {
		super(host, delegate);
	}

}
