package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Transfer utility for file systems. Transfers files using NIO channels.
 */
public final class FileTransfer {
	
	private FileTransfer() {
	}
	
	/**
	 * Copies one regular file, truncating or creating the target.
	 */
	private static void copyFile(File source, File target) throws IOException {
		FileInputStream fis = null;
		FileOutputStream fos = null;
		FileChannel cis = null;
		FileChannel cos = null;
		try {
		    fis = new FileInputStream(source);
		    cis = fis.getChannel();
		    
		    fos = new FileOutputStream(target);
		    cos = fos.getChannel();
		    
		    // copy using NIO in chunks of at most 16 MB
		    long len = cis.size(); 
		    final long bufMax = 16*1024*1024;
		    // transferTo may move fewer bytes than asked, so pos advances by the count actually
		    // written and the next chunk is re-sized from what remains; for a 40 MB file the
		    // requests are 16, 16, then 8 MB.
		    for (long pos = 0, buf = bufMax; pos < len; pos += cis.transferTo(pos, buf, cos), buf = (len-pos > bufMax ? bufMax : len-pos));
		    fos.flush();

		} finally {
			// Channels are closed before the streams that own them, each only if it was opened, so
			// a failure opening the target still closes the source.
			if (cos != null) {
				cos.close();
			}
			if (fos != null) {
				fos.close();
			}
			if (cis != null) {
				cis.close();
			}
			if (fis != null) {
				fis.close();
			}
		}
	}

	/**
	 * Copies all the contents of the given source directory to the given target.
	 * 
	 * @param sourceDir
	 * @param targetDir
	 * @throws IOException
	 */
	public static void copyContents(File sourceDir, File targetDir) throws IOException {
		copyContents(sourceDir, targetDir, null);
	}

	/**
	 * Copies all the contents of the given source directory to the given target.
	 * Includes a file filter that can be used to create filtered transfers.
	 * 
	 * @param sourceDir
	 * @param targetDir
	 * @param filter
	 * @throws IOException
	 */
	public static void copyContents(File sourceDir, File targetDir, Filter filter) throws IOException {
		// Unlike copy, this refuses a plain file so the call can only mean a directory copy.
		if (sourceDir.isDirectory()) {
			copy(sourceDir, targetDir, filter);
		} else {
			throw new IOException("Not a directory: " + sourceDir.getAbsolutePath()); 
		}
	}

	/**
	 * Copies the given source file/directory to the given target.
	 * 
	 * @param source
	 * @param target
	 * @throws IOException
	 */
	public static void copy(File source, File target) throws IOException {
		copy(source, target, null);
	}

	/**
	 * Copies the given source file/directory to the given target.
	 * Includes a file filter that can be used to create filtered transfers.
	 * 
	 * @param source
	 * @param target
	 * @param filter
	 * @throws IOException
	 */
	public static void copy(File source, File target, Filter filter) throws IOException {
		// The filter is applied to directories as well as files, so rejecting a directory skips
		// its whole subtree.
		if ((filter == null) || (filter.accept(source.isDirectory(), source.getName()))) {
			if (source.isDirectory()) {
				if (!target.exists()) {
					// The result of mkdirs is not checked; a failure here shows up later when a
					// child file cannot be created.
					target.mkdirs();
				}
				
				// listFiles returns null when the directory cannot be read, which would fail the
				// loop below.
				File[] sourceChildren = source.listFiles();
				for (int i = 0; i < sourceChildren.length; i++) {
					copy(sourceChildren[i], new File(target, sourceChildren[i].getName()), filter);
				}
			} else {
				// The target file is overwritten if it exists.
				copyFile(source, target);
			}
		}
	}

	/**
	 * Deletes all the contents of the given source directory.
	 * 
	 * @param sourceDir
	 * @throws IOException
	 */
	public static void deleteContents(File sourceDir) throws IOException {
		// Only the children are removed; the directory itself stays.
		if (sourceDir.isDirectory()) {
			File[] sourceChildren = sourceDir.listFiles();
			for (int i = 0; i < sourceChildren.length; i++) {
				delete(sourceChildren[i]);
			}
		} else {
			throw new IOException("Not a directory: " + sourceDir.getAbsolutePath()); 
		}
	}
	
	/**
	 * deletes the given source file/directory.
	 * 
	 * @param source
	 * @throws IOException
	 */
	public static void delete(File source) throws IOException {
		// Children are deleted first because File.delete only removes empty directories.
		if (source.isDirectory()) {
			File[] sourceChildren = source.listFiles();
			for (int i = 0; i < sourceChildren.length; i++) {
				delete(sourceChildren[i]);
			}
		}
		// A failed delete is not reported; the file or directory stays in place silently.
		source.delete();
	}
	
	public static interface Filter {
		
		/**
		 * Returns true if the given file is accepted.
		 * 
		 * @param isDirectory
		 * @param name
		 * @return true to include the file
		 */
		public boolean accept(boolean isDirectory, String name);
	}
}
