package com.elvovex.lib.gear.ware.translation;

/**
 * Shows the entries of one loaded language and passes picks to the listener.
 */
public class LanguageChooser extends com.elvovex.lib.ui.view.DelegatingView {
	
	ItemHandler listener;
	/**
	 * The loaded language; null when none is loaded.
	 */
	private com.elvovex.lib.gear.ware.fetch.session.WareSession language;

	
	public LanguageChooser() {
		this((ItemViewBase)com.elvovex.lib.ui.view.DelegatingView.DEFAULT.resolve(ItemViewBase.FACTORY));
	}
	
	public LanguageChooser(ItemViewBase factory) {
		super(factory);
		
		// Selections in the view are forwarded through ChooserForwarder to the current listener.
		factory.setSelectListener(new ChooserForwarder(this));
	}
	
	public ItemViewBase getFactory() {
		return (ItemViewBase)super.getContext();
	}
	
	public LanguageChooser setListener(ItemHandler listener) {
		this.listener = listener;
		return this;
	}

	public com.elvovex.lib.gear.ware.fetch.session.WareSession getLanguage() {
		return language;
	}

	/**
	 * Also hands the language to the view as its source; null clears it.
	 */
	public void setLanguage(com.elvovex.lib.gear.ware.fetch.session.WareSession language) {
		this.language = language;
		this.getFactory().setSource(language);
	}

	@Override
	public com.elvovex.lib.ui.view.ViewHost getContext() {
		return getFactory();
	}

}
