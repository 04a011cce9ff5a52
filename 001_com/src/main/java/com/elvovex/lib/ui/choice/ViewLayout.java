/*
 * Lays out and paints a ViewHost region holding one content element: size comes from the host's
 * limits, flush centres the content, and renderBackground draws the background grown by the
 * padding.
 */
package com.elvovex.lib.ui.choice;

import com.elvovex.lib.boot.core.gfx.render.Graphics;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.widget.component.Element;
import com.elvovex.lib.ui.widget.component.type.Region;
import com.elvovex.lib.ui.widget.component.type.Source;
import com.elvovex.lib.ui.widget.theme.layout.LayoutItem;

public class ViewLayout implements LayoutItem<Source> {
	
	// reference to parent
	final ViewHost owner;
	
	/*
	 * Constructor.
	 */
	
	public ViewLayout(ViewHost owner) {
		this.owner = owner;
	}

	/*
	 * Source.
	 */

	@Override
	public void setSource(Source source) {
		// ignore set..
	}

	/*
	 * Layout.
	 */
	
	@Override
	public int getPreferredWidth() {
		// The smaller of the minimum and maximum, independent of content; the overloads ignore
		// their argument.
		return MathUtil.min(owner.minimumSize.getWidth(), owner.maximumSize.getWidth());
	}

	@Override
	public int getPreferredWidth(int width) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		return MathUtil.min(owner.minimumSize.getHeight(), owner.maximumSize.getHeight());
	}

	@Override
	public int getPreferredHeight(int width) {
		return getPreferredHeight();
	}

	@Override
	public void flush() {
		// center content..
		Region region = owner.region;
		Element element = region.getContent();
		if (element != null) {
			// resize in case element is bigger..
			int cw = MathUtil.min(element.getPreferredWidth(), region.getWidth());
			int ch = MathUtil.min(element.getPreferredHeight(), region.getHeight());
			element.setBounds((region.getWidth() - cw) / 2, (region.getHeight() - ch) / 2, cw, ch);
		}
	}

	/*
	 * Rendering.
	 */

	@Override
	public void renderForeground(Graphics g) {
		// not implemented..
	}

	@Override
	public void renderBackground(Graphics g) {
		Element element = owner.region.getContent();
		if (element != null) {
			// render background for content..
			int x = element.getX() - owner.padding.getLeft();
			int y = element.getY() - owner.padding.getTop();
			int w = element.getWidth() + owner.padding.getLeft() + owner.padding.getRight();
			int h = element.getHeight() + owner.padding.getTop() + owner.padding.getBottom();
			long now = g.getTime();
			owner.background.draw(g, x, y, w, h, now);
		}
	}
	
}
