/*
 * Thread that drains one process stream line by line into the output field. The caller reads
 * output after join returns.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class StreamGobbler extends Thread {
	
	private InputStream stream;
	String output;

	public StreamGobbler(InputStream stream) {
		this.stream = stream;
		output = "";
	}

	@Override
	public void run() {
		try {
			InputStreamReader isr = new InputStreamReader(stream);
			BufferedReader br = new BufferedReader(isr);
			String line = null;
			while ((line = br.readLine()) != null) {
				// Each line gets "\n" appended; lines "a" and "b" give "a\nb\n".
				output = output + line + "\n";
			}
		} catch(IOException ioe) { 
			ioe.printStackTrace(); 
		}
	}
}
