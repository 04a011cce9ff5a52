/*
 * Collects written characters in a line buffer and logs each line at info level with a fixed
 * prefix once its newline arrives. Close and flush do nothing, so text without a final newline
 * stays buffered.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch.ext;

import com.elvovex.lib.boot.logging.Log;

import java.io.Writer;

final class DerbyLogWriter extends Writer {
	
	private StringBuilder line = new StringBuilder(256);

	@Override
	public void close() { }

	@Override
	public void flush() { }
		
	@Override
	public void write(char[] buf, int offset, int len) {
		int max = offset + len;
		for (int i = offset; i < max; i++) {
			char c = buf[i];
			if (c == '\n') {
				Log.info("Apache Derby: " + line.toString());
				line.setLength(0);				
			} else {
				line.append(c);
			}
		}
	}
	
}
