package com.elvovex.lib.gear.store;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.ServerDiscovery;

/**
 * Service options of a build whose config is built in (demo): the servers are the build's own
 * host and port; no licence data comes with it, so the online services stay disabled and there is
 * no public key.
 */
public final class DefaultOptions implements ServiceOptions {

	private final NetworkDiscovery key;

	public DefaultOptions() {
		BuildConfig build = BootController.systemInfo.getBuildConfig();
		this.key = NetworkDiscovery.create(ServerDiscovery.createServer(build.getHost(), build.getPort()));
	}

	@Override
	public boolean isEnabled() {
		// no licence data in a built-in config
		return false;
	}

	@Override
	public NetworkDiscovery getKey() {
		return key;
	}

	@Override
	public String getPublicKey() {
		return null;
	}
}
