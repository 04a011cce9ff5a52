package com.elvovex.lib.dialog;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.logging.StackTraces;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.menu.GridLayout;
import com.elvovex.lib.advice.TransitionPanel;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * Alert message dialog (to be displayed to the user).
 *
 */
public final class Alerts {

    /**
     * Builds a title row: centered text, left padding of 18, relative height of 40, wrapped in a
     * translucent outline 3 thick and then split on four sides.
     */
    public static Component textStyle(String title) {
        // edge
        int edge = 3;
        int padx = 18;
        int pady = 40;
        TextValue text = new TextValue(title); 
        Component framed = UiFactory.newFrameMedium(text);
        Component splitX = UiFactory.newSplitLeft(framed, padx);
        Component centered = UiFactory.newCellMiddleLeft(splitX);
        Component rheight = UiFactory.newRelativeHeight(centered, pady);
        Component hands = UiFactory.newSplitFour(
        	new RoundedBox(0x20000000, edge, rheight),
        	1, 1, 2, 2
        );
        return hands;
    }
    
    /**
     * Same structure as textStyle, but with smaller padding (10 and 30) and a plain framed panel
     * in place of the outline.
     */
    public static Component labelStyle(String title) {
        int padx = 10;
        int pady = 30;
        TextValue text = new TextValue(title);
        Component framed = UiFactory.newFrameMedium(text);
        Component splitX = UiFactory.newSplitLeft(framed, padx);
        Component centered = UiFactory.newCellMiddleLeft(splitX);
        Component rheight = UiFactory.newRelativeHeight(centered, pady);
        return new FramedPanel(rheight);
    }

    public static TextBlock createText(CharSequence title) {
    	return createText(title, false);
    }

    /**
     * When kill is true, the model's transition is suspended. The model must be a TransitionPanel,
     * or the cast throws.
     */
    public static TextBlock createText(CharSequence title, boolean kill) {
    	TextBlock textView = new TextBlock(title);
    	if (kill) {
    		TransitionPanel panel = (TransitionPanel) textView.getModel();
    		panel.suspend();
    	}
        // Shows the text panel centered on the current window. A null current window is not checked here.
        UiFactory.getCurrent().draw(textView);
        return textView;
    }

    /**
     * Shows an alert message to the user.
     */
    public static OptionMenu showDialog(MessageType type, CharSequence labelString, String titleString) {
        return Alerts.showDialog(type, labelString, RichText.create(titleString));
    }

    /**
     * Shows an alert message to the user.
     */
    public static OptionMenu showDialog(MessageType type, CharSequence labelString, RichText titleText) {
        return showDialog(type, labelString, titleText, null);
    }
    
    /**
     * Shows an alert message to the user.
     */
    public static OptionMenu showDialog(MessageType type, CharSequence labelString, String titleString, AlertCallback listener) {
        return Alerts.showDialog(type, labelString, RichText.create(titleString), listener);
    }

    /**
     * Shows an alert message to the user.
     */
    public static OptionMenu showDialog(MessageType type, CharSequence labelString, RichText titleString, AlertCallback listener) {
        // With no choices given, a single translated OK button is used.
        final CharSequence[] choices = new String[] { Messages.translate("OK[i18n]: OK") };
        return Alerts.showDialog(type, labelString, titleString, listener, choices);
    }

    /**
     * Shows an alert message to the user.
     */
    public static OptionMenu showDialog(MessageType type, CharSequence labelString, String titleString, AlertCallback listener, CharSequence[] choices) {
        return Alerts.showDialog(type, labelString, RichText.create(titleString), listener, choices);
    }

    /**
     * Shows an alert message to the user.
     */
    public static OptionMenu showDialog(MessageType type, CharSequence labelString, RichText titleText, AlertCallback listener,
    		CharSequence[] choices) {
    	// Non-error dialogs do not hide the overlay.
    	return Alerts.showOrQueue(false, type, labelString, titleText, listener, choices);
    }

    /**
     * Shows an error message to the user.
     */
    public static OptionMenu showError(Throwable error) {
    	return showError(error, null);
    }
    
    /**
     * Shows an error message to the user.
     */
    public static OptionMenu showError(Throwable error, AlertCallback listener) {
        // log the exception
    	Log.error(new GeneralException(error, "UI.err(...)"), "Error Popup (UI)!");
        // A null throwable still produces a visible dialog rather than failing.
        if (error == null) return showMessage("Error: \"null\"", listener);
        else {
            String msg;
            if (BootController.systemInfo.getBuildConfig().isDevel()) {
                // In debug builds the stack trace is appended in grey under a divider line, using
                // the markup tags of the rich text.
                msg = error.getLocalizedMessage() + "{WRAP}{WRAP}{TINT:ff606060}{LINE}Stacktrace{/LINE}:{WRAP}" +
                    StackTraces.formatThrowable(error) + "{/TINT}";
            } else {
            	// In release builds only the localized message is shown, so the trace is logged
            	// here instead. getLocalizedMessage may be null, which is then passed to the
            	// dialog as is.
            	Log.error(error, "Error creating error message /w trace.");
            	msg = error.getLocalizedMessage();
            }
            return showMessage(msg, listener);
        }
    	
    }

    /**
     * Shows an error message to the user.
     */
    public static OptionMenu showMessage(String message) {
    	return showMessage(message, null);
    }
    
    /**
     * Shows an error message to the user.
     */
    public static OptionMenu showMessage(String message, AlertCallback listener) {
        // Error dialogs always use the FAILURE type, a translated "Error" label and a single OK
        // button.
        return Alerts.showOrQueue(true, MessageType.FAILURE, Messages.translate("[i18nx]: Error [de]: Fehler [fr]: Erreur [it]: Errore [es]: Error [pt]: Erro [zh]: 错误 [ja]: エラー [ko]: 오류 [ru]: ошибка"), RichText.create(message), listener, new String[] { Messages.translate("OK[i18n]: OK") });
    }

    /**
     * Shows a progress notice with the given text and no choices; the caller closes it (close())
     * when its task is done. The notice cannot be dismissed with the cancel key. Must be called on
     * the UI thread; returns null when there is no current window, like createDialog.
     */
    public static OptionMenu showProgress(CharSequence text) {
        AppWindow window = UiFactory.getCurrent();
        if (window == null) {
            return null;
        }
        OptionMenu menu = new OptionMenu(MessageType.DEFAULT, text, null, null);
        menu.setDisabled(true);
        window.draw(menu);
        return menu;
    }

    // opens the dialog right away on the UI thread, otherwise queues it
    private static OptionMenu showOrQueue(boolean isError, MessageType type, CharSequence label, RichText titleText, AlertCallback listener, CharSequence[] choices) {
        // Off the UI thread, the dialog is posted for later and null is returned, so callers can
        // never rely on receiving a menu.
        if (BootController.systemInfo.isUiThread()) return createDialog(isError, type, label, titleText, listener, choices);
        else {
            BootController.systemInfo.post(
                new AlertTask(isError, type, label, titleText, listener, choices));
            return null;
        }
    }

    /**
     * Returns null when there is no current window or when building the dialog throws. Failures
     * are logged and not rethrown.
     */
    static OptionMenu createDialog(boolean isError, MessageType type, CharSequence label, RichText titleText,
    		AlertCallback listener, CharSequence[] choices) {
        // For errors, a visible overlay is hidden first so the dialog is not covered. This only
        // applies when the toolkit is a ViewFactory.
        if (isError && (ToolkitHolder.getInstance() != null) && (ToolkitHolder.getInstance() instanceof ViewFactory)) {
        	ViewFactory.getInstance().getOverlay().hide();
        }
        AppWindow window = UiFactory.getCurrent();
        if (window == null) {
        	return null;
        }
		try {
			Button message = new Button(titleText)
						.setListener(new LogOutput());
			ScrollView scrollMessage = new ScrollView(message);
			scrollMessage.setAutoScroll(true);
			OptionMenu optionMenu = new OptionMenu(type, label, choices,
					UiFactory.newGrid(scrollMessage, 420, 210));
			optionMenu.setDisabled(false);
			optionMenu.setListener(new AlertListener(optionMenu, listener));
			// This assumes the menu's component is a GridLayout; any other type throws and is
			// caught below.
			GridLayout selectPanel = (GridLayout) optionMenu.getComponent();
			selectPanel.fillX();
			window.draw(optionMenu);
			return optionMenu;

		} catch (Exception e) {
			Log.error(e, "Error opening alert dialog.");
			return null;
		}
    }

}
