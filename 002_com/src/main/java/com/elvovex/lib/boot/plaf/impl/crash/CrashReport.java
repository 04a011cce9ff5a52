/*
 * Builds the dialog shown after an unrecoverable error. The formatted stack trace is made once,
 * shown in the dialog and handed to SubmitReportAction, while QuitAction handles the second
 * button. Parts are added top to bottom: title, description, a button row, then the trace.
 */
package com.elvovex.lib.boot.plaf.impl.crash;

import com.elvovex.lib.base.ui.widget.element.Element;
import com.elvovex.lib.base.ui.widget.element.container.layout.Panel;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.log.StackTraces;
import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.base.ui.UiFactory;

public final class CrashReport {

	/**
	 * Creates a crash dialog for the given error. 
	 */
	public static Element createCrashDialog(Throwable error) {
		// Formatted once, so the text shown and the text submitted are the same string.
		String stacktrace = StackTraces.format(error);
		
		Panel dialog = UiFactory.panel(4);

		TextFieldBase title = new TextFieldBase("*** " + Messages.getMessage("APPLICATIONCRASHED[i18n]: APPLICATION CRASHED") + " ***");
		TextFieldBase description = new TextFieldBase(Messages.getMessage("ApplicationCrashedETC[i18n]: The application has crashed and cannot be recovered. Please send us the bug report below to fix it - Thanks!"));
		
		IconButton submit = new IconButton(Messages.getMessage("SUBMIT Report[i18n]: SUBMIT Report"));
		IconButton quit = new IconButton(Messages.getMessage("Quit[i18n]: Quit"));
		// The action gets both buttons so it can disable them before it starts sending.
		submit.setListener(new SubmitReportAction(stacktrace, submit, quit));
		quit.setListener(new QuitAction());
		
		TextFieldBase content = new TextFieldBase("STACKTRACE (VERSION " + AppHost.current().getSettings().getVersion() + "):\n" + stacktrace);
		
		dialog.add(title);
		dialog.add(UiFactory.spacer(5));
		dialog.add(description);
		dialog.add(UiFactory.spacer(20));
		dialog.add(UiFactory.layoutGrid("-...-", UiFactory.glue(), UiFactory.sized(submit, 200, 50), UiFactory.gap(4), 
				UiFactory.sized(quit, 200, 50), UiFactory.glue()));
		dialog.add(UiFactory.spacer(20));
		dialog.add(UiFactory.center(content));
		
		// The panel is fixed at 700 by 400 before it is wrapped in the dialog.
		return UiFactory.dialog(UiFactory.sized(dialog, 700, 400));
	}

}
