package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class FileUtil {
	
	/**
	 * Copies one file to another.
	 * 
	 */
    private static void copyFile(File source, File target) throws IOException {
    	FileInputStream is = null;
    	FileOutputStream os = null;
	  	FileChannel ic = null;
    	FileChannel oc = null;
		try {
			is = new FileInputStream(source);
			ic = is.getChannel();
			os = new FileOutputStream(target);
			oc = os.getChannel();
			long count = ic.size();
			long position = 0;
			// Transfers in 16 MiB chunks, repeating until every byte is done, because transferTo
			// may move less than requested.
			long chunk = 16L*1024*1024;
			long length;
			while (position < count) {
				length = (count - position > chunk ? chunk : count - position);
				length = ic.transferTo(position, length, oc);
				position += length;
			}
			os.flush();
		} finally {
			// Channels are closed before their streams; an exception from one close skips the
			// closes after it.
			if (oc != null) oc.close();
			oc = null;
			if (os != null) os.close();
			os = null;
			if (ic != null) ic.close();
			ic = null;
			if (is != null) is.close();
			is = null;
		}
    }

	/**
	 * Copies file & directory structures. The target may but doesn't need to exist.
	 * 
	 */
	public static void copy(File source, File target) throws IOException {
		copyFiltered(source, target, null);
	}
	
	/**
	 * Copies file & directory structures. The target may but doesn't need to exist.
	 * Files & directories may not be copied, when the filter rejects them.
	 * 
	 */
	public static void copyFiltered(File source, File target, FileFilter filter) throws IOException {
		// A rejected directory is skipped along with everything inside it.
		if ((filter == null) || (filter.accept(source.isDirectory(), source.getName()))) {
			if (source.isDirectory()) {
				// make sure target exists
				if (!target.exists()) {
					target.mkdirs();
				}
				// recursively copy contained files/directories
				File[] files = source.listFiles();
				// listFiles returns null when the directory cannot be read, and this loop then
				// throws a NullPointerException.
				for (int i = 0; i < files.length; i++) {
					copyFiltered(files[i], new File(target, files[i].getName()), filter);
				}
			} else {
				// copy the file
				copyFile(source, target);
			}
		}
	}
	
	/**
	 * Deletes this file or directory recursively.
	 * 
	 */
    public static void delete(File file) {
        if (file.isDirectory()) {
            File[] contained = file.listFiles();
            for (int i = 0; i < contained.length; i++) {
                delete(contained[i]);
            }
        }
        // The contents are removed first because File.delete fails on a directory that is not
        // empty.
        file.delete();
    }

}
