/*
 * Discoverer that hands the same DiscoveryResult to every caller, synchronously inside discover.
 * ofHost builds that result with one ServiceQuery for each entry of ServiceTypes.all(), each with
 * its own Endpoint for the given host and port.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.core.net.info.NetworkInfo;
import com.elvovex.lib.gear.net.service.ServiceTypes;

/**
 * A discoverer that will always return the same static result.
 */
public final class FixedDiscoverer implements Discoverer {
	
	// private constructor
	private FixedDiscoverer() {
	}
	
	public static FixedDiscoverer ofHost(String host, int port) {
		DiscoveryResult result = new DiscoveryResult();
		NetworkInfo info = NetworkInfo.instance();
		for (int i = 0; i < ServiceTypes.all().length; i++) {
			Endpoint endpoint = new Endpoint(host, port);
			result.add(new ServiceQuery(ServiceTypes.all()[i], info, new EndpointList(new Endpoint[] {endpoint})));
		}
		return of(result);
	}
	
	public static FixedDiscoverer of(DiscoveryResult result) {
		FixedDiscoverer discoverer = new FixedDiscoverer();
		discoverer.result = result;
		return discoverer;
	}
	
	@Override
	public void discover(Callback callback) {
		// The same instance is passed each time, not a copy, so a caller that adds to it changes
		// what later callers receive.
		callback.accept(result);
	}
	
	private DiscoveryResult result;
	 
	
}
