/*
 * Describes an HTTP resource as a URL plus request settings, defaulting to POST, an octet-stream
 * content type and timeouts of 30*1000. Navigation works on the URL text alone and builds requests
 * through the subclass's withUrl. Every open and read variant ends in the abstract openWith. They
 * differ only in buffer size and whether a byte range is asked for.
 */
package com.elvovex.lib.boot.plaf.impl.io;

import com.elvovex.lib.boot.api.io.InputChannel;
import com.elvovex.lib.boot.api.io.PathNode;
import com.elvovex.lib.boot.api.net.NetInput;
import com.elvovex.lib.boot.api.net.http.HttpInput;
import com.elvovex.lib.boot.api.net.http.HttpResource;
import com.elvovex.lib.core.lang.text.StringMap;

public abstract class HttpRequest implements HttpResource {

  private String url;
  private String method = "POST";
  /**
   * Created lazily by addHeader with capacity 8, so getHeaders returns null until a header is
   * added.
   */
  private StringMap headers;
  private String contentType = "application/octet-stream";
  private long connectTimeout = 30*1000;
  private long readTimeout = 30*1000;
  
  protected HttpRequest(String url) {
    this.url = url;
  }
  
  protected abstract HttpRequest withUrl(String url);
  
  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getRawUrl() {
    return url;
  }  
  
  @Override
  public String getFileName() {
    // return empty string for empty path
    if (url.length() == 0) {
      return "";
    }
    
    // strip directory name
    if (url.charAt(url.length() - 1) == '/') {
      // check first
      int directory = url.lastIndexOf('/', url.length() - 2);
      if (directory >= 0) {
        return url.substring(directory + 1, url.length() - 1);
      }
      else {
        return url.substring(0, url.length() - 1);
      }
    } 
    else {
      if (url.indexOf('/') >= 0) {
        return url.substring(url.lastIndexOf('/')+1);
      }
      else {
        return url;  
      }
    }
  }
  
  public String getMethod() {
    return method;
  }

  @Override
  public void setMethod(String method) {
    this.method = method;
  }
  
  public StringMap getHeaders() {
    return headers;
  }

  @Override
  public void addHeader(String name, String value) {
    if (headers == null) {
      headers = new StringMap(8);
    }
    headers.put(name, value);
  }
  
  public String getContentType() {
    return contentType;
  }

  public long getConnectTimeout() {
    return connectTimeout;
  }

  public long getReadTimeout() {
    return readTimeout;
  }

  @Override
  public void setReadTimeout(long readTimeout) {
    this.readTimeout = readTimeout;
  }

  public HttpRequest getParentUrl() {
    // one up
    if (!"http://".equalsIgnoreCase(this.url) && !"https://".equalsIgnoreCase(this.url)) {
      if (this.url.charAt(this.url.length()-1) == '/') {
        // already a folder
        return this;
      }
      else {
        // take away last path element
        return withUrl(this.url.substring(0, this.url.lastIndexOf('/') + 1));
      }
    }
    else{
      return this;
    }
  }

  public HttpRequest resolveUrl(String p) {
    // Plain concatenation, so the argument must carry any needed slash.
    return withUrl(this.url + p);
  }  
 
  @Override
  public final HttpInput open() {
    // returns the regular buffered input
    return open(DEFAULT_BUFFER_SIZE);
  }
  
  private static final int DEFAULT_BUFFER_SIZE = 8192;
  
  public final HttpInput openRange(long start, long length) {
    // Range reads always use the default buffer. The non-range open passes zeros for the range
    // with useRange false.
    return openWith(DEFAULT_BUFFER_SIZE, true, start, length);
  }  
  
  public final HttpInput open(int length) {
    return openWith(length, false, 0L, 0L);
  }
  
  protected abstract HttpInput openWith(int bufferSize, boolean useRange, long rangeStart, long rangeLength);

  @Override
  public String toString() {
    return getUrl();
  }

  @Override
  public NetInput openBuffered(int length) {
    return open(length);
  }

  @Override
  public NetInput openBufferedRange(long start, long length) {
    return openRange(start, length);
  }

  @Override
  public NetInput openBuffered() {
    return open();
  }

  @Override
  public InputChannel read(int length) {
    return open(length);
  }

  @Override
  public InputChannel read() {
    return open();
  }

  @Override
  public PathNode resolveNode(String path) {
    return resolveUrl(path);
  }

  @Override
  public PathNode getParentNode() {
    return getParentUrl();
  }
}
