/*
 * Decorates an HttpRequest so that security and content type come from a ConnectionInfo rather
 * than from the caller. Path queries, timeout, method and headers pass straight through. Every
 * open variant leads to openWithBufferAndTimeouts, which applies the ConnectionInfo values to the
 * wrapped request and opens it. When the content type is text/plain, it wraps the body in
 * HexEncodingBody. The Page and ByteInput methods map to the open variants the same way as the
 * interface defaults.
 */
package com.elvovex.lib.boot.http.client;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.handle.AbstractResource;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.page.Page;

public final class RequestWrapper extends AbstractResource implements HttpRequest {

	private final HttpRequest request;
	private final ConnectionInfo info;
	
	public RequestWrapper(HttpRequest request, ConnectionInfo info) {
		this.request = request;
		this.info = info;
	}
	
	@Override
	public String getName() {
		return request.getName();
	}

	@Override
	public void setSecure(boolean secure) {
		// Throws, so that the secure flag can only come from the ConnectionInfo at open time.
		throw new RuntimeBootException("Secure (or not) should be inputted via 'Configuration', but not here.");
	}

	@Override
	public String getPath() {
		return request.getPath();
	}

	@Override
	public String getLocation() {
		return request.getLocation();
	}

	@Override
	public boolean isDirectory() {
		return request.isDirectory();
	}

	@Override
	public Path getParent() {
		return request.getParent();
	}

	@Override
	public Path getChild(String name) {
		return request.getChild(name);
	}

	@Override
	public void setTimeout(long timeout) {
		request.setTimeout(timeout);
	}

	@Override
	public void setMethod(String method) {
		request.setMethod(method);
	}

	@Override
	public void setHeader(String name, String value) {
		request.setHeader(name, value);
	}

	@Override
	public void setContentType(String contentType) {
		// Throws, so that the content type can only come from the ConnectionInfo at open time.
		throw new RuntimeBootException("Content type should be inputted via 'Configuration', but not here.");
	}

	@Override
	public RequestBody open() {
		// Defaults to a 1024 send buffer, and through openWithBuffer to 30000 for both timeouts.
		return openWithBuffer(1024);
	}

	@Override
	public RequestBody openWithTimeouts(long timeout, long readTimeout) {
		return openWithBufferAndTimeouts(1024, timeout, readTimeout);
	}

	@Override
	public RequestBody openWithBuffer(int sendBufferSize) {
		return openWithBufferAndTimeouts(sendBufferSize, 30000, 30000);
	}

	@Override
	public RequestBody openWithBufferAndTimeouts(int sendBufferSize, long timeout, long readTimeout) {
		// Both values are read again on each open, so a ConnectionInfo whose answers change
		// affects later opens.
		request.setSecure(info.isSecure());
		
		String contentType = info.getContentType();
		request.setContentType(contentType);
		
		RequestBody body = request.openWithBufferAndTimeouts(sendBufferSize, timeout, readTimeout);
		// Only an exact "text/plain" match is hex-wrapped; any other value, null included, returns
		// the body as opened.
		if ("text/plain".equals(contentType)) {
			// implement hex encoding via a wrapper!
			return new HexEncodingBody(this, body);
		}
		
		// nothing to decorate
		return body;
	}
	
	@Override
	public String toString() {
		return request.toString();
	}

	@Override
	public Page getPageAt(int sendBufferSize) {
		return openWithBuffer(sendBufferSize);
	}

	@Override
	public Page getPageRange(long timeout, long readTimeout) {
		return openWithTimeouts(timeout, readTimeout);
	}

	@Override
	public Page getPage() {
		return open();
	}

	@Override
	public ByteInput getInput(int sendBufferSize) {
		return openWithBuffer(sendBufferSize);
	}

	@Override
	public ByteInput getInput() {
		return open();
	}

}
