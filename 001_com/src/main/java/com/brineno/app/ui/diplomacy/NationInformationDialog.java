/*
 * Shows a summary of one nation: its relation to the logged-in player, provinces, population,
 * troops, import/export state per record and, for AI nations, their opinion and AI level. The
 * constructor builds the whole layout once. The trade section is added only when trade is enabled
 * and the last player index is above zero. Nothing is filled in until updateNation is called; it
 * fills or clears every field for the chosen nation, and fog of war plus the nation's stance
 * decide which figures read "unknown". Buttons hand off to listener classes given this dialog and
 * the frame, and refresh also refreshes the companion rename dialog.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.brineno.app.ai.GameSession;
import com.brineno.app.ai.scoring.ledger.Ledger;
import com.brineno.app.component.Province;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.save.Record;
import com.brineno.app.ui.dialog.RenameNationDialog;
import com.brineno.app.ui.dialog2.CardSelector;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.ResizablePanel;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.brineno.app.ui.dialog.DialogPanel;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.brineno.app.ui.dialog2.ColoredLabel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.a.d.numeric.PlainFormatter;

/**
 * A summary view of a nation. 
 */
public class NationInformationDialog extends ResizablePanel {
    
	// data // 

    private GameSession game;

    /**
     * The nation last passed to updateNation, or null when nothing is selected; left
     * package-private.
     */
    Player selectedNation;
    /**
     * Reset to 0 on every updateNation call; nothing else in this class writes it.
     */
    int selectionState;
    
    // ui //
    
    private CardSelector nationSelector;

    private ColoredText relationLabel;

	private ColoredText provincesLabel;

	private ColoredText populationLabel;

	private ColoredText troopsLabel;

	/**
	 * One label per player index below getLastPlayerIndex at construction time; stays null when
	 * the trade section is not built, which updateNation checks before touching it.
	 */
	private ColoredText[] tradeLabels;
	
	/**
	 * Created only when trade is enabled, otherwise left null.
	 */
	private ColoredLabel transferList;
	private WeightedLinearLayout knownIntentionsPanel;
	private ColoredText opinionLabel;
	private ColoredText aiLabel;
	
	/**
	 * Shown instead of the known-intentions panel when the selected nation's intentions cannot be
	 * displayed.
	 */
	private WeightedLinearLayout unknownIntentionsPanel;
	private ColoredText unableIntentionsLabel;
	
	private HighlightCheckbox sendMessageButton;
	private HighlightCheckbox ownNationButton;
	private HighlightCheckbox diplomacyButton;
    private HighlightCheckbox opinionsButton;

	/**
	 * Built in the constructor and refreshed from refresh(), so both views stay in step.
	 */
	RenameNationDialog summaryView;

	// init //

    public NationInformationDialog(GameSession game, ResearchActionListener frame) {
    	super(null, 520, 390, Messages.translate("NationInformation[i18n]: Nation Information"));

    	// init
    	this.game = game;
    	setListener(new ClearOwnerListener(this));

    	// companion dialog, refreshed together with this one
    	summaryView = new RenameNationDialog(game, new ActionListener(this, game));

    	WeightedLinearLayout box = UiFactory.newVerticalStrip();
    	add(box);
    	
    	// show nation card
    	nationSelector = new CardSelector(game, new CheatListener(this, game), true);
    	// The card selector sits inside a panel padded by 8 on every side.
    	box.addChild(new Panel(UiFactory.newSplitFour(nationSelector, 8, 8, 8, 8), -14017280));
 
    	// general info //
    	
       	WeightedLinearLayout left = UiFactory.newVerticalStrip();
    	WeightedLinearLayout nationBox = UiFactory.newVerticalStrip();
       	nationBox.addChild(UiFactory.newCanvasHeight(5));
       	// The extra flag is true exactly when the last player index is zero or less, which is also
       	// the case in which the trade frame below is never added.
       	left.addChild(new FramedPanel(Messages.translate("Nation[i18n]: Nation"), nationBox), ((World)game.getWorld()).getLastPlayerIndex() <= 0);

       	// relation
       	relationLabel = new ColoredText();
       	nationBox.addChild(UiFactory.newSpannedRow("-.",
       			UiFactory.newLabel(new ColoredText(Messages.translate("Relation[i18n]: Relation")+": ", -6776680)), relationLabel));
		
		// country size
    	provincesLabel = new ColoredText();
    	nationBox.addChild(UiFactory.newSpannedRow("-.",
    			UiFactory.newLabel(new ColoredText(Messages.translate("Provinces[i18n]: Provinces")+": ", -6776680)), provincesLabel));
		
		// population size
    	populationLabel = new ColoredText();
    	nationBox.addChild(UiFactory.newSpannedRow("-.",
    			UiFactory.newLabel(new ColoredText(Messages.translate("Population[i18n]: Population")+": ", -6776680)), populationLabel));
		
		// troops count
    	troopsLabel = new ColoredText();
    	nationBox.addChild(UiFactory.newSpannedRow("-.",
    			UiFactory.newLabel(new ColoredText(Messages.translate("Troops[i18n]: Troops")+": ", -6776680)), troopsLabel));
		
    	// detailed information about this nation//
    	
    	// transfers
    	if (((World)game.getWorld()).getSettings().isTradeEnabled()) {
        	// The assets row exists only with trade enabled; clicking it is handled by a
        	// ResearchNameCallback bound to this dialog.
        	transferList = new ColoredLabel(Messages.translate("Transfers[i18n]: Transfers"));
        	transferList.setHandler(new ResearchNameCallback(this, game));
        	nationBox.addChild(UiFactory.newSpannedRow("-.",
        			UiFactory.newLabel(new ColoredText(Messages.translate("Assets[i18n]: Assets")+": ", -6776680)), transferList));
    	}
		
		// trade info
    	if (((World)game.getWorld()).getSettings().isTradeEnabled() && ((World)game.getWorld()).getLastPlayerIndex() > 0) {
        	// Reached only when trade is enabled and there is more than player index 0; the else
        	// branch pads the nation box instead.
        	left.addChild(UiFactory.newCanvasSized(0, 5)); // spacer
    		WeightedLinearLayout tradeBox = UiFactory.newVerticalStrip();
    		tradeBox.addChild(UiFactory.newCanvasHeight(5));
    		left.addWeighted(new FramedPanel(Messages.translate("ImportExport[i18n]: Import/Export"), tradeBox));

    		// define trade labels for each record
    		tradeLabels = new ColoredText[((World)game.getWorld()).getLastPlayerIndex()];
    		// Runs from 0 up to, but not including, the last player index; with a last index of 3,
    		// records 0, 1 and 2 get labels and record 3 gets none.
    		for(int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); i++) {
    			// get record
    			Record record = ((World)game.getWorld()).getPlayer(i);

    			// container for label
    			tradeLabels[i] = new ColoredText();
    			
    			// add label with description
    	        tradeBox.addChild(UiFactory.newSpannedRow("-.",
    	                UiFactory.newLabel(new ColoredText(Messages.translateFormat("TradingX[i18n]: Trading {0}", record.toString())+": ", -6776680)), tradeLabels[i]));
    		}
    	}
    	else {
    		// spacer
        	nationBox.addWeighted(UiFactory.newCanvas());    		
    	}
		
		// player info //
        WeightedLinearLayout right = UiFactory.newVerticalStrip();

        WeightedLinearLayout playerBox = UiFactory.newVerticalStrip();
		playerBox.addChild(UiFactory.newCanvasHeight(5));
        right.addWeighted(new FramedPanel(Messages.translate("Player[i18n]: Player"), playerBox));

		// known intentions
        knownIntentionsPanel = UiFactory.newVerticalStrip();
		// Both intention panels are always in the layout, and updateNation switches which one is
		// visible.
		playerBox.addChild(knownIntentionsPanel);

		// opinion of you
		opinionLabel = new ColoredText();
		knownIntentionsPanel.addChild(UiFactory.newSpannedRow("-.",
                UiFactory.newLabel(new ColoredText(Messages.translate("OpinionOfYou[i18n]: Opinion of you")+": ", -6776680)), opinionLabel));
		
		// what AI to expect
		aiLabel = new ColoredText();
		knownIntentionsPanel.addChild(UiFactory.newSpannedRow("-.",
                UiFactory.newLabel(new ColoredText(Messages.translate("AI[i18n]: AI")+": ", -6776680)), aiLabel));

		// unknown intentions
        unknownIntentionsPanel = UiFactory.newVerticalStrip();
        playerBox.addChild(unknownIntentionsPanel);

		// reason
		unableIntentionsLabel = new ColoredText(-6776680);
		unknownIntentionsPanel.addChild(unableIntentionsLabel);
			
		// main layout //
		
		box.addWeighted(UiFactory.newSpannedRow("-.-", new Panel(left), UiFactory.newCanvasWidth(2), new Panel(right)));

		// actions //
		
		// send message
        sendMessageButton = new HighlightCheckbox(Messages.translate("SendMessage[i18n]: Send Message")+"...", true);
        // Send Message, Diplomacy and Opinions each get a listener holding this dialog and the
        // frame passed in; the edit button's listener gets only this dialog.
        sendMessageButton.setListener(new ResearchStartAction(this, frame));

		// edit own country
        Surface edit = GuiFactory.createBitmapWithAlpha(GlyphShapes.createGlyph('\u270f', 16.0F, 16.0F), -3092272);
        ownNationButton = new HighlightCheckbox();
        ownNationButton.setAllImages(edit);
        // Overrides the roll-over state with a highlighted copy of the same glyph.
        ownNationButton.setImage(HandleState.ROLL, GuiFactory.createHighlighted(edit));
        ownNationButton.setListener(new com.brineno.app.ui.diplomacy.ResearchBuyAction(this));
        
        // diplomacy button
        diplomacyButton = new HighlightCheckbox(Messages.translate("Diplomacy[i18n]: Diplomacy"));
        diplomacyButton.setListener(new com.brineno.app.ui.diplomacy.ResearchDelayAction(this, frame));

        // opinions button
        opinionsButton = new HighlightCheckbox(Messages.translate("Opinions[i18n]: Opinions"));
        opinionsButton.setListener(new com.brineno.app.ui.diplomacy.ResearchCancelAction(this, frame));

        // layout
		box.addChild(UiFactory.newSpannedRow(".-...",
		        UiFactory.newRelativeWidth(sendMessageButton, 170),
		        UiFactory.newCanvas(),
		        ownNationButton,
		        UiFactory.newRelativeWidth(diplomacyButton, 120),
		        UiFactory.newRelativeWidth(opinionsButton, 120)));

    }
    
    // utility //

    public void updateNation(Player selectedNation) {
    	// save
		this.selectedNation = selectedNation;
		// Passing null is allowed and takes the clearing branch at the end.
		selectionState = 0;

    	if (selectedNation != null) {
    		
    		// nation card
    		nationSelector.updateCard(selectedNation);
    		
    		// relation
    		if (game.getData() == null) {
				// With no logged-in player there is nothing to relate to, so the relation reads
				// n/a.
				relationLabel.setText(Messages.translate("na[i18n]: n/a"));    									
    		}
			else {
				// get player own relation and relation of current to other
				if (selectedNation.equals(game.getData())) {
					relationLabel.setText(Messages.translate("self[i18n]: self"));    									
				}
				else {
					// Reads the viewer's stance toward the selected nation, whereas the visibility
					// checks below read the selected nation's stance toward the viewer.
					relationLabel.setText(((Player)game.getData()).militaryState.getRelation(selectedNation).toString());
				}
			}
    		
    		// provinces - world knowledge check
			if (game.getData() != null && !selectedNation.equals(game.getData()) && ((World)game.getWorld()).getSettings().isFogOfWar() &&
					selectedNation.militaryState.getRelation((Player)game.getData()) != Stance.ALLIANCE && selectedNation.militaryState.getRelation((Player)game.getData()) != Stance.PROTECTOR) {
				// Hidden only when someone is logged in, the nation is another one, fog of war is
				// on, and that nation's stance toward the viewer is neither ALLIANCE nor
				// PROTECTOR.
				provincesLabel.setText(Messages.translate("unknown[i18n]: unknown"));
				populationLabel.setText(Messages.translate("unknown[i18n]: unknown"));
			}
			else {
				// count and its share of the total in percent
				int income = selectedNation.getCachedIncome((World)game.getWorld());
				int total = ((World)game.getWorld()).getTiles().getCachedB((World)game.getWorld());
				// Integer share of the total, truncated: 12 of 48 gives 1200/48 = 25, 7 of 48
				// gives 14, and a zero total gives 0 instead of dividing by zero.
				int percent = total != 0 ? (100*income)/total : 0;
				String percentString = SuffixedFormat.percentFormat.format(percent);
				provincesLabel.setText(income + " (" + percentString + ")");
				
				// population size
				populationLabel.setText(Province.formatNumber(selectedNation.getCachedBonus((World)game.getWorld())));
			}
    		
    		// troops
			if (game.getData() != null && !selectedNation.equals(game.getData()) &&
					(selectedNation.militaryState.getRelation((Player)game.getData()) != Stance.ALLIANCE || selectedNation.militaryState.getBonus((Player)game.getData()) < 5) && 
					selectedNation.militaryState.getRelation((Player)game.getData()) != Stance.PROTECTOR) {
				// Reached when someone is logged in, the nation is another one, the stance is not
				// PROTECTOR, and either it is not ALLIANCE or the alliance bonus is below 5; an
				// alliance with bonus 3 stays hidden and one with bonus 5 shows troops. This check
				// does not depend on fog of war.
				troopsLabel.setText(Messages.translate("unknown[i18n]: unknown"));
			}
			else {
				troopsLabel.setText(String.valueOf(selectedNation.getCachedUpkeep((World)game.getWorld())));
			}
    		
			// trade
    		if (tradeLabels != null) {
	    		// Walks the same index range the constructor used to size tradeLabels.
	    		for(int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); i++) {
	    			// get record
	    			Record record = ((World)game.getWorld()).getPlayer(i);

	    			// current description
			    	String description;
					// The sign decides the text: positive reads Import, negative Export, zero n/a.
					if (selectedNation.getUnitDefense(record) > 0) {
						description = Messages.translate("Import[i18n]: Import");
					}
					else if (selectedNation.getUnitDefense(record) < 0) {
						description = Messages.translate("Export[i18n]: Export");
					}
					else {
						description = Messages.translate("na[i18n]: n/a");
					}	    			

					// update label
					tradeLabels[i].setText(description);
	    		}
    		}
    		
    		// player features //

			// AI nation: intentions can be shown
			if (game.getData() != null && AiLevel.isAiPlayer(selectedNation.getConfig())) {
				// Reached only with a logged-in player and a nation whose config is an AI level.
				knownIntentionsPanel.setVisibility(Visibility.VISIBLE);
				unknownIntentionsPanel.setVisibility(Visibility.INVISIBLE_GONE);
				
				// opinion of you
				int opinion = 0;
				// The view can be null, in which case the opinion shown stays 0.
				Ledger view = ((ActionHandler)game.getPayload()).createView(selectedNation);
				if (view != null && game.getData() != null) {
					opinion = view.getOrCreateEntry((Player)game.getData()).getLevel();
				}
				opinionLabel.setText(PlainFormatter.PLAIN.format(opinion));
				
				// ai
				aiLabel.setText(AiLevel.findLevel(selectedNation.getConfig()).toString());
			}
			
			// human nation
			else {
				// Also taken when nobody is logged in, whatever the nation's config, so the
				// human-intentions text appears in that case too.
				knownIntentionsPanel.setVisibility(Visibility.INVISIBLE_GONE);
				unknownIntentionsPanel.setVisibility(Visibility.VISIBLE);
				// intentions of human players cannot be determined
				unableIntentionsLabel.setText(Messages.translate("UnableToDetermineIntentionsHuman[i18n]: Unable to determine intentions (human)."));
			}
			
			// show only if logged in and not the controlling player (send message)
			if (game.getData() != null && !selectedNation.equals(game.getData())) {
				((Component)sendMessageButton).setVisibility(Visibility.VISIBLE);
				// Visible for any other nation, but enabled and highlighted only while that nation
				// is alive.
				sendMessageButton.receiveEvent(selectedNation.isAlive() ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);
			}
			else {
				((Component)sendMessageButton).setVisibility(Visibility.INVISIBLE_GONE);				
			}

			// show own nation only when logged in
			if (game.getData() != null) {
				if (selectedNation.equals(game.getData())) {
					// The edit button appears only when the selected nation is the logged-in
					// player's own.
					ownNationButton.setVisibility(Visibility.VISIBLE);
				}
				else {
					ownNationButton.setVisibility(Visibility.INVISIBLE_GONE);					
				}
			}
			else {
				ownNationButton.setVisibility(Visibility.INVISIBLE_GONE);					
			}
			
			// show diplomacy button only when logged in
			if (game.getData() != null) {
				// Diplomacy and Opinions stay visible and are only enabled or disabled, depending
				// on whether someone is logged in.
				diplomacyButton.receiveEvent(Enablement.ENABLED);
			}
			else {
				diplomacyButton.receiveEvent(Enablement.DISABLED);
			}

			// show opinions button only when logged in
			if (game.getData() != null) {
				opinionsButton.receiveEvent(Enablement.ENABLED);
			}
			else {
				opinionsButton.receiveEvent(Enablement.DISABLED);
			}
    	}
    	else { // empty nation details
    		// nation card
    		nationSelector.updateCard((Player)null);

    		// general
    		relationLabel.setText((CharSequence)null);
    		provincesLabel.setText((CharSequence)null);
    		populationLabel.setText((CharSequence)null);
    		// The clearing branch does not touch the trade labels, the opinion and AI labels, or
    		// the Diplomacy and Opinions buttons, so those keep their last values.
    		troopsLabel.setText((CharSequence)null);
    		
    		// player
    		knownIntentionsPanel.setVisibility(Visibility.INVISIBLE_GONE);
    		unknownIntentionsPanel.setVisibility(Visibility.INVISIBLE_GONE);
			((Component)sendMessageButton).setVisibility(Visibility.INVISIBLE_GONE);
			ownNationButton.setVisibility(Visibility.INVISIBLE_GONE);
    	}
    }
    
    // super //
    
    @Override
	public void refresh() {
    	// The companion view is refreshed after this panel's own refresh.
    	super.refresh();
    	if (summaryView != null) {
        	summaryView.refresh();    		
    	}
	}

	/**
	 * Opens the given dialog (the nation summary) on the current window.
	 */
	void showPage(DialogPanel page) {
		// Draws the given page on whatever UI UiFactory reports as current.
		UiFactory.getCurrent().draw(page);
	}

}
