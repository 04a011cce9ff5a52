/*
 * Builds the buy-coins screen once, in the constructor, from the session state. When game-coin
 * info exists, the root column gets a header with the state's start and end labels and the coin
 * info's text, then income and expense lists built from the state's ledger entries. After those
 * come a row whose button triggers BuyCoinsAction and a note on coin restrictions. Without
 * game-coin info the root column stays empty. content() hands that column to the module framework;
 * nothing here rebuilds it if the state changes later.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.graphics.geometry.axis.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.glyph.TextMarkup;
import com.elvovex.lib.core.ui.UiFactory;
import com.elvovex.lib.core.ui.module.Context;
import com.elvovex.lib.core.ui.module.Platform;
import com.elvovex.lib.core.ui.screen.element.Element;
import com.elvovex.lib.core.ui.screen.element.layout.box.LayoutBox;
import com.elvovex.lib.ui.control.DirectionalPanel;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.core.ui.screen.element.widget.control.TextNote;
import com.elvovex.lib.ui.pan.PaddedCheckBox;
import com.elvovex.lib.core.ui.screen.style.ButtonMode;
import com.elvovex.lib.gear.coins.store.GameCoinInfo;
import com.elvovex.lib.gear.daemon.DaemonSession;

/**
 * Panel to buy coins.
 */
public class BuyCoinsPanel extends BuyCoinsModule {

	/**
	 * Root column with spacing 8, assigned once in the constructor and returned by content().
	 */
	private LayoutBox content;
	/**
	 * Income and expense columns; both stay null when the session has no game-coin info.
	 */
	private LayoutBox incomeList;
	private LayoutBox expenseList;
	
	public BuyCoinsPanel(DaemonSession session) {
		this(Platform.DEFAULT_CONTEXT, session);
	}
		
	/**
	 * The session must be non-null, because its state is read right away for the coin info, the
	 * labels and both ledger arrays.
	 */
	public BuyCoinsPanel(Context context, final DaemonSession session) {
		super(context);

		// current game info (and balance)
		GameCoinInfo coinInfo = session.getState().getCoins().getInfo(GameCoinInfo.GAME_COIN);

		// main layout the content body
		content = UiFactory.column(8);

		// user balance
		if (coinInfo != null) {
			// header with start and end labels and the coins balance
			content.add(UiFactory.layout(".-..",
					UiFactory.hgap(5),
					UiFactory.group("...",
						new TextFieldBase(context().textStyle(), Messages.getMessage(session.getState().getStartLabel())),
						UiFactory.vgap(10),
						new TextFieldBase(context().textStyle(), Messages.getMessage(session.getState().getEndLabel()))
					),
					UiFactory.hgap(5),
					UiFactory.pad(UiFactory.label(coinInfo.getText()))
			));
			// Spacing of 10 separates the header from the ledger area.
			content.add(UiFactory.vgap(10));

			// income and expense list
			incomeList = UiFactory.column(8);
			expenseList = UiFactory.column(8);
			// Both columns go into one PaddedCheckBox, each wrapped with height 10 and separated
			// by a vertical DirectionalPanel.
			content.addCell(new PaddedCheckBox(context().checkStyle(), UiFactory.layout(
				"-.-",
				UiFactory.height(incomeList, 10),
				new DirectionalPanel(context().directionalStyle(), Orientation.VERTICAL),
				UiFactory.height(expenseList, 10)
			)));

			// income
			incomeList.add(new TextFieldBase(context().textStyle(), TextMarkup.parse("{LINE}" + Messages.format("XIncome[i18n]: {0} Income", Messages.getMessage(coinInfo.getName())) + "{/LINE}:")));
			// The heading above formats the localized title with the coin's localized name and
			// wraps it in LINE markup parsed by TextMarkup; a gap of 5 then precedes the first
			// entry.
			incomeList.add(UiFactory.vgap(5));

			// go through all income balance entries
			for (int i = 0; i < session.getState().getIncomes().length; i++) {
				// Every element must be non-null because its category is read. Each row shows the
				// localized label, a stretch, then the category text as given, or a localized misc
				// label when the category is null.
				LedgerEntry entry = session.getState().getIncomes()[i];

				// add separating gap if needed
				if (i >= 1 && entry.category == null && session.getState().getIncomes()[i-1].category != null) {
					// A gap appears only where a categorized entry is followed by an uncategorized
					// one. For example, categories [a, b, null, null] give a single gap before
					// index 2, and a list that starts with null gets none.
					incomeList.add(UiFactory.vgap(5));
				}
				
				// add the income
				incomeList.add(UiFactory.layout(".-.",
						UiFactory.wrap(new TextFieldBase(context().textStyle(), Messages.getMessage(entry.label) + ": ")),
						UiFactory.stretch(),
						new TextFieldBase(context().textStyle(), entry.category != null ? entry.category : Messages.getMessage("misc[i18n]: misc."))
				));
			}

			// expense
			expenseList.add(new TextFieldBase(context().textStyle(), TextMarkup.parse("{LINE}" + Messages.format("XExpenses[i18n]: {0} Expenses", Messages.getMessage(coinInfo.getName())) + "{/LINE}:")));
			// The expense column mirrors the income column: heading, a gap of 5, then one row per
			// entry.
			expenseList.add(UiFactory.vgap(5));

			// go through all expense balance entries
			for (int i = 0; i < session.getState().getExpenses().length; i++) {
				LedgerEntry entry = session.getState().getExpenses()[i];

				// add separating gap if needed
				if (i >= 1 && entry.category == null && session.getState().getExpenses()[i-1].category != null) {
					// Same boundary rule as for incomes: a gap only where a categorized expense
					// precedes an uncategorized one.
					expenseList.add(UiFactory.vgap(5));
				}
				
				// add the expense
				expenseList.add(UiFactory.layout(".-.",
						UiFactory.wrap(new TextFieldBase(context().textStyle(), Messages.getMessage(entry.label) + ": ")),
						UiFactory.stretch(),
						new TextFieldBase(context().textStyle(), entry.category != null ? entry.category : Messages.getMessage("misc[i18n]: misc."))
				));
			}

			// buy buttons
			LayoutBox buttons = UiFactory.row(4);
			// The button row, with spacing 4, sits in its own PaddedCheckBox added to the root
			// column.
			content.add(new PaddedCheckBox(context().checkStyle(), buttons));

			// buy additional button
			IconButton buyButton = new IconButton(context().buttonStyle(), Messages.getMessage("BuyCoins[i18n]: Buy Coins") + "...");
			buyButton.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
			// Clicks go to a BuyCoinsAction holding this panel and the same session whose state
			// built the lists.
			buyButton.setListener(new BuyCoinsAction(this, session));
			// A leading stretch comes before the label and the button, and the button is fixed at
			// width 140.
			buttons.addCell(UiFactory.layout("-..",
					UiFactory.stretch(),
					UiFactory.pad(UiFactory.wrap(new TextFieldBase(context().textStyle(), Messages.getMessage("BuyAdditionalCoins[i18n]: Buy additional coins") + ": "))),
					UiFactory.width(buyButton, 140)
			));

			// non-transferable info
			content.add(UiFactory.wrap(new TextNote(context().noteStyle(), Messages.getMessage("GameCoinRestrictionETC[i18n]: Game coins are non-transferable to a prevent (a) misuse by creating multiple accounts and (b) to prevent credit card fraud."))));
		}
		// no game coin available...
	}
	
	/**
	 * Returns the column built in the constructor, which is empty when no game-coin info was
	 * found.
	 */
	@Override
	public Element content() {
		return content;
	}
	
}
