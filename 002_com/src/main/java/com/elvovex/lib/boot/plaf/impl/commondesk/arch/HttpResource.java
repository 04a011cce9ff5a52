/*
 * Gives one URL a write side and a read side. Bytes written before the first read are buffered and
 * sent as a POST body; with none, a GET is sent. The response body then becomes the stream the
 * BufferedInput base reads. connect runs once, from the first openStream, and executes the request
 * on the shared pooled client. Any failure is stored in error, so later reads report it again
 * without retrying. close drains the entity and closes the response so the pooled connection can
 * be reused.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.boot.api.file.ReadCallback;
import com.elvovex.lib.boot.api.net.resource.ResourceInput;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.plaf.impl.io.BufferedInput;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;

public final class HttpResource extends BufferedInput implements ResourceInput {
	private WebResource resource;
	private boolean explicitTimeouts;
	private long connectTimeout;
	private long socketTimeout;
	/**
	 * Initial capacity of the upload buffer. connect sets it to -1 to mark the request as made,
	 * and from then on connect does nothing.
	 */
	private int bufferSize2;
	/**
	 * Bytes collected by the write methods; while it is null, connect sends a GET instead of a
	 * POST.
	 */
	private ByteArrayOutputStream buffer2;
	private final Object lock2 = new Object();
	
	// request and entity objects
	private CloseableHttpResponse response;
	private HttpEntity entity;
	
	/**
	 * First failure of the request; once it is set, reading is never retried.
	 */
	private LocalizedException error;

	HttpResource(WebResource resource, int bufferSize, boolean explicitTimeouts, long connectTimeout, long socketTimeout, boolean cached) {
		super(false, cached, bufferSize, resource.getUrl());
		this.resource = resource;
		this.explicitTimeouts = explicitTimeouts;
		this.connectTimeout = connectTimeout;
		this.socketTimeout = socketTimeout;
		
		// and initialize writing
		this.bufferSize2 = bufferSize;
		this.buffer2 = null;
	}
	
	// reading part:

	@Override
	@SneakyThrows
	protected InputStream openStream() {
		// connect also takes lock2 while running under this lock; Java monitors are reentrant, so
		// this does not deadlock. SneakyThrows lets the LocalizedException leave without a throws
		// clause.
		synchronized(lock2) {
		  if (error == null) {
			// connect if not connected yet
			try {
				connect();
				return entity.getContent();
			} catch (FileNotFoundException e) {
				throw new LocalizedException("File not found: " + e.getMessage(), e);
			} catch (SocketTimeoutException e) {
				throw new LocalizedException("Connection timeout for " + resource.getUrl() + ".", e);
			} catch (Exception e) {
				throw LocalizedException.wrap(e);
			}
		  } else {
				throw error;
		  }
		}
	}

	@Override
	public void readAsync(ReadCallback callback) {
		if (error == null) {
			super.readAsync(callback);
		} else {
			// A stored failure goes straight to the callback instead of starting another
			// asynchronous read.
			callback.accept(error);
		}
	}
	
	@SneakyThrows
	private void connect() {
		if (bufferSize2 != -1) {
			// first create the connection
			byte[] append = null;
			if (buffer2 != null) {
				// post to HTTP (append != null)
				append = buffer2.toByteArray();
			}
			
			// reset the preparation part 
			bufferSize2 = -1;
			// The state is cleared before the request is sent, so a failed attempt is not repeated
			// either.
			buffer2 = null;
			
			// and then connect the connection for reading
			HttpRequestBase request = null;
			
			try {
				if (append != null) {
					// upload to HTTP
					request = new HttpPost(resource.getUrl());
					((HttpPost)request).setEntity(new ByteArrayEntity(append));
					((HttpPost)request).setHeader("Content-Type", resource.getContentType());
				} else {
					request = new HttpGet(resource.getUrl());
				}
				// add standard headers if available
				if (resource.getHeaders() != null) {
					// Headers are copied by index: keyAt gives the i-th name and get gives its
					// value.
					for (int i = 0; i < resource.getHeaders().size(); i++) {
						String key = resource.getHeaders().keyAt(i);
						request.setHeader(key, resource.getHeaders().get(key));
					}
				}
				
				// add request config
				int connectTimeoutInt = 0, socketTimeoutInt = 0;
				// Timeouts from the caller take precedence over those stored on the resource.
				// Afterwards, an upload of at least eight bytes per millisecond of read timeout
				// gets length/16 extra milliseconds: 10000 ms with 80000 bytes becomes 15000 ms.
				if (explicitTimeouts) {
					connectTimeoutInt = (int)connectTimeout; // timeout in milliseconds for acquiring and opening a connection
					socketTimeoutInt = (int)socketTimeout; // timeout in milliseconds for reading data
				} else {
					// we use the default resource configuration
					connectTimeoutInt = (int)resource.getConnectTimeout();
					socketTimeoutInt = (int)resource.getReadTimeout();
				}
				// we need take the size of the upload into account
				if (append != null && append.length >= socketTimeoutInt * 8) {
					// large uploads get extra time depending on their size
					socketTimeoutInt += append.length / 16;
				}
				((HttpRequestBase)request).setConfig(RequestConfig.custom()
						.setConnectionRequestTimeout(connectTimeoutInt)
						.setConnectTimeout(connectTimeoutInt)
						.setSocketTimeout(socketTimeoutInt)
						.build());
				
				synchronized(lock2) {
					// perform the request
					response = HttpClientHolder.CLIENT.client.execute(request);
					// Only status 200 counts as success. Any other status drains the body,
					// releases the connection and stores an error that names the code and URL.
					final int responseStatus = response.getStatusLine().getStatusCode();
					
					// Check for HTTP failure responses
					if (responseStatus != HttpStatus.SC_OK) {
						if (response != null && response.getEntity() != null) {
							EntityUtils.consumeQuietly(response.getEntity());
						}
						releaseConnection(request);
						error = new LocalizedException("Connection error " + response.getStatusLine().getStatusCode() + " for " + resource.getUrl());
						throw error;
					}
					
					// get content entry
					entity = response.getEntity();
				}
			} catch (FileNotFoundException e) {
				// Every failure path returns the connection to the pool before it stores and
				// throws an error with a message for its cause.
				releaseConnection(request);
				error = new LocalizedException("File not found: " + e.getMessage(), e);
				throw error;
			} catch (SocketTimeoutException e) {
				releaseConnection(request);
				error = new LocalizedException("Connection timeout for " + resource.getUrl() + ".", e);
				throw error;
			} catch (HttpHostConnectException e) {
				releaseConnection(request);
				error = new LocalizedException("Cannot connect (server unavailable).", e);
				throw error;
			} catch (Exception e) {
				releaseConnection(request);
				error = LocalizedException.wrap(e);
				throw error;
			}
		}
	}
	
	/**
	 * A null request, meaning the failure came before it was built, is skipped. Errors while
	 * releasing are only logged, and only in debug mode.
	 */
	private void releaseConnection(HttpRequestBase request) {
		try {
			if (request != null) {
				request.releaseConnection(); // must release the connection again
			}
		} catch (Exception e) {
			if (AppHost.current().getSettings().isDebug()) {
				Log.debug("Error releasing Apache HTTP-Connection.", e);
			}
		}
	}

	// writing part:
	
	@Override
	public void writeByte(byte b) {
		// The buffer is created lazily; its existence is what makes connect send a POST, and it
		// grows past bufferSize2 as needed.
		if (buffer2 == null) {
			buffer2 = new ByteArrayOutputStream(bufferSize2);
		}
		buffer2.write(b);
	}

	@Override
	public void writeBytes(byte[] array) throws LocalizedException {
		if (buffer2 == null) {
			buffer2 = new ByteArrayOutputStream(bufferSize2);
		}
		try {
			buffer2.write(array);
		} catch (Exception e) {
			throw LocalizedException.wrap(e, "Error writing byte-array.");
		}
	}
	
	@Override
	@SneakyThrows
	public void writeBytesRange(byte[] array, int offset, int length) {
		if (buffer2 == null) {
			buffer2 = new ByteArrayOutputStream(bufferSize2);
		}
		try {
			buffer2.write(array, offset, length);
		} catch (Exception e) {
			throw LocalizedException.wrap(e, "Error writing byte-array.");
		}
	}
	
	// flush and close:
	
	@Override
	public void flush() {
		// nothing to do: buffered data is sent on connect
	}

	@Override
	public void fill() {
		flush();
	}

	@Override
	public void close() {
	  // The entity is drained before the response is closed, and the base stream is closed last;
	  // failures in the first two steps are logged, not thrown.
	  fill();
		HttpEntity entity1;
		synchronized(lock2) {
			// entity is read under lock2 because connect assigns it while holding that lock.
			entity1 = this.entity;
		}
		if (entity1 != null) {
			try {
				EntityUtils.consume(entity1);
			} catch (IOException e) {
				Log.info("Error consuming HTTP.", e);
			}
		}
		CloseableHttpResponse response1 = response;
		if (response1 != null) {
			try {
				response1.close();
			} catch (Exception e) {
				Log.info("Error closing HTTP-response object.", e);
			}
		}
		super.close();
	}
}
