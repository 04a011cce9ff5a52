/*
 * Listener for the editor's popup keyboard view. Typed characters and key events go to the
 * ProxyEditor, which is redrawn after each one, and closing hides the editor's keyboard and popup.
 * onOptions builds and opens an options window. Its checkbox rows write the onscreen or system
 * keyboard choice into KeyboardSettings through the two action classes.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.host.input.keys.Key;
import com.elvovex.lib.boot.host.input.keys.KeyState;
import com.elvovex.lib.boot.host.input.keys.KeyboardSettings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.UiKit;
import com.elvovex.lib.core.ui.widget.base.group.layout.LayoutPanel;
import com.elvovex.lib.ui.menu.ToggleItem;

class KeyboardOptionsListener implements EditorActionListener {

	final ProxyEditor menu;
	final TextEditor editor;

	KeyboardOptionsListener(TextEditor editor, ProxyEditor menu) {
		this.editor = editor;
		this.menu = menu;
	}
	
	/**
	 * Forwards to the proxy instead of the editor so the popup's own field receives the input,
	 * then invalidates it so the change is drawn.
	 */
	@Override
	public void onCharTyped(KeyState keys, char c) {
		menu.insertChar(keys, c);
		menu.invalidate();
	}

	@Override
	public void onKeyPressed(KeyState keys, Key key, boolean down) {
		menu.forwardKey(keys, key, down);
		menu.invalidate();
	}
	
	/**
	 * Delegates to TextEditor.hideContextMenu, which hides the screen keyboard and closes and
	 * clears the popup.
	 */
	@Override
	public void onClose() {
		editor.hideContextMenu();
	}
	
	/**
	 * Builds a vertical layout: a title, the keyboard options, and a closing note. It then wraps
	 * the layout in a ToggleItem fixed at 420 by 290 and opens it on the desktop.
	 */
	@Override
	public void onOptions() {
		// construct the menu layout
		LayoutPanel layout = UiKit.vertical(8);
		layout.add(UiKit.gap(28));
		layout.add(UiKit.pad(new TextFieldBase(Messages.getMessage("KeyboardOptions[i18n]: Keyboard Options")+": "), 8, 8, 0, 0));
		
		layout.add(UiKit.gap(8)); // gap
		layout.add(new DirectionalPanel());
		
		// A row is added only when the host reports this keyboard kind, so the window can show
		// zero, one or two checkboxes.
		if (AppHost.getKeyboards().getOnscreenKeyboard() != null) {
			// onscreen keyboard
			CheckBox2 options = new CheckBox2();
			// Each checkbox gets its own action, and its initial state is read from
			// KeyboardSettings, so the box shows the current choice.
			options.setListener(new OnscreenKeyboardAction(this, options));
			options.setChecked(KeyboardSettings.isOnscreenKeyboard());
			
			// row of options
			layout.add(UiKit.row("-.", UiKit.insetLeft(UiKit.fillWidth(UiKit.centerVertical(new TextFieldBase(Messages.getMessage("OnscreenKeyboard[i18n]: Onscreen Keyboard")))), 8), UiKit.insetRight(UiKit.centerVertical(options), 8)));
		}
	
		if (AppHost.getKeyboards().getSystemKeyboard() != null) {
			// system keyboard
			CheckBox2 options = new CheckBox2();
			options.setListener(new OnscreenKeyboardSystemAction(this, options));
			options.setChecked(KeyboardSettings.isSystemKeyboard());
			
			// row of options
			layout.add(UiKit.row("-.", UiKit.insetLeft(UiKit.fillWidth(UiKit.centerVertical(new TextFieldBase(Messages.getMessage("OnscreenKeyboardSystem[i18n]: Onscreen Keyboard: System")))), 8), UiKit.insetRight(UiKit.centerVertical(options), 8)));
		}
		
		// etc...
		layout.add(new DirectionalPanel());
		layout.add(UiKit.gap(8)); // gap
		// The note is padded and filled to the layout width so the long message has the full width
		// to wrap into.
		layout.add(UiKit.pad(UiKit.fillWidth(new TextFieldBase(Messages.getMessage("KeyboardOptionsETC[i18n]: Please note that the selection will reset the next time you restart the app. Go to the settings to change it permanently."))), 8, 8, 0, 0));
		layout.add(UiKit.gap(8)); // gap
		
		// show the menu		
		ToggleItem menu = new ToggleItem();
		menu.setTitle(Messages.getMessage("Options[i18n]: Options"));
		menu.setContent(UiKit.size(layout, 420, 290));
		UiKit.getDesktop().open(menu);
	}

	/**
	 * Nothing to do on hide; the popup state is cleared in onClose.
	 */
	@Override
	public void onHide() {
	}

}
