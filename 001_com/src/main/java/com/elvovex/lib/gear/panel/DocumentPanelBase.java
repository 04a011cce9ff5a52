package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.ui.layout.view.ComponentFactory;
import com.elvovex.lib.ui.layout.view.ViewComponent;
import com.elvovex.lib.ui.layout.view.ViewContext;

/**
 * Contract that ImagePanel relies on for document panels; FACTORY creates DocumentPanel instances.
 */
public abstract class DocumentPanelBase extends ViewComponent {
	
  public static final ComponentFactory FACTORY = new DocumentPanelFactory();


  protected DocumentPanelBase(ViewContext context) {
		super(context);
	}
	
	public abstract void setChangeListener(DocumentChangeListener listener);

	/**
	 * Shows the instance, with emptyImage as its placeholder, and binds the account.
	 */
	public abstract void load(GearHandle instance, Drawable emptyImage, Account account);
	
	/**
	 * Updates the account already bound, without loading a new instance.
	 */
	public abstract void applySettings(Account settings);

	public abstract PlayerSession getOptions();

	public abstract void setOptions(PlayerSession options);

	public abstract void setEditable(boolean editable);
	
}
