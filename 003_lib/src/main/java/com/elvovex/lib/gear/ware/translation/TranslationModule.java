/*
 * ViewProvider whose painter is a TranslationTaskBase panel that receives the session through
 * attach during construction. The one-argument constructor resolves that panel from
 * DelegatingView.DEFAULT with TranslationTaskBase.factory. register builds such a module and hands
 * it to the current UI factory's draw. getPainter returns the same panel as getPanel.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;

public class TranslationModule extends ViewProvider {

	public TranslationModule(Session account) {
		this((TranslationTaskBase)DelegatingView.DEFAULT.resolve(TranslationTaskBase.factory), account);
	}
	
	/**
	 * super(task) runs first, so attach is called on a panel the provider already holds.
	 */
	public TranslationModule(TranslationTaskBase task, Session account) {
		super(task);
		
		// inject
		task.attach(account);
	}
	
	public TranslationTaskBase getPanel() {
		return (TranslationTaskBase)super.getPainter();
	}
	
	public static void register(Session account) {
		final TranslationModule module = new TranslationModule(account);
		UiFactory.getCurrent().draw(module);
	}
	
	@Override
	public Painter getPainter() {
		return this.getPanel();
	}
	
}
