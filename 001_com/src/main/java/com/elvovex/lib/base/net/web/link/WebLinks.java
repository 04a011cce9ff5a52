package com.elvovex.lib.base.net.web.link;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.net.connect.HostPort;

/**
 * Web addresses on the game's main server.
 */
public final class WebLinks {

	private static final WebLinks instance = new WebLinks();

	private WebLinks() {
	}

	public static WebLinks getInstance() {
		return instance;
	}

	/**
	 * The main server's base URL (as the API documentation builds it).
	 */
	public String getServerUrl() {
		return new HostPort(BootController.systemInfo.getBuildConfig().getHost(), BootController.systemInfo.getBuildConfig().getPort()).getUrl();
	}

	/**
	 * The download of the bundle template (template.zip) the bundle maker starts from.
	 */
	public String getTemplateUrl() {
		return getServerUrl() + "/template.zip";
	}
}
