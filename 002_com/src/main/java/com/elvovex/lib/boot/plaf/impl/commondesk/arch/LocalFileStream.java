/*
 * Reads a LocalFile through a BufferedInputStream and turns a missing file into a
 * LocalizedException that names its display name.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.plaf.impl.io.BufferedInput;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

class LocalFileStream extends BufferedInput {
	final LocalFile file;
	/**
	 * Buffer size for the BufferedInputStream, kept apart from the base class's buffer.
	 */
	final int bufferSize3;

	LocalFileStream(LocalFile file, boolean collectGarbage, boolean readOnly, int bufferSize, String detail, String info, int bufferSize3) {
		super(collectGarbage, readOnly, bufferSize, detail, info);
		this.file = file;
		this.bufferSize3 = bufferSize3;
	}

	@Override
	protected InputStream openStream() throws LocalizedException {
		try {
			int size = bufferSize3;
			// A size of 0 or above 65536 becomes 65536: 4096 stays 4096, while 100000 becomes
			// 65536.
			if (size == 0 || size > 65536) {
				size = 65536;
			}
			return new BufferedInputStream(new FileInputStream(this.file.file), size);
		} catch(FileNotFoundException e) {
			throw new LocalizedException(e, "File not found: " + this.file.getDisplayName());
		}
	}
}
