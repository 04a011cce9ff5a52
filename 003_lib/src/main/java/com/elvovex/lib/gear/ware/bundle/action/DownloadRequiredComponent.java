package com.elvovex.lib.gear.ware.bundle.action;

/**
 * View used to trigger the download of a bundle.
 */
public abstract class DownloadRequiredComponent extends com.elvovex.lib.ui.view.Painter {

	/**
	 * Registry key that DownloadRequiredProvider returns.
	 */
	public static final com.elvovex.lib.ui.view.ViewKey FACTORY = new DownloadRequiredFactory();

	protected DownloadRequiredComponent(com.elvovex.lib.ui.view.ViewCache cache) {
		super(cache);
	}

	/**
	 * Receives accept and cancel from the user.
	 */
	public abstract void setCallback(DownloadCallback callback);

	/**
	 * Must come before setup, which uses the session.
	 */
	public abstract void resolve(com.elvovex.lib.gear.daemon.Session gear);

	/**
	 * Sets the bundle to download and starts loading its information.
	 */
	public abstract void setup(com.elvovex.lib.gear.ware.download.PackId bundle, com.elvovex.lib.core.math.version.SemanticVersion source, com.elvovex.lib.gear.identity.Binding bundleInfo);
	
}
