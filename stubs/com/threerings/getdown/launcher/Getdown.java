// Stand-in for com.threerings.getdown.launcher.Getdown of getdown-launcher 1.8.6 or later, which no
// registry serves (the served 1.8.2 lacks the hooks below and does not run on getdown-core 1.8.7).
// It keeps only the members that GetdownRunner.GetdownGL calls and overrides, and hands the update
// itself to getdown-core: read getdown.txt, check it against the appbase, verify the resources and
// download the missing or bad ones, then launch the app (in this VM when direct, else as a new
// process). It has no proxy dialog, no patches and no Java download.
package com.threerings.getdown.launcher;

import static com.threerings.getdown.Log.log;

import com.threerings.getdown.data.Application;
import com.threerings.getdown.data.Build;
import com.threerings.getdown.data.EnvConfig;
import com.threerings.getdown.data.Resource;
import com.threerings.getdown.data.SysProps;
import com.threerings.getdown.net.Downloader;
import com.threerings.getdown.util.Config;

import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public abstract class Getdown implements Application.StatusDisplay {

	/** Verify and download rounds before the update is given up. */
	private static final int MAX_PASSES = 5;

	protected final EnvConfig _envc;
	protected final Application _app;
	/** The window, if the subclass makes one. */
	protected Container _container;
	/** The page getdown.txt names as ui.install_error, offered when the update fails. */
	private String _installError;

	public Getdown(EnvConfig envc) {
		_envc = envc;
		_app = new Application(envc);
	}

	/**
	 * Brings the app in the app folder up to date and launches it. Failures end in fail(...).
	 */
	public void run() {
		log.info("Getdown starting", "version", Build.version(), "built", Build.time());
		File appDir = _app.getAppDir();
		if (!appDir.canWrite()) {
			fail("Cannot write to the application folder " + appDir.getAbsolutePath());
			return;
		}
		try {
			readConfig();
			if (!canConnect() && !_app.allowOffline()) {
				requestProxyInfo(false);
				return;
			}
			createInterfaceAsync(false);
			update();
			launch();
		} catch (Exception e) {
			log.warning("run() failed.", e);
			fail(e.getMessage() != null ? e.getMessage() : e.toString());
		}
	}

	@Override
	public void updateStatus(String message) {
		log.info("Status: " + message);
	}

	/**
	 * Called when the appbase cannot be reached. The stock updater asks for a proxy here; this one
	 * has no dialog, so it fails with a hint to the proxy system properties.
	 */
	protected void requestProxyInfo(boolean reinitAuth) {
		fail("Cannot reach " + _app.getConfigResource().getRemote()
			+ " (a proxy can be given with -Dhttp.proxyHost/-Dhttp.proxyPort and -Dhttps.proxyHost/-Dhttps.proxyPort)");
	}

	/**
	 * Makes and shows the window, if the subclass makes one.
	 */
	protected void createInterfaceAsync(boolean reinit) {
		if ((_container == null) || reinit) {
			_container = createContainer();
			if (_container != null) {
				configureContainer();
				showContainer();
			}
		}
	}

	protected abstract Container createContainer();

	protected abstract void configureContainer();

	protected abstract void showContainer();

	protected abstract void disposeContainer();

	protected abstract void showDocument(String url);

	protected abstract void exit(int exitCode);

	/**
	 * Reports a failed update; the page that getdown.txt names as ui.install_error is shown too.
	 */
	protected void fail(String message) {
		log.warning("Getdown failed: " + message);
		updateStatus(message);
		if (_installError != null) {
			showDocument(_installError);
		}
	}

	/**
	 * True when the app is to run inside this VM (system property direct=true).
	 */
	protected boolean invokeDirect() {
		return SysProps.direct();
	}

	// reads getdown.txt, fetching it from the appbase first if the local copy is missing or unusable
	private void readConfig() throws IOException {
		Config config;
		try {
			config = _app.init(true);
		} catch (IOException ioe) {
			log.warning("Failed to initialize: " + ioe);
			_app.attemptRecovery(this);
			config = _app.init(true);
		}
		_installError = config.getUrl("ui.install_error", null);
	}

	// true if the server of getdown.txt answers at all
	private boolean canConnect() {
		URL url = _app.getConfigResource().getRemote();
		try {
			URLConnection conn = _app.conn.open(url, SysProps.connectTimeout(), SysProps.readTimeout());
			if (conn instanceof HttpURLConnection) {
				((HttpURLConnection) conn).setRequestMethod("HEAD");
			}
			_app.conn.checkConnectStatus(conn);
			return true;
		} catch (IOException ioe) {
			log.warning("Cannot reach the appbase", "url", url, "error", ioe);
			return false;
		}
	}

	// checks getdown.txt and the digests against the appbase, then fetches and installs the
	// resources that are missing or fail their digest
	private void update() throws IOException, InterruptedException {
		if (!_app.lockForUpdates()) {
			throw new IOException("Another updater is working in " + _app.getAppDir());
		}
		try {
			if (_app.verifyMetadata(this)) {
				log.info("Application requires update.");
				_app.updateMetadata();
				readConfig();
			}
			if (!_app.haveValidJavaVersion()) {
				log.warning("This Java does not meet the app's java_min/max_version; trying anyway.",
					"java", System.getProperty("java.version"));
			}
			Set<Resource> toInstall = new HashSet<>();
			for (int pass = 0; pass < MAX_PASSES; pass++) {
				Set<Resource> unpacked = new HashSet<>();
				Set<Resource> toDownload = new HashSet<>();
				int[] alreadyValid = new int[1];
				updateStatus("m.validating");
				_app.verifyResources(percent -> { }, alreadyValid, unpacked, toInstall, toDownload);
				if (toDownload.isEmpty()) {
					for (Resource rsrc : toInstall) {
						rsrc.install(true);
					}
					return;
				}
				log.info(toDownload.size() + " resources need downloading (" + alreadyValid[0] + " already valid).");
				updateStatus("m.downloading");
				download(toDownload);
			}
			throw new IOException("Resources still fail verification after " + MAX_PASSES + " downloads");
		} finally {
			_app.releaseLock();
		}
	}

	private void download(Collection<Resource> resources) throws IOException {
		final Exception[] failure = new Exception[1];
		Downloader downloader = new Downloader(_app.conn) {
			@Override
			protected void downloadFailed(Resource rsrc, Exception e) {
				log.warning("Download failed", "rsrc", rsrc, "error", e);
				synchronized (failure) {
					if (failure[0] == null) {
						failure[0] = new IOException("Cannot download " + rsrc.getRemote() + ": " + e.getMessage(), e);
					}
				}
				abort();
			}
		};
		boolean complete = downloader.download(resources, _app.maxConcurrentDownloads());
		synchronized (failure) {
			if (failure[0] != null) {
				throw (IOException) failure[0];
			}
		}
		if (!complete) {
			throw new IOException("Download aborted");
		}
	}

	private void launch() throws IOException {
		updateStatus("m.launching");
		if (invokeDirect()) {
			disposeContainer();
			_app.invokeDirect();
		} else {
			Process proc = _app.createProcess(false);
			// nothing is typed into the app; its output is passed on while this VM lives
			proc.getOutputStream().close();
			pipe(proc.getInputStream(), System.out);
			pipe(proc.getErrorStream(), System.err);
			disposeContainer();
			exit(0);
		}
	}

	private static void pipe(final InputStream in, final OutputStream out) {
		Thread thread = new Thread(() -> {
			byte[] buffer = new byte[4096];
			try {
				for (int read; (read = in.read(buffer)) >= 0; ) {
					out.write(buffer, 0, read);
				}
			} catch (IOException ioe) {
				// the app closed its output
			}
		}, "getdown-app-output");
		thread.setDaemon(true);
		thread.start();
	}
}
