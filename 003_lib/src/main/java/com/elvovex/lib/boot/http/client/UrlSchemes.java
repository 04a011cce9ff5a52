package com.elvovex.lib.boot.http.client;

import com.elvovex.lib.boot.net.connect.HostUtil;

public final class UrlSchemes {

	public static boolean isHttp(String scheme) {
		// Checks the start of a full URL, not a bare scheme name.
		if (scheme == null || !(scheme.startsWith("http://") || scheme.startsWith("https://"))) {
			return false;
		} else {
			return true;
		}
	}
	
	public static boolean isHttps(String scheme) {
		// Throws on null, unlike isHttp.
		return scheme.startsWith("https://");
	}

	public static String changeProtocol(String url, boolean toSSL) {
		// Unchanged when already in the wanted protocol.
		if (toSSL == isHttps(url)) {
			return url;
		}
		
		String host = HostUtil.hostOf(url);
		int port = HostUtil.portOf(url);
		String path = HostUtil.pathOf(url);
		
		if (toSSL) {
			// convert non-SSL to SSL connection
			String sslPort;
			switch (port) {
				case 80: sslPort = ""; break;  // get rid of port in URL
				case 8080: sslPort = ":8443"; break;  // use explicit special port
				case 8100: sslPort = ":8463"; break;  // use explicit special port
				// Ports with no entry are shifted by 363 and always written out; e.g. 9000 becomes
				// 9363.
				default: sslPort = ":" + (port + 363); break;  // always add port
			}
			// A "/" is always inserted before the path.
			return "https://" + host + sslPort + "/" + path;
		} else {
			// convert SSL to non-SSL connection
			String noSslPort;
			switch (port) {
				case 443: noSslPort = ""; break;  // get rid of port in URL
				case 8443: noSslPort = ":8080"; break;  // use explicit special port
				case 8463: noSslPort = ":8100"; break;  // use explicit special port
				// Reverses the +363 shift; e.g. 9363 becomes 9000.
				default: noSslPort = ":" + (port - 363); break;  // always add port
			}
			return "http://" + host + noSslPort + "/" + path;
		}
	}
	
}
