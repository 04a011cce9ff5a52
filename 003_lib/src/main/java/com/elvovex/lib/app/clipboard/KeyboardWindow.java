/*
 * Wraps an InputField painter in a ViewProvider and links its callbacks. The field's change
 * listener is a WindowCloseListener that runs the stored Action2, and the field edits the given
 * TextEditor. Constructors given no field resolve one from DEFAULT through InputField.FACTORY.
 * open builds a window, sets its listener and draws it on the current UiFactory, while dismiss
 * asks the panel to refresh.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.TextEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

public class KeyboardWindow extends ViewProvider {
	Action2 listener;
	
	public KeyboardWindow() {
		this((InputField) DEFAULT.resolve(InputField.FACTORY));
	}

	public KeyboardWindow(TextEditor text) {
		this((InputField) DEFAULT.resolve(InputField.FACTORY), text);
	}

	public KeyboardWindow(InputField view) {
		this(view, null);
	}

	public KeyboardWindow(InputField view, TextEditor text) {
		super(view);
		view.setChangeListener(new WindowCloseListener(this));
		view.setListener(text);
	}
	
	public static KeyboardWindow open(Action2 listener, TextEditor text) {
		KeyboardWindow keyboardWindow = new KeyboardWindow(text);
		keyboardWindow.setListener(listener);
		UiFactory.getCurrent().draw(keyboardWindow);
		return keyboardWindow;
	}

	public InputField getPanel() {
		return (InputField) super.getPainter();
	}

	/**
	 * Returns this so calls can be chained.
	 */
	public KeyboardWindow setListener(Action2 listener) {
		this.listener = listener;
		return this;
	}

	public void dismiss() {
        getPanel().refresh();
	}

	@Override
	public Painter getPainter() {
		return getPanel();
	}
}
