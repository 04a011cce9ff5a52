package com.elvovex.lib.ui.menu;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.buttons.MenuPane2;
import com.elvovex.lib.ui.layout2.LayoutSelector;

/**
 * Positions the open submenu and draws its frame; it reserves no layout space itself.
 */
public class FocusFrame implements LayoutSelector {

	final ButtonBar parent;
	
	public FocusFrame(final ButtonBar parent) {
		this.parent = parent;
	}

	private MenuPane2 model;
	
	public void setModel(final MenuPane2 pane) {
		this.model = pane;
	}

	@Override
	public void onLayoutChanged(final Widget pane) {
		// The widget must be a MenuPane2, or the cast throws ClassCastException.
		setModel((MenuPane2) pane);
	}

	@Override
	public final int getMinWidth() {
		return 0;  // no size
	}

	@Override
	public final int getMinWidth(int height) {
		return 0;  // no size
	}

	@Override
	public final int getMinHeight() {
		return 0;  // no size
	}

	@Override
	public final int getMinHeight(int width) {
		return 0;  // no size
	}

	@Override
	public void onSelect() {
		// compute bounds from the preferred size of the first child
		Component sub = model.getChild(0);  // submenu component
		int width = sub.getPreferredWidth();
		// Height is taken for the chosen width so wrapped content gets the right height.
		int height = sub.getHeightAt(width);
        
		// place at the content position plus offset
        int x = parent.content.getPositionX() + parent.placing.getDx();
        int y = parent.content.getPositionY() + parent.placing.getDy();
               
        // prevent running off the display
        if (x < 0) {
        	x = 0;
        } else if (x + width > model.getScreen().getWidth()) {
        	x = model.getScreen().getWidth() - width;
        }
        
        if (y < 0) {
        	y = 0;
        } else if (y + height > model.getScreen().getHeight()) {
        	y = model.getScreen().getHeight() - height;
        }
        
		// apply the bounds
        sub.setBounds(x, y, width, height);
	}
	
	@Override
	public void onItemAction(final Renderer gc) {
		Component sub = model.getChild(0);  // submenu component
		// The frame is drawn around the submenu, widened by the frame insets on every side.
		int x = sub.getX() - parent.panelPadding.getLeft();
		int y = sub.getY() - parent.panelPadding.getTop();
		int width = sub.getWidth() + parent.panelPadding.getLeft() + parent.panelPadding.getRight();
		int height = sub.getHeight() + parent.panelPadding.getTop() + parent.panelPadding.getBottom();
		long time = gc.getMillis();
		parent.panel.draw(gc, x, y, width, height, time);
	}

    @Override
    public void setHighlight(Renderer gc) {
    }
}
