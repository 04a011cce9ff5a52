package com.elvovex.lib.gear.service.support.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.network.manager.info.ServerInfo;
import com.elvovex.lib.text2.RichText;

/**
 * STAND-IN for the administration channel of the servers' hosts (a hosting service whose protocol
 * is not in this tree): the fallback the server dashboard uses when a server does not answer a log
 * download or a reboot itself. Nothing is sent: every request fails. The reboot report only lists
 * what the dashboard knows of the server (its name and log files).
 */
public final class LogMirror {

	final ServerInfo server;

	private LogMirror(ServerInfo server) {
		this.server = server;
	}

	/** The host channel of the given server. */
	public static LogMirror of(ServerInfo server) {
		return new LogMirror(server);
	}

	/** Would fetch the server's logs through its host and answer their download URL. */
	public void download(Callback callback) {
		callback.fail(new UnsupportedOperationException("Host administration not available (stand-in client)."));
	}

	/** The report shown when a server could not be rebooted directly: its name and its log files. */
	public static RichText createReport(String title, String[] logFiles) {
		RichText report = RichText.create(2);
		report.addBold(title != null ? title : "-");
		report.addList(logFiles != null ? logFiles : new String[0]);
		return report;
	}

}
