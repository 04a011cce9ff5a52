/*
 * Key sink for the text input panel. Typed characters and key actions are sent back into
 * panel.inputField through its dispatch methods, which reach the superclass handlers and so apply
 * the edit without forwarding again. A repaint is then requested so the change shows. close
 * notifies the panel's closeListener, finishInput does nothing, and elect builds and shows an
 * options dialog.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

class OptionsMenu implements KeyEventSink {

	/**
	 * Panel that supplies inputField and closeListener; each method reads these fields at call
	 * time.
	 */
	final TextInputPanel2 panel;

	OptionsMenu(TextInputPanel2 panel) {
		this.panel = panel;
	}

	/**
	 * The repaint follows the dispatch so that the field is drawn after the character has been
	 * applied.
	 */
	@Override
	public void typeCharacter(KeyState keyState, char ch) {
		// forward the input
		panel.inputField.dispatchKeyPress(keyState, ch);

		// redraw the input
		panel.inputField.requestRepaint();
	}

	@Override
	public void setModifier(KeyState keyState, Key keycode, boolean pressed) {
		// forward the input
		panel.inputField.dispatchKeyAction(keyState, keycode, pressed);

		// redraw the input
		panel.inputField.requestRepaint();
	}

	/**
	 * Closing is reported only through the panel's closeListener, which must be set before close
	 * is called.
	 */
	@Override
	public void close() {
		panel.closeListener.notifyChanged();
	}

	@Override
	public void finishInput() {
	}

	/**
	 * The dialog contents depend on modifier state at the moment elect runs.
	 */
	@Override
	public void elect() {
		// create the options menu
		WeightedLinearLayout box = UiFactory.newVerticalStripSized(8);

		box.addChild(UiFactory.newCanvasHeight(28));
		box.addChild(UiFactory.newSplitFour(new TextValue(Messages.translate("KeyboardOptions[i18n]: Keyboard Options") + ": "), 8, 8, 0, 0));
		box.addChild(UiFactory.newCanvasHeight(8));

		box.addChild(new Slider3());

		// The onscreen keyboard toggle row is added only while Ctrl is down.
		if (Services.getNetwork().isCtrlDown()) {
			final Toggle toggle = new Toggle();
			toggle.setListener(new OnscreenKeyboardToggle(this, toggle));
			// The toggle starts from the current debug flag so that it matches the live setting.
			toggle.setChecked(DebugFlags.isDebug());
			box.addChild(UiFactory.newSpannedRow("-.", new Component[] {
					UiFactory.newSplitLeft(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("OnscreenKeyboard[i18n]: Onscreen Keyboard")))), 8),
					UiFactory.newSplitTop(UiFactory.newCellMiddleLeft(toggle), 8)
			}));
		}

		// The system keyboard row is added only while Alt is down; if both keys are held, both
		// rows appear.
		if (Services.getNetwork().isAltDown()) {
			final Toggle toggle = new Toggle();
			toggle.setListener(new SystemKeyboardToggle(this, toggle));
			// The toggle starts from the current trace flag.
			toggle.setChecked(DebugFlags.isTrace());
			box.addChild(UiFactory.newSpannedRow("-.", new Component[] {
					UiFactory.newSplitLeft(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("OnscreenKeyboardSystem[i18n]: Onscreen Keyboard: System")))), 8),
					UiFactory.newSplitTop(UiFactory.newCellMiddleLeft(toggle), 8)
			}));
		}

		box.addChild(new Slider3());

		box.addChild(UiFactory.newCanvasHeight(8));
		// The note tells the user that these choices last only until the app restarts.
		box.addChild(UiFactory.newSplitFour(UiFactory.newFrameMedium(new TextValue(Messages.translate("KeyboardOptionsETC[i18n]: Please note that the selection will reset the next time you restart the app. Go to the settings to change it permanently."))), 8, 8, 0, 0));
		box.addChild(UiFactory.newCanvasHeight(8));
		Button dialog = new Button();
		dialog.setTitle(Messages.translate("Options[i18n]: Options"));
		// The dialog is a Button titled Options whose label is a 420 by 290 grid around the
		// vertical box.
		dialog.setLabel(UiFactory.newGrid(box, 420, 290));

		// show the dialog
		UiFactory.getCurrent().draw(dialog);
	}

}
