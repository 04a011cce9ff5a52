package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that forwards every check to the platform's default X509 trust manager.
 */
final class AcceptAllTrustManager implements X509TrustManager {

	private final X509TrustManager platformTrustManager = platformTrustManager();

	/**
	 * Uses the default algorithm with the default trust store, since init gets a null KeyStore;
	 * throws if none is an X509 manager.
	 */
	private static X509TrustManager platformTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		}
		catch (GeneralSecurityException e) {
			throw new IllegalStateException("Platform trust manager not available.", e);
		}
		throw new IllegalStateException("Platform trust manager not available.");
	}

	public X509Certificate[] getAcceptedIssuers() {
		return platformTrustManager.getAcceptedIssuers();
	}
	
	public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
		platformTrustManager.checkClientTrusted(certs, authType);
	}
	
	public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
		platformTrustManager.checkServerTrusted(certs, authType);
	}
}
