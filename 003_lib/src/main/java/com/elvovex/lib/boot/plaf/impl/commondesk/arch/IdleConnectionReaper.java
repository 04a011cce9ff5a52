/*
 * Background thread that prunes the shared client's connection pool, every five seconds closing
 * expired connections and those idle for more than 30 seconds.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import java.util.concurrent.TimeUnit;

import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

class IdleConnectionReaper extends Thread {

  private volatile boolean stopped;
  
  final PoolingHttpClientConnectionManager manager;
  final SharedHttpClient owner;
  
  IdleConnectionReaper(SharedHttpClient owner, PoolingHttpClientConnectionManager manager) {
    super();
    this.owner = owner;
    this.manager = manager;
  }
  
  @Override
  public void run() {
    try {
      while (!stopped) {
        synchronized (this) {
          // Waits up to five seconds while holding this monitor; an interrupt ends the loop and
          // the thread.
          wait(5000);
          
          // close expired connections
          manager.closeExpiredConnections();
          
          // close any idle connections older than 30 seconds
          manager.closeIdleConnections(30, TimeUnit.SECONDS);
        }
      }
    } catch (InterruptedException ex) {
      // terminate
    }
  }

}
