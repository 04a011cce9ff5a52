/*
 * Resolves a storage type and relative path to one libGDX FileHandle. The handle's file type and
 * base directory come from the platform's path pattern for that type, whose leading marker (such
 * as "{LOCAL}/" or "{SHARE}/") is read together with the running platform. After construction
 * every file operation goes through that handle: length, existence, listing, folder creation,
 * delete, move and copy. Derived files, such as listed children and Windows drive roots, come from
 * copyWith, which reruns the same resolution with this object's homeDir and shared values. Reads
 * come from GdxFileReader, which opens its stream on this object's handle, and writes come from an
 * OutputWrapper around handle.write.
 */
package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.ByteOutput;
import com.elvovex.lib.boot.handle.HandleCopier;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.plaf.impl.stream.FileObject;
import com.elvovex.lib.boot.plaf.impl.stream.OutputWrapper;
import java.util.Arrays;
import com.elvovex.lib.text.StringUtil2;

import java.io.File;

public final class GdxFile extends FileObject {

	/**
	 * Set once by the constructor and never null afterwards; package-visible so GdxFileReader can
	 * open its stream on it.
	 */
	final FileHandle handle;
	
	/**
	 * Concatenated with no separator added, so paths built from it join correctly only when it
	 * ends with one; on Android a null value selects External storage instead.
	 */
	private final String homeDir;
	/**
	 * Handed to GdxFileReader as its mapped flag and carried into every derived file.
	 */
	private final boolean shared;
	
	public GdxFile(StorageType type, String path, String homeDir, boolean shared) {
		// The superclass flag is false only on MOVABLE_IOS.
		super(BootController.systemInfo.getPlatform() != Platform.MOVABLE_IOS, type, path);
		
		this.homeDir = homeDir;
		this.shared = shared;

		// process path as one of our special "{...}" type
		Platform platform = BootController.systemInfo.getPlatform();
		String name = BootController.systemInfo.getBuildConfig().getAppId();
		String group = BootController.systemInfo.getBuildConfig().getAppName();
		String department = BootController.systemInfo.getBuildConfig().getAppPack();
		// The platform's pattern for this storage type; its leading marker picks a branch below,
		// which strips the marker and sets the file type, and the result is later prefixed to
		// path.
		String value = BootController.systemInfo.getPlatform().getPath(type, BootController.systemInfo.getBuildConfig().getMarket(), group, department);
		FileType fileType;
		if (value.startsWith("{LOCAL}/")) {
			fileType = FileType.Local;
			value = value.substring("{LOCAL}/".length());
		} else if (value.startsWith("{ASSET}/")) {
			if (platform.getCategory() == PlatformCategory.DESKTOP) {
				fileType = FileType.Local;
				// Desktop assets are read from a local data folder: "{ASSET}/" becomes "data/", so
				// path "img/a.png" resolves to "data/img/a.png".
				value = value.substring("{ASSET}/".length()) + "data/";
			} else {
				fileType = FileType.Internal;
				value = value.substring("{ASSET}/".length());
			}
		} else if (value.startsWith("{SHARE}/")) {
			if (platform.getCategory() == PlatformCategory.DESKTOP) {
				fileType = FileType.Absolute;
				// Example: homeDir "/home/u/", app id "game" and "{SHARE}/saves/" give
				// "/home/u/game/saves/".
				value = homeDir + name + "/" + value.substring("{SHARE}/".length());
			} else if (platform == Platform.MOVABLE_ANDROID) {
				// use the given directory if there is one
				if (homeDir != null) {
					fileType = FileType.Absolute;
					value = homeDir + value.substring("{SHARE}/".length());
				} else {
					// Without a home directory, a folder named after the app id on external
					// storage is used.
					fileType = FileType.External;
					value = name + "/" + value.substring("{SHARE}/".length());
				}
			} else if (platform == Platform.MOVABLE_IOS) {
				fileType = FileType.External;
				value = value.substring("{SHARE}/".length());
			} else if (platform.getCategory() == PlatformCategory.BROWSER) {
				fileType = FileType.Local;
				// Browser share data goes to Local storage under a "~/" prefix.
				value = "~/" + value.substring("{STORE}/".length());
			} else {
				fileType = FileType.External;
				value = name + "/" + value.substring("{SHARE}/".length());
			}
		} else if (value.startsWith("{STORE}/")) {
			if (platform.getCategory() == PlatformCategory.DESKTOP) {
				fileType = FileType.Absolute;
				value = configPath(department) + value.substring("{STORE}/".length());
			} else if (platform == Platform.MOVABLE_IOS) {
				fileType = FileType.Absolute;
				// The base here comes from the HOME environment variable alone.
				value = System.getenv("HOME") + "/Library/Application Support/";
			} else {
				fileType = FileType.Local;
				value = value.substring("{STORE}/".length());
			}
		} else if (value.startsWith("{CACHE}/")) {
			if (platform.getCategory() == PlatformCategory.DESKTOP) {
				fileType = FileType.Absolute;
				// Cache sits in a tmp folder inside the same config directory that STORE uses.
				value = configPath(department) + "tmp/" + value.substring("{CACHE}/".length());
			} else if (platform == Platform.MOVABLE_IOS) {
				fileType = FileType.Absolute;
				value = System.getenv("HOME") + "/tmp/";
			} else {
				fileType = FileType.Local;
				value = "tmp/" + value.substring("{CACHE}/".length());
			}
		} else if (value.startsWith("{CLASS}/")) {
			fileType = FileType.Classpath;
			value = value.substring("{CLASS}/".length());
		} else {
			// No marker: the pattern is used unchanged as an absolute prefix.
			fileType = FileType.Absolute;
		}
		
		// web limitations?
		if (platform.getCategory() == PlatformCategory.BROWSER) {
			// no external or absolute paths in the browser
			switch (fileType) {
				// With no default case, Local, Internal and Classpath types pass through
				// unchanged.
				case External:
				case Absolute: fileType = FileType.Internal;
					break;
			}
		}
		
		// look up the handle:
		FileHandle handle = Gdx.files.getFileHandle(value + path, fileType);
		// If libGDX yields no handle, the single-argument constructor builds one for the same
		// string as an Absolute file, so the field is never null.
		if (handle == null) handle = new FileHandle(value + path);
		this.handle = handle;
	}

	private String configPath(String department) {
		// Example: homeDir "/home/u/" and department "pack" give "/home/u/.config/pack/".
		return homeDir + ".config/" + department + "/";
	}
	
	public FileHandle getHandle() {
		return handle;
	}
	
	/**
	 * Builds a fresh instance, so the constructor's platform and marker resolution runs again for
	 * the new type and path.
	 */
	protected GdxFile copyWith(StorageType type, String path) {
		return new GdxFile(type, path, homeDir, shared);
	}

	@Override
	protected String getPathString() {
		// Returns only the handle's last path segment.
		return handle.name();
	}
	
	@Override
	protected String getNameString() {
		// Browser handles return their path as is; elsewhere the absolute path gets forward
		// slashes and, for directories, a trailing slash, e.g. folder C:\data\img becomes
		// "C:/data/img/". Any exception, including one from an empty path, is logged and getPath()
		// is returned instead.
		try {
			if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.BROWSER) {
				return handle.path();
			} else {
				String path = StringUtil2.replaceChar(handle.file().getAbsolutePath(), '\\', '/');
				if (isDirectory() && path.charAt(path.length() - 1) != '/') {
					path = path + '/';
				}
				return path;
			}
		} catch (Exception e) {
			Log.error(e, "Error during filePathAbsolute (we return getPath() instead).");
			return this.getPath();
		}
	}
	
	@Override
	protected boolean makeFolders() {
		// libGDX mkdirs returns nothing, so true is reported without a check.
		handle.mkdirs();
		return true;
	}
	
	@Override
	protected boolean renameFile(StoredResource file) {
		// A failed move, or a target that is not a GdxFile and so fails the cast, leads to the
		// fallback: collect garbage twice, wait 100 ms, collect twice more, then copy through
		// HandleCopier and delete this file. Only a copy failure escapes, wrapped as
		// RuntimeBootException; otherwise true is returned.
		try {
			handle.moveTo(((GdxFile) file).handle);
		} catch (Exception e) {
			// (try again in case of a lock)
			Log.error(e, "Error while renaming file (trying again /w GC).");
			System.gc();
			System.gc();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
				// ignore...
			}
			System.gc();
			System.gc();
			
			try {
				HandleCopier.copy(this, file);
				this.deleteFile(); 
			} catch (IoException e1) {
				throw new RuntimeBootException(e1);
			}
		}
		return true;
	}
	
	@Override
	protected boolean deleteFile() {
		// Directories are removed with their contents; both branches return libGDX's success flag.
		if (handle.isDirectory()) {
			return handle.deleteDirectory();
		} else {
			return handle.delete();
		}
	}

	@Override
	public void addChild(MutableResource file) {
		// GdxFile targets with the same parent are handled by renameTo. Other GdxFile targets are
		// moved handle to handle, after an optional GC so open streams can release the file.
		// Non-GdxFile targets go through the superclass moveTo.
		if (file instanceof GdxFile) {
			if (getParent2().equals(file.getParent2())) {
				renameTo((GdxFile) file);
			} else {
				// try to make sure that any open file handler is closed
				if (isGcOnDelete()) System.gc();
				
				handle.moveTo(((GdxFile) file).handle);
			}
		} else {
			super.moveTo(file);
		}
	}
	
	@Override
	public void removeChild(MutableResource file) {
		// Copies this handle onto the target's handle, leaving the source in place; non-GdxFile
		// targets use the superclass copyTo.
		if (file instanceof GdxFile) {
			if (isGcOnDelete()) System.gc(); // (try cleanup any open handler!)
			handle.copyTo(((GdxFile) file).handle);
		} else {
			super.copyTo(file);
		}
	}
	
	@Override
	public long getLength() {
		return handle.length();
	}
	
	@Override
	public boolean exists() {
		return handle.exists();
	}

	@Override
	public StoredResource[] getChildren() {
		try {
			// Windows root listing applies only to a null type with an empty path; each drive root
			// such as C:\ becomes a child with path "C:/".
			if ((BootController.systemInfo.getPlatform() == Platform.DESKTOP_WINDOWS) && (getType() == null) && (getPath().equals(""))) {
				// desktop: windows and root list:
				File[] roots = File.listRoots();
				StoredResource[] result = new StoredResource[roots.length];
				for (int i = 0; i < roots.length; i++) {
					result[i] = copyWith(getType(), StringUtil2.replaceChar(roots[i].getAbsolutePath(), '\\', '/'));
				}
				Arrays.sort(result); // sort
				return result;
			} else if ((BootController.systemInfo.getPlatformCategory() != PlatformCategory.BROWSER) && (getType() == StorageType.LOCAL) && ("".equals(handle.file().getPath()))) {
				// local files (as apposed to assets):
				File[] filesAll = handle.file().getAbsoluteFile().listFiles();
				
				StoredResource[] result = new StoredResource[filesAll.length];
				for (int i = 0; i < filesAll.length; i++) {
					// Child paths extend this path, with a trailing slash for folders: folder
					// "img" under "res/" gives "res/img/".
					result[i] = copyWith(getType(), getPath() + filesAll[i].getName() + (filesAll[i].isDirectory() ? '/' : ""));
				}
				Arrays.sort(result); // sort
				return result;
			} else {
				// default:
				FileHandle[] filesAll = handle.list();
				
				StoredResource[] result = new StoredResource[filesAll.length];
				for (int i = 0; i < filesAll.length; i++) {
					result[i] = copyWith(getType(), getPath() + filesAll[i].name() + (filesAll[i].isDirectory() ? '/' : ""));
				}
				Arrays.sort(result); // sort
				return result;
			}
		} catch (Exception e) {
			// Any failure, such as listFiles returning null for a missing folder, is logged and
			// yields an empty array.
			Log.error(e, "Error listing path content (returning empty list).");
			return new StoredResource[0];
		}
	}

	@Override
	public ByteInput getInput(int bufferSize) {
		// bufferSize goes in twice, as the mapped size and as the reader's own buffer size; shared
		// is passed as the mapped flag.
		return new GdxFileReader(this, isGcOnDelete(), false, shared, bufferSize, toString(), getLocation(), bufferSize); // (same as buffer size)
	}

	@Override
	public ByteOutput getOutput(boolean append, long length) throws IoException {
		try {
			// length is narrowed to int and passed to handle.write as its buffer size; any failure
			// opening the stream becomes an IoException naming the location.
			return new OutputWrapper(isGcOnDelete(), false, handle.write(append, (int) length), toString(), getLocation());
		} catch (Exception e) {
			throw new IoException(e, "Error opening output stream for file: " + getLocation());
		}
	}

	@Override
	protected FileObject create(StorageType type, String path) {
		return copyWith(type, path);
	}
	
}
