/*
 * Draws a stretchable divider for a DirectionalPanel model. A horizontal model gets the horizontal
 * visual stretched across its width, and any other orientation gets the vertical visual stretched
 * down its height, each offset by its own padding. Visuals and paddings are copied from a
 * SplitPanelSpec. The model must be set before draw or any size query, because they all read its
 * orientation.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.base.graphics.visual.Visual;
import com.elvovex.lib.base.graphics.visual.layout.Orientation;
import com.elvovex.lib.base.gui.model.Model;
import com.elvovex.lib.ui.control.DirectionalPanel;
import com.elvovex.lib.base.gui.style.CacheKey;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.base.gui.style.value.Insets;
import com.elvovex.lib.base.gui.view.common.control.basic.Splitter;
import com.elvovex.lib.boot.screenshot.TimedSource;

/**
 * Draws a divider line, horizontal or vertical depending on the model's orientation.
 * 
 */
public class SplitPanel implements Splitter {

	/**
	 * SplitPanelSpec.getBundle returns this key, so the StyleFactory constructor's lookup yields a
	 * SplitPanelSpec.
	 */
	public static final CacheKey SPLIT_KEY = new CacheKey();
	
	private DirectionalPanel model;
	private Visual horizontalView;
	private Insets horizontalPadding;
	private Visual verticalView;
	private Insets verticalPadding;
	
	public SplitPanel(StyleFactory styles) {
		this((SplitPanelSpec)styles.lookup(SPLIT_KEY));
	}

	public SplitPanel(SplitPanelSpec config) {
		this.horizontalView = config.horizontalView;
		this.horizontalPadding = config.horizontalPadding;
		this.verticalView = config.verticalView;
		this.verticalPadding = config.verticalPadding;
	}
	
	/**
	 * Sets the model to draw.
	 * 
	 * @param model the model
	 */
	public void setModel(DirectionalPanel model) {
		this.model = model;
	}
	
	// --- DOCUMENT VIEW ---

	@Override
	public void drawOverlay(TimedSource source) {}
	
	@Override
	public void draw(TimedSource source) {
		// draw the line along the orientation
		if (model.getOrientation() == Orientation.HORIZONTAL) {
			// Width is the model width minus both side paddings, and height is the visual's own: a
			// 200-wide model with left 5 and right 8 gets a 187-wide line at (5, top).
			horizontalView.draw(source, horizontalPadding.getLeft(), horizontalPadding.getTop(), model.getWidth() - horizontalPadding.getLeft() - horizontalPadding.getRight(), horizontalView.getHeight(), source.getTime());
		} else {
			verticalView.draw(source, verticalPadding.getLeft(), verticalPadding.getTop(), verticalView.getWidth(), model.getHeight() - verticalPadding.getTop() - verticalPadding.getBottom(), source.getTime());
		}
	}
	
	// --- GENERAL ---
	
	@Override
	public boolean contains(int x, int y) {
		// no interaction
		return false;
	}

	/**
	 * Along the line's axis only the paddings count, because the line stretches to fill it; across
	 * the axis, the visual's thickness is added.
	 */
	@Override
	public int getPreferredWidth() {
		if (model.getOrientation() == Orientation.HORIZONTAL) {
			return 0 + horizontalPadding.getLeft() + horizontalPadding.getRight();
		} else {
			return 0 + verticalPadding.getLeft() + verticalView.getWidth() + verticalPadding.getRight();
		}
	}

	@Override
	public int getPreferredWidth(int y) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		if (model.getOrientation() == Orientation.HORIZONTAL) {
			return 0 + horizontalPadding.getTop() + horizontalView.getHeight() + horizontalPadding.getBottom();
		} else {
			return 0 + verticalPadding.getTop() + verticalPadding.getBottom();
		}
	}

	@Override
	public int getPreferredHeight(int px) {
		return getPreferredHeight();
	}

	/**
	 * Throws ClassCastException for models that are not DirectionalPanel.
	 */
	@Override
	public void setModel(Model model) {
		setModel((DirectionalPanel)model);
	}
	
}
