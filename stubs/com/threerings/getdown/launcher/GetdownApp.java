// Stand-in for com.threerings.getdown.launcher.GetdownApp of getdown-launcher 1.8.6 or later, which
// no registry serves. Only main(String[]) is kept: it reads the app folder, app id and app
// arguments the way the stock updater does (EnvConfig), sends the output to launcher.log unless
// no_log_redir or debug is set, and runs the stand-in Getdown with a plain status window (none
// when headless). It runs in the calling thread and returns when the update is done.
package com.threerings.getdown.launcher;

import static com.threerings.getdown.Log.log;

import com.threerings.getdown.data.EnvConfig;
import com.threerings.getdown.data.SysProps;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

public final class GetdownApp {

	private GetdownApp() {
	}

	/**
	 * Arguments: [app folder] [app id] [app arguments...], as for the stock updater.
	 */
	public static void main(String[] argv) {
		List<EnvConfig.Note> notes = new ArrayList<>();
		EnvConfig envc = EnvConfig.create(argv, notes);
		if (envc == null) {
			for (EnvConfig.Note note : notes) {
				System.err.println(note.message);
			}
			if (notes.isEmpty()) {
				System.err.println("Usage: java -cp ... com.threerings.getdown.launcher.GetdownApp [app_dir] [app_id] [app args]");
			}
			System.exit(-1);
		}

		// send the output to a file in the app folder unless asked not to
		if (!SysProps.noLogRedir() && !SysProps.debug()) {
			File logFile = new File(envc.appDir, "launcher.log");
			try {
				PrintStream logOut = new PrintStream(new BufferedOutputStream(new FileOutputStream(logFile)), true);
				System.setOut(logOut);
				System.setErr(logOut);
			} catch (IOException ioe) {
				log.warning("Unable to redirect output to '" + logFile + "': " + ioe);
			}
		}

		boolean abort = false;
		for (EnvConfig.Note note : notes) {
			switch (note.level) {
			case INFO:
				log.info(note.message);
				break;
			case WARN:
				log.warning(note.message);
				break;
			case ERROR:
				log.error(note.message);
				abort = true;
				break;
			}
		}
		if (abort) {
			System.exit(-1);
		}

		new StatusWindowGetdown(envc).run();
	}

	/**
	 * The stock updater: shows its status in a small window.
	 */
	private static final class StatusWindowGetdown extends Getdown {
		private volatile JFrame _frame;
		private volatile JLabel _label;
		private volatile boolean _failed;

		StatusWindowGetdown(EnvConfig envc) {
			super(envc);
		}

		@Override
		public void updateStatus(String message) {
			super.updateStatus(message);
			final String text = message.startsWith("m.") ? message.substring(2).replace('_', ' ') + "..." : message;
			EventQueue.invokeLater(() -> {
				if (_label != null) {
					_label.setText(text);
				}
			});
		}

		@Override
		protected Container createContainer() {
			if (GraphicsEnvironment.isHeadless()) {
				return null;
			}
			_frame = new JFrame(_envc.appDir.getName());
			_label = new JLabel("starting...");
			return _frame.getContentPane();
		}

		@Override
		protected void configureContainer() {
			final JFrame frame = _frame;
			final JLabel label = _label;
			EventQueue.invokeLater(() -> {
				label.setBorder(BorderFactory.createEmptyBorder(20, 30, 20, 30));
				frame.getContentPane().add(label, BorderLayout.CENTER);
				frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				frame.addWindowListener(new WindowAdapter() {
					@Override
					public void windowClosed(WindowEvent e) {
						// closing the window after a failure ends the updater
						if (_failed) {
							exit(1);
						}
					}
				});
				frame.setSize(420, 120);
				frame.setLocationRelativeTo(null);
			});
		}

		@Override
		protected void showContainer() {
			final JFrame frame = _frame;
			EventQueue.invokeLater(() -> frame.setVisible(true));
		}

		@Override
		protected void disposeContainer() {
			final JFrame frame = _frame;
			if (frame != null) {
				EventQueue.invokeLater(frame::dispose);
			}
		}

		@Override
		protected void showDocument(String url) {
			try {
				if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
					Desktop.getDesktop().browse(new URI(url));
					return;
				}
			} catch (Exception e) {
				log.warning("Failed to open browser.", "url", url, e);
			}
			log.info("See " + url);
		}

		@Override
		protected void exit(int exitCode) {
			// in direct mode the app runs in this VM, so only the window goes
			if (invokeDirect()) {
				disposeContainer();
			} else {
				System.exit(exitCode);
			}
		}

		@Override
		protected void fail(String message) {
			_failed = true;
			super.fail(message);
			// with a window the message stays up until it is closed
			if (_frame == null) {
				exit(1);
			}
		}
	}
}
