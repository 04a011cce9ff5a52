/*
 * Sizes and positions the single child of a choice container and draws the owner's renderer over
 * that child's bounds. attach stores the container, and flush limits the child's preferred size to
 * the owner's minimum and maximum. flush then centers the child in the container, or around the
 * owner's view center while keeping it inside the parent. render reads the bounds that flush left
 * behind, and the placer itself reports a preferred size of zero.
 */
package com.elvovex.lib.ui.choice;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.ui.engine.task.Placeable;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.core.ui.layout.container.Container;

public class ElementPlacer implements Placeable {

	// members
	final ChoicePanel owner;
	/**
	 * Null until attach or setContainer runs; flush and render both dereference it and read child
	 * 0.
	 */
	private Container container;

	// constructor
	public ElementPlacer(ChoicePanel owner) {
		this.owner = owner;
	}

	public void setContainer(Container container) {
		this.container = container;
	}

	@Override
	public final int getPreferredWidth() {
		return 0;
	}

	@Override
	public final int getPreferredWidth(int height) {
		return 0;
	}

	@Override
	public final int getPreferredHeight() {
		return 0;
	}

	@Override
	public final int getPreferredHeight(int width) {
		return 0;
	}

	@Override
	public void flush() {
		// size and place the first child
		Component element = container.getChild(0);

		// get the preferred item size
		int width = element.getPreferredWidth();
		int height = element.getPreferredHeight();

		// force within limits
		if (width < this.owner.minimumSize.getWidth()) width = this.owner.minimumSize.getWidth(); else if (width > this.owner.maximumSize.getWidth()) width = this.owner.maximumSize.getWidth();
		if (height < this.owner.minimumSize.getHeight()) height = this.owner.minimumSize.getHeight(); else if (height > this.owner.maximumSize.getHeight()) height = this.owner.maximumSize.getHeight();

		if (this.owner.centered) {
			// center on complete view
			element.setBounds((container.getWidth() - width) / 2, (container.getHeight() - height) / 2, width, height);
		} else {
			// center on the view, kept inside the parent
			int x = owner.view.getCenterX() - width / 2;
			// Example: view center 380, width 100 and parent width 400 give x 330, which would end
			// at 430 and is pulled back to 300.
			if (x < 0) {
				x = 0;
			} else if (x + width > container.getParent().getWidth()) {
				x = container.getParent().getWidth() - width;
			}

			int y = owner.view.getCenterY() - height / 2;
			if (y < 0) {
				y = 0;
			} else if (y + height > container.getParent().getHeight()) {
				y = container.getParent().getHeight() - height;
			}

			// set position
			element.setBounds(x, y, width, height);
		}
	}

	@Override
	public void render(Renderer screen) {
		Component element = container.getChild(0);
		int x = element.getX();
		int y = element.getY();
		int width = element.getWidth();
		int height = element.getHeight();
		long time = screen.getTime();
		this.owner.renderer.draw(screen, x, y, width, height, time);
	}

	@Override
	public void renderOverlay(Renderer screen) {
		// nothing to render
	}

	@Override
	public void attach(Widget visitor) {
		setContainer((Container) visitor);
	}

}
