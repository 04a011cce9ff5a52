/*
 * Builds a HUD menu in two parallel forms, a horizontal expanded strip and a vertical collapsed
 * strip, each inside a frame drawn from the lead image. Both are wrapped in a HudLayout that shows
 * one form and sets slideOffset from its height. Subclasses call addItem to put the same button
 * into both strips, and both copies share one ItemClickAction that reports the item's index to the
 * SlideListener. Items are numbered in the order they were added, and setItemVisible shows or
 * hides both copies of an item together.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.ware.tutorial.Id;
import com.elvovex.lib.gear.ware.tutorial.Step;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.HorizontalThreePart;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.a.e.layout.Rotation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.SizedPanel;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.styles.Visibility;

@Deprecated
public abstract class HudPanel extends PanelBase {

	final SlideListener controller;
	
	final WeightedLinearLayout expandedPanel;
	private final ObjectList expandedItems;
	
	final WeightedLinearLayout collapsedPanel;
	private final ObjectList collapsedItems;
	
	int slideOffset;
		
	protected HudPanel(SlideListener controller) {
		this.controller = controller;
		
		// expanded view
		expandedPanel = UiFactory.newHorizontalStripSized(16);
		// Leading and trailing spacers; items always go between them, which is why addItem
		// subtracts 2 from the child count.
		expandedPanel.addChild(UiFactory.newCanvasWidth(10));
		expandedPanel.addChild(UiFactory.newCanvasWidth(10));
		expandedItems = new ObjectList(10);
		
		// collapsed view
		collapsedPanel = UiFactory.newVerticalStripSized(16);
		collapsedPanel.addChild(UiFactory.newCanvasHeight(10));
		collapsedPanel.addChild(UiFactory.newCanvasHeight(10));
		collapsedItems = new ObjectList(10);

		// Starting value before the first layout; HudLayout.setSize replaces it with a value of at
		// least 90.
		slideOffset = 90;
	}
	
	@Override
	protected final Component createContent() {
		final ScaleSettings info = getHost().getFlowState().getHudLead();
		FramedPanel expandedHud = new FramedPanel(new MarginLayout(new MarginConfig(Insets.of(0, 0, 12, 0), Point2.of(0, 0), new HorizontalThreePart(info, 0, 10, 94, info.getWidth(), 0, info.getHeight(), true))));
		// The collapsed frame reuses the same three-part lead background rotated by 90 degrees,
		// with a different inset than the expanded frame.
		FramedPanel collapsedHud = new FramedPanel(new MarginLayout(new MarginConfig(Insets.of(0, 12, 0, 0), Point2.of(0, 0), GuiFactory.createKeyed(new HorizontalThreePart(info, 0, 10, 94, info.getWidth(), 0, info.getHeight(), true), Rotation.DEG_090))));
		expandedHud.setChild(expandedPanel);
		collapsedHud.setChild(collapsedPanel);
		
		// The expanded row is pushed right by a SizedPanel whose width comes from ExpandedOffset;
		// the collapsed frame sits alone in its bottom-left cell.
		HudLayout layout = new HudLayout(this,
		UiFactory.newCellBottomLeft(UiFactory.newSpannedRow("..", new SizedPanel(new ExpandedOffset(this, expandedHud)), expandedHud)),
		UiFactory.newCellBottomLeft(UiFactory.newSplitBottom(collapsedHud, 2))
		);
		return layout;
	}
	
	@Override
	public final void showContent() {
		super.showContent();
	}
	
	@Override
	public final void hideContent() {
		super.hideContent();
	}
	
	protected final void addItem(CharSequence text, Step tutorial, Id callback) {
		// With no items the child count is 2 (the spacers), so the first item gets index 0 and is
		// inserted at position 1. The next item gets index 1 at position 2, still before the
		// trailing spacer.
		int index = expandedPanel.getChildCount() - 2;
		
		// One action serves both buttons, so either form reports the same index.
		final ItemClickAction action = new ItemClickAction(this, callback, index);
		
		// expanded button (icons come from a strip, 32 pixels per item)
		MenuBar expandedItem = new MenuBar(getHost().getFlowState().getPlayButton(), new TiledImage(getHost().getFlowState().getHudLeadButtonIcon(), index * 32, 0, 32, 32));
		expandedItem.setListener(action);
		Component expandedItemView = UiFactory.newSplitFour(UiFactory.newCellTopCenter(Tutorials.build(tutorial, new GroupButton(expandedItem, text))), 12, 11, 0, 0);
		expandedPanel.insertChild(index + 1, expandedItemView);
		// expandedItems and collapsedItems grow together, so list position equals item index.
		// Child position in the strip is one higher because of the leading spacer.
		expandedItems.add(expandedItemView);
				
		// collapsed button
		MenuBar collapsedItem = new MenuBar(getHost().getFlowState().getPlayButton(), new TiledImage(getHost().getFlowState().getHudLeadButtonIcon(), index * 32, 0, 32, 32));
		collapsedItem.setListener(action);
		Component collapsedItemView = UiFactory.newSplitFour(UiFactory.newCellMiddleRight(Tutorials.build(tutorial, new GroupButton(collapsedItem, text))), 1, -1, 13, 11);
		collapsedPanel.insertChild(index + 1, collapsedItemView);
		collapsedItems.add(collapsedItemView);
	}
	
	protected final void setItemVisible(int index, boolean enable) {
		// Indexes outside the added items are ignored. The collapsed list is read at the same
		// index because addItem always adds to both lists.
		if ((index >= 0) && (index < expandedItems.size())) {
			Component expandedItem = ((Component) expandedItems.get(index));
			expandedItem.setVisibility(enable ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			Component collapsedItem = ((Component) collapsedItems.get(index));
			collapsedItem.setVisibility(enable ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		}
	}
	
	/**
	 * Value from the latest HudLayout.setSize, or 90 before any layout.
	 */
	int getSlideOffset() {
		return slideOffset;
	}
	
}
