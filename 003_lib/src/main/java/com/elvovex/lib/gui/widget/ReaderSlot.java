package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.ui.toolkit.spec.SingleChildSpec;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.SingleChildLayout;

/**
 * A slot for SingleChildLayout widgets.
 */
public class ReaderSlot implements SingleChildSpec {
	/**
	 * ReaderSlot singleton instance (using default provider).
	 */
	public static final ReaderSlot instance = new ReaderSlot(new ReaderSlotProvider());
	
	/**
	 * The direction key for the ReaderSlot.
	 */
	public static final ComponentKey key = new ComponentKey();
	
	/**
	 * Creates the slot with the provider the factory holds for the key.
	 */
	public ReaderSlot(ViewFactory factory) {
		// The cast throws ClassCastException if the factory holds another type for this key; a
		// null result passes the cast.
		this((ReaderSlotProvider)factory.find(key));
	}

	/**
	 * The provider is not stored. The instance field is built before key is assigned, so this
	 * constructor must not read key.
	 */
	public ReaderSlot(ReaderSlotProvider provider) {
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
	 * Widgets that are not SingleChildLayout throw ClassCastException here; null passes through to
	 * register.
	 */
	@Override
	public void onLayoutChanged(Widget widget) {
		register((SingleChildLayout)widget);
	}

	/**
	 * Called for a bound layout widget; does nothing here.
	 * 
	 * @param layout The bound layout widget.
	 */
	public void register(SingleChildLayout layout) {
	}

}
