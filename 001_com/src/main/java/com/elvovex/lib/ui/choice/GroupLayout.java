/*
 * Lays out and draws one choice group inside the Group handed to attach. The four preferred-size
 * methods add the padding to the sizes of the plain children only, so floating and stacked
 * children never enlarge the group. flush places floating children by itemPlacement, stretches
 * plain children over the padded area and lines stacked children up in one row by stackPlacement.
 * render draws the icon for the owner's current section and a wrapped title, wrapping again only
 * when the title object or the group width changes. setItems or attach must run before any other
 * method, since all of them read items.
 */
package com.elvovex.lib.ui.choice;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.platform.media.Drawable;
import com.elvovex.lib.boot.platform.media.render.Graphics;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.core.text.font.TextWrap;
import com.elvovex.lib.ui.app.service.data.Task;
import com.elvovex.lib.core.ui.layout.Element;
import com.elvovex.lib.core.ui.layout.ModelVisitor;
import com.elvovex.lib.core.ui.layout.container.Floating;
import com.elvovex.lib.core.ui.layout.container.Group;
import com.elvovex.lib.core.ui.layout.container.Stacked;
import com.elvovex.lib.core.ui.layout.type.Section;
import com.elvovex.lib.core.ui.skin.style.Placement;

/**
 * The layout for a single group. Floating elements are placed by the item
 * placement, stacked elements are put in a row by the stack placement and
 * all other elements fill the area inside the padding.
 */
public class GroupLayout implements Task {

	// members

	final ChoiceGroup owner;
	/**
	 * Set by attach; every size, flush and render call reads it, so it must be set first.
	 */
	private Group items = null;
	private CharSequence label;
	/**
	 * The title object last wrapped and the width it was wrapped for; together they decide in
	 * render whether label is stale.
	 */
	private CharSequence labelKey;
	private int cachedWidth;

	//constructor

	public GroupLayout(ChoiceGroup owner) {
		this.owner = owner;
		this.label = null;
		this.labelKey = null;
		// Integer.MIN_VALUE cannot equal a real group width, so the first render always wraps the
		// title.
		this.cachedWidth = Integer.MIN_VALUE;
	}

	public void setItems(Group items) {
		this.items = items;
	}



	@Override
	public int getPreferredWidth() {
		// Child widths are added, not maxed: padding 4+4 with plain children 50 and 30 wide gives
		// 88, which then passes through MathUtil.clamp with the owner's minimum and maximum width.
		int width = this.owner.padding.getLeft() + this.owner.padding.getRight();
		for (int i = 0; i < this.items.getChildCount(); i++) {
			Element element = this.items.getChild(i);
			if (!(element instanceof Floating) && !(element instanceof Stacked)) {
				width += element.getPreferredWidth();
			}
		}
		return MathUtil.clamp(width, this.owner.minimumSize.getWidth(), this.owner.maximumSize.getWidth());
	}

	@Override
	public int getPreferredWidth(int height) {
		int width = this.owner.padding.getLeft() + this.owner.padding.getRight();
		for (int i = 0; i < this.items.getChildCount(); i++) {
			Element element = this.items.getChild(i);
			if (!(element instanceof Floating) && !(element instanceof Stacked)) {
				// Same sum as above, but each child is asked for its width at the given height.
				width += element.getPreferredWidth(height);
			}
		}
		return MathUtil.clamp(width, this.owner.minimumSize.getWidth(), this.owner.maximumSize.getWidth());
	}

	@Override
	public int getPreferredHeight() {
		int height = this.owner.padding.getTop() + this.owner.padding.getBottom();
		for (int i = 0; i < this.items.getChildCount(); i++) {
			Element element = this.items.getChild(i);
			if (!(element instanceof Floating) && !(element instanceof Stacked)) {
				// Heights are added as well, so plain children 20 and 30 high with padding 2+2
				// give 54 before clamping.
				height += element.getPreferredHeight();
			}
		}
		return MathUtil.clamp(height, this.owner.minimumSize.getHeight(), this.owner.maximumSize.getHeight());
	}

	@Override
	public int getPreferredHeight(int width) {
		int height = this.owner.padding.getTop() + this.owner.padding.getBottom();
		for (int i = 0; i < this.items.getChildCount(); i++) {
			Element element = this.items.getChild(i);
			if (!(element instanceof Floating) && !(element instanceof Stacked)) {
				height += element.getPreferredHeight(width);
			}
		}
		return MathUtil.clamp(height, this.owner.minimumSize.getHeight(), this.owner.maximumSize.getHeight());
	}



	@Override
	public void flush() {
		int n = this.items.getChildCount();

		// Place floating elements and the padded content, count the stacked ones.
		//
		int stacked = 0;

		// One pass places floating and plain children and counts stacked ones, since the row width
		// below depends on that count.
		for (int i = 0; i < n; i++) {
			Element element = this.items.getChild(i);
			if (element instanceof Floating) {
				// calculate size and position
				int width = element.getPreferredWidth();
				int height = element.getPreferredHeight();
				int x;
				int y;
				// Placement is relative to the whole group, not the padded area. LEFT and TOP add
				// the offset, RIGHT and BOTTOM subtract it so it moves inward, and CENTER and
				// MIDDLE shift the centered spot by it. FILL_X and FILL_Y ignore both offset and
				// preferred size, and any other alignment throws BootException2.
				switch (this.owner.itemPlacement.getAlignX()) {
				case LEFT:
					x = this.owner.itemPlacement.getOffsetX();
					break;
				case CENTER:
					x = (this.items.getWidth() - width) / 2 + this.owner.itemPlacement.getOffsetX();
					break;
				case RIGHT:
					x = this.items.getWidth() - width - this.owner.itemPlacement.getOffsetX();
					break;
				case FILL_X:
					x = 0;
					width = this.items.getWidth();
					break;
				default:
					throw new BootException2("Positioning not implemented: " + this.owner.itemPlacement.getAlignX());
				}
				switch (this.owner.itemPlacement.getAlignY()) {
				case TOP:
					y = this.owner.itemPlacement.getOffsetY();
					break;
				case MIDDLE:
					y = (this.items.getHeight() - height) / 2 + this.owner.itemPlacement.getOffsetY();
					break;
				case BOTTOM:
					y = this.items.getHeight() - height - this.owner.itemPlacement.getOffsetY();
					break;
				case FILL_Y:
					y = 0;
					height = this.items.getHeight();
					break;
				default:
					throw new BootException2("Positioning not implemented: " + this.owner.itemPlacement.getAlignY());
				}
				// Each floating child gets its own preferred size, so floating children sharing
				// this placement end up on top of each other.
				element.setBounds(x, y, width, height);

			} else if (element instanceof Stacked) {
				stacked++;

			} else {
				// the other elements fill the area inside the padding
				element.setBounds(
						this.owner.padding.getLeft(),
						this.owner.padding.getTop(),
						this.items.getWidth() - this.owner.padding.getLeft() - this.owner.padding.getRight(),
						this.items.getHeight() - this.owner.padding.getTop() - this.owner.padding.getBottom());
			}
		}

		// Stacked elements in a row.
		//

		// find the largest stacked element, starting at the configured minimum
		int stackedWidth = this.owner.itemMinimum.getWidth();
		// Every stacked child gets one common cell size: the largest preferred width and height
		// among them, never below itemMinimum.
		int stackedHeight = this.owner.itemMinimum.getHeight();
		for (int i = 0; i < n; i++) {
			Element element = this.items.getChild(i);
			if (element instanceof Stacked) {
				if (element.getPreferredWidth() > stackedWidth) {
					stackedWidth = element.getPreferredWidth();
				}
				if (element.getPreferredHeight() > stackedHeight) {
					stackedHeight = element.getPreferredHeight();
				}
			}
		}

		int padding = this.owner.padding.getLeft() + this.owner.padding.getRight();
		int xsize = stacked * stackedWidth + (stacked - 1) * this.owner.itemSpacing.getHorizontal();
		// The stacked > 0 guard keeps the division from running when no child is stacked. Example:
		// width 200, padding 10+10, spacing 5 and three cells 80 wide need 250, more than 180, so
		// each shrinks to (200 - 20 - 10) / 3 = 56 and the row becomes 178.
		if (xsize > this.items.getWidth() - padding && stacked > 0) {
			// shrink evenly to fit the available width
			stackedWidth = (this.items.getWidth() - padding - (stacked - 1) * this.owner.itemSpacing.getHorizontal()) / stacked;
			// The row width is recomputed so that CENTER and RIGHT below align the shrunk row.
			xsize = stacked * stackedWidth + (stacked - 1) * this.owner.itemSpacing.getHorizontal();
		}
		// Only the width shrinks; the cell height stays at the largest preferred height.
		int ysize = stackedHeight;

		// calculate where this will be stacked
		int x;
		int y;
		// Same alignment rules as for floating children, applied to the whole row of width xsize
		// and height ysize.
		switch (this.owner.stackPlacement.getAlignX()) {
		case LEFT:
			x = this.owner.stackPlacement.getOffsetX();
			break;
		case CENTER:
			x = (this.items.getWidth() - xsize) / 2 + this.owner.stackPlacement.getOffsetX();
			break;
		case RIGHT:
			x = this.items.getWidth() - xsize - this.owner.stackPlacement.getOffsetX();
			break;
		case FILL_X:
			// FILL_X starts at the left padding and recomputes the cell width to fill the padded
			// width exactly, which can widen cells as well as shrink them.
			x = this.owner.padding.getLeft();
			// spread evenly across the available width
			if (stacked > 0) {
				stackedWidth = (this.items.getWidth() - padding - (stacked - 1) * this.owner.itemSpacing.getHorizontal()) / stacked;
			}
			break;
		default:
			throw new BootException2("Positioning not implemented: " + this.owner.stackPlacement.getAlignX());
		}
		switch (this.owner.stackPlacement.getAlignY()) {
		case TOP:
			y = this.owner.stackPlacement.getOffsetY();
			break;
		case MIDDLE:
			y = (this.items.getHeight() - ysize) / 2 + this.owner.stackPlacement.getOffsetY();
			break;
		case BOTTOM:
			y = this.items.getHeight() - ysize - this.owner.stackPlacement.getOffsetY();
			break;
		case FILL_Y:
			y = 0;
			ysize = this.items.getHeight();
			break;
		default:
			throw new BootException2("Positioning not implemented: " + this.owner.stackPlacement.getAlignY());
		}

		// place all stacked elements from left to right
		for (int i = 0; i < n; i++) {
			Element element = this.items.getChild(i);
			if (element instanceof Stacked) {
				// Children keep their child order; x advances by cell width plus spacing, so with
				// x 10, cell 56 and spacing 5 the cells start at 10, 71 and 132.
				element.setBounds(x, y, stackedWidth, stackedHeight);
				x += stackedWidth + this.owner.itemSpacing.getHorizontal();
			}
		}
	}



	@Override
	public void render(Graphics g) {
		// get the section we are in
		Section active = this.owner.source.getSection();
		
		// render the icon if there is one for current section
		if (active != null) {
			// Icons are indexed by the section's ordinal, so the owner's icon array needs an entry
			// for each Section constant that getSection can return.
			Drawable icon = this.owner.icons[active.ordinal()];

			// positioning the icon
			long now = g.getTime();
			// The icon is placed by the same rules as a floating child, using iconPlacement and
			// the icon's own size; the time from the Graphics is handed to draw.
			int width = icon.getWidth();
			int height = icon.getHeight();
			int x;
			int y;
			switch (this.owner.iconPlacement.getAlignX()) {
			case LEFT:
				x = this.owner.iconPlacement.getOffsetX();
				break;
			case CENTER:
				x = (this.items.getWidth() - width) / 2 + this.owner.iconPlacement.getOffsetX();
				break;
			case RIGHT:
				x = this.items.getWidth() - width - this.owner.iconPlacement.getOffsetX();
				break;
			case FILL_X:
				x = 0;
				width = this.items.getWidth();
				break;
			default:
				throw new BootException2("Positioning not implemented: " + this.owner.iconPlacement.getAlignX());
			}
			switch (this.owner.iconPlacement.getAlignY()) {
			case TOP:
				y = this.owner.iconPlacement.getOffsetY();
				break;
			case MIDDLE:
				y = (this.items.getHeight() - height) / 2 + this.owner.iconPlacement.getOffsetY();
				break;
			case BOTTOM:
				y = this.items.getHeight() - height - this.owner.iconPlacement.getOffsetY();
				break;
			case FILL_Y:
				y = 0;
				height = this.items.getHeight();
				break;
			default:
				throw new BootException2("Positioning not implemented: " + this.owner.iconPlacement.getAlignY());
			}
			icon.draw(g, x, y, now);
		}

		// wrap the title again when it or the width changed
		if (this.labelKey != this.owner.source.getTitle() || this.cachedWidth != this.items.getWidth()) {
			this.labelKey = this.owner.source.getTitle();
			this.cachedWidth = this.items.getWidth();
			this.label = TextWrap.wrap(this.owner.font, this.labelKey, this.cachedWidth - this.owner.labelMargin);
		}
		
		// render the title
		if (this.label != null) {
			// activeLabelPlacement applies whenever a section is active and its icon is drawn,
			// labelPlacement otherwise.
			Placement placement = active == null? this.owner.labelPlacement : this.owner.activeLabelPlacement;

			// positioning the label
			int width = this.owner.font.getWidth(this.label);
			int height = this.owner.font.getHeight();
			int x;
			int y;
			switch (placement.getAlignX()) {
			case LEFT:
				x = placement.getOffsetX();
				break;
			case CENTER:
				x = (this.items.getWidth() - width) / 2 + placement.getOffsetX();
				break;
			case RIGHT:
				x = this.items.getWidth() - width - placement.getOffsetX();
				break;
			case FILL_X:
				x = 0;
				width = this.items.getWidth();
				break;
			default:
				throw new BootException2("Positioning not implemented: " + placement.getAlignX());
			}
			switch (placement.getAlignY()) {
			case TOP:
				y = placement.getOffsetY();
				break;
			case MIDDLE:
				y = (this.items.getHeight() - height) / 2 + placement.getOffsetY();
				break;
			case BOTTOM:
				y = this.items.getHeight() - height - placement.getOffsetY();
				break;
			case FILL_Y:
				y = 0;
				height = this.items.getHeight();
				break;
			default:
				throw new BootException2("Positioning not implemented: " + placement.getAlignY());
			}
			// The text is drawn in fontColor inside the computed box, with FlowType.POPULAR for
			// both flow arguments.
			this.owner.font.draw(g, this.label, this.owner.fontColor, x, y, width, height, FlowType.POPULAR, FlowType.POPULAR);
		}
	}



	@Override
	public void renderOverlay(Graphics screen) {
		// nothing to render
	}
	
	
	
	@Override
	public void attach(ModelVisitor visitor) {
		// The visitor is cast without a check, so attaching anything but a Group throws
		// ClassCastException.
		this.setItems((Group) visitor);
	}

}
