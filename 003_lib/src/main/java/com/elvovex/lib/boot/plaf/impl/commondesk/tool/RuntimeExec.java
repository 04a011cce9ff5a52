package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;

import java.awt.Desktop;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * Runs external commands, either waiting for them or queued in the background, and opens text in
 * an editor.
 */
public final class RuntimeExec {

	/**
	 * Runs a given command synchronously and returns the exit code.
	 * The output and error streams are written to the log.
	 * 
	 * @param command The command to execute.
	 * @return The exit code.
	 * @throws GeneralException In case of an error.
	 */
	public static int runCommand(final String command) throws GeneralException {
		try {
			Log.info("RuntimeExec running command: " + command);
		
			// The single-string exec form splits the command on whitespace, so an argument that
			// contains spaces cannot be passed through this method.
			Process runtime = Runtime.getRuntime().exec(command);
		    
		    // log output/error stream in the background:
			StreamLogger error = new StreamLogger(runtime.getErrorStream(), true);
			// Both streams get drained on their own threads so the child process cannot block on a
			// full pipe buffer while waitFor is waiting.
			StreamLogger out = new StreamLogger(runtime.getInputStream(), false);
		    error.start();
			out.start();
			
			// wait until process has finished:
	        int exitCode = runtime.waitFor();
		    
			Log.info("RuntimeExec.run(...) COMPLETED (exit code was: " + exitCode + ").");

			return exitCode;
			
		} catch (Throwable t) {
			Log.error(t, "Error running command: " + command);
			// Every failure, including an interrupted wait, is logged and then wrapped, so callers
			// only ever see GeneralException.
			throw new GeneralException(t, "Error running command.");
		}
	}
	
	/**
	 * Runs a given command synchronously and returns result.
	 * 
	 * @param command The command to execute.
	 * @return The result from running the command.
	 * @throws GeneralException In case of an exception.
	 */
	public static ProcessResult runCommandForResult(final String command) throws GeneralException {
		try {
			Log.info("RuntimeExec running result command: " + command);
		
			Process runtime = Runtime.getRuntime().exec(command);
			
			// collect output/error stream:
			OutputCollector error = new OutputCollector(runtime.getErrorStream());
			// The collectors are not joined. The loop below polls their finished flags after the
			// process exits.
			OutputCollector out = new OutputCollector(runtime.getInputStream());
			error.start();
			out.start();
		    
			// wait until process has finished:
			int exitCode = runtime.waitFor();
			
			Log.info("RuntimeExec.runResult(...) COMPLETED (exit code was: " + exitCode + ").");
			
			// wait until the data is read:
			int waitCount = 0;
			// The finished and output fields are read without synchronization, so the values
			// written by the collector threads may not be visible here.
			while (!out.finished || !error.finished) {
				// sleep for a short span of time:
				try {
					Thread.sleep(10);
				} catch (Exception e) {
					Log.error(e, "RuntimeExec.runResult: Interrupted Exception encountered...");
				}
				
				// 200 polls at 10 ms each give about 2 seconds. After that the result is returned
				// with whatever output has been gathered so far.
				if (++waitCount >= 200) { // 2 seconds
					Log.warn("RuntimeExec.runResult: Took to long to read data from stream.");
					break;
				}
			}
			
			// return result:
			return new ProcessResult(exitCode, out.output, error.output);
			
		} catch (Throwable t) {
			Log.error(t, "Error running result command: " + command);
			throw new GeneralException(t, "Error running result command.");
		}
	}
	
	/**
	 * Runs the command in the background. Meaning that the result
	 * of the call cannot be collected since it is called asynchronously.
	 * 
	 * @param command The command to execute.
	 */
	public static void runInBackground(final String command) {
		Log.info("RuntimeExec executing command: " + command);
		// The command runs on the systemInfo executor, and any failure there is only logged by
		// ExecCommandTask.
		BootController.systemInfo.submit(new ExecCommandTask(command));
	}
	
	static void openInEditor(final String text) {
	    try {
	        // The temp file is never deleted here, so it stays on disk after the editor has opened
	        // it.
	        File temp = File.createTempFile("txt_", ".txt");
	        
	        // write text to file using UTF8 for special characters:
	        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(temp), "UTF8"));
	        writer.append(text);
	        writer.close();
	        
	        Log.info("Opening file: " + temp.getAbsolutePath());

	        if (BootController.systemInfo.getPlatform() == Platform.DESKTOP_WINDOWS) {
	        	// On Windows, cmd.exe /c opens the file with its associated program instead of
	        	// going through Desktop.edit.
	        	Runtime.getRuntime().exec(new String[] {"cmd.exe" , "/c", temp.getAbsolutePath()});
	        }
	        else {
	        	if (Desktop.isDesktopSupported()) {
					Desktop desk = Desktop.getDesktop();
					desk.edit(temp);
				}
				else {
					Log.warn("Desktop is not supported: cannot show editor.");
				}
	        }
	        
	    }
	    catch (Throwable t) {
	    	Log.error(t, "Error starting editor.");
	    }
	}

}
