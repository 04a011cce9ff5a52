package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.gui.toolkit.api.AbsoluteLayout;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.AbsoluteGroup;

/**
 * A slot for AbsoluteGroup widgets.
 */
public class ListSlot implements AbsoluteLayout {
	/**
	 * ListSlot singleton instance (using default provider).
	 */
	public static final ListSlot instance = new ListSlot(new ListSlotProvider());
	
	/**
	 * The direction key for the ListSlot.
	 */
	public static final ComponentKey key = new ComponentKey();
	
	/**
	 * Creates the slot with the provider the factory holds for the key.
	 */
	public ListSlot(ViewFactory factory) {
		// The cast throws ClassCastException if the factory holds another type for this key; a
		// null result passes the cast.
		this((ListSlotProvider)factory.find(key));
	}

	/**
	 * The provider is not stored. The instance field is built before key is assigned, so this must
	 * not read key.
	 */
	public ListSlot(ListSlotProvider provider) {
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
	 * Widgets that are not AbsoluteGroup throw ClassCastException here; null passes through to
	 * register.
	 */
	@Override
	public void onLayoutChanged(Widget widget) {
		register((AbsoluteGroup)widget);		
	}
	
	/**
	 * Called for a bound widget; does nothing here.
	 * 
	 * @param list The bound widget.
	 */
	public void register(AbsoluteGroup list) {
	}

}
