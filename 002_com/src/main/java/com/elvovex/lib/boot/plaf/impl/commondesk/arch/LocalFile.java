/*
 * Maps the file entry model onto a java.io.File: name, size, existence, deletion, renaming,
 * copying and listing all go to the wrapped file. Listing builds child entries through newFile
 * from this entry's path plus each child name, adding a slash for directories. On Windows, the
 * root entry lists the drive roots instead. Reads go through LocalFileStream, and writes go
 * through a buffered FileOutputStream wrapped in LoggedOutput.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.boot.api.file.Copyable;
import com.elvovex.lib.boot.api.file.Entry;
import com.elvovex.lib.boot.api.file.Location;
import com.elvovex.lib.boot.api.file.ReadStream;
import com.elvovex.lib.boot.api.file.WriteStream;
import com.elvovex.lib.boot.api.sys.PlatformType;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.FileUtil;
import com.elvovex.lib.boot.plaf.impl.io.FileEntry;
import com.elvovex.lib.boot.plaf.impl.io.LoggedOutput;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import lombok.SneakyThrows;

/**
 * A local file or folder.
 */
public abstract class LocalFile extends FileEntry {
	
	protected LocalFile(boolean folder, Location base, String path, File file, boolean readOnly) {
		super(folder, base, path);
		this.file = file;
		this.readOnly = readOnly;
	}
	
	protected boolean isReadOnly() {
		return this.readOnly;
	}
	
	/**
	 * The backing file, which LocalFileStream also reads directly.
	 */
	File file;
	private boolean readOnly;
	
	public final File getFile() {
		return file;
	}
	
	@Override
	protected final String computeName() {
	  return this.file.getName();
	}
	
	@Override
	protected final String computeDisplayName() {
		// Backslashes become forward slashes, and folders end in exactly one slash: a folder at
		// C:\data shows as C:/data/.
		String displayName = this.file.getAbsolutePath().replace('\\', '/');
		if (isFolder() && displayName.charAt(displayName.length() - 1) != '/') {
			displayName += '/';
		}
		return displayName;
	}
	
	@Override
	protected final boolean makeDirectory() {
		this.file.mkdirs();
		return true;
	}
	
	@Override
	protected final boolean renameTo2(Entry entry) {
		// The target must also be a LocalFile or the cast fails; false means File.renameTo did not
		// move the file.
		return this.getFile().renameTo(((LocalFile)entry).getFile());
	}

	@Override
	protected final boolean deleteFile() throws LocalizedException {
		try {
			FileUtil.delete(this.file);
			return true;
		} catch (IOException e) {
			throw new LocalizedException("Error copying file.", e);
		}
	}
	
	@Override
	@SneakyThrows
	public final void copyTo(Copyable dest) {
		// A copy between two local files goes directly through FileUtil; any other destination
		// uses the base class's generic copy.
		if (dest instanceof LocalFile) {
			try {
				FileUtil.copy(this.file, ((LocalFile)dest).file);
			} catch (IOException e) {
				throw new LocalizedException("Error copying file.", e);
			}
		} else {
			// default handling
			super.copyTo(dest);
		}
	}
	
	@Override
	public final long getSize() {
		return file.length();
	}

	@Override
	public final boolean exists() {
		return file.exists();
	}

	@Override
	protected final InputStream openStream() throws FileNotFoundException {
	  return new FileInputStream(file);
	}

	@Override
	public final Entry[] listFiles2() {
		try {
			// Drive roots are listed only for the entry with no location and an empty path.
			if (AppHost.current().getPlatformType() == PlatformType.DESKTOP_WINDOWS && this.getLocation() == null && this.getPath2().equals("")) {
				// for the windows root we list the drive roots
				File[] roots = File.listRoots();
				Entry[] result = new Entry[roots.length];
				for (int i = 0; i < roots.length; i++) {
					String name = roots[i].getAbsolutePath().replace('\\', '/');
					result[i] = newFile(this.getLocation(), name);
				}
				
				// sort by path name
				Arrays.sort(result);
				
				return result;
			} else {
				// list all files and folders
				File[] files = this.file.getAbsoluteFile().listFiles();
				
				Entry[] result = new Entry[files.length];
				for (int i = 0; i < files.length; i++) {
					// The child name is appended to this entry's path, so a folder path ends in a
					// slash: docs/ plus a.txt gives docs/a.txt, and a subfolder gets docs/sub/.
					String path = this.getPath2() + files[i].getName() + (files[i].isDirectory() ? "/" : "");
					result[i] = newFile(this.getLocation(), path);
				}
				
				// sort by path name
				Arrays.sort(result);
				
				return result;
			}
		} catch (Exception e) {
			// Any failure, including a folder whose contents cannot be listed, yields null instead
			// of an array.
			return null;
		}
	}

	@Override
	public final ReadStream getEntry(int bufferSize) {
		// bufferSize is passed twice, once for the BufferedInput base and once as the stream
		// buffer that LocalFileStream caps at 64 KiB.
		return new LocalFileStream(this, this.isCollectingGarbage(), this.readOnly, bufferSize, this.toString(), this.getDisplayName(), bufferSize);
	}

	@Override
	public final WriteStream openOutputStream(boolean append) throws LocalizedException {
		try {
			// append chooses between extending the file and truncating it; writes are collected in
			// 64 KiB blocks.
			return new LoggedOutput(this.isCollectingGarbage(), new BufferedOutputStream(new FileOutputStream(this.file, append), 65536), this.toString(), this.getDisplayName());
		} catch (FileNotFoundException e) {
			throw new LocalizedException(e, "File not found: " + this.getDisplayName());
		}
	}
}
