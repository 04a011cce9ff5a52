/*
 * Builds and drives one row of the diplomacy message list: a framed cell with an avatar and
 * summary text, a detail line, an optional requirement and reward row, and a feedback strip
 * holding Accept, Reject and Done buttons or status labels. The constructor assembles the widget
 * tree once. setMessage then fills the texts and toggles visibility according to whether the
 * message is a TypedEntry or an Inquiry and to its state. The three listeners read the
 * package-private message field and call setMessage again after acting, so the row shows the
 * result. update switches the side margins when the screen width crosses 800, and render paints
 * the frame and a vertical "new" caption beneath the children.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.brineno.app.ai.GameSession;
import com.brineno.app.music.Music2;
import com.brineno.app.ui.dialog2.AmountType;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.ListSelector;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Inquiry;
import com.brineno.app.diplomacy.InquiryStatus;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Topic;
import com.brineno.app.diplomacy.TypedEntry;
import com.brineno.app.save.Record;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;

/**
 * This cell provides an overview of a message as well as the 
 * actions that can be taken.
 */
public class MessageCell extends BoxMarginLayout {
  
  /**
   * Short text from message.describe(world), shown beside the avatar icon; set to null for an
   * empty cell.
   */
  private ListSelector body;
  /**
   * Message on display, or null for an empty cell; package-private because the Accept, Reject and
   * Done listeners read it when clicked.
   */
  Topic message;

  /**
   * True when the screen width was at least 800 at the last check; update compares against it so
   * the margins are reset only when the width crosses that threshold.
   */
  private boolean wide;
  /**
   * Translated "new" caption painted by render; set along with a message and cleared to null when
   * there is none.
   */
  private CharSequence newText;
  
  /**
   * Shows message.describeFully(world), passed through StringUtil.format, under the body text.
   */
  private TextValue icon;
  /**
   * Wraps the whole requirement and reward row, so one visibility change hides or shows all of it.
   */
  private Component newBadge;
  private ColoredText researchLabel;
  private ColoredText happinessLabel;
  private ColoredText experienceLabel;
  /**
   * Shows the requirement's gain with its source record; hidden when the gain is 0.
   */
  private MonetaryFundsLabel plusReward; 
  /**
   * Shows the requirement's cost, negated, with its target record; hidden when the cost is 0.
   */
  private MonetaryFundsLabel minusReward; 
  private Component acceptButton;
  private Component rejectButton;
  private Component doneButton;
  private Component acceptedLabel;
  private Component rejectedLabel;
  private Component readLabel;
  /**
   * 40 by 40 tile from the avatar sheet, used as the body's icon; setMessage moves its tile offset
   * for each message kind.
   */
  private TiledImage avatar;
  
  private Surface frame;
  private GameSession game;
    
  /**
   * Builds the widget tree once, in this order: an empty horizontal strip, the avatar and body
   * row, the detail text, the requirement and reward row, and the feedback strip with three status
   * labels and three buttons. The closing setMessage(null) only clears the texts and newText and
   * changes no visibility, so the buttons and labels keep their initial state until a message is
   * set.
   */
  public MessageCell(GameSession game) {
    this.game = game;
    
    // Uses the same 800 threshold and the same 240 or 5 margins as update, so a cell built on a
    // wide screen starts with the wide layout.
    wide = UiFactory.getCurrent().getWidth() >= 800; 

    // Kept in a local because the frame's PaddedIcon below must use the same value.
    int topMargin = 21;
    setTopMargin(topMargin);
    int sideMargin = wide ? 240 : 5;
    setLeftMargin(sideMargin);
    setRightMargin(sideMargin);

		ScaleSettings data = Music2.getStream05();
    // The frame is built once and reused on every draw; the PaddedIcon below shifts it down by the
    // same top margin the panel uses so it lines up with the content.
    frame = new NinePatchAxisTiled(data, 0, 52, 54, data.getWidth(), 0, 14, 15, data.getHeight());

    frame = new PaddedIcon(frame, 0, 0, topMargin, 0);

    WeightedLinearLayout cell = UiFactory.newVerticalStrip();
    setChild(cell);

    cell.addChild(UiFactory.newHorizontalStrip());
    
    body = new ListSelector();
    avatar = new TiledImage(Music2.getStream18(), 0, 0, 40, 40);
    body.setIcon(avatar);
    cell.addChild(UiFactory.newSplitFour(body, 45, 45, 0, 4));
    
    icon = new TextValue(new ItemStyleDef(new ItemStyle(
        Insets.none(), Music2.getEventPlayer(), 0xFFB8B8B8, KerningMode.POPULAR, KerningMode.POPULAR)));
    cell.addChild(UiFactory.newSplitFour(icon, 17, 17, 0, 0));
    
    WeightedLinearLayout properties = UiFactory.newHorizontalStrip();
    // Holds the requirement and reward row; it is hidden entirely when the message has no
    // building, happiness, experience or monetary amounts.
    newBadge = UiFactory.newSplitFour(new Panel(UiFactory.newSplitWith(properties, 3), 0x10FFFFFF), 10, 10, 3, 2);
    cell.addChild(newBadge);
    
    properties.addWeighted(UiFactory.newCanvas());
    properties.addChild(UiFactory.newSpacer(6));
    // The YouTag column sits between two spacers, to the left of the column of requirement labels.
    properties.addChild(new YouTag(this));
    properties.addChild(UiFactory.newSpacer(6));
    WeightedLinearLayout tasks = UiFactory.newVerticalStrip();
    properties.addWeighted(tasks);

    researchLabel = new ColoredText();
    tasks.addChild(UiFactory.newCellMiddleLeft(researchLabel));
    
    happinessLabel = new ColoredText();
    tasks.addChild(UiFactory.newCellMiddleLeft(happinessLabel));

	  experienceLabel = new ColoredText();
    tasks.addChild(UiFactory.newCellMiddleLeft(experienceLabel));
    
    // Both money labels start with no source; setMessage supplies the record and the amount before
    // it shows them.
    plusReward = new MonetaryFundsLabel(game, null);
    plusReward.setColor(0xFFF0F0F0);
    plusReward.setAmountType(AmountType.PLUS_MINUS);
    minusReward = new MonetaryFundsLabel(game, null);
    minusReward.setColor(0xFFF0F0F0);
    minusReward.setAmountType(AmountType.PLUS_MINUS);
    tasks.addChild(UiFactory.newSpannedRow("--", new Component[] { plusReward, minusReward }));
    
    WeightedLinearLayout feedback = UiFactory.newHorizontalStrip();
    cell.addChild(UiFactory.newSplitFour(UiFactory.newRelativeSized(feedback, 0, 44), 8, 6, 0, 7));
    
    // Three 180 by 25 status panels, each shown only in its matching state: accepted, rejected, or
    // a completed TypedEntry.
    acceptedLabel = UiFactory.newSplitFour(new Panel(UiFactory.newRelativeSized(
        UiFactory.newCellMiddleCenter(new ColoredText(
        Messages.translate("InquiryAccepted[i18n]: Inquiry Accepted"), 0xFF606060)), 180, 25), 0x20000000), 1, 1, 1, 3);
    feedback.addChild(acceptedLabel);

    rejectedLabel = UiFactory.newSplitFour(new Panel(UiFactory.newRelativeSized(
        UiFactory.newCellMiddleCenter(new ColoredText(
        Messages.translate("InquiryRejected[i18n]: Inquiry Rejected"), 0xFF606060)), 180, 25), 0x20000000), 1, 1, 1, 3);
    feedback.addChild(rejectedLabel);

    readLabel = UiFactory.newSplitFour(new Panel(UiFactory.newRelativeSized(
        UiFactory.newCellMiddleCenter(new ColoredText(
        Messages.translate("MessageRead[i18n]: Message Read"), 0xFF606060)), 180, 25), 0x20000000), 1, 1, 1, 3);
    feedback.addChild(readLabel);
    
    // Each button's listener receives this cell, so it can read message and call setMessage after
    // acting.
    HighlightCheckbox acceptLabel = new HighlightCheckbox(Messages.translate("Accept[i18n]: Accept"));
    acceptLabel.setListener(new AcceptListener(this, game));
    acceptButton = UiFactory.newScaledBorder(acceptLabel, 110);
    feedback.addChild(acceptButton);
    
    HighlightCheckbox rejectLabel = new HighlightCheckbox(Messages.translate("Reject[i18n]: Reject"));
    rejectLabel.setListener(new RejectListener(this, game));
    rejectButton = UiFactory.newScaledBorder(rejectLabel, 110);
    feedback.addChild(rejectButton);
    
    HighlightCheckbox doneLabel = new HighlightCheckbox(Messages.translate("Done[i18n]: Done") + " " + (char)0x2713);
    doneLabel.setListener(new DoneListener(this, game));
    doneButton = UiFactory.newScaledBorder(doneLabel, 110);
    feedback.addChild(doneButton);

    setMessage((Topic)null);
  }
  
  /**
   * Runs on each tick: it re-reads the screen width and resets the side margins only when the wide
   * flag flips, e.g. shrinking from 1024 to 640 switches both margins from 240 to 5; then the
   * children update.
   */
  @Override 
  public void update(Clock delta) {
    // check for dimension change
    boolean wide = UiFactory.getCurrent().getWidth() >= 800; 
    if (wide != this.wide) {
      this.wide = wide;
      int sideMargin = wide ? 240 : 5;
      setLeftMargin(sideMargin);
      setRightMargin(sideMargin);
    }
    
    super.update(delta);
  }
  
  /**
   * Stores the message and rebuilds the cell from it. A TypedEntry shows either Done or the Read
   * label, depending on isCompleted, and hides the inquiry controls. Any other message is cast to
   * Inquiry, so another Topic subtype would throw ClassCastException. Both kinds then pass through
   * the requirement row and the body and detail texts. With null, only newText and the two texts
   * are cleared and every visibility stays as it was, which is why MessageList hides empty cells
   * itself.
   */
  public void setMessage(Topic message) {
  	this.message = message;
  	
    if (message != null) {
      World world = (World)game.getWorld();
      newText = Messages.translate("new[i18n]: new");
    	if (message instanceof TypedEntry) {
        Log.warn("Bulletin.Release should not be displayed as a message!");
        
    		TypedEntry bulletin = (TypedEntry)message;
    		
    		avatar.setTiling(avatar.getImage(), 16, 0, 40, 40);
    		
        // Hidden here, but the requirement check further down decides the row's final visibility
        // for both message kinds, so a TypedEntry with any requirement value still shows the row.
        newBadge.setVisibility(Visibility.INVISIBLE_GONE);
        // A completed entry shows the Read label instead of the Done button.
        if (bulletin.isCompleted()) {
          doneButton.setVisibility(Visibility.INVISIBLE_GONE);
          readLabel.setVisibility(Visibility.VISIBLE);
        }
        else {
          doneButton.setVisibility(Visibility.VISIBLE);
          readLabel.setVisibility(Visibility.INVISIBLE_GONE);
        }
        acceptButton.setVisibility(Visibility.INVISIBLE_GONE);
        rejectButton.setVisibility(Visibility.INVISIBLE_GONE);
        acceptedLabel.setVisibility(Visibility.INVISIBLE_GONE);
        rejectedLabel.setVisibility(Visibility.INVISIBLE_GONE);
    	}
    	else {
    		Inquiry inquiry = (Inquiry)message;
    		InquiryStatus status = inquiry.getStatus();

    		// topic/type
    		int type;
    		// Each supported topic maps to 0, 1 or 2, e.g. TRADE_ITEM_SELL gives 2. Any other
    		// topic throws RuntimeBootException, so a new topic needs a case here before it can be
    		// shown.
    		switch (inquiry.getTopic()) {
    			case INCREASE_HAPPINESS: type = 0; break;
    			case ACQUIRE_RESEARCH:
    				type = 1; 
    				break;
    			case ACQUIRE_TROOPS:
    				type = 1; 
    				break;
    			case INCREASE_EXPERIENCE:
    				type = 2; 
    				break;
    			case TRADE_ITEM_CALL:
    				type = 2; 
    				break;
    			case TRADE_ITEM_SELL:
    				type = 2; 
    				break;
    			default: throw new RuntimeBootException("Not implemented: " + inquiry.getTopic());    			
    		}    		
    		avatar.setTiling(avatar.getImage(), type * 0, 0, 40, 40);
        
        // actions or info
        doneButton.setVisibility(Visibility.INVISIBLE_GONE);
        readLabel.setVisibility(Visibility.INVISIBLE_GONE);
        // Only an open inquiry offers actions: Accept is shown, but it is enabled only when
        // isAllowed holds for the world and the session's player. An answered inquiry shows just
        // the label matching ANSWER_ACCEPTED or ANSWER_REJECTED; any other status shows neither
        // label.
        if (status == InquiryStatus.INQUIRY) {
          acceptButton.setVisibility(Visibility.VISIBLE);
          acceptButton.receiveEvent(inquiry.isAllowed(world, (Player)game.getData()) ? 
          		Enablement.ENABLED : Enablement.DISABLED);
          rejectButton.setVisibility(Visibility.VISIBLE);
          acceptedLabel.setVisibility(Visibility.INVISIBLE_GONE);
          rejectedLabel.setVisibility(Visibility.INVISIBLE_GONE);
        } else {
          acceptButton.setVisibility(Visibility.INVISIBLE_GONE);
          rejectButton.setVisibility(Visibility.INVISIBLE_GONE);
          acceptedLabel.setVisibility(status == InquiryStatus.ANSWER_ACCEPTED ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
          rejectedLabel.setVisibility(status == InquiryStatus.ANSWER_REJECTED ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        }
    	}
    	
  		// getRequirement() is dereferenced for each of the seven values, so it must not be null
  		// for either message kind.
  		BuildingType building = message.getRequirement().getBuildingType();
  		int happiness = message.getRequirement().getHappiness();
  		int experience = message.getRequirement().getExperience();
  		
  		Record recordA = message.getRequirement().getSource();
  		int amountA = message.getRequirement().getGain();
  		Record recordB = message.getRequirement().getTarget();
  		int amountB = message.getRequirement().getCost();
  		
  		// The row is hidden only when the message has no requirement or reward to show.
  		if (building == null && happiness == 0 && experience == 0 && amountA == 0 && amountB == 0) {
  	    newBadge.setVisibility(Visibility.INVISIBLE_GONE);
  		}
  		else {
  			// research requirement?
  			if (building != null) {
  				// The research line names the building by its toString().
  				researchLabel.setText(Messages.translateFormat("ResearchABR[i18n]: R: \"{0}\"", building.toString()));
  				researchLabel.setVisibility(Visibility.VISIBLE);
  			}
  			else {
  				researchLabel.setVisibility(Visibility.INVISIBLE_GONE);
  			}
  			
  			// happiness requirement?
  			if (world.getSettings().isHappinessEnabled() && happiness != 0) {
  				// Happiness also needs the world setting. When that setting is off but happiness
  				// is nonzero, the label hides, yet the row stays visible, because the emptiness
  				// check above ignores the setting.
  				happinessLabel.setText(Messages.translateFormat("HappinessX[i18n]: Happiness: {0}", PlainFormatter.PLAIN.format(happiness)));
  				happinessLabel.setVisibility(Visibility.VISIBLE);
  			}
  			else {
  				happinessLabel.setVisibility(Visibility.INVISIBLE_GONE);
  			}

  			// experience requirement?
  			if (experience != 0) {
  				experienceLabel.setText(Messages.translateFormat("ExperienceX[i18n]: Experience: {0}", PlainFormatter.PLAIN.format(experience)));
  				experienceLabel.setVisibility(Visibility.VISIBLE);
  			}
  			else {
  				experienceLabel.setVisibility(Visibility.INVISIBLE_GONE);
  			}
  			
  			// monetary/progress reward/penalty?
  			if (amountA != 0) {
  		    // The gain is shown as is with its source record, e.g. a gain of 30 displays 30.
  		    plusReward.setAmount(amountA);
  		    plusReward.setSource(recordA);
  		    plusReward.setVisibility(Visibility.VISIBLE);
  			}
  			else {
  				plusReward.setVisibility(Visibility.INVISIBLE_GONE);
  			}
  			if (amountB != 0) {
  				// The cost is held as a positive number and negated here, e.g. a cost of 50 gives
  				// -50, with the target record as its source.
  				minusReward.setAmount(-amountB);
  				minusReward.setSource(recordB);
  				minusReward.setVisibility(Visibility.VISIBLE);
  			}
  			else {
  				minusReward.setVisibility(Visibility.INVISIBLE_GONE);
  			}
  			
  	    // Reached when at least one of building, happiness, experience, gain or cost is set, so
  	    // the row reappears after an earlier empty message hid it.
  	    newBadge.setVisibility(Visibility.VISIBLE);
  		}
  			
      // content
      body.setText(message.describe(world));
      
      // details
      icon.setText(StringUtil.format(message.describeFully(world)));
    }
    else {
      newText = null;
      
      // text
      body.setText((CharSequence)null);

      // details
      icon.setText((CharSequence)null);
    }
  }
  
  /**
   * Draws the frame and the vertical "new" caption only when a message is set; super.render then
   * draws the children on top.
   */
  @Override
  public void render(Renderer g) {
    int height = getHeight();
    if (message != null) {
    	// The frame spans from x 0 to the width minus the right margin, over the full cell height.
    	frame.draw(g, 0, 0, getWidth() - getRightMargin(), getHeight());
    	
			// "new" text is drawn vertically along the left side
			g.setRotation((float)Math.PI * 3f/2f);
			// After the 3π/2 rotation the caption runs along the cell's side. It is drawn with the
			// cell height as its width, so CENTRED places it midway along that side.
			g.translate(-height + 8, 4.0F);

			// blink?
			boolean red = message.getTime() < ((World)game.getWorld()).getClock().getTurn() - 1;
			if ((g.getMillis() / 500) % 2 == 0 || red) {
				Music2.getEventPlayer().draw(g, newText, 
						(red ? 0xFFE0E0E0 : 0xFFFF9434), 0, 0, 
						height, 25, KerningMode.CENTRED, KerningMode.POPULAR);
			}
			
			g.finish();
			g.flush();
    }
    
  	super.render(g);
  }
  
}
