/*
 * Base for a resource addressed by a URL string that also carries HTTP request settings: the
 * method (POST unless changed), optional headers, a content type, and connect and read timeouts.
 * Names, parents and children are derived by string work on the URL, and new instances come from
 * the subclass's createUrl. Each open, page and input accessor calls either the subclass's
 * createStream or the inherited openStream.
 */
package com.elvovex.lib.boot.plaf.impl.resource;

import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.handle.AbstractResource;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.core.net.StreamSource;
import com.elvovex.lib.boot.http.client.RequestBody;
import com.elvovex.lib.boot.http.client.HttpRequest;
import com.elvovex.lib.boot.core.net.http.UrlUtil;
import com.elvovex.lib.common.util.collection.HeaderMap;

public abstract class HttpResource extends AbstractResource implements HttpRequest {
  
  private String url;
  private String method = "POST";
  /**
   * Stays null until the first setHeader, so getHeaders returns null for a request that has no
   * headers set.
   */
  private HeaderMap headers;
  private String contentType = "application/octet-stream";
  private long connectTimeout = 30 * 1000; 
  /**
   * No setter changes this field, since setTimeout changes only connectTimeout. None of the
   * methods here pass either field to createStream, so they reach a subclass only through the
   * getters.
   */
  private long readTimeout = 30 * 1000; 

  protected HttpResource(String url) {
    this.url = url;
  }

  protected abstract HttpResource createUrl(String path);
  
  @Override
  public void setSecure(boolean slash) {
    url = UrlUtil.trailingSlash(url, slash);
  }

  @Override
  public final String getPath() {
    return url;
  }

  @Override
  public final String getLocation() {
    return url;
  }

  @Override
  public final String getName() {
    if (url.length() == 0) {
      return "";
      
    } else if (url.charAt(url.length() - 1) == '/') {
      int index = url.lastIndexOf('/', url.length() - 2);
      if (index >= 0) {
        return url.substring(index + 1, url.length() - 1);
      } else {
        return url.substring(0, url.length() - 1);
      }
      
    } else {
      if (url.indexOf('/') >= 0) {
        return url.substring(url.lastIndexOf('/') + 1);
      } else {
        return url;
      }
    }
  }

  public final String getMethod() {
    return method;
  }
  
  @Override
  public final void setMethod(String method) {
    this.method = method;
  }
  
  public final HeaderMap getHeaders() {
    return headers;
  }

  @Override
  public final void setHeader(String name, String value) {
    if (headers == null) {
      headers = new HeaderMap(8);
    }
    headers.put(name, value);
  }
  
  public final String getContentType() {
    return contentType;
  }
  
  @Override
  public final void setContentType(String contentType) {
    this.contentType = contentType;
  }
  
  public final long getConnectTimeout() {
    return connectTimeout;
  }
  
  @Override
  public final void setTimeout(long connectTimeout) {
    this.connectTimeout = connectTimeout;
  }
  
  public final long getReadTimeout() {
    return readTimeout;
  }

  @Override
  public final boolean isDirectory() {
    // A bare scheme counts as a directory, as does any URL ending in '/'.
    return "http://".equalsIgnoreCase(url) || "https://".equalsIgnoreCase(url) || (url.charAt(url.length() - 1) == '/');
  }
  
  public final HttpResource getParentUrl() {
    if ("http://".equalsIgnoreCase(url) || "https://".equalsIgnoreCase(url)) {
      return this;
    } else if (url.charAt(url.length() - 1) == '/') {
      return this;
    } else {
      return createUrl(url.substring(0, url.lastIndexOf('/') + 1));
    }
  }
  
  public final HttpResource appendUrl(String path) {
    // This is plain concatenation, so the caller supplies any separator, and the result is a child
    // only when the URL already ends in '/'.
    return createUrl(url + path);
  }
  
  @Override
  public final RequestBody open() {
    return openStream(8192);
  }

  public final RequestBody openStreamWithTimeouts(long connectTimeout, long readTimeout) {
    return createStream(8192, true, connectTimeout, readTimeout);
  }

  @Override
  public final RequestBody openWithBuffer(int bufferSize) {
    // Passes hasTimeouts as false with zero values, unlike the two timeout variants that pass the
    // caller's numbers through.
    return createStream(bufferSize, false, 0, 0);
  }

  @Override
  public final RequestBody openWithBufferAndTimeouts(int bufferSize, long connectTimeout, long readTimeout) {
    return createStream(bufferSize, true, connectTimeout, readTimeout);
  }

  protected abstract RequestBody createStream(int bufferSize, boolean hasTimeouts, long connectTimeout, long readTimeout);



  @Override
  public String toString() {
    return getPath(); 
  }


  @Override
  public StreamSource getPageAt(int bufferSize) {
    return openStream(bufferSize);
  }

  @Override
  public StreamSource getPageRange(long connectTimeout, long readTimeout) {
    return openStreamWithTimeouts(connectTimeout, readTimeout);
  }

  @Override
  public StreamSource getPage() {
    return openStream();
  }


  @Override
  public ByteInput getInput(int offset) {
    return openStream(offset);
  }

  @Override
  public ByteInput getInput() {
    return openStream();
  }

  @Override
  public Path getChild(String name) {
    return appendUrl(name);
  }

  @Override
  public Path getParent() {
    return getParentUrl();
  }

}
