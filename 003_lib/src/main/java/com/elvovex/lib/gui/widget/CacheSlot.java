package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.view.toolkit.model.ViewModel;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.BufferedView;

/**
 * A slot for BufferedView widgets.
 */
public class CacheSlot implements ViewModel {
	/**
	 * CacheSlot singleton instance (using default provider).
	 */
	public static final CacheSlot instance = new CacheSlot(new CacheSlotProvider());
	
	/**
	 * The direction key for the CacheSlot.
	 */
	public static final ComponentKey key = new ComponentKey();
	
	/**
	 * Creates the slot with the provider the factory holds for the key.
	 */
	public CacheSlot(ViewFactory factory) {
		// The cast throws ClassCastException if the factory holds any other type for this key; a
		// null result passes the cast.
		this((CacheSlotProvider)factory.find(key));
	}

	/**
	 * The provider is not stored. The instance field is built before key is assigned, so this
	 * constructor must not read key.
	 */
	public CacheSlot(CacheSlotProvider provider) {
	}

	/**
	 * All sizes are always 0 and final, so subclasses cannot change them.
	 */
	@Override
	public final int getMinWidth() {
		return 0;
	}
	
	@Override
	public final int getMinWidth(int position) {
		return 0;
	}
	
	@Override
	public final int getMinHeight() {
		return 0;
	}
	
	@Override
	public final int getMinHeight(int position) {
		return 0;
	}
	
	@Override
	public void onItemAction(Renderer renderer) {
	}
	
	@Override
	public void setHighlight(Renderer renderer) {
	}
	
	/**
	 * Widgets that are not BufferedView throw ClassCastException here; null passes through to
	 * register.
	 */
	@Override
	public void onLayoutChanged(Widget widget) {
		register((BufferedView)widget);
	}
	
	/**
	 * Called for a bound buffered-view; does nothing here.
	 * 
	 * @param view The bound BufferedView.
	 */
	public void register(BufferedView view) {
	}

}
