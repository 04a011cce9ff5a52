package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.collection.ObjectSupplier;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.TextWidget;
import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.ui.buttons.ItemGroup;
import com.elvovex.lib.ui.buttons.PopupMenu2;
import com.elvovex.lib.boot.bitmap.Surface;

/**
 * Helpers for clipboard and context menus.
 * 
 */
public final class ClipboardMenus {
	
	/**
	 * Creates a clipboard menu for a text widget.
	 */
	public static Component createClipboardMenu(TextWidget component) {
		return withMenus((Component) component, new MenuItem2(Messages.translate(
				"CopyToClipboard[i18n]: Copy to Clipboard"), 
				new ClipboardText(component)));
	}
	
	/**
	 * Wraps component with a new clipboard menu.
	 */
	public static Component withClipboardMenu(Component component, ObjectSupplier menu) {
		return withMenus(component, new MenuItem2(Messages.translate(
				"CopyToClipboard[i18n]: Copy to Clipboard"), menu));
	}
	
	/**
	 * Wraps component with a new popup menu.
	 */
	public static Component withMenus(Component component, MenuItem2... menus) {
		return new ArrayGestureHandler(component, menus);
	}
	
	/**
	 * Shows a popup menu at given x and y point.
	 */
	public static void showMenu(Component component, int x, int y, MenuItem2... menus) {
		ItemGroup group = new ItemGroup(menus.length);
		for (int i=0; i<menus.length; i++) {
			MenuItem2 menu = menus[i];
			String text = (String) menu.action.get();
			group.add(new TextPresentCondition(menu.text, i == 0 ? '\u0010' : '\0', text).withAction(new CopyToClipboardAction(text)));
		}
		component.draw(new PopupMenu2().setListener(group), component.getAbsoluteX() + x, component.getAbsoluteY() + y);
	}
	
	/**
	 * Wraps component with a new clipboard action.
	 */
	public static Component withClipboardAction(Component component, ObjectSupplier menu) {
		return withActions(component, menu, (Item[]) null);
	}
	
	/**
	 * Wraps component with a new pattern-gesture action.
	 */
	public static Component withActions(Component component, ObjectSupplier menu, Item... items) {
		return new PatternGestureHandler(component, menu, items);
	}
	
	/**
	 * Shows context menu for given picture at given x and y position.
	 */
	public static void showContextMenu(Component component, int x, int y, Surface picture) {
		showContextMenu(component, x, y, picture, (Item[]) null);
	}
	
	/**
	 * Shows context menu for given picture at given x and y position. The given items
	 * are added to the menu first.
	 */
	public static void showContextMenu(Component component, int x, int y, Surface picture, Item... items) {
		ItemGroup group = new ItemGroup(10);
		
		if (items != null && items.length > 0) {
			for (int i=0; i<items.length; i++) {
				group.add(items[i]);
			}
		}
		
		group.add(new ImagePresentCondition(Messages.translate("CopyToClipboard[i18n]: Copy to Clipboard"), '\u0010', picture).withAction(new CopyImageAction(picture)));
		group.add(new SaveAsItem(Messages.translate("SaveAs[i18n]: Save As") + " ...", '\u000e', picture).withAction(new SaveImageAction(picture)));
		ByteSignature saveFormat = null;
		Surface saveObj = null;
		if (picture instanceof Picture2 && ((Picture2) picture).isScalable()) {
			saveFormat = Film.HEADER;
			saveObj = ((Picture2) picture).getProxy();
		} else if (picture instanceof Picture2) {
			saveFormat = Picture2.contentType;
			saveObj = picture;
		} else if (picture instanceof Film) {
			saveFormat = Film.HEADER;
			saveObj = picture;
		} else if (picture instanceof Clip) {
			saveFormat = Clip.TAG;
			saveObj = picture;
		} else if (picture instanceof Toon) {
			saveFormat = Toon.toonType;
			saveObj = picture;
		}
		if (saveFormat != null) {
			group.add(new Item(Messages.translateFormat("SaveAsX[i18n]: Save As {0}", "." + saveFormat.getName()))
					.withAction(new ImageSaveAction(saveObj, saveFormat)));
		}
		
		component.draw(new PopupMenu2().setListener(group), component.getAbsoluteX() + x, component.getAbsoluteY() + y);
	}
	
}
