/*
 * Sends one HTTP request through the shared pooled client and exposes the response body as
 * buffered input. Callers first write any body bytes; these collect in memory and turn the request
 * into a POST, while no writes at all mean a GET. The first openStream runs execute, which takes
 * the body, clears the write state, applies headers, timeouts and any system proxy, and keeps the
 * response and entity for reading. A failure is stored in error, so later openStream and consume
 * calls report it instead of sending again. close drains the entity and closes the response so the
 * pooled connection is freed.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.handle.ByteInputCallback;
import com.elvovex.lib.boot.http.client.RequestBody;
import com.elvovex.lib.boot.plaf.impl.stream.BufferedInput;
import com.elvovex.lib.boot.plaf.impl.stream.UrlResource;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URI;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;

/**
 * HTTP request with optional 'data' sent as POST body. Make sure you call 'close()' eventually to avoid resource leaks.
 */
public final class HttpStream extends BufferedInput implements RequestBody {

  // members
  private final UrlResource settings; // permanent data
  /**
   * When true, the two fixed timeouts below replace the connect and read timeouts from the
   * settings; both are passed on as milliseconds to RequestConfig.
   */
  private final boolean fixedTimeouts;
  private final long fixedConnectTimeout;
  private final long fixedSocketTimeout;

  // members
  private int bufferSize; // -1 after open
  /**
   * Created by the first write call with initial capacity bufferSize; all body bytes must be
   * written before the stream is opened.
   */
  private ByteArrayOutputStream buffer2; // may be 'null'

  // members
  private CloseableHttpResponse response;
  /**
   * Response body of a 2xx reply; drained in close.
   */
  private HttpEntity entity;
  /**
   * Set by execute on any failure and rethrown or passed to the callback on later calls.
   */
  private IoException error;
  
  HttpStream(UrlResource settings, int bufferSize_, boolean fixedTimeouts, long fixedConnectTimeout, long fixedSocketTimeout, boolean isFixedName) {
    super(false, true, isFixedName, bufferSize_, settings.getLocation());
    this.settings = settings;
    this.fixedTimeouts = fixedTimeouts;
    this.fixedConnectTimeout = fixedConnectTimeout;
    this.fixedSocketTimeout = fixedSocketTimeout;
    bufferSize = bufferSize_;
    buffer2 = null;
  }

  /**
   * A stored error is rethrown first; execute does nothing once bufferSize is -1, so the request
   * goes out at most once.
   */
  @Override
  @SneakyThrows
  protected InputStream openStream() {
    // throw pre-logged error
    if (error != null) throw error;

    try {
      // execute; will throw
      execute();

      // return wrapped stream
      return new BufferedInputStream(entity.getContent());

    } catch (FileNotFoundException e) {
      throw new IoException(e, "File not found: " + e);
      
    } catch (SocketTimeoutException e) {
      throw new IoException(e, "Connection timeout for " + settings.getLocation() + '.');
      
    } catch (Exception e) {
      throw IoException.wrap(e);
    }
  }

  /**
   * After a failed request the callback gets the stored error directly, and no read is attempted.
   */
  @Override
  public void consume(ByteInputCallback callback) {
    // pre-logged error
    if (error != null) {
      callback.onError(error);
    } else {
      // consume
      super.consume(callback);
    }
  }

  /**
   * Runs the request only while bufferSize is not -1, i.e. on its first call.
   */
  @SneakyThrows
  private void execute() {
    // must have params and not already executed
    if (bufferSize != -1) {
      // get 'data'
      byte[] buffer3 = null;
      // Snapshot of the body; stays null when write was never called.
      if (buffer2 != null) buffer3 = buffer2.toByteArray();

      // reset
      bufferSize = -1;
      // With bufferSize now -1 and the buffer dropped before sending, a later call never re-sends,
      // even after a failure.
      buffer2 = null;

      // execute request
      HttpRequestBase request = null;
      try {
        // set parameters
        if (buffer3 != null) {
          // Any write call creates the buffer, even one with zero bytes, so that also yields a
          // POST with an empty body.
          HttpPost post = new HttpPost(settings.getLocation());
          ByteArrayEntity content = new ByteArrayEntity(buffer3);
          post.setEntity(content);
          if (settings.getContentType() != null) {
            // set content type
            post.setHeader("Content-Type", settings.getContentType());
          }
          request = post;
        } else {
          request = new HttpGet(settings.getLocation());
        }

        // set header fields
        if (settings.getHeaders() != null) {
          // Walks the ordered header map by index; setHeader replaces an earlier value of the same
          // name, including a Content-Type set above.
          for (int i = 0; i < settings.getHeaders().size(); i++) {
            String key = settings.getHeaders().keyAt(i);            
            request.setHeader(key, settings.getHeaders().get(key));
          }
        }

        // use either fixed timeouts or those defined in the settings object (per request)
        int connectTimeout;
        int socketTimeout;
        if (fixedTimeouts) {
          connectTimeout = (int) fixedConnectTimeout;
          socketTimeout = (int) fixedSocketTimeout;
        } else {
          connectTimeout = (int) settings.getConnectTimeout();
          socketTimeout = (int) settings.getReadTimeout();
        }

        // add timeout parameters
        RequestConfig.Builder configBuilder = RequestConfig.custom()
            .setConnectionRequestTimeout(connectTimeout)
            .setConnectTimeout(connectTimeout);

        // add socket timeout parameter
        if ((buffer3 != null) && (buffer3.length >= socketTimeout * 8)) {
          // large uploads get a longer socket timeout
          socketTimeout = socketTimeout + buffer3.length / 16;
        }
        // Large bodies add 1 ms per 16 bytes; e.g. a 10000 ms timeout has a threshold of 80000
        // bytes, so a 160000-byte body gets 20000 ms, while a 50000-byte body keeps 10000 ms.
        configBuilder.setSocketTimeout(socketTimeout);

        // check whether we need a proxy
        try {
          // Only the first proxy the default selector gives for the location is used, and only if
          // it is not direct. Any failure here, such as a location URI.create rejects, is logged
          // and the request goes without a proxy.
          java.net.ProxySelector proxySelector = java.net.ProxySelector.getDefault();
          java.util.List proxyList = null;
          if (proxySelector != null) proxyList = proxySelector.select(URI.create(settings.getLocation()));

          // check whether we shall use a proxy and which
          if (proxyList != null && proxyList.size() >= 1) {
            java.net.Proxy proxy = (java.net.Proxy) proxyList.get(0);
            if ((proxy != java.net.Proxy.NO_PROXY) && (proxy.type() != java.net.Proxy.Type.DIRECT)) {
              java.net.InetSocketAddress proxyAddress = (java.net.InetSocketAddress) proxy.address();
              configBuilder.setProxy(new HttpHost(proxyAddress.getHostName(), proxyAddress.getPort()));
            }
          }
        } catch (Exception e) {
          Log.warn(e, "Error obtaining proxy.");
        }

        // set request configuration
        request.setConfig(configBuilder.build());

        // execute
        response = SharedHttpClient.CLIENT.client.execute(request);

        // failed?
        if (response.getStatusLine().getStatusCode() / 100 != 2 /* 2xx statuses are OK */) {
          // release managed connection (error);
          if ((response != null) && (response.getEntity() != null)) {
            // Integer division maps 200 to 299 onto 2, so e.g. 404 or 304 lands here; draining the
            // error body lets the connection go back to the pool.
            EntityUtils.consumeQuietly(response.getEntity());
          }
          // now we can close / release the connection
          releaseConnection(request);

          // raise error
          error = new IoException("Connection error " + response.getStatusLine().getStatusCode() + ' ' + "for " + settings.getLocation());
          throw error;
        }

        // obtain entity
        entity = response.getEntity();

      } catch (FileNotFoundException e) {
        // release connection error
        releaseConnection(request);

        // raise
        error = new IoException(e, "File not found: " + e);
        // Every failure path releases the connection and stores the error before rethrowing.
        throw error;

      } catch (SocketTimeoutException e) {
        // release connection error
        releaseConnection(request);

        // raise
        error = new IoException(e, "Connection timeout for " + settings.getLocation() + '.');
        throw error;

      } catch (HttpHostConnectException e) {
        // release connection error
        releaseConnection(request);

        // raise
        error = new IoException(e, "Cannot connect (server unavailable).");
        throw error;

      } catch (Exception e) {
        // release connection error
        releaseConnection(request);

        // raise
        error = IoException.wrap(e);
        throw error;
      }
    }
  }

  // releases the HTTP connection (logs a warning rather than throwing an exception)
  private void releaseConnection(HttpRequestBase request) {
    // request is still null when building it failed, e.g. when HttpGet or HttpPost rejected the
    // location.
    try {
      if (request != null) request.releaseConnection();
    } catch (Exception e) {
      // failed to release resources
      Log.warn(e, "Error releasing Apache HTTP-Connection.");
    }
  }

  @Override
  @SneakyThrows
  public void write(byte b) {
    // lazy initialize
    if (buffer2 == null) buffer2 = new ByteArrayOutputStream(bufferSize);

    // write
    try {
      // ByteArrayOutputStream keeps the low 8 bits of the int, so negative byte values are stored
      // unchanged.
      buffer2.write((int) b);
    } catch (Exception e) {
      throw new IoException(e, "ERR");
    }
  }
  
  @Override
  public void write(byte[] buffer) throws IoException {
    // lazy initialize
    if (buffer2 == null) buffer2 = new ByteArrayOutputStream(bufferSize);

    // write
    try {
      // The buffer grows as needed; bufferSize only sets its starting capacity.
      buffer2.write(buffer);
    } catch (Exception e) {
      throw new IoException(e, "ERR");
    }
  }

  @Override
  @SneakyThrows
  public void write(byte[] buffer, int off, int length) {
    // lazy initialize
    if (buffer2 == null) buffer2 = new ByteArrayOutputStream(bufferSize);

    // write
    try {
      buffer2.write(buffer, off, length);
    } catch (Exception e) {
      throw new IoException(e, "ERR");
    }
  }

  /**
   * Nothing is sent until openStream runs execute, so there is nothing to flush.
   */
  @Override
  public void flush() {
    // NO-OP
  }
  
  @Override
  public void reset() {
    flush();
  }
  
  @Override
  public void close() {
    reset();

    // close
    if (entity != null) {
      // Reading the rest of the body releases the underlying connection back to the pool; a
      // failure is only logged.
      try {
        EntityUtils.consume(entity);
      } catch (IOException e) {
        Log.info(e, "Error consuming HTTP.");
      }
    }
    // Closing the response after the entity is drained ends the exchange; errors are logged, not
    // thrown.
    if (response != null) {
      try {
        response.close();
      } catch (Exception e) {
        Log.info(e, "Error closing HTTP-response object.");
      }
    }
    
    // The base class is closed last, after the HTTP resources.
    super.close();
  }

}
