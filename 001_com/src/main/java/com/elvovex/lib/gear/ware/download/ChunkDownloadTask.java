/*
 * Downloads one ware in chunks, where each chunk is a separate task that requests a byte range and
 * appends the bytes it gets to the download's temp file. A task does all its work in its
 * constructor: it sizes the range, then loads it at once or after a delay. On success, appendBytes
 * builds the task for the next offset. On error, onError schedules a retry at the same offset. The
 * chain ends when the next range is empty or when failures exceed the time window, and either way
 * the listener is told.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.core.app.AppContext;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.io.base.Priority;
import com.elvovex.lib.boot.core.file.EncodedOutput;
import com.elvovex.lib.boot.core.file.Output;
import com.elvovex.lib.boot.core.file.Resource;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.time.base.Time;

final class ChunkDownloadTask extends Callback {
	
	final DownloadManager manager;
	final Download download;
	/**
	 * getStart() is the base delay before a chunk is requested, and getEnd() is the largest chunk
	 * size in bytes.
	 */
	final DownloadRange speed;
	/**
	 * Byte position where this chunk starts; a retry reuses it so the same range is requested
	 * again.
	 */
	final long offset;
	
	/**
	 * Time of the first failure in the current run of retries, with Long.MIN_VALUE meaning none
	 * yet; a chunk that succeeds starts its successor with MIN_VALUE, which resets the window.
	 */
	long firstFailure;

	ChunkDownloadTask(DownloadManager manager, DownloadRange speed, long offset, Download download) {
		this(manager, speed, offset, Long.MIN_VALUE, download);
	}

	ChunkDownloadTask(DownloadManager manager, DownloadRange speed, long offset, long firstFailure, Download download) {
		// store...
		this.manager = manager;
		this.download = download;
		
		// settings...
		this.speed = speed;

		// save offset (for retry)...
		this.offset = offset;
		this.firstFailure = firstFailure;
		
		// determine chunk size...
		long length = speed.getEnd();
		// Cap the chunk to the bytes left: with a size of 1000, an offset of 800 and a getEnd() of
		// 512, length becomes 200.
		if (offset + length > download.getSize()) {
			length = download.getSize() - offset; // prevent overflow
		}

		// when empty, we're done...
		if (length == 0) {
			DownloadListener listener = manager.listener;
			if (listener != null) {
				listener.onDownloadFinished(download);
			}
		} else {
			// wait for start time (scaled by the number of active downloads)...
			if (speed.getStart() == 0) {
				// we can run immediately...
				writeRange(this, offset, length);
			} else {
				// we have to wait...
				DelayedAction action = new DelayedWriteTask(this, speed.getStart() * MathUtil.min(manager.getActiveCount(), 3), manager, this, offset, length);
	      AppContext.schedule(action, Priority.MIN);
			}
		}
	}

	/**
	 * Asks the pack cache for the range, and the result comes back through callback.onResult or
	 * onError. Downloads that have a file go through loadWithStyle with that file; others use
	 * loadWithBadge.
	 */
	final void writeRange(Callback callback, long offset, long length) {
		WareInfo source = download.getSource();
		if (download.hasFile()) {
			manager.registry.loadWithStyle(callback, source.getPack(), source.getLocation(), offset, length, download.getFile());
		} else {
			manager.registry.loadWithBadge(callback, source.getPack(), source.getLocation(), offset, length);
		}
	}
	
	public void appendBytes(byte[] bytes) {
		// write file synchronously...
		Resource file = download.getTempFile();
		// Without a temp file the bytes are dropped, no next chunk is requested and the listener
		// is not told.
		if (file != null) {
			try {
				Output processor = file.openOutput(true);
				if (download.hasFile()) {
					// NOTE: we write the file to disk encoded!!!
					processor = new EncodedOutput(processor, (byte) 119);
				}
				processor.write(bytes);
				processor.close();
				// Progress is the absolute end of the bytes written: an offset of 1024 plus 512
				// bytes gives 1536, which is also where the next task starts.
				processor = null;

				// update downloaded...
				download.setDownloaded(offset + bytes.length);
				
				// continue download as requested...
				ChunkDownloadTask next = new ChunkDownloadTask(manager, speed, offset + bytes.length, download);
			} catch (Exception ex) {
				download.setError(ex);
				
				Log.debug("Error appending to file.", ex);
				DownloadListener listener = manager.listener;
				if (listener != null) {
					listener.onDownloadFinished(download);
				}
			}
		}
	}

	@Override
	public void onError(Exception ex) {
		Log.debug("Error during download of " + download + " at " + offset + "/" + download.getSize() + ".", ex);
		
		if (download.getTempFile() != null) {
			// determine failure times...
			long now = Time.now();
			if (firstFailure == Long.MIN_VALUE) {
				firstFailure = now;
			}
			
			// Retries are allowed for 15 minutes (900000 ms) after the first failure; a failure
			// after that aborts the download.
			if (now < firstFailure + 15l * 60 * 1000) {
				// retry download...
				DelayedAction retry = new RetryChunkTask(this, 5000 + speed.getStart() * MathUtil.min(manager.getActiveCount(), 3) * 4 + MathUtil.randomInt(10000), download);
				AppContext.schedule(retry, Priority.MIN);
			} else {
				// too many failures - abort...
				download.setError(ex);

				Log.debug("Error downloading file (failures took too long).", ex);
				DownloadListener listener = manager.listener;
				if (listener != null) {
					listener.onDownloadFinished(download);
				}
			}
		}
	}

	@Override
	public void onResult(Object result) {
		appendBytes((byte[]) result);
	}
}
