package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.a.d.values.Nuid;
import com.elvovex.lib.a.d.values.Octet;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.netid.NetId;
import com.elvovex.lib.math.Hash;

/**
 * Resolves the machine identifier of the desktop launch (the launch config's path, which the
 * platform record reports as its identificator) from the app id: the same SUID the desktop
 * platform stores, one byte of the hashed app id and the hashed MAC address.
 */
public final class PathResolver {

	private PathResolver() {
	}

	/** The identifier for the given app id, or "&lt;unknown&gt;" without a MAC address. */
	public static String resolve(String appId) {
		String macAddress = NetId.findMacAddress();
		if (macAddress == null) {
			return "<unknown>";
		}
		return Suid.create(Octet.of((byte) Hash.hashString(appId)), Nuid.ofSafe(Hash.hashString(macAddress))).format();
	}
}
