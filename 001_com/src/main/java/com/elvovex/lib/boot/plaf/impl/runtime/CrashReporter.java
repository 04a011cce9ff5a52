/*
 * Builds a crash screen that shows the formatted stack trace, with buttons to submit it or to
 * quit. A long press in the screen's top-left corner opens a prompt for sending an error report
 * instead. The enabled flag, the pending press and its start time are static fields that
 * setEnabled and the touch handler share. sendReport builds the report text and posts it over
 * HTTP, falling back to a mail link on failure. After a crash report it exits the application.
 */
package com.elvovex.lib.boot.plaf.impl.runtime;

import com.elvovex.lib.base.io.data.Response;
import com.elvovex.lib.base.io.data.StreamReader;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.layout.widget.Widget;
import com.elvovex.lib.base.layout.widget.container.ListPanel;
import com.elvovex.lib.base.layout.widget.control.basic.Button;
import com.elvovex.lib.base.layout.widget.control.basic.HeaderText;
import com.elvovex.lib.base.layout.widget.control.basic.TextBox;
import com.elvovex.lib.base.platform.locale.region.Region;
import com.elvovex.lib.base.platform.locale.region.RegionProvider;
import com.elvovex.lib.base.platform.system.Platform;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.base.text.codec.string.StringCodec;
import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.core.net.UrlCoder;
import com.elvovex.lib.boot.core.net.http.HttpConnection;
import com.elvovex.lib.boot.core.net.http.HttpStream;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.log.MemoryLogger;
import com.elvovex.lib.boot.log.MemoryLoggerHolder;
import com.elvovex.lib.boot.log.ThrowableFormatter;

public final class CrashReporter {

	private static boolean enabled = false;
	/**
	 * True between a press inside the corner and the next release; pendingSince holds that press's
	 * time from Platform.currentTime.
	 */
	private static boolean pendingDismiss = false;
	private static long pendingSince = 0L;

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean enabled) {
		CrashReporter.enabled = enabled;

		// Any half-finished corner press is dropped whenever the flag is set, so a press begun
		// before toggling cannot trigger a dismiss.
		pendingDismiss = false;

		// enlarge the in-memory log when enabled
		if (enabled) {
			MemoryLogger logger = MemoryLoggerHolder.getInstance();
			// Only grows the limit; disabling again leaves the larger size in place.
			if (logger != null) logger.setMaxSize(5000);
		}
	}
	
	/**
	 * Call on every touch down and up. A press that starts and ends with both coordinates below
	 * 100 and lasts at least 5000 by Platform.currentTime triggers dismiss. Example: down at (20,
	 * 30) at time 1000 and up at (40, 10) at 6500 gives 5500 >= 5000, so dismiss runs. Releasing
	 * at (150, 10), or at time 5800, does not.
	 */
	public static void checkPendingDismiss(int x, int y, boolean isDown) {
		if (enabled) {
			// touch region for top-left of screen
			int topLeftRen = 100;
			if (isDown) {
				// A second down while one is pending is ignored, so the timer is not restarted.
				if (!pendingDismiss) {
					if ((x < topLeftRen) && (y < topLeftRen)) {
						pendingDismiss = true;
						pendingSince = Platform.currentTime();
					}
				}
			} else {
				if (pendingDismiss) {
					// check if able to dismiss the crash dialog
					if ((x < topLeftRen) && (y < topLeftRen)) {
						if (Platform.currentTime() - pendingSince >= 5000L) {
							dismiss();
						}
					}
					// Every release ends the pending press, whether or not it dismissed.
					pendingDismiss = false;
				}
			}
		}
	}

	/**
	 * The throwable is formatted once; the same text fills the on-screen box and is what the
	 * submit button sends.
	 */
	public static Widget createCrashDialog(Throwable throwable) {
		// first, we would like to transform the error into a string
		final String std = ThrowableFormatter.format(throwable);
		
		// create layout
		ListPanel vbox = Components.createVertical(4);
		
		// title
		HeaderText title = new HeaderText("*** " + Localizer.get("APPLICATIONCRASHED[i18n]: APPLICATION CRASHED") + " ***");
		HeaderText info = new HeaderText(Localizer.get("ApplicationCrashedETC[i18n]: The application has crashed and cannot be recovered. Please send us the bug report below to fix it - Thanks!"));

		// buttons
		Button submit = new Button(Localizer.get("SUBMIT Report[i18n]: SUBMIT Report"));
		Button quit = new Button(Localizer.get("Quit[i18n]: Quit"));
		// The submit action gets both buttons so it can disable them before sending.
		submit.setAction(new SubmitReportAction(submit, quit, std));
		quit.setAction(new QuitAction());
		
		// stacktrace
		TextBox stackTrace = new TextBox("STACKTRACE (VERSION " + BootSettings.app.getInfo().getVersion() + "):\n" + std);
		
		vbox.add(title);

		vbox.add(Components.createGrid2(5));
		vbox.add(info);
		vbox.add(Components.createGrid2(20));
		vbox.add(Components.createHorizontalSpan("-...-", Components.createGrid(), Components.createList(submit, 200, 50), Components.createGap(4), Components.createList(quit, 200, 50), Components.createGrid()));

		vbox.add(Components.createGrid2(20));
		vbox.add(Components.createButton2(stackTrace));
		
		// scroll + list
		return Components.createScroll(0xFF000018, Components.createMiddleCenter(Components.createList(vbox, 480, 440)));
	}

	/**
	 * Hands the report prompt to the UI thread rather than showing it here.
	 */
	public static void dismiss() {
		Log.info("CrashReport.pop() called.");

		BootSettings.app.runOnUiThread(new ReportPromptTask());
	}
	
	/**
	 * A non-null argument is a crash stack trace: the report then carries device information, and
	 * the application exits afterwards. Null makes a plain error report and returns. Both variants
	 * append the in-memory log when it exists and is non-empty. They also append platform
	 * information when it can be read; a failure there is only logged.
	 */
	static void sendReport(String stdOrNull) {
		Region region = RegionProvider.get();

		String appDesc = BootSettings.app.getInfo().getName();
		String developerMail = region.getPublisher().getContact().getDeveloper().getEmail();
		
		// lastly, we will look at collecting minimal information on the operating system/device
		String subject;
		String body;
		String bodyToMail;
		if (stdOrNull != null) {
			subject = "Application Crash: " + appDesc;
			body = "STACKTRACE (" + BootSettings.app.getPlatformName() + "/Version " + BootSettings.app.getInfo().getVersion() + ", " + BootSettings.app.getInfo().getMarket() + "/" + BootSettings.app.getInfo().getMarketVariant() + ", " + Platform.get().getDeviceInfo() + "):\n" + stdOrNull;

			// log available? 
			if ((MemoryLoggerHolder.getInstance() != null) && (!"".equals(MemoryLoggerHolder.getInstance().getText()))) {
				body += "\n\nLOG OUTPUT:\n\n" + MemoryLoggerHolder.getInstance().getText();
			}

			// get some additional information
			try {
				String platformInfo = Log.getPlatformInformation();
				body += "\n\nPLATFORM INFORMATION:\n\n" + platformInfo;
			} catch (Exception e) {
				Log.warn("Error obtaining platform information.", e);
			}
			
			// send via mail otherwise
			bodyToMail = "THANK YOU for submitting a bug report! Optionally, could you also describe where the crash happened?\n\n" + 
								"Description: ...\n\n" +
								"--------------------------------\n\n" +
							 body;
		} else {
			subject = "Application Error: " + appDesc;
			body = "ERROR REPORT (" + BootSettings.app.getPlatformName() + "/Version " + BootSettings.app.getInfo().getVersion() + ", Market=" + BootSettings.app.getInfo().getMarket() + "/" + BootSettings.app.getInfo().getMarketVariant() + ")";

			// log available? 
			if ((MemoryLoggerHolder.getInstance() != null) && (!"".equals(MemoryLoggerHolder.getInstance().getText()))) {
				body += "\n\nLOG OUTPUT:\n\n" + MemoryLoggerHolder.getInstance().getText();
			}

			// get some additional information
			try {
				String platformInfo = Log.getPlatformInformation();
				body += "\n\nPLATFORM INFORMATION:\n\n" + platformInfo;
			} catch (Exception e) {
				Log.warn("Error obtaining platform information.", e);
			}
				
			// send via mail otherwise
			bodyToMail = "THANK YOU for submitting a bug report! Optionally, could you also describe where the error happened?\n\n" + 
								"Description: ...\n\n" +
								"--------------------------------\n\n" +
							 body;
		}

		
		// send report via HTTP
		try {
			// The HTTP post carries only subject and body as URL-encoded form fields; bodyToMail,
			// with its request for a description, is used only by the mail fallback.
			byte[] out = StringCodec.encode("head=" + UrlCoder.encode(subject, true) + "&body=" + UrlCoder.encode(body, true));
			HttpConnection con = BootSettings.network.openConnection("https://www.reports.example/notify/app/mail.php");
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			
			HttpStream secureOut = con.open();
			secureOut.write(out);
			secureOut.flush();

			// The reply is read before the stream is closed, and its text is only logged.
			Response response = Response.read(new StreamReader(secureOut));
			
			Log.info("Crash Report Sent: " + response.getText());
			
			secureOut.close();


		} catch (Exception e) {
			// Any failure in encoding, connecting, writing or reading falls back to a mailto link
			// addressed to the developer email of the current region.
			Log.warn("Error sending crash report via HTTP (re-trying via email).", e);
			BootSettings.network.browse("mailto:" + developerMail + "?subject=" + UrlCoder.encode(subject, true) + "&body=" + UrlCoder.encode(bodyToMail, true));
		} finally {
			// exit the application after an actual crash report (not for an error report)
			if (stdOrNull != null) BootSettings.app.exit();
		}
	}
	
}
