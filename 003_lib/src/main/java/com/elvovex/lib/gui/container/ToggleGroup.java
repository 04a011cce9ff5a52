package com.elvovex.lib.gui.container;

import com.elvovex.lib.collection.ObjectList;

/**
 * A ToggleGroup sets up a toggle-able group.
 *
 */
public final class ToggleGroup {

	private ToggleGroupListener listener;
	/**
	 * Holds Toggleable entries in the order they were added; adding one twice stores it twice.
	 */
	private final ObjectList toggles;

	public ToggleGroup() {
		this(8);
	}

	public ToggleGroup(int capacity) {
		this.toggles = new ObjectList(capacity);
	}

	public void add(Toggleable toggle) {
		toggle.setGroup(this);
		this.toggles.add(toggle);
	}

	/**
	 * Selects the give toggle, de-selecting all others in the group.
	 * @param selected Selected Toggleable.
	 */
	public void select(Toggleable selected) {
		// Every member is updated and the listener fires once for each matching entry; a toggle
		// outside the group deselects them all.
		for (int i = 0; i < toggles.size(); i++) {
			Toggleable toggle = (Toggleable) toggles.get(i);
			toggle.setSelected(toggle == selected);
			if (toggle == selected && listener != null) listener.onSelected(selected);
		}
	}

}
