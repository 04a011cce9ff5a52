/*
 * Abstract view host that sets out the editor contract. It covers owner state, show and hide
 * toggles for each surrounding panel, and a popup that can be shown, hidden and tested for
 * readiness. It also covers a read-only mode and the forwarding of summary events from a sender
 * kind to the popup.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.control.State;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class EditorBase extends ViewHost {

	/**
	 * Single key instance for editors; EditorPartFactoryHolder returns it from getKey, and its
	 * factory builds EditorPanel instances.
	 */
	public static final ViewKey FACTORY = new EditorBaseFactory();
	
	protected EditorBase(ViewCache library) {
		super(library);
	}

	public abstract State getOwner();

	public abstract void setOwner(State owner);

	public abstract void setLeftPanelVisible(boolean show);
	public abstract void setRightPanelVisible(boolean show);
	public abstract void setScrollPanelVisible(boolean show);
	public abstract void setScrollPaneVisible(boolean show);
	public abstract void showPopup();
	public abstract void hidePopup();
	public abstract void setSidePanelVisible(boolean show);
	public abstract void setBottomPanelVisible(boolean show);
	public abstract void setReadOnly(boolean readOnly, boolean hideFeedback);
	public abstract boolean accepts(ViewKind sender);
	public abstract boolean isPopupReady();
	public abstract void process(ViewKind sender, GameSummary event);
	public abstract void setText(CharSequence text);
	public abstract void setNavigationVisible(boolean show);	
	public abstract void setContentVisible(boolean show);

}
