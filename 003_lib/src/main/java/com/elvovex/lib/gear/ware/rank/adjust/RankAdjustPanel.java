/*
 * One row of the adjustment window: a label naming the rating, popular and opposite value inputs,
 * and an Apply button, all in the horizontal strip that getView returns. setRank fills the row and
 * disables Apply. A key action in either input enables it. Apply parses the inputs and sends them
 * through ApplyAction and AdjustTask, which on success notifies listener and disables Apply again.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.rank.RankData;

public class RankAdjustPanel extends RankPanel2 {

    private final WeightedLinearLayout buttons = UiFactory.newHorizontalStripSized(6);
    
	private final TextValue label;
	
	final SingleLineEdit popularInput;
	final SingleLineEdit oppositeInput;
	
	final Handle applyButton;

	/**
	 * Set by RankAdjustItem; AdjustTask calls it after a successful adjustment.
	 */
	ChangeListener listener;
	
	// needed when applying the adjustment
	Session context;
	/**
	 * Supplies the config and player for ApplyAction's request, as well as the starting input
	 * values.
	 */
	RankData rank;
	
	public RankAdjustPanel() {
		super(Environment.DEFAULT);
		
		// set up the components
		label = new TextValue(getContext().getTicker());
		// The label cell takes the weighted share of the strip, and the fixed-size input and
		// button cells follow it.
		buttons.addWeighted(UiFactory.newCellMiddleLeft(UiFactory.newLabel(label)));
		int width = 100;
		
		popularInput = new SingleLineEdit(getContext().getEncoder(), 4);
		popularInput.setLayer(KerningMode.POPULAR_OPPOSITE);
		popularInput.setListener(new PopularInputAction(this));
		buttons.addChild(UiFactory.newScaledBorder(popularInput, 100));

		oppositeInput = new SingleLineEdit(getContext().getEncoder(), 4);
		oppositeInput.setLayer(KerningMode.POPULAR_OPPOSITE);
		oppositeInput.setListener(new OppositeInputAction(this));
		buttons.addChild(UiFactory.newScaledBorder(oppositeInput, 100));

		applyButton = new Handle(getContext().getHandleView(), Messages.translate("Apply[i18n]: Apply"));
		applyButton.setListener(new ApplyAction(this));
		// Apply gets a wider cell (120) than the two inputs (100 each).
		buttons.addChild(UiFactory.newScaledBorder(applyButton, 120));
	}

	@Override
	public Component getView() {
		return buttons;
	}

	@Override
	public void setListener(ChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void setRank(Session session, RankData rank) {
		this.context = session;
		this.rank = rank;
		// The label text comes from the account's rank catalog entry for this rank's config,
		// translated before formatting.
		label.setText(StringUtil.format(Messages.translate(context.getListener().getAccount().getRank().get(rank.getConfig()).getLabel()) + ":"));    // rating name followed by a colon
		// The inputs start from the stored pair, popular first and opposite second, matching the
		// order ApplyAction uses to build the RateRange.
		popularInput.replaceText(String.valueOf(rank.getSettings().getFirstValue().intValue()));
		oppositeInput.replaceText(String.valueOf(rank.getSettings().getSecondValue().intValue()));
		
		// Apply starts disabled because the inputs match the stored rank until the user types.
		applyButton.propagateState(Enablement.DISABLED);
	}

}
