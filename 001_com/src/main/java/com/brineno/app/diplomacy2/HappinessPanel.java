/*
 * Top bar panel for the session's current player, showing an optional action point slot, one slot
 * per world player, a mood value with a particle hint, and nine notification buttons. onAttached
 * builds these once. onAnimate runs each frame: it rewrites the mood text and replays the hint
 * only when the player or the values change, refreshes the summary and slots, and re-arms the
 * buttons when the player key or the turn changes. The buttons keep a fixed index order that
 * onAnimate and hasNotifications both walk, and the click handlers read the nation field.
 */
package com.brineno.app.diplomacy2;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.AlertType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.music.Music2;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.save.Record;
import com.brineno.app.world.World;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.core.text.format.NumberFormat;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.gear.director.single.LegacyGameSession;
import com.elvovex.lib.gear.game.menu.NationOptionsPanel;
import com.elvovex.lib.gear.game.menu.OptionItem;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.particle.FadeColor;
import com.elvovex.lib.particle.ParticleSystem;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;

public final class HappinessPanel extends NationOptionsPanel {

	/**
	 * Kept typed as NationPanelListener so the notification click handlers can call showAlert,
	 * showMessages and showInquiries.
	 */
	final NationPanelListener listener4;

	/**
	 * Player shown last frame; it stays null until the first frame with data, and the click
	 * handlers and hasNotifications read it.
	 */
	Player nation;
	
	private String nationName;
	private TextValue happinessLabel;
	/**
	 * Last mood values shown; compared each frame so the label text and the hint are rebuilt only
	 * on change.
	 */
	private int lastHappiness;
	private int lastMaxHappiness;
	/**
	 * Created and released by HappinessLabel as its visibility changes; null while hidden or off
	 * desktop.
	 */
	ParticleSystem hintOverlay;
	
	/**
	 * Nine indicator buttons; index i must match the order that the checks in onAnimate and
	 * hasNotifications walk.
	 */
	private OptionItem[] notifications;
	/**
	 * Player key and turn seen at the last re-arm; a change in either re-arms all nine indicators.
	 */
	private ByteValue lastNationData;
	private long lastTurnNumber;
	
	/**
	 * The slot count is the last player index plus one when action points are on; e.g. an index of
	 * 3 gives 4 slots, with slot 0 for action points.
	 */
	public HappinessPanel(NationPanelListener listener, GameSession session) {
		super(listener, TutorialMissions.reservedStep24, 
				TutorialMissions.reservedAction18,
				TutorialMissions.homeScreenStep,
				TutorialMissions.homeScreenAction,
				TutorialMissions.completedStep110,
				TutorialMissions.completedAction,
				TutorialMissions.assetGoldStep,
				((World)session.getWorld()).getTerrain().toString(),
				session.getSettings().matterLook(((World)session.getWorld()).getTerrain()).getFirst(), 
				((World)session.getWorld()).getTerrain().getStart(),
				((World)session.getWorld()).getLastPlayerIndex()+(((World)session.getWorld()).getSettings().isActionPointsEnabled() ? 1 : 0),
				Settings.KEY_OPEN_MENU);
		this.listener4 = listener;
	}
	
	/**
	 * The super call skips the getStyle override below, which returns this method's result, so the
	 * two do not recurse.
	 */
	protected GameSession getGameContext() {
		return (GameSession)super.getStyle();
	}
	
	@Override
	protected void onAttached() {
		super.onAttached();
		
		// action points slot
		World world = (World)getGameContext().getWorld();
		// When on, slot 0 holds action points and every player slot shifts up by one.
		boolean settings = world.getSettings().isActionPointsEnabled();
		if (settings) {
			addSlot(0, TutorialMissions.assetMoveStep, Messages.translate("ActionPoints[i18n]: Action Points"), Music2.getStream14(), 0xFFD8D8D8, ActionPointsFormatter.INSTANCE);
		}
		
		// add all players
		for (int i = 0; i < world.getLastPlayerIndex(); i++) {
			Record record = world.getPlayer(i);
			addSlot(i+(settings ? 1 : 0), null, record.toString(), getGameContext().getSettings().matterLook(record).getFirst(), record.getStart());
		}
		
		// mood label
		TextValue rankName = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), Music2.getEventPlayer(), 0xFF807D73, KerningMode.POPULAR, KerningMode.POPULAR)));
		rankName.setText(Messages.translate("Mood[i18n]: Mood")+":");
		this.happinessLabel = new HappinessLabel(this, new ItemStyleDef(new ItemStyle(Insets.none(), Music2.getEventPlayer(), 0xFFFFFFFF, KerningMode.POPULAR_OPPOSITE, KerningMode.POPULAR)));
		//TOOLTIP: The nation-wide average happiness, plus the minimum happiness in parentheses if different from the average.
		int x = 77 + 110 * (world.getLastPlayerIndex() < 4 ? 4 : world.getLastPlayerIndex());
		// Caption and value share one rectangle; the value sits in a GroupButton that adds the
		// tooltip.
		this.addComponent(UiFactory.newCellMiddleLeft(UiFactory.newScaledBorder(UiFactory.newLabel(rankName), 100)), x - 158, 5, 161, 25);
		this.addComponent(new GroupButton(this.happinessLabel, Messages.translate("TooltipAverageAndMaxHappinessETC[i18n]: The nation-wide average happiness, plus the minimum happiness in parentheses if different from the average.")), x - 158, 5, 161, 25);
		// Sentinel so the first frame always counts as a change and formats the label.
		this.lastHappiness = Integer.MIN_VALUE;
		
		//notifications
		this.notifications = new OptionItem[9];
		{
			// Cleared so the first frame with a player re-arms every indicator, since equals(null)
			// is false for any key.
			this.lastNationData = null;
			this.lastTurnNumber = -1;
			// Each button's index follows nr; reordering these calls shifts the meaning of every
			// index used in onAnimate and hasNotifications.
			int nr = 0;
			this.notifications[nr] = this.addButton(new NotifyGrandRuler(this), nr++, 0xF0F8941D, Messages.translate("TooltipNotifyGrandRulerETC[i18n]: You can call for an election!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
			this.notifications[nr] = this.addButton(new NotifyGrandRulerVoting(this), nr++, 0xF0F8941D, Messages.translate("TooltipNotifyGrandRulerVotingETC[i18n]: An election has been called!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
			this.notifications[nr] = this.addButton(new NotifyMessages(this), nr++, 0xF000AEEF, Messages.translate("TooltipNotifyDispatchETC[i18n]: You have unread messages waiting!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
			this.notifications[nr] = this.addButton(new NotifyInquiries(this), nr++, 0xF000AEEF, Messages.translate("TooltipNotifyInquiryETC[i18n]: You have unread inquiries waiting!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
			this.notifications[nr] = this.addButton(new NotifyTaxSeason(this), nr++, 0xF0FFED00, Messages.translate("TooltipNotifyTaxSeasonETC[i18n]: Next turn is tax season!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
			this.notifications[nr] = this.addButton(new NotifyTaxIncome(this), nr++, 0xF0FFED00, Messages.translate("TooltipNotifyTaxIncomeETC[i18n]: You have received tax income!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
			this.notifications[nr] = this.addButton(new NotifyNoResearch(this), nr++, 0xF0FF0000, Messages.translate("TooltipNotifyNoResearchETC[i18n]: You have no research selected!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
			this.notifications[nr] = this.addButton(new NotifyLowFood(this), nr++, 0xF0FF0000, Messages.translate("TooltipNotifyNotEnoughFoodETC[i18n]: You don't have enough food!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
			this.notifications[nr] = this.addButton(new NotifyHappinessLow(this), nr++, 0xF0FF0000, Messages.translate("TooltipNotifyHappinessLowETC[i18n]: Your happiness is very low!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
		}
	}

	@Override
	protected void onAnimate(double elapsed) {
		super.onAnimate(elapsed);
		
		// A null player means nothing to show; the else branch clears the re-arm tracking so the
		// next player starts fresh.
		Player data = (Player)getGameContext().getData();
		if (data != null) {
			
			// get values
			World world = (World)getGameContext().getWorld();
			int newHappiness = data.getCachedRank(world);
			int newMaxHappiness = data.getCachedPoints(world);
			
			// Rebuild on a player switch or a change in either value; nation still holds the
			// previous frame's player here, because it is updated further down.
			if ((data != this.nation) || 
					(this.lastHappiness != newHappiness)	 ||
					(this.lastMaxHappiness != newMaxHappiness)) {
				
				// get values
				boolean up = newHappiness > this.lastHappiness;
				this.lastHappiness = newHappiness;
				this.lastMaxHappiness = newMaxHappiness;
				
				// update color
				if (world.getSettings().isColored()) {
					// Base happiness is the threshold: at or above it the mood is tinted green,
					// below it orange. E.g. base 50 with values 62 and 40 shows a green 62
					// followed by (40); equal values omit the parentheses.
					int max = world.getTiles().getSettings().getBaseHappiness();
					this.happinessLabel.setText(StringUtil.format("{TINT:" + ArgbColors.toHexString(newHappiness >= max ? 0xFF00FF00 : 0xFFFF6000) + "}" + NumberFormat.DEFAULT.format(newHappiness) + "{/TINT}" +
							(newHappiness != newMaxHappiness ? (" ({TINT:" + ArgbColors.toHexString(newMaxHappiness >= max ? 0xFFB0B0B0 : 0xFFB0B0B0) + "}" + NumberFormat.DEFAULT.format(newMaxHappiness) + "{/TINT})") : "")));
					((ItemStyleDef)this.happinessLabel.getModel()).setGravity(0xFFB0B0B0);
				} else {
					// update normal text
					this.happinessLabel.setText(NumberFormat.DEFAULT.format(newHappiness));
					((ItemStyleDef)this.happinessLabel.getModel()).setGravity(0xFFB0B0B0);
				}
				
				// was it up?
				ParticleSystem hint = this.hintOverlay;
				// The hint replays only when the values changed for the same player, so a player
				// switch does not flash it.
				if (hint != null) {
					if (data == this.nation) {
						// Gray unless the first value rose; green when it rose to or above base,
						// orange when it rose but stays below.
						int color = 0xA0D0D0D0;
						if (up) {
							if (newHappiness >= world.getTiles().getSettings().getBaseHappiness()) {
								color = 0xA074FF74;
							} else {
								color = 0xA0FF7B3B;
							}
						}
						((FadeColor)hint.getColors()).setEndColor(color);
						((FadeColor)hint.getColors()).setStartColor(color & 0x00FFFFFF);
						// The start color is the end color with alpha cleared, so particles fade
						// in from transparent; reset then start replays the effect from the
						// beginning.
						hint.reset();
						hint.start();
					}
				}
			}

			// True when viewing another player or when the payload handler is editable; its
			// negation is the second argument to the clock and slot updates.
			boolean enabled = data != this.nation;
			enabled = enabled || (this.getGameContext().getPayload() != null && ((ActionHandler)this.getGameContext().getPayload()).isEditable());
			// Refreshes the header with avatar, name, primary nation color and size, and records
			// the player for the next frame's comparisons.
			if ((data != this.nation) || (data != null && data.toString() != this.nationName)) {
				this.nation = data;
				this.nationName = data.toString();
				this.updateSummary(this.getGameContext().getAvatar(data.getConfig()), this.nationName, this.getGameContext().getSettings().nationLook(data.getNation()).getPrimary(), data.getNation().getSize());
			}
			
			// update summary
			this.updateClock(data.getCash(), !enabled);
			
			boolean settings = world.getSettings().isActionPointsEnabled();
			if (settings) {
				this.updateSlot(data.getGold(), !enabled, 0);
			}
			
			// update players
			for (int i = 0; i < world.getLastPlayerIndex(); i++) {
				Record record = world.getPlayer(i);
				// Slot indices mirror onAttached: player i goes to slot i + 1 with action points,
				// otherwise to slot i.
				this.updateSlot(data.getUnitBonus(record), !enabled, i +(settings ? 1 : 0));
			}

			// notifications
			if (!data.getKey().equals(this.lastNationData) || (this.lastTurnNumber != world.getClock().getTurn())) {
				this.lastNationData = data.getKey();  // update last
				this.lastTurnNumber = world.getClock().getTurn();  // update last
				for (int i = 0; i < this.notifications.length; i++)
					this.notifications[i].setChecked(true);  // new values... re-enable all that have never been dismissed
			}
			// Indicators apply only with a payload handler that is not editable; otherwise all are
			// unchecked every frame. An alert indicator unchecks once hasAlert reports its type.
			boolean active = this.getGameContext().getPayload() != null && !((ActionHandler)this.getGameContext().getPayload()).isEditable();
			if (active) {
				// update number notifications
				int nr = 0;
				
				//GRAND RULER
				if (this.notifications[nr].isChecked() && data.getStats().hasAlert(AlertType.GRAND_RULER))
					this.notifications[nr].setChecked(false);
				nr++;
				if (this.notifications[nr].isChecked() && data.getStats().hasAlert(AlertType.GRAND_RULER_VOTING))
					this.notifications[nr].setChecked(false);
				nr++;
				
				//MESSAGES: setIndex()
				int messages = data.getEconomy().countUnanswered(world, data);
				// Count indicators stay checked only while the count is positive, showing it
				// through setIndex; at zero they uncheck until the next re-arm.
				if (this.notifications[nr].isChecked() && (messages > 0)) {
					this.notifications[nr].setIndex(messages);
				} else {
					this.notifications[nr].setChecked(false);
				}
				nr++;
				
				//INQUIRIES: setIndex()
				int inquiries = data.getStats().getAlertCount();
				if (this.notifications[nr].isChecked() && (inquiries > 0))
					this.notifications[nr].setIndex(inquiries);
				else
					this.notifications[nr].setChecked(false);
				nr++;

				//TAX SEASON
				if (this.notifications[nr].isChecked() && data.getStats().hasAlert(AlertType.TAX_SEASON))
					this.notifications[nr].setChecked(false);
				nr++;
				//TAX INCOME
				if (this.notifications[nr].isChecked() && data.getStats().hasAlert(AlertType.TAX_INCOME))
					this.notifications[nr].setChecked(false);
				nr++;
				
				//NO RESEARCH
				if (this.notifications[nr].isChecked() && data.getStats().hasAlert(AlertType.NO_RESEARCH))
					this.notifications[nr].setChecked(false);
				nr++;

				//LOW ON FOOD
				if (this.notifications[nr].isChecked() && data.getStats().hasAlert(AlertType.LOW_ON_FOOD))
					this.notifications[nr].setChecked(false);
				nr++;

				//HAPPINESS LOW
				if (this.notifications[nr].isChecked() && data.getStats().hasAlert(AlertType.UNHAPPY_RESIDENTS))
					this.notifications[nr].setChecked(false);
				nr++;
			} else {
				// disable all!
				for (int i = 0; i < this.notifications.length; i++)
					this.notifications[i].setChecked(false);
			}
		} else {
			// no data
			this.lastNationData = null;  // update last
			// Reset so the next frame with a player re-arms all indicators.
			this.lastTurnNumber = -1;  // update last
		}
	}
	
	public boolean hasNotifications() {
		// Uses the player from the last frame rather than the session's current data, so it
		// returns false until a player has been shown.
		boolean active = ((this.getGameContext().getPayload() != null) && !((ActionHandler)this.getGameContext().getPayload()).isEditable()) && this.nation != null;
		if (active) {
			// Walks the same order as onAnimate and returns true for the first checked indicator
			// whose condition there would keep it checked.
			int nr = 0;
			
			//GRAND RULER
			if (this.notifications[nr++].isChecked() && !this.nation.getStats().hasAlert(AlertType.GRAND_RULER))
				return true;
			if (this.notifications[nr++].isChecked() && !this.nation.getStats().hasAlert(AlertType.GRAND_RULER_VOTING))
				return true;
			
			//MESSAGES
			int messages = this.nation.getEconomy().countUnanswered((World)this.getGameContext().getWorld(), this.nation);
			if (this.notifications[nr++].isChecked() && (messages > 0))
				return true;
			
			//INQUIRIES
			int inquiries = this.nation.getStats().getAlertCount();
			if (this.notifications[nr++].isChecked() && (inquiries > 0))
				return true;

			//TAX SEASON
			if (this.notifications[nr++].isChecked() && !this.nation.getStats().hasAlert(AlertType.TAX_SEASON))
				return true;
			//TAX INCOME
			if (this.notifications[nr++].isChecked() && !this.nation.getStats().hasAlert(AlertType.TAX_INCOME))
				return true;
			
			//NO RESEARCH
			if (this.notifications[nr++].isChecked() && !this.nation.getStats().hasAlert(AlertType.NO_RESEARCH))
				return true;

			//LOW ON FOOD
			if (this.notifications[nr++].isChecked() && !this.nation.getStats().hasAlert(AlertType.LOW_ON_FOOD))
				return true;

			//HAPPINESS LOW
			if (this.notifications[nr++].isChecked() && !this.nation.getStats().hasAlert(AlertType.UNHAPPY_RESIDENTS))
				return true;
		}
		return false;
	}
	
	@Override
	protected LegacyGameSession getStyle() {
		return this.getGameContext();
	}
}
