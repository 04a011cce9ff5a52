/*
 * Sizes, lays out and paints the content area of a ChoiceMenu, reading padding, size limits,
 * placements, font and icons from the owner. The preferred-size methods add the padding to the
 * summed preferred sizes of the container's non-Overlay children, then clamp the result to the
 * owner's minimum and maximum. flush gives regular children the padded inner rectangle and
 * positions Overlay children by itemPlacing. renderBackground draws the icon for the selection's
 * kind, then the fitted text, keeping the fitted text between frames. setContainer must be called
 * before any sizing, flush or rendering call, because each of them reads container.
 */
package com.elvovex.lib.ui.choice;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.core.gfx.Drawable;
import com.elvovex.lib.boot.core.gfx.render.Graphics;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.ui.text.font.TextFitter;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.widget.component.Element;
import com.elvovex.lib.ui.widget.component.state.ItemKind;
import com.elvovex.lib.ui.widget.component.type.Group;
import com.elvovex.lib.ui.widget.component.type.Overlay;
import com.elvovex.lib.ui.widget.skin.value.Placement;
import com.elvovex.lib.ui.app.service.data.Task;

public class ContentLayout implements Task<Group> {

	// reference to parent..
	final ChoiceMenu owner;
	
	/*
	 * General.
	 */
	
	// the container to render the content in
	private Group container;
	
	// the current text to display..
	private CharSequence text;
	
	// the last state of the content..
	private CharSequence lastSource;
	/**
	 * Together with lastSource, this records the width and source the cached text was fitted for.
	 * Starting at Integer.MIN_VALUE means no real width matches, so the first renderBackground
	 * always fits the text.
	 */
	private int lastWidth;
	
	/*
	 * Constructor.
	 */
	
	public ContentLayout(ChoiceMenu owner) {
		this.owner = owner;
		
		// init last state to make sure text is displayed..
		this.text = null;
		this.lastSource = null;
		this.lastWidth = Integer.MIN_VALUE;
	}

	
	/*
	 * Source.
	 */

	@Override
	public void setContainer(Group container) {
		this.container = container;
	}
	
	/*
	 * Layout.
	 */
	
	@Override
	public int getPreferredWidth() {
		// need to add all our content padding..
		int result = owner.padding.getLeft() + owner.padding.getRight();
		
		// calculate all children
		int size = container.getChildCount();
		// Children are summed, not maxed: two regular children of preferred width 40 and 60 with
		// padding 5 and 5 give 110 before clamping. Overlay children are skipped because flush
		// places them over the content rather than beside it.
		for (int i=0; i< size; i++) {
			Element element = container.getChild(i);
			if (!(element instanceof Overlay)) {
				result += element.getPreferredWidth();
			}
		}
		
		// ensure that minimum/maximum is met
		result = MathUtil.clamp(result, owner.minimumSize.getWidth(), owner.maximumSize.getWidth());
		
		return result;
	}

	/**
	 * Same summing and clamping as getPreferredWidth(), but the given parent value is passed on to
	 * each child's own sizing.
	 */
	@Override
	public int getPreferredWidth(int parent) {
		// need to add all our content padding..
		int result = owner.padding.getLeft() + owner.padding.getRight();
		
		// calculate all children
		int size = container.getChildCount();
		for (int i=0; i< size; i++) {
			Element element = container.getChild(i);
			if (!(element instanceof Overlay)) {
				result += element.getPreferredWidth(parent);
			}
		}
		
		// ensure that minimum/maximum is met
		result = MathUtil.clamp(result, owner.minimumSize.getWidth(), owner.maximumSize.getWidth());
		
		return result;
	}

	/**
	 * Mirrors the width calculation on the vertical axis: top plus bottom padding plus each
	 * regular child's preferred height, clamped to the owner's height limits.
	 */
	@Override
	public int getPreferredHeight() {
		// need to add all our content padding..
		int result = owner.padding.getTop() + owner.padding.getBottom();
		
		// calculate all children
		int size = container.getChildCount();
		for (int i=0; i< size; i++) {
			Element element = container.getChild(i);
			if (!(element instanceof Overlay)) {
				result += element.getPreferredHeight();
			}
		}
		
		// ensure that minimum/maximum is met
		result = MathUtil.clamp(result, owner.minimumSize.getHeight(), owner.maximumSize.getHeight());
		
		return result;
	}
	
	/**
	 * Height counterpart of getPreferredWidth(int), passing the given value to each child.
	 */
	@Override
	public int getPreferredHeight(int parent) {
		// need to add all our content padding..
		int result = owner.padding.getTop() + owner.padding.getBottom();
		
		// calculate all children
		int size = container.getChildCount();
		for (int i=0; i< size; i++) {
			Element element = container.getChild(i);
			if (!(element instanceof Overlay)) {
				result += element.getPreferredHeight(parent);
			}
		}
		
		// ensure that minimum/maximum is met
		result = MathUtil.clamp(result, owner.minimumSize.getHeight(), owner.maximumSize.getHeight());
		
		return result;
	}

	/**
	 * Every bound set here is derived from container.getWidth() and getHeight(), so this needs the
	 * container's final size.
	 */
	@Override
	public void flush() {
		int size = container.getChildCount();
		for (int i=0; i< size; i++) {
			Element element = container.getChild(i);
			if (element instanceof Overlay) {
				// size overlay items..
				int pw = element.getPreferredWidth();
				int ph = element.getPreferredHeight();
				int px;
				int py;
				// Offsets move the item inward from the chosen edge. With container width 200,
				// item width 50 and offset 4, LEFT gives x 4, CENTER gives 75 + 4 = 79 and RIGHT
				// gives 200 - 50 - 4 = 146. FILL_X ignores the offset and stretches the item to
				// the full width.
				switch (owner.itemPlacing.getHorizontal()) {
				case LEFT:
					px = owner.itemPlacing.getOffsetX();
					break;
				case CENTER:
					px = (container.getWidth() - pw) / 2 + owner.itemPlacing.getOffsetX();
					break;
				case RIGHT:
					px = container.getWidth() - pw - owner.itemPlacing.getOffsetX();
					break;
				case FILL_X:
					px = 0;
					pw = container.getWidth();
					break;
				default:
					// Any other horizontal value ends the layout pass with a BootException2.
					throw new BootException2("Positioning not implemented: " + owner.itemPlacing.getHorizontal());
				}
				// Vertical placement follows the same rules: TOP, MIDDLE and BOTTOM take offsetY,
				// and FILL_Y stretches the item to the container height.
				switch (owner.itemPlacing.getVertical()) {
				case TOP:
					py = owner.itemPlacing.getOffsetY();
					break;
				case MIDDLE:
					py = (container.getHeight() - ph) / 2 + owner.itemPlacing.getOffsetY();
					break;
				case BOTTOM:
					py = container.getHeight() - ph - owner.itemPlacing.getOffsetY();
					break;
				case FILL_Y:
					py = 0;
					ph = container.getHeight();
					break;
				default:
					throw new BootException2("Positioning not implemented: " + owner.itemPlacing.getVertical());
				}
				// Overlay bounds are relative to the whole container and ignore the padding.
				// Regular children in the else branch all receive the same padded rectangle, so a
				// 200 by 100 container with padding 10 gives each of them (10, 10, 180, 80) and
				// they overlap.
				element.setBounds(px, py, pw, ph);
			} else {
				// lay our regular content out..
				element.setBounds(owner.padding.getLeft(), owner.padding.getTop(), container.getWidth() - owner.padding.getLeft() - owner.padding.getRight(), container.getHeight() - owner.padding.getTop() - owner.padding.getBottom());
			}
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
		// render content background icon for the selected item..
		ItemKind kind = owner.selection.getKind();
		// Nothing is drawn for the icon when the selection has no kind; otherwise owner.icons must
		// hold a Drawable at that kind's ordinal.
		if (kind != null) {
			// render icon..
			Drawable icon = owner.icons[kind.ordinal()];
			long now = g.getTime();
			int iw = icon.getWidth();
			int ih = icon.getHeight();
			int ix;
			int iy;
			// Icon position uses iconPlacing with the same edge, centre and offset arithmetic as
			// the Overlay items in flush.
			switch (owner.iconPlacing.getHorizontal()) {
			case LEFT:
				ix = owner.iconPlacing.getOffsetX();
				break;
			case CENTER:
				ix = (container.getWidth() - iw) / 2 + owner.iconPlacing.getOffsetX();
				break;
			case RIGHT:
				ix = container.getWidth() - iw - owner.iconPlacing.getOffsetX();
				break;
			case FILL_X:
				ix = 0;
				iw = container.getWidth();
				break;
			default:
				throw new BootException2("Positioning not implemented: " + owner.iconPlacing.getHorizontal());
			}
			switch (owner.iconPlacing.getVertical()) {
			case TOP:
				iy = owner.iconPlacing.getOffsetY();
				break;
			case MIDDLE:
				iy = (container.getHeight() - ih) / 2 + owner.iconPlacing.getOffsetY();
				break;
			case BOTTOM:
				iy = container.getHeight() - ih - owner.iconPlacing.getOffsetY();
				break;
			case FILL_Y:
				iy = 0;
				ih = container.getHeight();
				break;
			default:
				throw new BootException2("Positioning not implemented: " + owner.iconPlacing.getVertical());
			}
			icon.draw(g, ix, iy, now);
		}
		
		// render text content for the selected item..
		if ((lastSource != owner.selection.getText()) || (lastWidth != container.getWidth())) {
			// regenerate text..
			// TODO: also check anyway at some interval?
			lastSource = owner.selection.getText();
			// A refit happens only when the selection returns a different text object or the
			// container width changed. Texts are compared by reference, not by content. The fit
			// width is reduced by owner.widthOffset, so a 200-wide container with widthOffset 20
			// fits the text into 180.
			lastWidth = container.getWidth();
			text = TextFitter.fit(owner.font, lastSource, lastWidth - owner.widthOffset);
		}
		// If the fit produced no text, nothing is drawn.
		if (text != null) {
			// content
			Placement placing;
			// A selection without a kind uses plainPlacing, and one with a kind uses
			// selectedPlacing.
			if (kind == null) {
				placing = owner.plainPlacing;
			} else {
				placing = owner.selectedPlacing;
			}
			// The measured text width and the font's line height feed the usual placement
			// arithmetic. In the fill cases the draw area becomes the full container width or
			// height instead.
			int tw = owner.font.getWidth(text);
			int th = owner.font.getHeight();
			int tx;
			int ty;	
			switch (placing.getHorizontal()) {
			case LEFT:
				tx = placing.getOffsetX();
				break;
			case CENTER:
				tx = (container.getWidth() - tw) / 2 + placing.getOffsetX();
				break;
			case RIGHT:
				tx = container.getWidth() - tw - placing.getOffsetX();
				break;
			case FILL_X:
				tx = 0;
				tw = container.getWidth();
				break;
			default:
				throw new BootException2("Positioning not implemented: " + placing.getHorizontal());
			}
			switch (placing.getVertical()) {
			case TOP:
				ty = placing.getOffsetY();
				break;
			case MIDDLE:
				ty = (container.getHeight() - th) / 2 + placing.getOffsetY();
				break;
			case BOTTOM:
				ty = container.getHeight() - th - placing.getOffsetY();
				break;
			case FILL_Y:
				ty = 0;
				th = container.getHeight();
				break;
			default:
				throw new BootException2("Positioning not implemented: " + placing.getVertical());
			}
			owner.font.draw(g, text, owner.textStyle, tx, ty, tw, th, FlowType.POPULAR, FlowType.POPULAR);
		}
	}

	
}
