/*
 * URL-backed resource whose derived resources are new PlainPath instances. Opening a stream hands
 * the buffer size, chunk GC flag and both timeouts to an HttpRequestOutput tied to this resource.
 */
package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.elvovex.lib.boot.http.client.RequestBody;
import com.elvovex.lib.boot.plaf.impl.stream.UrlResource;

public final class PlainPath extends UrlResource {
	
	public PlainPath(String path) {
		super(path);
	}
	
	@Override
	protected UrlResource withUrl(String path) {
		return new PlainPath(path);
	}
	
	@Override
	protected RequestBody openStream(int bufferSize, boolean gcOnChunk, long connectTimeout, long readTimeout) {
		return new HttpRequestOutput(this, bufferSize, gcOnChunk, connectTimeout, readTimeout);
	}

}
