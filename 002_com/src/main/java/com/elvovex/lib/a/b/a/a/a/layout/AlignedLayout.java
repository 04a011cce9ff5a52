/*
 * Wraps a single content element in a ContentLayout and places it inside this layout's bounds by
 * one horizontal rule and one vertical rule. Preferred and derived sizes are the larger of the
 * wrapped layout's size and the content's size; content that is null or INVISIBLE_GONE does not
 * count. doLayout first fits the content's width, then derives its height from that width. It then
 * sets the content's bounds with an offset for the chosen edge or centre, or stretches it on a
 * FILL axis. setPlacement and setContent share the two placement fields that doLayout reads.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.base.graphics.shape.align.HorizontalPlacement;
import com.elvovex.lib.base.graphics.shape.align.VerticalPlacement;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.base.gui.style.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.base.gui.style.design.element.wrap.ContentLayout;
import com.elvovex.lib.base.gui.widget.element.Element;
import com.elvovex.lib.base.gui.widget.element.LayoutWrapper;
import com.elvovex.lib.base.gui.widget.state.Visibility;

/**
 * A layout to align content within bounds (e.g. to position something at
 * the right hand corner, bottom etc.)
 */
public class AlignedLayout extends LayoutWrapper {
	
	/**
	 * Horizontal rule read by doLayout. setContent passes it back into setPlacement unchanged, so
	 * replacing the content keeps the current placement.
	 */
	private HorizontalPlacement horizontal;
	private VerticalPlacement vertical;
	
	/**
	 * Starts empty on the toolkit's shared content layout with FILL_X and FILL_Y, so any content
	 * set later fills the whole bounds.
	 */
	public AlignedLayout() {
		this(Toolkit2.getInstance().getContentLayout(), null);
	}
	
	public AlignedLayout(ContentLayout content) {
		this(content, null);
	}
	
	public AlignedLayout(ContentLayout content, Element element) {
		this(content, element, HorizontalPlacement.FILL_X, VerticalPlacement.FILL_Y);
	}

	/**
	 * setContent is called last so the placements it hands to setPlacement are the ones just
	 * stored. A null element leaves the wrapper without content.
	 */
	public AlignedLayout(ContentLayout content, Element element, 
			HorizontalPlacement horizontal, VerticalPlacement vertical) {
		super(content);
		this.horizontal = horizontal;
		this.vertical = vertical;
		if (element != null) {
			setContent(element);
		}
	}

	/**
	 * Casts the inherited asGenericLayout result to ContentLayout. The asGenericLayout and
	 * asLayout overrides below both return this same object.
	 */
	public ContentLayout getWrapped() {
		return (ContentLayout) super.asGenericLayout();
	}

	@Override
	public void applyPlacement(ElementVisitor visitor) {
		// Uses the visitor's content layout, matching the ContentLayout type this wrapper holds.
		applyDesign(visitor, visitor.getContentLayout());
	}

	@Override
	public Element getContent() {
		return super.getContent();
	}

	@Override
	public void setContent(Element element) {
		// Keeps the current placement; call setPlacement to change placement and content together.
		this.setPlacement(element, horizontal, vertical);
	}

	/**
	 * Both rules are stored before the content is set and are not checked here. A null or
	 * unhandled value only fails later, when doLayout switches on it.
	 */
	public void setPlacement(Element element, HorizontalPlacement horizontal, VerticalPlacement vertical) {
		this.horizontal = horizontal;
		this.vertical = vertical;

		super.setContent(element);
	}

	@Override
	public int getPreferredWidth() {
		Element content = getContent();
		if ((content != null) && (content.getVisibility() != Visibility.INVISIBLE_GONE)) {
			int elementWidth = content.getPreferredWidth();
			int wrappedWidth = getWrapped().getPreferredWidth();
			return (wrappedWidth > elementWidth) ? wrappedWidth : elementWidth;
		} else {
			return getWrapped().getPreferredWidth();
		}
	}

	@Override
	public int getHeightForWidth(int width) {
		Element content = getContent();
		if ((content != null) && (content.getVisibility() != Visibility.INVISIBLE_GONE)) {
			int elementHeight = content.getHeightForWidth(width);
			int wrappedHeight = getWrapped().getHeightForWidth(width);
			return (wrappedHeight > elementHeight) ? wrappedHeight : elementHeight;
		} else {
			return getWrapped().getHeightForWidth(width);
		}
	}

	@Override
	public int getPreferredHeight() {
		Element content = getContent();
		if ((content != null) && (content.getVisibility() != Visibility.INVISIBLE_GONE)) {
			int elementHeight = content.getPreferredHeight();
			int wrappedHeight = getWrapped().getPreferredHeight();
			return (wrappedHeight > elementHeight) ? wrappedHeight : elementHeight;
		} else {
			return getWrapped().getPreferredHeight();
		}
	}

	@Override
	public int getWidthForHeight(int height) {
		Element content = getContent();
		if ((content != null) && (content.getVisibility() != Visibility.INVISIBLE_GONE)) {
			int elementWidth = content.getWidthForHeight(height);
			int wrappedWidth = getWrapped().getWidthForHeight(height);
			return (wrappedWidth > elementWidth) ? wrappedWidth : elementWidth;
		} else {
			return getWrapped().getWidthForHeight(height);
		}
	}
	
	@Override
	public void invalidateContent(Element element) {
		// Content bounds are derived in doLayout, so any change to the content re-runs this
		// wrapper's layout.
		invalidateLayout();
	}
	
	@Override
	public void doLayout(int width, int height) {
		// The inherited step runs first, so the bounds set below come after anything it assigns.
		super.doLayout(width, height);
		Element content = getContent();
		if (content != null) {

			// A null placement makes this switch throw NullPointerException before any bounds are
			// set.
			switch (horizontal) {
			
				case LEFT: {
					// Width fitting, repeated for LEFT, CENTER and RIGHT: use the preferred width
					// if it fits, else the width at the full height, else clamp to the space. For
					// example, space 100, preferred 150 and width-for-height 120 give 100.
					int contentWidth = content.getPreferredWidth();
					if (contentWidth > width) {
						contentWidth = content.getWidthForHeight(height);
						if (contentWidth > width) {
							contentWidth = width;
						}
					}
					switch (vertical) {
						case TOP: {
							// Height follows from the fitted width and is clamped, so the content
							// is never given more height than this layout has. TOP pins it at y 0.
							int contentHeight = content.getHeightForWidth(contentWidth);
							if (contentHeight > height) {
								contentHeight = height;
							}
							content.setBounds(0, 0, contentWidth, contentHeight);
							break;
						}
						
						case MIDDLE: {
							int contentHeight = content.getHeightForWidth(contentWidth);
							if (contentHeight > height) {
								contentHeight = height;
							}
							// Integer division floors the offset, so an odd leftover goes below.
							// For example, height 101 and content 40 give y 30.
							content.setBounds(0, (height - contentHeight) / 2, contentWidth, contentHeight);
							break;
						}
							
						case BOTTOM: {
							int contentHeight = content.getHeightForWidth(contentWidth);
							if (contentHeight > height) {
								contentHeight = height;
							}
							// Puts the content's lower edge on the layout's; for example, height
							// 100 and content 40 give y 60.
							content.setBounds(0, height - contentHeight, contentWidth, contentHeight);
							break;
						}
						
						case FILL_Y: {
							// FILL_Y ignores the measured height and stretches the content over
							// the full height.
							content.setBounds(0, 0, contentWidth, height);
							break;
						}
						
						// An unhandled vertical placement throws at layout time instead of leaving
						// the content unplaced.
						default: throw new RuntimeException("Placement not implemented: " + vertical);
					}
					break;
				}
				
				case CENTER: {
					int contentWidth = content.getPreferredWidth();
					if (contentWidth > width) {
						contentWidth = content.getWidthForHeight(height);
						if (contentWidth > width) {
							contentWidth = width;
						}
					}
					switch (vertical) {
						case TOP: {
							int contentHeight = content.getHeightForWidth(contentWidth);
							if (contentHeight > height) {
								contentHeight = height;
							}
							// Offset by half the leftover width; for example, width 100 and
							// content 40 give x 30.
							content.setBounds((width - contentWidth) / 2, 0, contentWidth, contentHeight);
							break;
						}
						
						case MIDDLE: {
							int contentHeight = content.getHeightForWidth(contentWidth);
							if (contentHeight > height) {
								contentHeight = height;
							}
							content.setBounds((width - contentWidth) / 2, (height - contentHeight) / 2, contentWidth, contentHeight);
							break;
						}
							
						case BOTTOM: {
							int contentHeight = content.getHeightForWidth(contentWidth);
							if (contentHeight > height) {
								contentHeight = height;
							}
							content.setBounds((width - contentWidth) / 2, height - contentHeight, contentWidth, contentHeight);
							break;
						}
						
						case FILL_Y: {
							content.setBounds((width - contentWidth) / 2, 0, contentWidth, height);
							break;
						}
						
						default: throw new RuntimeException("Placement not implemented: " + vertical);
					}
					break;
				}

				case RIGHT: {
					int contentWidth = content.getPreferredWidth();
					if (contentWidth > width) {
						contentWidth = content.getWidthForHeight(height);
						if (contentWidth > width) {
							contentWidth = width;
						}
					}
					switch (vertical) {
						case TOP: {
							int contentHeight = content.getHeightForWidth(contentWidth);
							if (contentHeight > height) {
								contentHeight = height;
							}
							// Right edges coincide; for example, width 100 and content 40 give x
							// 60.
							content.setBounds(width - contentWidth, 0, contentWidth, contentHeight);
							break;
						}
						
						case MIDDLE: {
							int contentHeight = content.getHeightForWidth(contentWidth);
							if (contentHeight > height) {
								contentHeight = height;
							}
							content.setBounds(width - contentWidth, (height - contentHeight) / 2, contentWidth, contentHeight);
							break;
						}
							
						case BOTTOM: {
							int contentHeight = content.getHeightForWidth(contentWidth);
							if (contentHeight > height) {
								contentHeight = height;
							}
							content.setBounds(width - contentWidth, height - contentHeight, contentWidth, contentHeight);
							break;
						}
						
						case FILL_Y: {
							content.setBounds(width - contentWidth, 0, contentWidth, height);
							break;
						}
						
						default: throw new RuntimeException("Placement not implemented: " + vertical);

					}
					break;
				}
				
				case FILL_X: {
					// FILL_X skips width fitting and uses the full width, so each vertical case
					// measures height at that width.
					int contentWidth = width;
					switch (vertical) {
						case TOP: {
							int contentHeight = content.getHeightForWidth(contentWidth);
							if (contentHeight > height) {
								contentHeight = height;
							}
							content.setBounds(0, 0, width, contentHeight);
							break;
						}
						
						case MIDDLE: {
							int contentHeight = content.getHeightForWidth(width);
							if (contentHeight > height) {
								contentHeight = height;
							}
							content.setBounds(0, (height - contentHeight) / 2, width, contentHeight);
							break;
						}
							
						case BOTTOM: {
							int contentHeight = content.getHeightForWidth(width);
							if (contentHeight > height) {
								contentHeight = height;
							}
							content.setBounds(0, height - contentHeight, width, contentHeight);
							break;
						}
						
						case FILL_Y: {
							content.setBounds(0, 0, width, height);
							break;
						}
						
						default: throw new RuntimeException("Placement not implemented: " + vertical);
					}
					break;
				}
				
				// An unhandled horizontal placement throws here.
				default: throw new RuntimeException("Placement not implemented: " + horizontal);
				
			}
			
		}
	}

	@Override
	public ScreenGroup asGenericLayout() {
		return getWrapped();
	}

	@Override
	public CompositeScreen asLayout() {
		return getWrapped();
	}
	
}
