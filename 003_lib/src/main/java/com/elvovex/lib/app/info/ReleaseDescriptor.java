package com.elvovex.lib.app.info;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.identity.Platform;

/**
 * Information describing a particular release earlier. It may be distributed over different platform
 * and market that require slight changes for the upload store(s).
 */

public class ReleaseDescriptor {
	
	private final Platform platform;
	private final Market market;
	private final String label;
	
	/**
	 * Binds one release label (store page) to a platform and market pair.
	 */
	public ReleaseDescriptor(Platform platform, Market market, String label) {
		this.platform = platform;
		this.market = market;
		this.label = label;
	}

	public Platform getPlatform() {
		return platform;
	}

	public Market getMarket() {
		return market;
	}

	/**
	 * The store page (link) of the release on this platform and market.
	 */
	public String getLabel() {
		return label;
	}

}
