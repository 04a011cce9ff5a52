package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.app.env.Environment;
import com.elvovex.lib.boot.log.Log;

import java.awt.Desktop;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * Commands run through Runtime.exec(String), which splits on whitespace without honoring quotes.
 */
public final class RuntimeExec {
	
	/** Executes a command and captures its output.
	 * @return the captured output.
	 * @throws LocalizedException
	 */
	public static CommandResult runAndCapture(final String command) throws LocalizedException {
		try {
			if (AppHost.getInstance().getSettings().isDebug()) {
				Log.debug("RuntimeExec running result command: " + command);
			}
			
			// start process
			Process process = Runtime.getRuntime().exec(command);
			
			// make sure streams are monitored ASAP so the process doesn't block on full buffer
			StreamGobbler oStderrGobbler = new StreamGobbler(process.getErrorStream());
		   	// Both streams are drained on their own threads; reading one while the other fills its
		   	// buffer could stall the process.
		   	StreamGobbler oStdoutGobbler = new StreamGobbler(process.getInputStream());
		   	
		   	oStderrGobbler.start();
			oStdoutGobbler.start();
			
			// wait for proces to terminate
			int exitCode = process.waitFor();
			
			// wait until all output has been read
			oStdoutGobbler.join();
			// Joining after waitFor ensures the captured text is complete before it is returned.
			oStderrGobbler.join();
			
			if (AppHost.getInstance().getSettings().isDebug()) {
				Log.debug("RuntimeExec.runResult(...) COMPLETED (exit code was: " + exitCode + ").");
			}
			
			
			// return result
			return new CommandResult(exitCode, oStdoutGobbler.output, oStderrGobbler.output);
			
		} catch (Throwable e) {
			Log.warn("Error running result command: " + command, e);
			// Every failure, including interrupts and errors, is logged and rewrapped as
			// LocalizedException.
			throw new LocalizedException("Error running result command.", e);
		}
	}
	
	/** Executes a command without waiting for it or capturing its output.
	 * @throws LocalizedException
	 */
	public static void execute(final String command) throws LocalizedException {
		try {
			if (AppHost.getInstance().getSettings().isDebug()) {
				Log.debug("RuntimeExec executing command: " + command);
			}
			
			// we simply want to execute quickly and leave it to that
			Runtime.getRuntime().exec(command);
			
		} catch (Throwable e) {
			Log.warn("Error executing command: " + command, e);
			throw new LocalizedException("Error executing command.", e);
		}
	}
	
	static void openInEditor(String text) {
		File f = null;
		try {
			f = File.createTempFile("txt_", ".txt");
			
			
			BufferedWriter b = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f), "UTF8"));
			b.append(text);
			b.close();
			b=null;
			
			Log.debug("Opening file: " + f.getAbsolutePath()); 
			if (AppHost.getInstance().getEnvironment() == Environment.DESKTOP_WINDOWS) {
				String s = f.getAbsolutePath();
				Runtime.getRuntime().exec(new String[] { "cmd.exe", "/c", s});
			} else {
				if (Desktop.isDesktopSupported()) {
					Desktop.getDesktop().edit(f);
				} else {
					Log.error("Desktop is not supported: cannot show editor.");
				}
			}
		} catch (Throwable t) {
			Log.warn("Error starting editor.", t);
		}
	}
	
}
