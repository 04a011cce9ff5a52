/*
 * Wraps content in a MaxSizeContainer and reports sizes in which the content's wish is capped by
 * maxWidth and maxHeight but never drops below the container's own size. Each size query takes the
 * same path: with no content, or content that is gone, only the container's size counts. Otherwise
 * the content's size is capped and the larger of it and the container's size is returned. Changing
 * a limit invalidates the layout, and doLayout gives the content the whole area.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.ui.kit.element.core.Element;
import com.elvovex.lib.ui.kit.element.core.LayoutWrapper;
import com.elvovex.lib.ui.kit.element.state.Visibility;
import com.elvovex.lib.ui.kit.design.Toolkit2;
import com.elvovex.lib.ui.kit.design.core.panel.layout.MaxSizeContainer;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.ScreenGroup;

/**
 * A panel that limits the size its content asks for to a maximum width and height.
 */
public class MaxSizePanel extends LayoutWrapper {

	/**
	 * Integer.MAX_VALUE, the default, means no limit on that axis.
	 */
	private int maxWidth;
	private int maxHeight;
	
	public MaxSizePanel() {
		this(Toolkit2.getDefault().getMaxSizeContainer(), null, Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public MaxSizePanel(MaxSizeContainer container) {
		this(container, null, Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public MaxSizePanel(MaxSizeContainer container, Element content) {
		this(container, content, Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public MaxSizePanel(MaxSizeContainer container, Element content, int maxWidth) {
		this(container, content, maxWidth, Integer.MAX_VALUE);
	}

	public MaxSizePanel(MaxSizeContainer container, Element content, int maxWidth, int maxHeight) {
		super(container);
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		if (content!=null) setContent(content);
	}
	
	public MaxSizeContainer getChild() {
		return (MaxSizeContainer)super.asGenericLayout();
	}
	
	@Override
	public void layout(ElementVisitor visitor) {
		applyDesign(visitor, visitor.getMaxSizeContainer());
	}
	
	public void setMaxWidth(int maxWidth) {
		// Setting the current value again does nothing, so no needless relayout follows.
		if (maxWidth!=this.maxWidth) {
			this.maxWidth = maxWidth;
			invalidate();
		}
	}
	
	public void setMaxHeight(int maxHeight) {
		if (maxHeight!=this.maxHeight) {
			this.maxHeight = maxHeight;
			invalidate();
		}
	}
	
	/**
	 * Gets the inner content element of this container.
	 * @return The inner content element.
	 */
	@Override
	public Element getContent() {
		return super.getContent();
	}
	
	/**
	 * Sets the inner content element of this container.
	 * @param content The inner content element.
	 */
	@Override
	public void setContent(Element content) {
		super.setContent(content);
	}
	
	@Override
	public int getPreferredWidth() {
		// Example: content wants 300, maxWidth is 200, container width is 20, so w becomes 200 and
		// 200 is returned; because the container's width wins when larger, the result may exceed
		// maxWidth.
		Element content = getContent();
		if (content==null || content.getVisibility()==Visibility.INVISIBLE_GONE) {
			return getChild().getWidth();
		} else {
			int w = content.getPreferredWidth();
			if (w>maxWidth) w = maxWidth;
			int cw = getChild().getWidth();
			return ((w>cw) ? w : cw);
		}
	}
	
	@Override
	public int getHeightForWidth(int width) {
		// The given width is capped first, so the content is asked for its height at no more than
		// maxWidth; width 500 with maxWidth 300 asks both the content and the container at 300.
		if (width>maxWidth) width = maxWidth;
		Element content = getContent();
		if (content==null || content.getVisibility()==Visibility.INVISIBLE_GONE) {
			return getChild().getHeight(width);
		} else {
			int h = content.getHeightForWidth(width);
			if (h>maxHeight) h = maxHeight;
			int ch = getChild().getHeight(width);
			return ((h>ch) ? h : ch);
		}
	}
	
	@Override
	public int getPreferredHeight() {
		Element content = getContent();
		if (content==null || content.getVisibility()==Visibility.INVISIBLE_GONE) {
			return getChild().getHeight();
		} else {
			int h = content.getPreferredHeight();
			if (h>maxHeight) h = maxHeight;
			int ch = getChild().getHeight();
			return ((h>ch) ? h : ch);
		}
	}
	
	@Override
	public int getWidthForHeight(int height) {
		// Mirrors getHeightForWidth with the axes swapped: the height is capped to maxHeight
		// before either is asked.
		if (height>maxHeight) height = maxHeight;
		Element content = getContent();
		if (content==null || content.getVisibility()==Visibility.INVISIBLE_GONE) {
			return getChild().getWidth(height);
		} else {
			int w = content.getWidthForHeight(height);
			if (w>maxWidth) w = maxWidth;
			int cw = getChild().getWidth(height);
			return ((w>cw) ? w : cw);
		}
	}
	
	/**
	 * Invalidates the layout.
	 */
	@Override
	public void invalidateContent(Element element) {
		// Any change reported by the content invalidates this panel, since its sizes derive from
		// the content's.
		invalidate();
	}
	
	/**
	 * Invoked when layout is set to physical dimension values.
	 */
	@Override
	public void doLayout(int width, int height) {
		// do the layout
		super.doLayout(width, height);
		
		Element content = getContent();
		// Content is placed at the origin and gets the whole area, after the superclass has laid
		// out the container.
		if (content!=null) content.setBounds(0, 0, width, height);
	}
	
	@Override
	public ScreenGroup asGenericLayout() {
		return getChild();
	}

	@Override
	public CompositeScreen asLayout() {
		return getChild();
	}
}
