/*
 * Delegating view that wraps a TranslationPanelBase and forwards show calls to its setTranslation.
 * When no panel is passed, the panel is resolved through the default delegating view's provider
 * lookup. getContext and getPanel both return the wrapped panel.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.article.TranslationEntry;
import com.elvovex.lib.gear.ware.fetch.session.WareSession;

public class ItemViewComponent extends DelegatingView {

	public ItemViewComponent() {
		this((TranslationPanelBase)DelegatingView.DEFAULT.resolve(TranslationPanelBase.PROVIDER));
	}
	
	public ItemViewComponent(final TranslationPanelBase panel) {
		super(panel);
	}

	public TranslationPanelBase getPanel() {
		// Calls super.getContext so that the getContext override below does not recurse.
		return (TranslationPanelBase)super.getContext();
	}

	public void show(final Session session, final WareSession source, final TranslationEntry entry) {
		getPanel().setTranslation(session, source, entry);
	}

	@Override
	public ViewHost getContext() {
		return getPanel();
	}
	
}
