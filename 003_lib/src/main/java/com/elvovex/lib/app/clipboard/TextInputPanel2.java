/*
 * Text-entry popup: a ModalOverlay column holds a DelegatingTextField above a VirtualKeyboard and
 * is the content of a Menu built on a PopupDialog. setListener loads the editor's text and length
 * limit into the field. paint draws the menu, then attaches the field, and refresh closes the
 * menu. setChangeListener stores its listener in closeListener.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.clipboard.icon.IconResource;
import com.elvovex.lib.app.ui.dropdown.TextEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.buttons.Menu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.menu.PopupDialog;
import com.elvovex.lib.ui.menu.PopupStyle;
import com.elvovex.lib.ui.view.ViewCache;

public class TextInputPanel2 extends InputField {
	private Menu rootPanel;
	TextEditor text;
	DelegatingTextField inputField;
	VirtualKeyboard keyPanel;
	InputChangeListener closeListener;

	public TextInputPanel2(ViewCache id, IconResource resource) {
		super(id);

        WeightedLinearLayout rootLayout = new ModalOverlay(this, 8);
		inputField = new DelegatingTextField(this);
		rootLayout.addChild(inputField);

		keyPanel = new VirtualKeyboard();
		// Keys are reported to an OptionsMenu that wraps this panel.
		keyPanel.setListener(new OptionsMenu(this));
		rootLayout.addChild(keyPanel);


		// The popup frame is a nine-patch cut from the same source image as the passed-in
		// resource.
		PopupStyle style = new PopupStyle(
			ViewFactory.popperTransition,
			ViewFactory.linearTransition,
			new NinePatchAxisTiled(resource.getSource(), 0, 33, 34, 72, 0, 36, 37 ,40),
			Insets.of(8, 16, 22, 6),
			Point2.defaultPoint(),
			Bounds.defaultInstance(),
			GuiFactory.createEmpty()
		);
		rootPanel = new Menu(new PopupDialog(style));
		rootPanel.setContent(rootLayout);
	}

	@Override
	public void paint(Widget component, int x, int y) {
        // Draws the menu at half the current width and at the display height, e.g. (400, 480) on
        // an 800 by 480 screen; the field is attached only after drawing.
        component.draw(rootPanel, UiFactory.getCurrent().getWidth() / 2, UiFactory.getCurrent().getDisplay().getHeight());
        inputField.attach();
	}

	@Override
	public void setChangeListener(InputChangeListener listener) {
		this.closeListener = listener;
	}

	@Override
	public void setListener(TextEditor handler) {
		this.text = handler;
		// A null handler clears the field and uses a length limit of 0x200 (512).
		if (handler != null) {
			inputField.setText(text.getText());
			inputField.setMaxLength(text.getMaxLength());
		}
		else {
			inputField.setText("");
			inputField.setMaxLength(0x200);
		}
	}

	@Override
	public void refresh() {
		// Closing the menu is all refresh does; KeyboardWindow.dismiss reaches it through its
		// panel.
		rootPanel.close();
	}
}
