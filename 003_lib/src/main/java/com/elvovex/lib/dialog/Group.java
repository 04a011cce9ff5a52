/*
 * Stack group backed by MapSlot.instance; the varargs constructor sizes it to the component count
 * and adds them in argument order.
 */
package com.elvovex.lib.dialog;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.gui.widget.MapSlot;

public class Group extends StackGroup {

	public Group() {
		super(MapSlot.instance);
	}

	public Group(Component... components) {
		super(MapSlot.instance, components.length);
		for (int i = 0; i < components.length; i++) {
			this.addChild(components[i]);
		}
	}
	
}
