/*
 * A node in the menu tree: each screen links to its parent through StateLink and keeps an ordered
 * list of MenuItem2 entries. The constructor adds a back entry for a child screen. For a root
 * screen it adds a quit entry only when the platform can quit and is not MOVABLE. addItem keeps
 * that quit entry at the end of the list.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.gear.state.StateLink;

/**
 * Defines the main menu hierarchy.
 */
public abstract class MenuScreenBase extends StateLink {

	final String title;
	final ObjectList items; // MenuItem2 entries
	
	private boolean hasQuitItem;
	
	private String cachedTitle;
	private Locale cachedLocale;
	
	protected MenuScreenBase(String title, MenuScreenBase parent, int backX, int backY, int quitX, int quitY) {
		super(parent);
		// Stored as the key; getTitle localizes it per locale.
		this.title = title;
		this.hasQuitItem = false;
		this.items = new ObjectList(10);
		if (parent != null) {
			// back item...
			addItem(new BackItem(this, "Back[i18n]: Back", backX, backY));
		} else if (BootController.systemInfo.canQuit() && (BootController.systemInfo.getPlatformCategory() != PlatformCategory.MOVABLE)) {
			// quit item unless on mobile...
			addItem(new QuitItem(this, "Quit[i18n]: Quit", quitX, quitY));
			// This is set only after the quit item is added, so that insertion uses index size(),
			// which is 0, instead of size() - 1, which would be -1 on the empty list.
			hasQuitItem = true;
		}
	}
	
	public MenuScreenBase getParentScreen() {
		return (MenuScreenBase)super.getParent();
	}

	public abstract boolean accepts(Context context);
	
	public void onVisibilityChanged(boolean visible) {
		// ignored...
	}
	
	public String getTitle(Locale locale) {
		if (title == null) {
			return null;
		}
		// The title is translated again only when a different Locale instance is passed, compared
		// by reference; passing the same locale returns the cached string.
		if (locale != cachedLocale) {
			cachedLocale = locale;
			cachedTitle = Messages.translateIn(locale, title);
		}
		return cachedTitle;
	}

	@Override
	public String toString() {
		return getTitle(Locale.getDefault());
	}
	
	// keeps the quit item last
	protected final void addItem(MenuItem2 item) {
		// When a quit item is present, each insertion goes just before the last slot: [Quit] plus
		// A gives [A, Quit], and then adding B gives [A, B, Quit].
		items.insert(items.size() + (hasQuitItem ? -1 : 0), item);
	}

	@Override
	public StateLink getParent() {
		return getParentScreen();
	}

}
