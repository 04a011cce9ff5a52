/*
 * Sends a request and reports the response text, or the failure, to a Callback. The overloads lead
 * to one method that builds the final URL and creates the request. It then applies the method and
 * headers, writes an optional UTF-8 body and flushes when the method asks for it. Last, it hands
 * the body to a UTF-8 reader chain with a ResponseHandler. Any exception thrown along the way goes
 * to callback.fail instead of the caller.
 */
package com.elvovex.lib.boot.http.client;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.core.net.http.HttpMethod;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.io.BufferedStreamReader;
import com.elvovex.lib.io.CharsetReader;
import com.elvovex.lib.io.FilteredReader;
import com.elvovex.lib.text.charset.CharsetAscii;
import com.elvovex.lib.text.charset.CharsetUtf8;

public final class HttpRequests {

	public static void get(Callback callback, String uri) {
		get(callback, uri, (QueryParams)null);
	}	

	public static void get(Callback callback, String uri, QueryParams query) {
		send(callback, HttpMethod.GET, null, uri, query);
	}	

	public static void send(Callback callback, HttpMethod method, QueryParams headers, String uri, QueryParams query) {
		send(callback, method, headers, uri, query, (String)null);
	}	
	
	public static void send(Callback callback, HttpMethod method, QueryParams headers, String uri, QueryParams query, String sendBody) {
		// Query parameters are encoded with no content type, so they become name=value pairs
		// joined by '&', or null when there are none.
		send(callback, method, headers, uri, QueryParams.encodeOrNull(query, (String)null), sendBody);
	}

	public static void send(Callback callback, HttpMethod method, QueryParams headers, String uri, String encodedQueryString, String sendBody) {
		try {
			String actualUrl;
			// Appending keeps a single separator: "a" gives "a?x=1", "a?" gives "a?x=1", "a?b=2&"
			// gives "a?b=2&x=1", and "a?b=2" gives "a?b=2&x=1".
			if (encodedQueryString != null && encodedQueryString.length() > 0) {
				int i = uri.indexOf('?');
				if (i >= 0) {
					if (i >= uri.length() - 1) {
						actualUrl = uri + encodedQueryString;						
					} else if (uri.charAt(uri.length() - 1)=='&') {
						actualUrl = uri + encodedQueryString;
					} else {
						actualUrl = uri + "&" + encodedQueryString;
					}						
				} else {
					actualUrl = uri + "?" + encodedQueryString;
				}
			} else {
				actualUrl = uri;
			}

			HttpRequest request = BootController.debugTools.createRequest(actualUrl);
			// The method name is passed through setMethod.
			request.setMethod(method.getName());

			// output the header
			if (headers != null) {
				for (int i=0; i<headers.pairs.size(); i++) {
					NameValuePair pair = (NameValuePair)headers.pairs.valueAt(i);
					// Content-Type goes through its own setter, so it is not also sent through
					// setHeader.
					if ("Content-Type".equals(pair.name)) {
						request.setContentType(pair.value);
					} else {
						request.setHeader(pair.name, pair.value);
					}
				}
			}

			// output the body (if any)
			int bufferSize = 4096;
			if (sendBody != null) {
				// With a body, the buffer is sized from the body's character count plus one;
				// otherwise it stays at 4096.
				bufferSize = sendBody.length() + 1;
			}
			RequestBody body = request.openWithBuffer(bufferSize);

			// send body (if any)
			if (sendBody != null) {
				// Body is encoded as UTF-8, and the response is decoded as UTF-8.
				body.write(CharsetUtf8.INSTANCE.encode(sendBody));
			}

			// flush the body if the method requires it
			if (method.requiresFlush) {
				body.flush();
			}
			
			// get input
			CharsetReader.create(FilteredReader.wrap(BufferedStreamReader.create(body)), CharsetUtf8.INSTANCE)
				.accept(new ResponseHandler(callback, actualUrl));

		} catch (Exception e) {
			callback.fail(e);
		}
	}

}
