/*
 * Popup that pages through Picture2 images. setPages fills the image panel, or shows a placeholder
 * when there are no pages. The arrow buttons' PreviousAction and NextAction move index through the
 * shared pages array and update both arrows. Painting draws the whole Menu popup. On close,
 * PlayAllAction releases every page, but only if setActive(true) was called. The image panel also
 * carries a clipboard action fed by CurrentPageSupplier.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.app.clipboard.ClipboardMenus;
import com.elvovex.lib.app.clipboard.TextLabel;
import com.elvovex.lib.app.clipboard.TextPanelBase;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.shape.Shape;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.layout.tab.PaddingConfig;
import com.elvovex.lib.layout.tab.PaddingLayout;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.FramedCell;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.buttons.Menu;
import com.elvovex.lib.ui.styles.Visibility;

public class PageViewer extends PageViewerBase {

	// GUI setup.
	private final Menu pane; 
	/**
	 * Shows the current page; read and updated by NextAction, PreviousAction and
	 * CurrentPageSupplier.
	 */
	final DrawablePanel imageView;
	/**
	 * Shown instead of the image panel and navigation bar when setPages gets null or an empty
	 * array.
	 */
	private final Component placeholderView;
	/**
	 * Row holding both arrow buttons; shown only when there are at least two pages.
	 */
	private final WeightedLinearLayout navBar;
	/**
	 * Hidden by the arrow actions and setPages at either end of pages, so each one appears only
	 * where a move is possible.
	 */
	final Handle prevButton, nextButton;
	
	/**
	 * The array passed to setPages, stored as the same reference; the arrow actions index into it
	 * and PlayAllAction releases its entries.
	 */
	Picture2[] pages;
	/**
	 * Position of the shown page; setPages resets it to 0, and each arrow action moves it by one.
	 */
	int index;

	/**
	 * Closing the popup releases the pages only while this is true.
	 */
	boolean active = false;
	
	/**
	 * Uses the default environment's view cache.
	 */
	public PageViewer() {
		this(Environment.DEFAULT);
	}
	
	public PageViewer(ViewCache viewer) {
        super(viewer);

		// image viewer
		imageView = UiFactory.newPanel();

		// status component used in case there are no pages
		placeholderView = UiFactory.newGrid(new TextLabel((TextPanelBase) resolve(TextPanelBase.FACTORY)), 300, 200);
		
		// Both arrow glyphs and both button styles are built at 80 by 80.
		int w = 80;
		int h = 80;

		// previous button
		Shape left = GlyphShapes.createGlyph('<', w, h);
		// The style supplies seven bitmaps of the same left glyph, built with differing int
		// arguments; the next button repeats the same arrangement with the right glyph.
		prevButton = new Handle(
				new TextIconView(
						new TextIconViewStyle(
								Insets.none(),
								Point2.of(w, h),
								Spacing.defaultValue(),
								ViewFactory.getInstance().getMusic(),
								ViewFactory.getInstance().getNormalFont(),
								ViewFactory.getInstance().getNormalFont(),
								TextAlignment.TEXT_C_VIEW_L,
								0,
								Offset.zero(),
								GuiFactory.createBitmapWithAlpha(left, -15198184),
								0,
								Offset.zero(),
								GuiFactory.createBitmapWithAlpha(left, -15198184),
								0,
								Offset.zero(),
								GuiFactory.createBitmapWithAlpha(left, -986896),
								0,
								Offset.zero(),
								GuiFactory.createBitmapWithAlpha(left, -986896),
								0,
								Offset.zero(),
								GuiFactory.createBitmapWithAlpha(left, -1),
								0,
								Offset.zero(),
								GuiFactory.createBitmapWithAlpha(left, -1),
								0,
								Offset.zero(),
								GuiFactory.createBitmapWithAlpha(left, -16777216)
								)));
		// PreviousAction decrements index, shows that page and refreshes both arrows.
		prevButton.setListener(new PreviousAction(this));
	
		// next button
		Shape right = GlyphShapes.createGlyph('>', w, h);
		nextButton = new Handle(
				new TextIconView(
						new TextIconViewStyle(
								Insets.none(),
								Point2.of(w, h),
								Spacing.defaultValue(),
								ViewFactory.getInstance().getMusic(),
								ViewFactory.getInstance().getNormalFont(),
								ViewFactory.getInstance().getNormalFont(),
								TextAlignment.TEXT_C_VIEW_L,
								0,
								Offset.zero(),
								GuiFactory.createBitmapWithAlpha(right, -15198184),
								0,
								Offset.zero(),
								GuiFactory.createBitmapWithAlpha(right, -15198184),
								0,
								Offset.zero(),
								GuiFactory.createBitmapWithAlpha(right, -986896),
								0,
								Offset.zero(),
								GuiFactory.createBitmapWithAlpha(right, -986896),
								0,
								Offset.zero(),
								GuiFactory.createBitmapWithAlpha(right, -1),
								0,
								Offset.zero(),
								GuiFactory.createBitmapWithAlpha(right, -1),
								0,
								Offset.zero(),
								GuiFactory.createBitmapWithAlpha(right, -16777216)
								)));
		// NextAction increments index, shows that page and refreshes both arrows.
		nextButton.setListener(new NextAction(this));
		
		// layout the bottom buttons
		navBar = UiFactory.newSpannedRow(
				".-.",
				UiFactory.newSplitLeft(prevButton, 5),
				UiFactory.newCanvas(),
				UiFactory.newSplitTop(nextButton, 5));
		
		// layout the viewer with a button at the bottom
		// put everything into a padding layout panel
		FramedCell cell = new FramedCell(new PaddingLayout(new PaddingConfig(Insets.none(), Point2.defaultPoint(), NoPaint.NONE)));
		// The popup body is a table of the clipboard-enabled image panel, the placeholder and the
		// centred navigation bar, capped at the current UI size minus 100 each way; for example,
		// an 800 by 600 UI gives 700 by 500.
		cell.setChild(UiFactory.newCapped(UiFactory.newCellMiddleCenter(UiFactory.newSplitWith(UiFactory.newTableOf(ClipboardMenus.withClipboardAction(imageView, new CurrentPageSupplier(this)), placeholderView, UiFactory.newCellMiddleFillX(navBar)), 1)), UiFactory.getCurrent().getWidth() - 100, UiFactory.getCurrent().getHeight() - 100));
		
		// the final popup menu
		pane = new Menu(getContext().getPadding(), cell);
		// On close, PlayAllAction releases the pages if active is set.
		pane.setCloseListener(new PlayAllAction(this));
	}
	
	/**
	 * Ignores its arguments and draws the whole popup through the current UiFactory.
	 */
	@Override
	public void paint(Widget widget, int x, int y) {
        UiFactory.getCurrent().draw(pane);
	}
	
	/**
	 * Starts again at the first page. Example: 3 pages shows pages[0] with the bar and the next
	 * arrow visible and the previous arrow hidden; 1 page shows it with the bar hidden; null or
	 * empty shows only the placeholder.
	 */
	@Override
	public void setPages(Picture2... pages) {
		this.pages = pages;
		index = 0;
		// A null array and a zero-length array are both treated as no pages.
		if (pages == null || pages.length < 1) {
			imageView.setVisibility(Visibility.INVISIBLE_GONE);
			placeholderView.setVisibility(Visibility.VISIBLE);
			navBar.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			imageView.setContent(pages[index]);
			imageView.setVisibility(Visibility.VISIBLE);
			placeholderView.setVisibility(Visibility.INVISIBLE_GONE);
			// A single page has nothing to navigate to, so below two pages the bar is hidden.
			navBar.setVisibility(pages.length >= 2 ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			// Index 0 has no previous page; next is set visible even for one page, but then the
			// whole bar is hidden.
			prevButton.setVisibility(Visibility.INVISIBLE_GONE);
			nextButton.setVisibility(Visibility.VISIBLE);
		}
	}

	/**
	 * Only stores the flag; it takes effect when the popup closes.
	 */
	@Override
	public void setActive(boolean active) {
		this.active = active;
	}
	
}
