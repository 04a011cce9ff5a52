package com.brineno.app.ui.panel;

import com.brineno.app.world2.Entity;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.layout.component.basic.GraphicView;
import com.elvovex.lib.gui.layout.component.basic.SizedPanel;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Fixed 33x43 panel showing one vertical bar for the current target entity.
 */
public class ValueBar extends SizedPanel {

	Entity target;
	private GraphicView indicator;
	
	public ValueBar() {
		this(null);
	}

	/**
	 * A null target leaves the indicator invisible rather than removed, so the panel keeps its
	 * 33x43 footprint.
	 */
	public ValueBar(Entity target) {
		super(33, 43);

		WeightedLinearLayout layoutPanel = UiFactory.newHorizontalStrip();
		this.setContent(layoutPanel);
		indicator = new GraphicView(new ValueBarRenderer(this));
		layoutPanel.addChild(indicator);

		this.target = target;
		updateVisibility();
	}

	private void updateVisibility() {
		if (target != null) {
			indicator.setVisibility(Visibility.VISIBLE);

		} else {
			indicator.setVisibility(Visibility.INVISIBLE);
		}
	}

	/**
	 * Visibility is recomputed only when the reference changes; passing the same entity again does
	 * nothing.
	 */
	public void setTarget(Entity target) {
		if (target != this.target) {
			this.target = target;
			updateVisibility();
		}
	}

}
