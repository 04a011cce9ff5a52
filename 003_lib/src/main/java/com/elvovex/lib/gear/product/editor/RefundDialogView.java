package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Plain coin confirmation view: the description and the coin amount, with a single OK option that
 * closes the dialog and tells the listener.
 */
public class RefundDialogView extends AbstractRefundDialog {

	final OptionMenu window;
	private final TextValue description;
	private final TextValue coinsLabel;

	RefundListener listener;

	public RefundDialogView() {
		this(Environment.DEFAULT);
	}

	public RefundDialogView(ViewCache cache) {
		super(cache);
		WeightedLinearLayout grid = UiFactory.newVerticalStripSized(8);
		description = new TextValue(getContext().getTicker());
		grid.addChild(description);
		grid.addWeighted(UiFactory.newCanvas());
		coinsLabel = new TextValue(getContext().getTicker());
		grid.addChild(UiFactory.newSpannedRow(".-.",
				UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Coins[i18n]: Coins") + ":")),
				UiFactory.newCanvas(),
				coinsLabel));

		window = new OptionMenu(getContext().getFontMetrics());
		window.setTitle(Messages.translate("Coins[i18n]: Coins"));
		window.setLabel(UiFactory.newGrid(grid, 420, 200));
		window.setLabels(new CharSequence[]{Messages.translate("Ok[i18n]: OK")});
		window.setListener(new RefundOkListener(this));
	}

	@Override
	public void paint(Widget canvas, int x, int y) {
		canvas.draw(window);
	}

	@Override
	public void setListener(RefundListener listener) {
		this.listener = listener;
	}

	@Override
	public void showRefund(CharSequence description, long coins) {
		this.description.setText(description);
		this.coinsLabel.setText(Messages.translateFormat("XCoins[i18n]: {0} Coins", String.valueOf(coins)));
	}

}
