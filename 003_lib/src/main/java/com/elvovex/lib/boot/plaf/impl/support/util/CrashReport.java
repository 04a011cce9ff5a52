/*
 * Lets the user open an error-report prompt by holding the pointer in the top-left corner, builds
 * a crash dialog around a stack trace, and sends reports over HTTP, falling back to a mailto URL.
 * handlePointer tracks a press inside the corner and, on a release there after at least five
 * seconds, calls pop, which hands ReportPrompt to the UI thread; that prompt leads to SubmitTask
 * calling sendReport(null). createCrashDialog instead wires its Submit button to SubmitAction,
 * which passes the formatted trace. The static fields enabled, pressed and pressTime are
 * process-wide and track one press at a time.
 */
package com.elvovex.lib.boot.plaf.impl.support.util;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.core.net.UrlUtil;
import com.elvovex.lib.boot.http.client.HttpRequest;
import com.elvovex.lib.boot.http.client.RequestBody;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.logging.MemoryLog;
import com.elvovex.lib.boot.logging.MemoryLogHolder;
import com.elvovex.lib.boot.logging.StackTraces;
import com.elvovex.lib.io.BufferedStreamReader;
import com.elvovex.lib.io.CharsetReader;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.info.SoftwareSource;
import com.elvovex.lib.app.info.SoftwareHolder;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.charset.CharsetAscii;

public final class CrashReport {
	
	/** Crash report event dectector boundaries (at top-left corner of the screen). */
	private static final int CRASH_BOUNDARIES = 100;
	
	private static boolean enabled = false;
	
	/**
	 * True from a press inside the corner until the next release anywhere; further presses while
	 * it is true do not restart pressTime.
	 */
	private static boolean pressed = false;
	private static long pressTime = 0;
	
	public static boolean getEnabled() {
		return enabled;
	}
	
	/**
	 * Clearing pressed means a hold begun before a toggle cannot complete after it. Enabling also
	 * raises the memory log's line limit, and sendReport later copies that log into the report;
	 * nothing changes when no memory log is registered.
	 */
	public static void setEnabled(boolean value) {
		enabled = value;
		pressed = false; // reset press on enablement change 
		
		if (value) {
			// adjust log for crash report dialog
			MemoryLog log = MemoryLogHolder.getMemoryLog(); 
			if (log != null) {
				log.setMaxLines(5000);
			}
		}
	}
	
	/**
	 * The corner test uses strict less-than on both axes, so x and y must each be 0..99. Example:
	 * a press at (10,20) at 1000 ms and a release at (50,50) at 6500 ms gives 5500 >= 5000 and
	 * pops the prompt, while a release at (150,50) or at 5999 ms only clears the press.
	 */
	public static void handlePointer(int x, int y, boolean pressed) {
		if (enabled) {
			// The parameter pressed shadows the static field, which is why this method writes the
			// field as CrashReport.pressed.
			if (pressed) {
				// mouse or finger pressed?
				if (!CrashReport.pressed) {
					if (x < CrashReport.CRASH_BOUNDARIES && y < CrashReport.CRASH_BOUNDARIES) {
						CrashReport.pressed = true;
						CrashReport.pressTime = CalendarTime.currentMillis();
					}
				}
			} else {
				// mouse or finger released?
				if (CrashReport.pressed) {
					if (x < CrashReport.CRASH_BOUNDARIES && y < CrashReport.CRASH_BOUNDARIES) {
						if (CalendarTime.currentMillis() - CrashReport.pressTime >= 5000) { // 5 seconds HOLD in the upper left corner
							// pop-up crash report window
							CrashReport.pop();
						}
					}
					// Cleared on every release while a press is tracked, whether or not the prompt
					// opened, so the next hold starts fresh.
					CrashReport.pressed = false;
				}
			}
		}
	}
	
	/**
	 * Builds, without showing it, a vertical layout with a headline, an explanation, Submit and
	 * Quit buttons, and an editable area holding the build number and trace, centred in a 480x440
	 * grid. Submit's listener receives both buttons so it can disable them before sending the same
	 * trace.
	 */
	public static Component createCrashDialog(Throwable error) {
		String trace = StackTraces.formatThrowable(error);
		
		WeightedLinearLayout content = UiFactory.newVerticalStripSized(4); {
			TextValue label = new TextValue("*** " + Messages.translate("APPLICATIONCRASHED[i18n]: APPLICATION CRASHED") + " ***");
			TextValue text = new TextValue(Messages.translate("ApplicationCrashedETC[i18n]: The application has crashed and cannot be recovered. Please send us the bug report below to fix it - Thanks!"));
			Handle submit = new Handle(Messages.translate("SUBMIT Report[i18n]: SUBMIT Report"));
			
			Handle quit = new Handle(Messages.translate("Quit[i18n]: Quit"));
			submit.setListener(new SubmitAction(submit, quit, trace));
			quit.setListener(new QuitAction());
			EditableTextValue textArea = new EditableTextValue("STACKTRACE (VERSION " + BootController.systemInfo.getBuildConfig().getBuild() + "):\n" + trace);

			content.addChild(label);
			content.addChild(UiFactory.newCanvasHeight(5));
			content.addChild(text);
			content.addChild(UiFactory.newCanvasHeight(20));
			content.addChild(UiFactory.newSpannedRow("-...-",
					UiFactory.newCanvas(),
					UiFactory.newGrid(submit, 200, 50),
					UiFactory.newCanvasWidth(4),
					UiFactory.newGrid(quit, 200, 50),
					UiFactory.newCanvas()));
			content.addChild(UiFactory.newCanvasHeight(20));
			content.addChild(UiFactory.newFrameMedium(textArea));
		}
		
		return UiFactory.newSpacerSized(0xFF000000 + 0x00000018, UiFactory.newCellMiddleCenter(UiFactory.newGrid(content, 480, 440)));
	}
	
	/**
	 * Only schedules the prompt on the UI thread, and the dialog and any submission happen there
	 * later rather than inside this call.
	 */
	public static void pop() {
		Log.debug("CrashReport.pop() called.");
		
		// ask the user whether to submit the report
		BootController.systemInfo.runOnUiThread(new ReportPrompt());
	}
	
	/**
	 * A non-null report is a crash: the body carries the trace, a timestamp, the memory log and
	 * platform info, and the finally block quits the app whether sending worked or not. A null
	 * report builds an error report with the log and platform info only and leaves the app
	 * running. The HTTP form sends systemInfo, while the mailto fallback sends mailBody, which
	 * adds a request for a description.
	 */
	static void sendReport(String report) {
		SoftwareSource software = SoftwareHolder.get();
		
		String appName = BootController.systemInfo.getBuildConfig().getAppName();
		String to = software.getInfo().getLicense().getFirstEmail().getAddress();
		String mailTitle = null;
		String systemInfo = null;
		String mailBody = null;

		if (report != null) {
			mailTitle = "Application Crash: " + appName;
			systemInfo = "STACKTRACE (" + BootController.systemInfo.getPlatform() + "/Version " + BootController.systemInfo.getBuildConfig().getBuild() + ", " + BootController.systemInfo.getBuildConfig().getMarket() + "/" + BootController.systemInfo.getBuildConfig().getMarketMode() + ", " + CalendarTime.currentTime().format() + "):\n" + report;
			// Appended only when a memory log exists and its text is non-empty.
			if (MemoryLogHolder.getMemoryLog() != null && !"".equals(MemoryLogHolder.getMemoryLog().getText())) {
				systemInfo += "\n\nLOG OUTPUT:\n\n" + MemoryLogHolder.getMemoryLog().getText();
			}
			// On failure, the error is logged and the report goes out without the platform
			// section.
			try {  // could cause an exception when memory is constrained
				systemInfo += "\n\nPLATFORM INFORMATION:\n\n" + Log.getPlatformInfo();
			} catch (Exception e1) {
				Log.error(e1, "Error obtaining platform information.");
			}
			mailBody = "THANK YOU for submitting a bug report! Optionally, could you also describe where the crash happened?\n\nDescription: ...\n\n--------------------------------\n\n" + systemInfo;
		} else {
			mailTitle = "Application Error: " + appName;
			systemInfo = "ERROR REPORT (" + BootController.systemInfo.getPlatform() + "/Version " + BootController.systemInfo.getBuildConfig().getBuild() + ", Market=" + BootController.systemInfo.getBuildConfig().getMarket() + "/" + BootController.systemInfo.getBuildConfig().getMarketMode() + ")";
			if (MemoryLogHolder.getMemoryLog() != null && !"".equals(MemoryLogHolder.getMemoryLog().getText())) {
				systemInfo += "\n\nLOG OUTPUT:\n\n" + MemoryLogHolder.getMemoryLog().getText();
			}
			try {  // could cause an exception when memory is constrained
				systemInfo += "\n\nPLATFORM INFORMATION:\n\n" + Log.getPlatformInfo();
			} catch (Exception e1) {
				Log.error(e1, "Error obtaining platform information.");
			}
			mailBody = "THANK YOU for submitting a bug report! Optionally, could you also describe where the error happened?\n\nDescription: ...\n\n--------------------------------\n\n" + systemInfo;
		}
		
		// Any exception while encoding, sending or reading the response switches to opening a
		// mailto URL with the same title and the longer mailBody.
		try {
			// create message
			StringBuilder message = new StringBuilder();
			message.append("head=").append(UrlUtil.encode(mailTitle, true));
			message.append("&body=").append(UrlUtil.encode(systemInfo, true));

			byte[] data = CharsetAscii.INSTANCE.encode(message.toString());
			
			HttpRequest require = BootController.debugTools.createRequest("https://crash-reports.example/notify/app/mail-v2.php");
			require.setMethod("POST");
			require.setHeader("Content-Type", "application/x-www-form-urlencoded");
			RequestBody out = require.open();
			out.write(data);
			out.flush();
			
			// The reply is read from the same RequestBody that was written to, and it is only
			// logged; its content does not change the outcome.
			CharsetReader in = CharsetReader.create(new BufferedStreamReader(out));
			String response = in.readString().toString();
			Log.debug("Crash Report Sent: " + response);
			out.close();
		} catch (Exception e) {
			// fall back to sending via email
			Log.error(e, "Error sending crash report via HTTP (re-trying via email).");
			BootController.debugTools.openUrl("mailto:" + to + "?subject=" + UrlUtil.encode(mailTitle, true) + "&body=" + UrlUtil.encode(mailBody, true));
		} finally {
			// quit the application completely?
			if (report != null) {
				// Runs after either the HTTP send or the mailto fallback.
				BootController.systemInfo.quit();
			}
		}
	}
	
}
