/*
 * Collects a request body in memory and sends it once as a libGDX HTTP request, then delivers the
 * outcome to a ByteInputCallback. Bytes from the write methods accumulate in a buffer that is
 * created on first use. Close or reset builds the request from the PlainPath settings and hands it
 * to a SendRequestTask on BootController.systemInfo. libGDX then calls handleHttpResponse, failed
 * or cancelled, which store the outcome under the lock, while consume registers the callback;
 * whichever of the two comes second lets notifyResult report. The reading methods are unsupported,
 * so results reach the caller only through consume.
 */
package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.badlogic.gdx.Net;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.ByteInputCallback;
import com.elvovex.lib.boot.http.client.RequestBody;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import lombok.SneakyThrows;

public final class HttpRequestOutput implements Net.HttpResponseListener, RequestBody {

	private PlainPath settings;
	private final int timeout;
	private Net.HttpRequest request;
	private boolean sent;
	private int bufferSize;
	private ByteArrayOutputStream buffer;

	/**
	 * Guards listener, response, error and finished, since the libGDX callbacks and consume can
	 * arrive on different threads.
	 */
	private final Object lock = new Object();
	/**
	 * Package-private so that SendRequestTask can report send failures straight to the callback.
	 */
	ByteInputCallback listener;
	private boolean finished;
	private Net.HttpResponse response;
	private IoException error;

	HttpRequestOutput(PlainPath settings, int bufferSize, boolean timeoutSet, long delayTimeout, long waitTimeout) {
		this.settings = settings;

		// disable keep alive
		System.setProperty("http.keepAlive", "false");

		// get timeout
		int delay;
		int wait;
		if (timeoutSet) {
			delay = (int) delayTimeout;
			wait = (int) waitTimeout;
		} else {
			delay = (int) settings.getConnectTimeout();
			wait = (int) settings.getReadTimeout();
		}
		// The larger of the two timeouts is used, e.g. delay 3000 and wait 5000 give 5000.
		this.timeout = delay > wait ? delay : wait;

		this.sent = false;
		this.bufferSize = bufferSize;
		this.buffer = null;

		this.listener = null;
		this.finished = false;
	}
	
	public void handleHttpResponse(Net.HttpResponse response) {
		synchronized (lock) {
			this.response = response;
			notifyResult();
		}
	}

	public void failed(Throwable t) {
		synchronized (lock) {
			this.error = new IoException(t, "Error sending request.");
			Log.info(t, "Error during I/O (swallowed!).");
			notifyResult();
		}
	}

	public void cancelled() {
		synchronized (lock) {
			this.error = new IoException("Request cancelled.");
			notifyResult();
		}
	}

	/*###################### InputStream ######################*/

	@Override
	public void consume(ByteInputCallback listener) {
		synchronized (lock) {
			this.listener = listener;
			notifyResult();
		}

		// close/send stream if needed
		if (!this.sent) {
			try {
				close();
			} catch (Exception e) {
				// report the failure to the listener
				listener.onError(IoException.wrap(e));
			}
		}
	}
	
	/**
	 * Must run while holding lock. It reports at most once, because finished stops later calls,
	 * and it does nothing until both a listener and a response or error exist. Only status 200
	 * with a readable body yields onData and then onEnd; a null status, any other status, or an
	 * unreadable body yields onError.
	 */
	private void notifyResult() {
		// check if finished
		if (finished) {
			return;
		}

		// check if anyone registered
		if (listener == null) {
			return;
		}

		if (response != null) {
			// we got a response: reading the result may fail, in which case the error is kept for reporting
			byte[] result;
			try {
				result = response.getResult();
			} catch (Exception e) {
				result = null;
				error = new IoException(e, "Error reading result.");
			}

			// process
			if (response.getStatus() == null) {
				// missing status code
				error = new IoException("Connection Error w/o Status Code (was 'null').");
				listener.onError(error);
				finished = true;
			} else if (response.getStatus().getStatusCode() != 200) {
				// unexpected status code
				error = new IoException("Connection Error /w Status Code = " + response.getStatus().getStatusCode() + ".");
				listener.onError(error);
				finished = true;
			} else {
				// find results
				if (result != null) {
					listener.onData(result);
					finished = true;
					listener.onEnd();
				} else {
					// Here error holds the read failure caught above.
					listener.onError(error);
					finished = true;
				}
			}
		} else {
			// no connection
			if (error != null) {
				listener.onError(error);
				finished = true;
			}
		}
	}

	@Override
	@SneakyThrows
	public int available() {
		throw new IoException("Not supported. Use processor.");
	}

	@Override
	@SneakyThrows
	public void skip(int byteCount) {
		throw new IoException("Not supported. Use processor.");
	}

	@Override
	@SneakyThrows
	public byte read() {
		throw new IoException("Not supported. Use processor.");
	}

	@Override
	@SneakyThrows
	public byte peek(int offset) {
		throw new IoException("Not supported. Use processor.");
	}

	@Override
	@SneakyThrows
	public byte[] readBytes(int count) {
		throw new IoException("Not supported. Use processor.");
	}

	@Override
	@SneakyThrows
	public void readInto(byte[] buffer) {
		throw new IoException("Not supported. Use processor.");
	}

	@Override
	@SneakyThrows
	public void readInto(byte[] buffer, int offset, int count) {
		throw new IoException("Not supported. Use processor.");
	}
	
	/*############### OutputStream #################*/

	@Override
	@SneakyThrows
	public void write(byte b) {
		// The buffer exists only after a write, so a request with no writes is sent without a body
		// and with getMethod(false).
		if (buffer == null) buffer = new ByteArrayOutputStream(bufferSize);
		try {
			buffer.write(b);
		} catch (Exception e) {
			throw new IoException(e, "ERR");
		}
	}

	@Override
	@SneakyThrows
	public void write(byte[] bytes) {
		if (buffer == null) buffer = new ByteArrayOutputStream(bufferSize);
		try {
			buffer.write(bytes);
		} catch (Exception e) {
			throw new IoException(e, "ERR");
		}
	}

	@Override
	@SneakyThrows
	public void write(byte[] bytes, int offset, int count) {
		if (buffer == null) buffer = new ByteArrayOutputStream(bufferSize);
		try {
			buffer.write(bytes, offset, count);
		} catch (Exception e) {
			throw new IoException(e, "ERR");
		}
	}

	@Override
	public void flush() {
	}

	@Override
	public void reset() {
		if (!sent) {
			// flush
			flush();

			// build connection
			request = new Net.HttpRequest(settings.getMethod(buffer != null));
			request.setUrl(settings.getLocation());
			if (settings.getHeaders() != null) {
				for (int i=0; i<settings.getHeaders().size(); i++) {
					String name = settings.getHeaders().keyAt(i);
					request.setHeader(name, settings.getHeaders().get(name));
				}
			}
			if (settings.getContentType() != null) request.setHeader("Content-Type", settings.getContentType());

			// set connection close (so we can keep track of it being finished)
			request.setHeader("Connection", "close");

			// actually upload content
			Net.HttpRequest local = request; // cleanup!
			if (buffer != null) {
				byte[] content = buffer.toByteArray();
				local.setContent(new ByteArrayInputStream(content), content.length);
				request.setHeader("Content-Length", String.valueOf(content.length));

				// set timeout: large bodies get extra time depending on their length
				local.setTimeOut(content.length < (timeout * 8) ? timeout : (timeout + (content.length / 16)));
			} else {
				local.setTimeOut(timeout);
			}

			// cleanup
			request = null;
			bufferSize = -1;
			buffer = null;
			sent = true;

			// actually send request
			SendRequestTask task = new SendRequestTask(this, local);
			// The request is sent asynchronously, and its results come back through this object's
			// Net.HttpResponseListener methods.
			BootController.systemInfo.execute(task);
		}
	}

	@Override
	public void close() {
		reset();
	}	

}
