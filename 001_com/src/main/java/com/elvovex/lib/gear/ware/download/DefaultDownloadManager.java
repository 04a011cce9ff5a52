package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.ware.pack.PackCache;

/**
 * Makes the protected operations of DownloadManager public; each method only calls the superclass.
 */
public final class DefaultDownloadManager extends DownloadManager {

	public DefaultDownloadManager(PackCache registry, DownloadListener listener) {
		super(registry, listener);
	}

	@Override
	public Download download(WareInfo ware) {
		return super.download(ware);
	}

	@Override
	public Download startDownload(WareInfo ware, Locale address) {
		return super.startDownload(ware, address);
	}

	@Override
	public void removeDownload(Download download) {
		super.removeDownload(download);
	}

	@Override
	public void cancelAll() {
		super.cancelAll();
	}
	
}
