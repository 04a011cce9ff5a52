/*
 * Horizontal row that shows an amount, with an icon and title for its source record when not
 * mirrored. The constructor builds the children and calls refresh once. Each setter stores its
 * value and calls refresh only when the value differs. refresh rebuilds the text from amount,
 * maxAmount, amountType and showMax, and a positive maximum takes precedence over the amount type.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.manual.Session;
import com.brineno.app.world.World;
import com.brineno.app.save.Record;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.core.text.format.NumberFormat;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.widget.QueueSlot;
import com.elvovex.lib.app.ui.dropdown.GroupButton;

public class MonetaryFundsLabel extends WeightedLinearLayout {
	
	private Session player;
	
	private DrawablePanel icon;
	private GroupButton title;
	private ColoredText valueLabel;
	
	private Record amountSource;
	
	private int amount;
	
	private int maxAmount;
		
	private AmountType amountType;
	
	private boolean showMax;
	
	public MonetaryFundsLabel(Session player, Record amountSource) {
		this(player, amountSource, false);
	}

	public MonetaryFundsLabel(Session player, Record amountSource, boolean mirrored) {
		super(QueueSlot.instance, Orientation.HORIZONTAL);
		
		// note: mirrored causes some components to not show up?!
		
		this.player = player;
		
		// Icon and title are created together only when not mirrored. refresh checks icon for null
		// before touching either of them.
		if (!mirrored) {
			icon = UiFactory.newPanel();
			title = new GroupButton(UiFactory.newSplit(icon), null);
			addChild(title);
			addChild(UiFactory.newSpacer(3));
		}

		
		valueLabel = new ColoredText(mirrored);
		// A null or valid source uses the world terrain start value; an invalid source keeps the
		// label's default, as setColor does.
		if (amountSource == null || amountSource.isValid()) {
			valueLabel.setSize(((World) player.getWorld()).getTerrain().getStart());
		}		
		valueLabel.setFont(KerningMode.POPULAR_OPPOSITE);
		addChild(valueLabel);
										
		this.amountSource = amountSource;
		amount = 0;
		maxAmount = 0;
		amountType = null;
		showMax = true;

		refresh();
	}
	
	private void refresh() {
		if (icon != null) {
			icon.setContent(player.getSettings().matterLook(amountSource).getFirst());
			if (amountSource != null) {
				title.setText(amountSource.toString());
			} else {
				title.setText(Messages.translate("MonetaryFunds[i18n]: Monetary Funds"));
			}
		}
		
		if (maxAmount > 0) {
			if (showMax) {
				// Integer percentage: with amount 3 and maxAmount 4, 300 / 4 = 75 is passed to the
				// percent format after the text 3/4.
				valueLabel.setText(amount + "/" + maxAmount + " (" + NumberFormat.PERCENT.format(amount * 100 / maxAmount) + ")");
			} else {
				valueLabel.setText(amount + "/" + maxAmount);
			}
		} else if (amountType != null) {
			switch (amountType) {
			  case PER_TURN:
				// The plus sign is added only for positive amounts. For example, 5 gives +5, while
				// 0 and -2 are printed unchanged.
				valueLabel.setText(Messages.translateFormat("Xperturn[i18n]: {0} per turn", (amount > 0 ? "+" : "") + amount));
				break;
			  case PLUS_MINUS:
				valueLabel.setText((amount > 0 ? "+" : "") + amount);
				break;
			  default: throw new RuntimeBootException("Amount type not implemented: " + amountType);
			}
		} else {
			valueLabel.setText(String.valueOf(amount));
		}
	}

	public void setSource(Record amountSource) {
		// This is a reference comparison, so a distinct but equal Record still triggers refresh.
		if (amountSource != this.amountSource) {
			this.amountSource = amountSource;
			refresh();
		}
	}

	public void setAmountType(AmountType amountType) {
		if (amountType != this.amountType) {
			this.amountType = amountType;
			refresh();
		}
	}
		
	public void setAmount(int amount) {
		if (amount != this.amount) {
			this.amount = amount;
			refresh();
		}
	}

	public void setMaxAmount(int maxAmount) {
		if (maxAmount != this.maxAmount) {
			this.maxAmount = maxAmount;
			refresh();
		}
	}

	public void setShowMax(boolean showMax) {
		if (showMax != this.showMax) {
			this.showMax = showMax;
			refresh();
		}
	}

	/**
	 * Works like the constructor. The fixed default color is replaced by the terrain start value
	 * unless the current source is non-null and invalid. Any other color is applied as given.
	 */
	public void setColor(int color) {
		// special handling for the default label color: use the world's color unless the source is invalid
		if (color != -3092272 || (this.amountSource != null && !this.amountSource.isValid())) {
			valueLabel.setSize(color);
		} else {
			valueLabel.setSize(((World) player.getWorld()).getTerrain().getStart());
		}
	}

}
