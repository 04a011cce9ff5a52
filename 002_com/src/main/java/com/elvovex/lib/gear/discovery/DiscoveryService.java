/*
 * Holds what a discoverer found for later reads. discover passes a DiscoveryCallback, which stores
 * or merges each delivered result into result under lock and then signals the completion.
 * getResult returns null until the first result arrives, and logResult prints the encoded result
 * only in debug mode.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.base.AppHost;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;

/**
 * A discovery service consults a discoverer, keeps the discovered data and provides that data.
 */
public final class DiscoveryService {
	
	// private constructor 
	private DiscoveryService() {
	}
	
	public static DiscoveryService create(Discoverer discoverer) {
		DiscoveryService service = new DiscoveryService();
		service.discoverer = discoverer;
		service.result = null;
		return service;
	}
	
	public void discover(Completion completion) {
		discoverer.discover(new DiscoveryCallback(this, completion));
	}
	
	public DiscoveryResult getResult() {
		synchronized (lock) {
			return result;
		}
	}
	
	public void logResult() {
		if (AppHost.context().isDebug()) {
			// write discovery only in debug mode 
			DiscoveryResult result = getResult();
			if (result != null) {
				Log.info("Network Discovery:\n----------------------------------------------------------------------------------------------------\n" 
						  + result.encode() 
						  + "\n----------------------------------------------------------------------------------------------------");
			} else {
				Log.error("Network Discovery was 'null'!");
			}
		}
	}
	
	private Discoverer discoverer;
	 
	/**
	 * Package-visible so DiscoveryCallback can write it; reads and writes go through lock.
	 */
	DiscoveryResult result;
	final Object lock = new Object();
	
}
