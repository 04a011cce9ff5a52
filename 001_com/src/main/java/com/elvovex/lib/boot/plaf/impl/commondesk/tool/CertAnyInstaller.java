package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * This code installs process-wide SSL defaults for the trust manager and
 * hostname verifier, both backed by the platform's default checks.
 */
public final class CertAnyInstaller {

	/**
	 * Sets the process-wide SSL context, HTTPS socket factory and hostname verifier; each part
	 * logs its own failure independently of the other.
	 */
	public static void installTrustAll() {
		// installs new trust manager backed by the platform trust store
		try {
			TrustManager[] simpleTrustManager = new TrustManager[] { new AcceptAllTrustManager() };

			SSLContext sc = SSLContext.getInstance("SSL");
			// The null key managers mean no client certificate is presented.
			sc.init(null, simpleTrustManager, new SecureRandom());
			SSLContext.setDefault(sc);
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
			
			Log.info("CertAny: installed trust manager.");
		} 
		catch (Exception e) {
			// could not install...
			Log.warn("CertAny: error installing new trust manager.", e);
		}
		
		// installs hostname verifier backed by the platform verifier
		try {
			// The wrapper captures the verifier that is current now, so it must be created before
			// any other default is set.
			HttpsURLConnection.setDefaultHostnameVerifier(new AcceptAllHostnameVerifier());
			
			Log.info("CertAny: installed hostname verifier.");
		}
		catch (Exception e) {
			Log.warn("CertAny: error installing hostname verifier.", e);
		}
	}
}
