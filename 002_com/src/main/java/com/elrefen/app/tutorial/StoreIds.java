/*
 * Supplies fixed store identifiers and license key settings. getStoreIds pairs one platform with a
 * number and a second platform with a client id string. getLicenseKeyInfo combines a key string
 * with a discovery chain.
 */
package com.elrefen.app.tutorial;

import com.elvovex.lib.base.util.data.Placement;
import com.elvovex.lib.boot.app.platform.Platform;
import com.elvovex.lib.gear.daemon.info.AppIds;
import com.elvovex.lib.gear.daemon.info.LicenseKey;
import com.elvovex.lib.gear.discovery.CachedDiscoverer;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.RemoteDiscoverer;

public final class StoreIds {

	public static AppIds getStoreIds() {
		// Each call builds a new AppIds. One Placement receives an Integer and the other a String,
		// so Placement's second parameter accepts both types.
		return new AppIds(new Placement(Platform.STEAM, Integer.valueOf(338810)), new Placement(Platform.GOOGLE, "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"));
	}
	
	public static LicenseKey getLicenseKeyInfo() {
		// Builds the discovery chain inside out: the default remote discoverer is wrapped in a
		// cache and then in NetworkDiscovery, and the long literal is passed as written as the
		// second argument.
		return new LicenseKey(
				NetworkDiscovery.create(CachedDiscoverer.of(RemoteDiscoverer.createDefault())),
				"rsa2048p_AgB3cr0qpgfJDlBt2gygByjTs/2wFkAvyf/HWJmxR+DqXU/LAHDr/gUTlIc5qp/47p6cZKPx1/5SfSDiXp6ySnDF/f5Jrs8e94pgU1sZ53jnL36jhZq4HTxnSnvs6mxk06fwWGrqDP2QxxtOZEnAkRe7W4Dt8dWUNsGzkbFWwQdGksAzxA5iipb7iUWO8kLQPgGW7UIbuKvtDzY9rIJKezP5a7AOuBUTePIdvxiKVimVfeNnb7/8WCMetXYmJ9lTk3FjQhiMF/2023/7ze9BbMbHtURp6uJTKF5JvbGK82QfRuNH9FODJ9KwlW7h0UgLnoIwwbxTsRDe4hw4Be8KIYbhmbGAJiCc0Usgb0u/75+hzfUld31JaZVB0lWX7WVQtd034NjPOSCHf8F/D1c7yJX+5SSRh1tARVMm8OvqCOMwTOsMSJ7mX2TbsWWnvP5FzJC38v24r8Z7JkaKHusPadThawlNhsYEi/azBovhAwlP9lexXcWVmPC6fw5LojTRg3ziJ611QK7BiXKizTEybqk24Tis8tOTOimEVzUj8qO2gIbjsaU6gYFboVLJydt7nq3ABoyXZXqA38dHsJ45MkYKOTLXElvpvoF2ElLjFiGPJaxCUWCBhlvpCPhli5iA3RurgQcqjG4DpnOnsDjgmz1v0ji4laD0W4b1hRCPnqO2IwDEXh63RoyB2sRn7HLYddeDyRxSgzOVh7pg/O0zPNORQhgXApr8bVMJ4/BStUD+Jy6bOoj9MD5DnW8mK/O6DxisV2ZlBZLZ5Pz/AhdEQbtdgNF9bSEsYj1wKnmGh2H9gr15YxzDXBBM9ECWHSpr3C77MdCXWGdJUmLvBObaOMWOBw=="
		);
	}

}
