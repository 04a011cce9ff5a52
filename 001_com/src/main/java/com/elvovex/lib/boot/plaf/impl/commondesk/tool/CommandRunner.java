package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.app.Platform;
import com.elvovex.lib.boot.error.RenderThreadException;
import com.elvovex.lib.boot.log.Log;

import java.awt.Desktop;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * Runs external commands; output streams are always drained on separate threads so the child
 * cannot block on a full pipe.
 */
public final class CommandRunner {

	/**
	 * Runs a command and throws away all output. Do NOT use to run long-running commands.
	 * @return Returns the exit value.
	 * @throws RenderThreadException Thrown if there is an error starting the command. There is no exception if your command just returns a non-zero exit code.
	 */
	public static int exec2(String command) throws RenderThreadException {
		try {
			// starts and monitors the command
			if (BootSettings.AppContext.isDebug()) {
				Log.debug("RuntimeExec running command: " + command);
			}

			// start the process...
			Process process = Runtime.getRuntime().exec(command);
			StreamGobbler e = new StreamGobbler(process.getErrorStream(), true);
			StreamGobbler i = new StreamGobbler(process.getInputStream(), false);
			e.start();
			i.start();

			// wait for completion
			int exitValue = process.waitFor();
			if (BootSettings.AppContext.isDebug()) {
				Log.debug("RuntimeExec.run(...) COMPLETED (exit code was: " + exitValue + ").");
			}
			return exitValue;

		} catch (Throwable ex) {
			Log.warn("Error running command: " + command, ex);
			throw new RenderThreadException(ex, "Error running command.");
		}
	}

	/** Runs a command and keeps all output as result. */
	public static ExecResult execWithResult(String command) throws RenderThreadException {
		try {
			// starts and monitors the command
			if (BootSettings.AppContext.isDebug()) {
				Log.debug("RuntimeExec running result command: " + command);
			}

			// start the process...
			Process process = Runtime.getRuntime().exec(command);
			// Both streams are collected; the error output is kept separately in the result.
			StreamCollector rep = new StreamCollector(process.getErrorStream());
			StreamCollector rip = new StreamCollector(process.getInputStream());
			rep.start();
			rip.start();

			// wait for completion
			int exitValue = process.waitFor();
			if (BootSettings.AppContext.isDebug()) {
				Log.debug("RuntimeExec.runResult(...) COMPLETED (exit code was: " + exitValue + ").");
			}


			// make sure we don't read incomplete data...
			int timeout = 0;
			// The collectors may still be reading after the process exits; waits at most 200 x 10
			// ms, about 2 seconds, then returns what has been read.
			while (!rip.finished || !rep.finished) {
				try {
					Thread.sleep(10);
				} catch (Exception ex) {
					Log.warn("RuntimeExec.runResult: Interrupted Exception encountered...", ex);
				}

				// test if done?
				timeout++;
				if (timeout >= 200) {
					Log.error("RuntimeExec.runResult: Took to long to read data from stream.");
					break;
				}
			}

			// get stream results
			return new ExecResult(exitValue, rip.output, rep.output);

		} catch (Throwable ex) {
			Log.warn("Error running result command: " + command, ex);
			throw new RenderThreadException(ex, "Error running result command.");
		}
	}

	/** Schedules the given command for asynchronous execution. */
	public static void executeLater(String command) {
		// starts and monitors the command
		if (BootSettings.AppContext.isDebug()) {
			Log.debug("RuntimeExec executing command: " + command);
		}

		// schedule execution...
		BootSettings.AppContext.schedule(new CommandTask(command));
	}

	/**
	 * Errors are only logged, never thrown.
	 */
	static void showInEditor(String text) {
		try {
			// prepare file
			File file = File.createTempFile("txt_", ".txt");

			// write to file
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF8"));
			writer.append(text);
			writer.close();
			writer = null;

			// open in viewer
			Log.debug("Opening file: " + file.getAbsolutePath());
			if (BootSettings.AppContext.getPlatform() == Platform.DESKTOP_WINDOWS) {
				// On Windows, "cmd /c" with the file path opens the file in the program associated
				// with ".txt".
				Runtime.getRuntime().exec(new String[] { "cmd.exe", "/c", file.getAbsolutePath() });
			} else if (Desktop.isDesktopSupported()) {
				Desktop.getDesktop().edit(file);
			} else {
				Log.error("Desktop is not supported: cannot show editor.");
			}
		} catch (Throwable ex) {
			Log.warn("Error starting editor.", ex);
		}
	}

}
