/*
 * Immutable name and value pair whose package-private fields QueryParams and HttpRequests read
 * directly.
 */
package com.elvovex.lib.boot.http.client;

public final class NameValuePair {

	final String name;
	final String value;
	
	private NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}
	
	public static NameValuePair of(String name, String value) {
		return new NameValuePair(name, value);
	}
	
}
