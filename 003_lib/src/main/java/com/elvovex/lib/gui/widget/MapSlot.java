package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.gui.toolkit.api.StackLayout;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.StackGroup;

/**
 * A slot for StackGroup widgets.
 */
public class MapSlot implements StackLayout {
	/**
	 * MapSlot singleton instance (using default provider).
	 */
	public static final MapSlot instance = new MapSlot(new MapSlotProvider());
	
	/**
	 * The direction key for the MapSlot.
	 */
	public static final ComponentKey key = new ComponentKey();
	
	/**
	 * Creates the slot with the provider the factory holds for the key.
	 */
	public MapSlot(ViewFactory factory) {
		// The cast throws ClassCastException if the factory holds another type for this key; null
		// passes the cast.
		this((MapSlotProvider)factory.find(key));
	}

	/**
	 * The provider is not stored. The instance field is built before key is assigned, so this must
	 * not read key.
	 */
	public MapSlot(MapSlotProvider provider) {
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
	 * Widgets that are not StackGroup throw ClassCastException here; null passes through to
	 * register.
	 */
	@Override
	public void onLayoutChanged(Widget widget) {
		register((StackGroup)widget);
	}
	
	/**
	 * Called for a bound widget; does nothing here.
	 * 
	 * @param map The bound widget.
	 */
	public void register(StackGroup map) {
	}

}
