package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.elvovex.lib.boot.api.io.channel.HttpChannel;
import com.elvovex.lib.boot.plaf.impl.io.HttpRequest;

/** An HTTP connection that sends its request via libGDX and receives the response asynchronously.*/
public final class HttpConnection extends HttpRequest {
	
	/**
	 * The url is kept by HttpRequest; sending happens through the HttpResponseHandler that
	 * openWith returns.
	 */
	public HttpConnection(String url) {
		super(url);
	}
	
	@Override
	protected HttpRequest withUrl(String url) {
		// withUrl returns a new connection rather than changing this one.
		return new HttpConnection(url);
	}
	
	@Override
	protected HttpChannel openWith(int bufferSize, boolean explicit, long connectValue, long readValue) {
		return new HttpResponseHandler(this, bufferSize, explicit, connectValue, readValue);
	}
	
}
