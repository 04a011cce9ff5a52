package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.NetworkInterface;

/**
 * Link speed of the local network address, for the network part of the configuration report
 * (an Expiring entry's value, shown there in Mbit/s).
 */
public final class Timeouts {

	private Timeouts() {
	}

	/**
	 * Returns the speed in bits per second of the network interface that holds the local address,
	 * as the operating system publishes it (Linux /sys/class/net/NAME/speed, in Mbit/s); 0 if
	 * unknown.
	 */
	public static long getExpiry() {
		try {
			NetworkInterface network = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
			if (network == null) {
				return 0;
			}
			File file = new File("/sys/class/net/" + network.getName() + "/speed");
			if (!file.canRead()) {
				return 0;
			}
			try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
				String line = reader.readLine();
				long mbit = (line != null) ? Long.parseLong(line.trim()) : 0;
				// the kernel reports -1 for an unknown speed
				return (mbit > 0) ? mbit * 1000L * 1000L : 0;
			}
		} catch (Exception e) {
			return 0;
		}
	}
}
