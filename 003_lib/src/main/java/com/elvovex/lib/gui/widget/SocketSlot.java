package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.ui.toolkit.spec.AnimatedSpec;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.AnimatedLayout;

/**
 * A slot for AnimatedLayout widgets.
 */
public class SocketSlot implements AnimatedSpec {
	/**
	 * SocketSlot singleton instance (using default provider).
	 */
	public static final SocketSlot instance = new SocketSlot(new SocketSlotProvider());
	
	/**
	 * The direction key for the SocketSlot.
	 */
	public static final ComponentKey key = new ComponentKey();
	
	/**
	 * Creates the slot with the provider the factory holds for the key.
	 */
	public SocketSlot(ViewFactory factory) {
		// The cast throws ClassCastException if the factory holds another type for this key; a
		// null result passes the cast.
		this((SocketSlotProvider)factory.find(key));
	}

	/**
	 * The provider is not stored. The instance field is built before key is assigned, so this
	 * constructor must not read key.
	 */
	public SocketSlot(SocketSlotProvider provider) {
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
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public void onItemAction(Renderer renderer) {
	}

	/**
	 * Widgets that are not AnimatedLayout throw ClassCastException here; null passes through to
	 * register.
	 */
	@Override
	public void onLayoutChanged(Widget widget) {
		register((AnimatedLayout)widget);
	}

	/**
	 * Called for a bound animated layout widget; does nothing here.
	 * 
	 * @param widget The bound animated layout widget.
	 */
	public void register(AnimatedLayout widget) {
	}

}
