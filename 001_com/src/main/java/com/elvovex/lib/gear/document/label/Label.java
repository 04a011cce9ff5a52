package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A GUI component for label display.
 */
public class Label extends DelegatingView {

	// internal properties
	private String title;
	private String subtitle;
	
	/**
	 * Creates a label.
	 */
	public Label() {
		this((LabelPeer)DelegatingView.DEFAULT.resolve(LabelPeer.factory), null, null);
	}

	/**
	 * Creates a label with title and subtitle.
	 * @param title the title of the label
	 * @param subtitle the subtitle of the label
	 */
	public Label(String title, String subtitle) {
		this((LabelPeer)DelegatingView.DEFAULT.resolve(LabelPeer.factory), title, subtitle);
	}
	
	/**
	 * Creates a label using the specified peer and title/subtitle.
	 * @param peer the peer
	 * @param title the title of the label
	 * @param subtitle the subtitle of the label
	 */
	public Label(LabelPeer peer, String title, String subtitle) {
		// The peer must be in place before setTitle and setSubtitle, which forward to it.
		super(peer);
		
		this.setTitle(title);
		this.setSubtitle(subtitle);
	}
		
	/**
	 * Factory method to create a label.
	 * @param title the title of the label
	 * @return the new label
	 */
	public static Label create(String title) {
		// Browser builds get no subtitle, which leaves the link button disabled; elsewhere the
		// home site address becomes the link target.
		if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.BROWSER) {
			// no subtitle
			return createWithSubtitle(title, null);
		} else {
			// default subtitle
			return createWithSubtitle(title, DescriptionHolder.get().getLink());
		}
	}
	
	/**
	 * Factory method to create a label with title and subtitle.
	 * @param title the title of the label
	 * @param subtitle the subtitle of the label
	 * @return the new label
	 */
	public static Label createWithSubtitle(String title, String subtitle) {
		return new Label(title, subtitle);
	}

	/**
	 * Returns the peer for this label.
	 * @return the peer
	 */
	public LabelPeer getPeer() {
		return (LabelPeer)super.getContext();
	}
	
	/**
	 * Sets the title for this label.
	 * @param title the title of the label
	 */
	public void setTitle(String title) {
		this.title = title;
		getPeer().setTitle(this.title);
	}

	/**
	 * Sets the subtitle for this label.
	 * @param subtitle the subtitle of the label
	 */
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		getPeer().setSubtitle(this.subtitle);
	}
	
	@Override
	public ViewHost getContext() {
		return this.getPeer();
	}
	
}
