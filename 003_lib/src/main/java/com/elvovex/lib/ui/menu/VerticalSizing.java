package com.elvovex.lib.ui.menu;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.buttons.ItemRow;
import com.elvovex.lib.ui.layout2.LayoutItem;
import com.elvovex.lib.a.e.layout.Orientation;

/**
 * Layout item for the bar's vertical extent, sized from the parent's preferred size capped by its
 * maximum size, and drawing nothing.
 */
public class VerticalSizing implements LayoutItem<ItemRow> {
	
	final ButtonBar parent;
	
	public VerticalSizing(final ButtonBar parent) {
		this.parent = parent;
	}
	
	@Override
	public void setModel(final ItemRow row) {
	}

	@Override
	public int getMinWidth() {
		// The preferred width wins unless it exceeds the maximum, e.g. preferred 300 with maximum
		// 250 gives 250.
		int width = parent.preferredSize.getWidth();
		if (width > parent.maximumSize.getWidth()) {
			width = parent.maximumSize.getWidth();
		}
		return width;
	}

	@Override
	public int getMinWidth(int height) {
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		int height = parent.preferredSize.getHeight();
		if (height > parent.maximumSize.getHeight()) {
			height = parent.maximumSize.getHeight();
		}
		return height;
	}

	@Override
	public int getMinHeight(int width) {
		return getMinHeight();
	}

	@Override
	public void draw(final Renderer gc) {
	}

    /**
     * Always reports vertical, whatever row model was set.
     */
    @Override
    public Orientation getPosition() {
        return Orientation.VERTICAL;
    }

    @Override
    public void prepare(Renderer gc) {
    }

}
