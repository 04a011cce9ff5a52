package com.elvovex.lib.boot.core.net.http;

/**
 * HTTP request methods, by the name sent in the request line.
 */
public enum HttpMethod {

	GET("GET", false),
	POST("POST", true);

	private final String name;

	/** True if the request sends a body, which is flushed before the response is read. */
	public final boolean requiresFlush;

	private HttpMethod(String name, boolean requiresFlush) {
		this.name = name;
		this.requiresFlush = requiresFlush;
	}

	public String getName() {
		return name;
	}
}
