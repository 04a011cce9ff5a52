package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.ItemGroup;
import com.elvovex.lib.ui.buttons.PopupMenu2;
import com.elvovex.lib.boot.input.Gesture;

/**
 * A menu to copy the text of an editor to the clipboard.
 */
public final class CopyToClipboardMenu extends PopupMenu2 { 

	/**
	 * A single-item menu; the group capacity of 1 matches the one item added.
	 */
	private CopyToClipboardMenu(TextEditor editor) {
		// the current toolkit's menu view, as ClipboardMenus' popups
		super();

		setListener(new ItemGroup(1)
				.add(new CopyToClipboardItem(this, Messages.translate("CopyToClipboard[i18n]: Copy to Clipboard"), (char) 16, editor)
						.withAction(new CopyToClipboardAction(this, editor))));
	}

	public static void show(TextEditor editor, int x, int y) {
		CopyToClipboardMenu menu = new CopyToClipboardMenu(editor);
		editor.draw(menu, editor.getAbsoluteX() + x, editor.getAbsoluteY() + y);
	}
	
	/**
	 * Same scroll handling as EditMenu: scrolling is ignored until a gesture with count 0 arrives.
	 */
	@Override
	public void handleScroll(int count, boolean input2, float z, int x, int y, Gesture gesture) {
		// a gesture with count 0 enables scrolling
		if (gesture.getCount() == 0) consumeScroll = false;

		// ignore scrolling until then
		if (!consumeScroll) super.handleScroll(count, input2, z, x, y, gesture);
	}
	
	// *** IMPLEMENTATION: attributes ***
	
	private boolean consumeScroll = true;
}
