/*
 * Loads the discovery table as text from a remote handle and falls back to a local stored copy.
 * discover starts the remote load with a RemoteLoadCallback. On a remote failure, or an empty or
 * unparsable result, that callback calls loadLocal. loadLocal then loads the local file through a
 * LocalLoadCallback, or fails at once when there is no local file.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.net.connect.HostPort;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.loader.Loader;

public final class DynamicDiscovery extends BaseDiscovery {

	private final Handle remoteFile;
	private final Handle localFile;
	
	private DynamicDiscovery(Handle remoteFile, Handle localFile) {
		this.remoteFile = remoteFile;
		this.localFile = localFile;
	}
	
	public static DynamicDiscovery createDefault() {
		// get local file
		String path = "net/remotes.conf";
		// The same relative path names both the bundled local resource and the file under the
		// server URL.
		StoredResource localFile = BootController.listenerFacade.getResource(path);

		// get remote file
		// The server's base URL, from the build's host and port (as ServerDiscovery connects).
		String server = new HostPort(BootController.systemInfo.getBuildConfig().getHost(), BootController.systemInfo.getBuildConfig().getPort()).getUrl();
		String remotePath = server + "/" + path;
		Handle remoteFile = BootController.debugTools.resolve(remotePath);

		// create and return dynamic discovery
		return create(remoteFile, localFile);
	}
	
	public static DynamicDiscovery create(Handle remoteFile, Handle localFile) {
		return new DynamicDiscovery(remoteFile, localFile);
	}
	
	@Override
	public void discover(Callback callback) {
        Log.info("Dyna Disc.: Remote Loading \"" + remoteFile + "\"...");
		Loader.loadText(new RemoteLoadCallback(this, callback), remoteFile);
	}
	
	/**
	 * remoteException is carried along so the final failure can report why the remote attempt was
	 * given up.
	 */
	void loadLocal(Callback callback, Exception remoteException) {
        Log.info("Dyna Disc.: Local Loading \"" + localFile + "\"...");
		try {
			// A null handle, or a stored resource that does not exist, ends the chain with the
			// remote cause wrapped in an IoException.
			if (localFile == null || (localFile instanceof StoredResource && !((StoredResource) localFile).exists())) {
				callback.fail(new IoException(remoteException, "Error loading/parsing remote discovery file (local file n/a)."));
				return;
			}
			// read the local file
			Loader.loadText(new LocalLoadCallback(this, callback), localFile);

		} catch (Exception e) {
			Log.error(e, "Error loading local file.");
			// If starting the local load throws, the caller gets the original remote error and the
			// local error is only logged.
			callback.fail(remoteException);
		}
	}

}
