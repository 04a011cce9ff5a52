/*
 * Base for HTTP requests addressed by a URL string, holding the method, headers, content type and
 * timeouts until a subclass opens the connection. Every open, page and input method funnels into
 * the subclass's openStream with a buffer size and optional timeouts. Child and parent lookups
 * build new instances through withUrl by plain string work on the URL.
 */
package com.elvovex.lib.boot.plaf.impl.stream;

import com.elvovex.lib.boot.handle.AbstractResource;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.page.Page;
import com.elvovex.lib.boot.http.client.HttpRequest;
import com.elvovex.lib.boot.http.client.RequestBody;
import com.elvovex.lib.boot.http.client.UrlSchemes;
import com.elvovex.lib.collection.OrderedMap;

public abstract class UrlResource extends AbstractResource implements HttpRequest {

    private String url;
    /**
     * Stays null unless setMethod is called; getMethod then picks POST when output is written and
     * GET otherwise.
     */
    private String method = null;
    /**
     * Created with argument 8 on the first setHeader call, so getHeaders returns null when no
     * header was set.
     */
    private OrderedMap<String, String> headers;
    private String contentType = null;
    /**
     * Both timeouts default to 30000 ms, or 30 seconds; setTimeout changes only the connect
     * timeout.
     */
    private long connectTimeout = 30000; //ms
    private long readTimeout = 30000; //ms

    protected UrlResource(final String url) {
        this.url = url;
    }

    protected abstract UrlResource withUrl(final String url);

    @Override
    public void setSecure(final boolean secure) {
        this.url = UrlSchemes.changeProtocol(url, secure);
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
            final int i = url.lastIndexOf('/', url.length() - 2); // last but one
            if (i >= 0) {
                return url.substring(i + 1, url.length() - 1);
            } else {
                return url.substring(0, url.length() - 1);
            }
        } else if (url.indexOf('/') >= 0) {
            return url.substring(url.lastIndexOf('/') + 1);
        } else {
            return url;
        }
    }

    public final String getMethod(boolean doOutput) {
        if (method != null) return method;
        return doOutput ? "POST" : "GET";
    }

    @Override
    public final void setMethod(final String method) {
        this.method = method;
    }

    public final OrderedMap<String, String> getHeaders() {
        return headers;
    }

    @Override
    public final void setHeader(final String key, final String value) {
        if (headers == null) headers = new OrderedMap<String, String>(8);
        headers.put(key, value);
    }

    public final String getContentType() {
        return contentType;
    }

    @Override
    public final void setContentType(final String contentType) {
        this.contentType = contentType;
    }

    public final long getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public final void setTimeout(final long millis) {
        this.connectTimeout = millis;
    }

    public final long getReadTimeout() {
        return readTimeout;
    }

    @Override
    public final boolean isDirectory() {
        if ("http://".equalsIgnoreCase(url) || "https://".equalsIgnoreCase(url) || (url.charAt(url.length() - 1) == '/')) {
            return true;
        } else {
            return false;
        }
    }

    public final UrlResource getParentUrl() {
        if ("http://".equalsIgnoreCase(url) || "https://".equalsIgnoreCase(url)) {
            return this;
        } else if (url.charAt(url.length() - 1) == '/') {
            return this;
        } else {
            return withUrl(url.substring(0, url.lastIndexOf('/') + 1));
        }
    }

    public final UrlResource resolve(final String name) {
        // The name is appended directly, so a separator must already end the URL or start the
        // name.
        return withUrl(url + name);
    }

    @Override
    public final RequestBody open() {
        // Plain opens use an 8192 buffer and pass useTimeouts false with zero timeouts; the
        // timeout variants pass true with the caller's values.
        return openWithBuffer(8192);
    }

    @Override
    public final RequestBody openWithTimeouts(final long connectTimeout, final long readTimeout) {
        return openStream(8192, true, connectTimeout, readTimeout);
    }

    @Override
    public final RequestBody openWithBuffer(final int bufferSize) {
        return openStream(bufferSize, false, 0, 0);
    }

    @Override
    public final RequestBody openWithBufferAndTimeouts(final int bufferSize, final long connectTimeout, final long readTimeout) {
        return openStream(bufferSize, true, connectTimeout, readTimeout);
    }

    protected abstract RequestBody openStream(final int bufferSize, final boolean useTimeouts, final long connectTimeout, final long readTimeout);

    @Override
    public String toString() {
        return getPath();
    }

    /**
     * The Page and ByteInput methods below are aliases that return the same RequestBody the open
     * methods return, so each call goes through openStream again.
     */
    @Override
    public Page getPageAt(final int bufSize) {
        return openWithBuffer(bufSize);
    }

    @Override
    public Page getPageRange(final long connectTimeout, final long readTimeout) {
        return openWithTimeouts(connectTimeout, readTimeout);
    }

    @Override
    public Page getPage() {
        return open();
    }

    @Override
    public ByteInput getInput(final int bufferSize) {
        return openWithBuffer(bufferSize);
    }

    @Override
    public ByteInput getInput() {
        return open();
    }

    @Override
    public Path getChild(final String relativePath) {
        return resolve(relativePath);
    }

    @Override
    public Path getParent() {
        return getParentUrl();
    }
}
