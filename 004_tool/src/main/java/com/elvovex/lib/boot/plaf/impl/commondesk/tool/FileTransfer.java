package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Utility helper class for file transfer.
 */
public final class FileTransfer {

	private FileTransfer() {
		// use static methods
	}
	
	/**
	 * Copies one regular file over target, replacing any existing content; the caller ensures the
	 * target's parent directory exists.
	 */
	private static void copyFile(File source, File target) throws IOException {
		if (!target.exists()) {
			target.createNewFile();
		}
		
		FileInputStream sourceStream = null;
		FileOutputStream targetStream = null;
		FileChannel sourceChannel = null;
		FileChannel targetChannel = null;
		
		try {
			sourceStream = new FileInputStream(source);
			sourceChannel = sourceStream.getChannel();
			
			targetStream = new FileOutputStream(target);
			targetChannel = targetStream.getChannel();
			
			// transfer may not transfer all in one go so we need to keep trying
			long transfered = 0;
			// The loop ends once the count reaches the size read here; an empty source skips it
			// and leaves an empty target.
			long bytes = sourceChannel.size();

			while (transfered < bytes) {
				transfered += targetChannel.transferFrom(sourceChannel, transfered, bytes - transfered);
				targetChannel.position(transfered);
			}
			
		} finally {
			// Closing the channel also closes its stream, so only one of the two is closed.
			if (sourceChannel != null) {
				sourceChannel.close();
			} else if (sourceStream != null) {
				sourceStream.close();
			}
			
			if (targetChannel != null) {
				targetChannel.close();
			} else if (targetStream != null) {
				targetStream.close();
			}
		}
	}
	
	/**
	 * Copies all the files from sourceDir to targetDir.
	 */
	public static void copyContents(File sourceDir, File targetDir) throws IOException {
		copyContents(sourceDir, targetDir, null);
	}

	/**
	 * Copies the files from sourceDir to targetDir yet only if
	 * they are deemed acceptable by the filter.
	 */
	public static void copyContents(File sourceDir, File targetDir, Filter filter) throws IOException {
		if (sourceDir.isDirectory()) {
			copy(sourceDir, targetDir, filter);
			
		} else {
			throw new IOException("Not a directory: "+sourceDir.getAbsolutePath());
		}
	}
	
	/**
	 * Copies the source (which can be a folder) to target.
	 */
	public static void copy(File source, File target) throws IOException {
		copy(source, target, null);
	}
	
	/**
	 * Copies the source (which can be a folder) to target yet
	 * only if deemed acceptable by the filter.
	 */
	public static void copy(File source, File target, Filter filter) throws IOException {
		// A null filter accepts everything; a rejected directory is skipped with its whole
		// subtree.
		if ((filter == null) || (filter.accept(source.isDirectory(), source.getName()))) {
			if (source.isDirectory()) {
				if (!target.exists ()) {
					target.mkdirs();
				}
				
				// listFiles returns null when the directory cannot be read, which makes this loop
				// throw.
				File[] sourceChildren = source.listFiles();
				for (int i = 0; i < sourceChildren.length; i++) {
					copy(sourceChildren[i], new File(target, sourceChildren[i].getName()), filter);
				}
				
			} else {
				copyFile(source, target);
			}
		}
	}
	
	/**
	 * Deletes all the files from sourceDir.
	 */
	public static void deleteContents(File sourceDir) throws IOException {
		if (sourceDir.isDirectory()) {
			File[] sourceChildren = sourceDir.listFiles();
			for (int i = 0; i < sourceChildren.length; i++) {
				delete(sourceChildren[i]);
			}
			
		} else {
			throw new IOException("Not a directory: "+sourceDir.getAbsolutePath());
		}
	}
	
	/**
	 * Deletes the source (which can be a folder).
	 */
	public static void delete(File source) throws IOException {
		// Children go first because a directory can only be deleted once it is empty.
		if (source.isDirectory()) {
			File[] sourceChildren = source.listFiles();
			for (int i = 0; i < sourceChildren.length; i++) {
				delete(sourceChildren[i]);
			}
		}

		// The boolean result is ignored, so a failed delete does not raise an error.
		source.delete();
	}
	
	public interface Filter {
		public boolean accept(boolean directory, String name);
	}
}
