package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.http.client.RequestBody;
import com.elvovex.lib.boot.plaf.impl.stream.UrlResource;

/**
 * Desktop URL resource whose content is fetched with the shared Apache HTTP client (HttpStream).
 */
public final class DesktopHttpRequest extends UrlResource {

	/** Passed on to every HttpStream opened for this resource (BufferedInput's synchronous flag). */
	private final boolean synchronous;

	public DesktopHttpRequest(String url, boolean synchronous) {
		super(url);
		this.synchronous = synchronous;
	}

	@Override
	protected UrlResource withUrl(String url) {
		// Keeps the same type and flag when the URL is replaced.
		return new DesktopHttpRequest(url, synchronous);
	}

	@Override
	protected RequestBody openStream(int bufferSize, boolean useTimeouts, long connectTimeout, long readTimeout) {
		return new HttpStream(this, bufferSize, useTimeouts, connectTimeout, readTimeout, synchronous);
	}
}
