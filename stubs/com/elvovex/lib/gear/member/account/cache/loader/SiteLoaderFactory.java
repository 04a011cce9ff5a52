package com.elvovex.lib.gear.member.account.cache.loader;

import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.member.auth.LoaderGroup;

/**
 * STAND-IN for the site loader of the game's user service (its wire protocol is not in this
 * tree). The loader it builds fails every request; nothing is sent.
 */
public final class SiteLoaderFactory {

	private SiteLoaderFactory() {
	}

	public static SiteLoader create(Rota rota, String type, SecretKey salt, LoaderGroup group) {
		return new StandIn(group);
	}

	private static final class StandIn implements SiteLoader {

		final LoaderGroup group;
		StandIn(LoaderGroup group) {
			this.group = group;
		}


	}

}
