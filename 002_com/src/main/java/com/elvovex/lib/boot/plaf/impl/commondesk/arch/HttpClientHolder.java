/*
 * Builds one pooled Apache HTTP client that the whole process shares, held by the single enum
 * constant and created when CLIENT is first used. The constructor registers plain and TLS socket
 * factories and sizes the connection pool by display size. It then attaches a keep-alive strategy
 * and starts a background monitor thread over the pool.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.boot.log.Log;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

enum HttpClientHolder {
	CLIENT;
	
	CloseableHttpClient client;

	/**
	 * Enum constructors run once, during class initialization, so every user of CLIENT.client goes
	 * through this one pool.
	 */
	HttpClientHolder() {
		final boolean largeDisplay = AppHost.current().getDisplay().isLarge();
		
		// we try to set up the HTTP client (and reuse it)
		SSLConnectionSocketFactory sslsf2 = null;
		try {
			SSLContext sslContext = SSLContext.getDefault();
			sslsf2 = new SSLConnectionSocketFactory(sslContext, SSLConnectionSocketFactory.getDefaultHostnameVerifier());
		} catch (NoSuchAlgorithmException e) {
			Log.warn("Error setting up SSL socket factory (Apache HTTP-Client).", e);
		}
		
		Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory>create()
				.register("http", new PlainConnectionSocketFactory())
				.register("https",  sslsf2)
				.build();
		
		// pooled connection manager so the client can be shared by several threads
		PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
		// Large displays get 512 connections in total and 128 per route, others 128 and 32, so one
		// host can take at most a quarter of the pool.
		cm.setMaxTotal(largeDisplay ? 512 : 128);
		cm.setDefaultMaxPerRoute(largeDisplay ? 128 : 32);
	 
		KeepAliveStrategy defaultStrategy = new KeepAliveStrategy(this);
		client = HttpClients.custom() 
				.setSSLSocketFactory(sslsf2)
				.setConnectionManager(cm)
				.setKeepAliveStrategy(defaultStrategy)
				.build();
		
        Thread monitorThread = new IdleConnectionMonitor(this, cm);
        monitorThread.setPriority(Thread.MIN_PRIORITY);
        // As a daemon the monitor does not keep the JVM alive at exit, and minimum priority keeps
        // it behind working threads.
        monitorThread.setDaemon(true);
        monitorThread.start();
	}
}
