/*
 * Wrapper view that drives a document panel: it keeps the gear and account it last loaded, passes
 * loading, settings, play options and the editable flag on to the document, and relays document
 * changes to its own image listener. The constructor registers the change listener before it
 * applies the initial options and editable flag.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class ImagePanel extends DelegatingView {

  ImageChangeListener listener;
  private Account settings;
	private GearHandle image;
	
	public ImagePanel() {
		// Resolves the document base through the shared default context.
		this((DocumentPanelBase) DelegatingView.DEFAULT.resolve(DocumentPanelBase.FACTORY));
	}
	
	public ImagePanel(DocumentPanelBase factory) {
		this(factory, null);
	}

	public ImagePanel(DocumentPanelBase component, PlayerSession options) {
		this(component, options, false);
	}
	
	public ImagePanel(DocumentPanelBase component, PlayerSession options, boolean editable) {
		super(component);

		// register listener
    component.setChangeListener(new ImagePanelListener(this));
		
		// set initial configurations
		setOptions(options);
		// Runs after setOptions; the shorter constructors pass null options and turn editing off.
		setEditable(editable);
	}

	public DocumentPanelBase getDocumentBase() {
		return (DocumentPanelBase) super.getContext();
	}

	public ImagePanel setListener(ImageChangeListener listener) {
		this.listener = listener;
		return this;
	}
	
	public final GearHandle getImage() {
		return image;
	}

	protected final void load(GearHandle image, Surface emtpyImage, Account settings) {
		// load
		this.image = image;
		this.settings = settings;
		// The fields are set before the document load, so a change raised during loading already
		// sees the new gear.
		getDocumentBase().load(image, emtpyImage, settings);
	}

	protected final void applySettings(Account account) {
		getDocumentBase().applySettings(account);
	}

	public PlayerSession getOptions() {
		return getDocumentBase().getOptions();
	}

	public void setOptions(PlayerSession options) {
		getDocumentBase().setOptions(options);
	}

	public void setEditable(boolean editable) {
		getDocumentBase().setEditable(editable);
	}

  @Override public ViewHost getContext() { return getDocumentBase(); }
}
