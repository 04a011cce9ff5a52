package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname verifier that delegates to the default in effect when it was constructed.
 */
final class AcceptAllHostnameVerifier implements HostnameVerifier {

	// verifier that was the default when this instance was created
	private final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	@Override
	public boolean verify(String hostname, SSLSession session) {
		return platformVerifier.verify(hostname, session);
	}
}
