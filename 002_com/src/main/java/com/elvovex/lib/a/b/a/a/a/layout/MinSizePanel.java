/*
 * Wraps content in a MinSizeContainer and reports sizes that are at least minWidth and minHeight,
 * and at least the container's own size. With no content, or content that is gone, the result is
 * the larger of the container size and the minimum. Otherwise the content's size is raised to the
 * minimum and the larger of that and the container's size is returned. Changing a minimum
 * invalidates the layout, and doLayout gives the content the whole area.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.kit.element.core.LayoutWrapper;
import com.elvovex.lib.ui.kit.element.state.Visibility;
import com.elvovex.lib.ui.kit.design.Toolkit2;
import com.elvovex.lib.ui.kit.design.core.panel.layout.MinSizeContainer;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * A panel that makes the size its content asks for at least a minimum width and height.
 */
public class MinSizePanel extends LayoutWrapper {

	/**
	 * Both default to 0 in the constructors that leave them out.
	 */
	private int minWidth;
	private int minHeight;

	public MinSizePanel() {
		this(Toolkit2.getDefault().getMinSizeContainer(), null, 0, 0);
	}

	public MinSizePanel(int minWidth, int minHeight) {
		this(Toolkit2.getDefault().getMinSizeContainer(), null, minWidth, minHeight);
	}

	public MinSizePanel(Component content, int minWidth, int minHeight) {
		this(Toolkit2.getDefault().getMinSizeContainer(), content, minWidth, minHeight);
	}

	public MinSizePanel(MinSizeContainer container, Component content) {
		this(container, content, 0, 0);
	}

	public MinSizePanel(MinSizeContainer container, Component content, int minWidth) {
		this(container, content, minWidth, 0);
	}

	public MinSizePanel(MinSizeContainer container, Component content, int minWidth, int minHeight) {
		super(container);
		this.minWidth = minWidth;
		this.minHeight = minHeight;
		if (content!=null) setContent(content);
	}
	
	public MinSizeContainer getChild() {
		return (MinSizeContainer)super.asGenericLayout();
	}
	
	@Override
	public void layout(Toolkit visitor) {
		applyDesign(visitor, visitor.getMinSizeContainer());
	}
	
	/**
	 * Only a real change invalidates the layout.
	 */
	public void setMinWidth(int width) {
		if (width!=minWidth) {
			minWidth = width;
			invalidate();
		}
	}
	
	public void setMinHeight(int height) {
		if (height!=minHeight) {
			minHeight = height;
			invalidate();
		}
	}
	
	/**
	 * Gets the inner content element of this container.
	 * @return The inner content element.
	 */
	@Override
	public Component getContent() {
		return super.getContent();
	}

	/**
	 * Sets the inner content element of this container.
	 * @param el The inner content element.
	 */
	@Override
	public void setContent(Component el) {
		super.setContent(el);
	}
	
	@Override
	public int getPreferredWidth() {
		// Example: content wants 40, minWidth is 100, container width is 10, so w becomes 100 and
		// 100 is returned; with the content wanting 150 the result is 150.
		Component content = getContent();
		if (content==null || content.getVisibility()==Visibility.INVISIBLE_GONE) {
			int cw = getChild().getWidth();
			return ((cw>minWidth) ? cw : minWidth);
		} else {
			int w = content.getPreferredWidth();
			if (w<minWidth) w = minWidth;
			int cw = getChild().getWidth();
			return ((w>cw) ? w : cw);
		}
	}
	
	@Override
	public int getHeightForWidth(int width) {
		Component content = getContent();
		if (content==null || content.getVisibility()==Visibility.INVISIBLE_GONE) {
			int ch = getChild().getHeight(width);
			return ((ch>minHeight) ? ch : minHeight);
		} else {
			// Unlike MaxSizePanel, the given width reaches the content and the container
			// unchanged; only the resulting height is raised.
			int h = content.getHeightForWidth(width);
			if (h<minHeight) h = minHeight;
			int ch = getChild().getHeight(width);
			return ((h>ch) ? h : ch);
		}
	}
	
	@Override
	public int getPreferredHeight() {
		Component content = getContent();
		if (content==null || content.getVisibility()==Visibility.INVISIBLE_GONE) {
			int ch = getChild().getHeight();
			return ((ch>minHeight) ? ch : minHeight);
		} else {
			int h = content.getPreferredHeight();
			if (h<minHeight) h = minHeight;
			int ch = getChild().getHeight();
			return ((h>ch) ? h : ch);
		}
	}
	
	@Override
	public int getWidthForHeight(int height) {
		Component content = getContent();
		if (content==null || content.getVisibility()==Visibility.INVISIBLE_GONE) {
			// Same pattern on the other axis: the width for the given height is raised to
			// minWidth.
			int cw = getChild().getWidth(height);
			return ((cw>minWidth) ? cw : minWidth);
		} else {
			int w = content.getWidthForHeight(height);
			if (w<minWidth) w = minWidth;
			int cw = getChild().getWidth(height);
			return ((w>cw) ? w : cw);
		}
	}
	
	/**
	 * Invalidates the layout.
	 */
	@Override
	public void invalidateContent(Component element) {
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
		
		Component content = getContent();
		// Content is placed at the origin over the whole area after the superclass lays out the
		// container.
		if (content!=null) content.setBounds(0, 0, width, height);
	}

	@Override
	public RichModel asGenericLayout() {
		return getChild();
	}

	@Override
	public CompositeModel asLayout() {
		return getChild();
	}
}
