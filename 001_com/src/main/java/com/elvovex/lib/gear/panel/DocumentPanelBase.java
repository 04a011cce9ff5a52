/*
 * Abstract view host for a document panel: its static key names the document builder, and its
 * abstract methods are what an image panel calls to load a gear, apply account settings, read and
 * set play options and toggle editing.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class DocumentPanelBase extends ViewHost {
	
  public static final ViewKey FACTORY = new DocumentPanelFactory();


  protected DocumentPanelBase(ViewCache context) {
		super(context);
	}
	
	public abstract void setChangeListener(DocumentChangeListener listener);

	public abstract void load(GearHandle instance, Surface emptyImage, Account account);
	
	public abstract void applySettings(Account settings);

	public abstract PlayerSession getOptions();

	/**
	 * A null session leaves nothing selected in the list.
	 */
	public abstract void setOptions(PlayerSession options);

	public abstract void setEditable(boolean editable);
	
}
