/*
 * Shows a batch of result records as pages, one at a time, with previous and next arrow buttons
 * and a close button around a scrolling page list, all inside a busy overlay of fixed size.
 * setContext supplies the batch source and icons, and setListener supplies the callbacks; the
 * first getView call builds one page per record and shows page 0. The arrow handlers change
 * pageIndex and call refreshButtons, which hides every page but the current one and enables the
 * arrows according to the index. PageMarker, LoadingPanel and the actions read this view's package
 * fields directly.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.ware.data.BatchSource;
import com.elvovex.lib.gear.ware.data.Flag;
import com.elvovex.lib.gear.ware.data.NamedReference;
import com.elvovex.lib.gear.ware.data.Record;
import com.elvovex.lib.gear.ware.data.ResultBatch;
import com.elvovex.lib.gear.ware.data.Table;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.SolidFill;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.shape.Shape;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.layout.SizedContainer;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.layout.component.status.BusyPanel;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class ResultPageView extends ResultPageViewBase {

	/**
	 * Outermost component returned by getView; ReturnAction closes it.
	 */
	BusyPanel resultPanel;
	private Handle previousButton;
	private Handle nextButton;
	private WeightedLinearLayout pageList;
	/**
	 * Set once the pages were built from the batch, on the first request of the view.
	 */
	private boolean shown;
	/**
	 * Index of the visible page, or -1 while no page exists; the arrow actions change it and then
	 * call refreshButtons.
	 */
	int pageIndex;
	private BatchSource query;
	/**
	 * Batch the pages were built from, null until show runs; PageMarker reads its OK flag to
	 * choose the status icon.
	 */
	ResultBatch results;

	/**
	 * Icons drawn by PageMarker and retained by LoadingPanel while it is busy.
	 */
	IconSet icons;

	ResultListener listener;

	public ResultPageView() {
		this(Environment.DEFAULT);
	}

	/**
	 * Builds previous, next and close buttons around a paged list and wraps everything in a busy
	 * overlay; setContext and setListener must be called before the view is first requested.
	 */
	public ResultPageView(ViewCache context) {
		super(context);

		// create button panel
		final int BUTTON_SIZE = 48;
		int GAP = 5;

		// create pagemarker panel
		PageMarker pages = new PageMarker(this, 3);

		Shape PREV_IMAGE = GlyphShapes.createGlyph('<', BUTTON_SIZE - 4, BUTTON_SIZE - 4);
		// The style takes seven bitmaps of the same glyph in different colours; the first two are
		// passed through createInset with 2.
		previousButton = new Handle(new TextIconView(new TextIconViewStyle(Insets.none(),
				Point2.of(BUTTON_SIZE, BUTTON_SIZE), Spacing.defaultValue(),
				ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(),
				ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_C_VIEW_L, 0,
				Offset.zero(), GuiFactory.createInset(GuiFactory.createBitmapWithAlpha(PREV_IMAGE, -9408400), 2), 0,
				Offset.zero(), GuiFactory.createInset(GuiFactory.createBitmapWithAlpha(PREV_IMAGE, -9408400), 2), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(PREV_IMAGE, -986896), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(PREV_IMAGE, -986896), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(PREV_IMAGE, -1), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(PREV_IMAGE, -1), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(PREV_IMAGE, -16777216))));
		previousButton.setListener(new PreviousPageAction(this));

		pageList = UiFactory.newVerticalStripSized(10); // we add pages in here!
		// Stays at -1 until show selects the first page.
		pageIndex = -1; // not yet set...
		Shape NEXT_IMAGE = GlyphShapes.createGlyph('>', BUTTON_SIZE - 4, BUTTON_SIZE - 4);

		nextButton = new Handle(new TextIconView(new TextIconViewStyle(Insets.none(),
				Point2.of(BUTTON_SIZE, BUTTON_SIZE), Spacing.defaultValue(),
				ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(),
				ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_C_VIEW_L, 0,
				Offset.zero(), GuiFactory.createInset(GuiFactory.createBitmapWithAlpha(NEXT_IMAGE, -9408400), 2), 0,
				Offset.zero(), GuiFactory.createInset(GuiFactory.createBitmapWithAlpha(NEXT_IMAGE, -9408400), 2), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(NEXT_IMAGE, -986896), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(NEXT_IMAGE, -986896), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(NEXT_IMAGE, -1), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(NEXT_IMAGE, -1), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(NEXT_IMAGE, -16777216))));
		nextButton.setListener(new NextPageAction(this));

		// The close button's first two bitmaps pass 1 to createInset instead of 2.
		Shape BACK_IMAGE = GlyphShapes.createGlyph('\u00d7', BUTTON_SIZE - 2, BUTTON_SIZE - 2);

		Handle returnButton = new Handle(new TextIconView(new TextIconViewStyle(Insets.none(),
				Point2.of(BUTTON_SIZE, BUTTON_SIZE), Spacing.defaultValue(),
				ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(),
				ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_C_VIEW_L, 0,
				Offset.zero(), GuiFactory.createInset(GuiFactory.createBitmapWithAlpha(BACK_IMAGE, -9408400), 1), 0,
				Offset.zero(), GuiFactory.createInset(GuiFactory.createBitmapWithAlpha(BACK_IMAGE, -9408400), 1), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(BACK_IMAGE, -986896), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(BACK_IMAGE, -986896), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(BACK_IMAGE, -1), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(BACK_IMAGE, -1), 0,
				Offset.zero(), GuiFactory.createBitmapWithAlpha(BACK_IMAGE, -16777216))));
		returnButton.setListener(new ReturnAction(this));

		// add components to panels
	    pages.addChild(UiFactory.newFrame(
	    		UiFactory.newSpannedColumn(".-",
		    		UiFactory.newSplitWith(previousButton, GAP), UiFactory.newCanvas()), 553648127));
		// The order sets the layout from left to right: the previous button frame, the weighted
		// header holding the page list, then a frame with the next and close buttons.
		pages.addWeighted(new ResultHeader(this, getContext().getGestureDetector(), pageList));
	    pages.addChild(UiFactory.newFrame(
	    		UiFactory.newSpannedColumn(".-.",
	    			UiFactory.newSplitWith(nextButton, GAP), UiFactory.newCanvas(),
	    			UiFactory.newSplitWith(returnButton, GAP)), 553648127));

		// wrap it in custom loading panel; its overlay darkens the pages while busy
	    resultPanel = new LoadingPanel(this, GuiFactory.createGroup(new Surface[] {new SolidFill(-0x28000000)}));
	    // The pages sit in a container sized by ItemSizing: 740 by 420 on wide screens, 520 by 600
	    // on narrow ones.
	    resultPanel.setContent(new SizedContainer(getContext().getResources(), pages, new ItemSizing(this)));
	}

	@Override
	public void setListener(ResultListener resultListener) {
		this.listener = resultListener;
	}

	/**
	 * The pages are built from the batch the first time the view is requested.
	 */
	@Override
	public Component getView() {
		// Later calls return the same panel without rebuilding, so a newer batch from the source
		// is not picked up.
		if (!shown) {
			shown = true;
			show();
		}
		return resultPanel;
	}

	/**
	 * Builds one page per record of the current batch and shows the first one.
	 */
	void show() {
		// Requires setContext first; the batch is read only here and kept in results.
		results = query.getBatch();

		// add a panel for each entry visually...
		pageList.removeAllChildren();
		// The checks run Flag, then Table, then NamedReference, so a record matching several types
		// gets the first matching view. Any other type throws after the earlier pages were added,
		// and since shown is already set, later getView calls do not retry.
		for (int i=0; i<results.getItemCount(); i++) {
			Record record = results.getItem(i);
			if (record instanceof Flag) {
				// Each page view is resolved from this host by its type key and then wrapped
				// around its record.
				VictoryScreen victory = new VictoryScreen((VictoryView) resolve(VictoryView.type), (Flag) record);
				this.pageList.addWeighted(victory);
			} else if (record instanceof Table) {
				AwardsScreen awards = new AwardsScreen((PlayerInfoView) resolve(PlayerInfoView.type), (Table) record);
				// Profile requests from this awards page open the chosen user's profile window.
				awards.setListener(new ItemOpener(this));
				this.pageList.addWeighted(awards);
			} else if (record instanceof NamedReference) {
				NamedReference item = (NamedReference) record;
				ResultItemView panel = new ResultItemView((ResultPanel) resolve(ResultPanel.type), item);
				this.pageList.addWeighted(panel);
			} else {
				throw new RuntimeBootException("Result type not implemented: " + record);
			}
		}

		// show first page
		pageIndex = pageList.getChildCount() > 0 ? 0 : -1;
		// An empty batch leaves pageIndex at -1, so refreshButtons shows no page.
		refreshButtons();

		// update loading status
		listener.setLoading(results.getOk());
	}

	/**
	 * Must be called before the first getView, because show reads the batch from this source.
	 */
	@Override
	public void setContext(BatchSource batchSource, IconSet iconSet) {
		this.query = batchSource;
		this.icons = iconSet;
	}

	/**
	 * With 3 pages at index 0, only page 0 shows, previous is disabled and next is enabled; at
	 * index 2, next is disabled. With no pages the index is -1, nothing shows and both arrows are
	 * disabled.
	 */
	final void refreshButtons() {
		for (int i=0; i<pageList.getChildCount(); i++) {
			pageList.getChild(i).setVisibility(Visibility.INVISIBLE_GONE);
		}
		if (pageIndex >= 0) {
			pageList.getChild(pageIndex).setVisibility(Visibility.VISIBLE);
		}

		previousButton.propagateState((pageIndex >= 1) ? Enablement.ENABLED : Enablement.DISABLED);
		nextButton.propagateState((pageIndex < pageList.getChildCount() - 1) ? Enablement.ENABLED : Enablement.DISABLED);
	}

}
