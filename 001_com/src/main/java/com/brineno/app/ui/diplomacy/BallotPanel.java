/*
 * Builds the ballot screen: a card for the current negotiation partner (or a placeholder label),
 * then five sub-panels for issuing a ballot, your ballot being voted on, being unable to start
 * one, voting on another player's ballot, and having no ballot to vote on. refresh first hides and
 * resets every sub-panel, then reads the world's Negotiation and shows at most one of them,
 * depending on whether the current player is the partner and what state the negotiation is in. The
 * package-private dropdowns, buttons and lists are shared with NationSelectListener2, IssueAction,
 * VoteSelectListener and VoteAction. Between refreshes, these classes fill the effect lists and
 * enable or lock the controls.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Nation;
import com.brineno.app.diplomacy.Negotiation;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog2.Box;
import com.brineno.app.ui.dialog2.CardSelector;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.NumberLabel;
import com.brineno.app.ui.dialog2.VerticalBox;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.ListBlock;
import com.elvovex.lib.lifecycle.ListType;

public class BallotPanel extends WeightedLinearLayout {
    private GameSession game;
    /**
     * Shows the negotiation partner. When there is no partner, it is hidden and noLeaderLabel is
     * shown instead.
     */
    private CardSelector nationInfo;

    private ColoredText noLeaderLabel;

    // pick and issue a new ballot
    private WeightedLinearLayout selectionPanel;
    /**
     * Package-private so NationSelectListener2 and IssueAction can read its selected index, which
     * they use directly as an index into Nation.getAll().
     */
    NumberLabel nationDropdown;
    /**
     * Starts disabled on every refresh and is enabled only by NationSelectListener2 once a nation
     * is selected.
     */
    HighlightCheckbox issueButton;
    /**
     * Holds the selected Nation's description. refresh clears it to null.
     */
    ColoredText effectLabel;
    /**
     * Its image's first part is the bullet ListBlock that NationSelectListener2 clears and refills
     * with the selected nation's effects.
     */
    Button effectList;

    // show your ballot vote-state
    private WeightedLinearLayout startPanel;
    /**
     * Tells the partner which ballot mode is currently being voted on.
     */
    private ColoredText startLabel;

    // show that you can currently not start a new ballot
    private WeightedLinearLayout cannotStartPanel;

    // allow to vote on somebody elses ballot
    private WeightedLinearLayout votePanel;
    /**
     * Index 0 is Yay and index 1 is Nay. VoteAction, VoteSelectListener and refresh all depend on
     * that order.
     */
    NumberLabel voteDropdown;
    HighlightCheckbox voteButton;
    /**
     * Shows the current mode's description for the negotiation partner.
     */
    private ColoredText voteInfoLabel;
    /**
     * Its first image part is the bullet ListBlock that VoteSelectListener fills with Yay or Nay
     * effects.
     */
    Button voteList;
    
    // there is no ballot to vote on
    private WeightedLinearLayout noBallotPanel;

    public BallotPanel(GameSession game, BallotPanelOwner owner) {
        super(Orientation.VERTICAL, 16);
        this.game = game;

        this.nationInfo = new CardSelector(game, owner);
        this.noLeaderLabel = new ColoredText(Messages.translate("N/A[i18n]: N/A"));
        addChild(new Box(
                UiFactory.newSpannedColumn("...",
                        UiFactory.newSplitFour(
                                UiFactory.newSpannedColumn("..",
                                        nationInfo,
                                        UiFactory.newCellMiddleCenter(noLeaderLabel)
                                ),
                                35, 35, 12, 10
                        ),
                        new ColoredText(Messages.translate("GameLeaderInfoETC[i18n]: The world leader is the most powerful nation and has the ability to start ballots."), 0xff989898, true),
                        UiFactory.newCanvasHeight(5)
                )
        ));
        addChild(UiFactory.newCanvasHeight(8));

        this.selectionPanel = UiFactory.newVerticalStripSized(8);
        // Items are added in Nation.getAll() order, so a selected index maps straight to that
        // array's entry.
        nationDropdown = new NumberLabel(Messages.translate("Select[i18n]: Select")+"...", 4);
        nationDropdown.setListener(new NationSelectListener2(this, game));
        for (int i=0; i<Nation.getAll().length; i++) {
            nationDropdown.add(Messages.translate(Nation.getAll()[i].getName()));
        }
        issueButton = new HighlightCheckbox(Messages.translate("Issue[i18n]: Issue"), true);
        issueButton.setListener(new IssueAction(this, game));
        selectionPanel.addChild(UiFactory.newSpannedRow(".-..",
                UiFactory.newCanvasWidth(10),
                nationDropdown,
                UiFactory.newScaledBorder(issueButton, 100),
                UiFactory.newCanvasWidth(10)
        ));
        // titleLabel and effectLabel are the same object, so text set through effectLabel appears
        // in this row.
        ColoredText titleLabel = effectLabel = new ColoredText(0xffb0b0b0);
        selectionPanel.addChild(UiFactory.newCanvasHeight(4));
        selectionPanel.addChild(UiFactory.newSplitFour(titleLabel, 15, 15, 0, 0));
        // The RichText holds a single ListBlock as part 0. The listeners cast getPart(0) to
        // ListBlock, so any part placed before it would break them.
        effectList = new Button(
                RichText.create(2).add(
                        ListBlock.create().setType(ListType.BULLET)
                )
        );
        selectionPanel.addChild(UiFactory.newCanvasHeight(4));
        selectionPanel.addWeighted(new VerticalBox(
                UiFactory.newSplitFour(UiFactory.newRelative(effectList), 15, 15, 0, 0)
        ));

        this.startPanel = UiFactory.newVerticalStripSized(8);
        this.startLabel = new ColoredText(0xffb0b0b0);
        startPanel.addChild(UiFactory.newSplitFour(startLabel, 15, 15, 10, 0));
        this.cannotStartPanel = UiFactory.newVerticalStripSized(8);
        cannotStartPanel.addChild(UiFactory.newSplitFour(new ColoredText(Messages.translate("CannotStartBallotETC[i18n]: You currently cannot start a new ballot. Not enough time has elapsed since the last ballot."), 0xffb0b0b0), 15, 15, 10, 0));


        this.votePanel = UiFactory.newVerticalStripSized(8);
        voteDropdown = new NumberLabel(Messages.translate("Select[i18n]: Select")+"...", 4);
        voteDropdown.setListener(new VoteSelectListener(this, game));
        // Yay must be added before Nay to keep the index 0 = Yay rule.
        voteDropdown.add(Messages.translate("Yay"));
        voteDropdown.add(Messages.translate("Nay"));

        voteButton = new HighlightCheckbox(Messages.translate("Vote[i18n]: Vote"), true);
        voteButton.setListener(new VoteAction(this, game));
        votePanel.addChild(UiFactory.newSpannedRow(".-..",
                UiFactory.newCanvasWidth(10),
                voteDropdown,
                UiFactory.newScaledBorder(voteButton, 100),
                UiFactory.newCanvasWidth(10)
        ));
        voteInfoLabel = new ColoredText(0xffb0b0b0);
        votePanel.addChild(UiFactory.newCanvasHeight(4));
        votePanel.addChild(UiFactory.newSplitFour(voteInfoLabel, 15, 15, 0, 0));
        voteList = new Button(
                RichText.create(2).add(
                        ListBlock.create().setType(ListType.BULLET)
                )
        );
        votePanel.addChild(UiFactory.newCanvasHeight(4));
        votePanel.addWeighted(new VerticalBox(
                UiFactory.newSplitFour(UiFactory.newRelative(voteList), 15, 15, 0, 0)
        ));

        this.noBallotPanel = UiFactory.newVerticalStripSized(8);
        noBallotPanel.addChild(UiFactory.newSplitFour(new ColoredText(Messages.translate("NoBallotsETC[i18n]: There currently is no ballot to be voted on."), 0xffb0b0b0), 15, 15, 10, 0));

        // The order of these calls sets the top-to-bottom order of the sub-panels. Only the two
        // panels with lists take spare height through addWeighted.
        this.addWeighted(selectionPanel);
        this.addChild(startPanel);
        this.addChild(cannotStartPanel);
        this.addWeighted(votePanel);
        this.addChild(noBallotPanel);

        // Called last, after every field is assigned, because refresh touches all of them.
        refresh();
    }

    public void reset() {
    }

    /**
     * The reset block comes first so that any panel not chosen below stays hidden with cleared
     * text. Without it, state from an earlier refresh, such as a locked dropdown, would carry
     * over.
     */
    public void refresh() {
        // hide everything by default
        selectionPanel.setVisibility(Visibility.INVISIBLE_GONE);
        {
            // -1 clears the selection. Both selection listeners ignore negative indices, so the
            // issue button stays disabled until the player picks again.
            nationDropdown.setSelectedIndex(-1);
            nationDropdown.requestRepaint();
            nationDropdown.receiveEvent(Enablement.ENABLED);
            issueButton.receiveEvent(Enablement.DISABLED);
            effectLabel.setText((CharSequence)null);
            effectList.setVisibility(Visibility.INVISIBLE_GONE);
        }
        startPanel.setVisibility(Visibility.INVISIBLE_GONE);
        {
            startLabel.setText((CharSequence)null);
        }
        cannotStartPanel.setVisibility(Visibility.INVISIBLE_GONE);
        votePanel.setVisibility(Visibility.INVISIBLE_GONE);
        {
            // Clears and unlocks the vote controls in the same way as the nation dropdown above.
            voteDropdown.setSelectedIndex(-1);
            voteDropdown.requestRepaint();
            voteDropdown.receiveEvent(Enablement.ENABLED);
            voteButton.receiveEvent(Enablement.DISABLED);
            voteInfoLabel.setText((CharSequence)null);
            voteList.setVisibility(Visibility.INVISIBLE_GONE);
        }
        noBallotPanel.setVisibility(Visibility.INVISIBLE_GONE);


        // current ballot state
        Negotiation negotiation = ((World)game.getWorld()).getTiles().getNegotiation();

        // set card info
        if (negotiation.getPartner() != null) {
            nationInfo.updateCard(negotiation.getPartner());
            nationInfo.setVisibility(Visibility.VISIBLE);
            noLeaderLabel.setVisibility(Visibility.INVISIBLE_GONE);
            
            // equals compares the partner against the session's player data, so this branch runs
            // only for the player who is the partner.
            if (negotiation.getPartner().equals(game.getData())) {
                // we are the partner - we can start or be voting on it
                if (negotiation.isPending((World)game.getWorld()) && !negotiation.isFollowUpDue((World)game.getWorld())) {
                    // our ballot can be voted on
                    startPanel.setVisibility(Visibility.VISIBLE);
                    startLabel.setText(Messages.translateFormat("BallotXVotedOnETC[i18n]: Your ballot \"{0}\" is currently being voted on.", negotiation.getMode().getName()));
                } else if (negotiation.isOpen((World)game.getWorld())) {
                    // we can do a ballot
                    selectionPanel.setVisibility(Visibility.VISIBLE);
                    // Reaching here while pending means a follow-up is due. The selection panel is
                    // shown, but it is locked on the current mode.
                    if (negotiation.isPending((World)game.getWorld())) {
                        // there is a ballot ongoing (though perhaps not due for follow-up)
                        nationDropdown.setSelectedIndex(negotiation.getMode().ordinal());
                        nationDropdown.requestRepaint();
                        nationDropdown.receiveEvent(Enablement.DISABLED);
                        issueButton.receiveEvent(Enablement.DISABLED);
                    }
                } else {
                    // ballot setting is not open
                    cannotStartPanel.setVisibility(Visibility.VISIBLE);
                }
            } else {
                // we are not the partner - we can vote on it
                if (negotiation.isReplyDue((World)game.getWorld())) {
                    // vote on it
                    votePanel.setVisibility(Visibility.VISIBLE);
                    // The description is built for the partner, then run through translation.
                    voteInfoLabel.setText(Messages.translate(negotiation.getMode().getDescription(negotiation.getPartner())));

                    // A player who is already listed sees their recorded choice (0 if isOffered is
                    // true, otherwise 1) with both controls locked, so they cannot vote twice from
                    // this panel.
                    if (negotiation.isListed((World)game.getWorld(), (Player)game.getData())) {
                        // set vote status
                        voteDropdown.setSelectedIndex(negotiation.isOffered((World)game.getWorld(), (Player)game.getData()) ? 0 : 1);
                        voteDropdown.requestRepaint();
                        voteDropdown.receiveEvent(Enablement.DISABLED);
                        voteButton.receiveEvent(Enablement.DISABLED);
                    }
                } else {
                    // no vote needed
                    noBallotPanel.setVisibility(Visibility.VISIBLE);
                }
            }
        } else {
            // With no partner, the card is cleared as well as hidden, and no ballot sub-panel is
            // shown.
            nationInfo.updateCard((Player)null);
            nationInfo.setVisibility(Visibility.INVISIBLE_GONE);
            noLeaderLabel.setVisibility(Visibility.VISIBLE);
        }
    }
}
