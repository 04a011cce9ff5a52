/*
 * Builds a screen that shows a list of items on the left and a scrollable controls pane beside it,
 * over a BackgroundPanel. buildView must run first, because it creates the two CrossFadeView slots
 * and the nine-patch backgrounds that onEnter later fills and uses. onEnter turns each ListItem
 * into an image button wired to an ItemAction, next to the item's optional detail. When the
 * controls slot's transition turns visible, its BackListener sends the root back.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.gear.ware.award.ui.AwardCell;
import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.state.ItemList;
import com.elvovex.lib.gear.state.ListItem;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.ui.transition.SlideTransition;
import com.elvovex.lib.kit.gfx.image.Drawable;
import com.elvovex.lib.kit.gfx.image.patch.EmptyImage;
import com.elvovex.lib.kit.gfx.image.patch.NinePatchImage;
import com.elvovex.lib.kit.gfx.image.patch.ThreePatchImage;
import com.elvovex.lib.kit.gfx.media.axis.Direction;
import com.elvovex.lib.kit.gfx.media.axis.Orientation;
import com.elvovex.lib.kit.ui.Layouts;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.kit.ui.style.param.Border;
import com.elvovex.lib.kit.ui.style.param.ContentLayout;
import com.elvovex.lib.kit.ui.style.param.Gap;
import com.elvovex.lib.kit.ui.style.param.Insets;
import com.elvovex.lib.kit.ui.style.param.Shift;
import com.elvovex.lib.kit.ui.style.skin.widget.button.IconButtonDesign;
import com.elvovex.lib.kit.ui.style.skin.widget.button.IconButtonStyle;
import com.elvovex.lib.kit.ui.style.skin.widget.pane.PaneDesign;
import com.elvovex.lib.kit.ui.style.skin.widget.pane.PaneStyle;
import com.elvovex.lib.kit.ui.toolkit.Toolkit2;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.kit.ui.widget.base.container.layout.ColumnLayout;
import com.elvovex.lib.kit.ui.widget.base.container.layout.Panel;
import com.elvovex.lib.ui.layout.CrossFadeView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.pan.PaddedToggle;
import com.elvovex.lib.ui.pan.ScrollBar;

public abstract class ItemListScreen extends MusicScreenBase {
	
	// layouts and backgrounds
	private CrossFadeView listLayout;
	Drawable listBackground;
	private CrossFadeView controlsLayout;
	private Drawable controlsBackground;

	// constructors
	
	protected ItemListScreen(ItemList s, ScreenState model) {
		super(s, model);
	}
	
	/**
	 * Casts the model handed to the super constructor, so it assumes that model is a ScreenState.
	 */
	protected ScreenState getState() {
		return (ScreenState) super.getModel();
	}
	
	// view
	
	@Override
	protected final Panel buildView() {
		TypedProperties resources = this.getState().getConfig();
		ViewFactory context = (ViewFactory) Toolkit2.getStyles();
		// High-quality mode makes BackgroundPanel use gradients for its header, footer and
		// decorations.
		boolean useGradient = AppHost.getApp().isHighQuality();
		
		// These match the fixed 42 px header, 25 px footer and 200 px list column painted by
		// BackgroundPanel, so change both together.
		int header = 42;
		int listBottom = 25;
		int listWidth = 200;
		
		// get menu backgrounds
		controlsBackground = new NinePatchImage(this.getState().getPanelImage(), 0, 103, 188, 290, 0, 38, 94, 136, false, true);
		// Package-private so AwardCell can paint it behind the list; it stays null until
		// buildView has run.
		this.listBackground = new NinePatchImage(this.getState().getListImage(), 0, 2, 87, 130, 0, 38, 94, 136, false, true);
	
		Panel page = new BackgroundPanel(this, 8, context, resources, useGradient);
		CrossFadeView list = new CrossFadeView();
		this.listLayout = list;
		list.setTransition(new SlideTransition(0.5, Direction.WEST));
		// The list sits under a 53 px spacer and is fixed to listWidth.
		page.add(Layouts.grid("..", Layouts.spacer(0, 53), Layouts.expand(Layouts.width(list, listWidth))));
		CrossFadeView controls = new CrossFadeView();
		this.controlsLayout = controls;
		controls.setTransition(new SlideTransition(0.5, Direction.SOUTH));
		controls.setTransitionListener(new BackListener(this));
		page.add(Layouts.layer(Layouts.anchor(Layouts.place(controls, 205, -30, 53, 25 + 7))));
		return page;
	}

	@Override
	protected final void onEnter(ItemList s) {
		ViewFactory context = (ViewFactory) Toolkit2.getStyles();
	
		// items view
		ColumnLayout items = Layouts.column(4);
		ColumnLayout itemList = Layouts.column(s.getCount() + 2);
		// The AwardCell comes first in items and wraps itemList, which then receives one row per
		// item.
		items.add(new AwardCell(this, itemList, 0, 25, 30, 36));
		for (int i = 0; i < s.getCount(); i++) {
			final ListItem item = s.getItem(i);
			ScaleSettings image = this.getState().getButtonImage();
			// The button sheet holds three equal columns. With a 300 px wide image, len is 100, so
			// the patches read x 0–100, 100–200 and 200–300, each with a stretch zone from 2 to 4
			// px into its column.
			int len = image.getWidth() / 3;
			int h = image.getHeight();
			int slf = 2;
			int srf = 4;
			// The six patches come in pairs cut from the same column. They differ in text color,
			// and the fourth and fifth use Shift.of(0, 1).
			Handle itemButton = new Handle(
				new IconButtonStyle(new IconButtonDesign(
					Insets.of(6, 0, 0, 0),
					Gap.none(),
					Border.none(),
					context.getPrimaryImage(), context.largeFont(), context.largeFont(), ContentLayout.TEXT_L_VIEW_L, item.getColor(), Shift.of(0, 0),
					new ThreePatchImage(image, 0*len, 0*len+slf, 0*len+srf, 1*len, 0, h), item.getColor(), Shift.of(0, 0),
					new ThreePatchImage(image, 0*len, 0*len+slf, 0*len+srf, 1*len, 0, h), -1, Shift.of(0, 0),
					new ThreePatchImage(image, 1*len, 1*len+slf, 1*len+srf, 2*len, 0, h), -1, Shift.of(0, 0),
					new ThreePatchImage(image, 1*len, 1*len+slf, 1*len+srf, 2*len, 0, h), -1, Shift.of(0, 1),
					new ThreePatchImage(image, 2*len, 2*len+slf, 2*len+srf, 3*len, 0, h), -1, Shift.of(0, 1),
					new ThreePatchImage(image, 2*len, 2*len+slf, 2*len+srf, 3*len, 0, h), -16777216, Shift.of(0, 0),
					EmptyImage.INSTANCE)), item.getText());
			itemButton.setListener(new ItemAction(this, item));

			Component children = item.getDetail();
			// A null detail becomes an empty component, so every row has two cells.
			Component children_row = children != null ? Layouts.indent(children, 25) : Layouts.empty();
			Component row = Layouts.row(new Component[]{itemButton, Layouts.center(children_row)});
			itemList.add(row);
		}
	
		// list
		final int vertical = 700;
		this.listLayout.setChild(items);
	
		// controls
		PaddedToggle controls = new PaddedToggle(
				new PaneStyle(
				new PaneDesign(
					Insets.of(31, 35, 31, 35),
					Gap.of(0, 0),
					controlsBackground)
					
		), Layouts.height(new ScrollBar(Orientation.VERTICAL, Boolean.FALSE, s.getScrollModel()), vertical));
	
		// footer controls panel
		this.controlsLayout.setChild(controls);
	}

	@Override
	protected Screen getModel() {
		return this.getState();
	}
}
