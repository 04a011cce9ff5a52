/*
 * Shows one diplomacy message and lets the local player act on it. The constructor builds a fixed
 * vertical stack once: a nation card, a title, a two-column info block, status labels and action
 * buttons. setMessage then fills that stack and switches parts on or off, depending on who sent
 * the message, whether it is an AiMessage or a TopicMessage, and its request status. The nation
 * card's side is recorded in the margins: setMessage sets the opposite margin to 21, and update
 * and render test for that value. Button presses go to task objects built with this panel and the
 * session or the deal handler.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.AiMessage;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.RequestStatus;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.diplomacy.TopicMessage;
import com.brineno.app.save.Record;
import com.brineno.app.orders.DeclareWarOrder;
import com.brineno.app.music.Music2;
import com.brineno.app.ui.dialog2.AmountType;
import com.brineno.app.ui.dialog2.CardSelector;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.ColoredText;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;

public class MessagePanel extends BoxMarginLayout {

    /**
     * Whether the screen was at least 800 wide at the last check; update compares against it so
     * the card margin is only resized when the width class flips.
     */
    private boolean largeScreen;

	private GameSession game;

	// the aspects
    private Component infoBlock;
    private ColoredText researchLabel;
    private ColoredText happinessLabel;
    private MonetaryFundsLabel productionBar;
    private MonetaryFundsLabel upkeepBar;
    private ColoredText otherResearchLabel;
    private ColoredText otherHappinessLabel;
    private MonetaryFundsLabel otherUpkeepBar;
    private MonetaryFundsLabel otherProductionBar;
    private Component replyButton;
    private Component acceptButton;
    private Component rejectButton;
    private Component doneButton;
    /**
     * Holds the bare checkbox rather than the GroupButton wrapper that is added to the strip, and
     * unlike the other buttons it is visible to the rest of the package.
     */
    Component deleteButton;
    private Component mapButton;
    private Component requestAcceptedLabel;
    private Component requestRejectedLabel;
    private Component requestIgnoredLabel;
    private Component messageReadLabel;
    /**
     * Padded nine-patch drawn behind the message by render, mirrored horizontally when the nation
     * card sits on the left.
     */
    private Surface background;

	/**
	 * Builds every child exactly once; later messages only change texts, amounts, enablement and
	 * visibility, never the widget tree.
	 */
	public MessagePanel(GameSession game, DealHandler target) {
		this.game = game;

		// setup the correct background
		ScaleSettings arc = Music2.getStream05();
		Surface image1 = new NinePatchAxisTiled(arc, 0, 52, 54, arc.getWidth(), 0, 14, 15, arc.getHeight());
		background = new PaddedIcon(image1, 0, 0, 21, 0);

		// add vertical stack
		WeightedLinearLayout stack = UiFactory.newVerticalStrip();
		setChild(stack);

		// nation + name
  	    nationBadge = new CardSelector(game, new MessageListener(this, target));
  	    // The card selector created just above reports each picked player through MessageListener
  	    // to the deal handler's onSelect.
  	    Component panel = UiFactory.newSplitFour(nationBadge, 45, 45, 0, 4);
  	    stack.addChild(panel);

		// add center label
        titleLabel = new TextValue(new ItemStyleDef(
                new ItemStyle(Insets.none(), Music2.getEventPlayer(), 0xffb8b8b8, KerningMode.POPULAR, KerningMode.POPULAR)));
		// panel is reused as a scratch variable for each wrapped row before that row is added to
		// the stack.
		panel = UiFactory.newSplitFour(UiFactory.newSplit(titleLabel), 17, 17, 0, 0);
        stack.addChild(panel);

        // our msg stuff
        WeightedLinearLayout msgInfo = UiFactory.newHorizontalStrip();
        // The whole two-column row is wrapped in infoBlock so setMessage can hide it with one call
        // when there is nothing to show.
        infoBlock = UiFactory.newSplitFour(new Panel(UiFactory.newScaledBorder(msgInfo, 3), 0x10ffffff), 10, 10, 3, 2);
        stack.addChild(infoBlock);

        // own info
        WeightedLinearLayout meVertical = UiFactory.newVerticalStrip();
        // The left column is filled in setMessage with the other side's research, our happiness
        // value and two funds labels, one showing a gain and one a loss.
        msgInfo.addWeighted(meVertical);
        researchLabel = new ColoredText();
        meVertical.addChild(UiFactory.newCellMiddleLeft(researchLabel));
        happinessLabel = new ColoredText();
        meVertical.addChild(UiFactory.newCellMiddleLeft(happinessLabel));
        // All four funds labels use PLUS_MINUS, and setMessage feeds them opposite signs so one
        // income shows as a gain in one column and as the same loss in the other.
        productionBar = new MonetaryFundsLabel(game, null);
        productionBar.setColor(0xfff0f0f0);
        productionBar.setAmountType(AmountType.PLUS_MINUS);
        upkeepBar = new MonetaryFundsLabel(game, null);
        upkeepBar.setColor(0xfff0f0f0);
        upkeepBar.setAmountType(AmountType.PLUS_MINUS);
        meVertical.addChild(UiFactory.newSpannedRow("--", new Component[]{productionBar, upkeepBar}));

        // add spacer
        msgInfo.addChild(UiFactory.newSpacer(6));

        // add "you"
        msgInfo.addChild(new YouTag2(this));

        // add spacer
        msgInfo.addChild(UiFactory.newSpacer(6));

        // add other info
        WeightedLinearLayout otherVertical = UiFactory.newVerticalStrip();
        // The right column mirrors the left one, but its funds row lists otherUpkeepBar before
        // otherProductionBar, the reverse of the left column's order.
        msgInfo.addWeighted(otherVertical);
        otherResearchLabel = new ColoredText();
        otherVertical.addChild(UiFactory.newCellMiddleLeft(otherResearchLabel));
        otherHappinessLabel = new ColoredText();
        otherVertical.addChild(UiFactory.newCellMiddleLeft(otherHappinessLabel));
        otherUpkeepBar = new MonetaryFundsLabel(game, null);
        otherUpkeepBar.setColor(0xfff0f0f0);
        otherUpkeepBar.setAmountType(AmountType.PLUS_MINUS);
        otherProductionBar = new MonetaryFundsLabel(game, null);
        otherProductionBar.setColor(0xfff0f0f0);
        otherProductionBar.setAmountType(AmountType.PLUS_MINUS);
        otherVertical.addChild(UiFactory.newSpannedRow("--", new Component[]{otherUpkeepBar, otherProductionBar}));
        
		// request status
    	WeightedLinearLayout reply = UiFactory.newHorizontalStrip();
		panel = UiFactory.newSplitFour(UiFactory.newRelativeSized(reply, 0, 44), 8, 6, 0, 7);
		stack.addChild(panel);
    	
    	// add status labels
		requestAcceptedLabel = UiFactory.newSplitFour(
		        new Panel(
		                UiFactory.newRelativeSized(
		                        UiFactory.newCellMiddleCenter(
		                                new ColoredText(Messages.translate("RequestAccepted[i18n]: Request Accepted"), 0xff606060)),
		                        180, 25),
		                0x20000000),
		        1, 1, 1, 3);
		// The four status labels differ only in text. After setMessage is given a message, at most
		// one of them is visible.
		reply.addChild(requestAcceptedLabel);
		requestRejectedLabel = UiFactory.newSplitFour(
                new Panel(
                        UiFactory.newRelativeSized(
                                UiFactory.newCellMiddleCenter(
		                                new ColoredText(Messages.translate("RequestRejected[i18n]: Request Rejected"), 0xff606060)),
		                        180, 25),
		                0x20000000),
		        1, 1, 1, 3);
    	reply.addChild(requestRejectedLabel);
		requestIgnoredLabel = UiFactory.newSplitFour(
                new Panel(
                        UiFactory.newRelativeSized(
                                UiFactory.newCellMiddleCenter(
		                                new ColoredText(Messages.translate("RequestIgnored[i18n]: Request Ignored"), 0xff606060)),
		                        180, 25),
		                0x20000000),
		        1, 1, 1, 3);
    	reply.addChild(requestIgnoredLabel);
		messageReadLabel = UiFactory.newSplitFour(
                new Panel(
                        UiFactory.newRelativeSized(
                                UiFactory.newCellMiddleCenter(
		                                new ColoredText(Messages.translate("MessageRead[i18n]: Message Read"), 0xff606060)),
		                        180, 25),
		                0x20000000),
		        1, 1, 1, 3);
    	reply.addChild(messageReadLabel);
    	
    	// add buttons
    	HighlightCheckbox replyButtonInner = new HighlightCheckbox(Messages.translate("Reply[i18n]: Reply"));
    	// Each button's press is handled by a task object that holds this panel. Reply also gets
    	// the session and the deal handler, Accept, Reject, Done and delete get the session, and
    	// the map button gets only the deal handler.
    	replyButtonInner.setListener(new DealVisibilityTask(this, game, target));
    	replyButton = UiFactory.newScaledBorder(replyButtonInner, 110);
    	reply.addChild(replyButton);
    	HighlightCheckbox acceptButtonInner = new HighlightCheckbox(Messages.translate("Accept[i18n]: Accept"));
    	acceptButtonInner.setListener(new DealAudioTask(this, game));
    	acceptButton = UiFactory.newScaledBorder(acceptButtonInner, 110);
    	reply.addChild(acceptButton);
    	HighlightCheckbox rejectButtonInner = new HighlightCheckbox(Messages.translate("Reject[i18n]: Reject"));
    	rejectButtonInner.setListener(new DealAudioOffTask(this, game));
    	rejectButton = UiFactory.newScaledBorder(rejectButtonInner, 110);
    	reply.addChild(rejectButton);
    	// The check mark is appended after translation, so it is not part of the translated text.
    	HighlightCheckbox doneButtonInner = new HighlightCheckbox(Messages.translate("Done[i18n]: Done") + " \u2713");
    	doneButtonInner.setListener(new DealShowTask(this, game));
    	doneButton = UiFactory.newScaledBorder(doneButtonInner, 110);
    	reply.addChild(doneButton);
        // A weighted empty canvas takes up the leftover width, which pushes the delete and map
        // buttons to the far end of the strip.
        reply.addWeighted(UiFactory.newCanvas());

    	// add delete button
    	HighlightCheckbox deleteButtonInner = new HighlightCheckbox(new TiledImage(Music2.getStream13(), 88, 0, 24, 24));
    	// Delete and map use icon tiles cut from the same image at different offsets, and each is
    	// wrapped in a GroupButton together with its translated description.
    	deleteButtonInner.setListener(new DealRefreshTask(this, game));
    	deleteButton = deleteButtonInner;
    	reply.addChild(new GroupButton(deleteButton, Messages.translate("DeleteTheMessage[i18n]: Delete the message.")));

    	// add map button
    	HighlightCheckbox mapButtonInner = new HighlightCheckbox(new TiledImage(Music2.getStream13(), 112, 0, 24, 24));
    	mapButtonInner.setListener(new DealDetailsTask(this, target));
    	mapButton = mapButtonInner;
    	reply.addChild(new GroupButton(mapButton, Messages.translate("ShowInvolvedMapETC[i18n]: Show overview map of involved nations.")));

    	// initially no message
    	setMessage((Structure)null);
	}

	/**
	 * Re-checks the screen width on every update, because setMessage only measures it when a
	 * message is assigned. When the width class changes, the card margin is resized. If the left
	 * margin is the narrow 21, the card is on the right, so the right margin changes; otherwise
	 * the left one does. Example: width drops from 1024 to 640, largeScreen becomes false, and the
	 * card side shrinks from 240 to 40.
	 */
	@Override
	public void update(Clock drawContext) {
        boolean tmpLargeScreen = UiFactory.getCurrent().getWidth() >= 800;
        if (tmpLargeScreen != largeScreen) {
            largeScreen = tmpLargeScreen;
            int width = largeScreen ? 240 : 40; // width of nationCard (w/o padding)
            if (getLeftMargin() == 21) {
                setRightMargin(width);
            } else {
                setLeftMargin(width);
            }
        }
        super.update(drawContext);
	}

	/**
	 * Turn caption that render draws rotated along the background edge; it is null when no message
	 * is set.
	 */
	private CharSequence title;
	/**
	 * Stores the message first, because render reads the field. A null message clears the card and
	 * the title but leaves the margins and all button and label visibility as they were.
	 */
	public void setMessage(Structure message) {
		// message
		this.message = message;

		// title
		if (this.message != null) {
			World world = (World) game.getWorld();
			Player me = (Player)game.getData();
	        // A message counts as new when someone else sent it in the current or the previous
	        // turn; own messages and older ones show their turn. Example: at turn 10, a received
	        // message from turn 9 is titled new, and one from turn 8 shows Turn 8.
	        if ((!me.equals(message.getOwner())) && 
                message.getTurn() >= world.getClock().getTurn()-1) {
	        	title = Messages.translate("new[i18n]: new");
	        } else {
	        	title = Messages.translateFormat("TurnX[i18n]: Turn {0}", String.valueOf(message.getTurn()));
	        }

	        // do we show our nation or the other nation?
            largeScreen = UiFactory.getCurrent().getWidth() >= 800;
            int width = largeScreen ? 240 : 40; // width of nationCard (without padding)
			// The card shows the other party: the target when we sent the message, the sender
			// otherwise. The card's side gets its width and the opposite side gets 21, the value
			// update and render test for.
			if (me.equals(message.getOwner())) { // ME
                // show other nation / hide us
                nationBadge.updateCard(message.getTarget());

                // set border width
                setLeftMargin(width);
                setRightMargin(21);
			} else { // OTHER
                // show our nation / hide other
                nationBadge.updateCard(message.getOwner());

                // set border size
                setLeftMargin(21);
                setRightMargin(width);
			}

	        // message specific buttons
			if (message instanceof AiMessage) {
			    boolean messageRead = ((AiMessage) message).isActive();
			    // a read message can't be replied to or closed
			    if (messageRead) {
			        replyButton.setVisibility(Visibility.INVISIBLE_GONE);
	                doneButton.setVisibility(Visibility.INVISIBLE_GONE);
			        messageReadLabel.setVisibility(Visibility.VISIBLE);
			    } else {
	                if(me.equals(message.getOwner())) {
	                    replyButton.setVisibility(Visibility.INVISIBLE_GONE);
	                    doneButton.setVisibility(Visibility.INVISIBLE_GONE);
	                } else {
	                    replyButton.setVisibility(Visibility.VISIBLE);
	                    doneButton.setVisibility(Visibility.VISIBLE);
	                }
	                messageReadLabel.setVisibility(Visibility.INVISIBLE_GONE);
			    }

                // do not accept / reject / or other results
			    acceptButton.setVisibility(Visibility.INVISIBLE_GONE);
	            rejectButton.setVisibility(Visibility.INVISIBLE_GONE);
	            requestAcceptedLabel.setVisibility(Visibility.INVISIBLE_GONE);
	            requestRejectedLabel.setVisibility(Visibility.INVISIBLE_GONE);
	            requestIgnoredLabel.setVisibility(Visibility.INVISIBLE_GONE);
	            
	            // this message doesn't have any dynamics to it
	            infoBlock.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
			    // Every message that is not an AiMessage is treated as a TopicMessage; any other
			    // Structure subtype makes this cast throw ClassCastException.
			    TopicMessage topicMessage = (TopicMessage)message;
			    
			    // what is the current status?
			    RequestStatus status = topicMessage.getStatus();
			    
			    replyButton.setVisibility(Visibility.INVISIBLE_GONE); // we can't reply..
	            doneButton.setVisibility(Visibility.INVISIBLE_GONE);
	            messageReadLabel.setVisibility(Visibility.INVISIBLE_GONE);
	            
			    // Only a pending REQUEST from someone else offers Accept and Reject.
			    if (status == RequestStatus.REQUEST) {
			        // toggle the correct buttons on
			        if (me.equals(message.getOwner())) {
			            acceptButton.setVisibility(Visibility.INVISIBLE_GONE);
	                    rejectButton.setVisibility(Visibility.INVISIBLE_GONE);
			        } else {
                        acceptButton.setVisibility(Visibility.VISIBLE);
                        // Accept stays visible but is disabled when isAllowed refuses the request
                        // for the current world and the local player.
                        acceptButton.receiveEvent(topicMessage.isAllowed(world, (Player)game.getData()) ? Enablement.ENABLED : Enablement.DISABLED);
                        rejectButton.setVisibility(Visibility.VISIBLE);
			        }

			        // toggle the other buttons off
		            requestAcceptedLabel.setVisibility(Visibility.INVISIBLE_GONE);
		            requestRejectedLabel.setVisibility(Visibility.INVISIBLE_GONE);
		            requestIgnoredLabel.setVisibility(Visibility.INVISIBLE_GONE);
			    } else {

	                // toggle the correct buttons off
			        acceptButton.setVisibility(Visibility.INVISIBLE_GONE);
	                rejectButton.setVisibility(Visibility.INVISIBLE_GONE);
	                
			        // toggle the other buttons on
	                if (topicMessage.isActive()) {
	                    requestAcceptedLabel.setVisibility(status == RequestStatus.RESPONSE_ACCEPTED ?
	                            Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	                    requestRejectedLabel.setVisibility(status == RequestStatus.RESPONSE_REJECTED ?
	                            Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	                    requestIgnoredLabel.setVisibility(Visibility.INVISIBLE_GONE);
	                } else {
	                    requestAcceptedLabel.setVisibility(Visibility.INVISIBLE_GONE);
	                    requestRejectedLabel.setVisibility(Visibility.INVISIBLE_GONE);
	                    requestIgnoredLabel.setVisibility(Visibility.VISIBLE);
	                }
			    }
			    
			    // show info for message
			    int meHappiness = 0;
			    int otherHappiness = 0;
			    int otherHappinessSum = 0;
			    // The war cost is only computed for a JOIN_WAR message aimed at the local player,
			    // and only for the latest turns. Example: at turn 12 a message from turn 11 gets
			    // the cost, while one from turn 10 keeps 0. It is later shown as a percentage
			    // suffix on the right happiness line.
			    if (topicMessage.getTopic() == ActionKind.JOIN_WAR && topicMessage.getTarget().equals(game.getData())) {
			        // the percentage is only calculated for messages of the latest turn
			        if (message.getTurn() >= (((World)game.getWorld()).getClock().getTurn() - 1)) {
			            otherHappinessSum = DeclareWarOrder.computeWarCost(world, topicMessage.getTarget(), topicMessage.getTarget2().getPlayer());
			        }
			    }
                // With happiness disabled both losses stay 0, so they can neither show a happiness
                // line nor keep the info block visible.
                if (world.getSettings().isHappinessEnabled()) {
                    meHappiness = topicMessage.getTarget2().getAttackerLosses();
                    otherHappiness = topicMessage.getTarget2().getDefenderLosses();
                }
			    Record meIncomeBreakdown = topicMessage.getTarget2().getFrom();
			    int meIncome = topicMessage.getTarget2().getFromArmies();
                Record otherIncomeBreakdown = topicMessage.getTarget2().getTo();
                int otherIncome = topicMessage.getTarget2().getToArmies();
			    BuildingType meResearch = topicMessage.getTarget2().getAttacker();
			    BuildingType otherResearch = topicMessage.getTarget2().getDefender();
			    // The block is hidden only when all six values are empty. The war cost is not part
			    // of this test, so a cost alone does not reveal the block.
			    if (meResearch == null && otherResearch == null && meHappiness == 0 && otherHappiness == 0 && meIncome == 0 && otherIncome == 0) {
                    infoBlock.setVisibility(Visibility.INVISIBLE_GONE);
			    } else {
			        // swap the sides when we are the sender
                    if (topicMessage.getOwner().equals(game.getData())) {
			            // All four pairs are exchanged together, so each research, loss, breakdown
			            // and amount stays matched with its partner.
			            BuildingType tmp = meResearch;
			            meResearch = otherResearch;
			            otherResearch = tmp;
			            int tmp2 = meHappiness;
			            meHappiness = otherHappiness;
			            otherHappiness = tmp2;
			            Record tmp3 = meIncomeBreakdown;
			            meIncomeBreakdown = otherIncomeBreakdown;
			            otherIncomeBreakdown = tmp3;
			            tmp2 = meIncome;
			            meIncome = otherIncome;
			            otherIncome = tmp2;
			        }
                    // The values cross between columns below. The left column shows otherResearch
                    // and otherIncome as a gain, but meHappiness and meIncome as a loss; the right
                    // column does the reverse. Example: meIncome 5 and otherIncome 3 give +3 and
                    // -5 on the left, and +5 and -3 on the right.
                    if (otherResearch != null) {
		                researchLabel.setText(Messages.translateFormat("ResearchABR[i18n]: R: \"{0}\"", otherResearch.toString()));
                        researchLabel.setVisibility(Visibility.VISIBLE);
                    } else {
                        researchLabel.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                    if (world.getSettings().isHappinessEnabled() && meHappiness != 0) {
                        happinessLabel.setText(Messages.translateFormat("HappinessX[i18n]: Happiness: {0}", PlainFormatter.PLAIN.format(meHappiness)));
                        happinessLabel.setVisibility(Visibility.VISIBLE);
                    } else {
                        happinessLabel.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                    // Each funds label is given its breakdown record along with the amount, and is
                    // hidden when the amount is 0.
                    if (otherIncome != 0) {
			            productionBar.setAmount(otherIncome);
			            productionBar.setSource(otherIncomeBreakdown);
                        productionBar.setVisibility(Visibility.VISIBLE);
                    } else {
                        productionBar.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                    if (meIncome != 0) {
			            upkeepBar.setAmount(-meIncome);
			            upkeepBar.setSource(meIncomeBreakdown);
                        upkeepBar.setVisibility(Visibility.VISIBLE);
                    } else {
                        upkeepBar.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                    if (meResearch != null) {
                        otherResearchLabel.setText(Messages.translateFormat("ResearchX[i18n]: Research: \"{0}\"", meResearch.toString()));
                        otherResearchLabel.setVisibility(Visibility.VISIBLE);
                    } else {
                        otherResearchLabel.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                    // The right happiness line also appears when only the war cost is set. In that
                    // case it shows the formatted losses, then a slash, the cost and a percent
                    // sign, for example "/25%" for a cost of 25.
                    if (world.getSettings().isHappinessEnabled() && (otherHappiness != 0 || otherHappinessSum != 0)) {
                        if (otherHappinessSum != 0) {
                            otherHappinessLabel.setText(Messages.translateFormat("HappinessX[i18n]: Happiness: {0}", PlainFormatter.PLAIN.format(otherHappiness) + "/" + otherHappinessSum + "%"));
                        } else {
                            otherHappinessLabel.setText(Messages.translateFormat("HappinessX[i18n]: Happiness: {0}", PlainFormatter.PLAIN.format(otherHappiness)));
                        }
                        otherHappinessLabel.setVisibility(Visibility.VISIBLE);
                    } else {
                        otherHappinessLabel.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                    if (meIncome != 0) {
			            otherUpkeepBar.setAmount(meIncome);
			            otherUpkeepBar.setSource(meIncomeBreakdown);
                        otherUpkeepBar.setVisibility(Visibility.VISIBLE);
                    } else {
                        otherUpkeepBar.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                    if (otherIncome != 0) {
			            otherProductionBar.setAmount(-otherIncome);
			            otherProductionBar.setSource(otherIncomeBreakdown);
                        otherProductionBar.setVisibility(Visibility.VISIBLE);
                    } else {
                        otherProductionBar.setVisibility(Visibility.INVISIBLE_GONE);
                    }

                    // show our breakdown
		            infoBlock.setVisibility(Visibility.VISIBLE);
			    }
			}

			// message text
	        titleLabel.setText(StringUtil.format(message.getName()));

		    // deleting is only offered while the done button is hidden
		    if (doneButton.getVisibility() == Visibility.INVISIBLE_GONE) {
	    	    // only allow deleting when the turn is different...
	    	    deleteButton.setVisibility(message.getTurn() <= (world.getClock().getTurn()-2) ?
                    Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		    } else {
		        // Done is visible only for a received AI message that is not yet read, so such a
		        // message is never offered for deletion. All other messages become deletable once
		        // they are two turns old: at turn 10, messages from turn 8 or earlier.
		        deleteButton.setVisibility(Visibility.INVISIBLE_GONE);
		    }
		} else {
			// nothing
			title = null;
            // Clearing leaves the margins and button visibility as they were; render skips the
            // background and caption while message is null.
            nationBadge.updateCard((Player)null);
            titleLabel.setText((CharSequence)null);
		}


	}

	/**
	 * Current message, read by render and visible to the rest of the package.
	 */
	Structure message;
	private CardSelector nationBadge;
	private TextValue titleLabel;

	/**
	 * Draws the background and turn caption before super.render, so child widgets paint on top. A
	 * left margin of 21 means the card is on the right, so the background spans from x 0 to the
	 * width minus the right margin. Otherwise the scale is mirrored and the background is drawn
	 * from -w, so it covers from the left margin to the right edge.
	 */
	@Override
	public void render(Renderer g) {
		int w = getWidth();
		int h = getHeight();
		if (message != null) {
			// draw background
			if (getLeftMargin() == 21)  { // right
    			background.draw(g, 0, 0, w-getRightMargin(), h);
    	        
                // draw turn
                g.setRotation((float) Math.PI * 3 / 2);
                // The caption is rotated by 3π/2 so it runs vertically along the edge opposite the
                // card.
                g.translate(-h+8, (float)4);
                // A message older than the previous turn is drawn steadily in the first colour.
                // Newer ones use the second colour and blink, drawn only while millis/500 is even:
                // 500 ms on, then 500 ms off.
                boolean oldMessage = message.getTurn() < ((World)game.getWorld()).getClock().getTurn()-1;
                // blink on new message
                if ((g.getMillis()/500 % 2 == 0) || oldMessage) {
	                Music2.getEventPlayer().draw(g, 
	                        title, oldMessage ? 0xffe0e0e0 : 0xffff9434, 0, 0, h, 25, 
	                        KerningMode.CENTRED, KerningMode.POPULAR);
    	    	}
                g.finish();
                g.flush();
			} else { // left
		        // When the card is on the left, the caption is placed at w-20 and never blinks,
		        // whatever the message's age.
		        g.pushScale(-1, 1);
                background.draw(g, -w, 0, w - getLeftMargin(), h);
                g.finish();
                
                // draw turn
                g.setRotation((float) Math.PI * 3 / 2);
                g.translate(-h+8, w-20);
                Music2.getEventPlayer().draw(g, title, 0xffe0e0e0, 0, 0, h, 25, KerningMode.CENTRED, KerningMode.POPULAR);
                g.finish();
                g.flush();
			}
		}
		// Children render last, over the background and the caption.
		super.render(g);
	}

}
