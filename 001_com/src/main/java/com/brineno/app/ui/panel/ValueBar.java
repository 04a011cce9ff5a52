/*
 * Fixed 33 by 43 widget that shows a bar for an Entity through ValueBarRenderer, which reads the
 * package-visible target field each time it draws.
 */
package com.brineno.app.ui.panel;

import com.brineno.app.world2.Entity;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.styles.Visibility;

public class ValueBar extends SizedLayout {

	Entity target;
	private DrawablePanel indicator;
	
	public ValueBar() {
		this(null);
	}

	public ValueBar(Entity target) {
		super((Component) null, 33, 43);

		WeightedLinearLayout layoutPanel = UiFactory.newHorizontalStrip();
		this.setChild(layoutPanel);
		indicator = UiFactory.newIconLabel(new ValueBarRenderer(this));
		layoutPanel.addChild(indicator);

		this.target = target;
		updateVisibility();
	}

	/**
	 * The indicator is visible only while a target is set; null hides it.
	 */
	private void updateVisibility() {
		if (target != null) {
			indicator.setVisibility(Visibility.VISIBLE);

		} else {
			indicator.setVisibility(Visibility.INVISIBLE);
		}
	}

	public void setTarget(Entity target) {
		// Reference comparison: setting the same target again skips the visibility update.
		if (target != this.target) {
			this.target = target;
			updateVisibility();
		}
	}

}
