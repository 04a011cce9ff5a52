package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.handle.ResourceListener;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * File services of the platform: the application's storage, temporary files and dropped files.
 */
public interface ListenerFacade {

	/**
	 * Returns the directory of the given path in the application's storage.
	 */
	public StoredResource directory(String path);

	/**
	 * Returns the file of the given path in the application's storage.
	 */
	public StoredResource file(String path);

	/**
	 * Returns the file or directory of the given path in the application's storage.
	 */
	public StoredResource getResource(String path);

	/**
	 * Returns the child of the application's storage folder at the given path.
	 */
	public StoredResource getChild(String path);

	/**
	 * Creates a new temporary file with the given extension.
	 */
	public StoredResource createTemp(String extension);

	/**
	 * True if the storage type can be used (written) on this platform.
	 */
	public boolean isSupported(StorageType storage);

	/**
	 * Returns a handle reading the bundled file of the given path.
	 */
	public StoredResource resolve(String path, boolean internal);

	/**
	 * Asks for write access to the storage; the callback runs once the request is answered.
	 */
	public void requestWriteAccess(StorageType storage, VoidCallback callback);

	/**
	 * Hands files dropped on the application window to the registered listeners.
	 */
	public void onFilesDropped(StoredResource[] files);

	/**
	 * Returns a description of this facade for logs.
	 */
	public String getInfo();

	/**
	 * Adds a listener told of files dropped onto the application.
	 */
	public void addListener(ResourceListener listener);

	public void removeListener(ResourceListener listener);
}
