/*
 * Exposes the download manager's protected operations as public methods, and each override passes
 * straight through to the superclass.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.gear.identity.Binding;
import com.elvovex.lib.gear.ware.pack.PackCache;

public final class DefaultDownloadManager extends DownloadManager {

	/**
	 * Hands the cache and listener to the base manager, which keeps them for all chunk and
	 * speed-test tasks.
	 */
	public DefaultDownloadManager(PackCache registry, DownloadListener listener) {
		super(registry, listener);
	}

	@Override
	public DownloadState download(InstalledPack ware) {
		return super.download(ware);
	}

	@Override
	public DownloadState startDownload(InstalledPack ware, Binding address) {
		return super.startDownload(ware, address);
	}

	@Override
	public void removeDownload(DownloadState download) {
		super.removeDownload(download);
	}

	@Override
	public void cancelAll() {
		super.cancelAll();
	}
	
}
