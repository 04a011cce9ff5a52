/*
 * Panel that shows one TypedEntry event: its title and full description are worked out from the
 * event against the session's World, and two buttons act on it. setEvent fills the panel and picks
 * the button labels by event kind. The accept and later actions read the package-private event
 * field before closing, and onClose resets it to null so a closed dialog holds no event.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.TypedEntry;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.ResizablePanel;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;

public class EventDialog extends ResizablePanel {

	private GameSession session;
	/**
	 * Package-private so EventAcceptAction and EventLaterAction can read it; null means nothing is
	 * shown.
	 */
	TypedEntry event;
	private ColoredText summaryText;
	private HighlightCheckbox acceptButton;
	private HighlightCheckbox laterButton;
	
	public EventDialog(GameSession session, EventListener listener) {
		super(null, 375, 290);
		
		this.session = session;
				
		WeightedLinearLayout dialogRoot = UiFactory.newVerticalStrip();
		setContent(dialogRoot);
		
		// summary text
		WeightedLinearLayout infoLayout = UiFactory.newVerticalStrip();
		dialogRoot.addWeighted(new Panel(infoLayout));
		summaryText = new ColoredText();
		infoLayout.addWeighted(summaryText);
		
		// add action buttons
		WeightedLinearLayout actionLayout = UiFactory.newHorizontalStrip();
		dialogRoot.addChild(actionLayout);
		
		acceptButton = new HighlightCheckbox(true);
		acceptButton.setListener(new EventAcceptAction(this, session, listener));
		actionLayout.addWeighted(acceptButton);
		
		laterButton = new HighlightCheckbox();
		laterButton.setListener(new EventLaterAction(this, session));
		actionLayout.addWeighted(laterButton);
		
		// Starts empty: with null the title and summary text are cleared.
		setEvent((TypedEntry) null);
	}

	@Override
	public void onClose() {
		super.onClose();
		
		// Because of this reset, an action that runs afterwards finds event null and only closes
		// the dialog.
		setEvent((TypedEntry) null);
	}

	/**
	 * Pass null to clear. For a non-null event, each listed kind gives the accept button a label.
	 * Kinds that need no later choice (TAX_INCOME, LOW_ON_FOOD, UNHAPPY_RESIDENTS) hide the later
	 * button, and the rest show it as Later or Ignore. The accept button is never hidden.
	 */
	public void setEvent(TypedEntry event) {
		this.event = event;
		
		if (event != null) {
			setTitle(event.describe((World) session.getWorld()));
			summaryText.setText(event.describeFully((World) session.getWorld()));
			
			switch (event.getKind()) {
			case TAX_SEASON:
				// The ellipsis is appended after translation, so translated strings never carry
				// it.
				acceptButton.setSequence(Messages.translate("Adjust[i18n]: Adjust") + "...");
				laterButton.setSequence(Messages.translate("Later[i18n]: Later"));
				laterButton.setVisibility(Visibility.VISIBLE);
				break;
			case TAX_INCOME:
				acceptButton.setSequence(Messages.translate("Dismiss[i18n]: Dismiss"));
				// Only visibility changes here; the later button keeps whatever text it had
				// before.
				laterButton.setVisibility(Visibility.INVISIBLE_GONE);
				break;
			case NO_RESEARCH:
				acceptButton.setSequence(Messages.translate("Invent[i18n]: Invent") + "...");
				laterButton.setSequence(Messages.translate("Later[i18n]: Later"));
				laterButton.setVisibility(Visibility.VISIBLE);
				break;
			case LOW_ON_FOOD:
			case UNHAPPY_RESIDENTS:
				acceptButton.setSequence(Messages.translate("Understood[i18n]: Understood"));
				laterButton.setVisibility(Visibility.INVISIBLE_GONE);
				break;
			case GRAND_RULER:
				acceptButton.setSequence(Messages.translate("Consider[i18n]: Consider") + "...");
				laterButton.setSequence(Messages.translate("Ignore[i18n]: Ignore"));
				laterButton.setVisibility(Visibility.VISIBLE);
				break;
			case GRAND_RULER_VOTING:
				acceptButton.setSequence(Messages.translate("Vote[i18n]: Vote") + "...");
				laterButton.setSequence(Messages.translate("Ignore[i18n]: Ignore"));
				laterButton.setVisibility(Visibility.VISIBLE);
				break;
			default:
				// An unlisted kind aborts with an exception after the title and summary have
				// already been set.
				throw new RuntimeBootException("Not implemented: " + event.getKind());
			}
			
		} else {
			setTitle((CharSequence) null);
			summaryText.setText((CharSequence) null);
		}
	}

	
}
