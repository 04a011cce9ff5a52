package com.elvovex.lib.boot.plaf.impl.commondesk.tool.netid;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Network identity of this machine.
 */
public final class NetId {

	private NetId() {
	}

	/**
	 * Returns the hardware (MAC) address of the first network interface that is not a loopback or
	 * virtual interface, as hex pairs joined by '-', e.g. "00-00-5E-00-53-01"; interfaces are taken
	 * in name order so the result stays the same between runs. Null if there is none.
	 */
	public static String findMacAddress() {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			List<String> names = new ArrayList<String>();
			for (NetworkInterface i : interfaces) {
				names.add(i.getName());
			}
			Collections.sort(names);
			for (String name : names) {
				NetworkInterface network = NetworkInterface.getByName(name);
				if (network == null || network.isLoopback() || network.isVirtual()) {
					continue;
				}
				byte[] mac = network.getHardwareAddress();
				if (mac == null || mac.length == 0) {
					continue;
				}
				StringBuilder text = new StringBuilder();
				for (int b = 0; b < mac.length; b++) {
					if (b > 0) {
						text.append('-');
					}
					text.append(String.format("%02X", mac[b]));
				}
				return text.toString();
			}
		} catch (Exception e) {
			// no access to the interfaces: unknown
		}
		return null;
	}
}
