/*
 * Pairs a Download with the exception that ended it; size and text come from the download.
 * Equality and hashing use only the download, so two failures of the same download with different
 * errors are equal.
 */
package com.elvovex.lib.gear.ware.download;

public final class DownloadFailure {

	private final Download download;
	private final Exception error;
	
	DownloadFailure(Download download, Exception error) {
		this.download = download;
		this.error = error;
	}
	
	//// class methods ////
	
	public long getSize() {
		return download.getSize();
	}

	//// standard methods ////
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if (obj instanceof DownloadFailure) {
			// same key?
			DownloadFailure download = (DownloadFailure)obj;
			return this.download.equals(download.download);
		} else {
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		return download.hashCode();
	}
	
	@Override
	public String toString() {
		return this.download.toString();
	}
	
}
