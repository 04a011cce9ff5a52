/*
 * Supplies connection settings that read Rota's static debug flag and content type on every call,
 * so setter changes apply at once.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.http.client.ConnectionInfo;

class RequestSettings implements ConnectionInfo {

	@Override
	public boolean isSecure() {
		return Rota.debug;
	}

	@Override
	public String getContentType() {
		return Rota.contentType;
	}

}
