/*
 * Builds and shows a popup edit menu for a text editor. Each entry pairs an item, which decides
 * enablement from the editor or clipboard, with an action calling the matching editor method; all
 * entries but delete also bind a key command. Menus are only created through show.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.ItemGroup;
import com.elvovex.lib.ui.buttons.PopupMenu2;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.KeyCommand;

/**
 * A standard text edit menu with copy, paste, etc 
 */
public final class EditMenu extends PopupMenu2 { 

	private EditMenu(TextEditor editor) {
		// the current toolkit's menu view, as ClipboardMenus' popups
		super();

		// The group size 5 matches the five entries added below.
		setListener(new ItemGroup(5)
				.add(new CutItem(this, Messages.translate("Cut[i18n]: Cut"), editor)
						.withAction(new CutAction(this, editor), KeyCommand.CUT))
				.add(new CopyItem(this, Messages.translate("Copy[i18n]: Copy"), (char) 16, editor)
						.withAction(new CopyAction(this, editor), KeyCommand.COPY))
				.add(new PasteItem(this, Messages.translate("Paste[i18n]: Paste"))
						.withAction(new PasteAction(this, editor), KeyCommand.PASTE))
				.add(new DeleteItem(this, Messages.translate("Delete[i18n]: Delete"), editor)
						.withAction(new DeleteAction(this, editor)))
				.add(new SelectAllItem(this, Messages.translate("SelectAll[i18n]: Select All"), editor)
						.withAction(new SelectAllAction(this, editor), KeyCommand.SELECT_ALL)));
	}

	/**
	 * x and y are relative to the editor, whose absolute position is added: x=10 with the editor
	 * at absolute x 100 draws the menu at 110.
	 */
	public static void show(TextEditor editor, int x, int y) {
		EditMenu menu = new EditMenu(editor);
		editor.draw(menu, editor.getAbsoluteX() + x, editor.getAbsoluteY() + y);
	}
	
	/**
	 * Scroll events are dropped while consumeScroll is true; the first gesture with count 0 clears
	 * it for good, so every later scroll reaches PopupMenu2.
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
