/*
 * Builds and runs a diplomacy dialog where the player picks a target nation, then an action from a
 * dropdown, then the inputs that action needs. The constructor lays out every section once and
 * keeps references to the rows and inputs. setNation then hides each optional row, resets the
 * inputs and rebuilds the action dropdown for the chosen nation from its relations, account state
 * and the world settings. Dropdown labels and the parallel actionIndex list are appended in
 * lockstep, so position i in one names the request at position i in the other. showEffect and
 * updateSendButton gate the Send button on the player's gold and on a caller-supplied input flag.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.ai.GameSession;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.AmountBar;
import com.brineno.app.ui.dialog2.CardSelector;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FixedPanel;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.ItemListView;
import com.brineno.app.ui.dialog2.NumberLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.ResizablePanel;
import com.elvovex.lib.scroll.ScrollView;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.AiMessage;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.save.Record;
import com.brineno.app.map.MapSettings;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

public class SendMessageDialog extends ResizablePanel {
   // Entries stored in actionIndex next to the ActionKind requests.
   static final Integer ACTION_SEND = 0;
   static final Integer ACTION_SEND_UNAVAILABLE = 1;
   static final Integer ACTION_DECLARE_WAR = 2;
   static final Integer ACTION_CANCEL_RELATION = 3;
   private final GameSession game;
   /**
    * The nation the dialog currently targets; it is null after setNation(null), and then the
    * action dropdown stays empty.
    */
   Player nation;
   private final CardSelector nationSelector;
   final NumberLabel actionList;
   /**
    * For each actionList entry at the same position, holds either one of the ACTION_* Integer
    * codes or an ActionKind. setNation clears and refills both lists together, so appending to
    * only one of them would shift every later mapping by one.
    */
   final ObjectList actionIndex;
   private final ActionPointsBar effectValue;
   /**
    * Result of the latest affordability check in showEffect. It is false until showEffect first
    * runs, and updateSendButton enables Send only while it is true.
    */
   private boolean canSend;
   final Component textMessageRow;
   final FixedPanel messageInput;
   final Component templateRow;
   final Dropdown templateChoice;
   final ColoredText templateHint;
   final FramedPanel effectRow;
   private final WeightedLinearLayout happinessGroup;
   final TurnCounter happinessValue;
   final WeightedLinearLayout happinessPerTurnGroup;
   private final WeightedLinearLayout opponentHappinessGroup;
   final TurnCounter opponentHappinessValue;
   final Component objectiveRow;
   /**
    * setNation fills this with the nations the selected nation could be asked to fight, and
    * whether it has any entries decides whether JOIN_WAR is offered.
    */
   final ItemListView nationChoice;
   final Component tradeRow;
   final NumberLabel targetChoice;
   final AmountBar buyAmount;
   final AmountBar sellAmount;
   final Component supportRow;
   final Component supportOfferText;
   final NumberLabel supportTarget;
   AmountBar supportAmount;
   private final HighlightCheckbox sendButton;

   public SendMessageDialog(GameSession game, DiplomacyView diplomacyView) {
      super(null, 520, 430, Messages.translate("SendMessage[i18n]: Send Message"));
      this.game = game;
      this.setListener(new SendMessageDialogListener(this));
      WeightedLinearLayout rows = UiFactory.newVerticalStrip();
      this.setContent(rows);
      int spacing = 10;
      int width = 270;
      WeightedLinearLayout inputRows = UiFactory.newVerticalStrip();
      rows.addWeighted(new Panel(inputRows));
      this.nationSelector = new CardSelector(game, new ActionCompletionListener(this, diplomacyView));
      inputRows.addChild(new Panel(UiFactory.newSplitFour(this.nationSelector, 8, 8, 8, 8), -14017280));
      inputRows.addChild(UiFactory.newCanvasHeight(4));
      WeightedLinearLayout actionRows = UiFactory.newVerticalStrip();
      inputRows.addChild(new FramedPanel(Messages.translate("MessageType[i18n]: Message Type"), actionRows));
      WeightedLinearLayout actionList = UiFactory.newHorizontalStripSized(8);
      actionRows.addChild(actionList);
      actionList.addChild(UiFactory.newCanvasWidth(10));
      this.effectValue = new ActionPointsBar();
      // Kept hidden until showEffect reports a value for the chosen action; setNation hides it
      // again for each new nation.
      this.effectValue.setVisibility(Visibility.INVISIBLE_GONE);
      actionList.addChild(UiFactory.newCell(this.effectValue));
      actionList.addWeighted(UiFactory.newCanvas());
      this.actionIndex = new ObjectList(32);
      this.actionList = new NumberLabel(Messages.translate("Select[i18n]: Select") + "...", 32);
      this.actionList.setListener(new DiplomacyPanelRefresher(this, game));
      // The action dropdown is scaled to width 270 and registered with the tutorial system under
      // the allianceRequestStep mission step.
      actionList.addChild(Tutorials.build(TutorialMissions.allianceRequestStep, UiFactory.newScaledBorder(this.actionList, 270)));
      inputRows.addChild(UiFactory.newCanvasHeight(5));
      this.messageInput = new FixedPanel(512);
      // The free-text message sits inside a scroll view with automatic scrolling; setNation
      // empties the text and hides this row.
      this.textMessageRow = new FramedPanel(Messages.translate("TextMessage[i18n]: Text Message"), (new ScrollView(this.messageInput)).setAutoScroll(Boolean.valueOf(true)));
      inputRows.addWeighted(this.textMessageRow);
      this.templateHint = new ColoredText(-6776680);
      // One template entry is added per AiMessage.aiMessages element, in array order, and each
      // label is the translated text cut to 30 characters by StringUtil2.truncate.
      this.templateChoice = new NumberLabel(Messages.translate("Select[i18n]: Select") + "...", AiMessage.aiMessages.length);

      int hint;
      for(hint = 0; hint < AiMessage.aiMessages.length; ++hint) {
         this.templateChoice.add(Messages.translateFormat("MessageX[i18n]: Message: {0}", StringUtil2.truncate(Messages.translate(AiMessage.aiMessages[hint]), 30)));
      }

      this.templateChoice.setListener(new TitleUpdater(this));
      this.templateRow = new FramedPanel(Messages.translate("TextMessage[i18n]: Text Message"), UiFactory.newSpannedColumn(".-", this.templateChoice, UiFactory.newWithMargin(new Panel(UiFactory.newWithMargin(this.templateHint, 5), 150994943), 5)));
      inputRows.addWeighted(this.templateRow);
      WeightedLinearLayout effectRows = UiFactory.newVerticalStrip();
      this.effectRow = new FramedPanel(Messages.translate("Effect[i18n]: Effect"), effectRows);
      inputRows.addWeighted(this.effectRow);
      effectRows.addChild(UiFactory.newCanvasHeight(5));
      effectRows.addChild(UiFactory.newSplitFour(new ColoredText(Messages.translate("HappinessChangeETC[i18n]: Effect on happiness for the selected action.")), 10, 0, 0, 0));
      effectRows.addWeighted(UiFactory.newCanvas());
      this.happinessGroup = UiFactory.newHorizontalStrip();
      effectRows.addChild(this.happinessGroup);
      this.happinessGroup.addChild(UiFactory.newCanvasWidth(10));
      this.happinessGroup.addChild(new ColoredText(Messages.translate("Happiness1x[i18n]: Happiness 1x") + ": ", -6776680));
      this.happinessGroup.addWeighted(UiFactory.newCanvas());
      this.happinessValue = new TurnCounter();
      this.happinessGroup.addChild(this.happinessValue);
      this.happinessGroup.addChild(new TitleLabel(Messages.translate("TooltipHappinessChangeAppliedOnceETC[i18n]: Happiness change applied once.")));
      this.happinessGroup.addChild(UiFactory.newCanvasWidth(10));
      this.happinessPerTurnGroup = UiFactory.newHorizontalStrip();
      effectRows.addChild(this.happinessPerTurnGroup);
      this.happinessPerTurnGroup.addChild(UiFactory.newCanvasWidth(10));
      this.happinessPerTurnGroup.addChild(new ColoredText(Messages.translate("HappinessPerTurn[i18n]: Happiness per Turn") + ": ", -6776680));
      this.happinessPerTurnGroup.addWeighted(UiFactory.newCanvas());
      MapSettings mapSettings = ((World)game.getWorld()).getTiles().getSettings();
      // The per-turn range runs from the aggressor rate to that rate plus the secondary rate. For
      // example, with 2 and 3 the row reads 2% to 5%, each number wrapped in {TINT} markup. It is
      // computed once here, and setNation never refreshes it.
      int minHapp = mapSettings.getAggressorPerTurn();
      int maxHapp = mapSettings.getAggressorPerTurn() + mapSettings.getAggressorSecondaryPerTurn();
      this.happinessPerTurnGroup.addChild(new ColoredText(StringUtil.format(Messages.translateFormat("NumberXtoY[i18n]: {0} to {1}", new Object[]{"{TINT:" + ArgbColors.toHexString(-40960) + "}" + minHapp + "%{/TINT}", "{TINT:" + ArgbColors.toHexString(-40960) + "}" + maxHapp + "%{/TINT}"}))));
      this.happinessPerTurnGroup.addChild(new TitleLabel(Messages.translate("TooltipHappinessChangePerTurnUntilEndETC[i18n]: Happiness change per turn until the war ends. Can fluctuate and depend on how many other nations attack the selected nation.")));
      this.happinessPerTurnGroup.addChild(UiFactory.newCanvasWidth(10));
      this.opponentHappinessGroup = UiFactory.newHorizontalStrip();
      effectRows.addChild(this.opponentHappinessGroup);
      this.opponentHappinessGroup.addChild(UiFactory.newCanvasWidth(10));
      this.opponentHappinessGroup.addChild(new ColoredText(Messages.translate("HappinessOpponent[i18n]: Happiness (Opponent)") + ": ", -6776680));
      this.opponentHappinessGroup.addWeighted(UiFactory.newCanvas());
      this.opponentHappinessValue = new TurnCounter();
      this.opponentHappinessGroup.addChild(this.opponentHappinessValue);
      this.opponentHappinessGroup.addChild(new TitleLabel(Messages.translate("TooltipHappinessChangeAppliedOnceOtherETC[i18n]: Happiness change applied once for the opponent.")));
      this.opponentHappinessGroup.addChild(UiFactory.newCanvasWidth(10));
      effectRows.addChild(UiFactory.newCanvasHeight(5));
      // Sized for getLastPlayerIndex() + 1 items, although only getLastPlayerIndex() items are added here.
      this.targetChoice = new NumberLabel(Messages.translate("Select[i18n]: Select") + "...", ((World)game.getWorld()).getLastPlayerIndex() + 1);
      this.targetChoice.setListener(new ActionEnabler(this, game));

      // Item order follows world item index, so selected index i maps to getPlayer(i).
      for(int index = 0; index < ((World)game.getWorld()).getLastPlayerIndex(); ++index) {
         // Each label is the record's toString, paired with the first value of its matterLook from
         // the game settings.
         Record item = ((World)game.getWorld()).getPlayer(index);
         this.targetChoice.add(item.toString(), game.getSettings().matterLook(item).getFirst());
      }

      // Buy amount ranges from 0 to 10000, with steps of 1, 10 and 100 in each direction, and
      // shares the SupportResetAction listener type with supportAmount.
      this.buyAmount = new AmountBar(0, 10000);
      this.buyAmount.setAlignment(new PlainLongFormatter(this));
      this.buyAmount.setChangeListener(new SupportResetAction(this));
      this.buyAmount.addDecreaseButton(-1, "<");
      this.buyAmount.addDecreaseButton(-10, "<<");
      this.buyAmount.addDecreaseButton(-100, "<<<");
      this.buyAmount.addIncreaseButton(1, ">");
      this.buyAmount.addIncreaseButton(10, ">>");
      this.buyAmount.addIncreaseButton(100, ">>>");
      // Sell amount ranges from 0 to 100000 with steps of 10, 100 and 1000, so it moves ten times
      // faster per click than the buy amount.
      this.sellAmount = new AmountBar(0, 100000);
      this.sellAmount.setAlignment(new LocalizedLongFormatter(this));
      this.sellAmount.setChangeListener(new NationInformationAction(this));
      this.sellAmount.addDecreaseButton(-10, "<");
      this.sellAmount.addDecreaseButton(-100, "<<");
      this.sellAmount.addDecreaseButton(-1000, "<<<");
      this.sellAmount.addIncreaseButton(10, ">");
      this.sellAmount.addIncreaseButton(100, ">>");
      this.sellAmount.addIncreaseButton(1000, ">>>");
      // The trade frame puts the target dropdown and the buy amount on one line, and the sell
      // amount on the next, labelled with the world's getTerrain record.
      this.tradeRow = new FramedPanel(Messages.translate("Trade[i18n]: Trade"), UiFactory.newSpannedColumn("..-..", UiFactory.newCanvasHeight(5), UiFactory.newSpannedRow(".-", new Component[]{UiFactory.newCanvasWidth(10), new ColoredText(Messages.translate("InputTradeItemAndCashETC[i18n]: Input your desired trade."))}), UiFactory.newCanvas(), UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(5), this.targetChoice, UiFactory.newRelativeWidth(this.buyAmount, 270)), UiFactory.newSpannedRow("-..", UiFactory.newCanvas(), UiFactory.newCell(new ColoredText(((World)game.getWorld()).getTerrain() + ": ")), UiFactory.newRelativeWidth(this.sellAmount, 270))));
      inputRows.addWeighted(this.tradeRow);
      this.supportTarget = new NumberLabel(Messages.translate("Select[i18n]: Select") + "...", ((World)game.getWorld()).getLastPlayerIndex() + 1);
      this.supportTarget.setListener(new SupportOfferEnabler(this, game));
      // Unlike targetChoice, supportTarget starts with the getTerrain record, so player i sits at
      // index i + 1 here. For example, with getLastPlayerIndex() of 3, index 0 is that record and
      // indexes 1 to 3 are players 0 to 2. The size getLastPlayerIndex() + 1 covers the extra
      // entry.
      Record currency = ((World)game.getWorld()).getTerrain();
      this.supportTarget.add(currency.toString(), game.getSettings().matterLook(currency).getFirst());

      for(int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); ++i) {
         Record item = ((World)game.getWorld()).getPlayer(i);
         this.supportTarget.add(item.toString(), game.getSettings().matterLook(item).getFirst());
      }

      // Support amount ranges from 0 to 10000 with steps of 10, 100 and 1000.
      this.supportAmount = new AmountBar(0, 10000);
      this.supportAmount.setAlignment(new LongFormatter(this));
      this.supportAmount.setChangeListener(new SupportResetAction(this));
      this.supportAmount.addDecreaseButton(-10, "<");
      this.supportAmount.addDecreaseButton(-100, "<<");
      this.supportAmount.addDecreaseButton(-1000, "<<<");
      this.supportAmount.addIncreaseButton(10, ">");
      this.supportAmount.addIncreaseButton(100, ">>");
      this.supportAmount.addIncreaseButton(1000, ">>>");
      // The fee percentage shown is the literal 10 passed as the format argument; it is not read
      // from any setting.
      this.supportOfferText = UiFactory.newSpannedRow(".-", new Component[]{UiFactory.newCanvasWidth(10), new ColoredText(StringUtil.format(Messages.translateFormat("InputSupportOfferXPercentCostETC[i18n]: IMPORTANT: a transaction fee of {TINT:ffff0000}-{0}%{/TINT} is assessed.", new Object[]{Integer.valueOf(10)})))});
      this.supportRow = new FramedPanel(Messages.translate("Support[i18n]: Support"), UiFactory.newSpannedColumn("..-..", UiFactory.newCanvasHeight(5), UiFactory.newSpannedRow(".-", new Component[]{UiFactory.newCanvasWidth(10), new ColoredText(Messages.translate("InputSupportItemAndCashETC[i18n]: Input support item and amount."))}), UiFactory.newCanvas(), this.supportOfferText, UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(5), this.supportTarget, UiFactory.newRelativeWidth(this.supportAmount, 270))));
      inputRows.addWeighted(this.supportRow);
      this.nationChoice = new ItemListView(game);
      this.nationChoice.setItems(Messages.translate("Select[i18n]: Select") + "...");
      this.nationChoice.setListener(new ActionStateUpdater(this));
      this.objectiveRow = new FramedPanel(Messages.translate("Objective[i18n]: Objective"), UiFactory.newSpannedColumn("..-.", UiFactory.newCanvasHeight(5), UiFactory.newSpannedRow(".-", new Component[]{UiFactory.newCanvasWidth(10), new ColoredText(Messages.translate("SelectWarTargetETC[i18n]: Select the target you wish the other nation to declare war on (or cancel their relation)."))}), UiFactory.newCanvas(), UiFactory.newSpannedRow("..-.", UiFactory.newCanvasWidth(10), UiFactory.newCell(new ColoredText(Messages.translate("Nation[i18n]: Nation") + ": ")), UiFactory.newCanvas(), UiFactory.newScaledBorder(this.nationChoice, 270))));
      inputRows.addWeighted(this.objectiveRow);
      WeightedLinearLayout buttonRows = UiFactory.newHorizontalStrip();
      rows.addChild(buttonRows);
      this.sendButton = new HighlightCheckbox(Messages.translate("Send[i18n]: Send"), true);
      // Send starts disabled and is only enabled through showEffect or updateSendButton.
      this.sendButton.receiveEvent(Enablement.DISABLED);
      this.sendButton.setListener(new ActionSubmitter(this, game));
      buttonRows.addWeighted(Tutorials.build(TutorialMissions.allianceSendStep, this.sendButton));
      HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
      cancelButton.setListener(new RefreshAction3(this));
      buttonRows.addWeighted(cancelButton);
   }

   public void setNation(Player nation) {
      this.nation = nation;
      this.nationSelector.updateCard(nation);
      // Every optional row is hidden and every input returned to its starting value before new
      // actions are offered. The action dropdown's selection goes to -1, while the template,
      // trade-target and support-target dropdowns go back to index 0 and the amounts to 0.
      this.effectValue.setVisibility(Visibility.INVISIBLE_GONE);
      this.actionList.clear();
      this.actionList.setSelectedIndex(-1);
      this.actionList.requestRepaint();
      this.actionIndex.clear();
      this.textMessageRow.setVisibility(Visibility.INVISIBLE_GONE);
      this.messageInput.setText("");
      this.templateRow.setVisibility(Visibility.INVISIBLE_GONE);
      this.templateChoice.setSelectedIndex(0);
      this.templateChoice.requestRepaint();
      this.effectRow.setVisibility(Visibility.INVISIBLE_GONE);
      this.objectiveRow.setVisibility(Visibility.INVISIBLE_GONE);
      this.nationChoice.clear();
      this.tradeRow.setVisibility(Visibility.INVISIBLE_GONE);
      this.targetChoice.setSelectedIndex(0);
      this.targetChoice.requestRepaint();
      this.buyAmount.setValue(0);
      this.sellAmount.setValue(0);
      this.supportRow.setVisibility(Visibility.INVISIBLE_GONE);
      this.supportTarget.setSelectedIndex(0);
      this.supportTarget.requestRepaint();
      this.supportAmount.setValue(0);
      // With a null nation only the reset above happens. That leaves an empty action list, which
      // also keeps update from opening the popup.
      if(nation != null) {
         World world = (World)this.game.getWorld();
         Player ownPlayer = (Player)this.game.getData();
         Player player = nation;
         // The stance is read from the local player's side toward the selected nation and decides
         // most of the entries below.
         Stance stance = ownPlayer.militaryState.getRelation(player);
         // A pending request for the current turn blocks all diplomatic requests this turn, though
         // messaging and trade entries can still appear.
         boolean restricted = ownPlayer.getEconomy().hasPendingRequest(player, world.getClock().getTurn());
         // Diplomatic requests are only offered when not restricted and diplomacy is enabled.
         boolean canNegotiate = !restricted && world.getSettings().isDiplomacyEnabled();
         // With no login, account is null and human messaging is allowed. With a login, it depends
         // on the account's status: a silenced or banned account cannot send messages.
         UserManager login = BrineNoApp.getSettings().getManager().getHost();
         Account account = !login.isLoggedIn()?null:login.getLogon();
         if(player.hasAccount() && (account == null || account.getStatus().isEnabled())) {
            this.actionIndex.add(ACTION_SEND);
            this.actionList.add(Messages.translate("SendMessage[i18n]: Send Message"));
         }

         // A target without an account still gets a Send Message entry, coded
         // ACTION_SEND_UNAVAILABLE, so the same label maps to a different action. A target with an
         // account, seen from a logged-in disabled account, gets no messaging entry at all.
         if(!player.hasAccount()) {
            this.actionIndex.add(ACTION_SEND_UNAVAILABLE);
            this.actionList.add(Messages.translate("SendMessage[i18n]: Send Message"));
         }

         // War is offered only from a persistent stance other than war, and only when the local
         // military state does not report that it can protect the target.
         if(canNegotiate && stance != Stance.AT_WAR && stance.isPersistent() && !ownPlayer.militaryState.canProtect(world, player)) {
            this.actionIndex.add(ACTION_DECLARE_WAR);
            this.actionList.add(Messages.translate("DeclareWar[i18n]: Declare War"));
         }

         if(canNegotiate && stance.isCancelable()) {
            this.actionIndex.add(ACTION_CANCEL_RELATION);
            this.actionList.add(Messages.translate("CancelRelation[i18n]: Cancel Relation"));
         }

         // Alliance and peace requests are each skipped when that stance already holds.
         if(canNegotiate && stance != Stance.ALLIANCE) {
            this.actionIndex.add(ActionKind.ALLIANCE);
            this.actionList.add(Messages.translateFormat("RequestX[i18n]: Request: {0}", ActionKind.ALLIANCE));
         }

         if(canNegotiate && stance != Stance.AT_PEACE) {
            this.actionIndex.add(ActionKind.PEACE);
            this.actionList.add(Messages.translateFormat("RequestX[i18n]: Request: {0}", ActionKind.PEACE));
         }

         // Submission requests are hidden under a protector or protectorate relation. Each
         // direction is also dropped once that side has already submitted (has a protector).
         if(canNegotiate && stance != Stance.PROTECTOR && stance != Stance.PROTECTORATE) {
            if(player.militaryState.getProtector() == null) {
               this.actionIndex.add(ActionKind.SUBMIT_DEMAND);
               this.actionList.add(ActionKind.SUBMIT_DEMAND.toString());
            }

            if(ownPlayer.militaryState.getProtector() == null) {
               this.actionIndex.add(ActionKind.SUBMIT_OFFER);
               this.actionList.add(ActionKind.SUBMIT_OFFER.toString());
            }
         }

         // All six cease-fire lengths, CEASE_FIRE_2 through CEASE_FIRE_7, are offered together
         // whenever negotiation is allowed, whatever the current stance.
         if(canNegotiate) {
            this.actionIndex.add(ActionKind.CEASE_FIRE_2);
            this.actionList.add(Messages.translateFormat("RequestX[i18n]: Request: {0}", ActionKind.CEASE_FIRE_2.toString()));
            this.actionIndex.add(ActionKind.CEASE_FIRE_3);
            this.actionList.add(Messages.translateFormat("RequestX[i18n]: Request: {0}", ActionKind.CEASE_FIRE_3.toString()));
            this.actionIndex.add(ActionKind.CEASE_FIRE_4);
            this.actionList.add(Messages.translateFormat("RequestX[i18n]: Request: {0}", ActionKind.CEASE_FIRE_4.toString()));
            this.actionIndex.add(ActionKind.CEASE_FIRE_5);
            this.actionList.add(Messages.translateFormat("RequestX[i18n]: Request: {0}", ActionKind.CEASE_FIRE_5.toString()));
            this.actionIndex.add(ActionKind.CEASE_FIRE_6);
            this.actionList.add(Messages.translateFormat("RequestX[i18n]: Request: {0}", ActionKind.CEASE_FIRE_6.toString()));
            this.actionIndex.add(ActionKind.CEASE_FIRE_7);
            this.actionList.add(Messages.translateFormat("RequestX[i18n]: Request: {0}", ActionKind.CEASE_FIRE_7.toString()));
         }

         // Trade ignores canNegotiate and depends only on the trade setting. Buy and sell need at
         // least one entry in targetChoice, which holds getLastPlayerIndex() items. Help offer and
         // help request are added whenever trade is on.
         if(((World)this.game.getWorld()).getSettings().isTradeEnabled()) {
            if(((World)this.game.getWorld()).getLastPlayerIndex() > 0) {
               this.actionIndex.add(ActionKind.TRADE_CALL);
               this.actionList.add(Messages.translate("TradeBuy[i18n]: Trade: Buy"));
               this.actionIndex.add(ActionKind.TRADE_SELL);
               this.actionList.add(Messages.translate("TradeSell[i18n]: Trade: Sell"));
            }

            this.actionIndex.add(ActionKind.SUPPORT_OFFER);
            this.actionList.add(Messages.translate("HelpOffer[i18n]: Help: Offer"));
            this.actionIndex.add(ActionKind.SUPPORT_QUERY);
            this.actionList.add(Messages.translate("HelpRequest[i18n]: Help: Request"));
         }

         if(canNegotiate) {
            // Offer joining a war against nations we fight that the selected nation is allied with or neutral to.
            boolean hasTarget = false;

            // A candidate must be neither side, must be at war with the local player, and must
            // have a cancelable or NEUTRAL relation with the selected nation. For example, if we
            // fight C and the selected nation is NEUTRAL toward C, C is listed.
            for(int i = 0; i < world.count(); ++i) {
               Player other = world.getPlayerAt(i);
               if(!ownPlayer.equals(other) && !player.equals(other) && ownPlayer.militaryState.getRelation(other) == Stance.AT_WAR) {
                  Stance otherStance = player.militaryState.getRelation(other);
                  if(otherStance.isCancelable() || otherStance == Stance.NEUTRAL) {
                     hasTarget = true;
                     this.nationChoice.addItem(other);
                  }
               }
            }

            // JOIN_WAR appears only when at least one nation was listed, so the objective dropdown
            // is never offered with only its placeholder.
            if(hasTarget) {
               this.actionIndex.add(ActionKind.JOIN_WAR);
               this.actionList.add(Messages.translateFormat("InquiryX[i18n]: Inquiry: {0}", ActionKind.JOIN_WAR.toString()));
            }
         }

         // After the rebuild, Send stays disabled until showEffect or updateSendButton enables it.
         this.sendButton.receiveEvent(Enablement.DISABLED);
      }

   }

   @Override
   public void update() {
      super.update();
      // While any actions exist, every update opens the action dropdown popup again.
      if(this.actionList.getCount() > 0) {
         this.actionList.showPopup();
      }

   }

   /**
    * Stores the action's point value and treats a negative value as a cost the player's gold must
    * cover. For example, an effect of -50 with 40 gold gives 40 >= 50, which is false, so the
    * value takes the warning color and Send stays disabled. An effect of 20 only needs gold of at
    * least -20.
    */
   void showEffect(int effect) {
      this.effectValue.setActionPoints(effect);
      // The check reads the value back from the bar after setting it, so it uses whatever the bar
      // actually stores.
      this.canSend = ((Player)this.game.getData()).getGold() >= -this.effectValue.getActionPoints();
      this.effectValue.setVisibility(Visibility.VISIBLE);
      this.effectValue.setTextColor(this.canSend?-3092272:-40960);
      this.sendButton.receiveEvent(this.canSend?Enablement.ENABLED:Enablement.DISABLED);
      // Calling with true leaves Send matching the affordability result just computed.
      this.updateSendButton(true);
   }

   /**
    * Enables Send only when the caller reports usable input and the latest showEffect check
    * passed; if either is false, Send is disabled.
    */
   void updateSendButton(boolean input) {
      if(input && this.canSend) {
         this.sendButton.receiveEvent(Enablement.ENABLED);
      } else {
         this.sendButton.receiveEvent(Enablement.DISABLED);
      }

   }
}
