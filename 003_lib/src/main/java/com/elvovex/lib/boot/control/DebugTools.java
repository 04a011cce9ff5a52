package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.http.client.HttpRequest;

/**
 * Network services of the platform: HTTP requests and links opened outside the application.
 */
public interface DebugTools {

	/**
	 * Creates a request for the URL.
	 */
	public HttpRequest createRequest(String url);

	/**
	 * Opens the URL (web page) in the system's handler.
	 */
	public void openUrl(String url);

	/**
	 * Opens the mailto link in the system's mail program.
	 */
	public void openEmail(String mailto);

	/**
	 * Returns a handle reading the URL or path.
	 */
	public Handle resolve(String url);

	/**
	 * Prints a line of text to the platform's debug output.
	 */
	public void print(String text);

	/**
	 * Returns a description of this facade for logs.
	 */
	public String getInfo();

	/**
	 * Connects through the system's default proxy setting.
	 */
	public void useDefaultProxy();

	/**
	 * Connects directly, without a proxy.
	 */
	public void useNoProxy();

	/**
	 * Connects through the proxy that is detected automatically.
	 */
	public void useAutoProxy();

	/**
	 * Connects through the given proxy.
	 */
	public void useProxy(com.elvovex.lib.boot.net.connect.Proxy2 proxy);
}
