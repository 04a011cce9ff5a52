/*
 * Reads a process stream line by line on its own thread and appends each line plus '\n' to output.
 * It sets finished once the stream ends or reading fails.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

class OutputCollector extends Thread {
	
	private final InputStream stream;
	String output;
	
	boolean finished;

	public OutputCollector(InputStream stream) {
		this.stream = stream;
		this.output = "";
		this.finished = false;
	}

	@Override
	public void run() {
		try {
			InputStreamReader isr = new InputStreamReader(stream);
			BufferedReader br = new BufferedReader(isr);
			String line;
			while ((line = br.readLine()) != null) {
				output += line + '\n';
			}					
		}
		catch (Exception e) {
			// After a failure, output keeps the lines read so far, and finally still sets
			// finished.
			e.printStackTrace();
		}
		finally {
			finished = true;
		}
	}

}
