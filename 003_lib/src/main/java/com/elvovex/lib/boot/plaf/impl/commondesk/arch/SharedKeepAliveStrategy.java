package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import org.apache.http.HeaderElement;
import org.apache.http.HeaderElementIterator;
import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.message.BasicHeaderElementIterator;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

/**
 * Keeps a pooled connection alive as long as the server's "Keep-Alive: timeout=N" header says, or
 * 30 seconds (the idle time after which IdleConnectionReaper closes it) when the server gives none.
 */
class SharedKeepAliveStrategy implements ConnectionKeepAliveStrategy {

  final SharedHttpClient owner;

  SharedKeepAliveStrategy(SharedHttpClient owner) {
    this.owner = owner;
  }

  @Override
  public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
    HeaderElementIterator it = new BasicHeaderElementIterator(response.headerIterator(HTTP.CONN_KEEP_ALIVE));
    while (it.hasNext()) {
      HeaderElement element = it.nextElement();
      String value = element.getValue();
      if ((value != null) && element.getName().equalsIgnoreCase("timeout")) {
        try {
          return Long.parseLong(value) * 1000;
        } catch (NumberFormatException e) {
          // ignore and use the default
        }
      }
    }
    return 30 * 1000;
  }
}
