/*
 * Builds a libGDX request from an HttpConnection, buffers the body written through the channel's
 * write methods, and hands the request to a scheduled SendHttpRequestTask with itself as the
 * libGDX listener. attach, handleHttpResponse, failed and cancelled each store their part under
 * lock and then call deliver. deliver reports once both a listener and an outcome exist, then sets
 * done so later outcomes are ignored. Body writes must come before attach or submit: submit clears
 * the request, so it runs at most once, and all read methods throw.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.badlogic.gdx.Net;
import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.boot.api.io.channel.HttpChannel;
import com.elvovex.lib.boot.api.net.ResponseListener;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;

import lombok.SneakyThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public final class HttpResponseHandler implements Net.HttpResponseListener, HttpChannel {

	/**
	 * Guards listener, response, error and done, which the libGDX callbacks and attach may set
	 * from different threads.
	 */
	private final Object lock = new Object();

	/**
	 * Larger of the connect and read timeouts; submit passes it, or a size-based increase of it,
	 * to setTimeOut.
	 */
	private int timeout;
	
	private Net.HttpRequest request;
	/**
	 * Initial capacity for the body buffer; set to -1 once submit has taken the body.
	 */
	private int bufferSize;
	private ByteArrayOutputStream buffer;
	
	/**
	 * Package-private so SendHttpRequestTask can report a failed send directly.
	 */
	ResponseListener listener;
	/**
	 * Set once an outcome has reached the listener; from then on deliver does nothing.
	 */
	private boolean done;

	private Net.HttpResponse response;
	private LocalizedException error;
	
	/**
	 * Setting http.keepAlive to false affects every HttpURLConnection in the JVM, not only this
	 * request; it pairs with the Connection: close header below.
	 */
	HttpResponseHandler(HttpConnection connection, int bufferSize, boolean explicit, long connectValue, long readValue) {
		
		// make sure this gets set
		System.setProperty("http.keepAlive", "false");
		
		// determine timeout
		int connectTimeout = explicit ? (int) connectValue : (int) connection.getConnectTimeout();
		int readTimeout = explicit ? (int) readValue : (int) connection.getReadTimeout();
		// explicit picks the passed values over the connection's own, and both are narrowed to
		// int. Example: connect 5000 and read 10000 give a timeout of 10000.
		this.timeout = connectTimeout > readTimeout ? connectTimeout : readTimeout;
		
		// create request
		this.request = new Net.HttpRequest(connection.getMethod());
		this.request.setUrl(connection.getUrl());
		if (connection.getHeaders() != null) {
			for (int n = 0; n < connection.getHeaders().size(); n++) {
				String key = connection.getHeaders().keyAt(n);
				this.request.setHeader(key, connection.getHeaders().get(key));
			}
		}
		// Set after the copied headers, so these values replace any Content-Type or Connection
		// header the connection carried.
		this.request.setHeader("Content-Type", connection.getContentType());
		this.request.setHeader("Connection", "close");
		this.bufferSize = bufferSize;
		this.buffer = null;
		this.listener = null;
		this.done = false;
	}

	/**
	 * If no listener is attached yet, the response is kept, and deliver reports it when attach
	 * runs.
	 */
	@Override
	public void handleHttpResponse(Net.HttpResponse response) {
		synchronized (lock) {
			this.response = response;
			deliver();
		}
	}

	@Override
	public void failed(Throwable cause) {
		synchronized(lock) {
			error = new LocalizedException(cause, "Error sending request.");
			Log.debug("Error during I/O (swallowed!).", cause);

			deliver();
		}
		
	}

	@Override
	public void cancelled() {
		synchronized(lock) {
			error = new LocalizedException("Request cancelled.");
			deliver();			
		}
	}

	// HttpChannel
	@Override
	public void attach(ResponseListener listener) {
		synchronized(lock) {
			this.listener = listener;
			deliver();
		}
		// send the request right away once a listener is attached
		if (request != null) {
			try {
				execute();
			}
			catch (Exception ex) {
				// execute() may throw the checked LocalizedException undeclared
				if (!(ex instanceof LocalizedException)) {
					throw ex;
				}
				listener.onError((LocalizedException) ex);
			}
		}

	}

	// HttpChannel
	@Override
	@SneakyThrows
	public int available() {
		// Every read method throws; the response body reaches callers only through
		// ResponseListener.onResult.
		throw new LocalizedException("Not supported. Use processor.");
	}

	// HttpChannel
	@Override
	@SneakyThrows
	public byte read(int pos) {
		throw new LocalizedException("Not supported. Use processor.");
	}

	// HttpChannel
	@Override
	@SneakyThrows
	public void skip(int count) {
		throw new LocalizedException("Not supported. Use processor.");
	}

	// HttpChannel
	@Override
	@SneakyThrows
	public byte peek() {
		throw new LocalizedException("Not supported. Use processor.");
	}
	
	// HttpChannel
	@Override
	@SneakyThrows
	public byte[] readBuffer(int count) {
		throw new LocalizedException("Not supported. Use processor.");
	}
	
	// HttpChannel
	@Override
	@SneakyThrows
	public void readFully(byte[] b) {
		throw new LocalizedException("Not supported. Use processor.");
	}

	// HttpChannel
	@Override
	@SneakyThrows
	public void readRange(byte[] b, int offset, int length) {
		throw new LocalizedException("Not supported. Use processor.");
	}

	// HttpChannel
	@Override
	public void writeByte(byte b) {
		// initialize buffer
		if (this.buffer == null) {
			// Created lazily, so a request with no writes is sent without a body or
			// Content-Length.
			this.buffer = new ByteArrayOutputStream(this.bufferSize);
		}
		
		// copy
		this.buffer.write(b);
	}

	// HttpChannel
	@Override
	@SneakyThrows
	public void writeBytes(byte[] data) {
		// initialize buffer
		if (this.buffer == null) {
			this.buffer = new ByteArrayOutputStream(this.bufferSize);
		}
		
		// copy
		try {
			this.buffer.write(data);
		} catch (Exception e) {
			throw new LocalizedException(e, "Error writing byte-array.");
		}
	}
	
	// HttpChannel
	@Override
	@SneakyThrows
	public void writeRange(byte[] data, int offset, int length) {
		// initialize buffer
		if (this.buffer == null) {
			this.buffer = new ByteArrayOutputStream(this.bufferSize);
		}
		
		// copy
		try {
			this.buffer.write(data, offset, length);
		} catch (Exception e) {
			throw new LocalizedException(e, "Error writing byte-array.");
		}
	}

	// HttpChannel
	@Override
	public void flush() {
		// nothing to do
	}
	
	// HttpChannel
	@Override
	public void submit() {
		if (this.request != null)	{
			// flush
			flush();

			// get request
			Net.HttpRequest request = this.request;
			
			// set content
			if (this.buffer != null) {
				byte[] bytes = this.buffer.toByteArray();
				ByteArrayInputStream content = new ByteArrayInputStream(bytes);
				request.setContent(content, bytes.length);

				// set headers; larger payloads get a longer timeout
				request.setHeader("Content-Length", String.valueOf(bytes.length));
				// Example: a timeout of 10000 stays 10000 for bodies up to 79999 bytes, while
				// 160000 bytes gives 10000 + 10000 = 20000.
				request.setTimeOut(bytes.length < (this.timeout * 8) ? this.timeout :  (this.timeout + (bytes.length / 16)));
			} else {
				request.setTimeOut(this.timeout);
			}

			// Clearing the request means later submit, execute and attach calls send nothing, and
			// bytes written afterwards are never sent.
			this.request = null;
			this.bufferSize = -1;
			this.buffer = null;
			
			// send request 
			AppHost.getScheduler().schedule(new SendHttpRequestTask(this, request));
		}
	}
	
	@Override
	public void execute() {
		submit();
	}
	
	/**
	 * Callers hold lock. Only a status of exactly 200 with a readable result reaches onResult and
	 * onComplete. Any other status, including other 2xx codes, as well as a null status or an
	 * unreadable result, goes to onError. A stored response takes precedence over a stored error.
	 */
	private void deliver() {
		if ((!done) && (listener != null)) {
			if (response != null) {
				byte[] result;
				try {
					result = response.getResult();			
				}
				catch (Throwable e) {
					// The read failure is only reported when the status is 200; otherwise the
					// status error replaces it.
					result = null;
					error = new LocalizedException("Error reading result.", e);
				}

				if (response.getStatus() == null) {
					error = new LocalizedException("Connection Error w/o Status Code (was 'null').");
					listener.onError(error);
					done = true;
				}
				else if (response.getStatus().getStatusCode() != 200) {
					int statusCode = response.getStatus().getStatusCode();
					error = new LocalizedException("Connection Error /w Status Code = "+statusCode+".");
					listener.onError(error);
					done = true;
				}
				else {
					if (result != null) {
						listener.onResult(result);
						// done is set before onComplete, so anything the listener triggers during
						// onComplete finds the handler finished.
						done = true;
						listener.onComplete();
					}
					else {
						// the result could not be read
						listener.onError(this.error);
						done = true;
					}
				}
			}
			else if (error != null) {
				listener.onError(error);
				done = true;
			}
		}		
	}
	
}
