/*
 * Maps the application's location-based files onto libGDX file handles. The constructor asks the
 * platform to resolve the location into a prefixed string such as {LOCAL}/ or {STORE}/. It turns
 * that prefix into a libGDX FileType and a platform-dependent base directory, then creates the
 * handle for base plus path. Most operations go through that handle, and children inherit the
 * parent's writeable flag.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.app.file.Copyable;
import com.elvovex.lib.boot.app.file.FileNode;
import com.elvovex.lib.boot.app.file.InputHandle;
import com.elvovex.lib.boot.app.file.Location;
import com.elvovex.lib.boot.app.file.OutputHandle;
import com.elvovex.lib.boot.app.system.Platform;
import com.elvovex.lib.boot.app.system.PlatformFamily;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.plaf.impl.io.FileEntry;
import com.elvovex.lib.boot.plaf.impl.io.LoggedOutput;
import com.elvovex.lib.codec.LocalizedException;
import lombok.SneakyThrows;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

/**
 * This implementation of a file works for both desktop and mobile environments
 * (using libGDX to accomplish this) [given proper implementation of libGDX].
 *
 */
public final class GdxFile extends FileEntry {

	// libGDX handles this
	FileHandle handle;

	/** 
	 * Creates a file as per given location & path. This
	 * will automatically handle OS specific resolution etc of directories etc. 
	 */
	public GdxFile(Location location, String path, boolean writeable) {
		// The first superclass argument is true on every platform except iOS.
		super(AppHost.instance().platform() != Platform.MOBILE_IOS, location, path);

		// choose whether we allow writing at all to this file
		this.writeable = writeable;

		Platform platform = AppHost.instance().platform();
		String id = AppHost.instance().config().getId();
		String vendor = AppHost.instance().config().getVendor();
		String program = AppHost.instance().config().getApp();

		// The resolved string is matched against the prefixes below; a string with none of them is
		// used unchanged as an absolute path.
		String pathResolved = AppHost.instance().platform().resolvePath(location, AppHost.instance().config().getLocale(), vendor, program);
		
		// by default use absolute path
		FileType fileType = FileType.Absolute;
		
		// now build smart path & type...
		if (pathResolved.startsWith("{LOCAL}/")) {
			fileType = FileType.Local;
			pathResolved = pathResolved.substring("{LOCAL}/".length());

        } else if (pathResolved.startsWith("{ASSET}/")) {
		    if (platform.family() == PlatformFamily.DESKTOP) {
		        fileType = FileType.Local;
                // On desktop, assets are read relative to the working directory, with data/
                // appended after the rest of the prefix. A resolved {ASSET}/ alone therefore
                // becomes data/, and the file path follows it.
                pathResolved = pathResolved.substring("{ASSET}/".length()) + "data/";
		    } else {
                fileType = FileType.Internal;
			    pathResolved = pathResolved.substring("{ASSET}/".length());
			}

        } else if (pathResolved.startsWith("{SHARE}/")) {
            if (platform.family() == PlatformFamily.DESKTOP) {
                fileType = FileType.Absolute;
                // Desktop shared files sit under the user's home, in a folder named by the app id.
                // With home /home/u and id app, {SHARE}/x/ resolves to /home/u/app/x/.
                pathResolved = getHomePath() + id + "/" + pathResolved.substring("{SHARE}/".length());
            } else if (platform == Platform.MOBILE_IOS) {
                fileType = FileType.External;
                pathResolved = pathResolved.substring("{SHARE}/".length());
            } else {
                fileType = FileType.External;
                // Other mobile platforms put the app id in front, on external storage.
                pathResolved = id + "/" + pathResolved.substring("{SHARE}/".length());
            }

		} else if (pathResolved.startsWith("{STORE}/")) {
			if (platform.family() == PlatformFamily.DESKTOP) {
				fileType = FileType.Absolute;
				// Desktop store files live in the home's .config folder named after the program,
				// for example /home/u/.config/prog/ followed by the remainder.
				pathResolved = getStorePath(program) + pathResolved.substring("{STORE}/".length());

        } else if (platform == Platform.BROWSER) {
            fileType = FileType.External;
			pathResolved = pathResolved.substring("{STORE}/".length());

        } else if (platform == Platform.MOBILE_IOS) {
            fileType = FileType.Absolute;
            // On iOS the whole resolved string is replaced by the Application Support folder under
            // HOME, so nothing after the prefix is used.
            pathResolved = System.getenv("HOME") + "/Library/Application Support/";

		} else {
			fileType = FileType.Local;
			pathResolved = pathResolved.substring("{STORE}/".length());
		}

		} else if (pathResolved.startsWith("{CACHE}/")) {
			if (platform.family() == PlatformFamily.DESKTOP) {
				fileType = FileType.Absolute;
				// The desktop cache sits in the store folder's tmp subfolder.
				pathResolved = getStorePath(program) + "tmp/" + pathResolved.substring("{CACHE}/".length());

        } else if (platform == Platform.BROWSER) {
            fileType = FileType.External;
			pathResolved = "tmp/" + pathResolved.substring("{CACHE}/".length());

        } else if (platform == Platform.MOBILE_IOS) {
            fileType = FileType.Absolute;
            // As with the store, iOS replaces the resolved string entirely, here with HOME/tmp/.
            pathResolved = System.getenv("HOME") + "/tmp/";

		} else {
			fileType = FileType.Local;
			pathResolved = "tmp/" + pathResolved.substring("{CACHE}/".length());
        }

        } else if (pathResolved.startsWith("{CLASS}/")) {
            fileType = FileType.Classpath;
            pathResolved = pathResolved.substring("{CLASS}/".length());

        } else {
            fileType = FileType.Absolute;
        }
		
		// create physical handle
		this.handle = Gdx.files.getFileHandle(pathResolved + path, fileType);
	}

    private String getStorePath(String program) {
        return getHomePath() + ".config/" + program + "/";
    }

    private String getHomePath() {
        String home = System.getProperty("user.home").replace('\\', '/');
        if (!home.endsWith("/")) home = home + "/";
        return home;
    }
	
	public FileHandle getHandle() {
		return handle;
	}

	/**
	 * Passed to every child, so a folder's writeability carries down to the nodes it lists.
	 */
	private boolean writeable;
	
    protected GdxFile createChild(Location location, String path) {
        return new GdxFile(location, path, writeable);
    }
	
    @Override
	protected String computeName() {
    	return handle.name();
    }

    @Override
	protected String computeDisplayName() {
		try {
			// absolute path, with an ending "/" for folders
			String path = handle.file().getAbsolutePath().replace('\\', '/');
			// Folders always end in a slash, whatever form the platform path returned.
			if (isFolder() && (path.charAt(path.length()-1) != '/')) {
				path = path + '/';
			}
			return path;
		} catch (Exception e) {
			// invalid absolute path
			Log.warn("Error during filePathAbsolute (we return getPath() instead).", e);
			// If the handle has no absolute file, the relative path is shown instead.
			return this.getPath2();
		}
    }
    
    @Override
	protected boolean makeDirectory() {
		// The result is true in every case, so only exists() tells a caller whether the folder is
		// there.
		handle.mkdirs();
		return true;
	}
	
    @Override
	protected boolean renameTo2(FileNode target) {
        // The target must be a GdxFile, since other FileNode types fail the cast. True is returned
        // once moveTo completes without throwing.
        handle.moveTo(((GdxFile)target).handle);
		return true;
	}
	
    @Override
	protected boolean deleteFile() {
		// Directories are removed with libGDX deleteDirectory, which also deletes their contents;
		// plain files use delete.
		if (handle.isDirectory()) {
			return handle.deleteDirectory();
		} else {
			return handle.delete();
		}
	}
		
    @Override
	public void copyTo(Copyable data) {
    	// Between two GdxFiles, libGDX copies handle to handle; any other target falls back to the
    	// superclass's generic copy.
    	if (data instanceof GdxFile) {
			// collect garbage first if requested
			if (this.isCollectingGarbage()) {
				System.gc();
    		}

    		// simple file copy...
    		handle.copyTo(((GdxFile)data).handle);
    	} else {
    		// copy manually
    		super.copyTo(data);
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
    protected FileEntry newFile(Location location, String path) {
        return createChild(location, path);
    }

    @Override
    @SneakyThrows
    protected InputStream openStream() {
        // Any failure from read reaches the caller, and @SneakyThrows means no checked exception
        // has to be declared here.
        return handle.read();
    }

    /** Returns a listing of all files in this node (possibly empty) or null on error. */
    @Override
    public FileNode[] listChildren() {
	    try {
            // Only the Windows root, with no location and an empty path, lists drives. Each drive
            // becomes a child whose path is its absolute path with forward slashes, such as C:/.
            if ((AppHost.instance().platform() == Platform.DESKTOP_WINDOWS) && (getLocation()==null) && (getPath2().equals(""))) {
                // on windows the root lists all available drives
                File[] files = File.listRoots();
                FileNode[] nodes = new FileNode[files.length];
                for (int i=0; i<files.length; i++) {
                    nodes[i] = createChild(getLocation(), files[i].getAbsolutePath().replace('\\', '/'));
                }

                Arrays.sort(nodes);
                return nodes;

            } else {
                // local root: list the files of the working directory manually
                if ((getLocation() == Location.LOCAL) && (handle.file().getPath().equals(""))) {
                    File[] files = handle.file().getAbsoluteFile().listFiles();
                    FileNode[] nodes = new FileNode[files.length];
                    for (int i=0; i<files.length; i++) {
                        nodes[i] = createChild(getLocation(), getPath2() + files[i].getName() + (files[i].isDirectory() ? '/' : ""));
                    }

                    Arrays.sort(nodes);
                    return nodes;
                }

                FileHandle[] handles = handle.list();
                FileNode[] nodes = new FileNode[handles.length];
                for (int i = 0; i < handles.length; i++) {
                    // Child paths extend this node's path, with a trailing slash marking
                    // directories, and every listing is sorted before it is returned.
                    nodes[i] = createChild(getLocation(), getPath2() + handles[i].name() + (handles[i].isDirectory() ? '/' : ""));
                }

                Arrays.sort(nodes);
                return nodes;
            }

        } catch (Exception e) {
	        // root not existing/available...
            return null;
        }
    }

    /** This opens a reader for this handle for the given portion in bytes. */
    @Override
    public InputHandle openReader(final int portion) {
        // The requested portion also serves as the reader's buffer size.
        return new GdxFileReader(this, this.isCollectingGarbage(), writeable, portion, this.toString(), this.getDisplayName(), portion);
    }

    @Override
    @SneakyThrows
    public OutputHandle openOutputStream(boolean append) {
        // open stream
        try {
            // Writes go through a 65536-byte buffer, appending or truncating as requested. An
            // error while opening is rethrown as a LocalizedException naming the file.
            return new LoggedOutput(isCollectingGarbage(), handle.write(append, 65536), this.toString(), getDisplayName());
        } catch (Exception e) {
            throw new LocalizedException(e, "Error opening output stream for file: " + getDisplayName());
        }
    }
}
