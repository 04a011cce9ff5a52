/*
 * Supplies the secure flag and content type that RequestWrapper applies whenever it opens a body.
 */
package com.elvovex.lib.boot.http.client;

public interface ConnectionInfo {

	public boolean isSecure();
	public String getContentType();
	
}
