/*
 * Describes an HTTP request that is configured through setters and then opened into a RequestBody,
 * which is used both to send and to read the response. Its default methods let it act as a Page
 * source and a ByteInput by forwarding to the open variants.
 */
package com.elvovex.lib.boot.http.client;

import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.page.Page;
import com.elvovex.lib.boot.page.Pages;

public interface HttpRequest extends Pages, Path {

	/*
	 * Configuration before sending the request.
	 */
	public void setTimeout(long timeout);
	public void setSecure(boolean secure);
	public void setContentType(String contentType);
	public void setMethod(String method);
	public void setHeader(String name, String value);

	// opens the body for sending the request and reading the response
	public RequestBody open();
	public RequestBody openWithTimeouts(long timeout, long readTimeout);
	public RequestBody openWithBuffer(int sendBufferSize);
	public RequestBody openWithBufferAndTimeouts(int sendBufferSize, long timeout, long readTimeout);

	@Override
	public String toString();

	
	// defaults opening the request

	@Override
	public default Page getPageAt(int timeout) {
		// The int argument is used as the send buffer size, not as a timeout.
		return openWithBuffer(timeout);
	}

	@Override
	public default Page getPageRange(long timeout, long readTimeout) {
		return openWithTimeouts(timeout, readTimeout);
	}

	@Override
	public default Page getPage() {
		return open();
	}

	@Override
	public default ByteInput getInput(int timeout) {
		// Same mapping as getPageAt: the int becomes the send buffer size.
		return openWithBuffer(timeout);
	}

	@Override
	public default ByteInput getInput() {
		return open();
	}

}
