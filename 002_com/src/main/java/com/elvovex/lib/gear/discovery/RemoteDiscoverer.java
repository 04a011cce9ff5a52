package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.base.AppHost;
import com.elvovex.lib.boot.base.storage.LocalResource;
import com.elvovex.lib.boot.base.storage.Resource;
import com.elvovex.lib.boot.base.system.AppInfo;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.BatchLoader;
import com.elvovex.lib.codec.LocalizedException;

public final class RemoteDiscoverer extends AbstractDiscoverer {

	// private constructor
	private RemoteDiscoverer() {
	}
	
	/** loads configuration from the remote file with the local application resource as fallback */
	public static RemoteDiscoverer createDefault() {
		// local fallback
		LocalResource localFile = AppHost.resources().locate("net/remotes.conf", true);

		// remote file on getdown repository
		AppInfo appInfo = AppHost.context().info();
		String appName = appInfo.appName();
		String locale = appInfo.locale();
		String localeUnder = (locale == null?
				"" : "_" + locale.substring(0, 3)); // underscore with the first 3 characters
		// Path pattern: appName/getdown/user_xxx/data/user_xxx/net/remotes.conf, or without the
		// suffix when no locale is set.
		Resource remoteFile = AppHost.userData().resolve(appName + "/getdown/user" + localeUnder + "/data/user" + localeUnder + "/" + "net/remotes.conf");
				
		// create the remote/local discoverer
		return create(remoteFile, localFile);
	}
	
	/**
	 * Either resource may be null for the local one; it then has no fallback.
	 */
	public static RemoteDiscoverer create(Resource remoteFile, Resource localFile) {
		// where to find remote and local discovery
		RemoteDiscoverer discoverer = new RemoteDiscoverer();
		discoverer.localFile = localFile;
		discoverer.remoteFile = remoteFile;
		return discoverer;
	}
	
	@Override
	public void discover(Callback callback) {
		// The remote file is always tried first; RemoteCallback falls back to loadLocal on any
		// failure.
		BatchLoader.loadTextResult(new RemoteCallback(this, callback), remoteFile);
	}
	
	void loadLocal(Callback callback, LocalizedException previousError) {
		// for whatever reason there will be not result from remote server, let's try the local one
		try {
			// A non-LocalResource is attempted without an existence check; a LocalResource must
			// exist.
			if (localFile != null && (!(localFile instanceof LocalResource) || ((LocalResource)localFile).exists())) {
				BatchLoader.loadTextResult(new LocalCallback(this, callback), localFile);
			} else {
				// no local fallback
				LocalizedException error = new LocalizedException("Error loading/parsing remote discovery file (local file n/a).", previousError);
				// The remote error is kept as the cause so the original failure stays visible.
				callback.accept(error);
			}
		} catch (Exception e) {
			// error loading local file
			Log.warn("Error loading local file.", e);
			
			// actual error was the remote one
			callback.accept(previousError);
		}
	}
	
	private Resource remoteFile;
	private Resource localFile;

}
