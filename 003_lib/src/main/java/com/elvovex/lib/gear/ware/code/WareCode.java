package com.elvovex.lib.gear.ware.code;

import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.network.CachedNetwork;

/**
 * Ware Code API. 
 */
public final class WareCode extends CachedNetwork { 

  // access to services
	public final static Service key = new Service("code"); // Service Key

}
