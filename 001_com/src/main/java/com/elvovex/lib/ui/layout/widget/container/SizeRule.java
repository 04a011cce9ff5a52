package com.elvovex.lib.ui.layout.widget.container;

import com.elvovex.lib.gui.container.Component;

/**
 * Gives the size a RuledPanel takes for its content.
 */
public interface SizeRule {

	public int getWidth(Component component);

	public int getHeight(Component component);

}
