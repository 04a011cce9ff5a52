package com.elvovex.lib.gear.store;

import com.elvovex.lib.gear.discovery.NetworkDiscovery;

/**
 * The licence/connection data the network managers are created with (see DefaultSession and
 * Daemon). Implementations answer from real licence data only.
 */
public interface ServiceOptions {

	/**
	 * Returns true only if the online services are licensed and enabled.
	 */
	boolean isEnabled();

	/**
	 * Returns the discovery of the servers to connect to.
	 */
	NetworkDiscovery getKey();

	/**
	 * Returns the public key the managers are created with.
	 */
	String getPublicKey();
}
