/*
 * Sends a crash report when the submit button is released. It builds a subject and a body from the
 * app settings, the stack trace and any in-memory log, then posts them as a form. If posting
 * throws, it opens a mail link instead. In every path the application quits afterwards.
 */
package com.elvovex.lib.boot.plaf.impl.crash;

import com.elvovex.lib.io.CharsetReader;
import com.elvovex.lib.codec.binary.QueuedByteInput;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.base.ui.widget.state.ButtonMode;
import com.elvovex.lib.software.info.SoftwareProvider;
import com.elvovex.lib.software.info.SoftwareRegistry;
import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.logging.MemoryLogHolder;
import com.elvovex.lib.boot.api.net.UrlEncoder;
import com.elvovex.lib.boot.api.net.http.HttpRequest;
import com.elvovex.lib.boot.api.net.http.HttpConnection;
import com.elvovex.lib.base.text.encoding.bytes.Encoder;

final class SubmitReportAction extends AbstractImageButtonListener {

	final String stacktrace;
	/**
	 * Both handles are used only to disable the buttons before sending.
	 */
	final Handle submit;
	final Handle quit;
	
	SubmitReportAction(String stacktrace, Handle submit, Handle quit) {
		super();
		this.stacktrace = stacktrace;
		this.submit = submit;
		this.quit = quit;
	}
	
	@Override public void onRelease() {
		SoftwareProvider provider = SoftwareRegistry.getProvider();

		String title = AppHost.current().getSettings().getTitle();
		String email = provider.getInfo().getSupportInfo().getContact().getEmail();
		String head = "Application Crash: " + title;
		String body =
			"STACKTRACE (" + AppHost.current().getPlatformName() + "/Version " + AppHost.current().getSettings().getVersion() + ", Market=" + AppHost.current().getSettings().getMarket() + "/" + AppHost.current().getSettings().getMarketId() + "):\n" 
				+ stacktrace;
		
		// optional memory log output
		if (MemoryLogHolder.getMemoryLog() != null) {
			// The log is appended only to the body; the email text below still includes it because
			// it is built after this step.
			body += "\n\n" + "LOG OUTPUT:" + "\n\n" + MemoryLogHolder.getMemoryLog().getText();
		}
		
		// Only the mail fallback uses this text; the HTTP post sends the plain body.
		String bodyEmail =
			"THANK YOU for submitting a bug report! Optionally, could you also describe where the crash happened?" + "\n\n"
				+ "Description: ..." + "\n\n"
				+ "--------------------------------" + "\n\n"
				+ body;


		// disable controls
		submit.setMode(ButtonMode.DISABLED);
		// Both buttons are disabled before any network work starts and are never re-enabled, since
		// the method ends by quitting in every path.
		quit.setMode(ButtonMode.DISABLED);

		try {
			// send the crash report via HTTP
			byte[] data = Encoder.encode("head=" + UrlEncoder.encode(head, true) + "&body=" + UrlEncoder.encode(body, true));
			// The request goes over https to a fixed address.
			HttpRequest request = AppHost.getBrowser().createRequest("https://www.company.example/notify/app/mail.php");
			request.setMethod("POST");
			request.setHeader("Content-Type", "application/x-www-form-urlencoded");
			HttpConnection conn = request.open();
			conn.write(data);
			conn.flush();
			CharsetReader reader = CharsetReader.wrap(new QueuedByteInput(conn));
			// The server's reply text is read only so that it can be logged.
			Log.info("Crash Report Sent: " + reader.readChars().toString());
			conn.close();
		} catch (Exception e) {
			// Any exception from encoding, opening, writing or reading lands here, including one
			// thrown after part of the data was already written.
			Log.warn("Error sending crash report via HTTP (re-trying via email).", e);
			
			// fall back to the mail client
			BootController.systemInfo.open("mailto:" + email + "?subject=" + UrlEncoder.encode(head, true) + "&body=" + UrlEncoder.encode(bodyEmail, true));
			// The return does not skip the finally block, so the mail client is opened and then
			// the application still quits.
			return;
		} finally {
			// close application
			BootController.systemInfo.quit();
		}
	}

}
