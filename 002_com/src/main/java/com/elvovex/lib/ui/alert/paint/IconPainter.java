/*
 * Lays out and paints an Icon: it centres the icon's first child within the icon's bounds and
 * draws the skin's icon view over that child's rectangle. It reports zero for every preferred
 * size. Both validate and paint need setComponent to have run first and the icon to have a child
 * at index 0.
 */
package com.elvovex.lib.ui.alert.paint;

import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.engine.gui.model.element.Element;
import com.elvovex.lib.engine.gui.model.element.control.Icon;
import com.elvovex.lib.app.cache.api.Handler;

public class IconPainter implements Handler {
	
	private Icon item;
	final AlertSkin skin;
	
	public IconPainter(AlertSkin skin) {
		this.skin = skin;
	}

	@Override
	public void setComponent(Icon item) {
		this.item = item;
	}
	
	/**
	 * The four preferred-size methods are final and return 0 whatever the content.
	 */
	@Override
	public final int preferredWidth() {
		return 0;
	}

	@Override
	public final int preferredWidthFor(int height) {
		return 0;
	}
	
	@Override
	public final int preferredHeight() {
		return 0;
	}

	@Override
	public final int preferredHeightFor(int width) {
		return 0;
	}
	
	@Override
	public void validate() {
		// Centres the child with integer division. For example, a 100x40 icon holding a 24x24
		// child places it at (38, 8). A child larger than the icon gets negative offsets.
		Element element = item.getChild(0);
		
		int width = element.getPreferredWidth();
		int height = element.getPreferredHeight();
		
		// center the icon element
		element.setBounds((item.getWidth() - width) / 2, (item.getHeight() - height) / 2, width, height);
	}


	@Override
	public void layout(TimedSource time) {
		// do nothing here.
	}
	
	@Override
	public void paint(TimedSource time) {
		Element element = item.getChild(0);

		// draw icon from state/pos/size.
		int iconX = element.getX();
		int iconY = element.getY();
		int iconWidth = element.getWidth();
		int iconHeight = element.getHeight();
		// The absolute renderer time is passed, not the time since any state change, so the
		// animation never restarts.
		double iconTime = time.getTime();
		skin.iconView.draw(time, iconX, iconY, iconWidth, iconHeight, iconTime);
	}
	
}
