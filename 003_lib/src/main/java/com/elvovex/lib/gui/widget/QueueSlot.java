package com.elvovex.lib.gui.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.ui.toolkit.spec.WeightedSpec;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * A slot for WeightedLinearLayout widgets.
 */
public class QueueSlot implements WeightedSpec {
	/**
	 * QueueSlot singleton instance (using default provider).
	 */
	public static final QueueSlot instance = new QueueSlot(new QueueSlotProvider());
	
	/**
	 * The direction key for the QueueSlot.
	 */
	public static final ComponentKey key = new ComponentKey();
	
	/**
	 * Creates the slot with the provider the factory holds for the key.
	 */
	public QueueSlot(ViewFactory factory) {
		// The cast throws ClassCastException if the factory holds another type for this key; a
		// null result passes the cast.
		this((QueueSlotProvider)factory.find(key));
	}

	/**
	 * The provider is not stored. The instance field is built before key is assigned, so this
	 * constructor must not read key.
	 */
	public QueueSlot(QueueSlotProvider provider) {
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
	 * Widgets that are not WeightedLinearLayout throw ClassCastException here; null passes through
	 * to register.
	 */
	@Override
	public void onLayoutChanged(Widget widget) {
		register((WeightedLinearLayout)widget);
	}

	/**
	 * Called for a bound widget; does nothing here.
	 * @param queue The bound widget.
	 */
	public void register(WeightedLinearLayout queue) {
	}

}
