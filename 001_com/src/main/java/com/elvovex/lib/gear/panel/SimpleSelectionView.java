/*
 * Wraps a SelectionPanel beside a framed title and subtitle block and forwards the
 * SimpleSelectionViewBase calls to them. Item, tag, data and editability go straight to the inner
 * panel, while setText fills the two labels and stores the color that SimpleSelectionListPane
 * reads when tinting its backdrop. setAction wraps the action in a SimpleSelectionAdapter, so only
 * item changes of the inner panel trigger it.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.gear.ui.actor.SpriteSet;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;

public class SimpleSelectionView extends SimpleSelectionViewBase {

	SelectionPanel itemPanel;

	StyledText titleLabel;
	private StyledText subtitleLabel;

	private WeightedLinearLayout list;

	public SimpleSelectionView() {
		this(Environment.DEFAULT);
	}

	public SimpleSelectionView(SpriteSet sprites) {
		this(Environment.DEFAULT, sprites);
	}

	public SimpleSelectionView(ViewCache engine) {
		this(engine, null);
	}

	public SimpleSelectionView(ViewCache engine, SpriteSet sprites) {
		super(engine);

		// The inner panel's view is resolved from this view's own cache by
		// SelectionView.VIEW_TYPE.
		this.itemPanel = new SelectionPanel((SelectionView)resolve(SelectionView.VIEW_TYPE));
		
		this.titleLabel = new StyledText((StyledTextBase)resolve(StyledTextBase.FACTORY));
		
		subtitleLabel = new StyledText((StyledTextBase)resolve(StyledTextBase.FACTORY));
		subtitleLabel.setColor(ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont(), 10.0F));

		// The pane fills the width and centres its content vertically.
		SimpleSelectionListPane panel = new SimpleSelectionListPane(this, HorizontalPlacement.FILL_X, VerticalPlacement.MIDDLE, sprites);
		panel.setChild(UiFactory.newSpannedColumn("...", 
				UiFactory.newCellTopCenter(UiFactory.newLabel(this.titleLabel)), 
				UiFactory.newCanvasHeight(1),
				UiFactory.newCellTopCenter(UiFactory.newLabel(this.subtitleLabel))));

		this.list = new SimpleSelectionScrollPane(this, Orientation.HORIZONTAL, 2);
		// The item panel takes the weighted slot; the label block follows, wrapped in a scaled
		// border of 85 and a left split of -6.
		list.addWeighted(itemPanel);
		
		Component margin = UiFactory.newScaledBorder(panel, 85);
		list.addChild(UiFactory.newSplitLeft(margin, -6));		
	}
	
	@Override
	public Component getView() {
		return this.list;
	}

	@Override
	public void setAction(SelectionAction listener) {
		itemPanel.setListener(new SimpleSelectionAdapter(this, listener));
	}

	/* Sets the item and displays it.
	 */
	@Override
	public void setItem(GearHandle item, Surface style, Account tag) {
		this.itemPanel.setItem(item, style, tag);
	}
	
	/* Sets the optional alias tag.
	 */
	@Override
	public void setTag(Account tag) {
		this.itemPanel.setTag(tag);
	}
	
	/* Sets the label text.
	 */
	@Override
	public void setText(CharSequence label, CharSequence tag, int color) {
		this.titleLabel.setText(label);
		this.subtitleLabel.setText(tag);
		// The color is kept on the title label through setSize; the subtitle always gets
		// 0xFF000000, whatever the argument.
		this.titleLabel.setSize(color);
		this.subtitleLabel.setSize(0xFF000000);
	}
	
	@Override
	public void setEditable(boolean editable) {
		this.itemPanel.setEditable(editable);
	}
	
	@Override
	public void setData(PlayerSession options) {
		this.itemPanel.setData(options);
	}
	
}
