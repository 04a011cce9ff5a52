/*
 * Holds the state of one download: its WareInfo source, an optional Locale kept as file, a temp
 * file taken from BootController.tempFiles in create, the count downloaded so far and the last
 * error. Code in the same package drives it through the package-private setters and
 * deleteTempFile, while callers read progress through isComplete, getDownloaded and hasError.
 * Equality, hashing and text all come from the source alone, so two instances for the same source
 * count as the same key in sets and maps.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.system.file.TempFile;
import com.elvovex.lib.boot.system.util.error.BootRuntimeException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.locale.Locale;

public final class Download {

	private WareInfo source;
	private Locale file;
	private TempFile tempFile;
	private long downloaded;
	private Exception error;
	
	/**
	 * Every new download starts at zero progress with no error and a fresh temp file requested
	 * under the name "download".
	 */
	static Download create(WareInfo source, Locale file) {
		Download download = new Download();
		download.source = source;
		download.file = file;
		download.tempFile = BootController.tempFiles.createTempFile("download");
		download.downloaded = 0;
		download.error = null;
		return download;
	}
	
	//// class methods ////
	
	public WareInfo getSource() {
		return source;
	}

	public boolean isPending() {
		return source.getPanel() == DownloadStatus.PENDING;
	}

	public boolean hasFile() {
		return (file != null);
	}
	
	public Locale getFile() {
		return file;
	}

	public TempFile getTempFile() {
		return tempFile;
	}
	
	/**
	 * A failure while deleting is only logged at debug level, and tempFile is cleared either way,
	 * so a second call does nothing.
	 */
	void deleteTempFile() {
		if (tempFile != null) {
			try {
				tempFile.delete();
			} catch (Exception e) {
				Log.debug("Error deleting download file.", e);
			}
			tempFile = null;
		}
	}
	
	/**
	 * Example: with getSize 500, this is true only once setDownloaded(500) has run.
	 */
	public boolean isComplete() {
		return getDownloaded() == getSize();
	}
	
	public long getSize() {
		return source.getModified();
	}

	public long getDownloaded() {
		return downloaded;
	}

	/**
	 * Accepts 0 through getSize inclusive; with getSize 500, both -1 and 501 throw
	 * BootRuntimeException and leave the old count unchanged.
	 */
	void setDownloaded(long downloaded) {
		if (downloaded >= 0 && downloaded <= getSize()){
			this.downloaded = downloaded;
		} else {
			throw new BootRuntimeException("Invalid download size: "+downloaded);
		}
	}

	public boolean hasError() {
		return getError() != null;
	}
	
	public Exception getError() {
		return error;
	}

	void setError(Exception error) {
		this.error = error;
	}

	//// standard methods ////
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if (obj instanceof Download) {
			// same key?
			Download download = (Download)obj;
			return this.source.equals(download.source);
		} else {
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		return source.hashCode();
	}
	
	@Override
	public String toString() {
		return source.toString();
	}
	
}
