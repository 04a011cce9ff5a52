/*
 * Lazily built singleton holding the one pooled Apache HTTP client that HttpStream uses for every
 * request. Its constructor sets up plain and TLS socket factories, a connection pool sized by
 * whether the machine is multicore, and a keep-alive strategy tied to this instance. It then
 * starts an IdleConnectionReaper daemon that keeps pruning the pool for the life of the process.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

enum SharedHttpClient {

	// shared HTTP-client
	CLIENT;
	
	/**
	 * Shared by all requests; it is never closed.
	 */
	final CloseableHttpClient client;
	
	private SharedHttpClient() {
	  // detect info
	  boolean rich = BootController.systemInfo.isMultiCore();
	  
    SSLConnectionSocketFactory sslSocketFactory;
    try {
      // Uses the JVM default TLS context and the library's default hostname verifier.
      sslSocketFactory = new SSLConnectionSocketFactory(SSLContext.getDefault(), SSLConnectionSocketFactory.getDefaultHostnameVerifier());
    } catch (NoSuchAlgorithmException e) {
      // default SSL algorithm missing (continue without SSL)
      sslSocketFactory = null;
      // Setup continues with a null https factory.
      Log.error(e, "Error setting up SSL socket factory (Apache HTTP-Client).");
    }
    
    // setup connection manager
    Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory>create()
            .register("http", new PlainConnectionSocketFactory())
            .register("https", sslSocketFactory).build();
    PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
    // Multicore machines get 512 connections in total and 128 per host; others get 128 and 32.
    connectionManager.setMaxTotal(rich ? 512 : 128 /* total max. connections */);
    connectionManager.setDefaultMaxPerRoute(rich ? 128 : 32  /* per target host connections */);
    
    // setup keep-alive
    ConnectionKeepAliveStrategy keepAliveStrategy = new SharedKeepAliveStrategy(this);

    // and finally build the client
    client = HttpClients.custom()
            .setSSLSocketFactory(sslSocketFactory)
            .setConnectionManager(connectionManager)
            .setKeepAliveStrategy(keepAliveStrategy)
            .build();
    
    // start thread to close expired/idle connections
    Thread monitorThread = new IdleConnectionReaper(this, connectionManager);
    // Lowest priority and daemon status, so the reaper never delays other work or keeps the JVM
    // alive.
    monitorThread.setPriority(Thread.MIN_PRIORITY);
    monitorThread.setDaemon(true);
    monitorThread.start();
  }
}
