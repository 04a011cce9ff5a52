/*
 * An HTTP request that remembers whether its response may be cached. Copies made with a new URL
 * keep that flag, and opening it creates an HttpResource with the given buffer size and timeouts.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.api.net.resource.ResourceInput;
import com.elvovex.lib.boot.plaf.impl.io.HttpRequest;

public final class WebResource extends HttpRequest {

	private boolean cached;
	
	public WebResource(String url, boolean cached) {
		super(url);
		this.cached = cached;
	}
	
	@Override
	protected HttpRequest withUrl(String url2) {
		return new WebResource(url2, cached);
	}
	
	@Override
	protected ResourceInput openWith(int bufferSize, boolean explicitTimeouts, long timeout1, long timeout2) {
		return new HttpResource(this, bufferSize, explicitTimeouts, timeout1, timeout2, cached);
	}
}
