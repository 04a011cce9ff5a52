/*
 * Appends a hyphen and a fixed suffix, so "room" with suffix "eu" gives "room-eu".
 */
package com.elvovex.lib.gear.network;

public final class NameSuffixer {

	private final String suffix;
	
	public NameSuffixer(String suffix) {
		super();
		this.suffix = suffix;
	}
	
	public String withSuffix(String s) {
		return s + "-" + suffix;
	}

}
