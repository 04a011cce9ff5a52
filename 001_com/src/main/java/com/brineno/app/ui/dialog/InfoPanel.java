/*
 * Read-only panel describing one estate in a province: its name, a preview image, a description,
 * per-turn upkeep for the terrain record and for each indexed record, and its output. The
 * constructor builds every row once. setSelection stores the province and estate and calls
 * refresh, which fills or hides the rows. The info button hands the selection to the
 * SelectListener through InfoAction. refresh shows the button only when the province's loyalty
 * reaches the base happiness setting and the estate's isHidden returns true.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.state.Snapshot;
import com.brineno.app.data.Estate;
import com.brineno.app.save.Record;
import com.brineno.app.music.Music2;
import com.brineno.app.ui.dialog2.AmountType;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.PlainButton;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;

public class InfoPanel extends DialogPanel {

  /**
   * Null means nothing is shown. refresh chooses its empty branch from this field, not from
   * selection.
   */
  private Snapshot province;
  /**
   * Package-visible so InfoAction can read it on press. refresh dereferences it whenever province
   * is non-null, so callers of setSelection pass both values or neither.
   */
  Estate selection;
  
  private PlainButton titleLabel;
  private StrokeWrapper preview;
  private ColoredText descriptionLabel;

  private WeightedLinearLayout upkeepRow;
  private MonetaryFundsLabel upkeepAmount;
  private WeightedLinearLayout[] upkeepItemRows;
  private MonetaryFundsLabel[] upkeepItemAmounts;

  private WeightedLinearLayout outputRow;
  private ColoredText outputLabel;
  private MonetaryFundsLabel outputAmount;

  private HighlightCheckbox infoButton; 
  
  public InfoPanel(GameSession game, SelectListener callback) {
    super(game, callback, Messages.translate("Information[i18n]: Information"), 430, 300);
    
    WeightedLinearLayout content = UiFactory.newVerticalStrip();
    setContent(content);
    
    // title
    titleLabel = new PlainButton();
    content.addChild(titleLabel);
    
    descriptionLabel = new ColoredText();
    
    // image
    preview = new StrokeWrapper(null, MapSelectionLayer.DIM_COLOR);
    DrawablePanel rotatedView = UiFactory.newPanel();
    // The preview is centred and passed through createRotated, then placed in a grid cell beside
    // the description panel.
    rotatedView.setContent(GuiFactory.createRotated(GuiFactory.createAlignedCenterMiddle(preview), 60, 60));
    content.addChild(UiFactory.newSpannedRow("-..", new Panel(descriptionLabel), UiFactory.newCanvasWidth(1), UiFactory.newCellTopCenter(UiFactory.newGrid(rotatedView, 64, 64))));
    
    // The terrain record names the main resource. The upkeep and output labels with a null source
    // pair with it.
    Record currency = ((World)game.getWorld()).getTerrain();
    
    // expenses and output
    WeightedLinearLayout expensesAndOutputColumn = UiFactory.newVerticalStripSized(16);
    {
      WeightedLinearLayout expensesPanel = UiFactory.newVerticalStripSized(16);
      
      // upkeep
      upkeepRow = UiFactory.newHorizontalStrip();
      expensesPanel.addChild(upkeepRow);
      String UPKEEP = Messages.translateFormat("UpkeepX[i18n]: Upkeep {0}", currency.toString()) + ": ";
      int UPKEEP_COLOR = -6776680;
      upkeepRow.addWeighted(UiFactory.newLabel(new ColoredText(UPKEEP, UPKEEP_COLOR)));
      upkeepAmount = new MonetaryFundsLabel(game, null);
      upkeepAmount.setAmountType(AmountType.PER_TURN);
      upkeepRow.addChild(upkeepAmount);
      upkeepRow.addChild(new TitleLabel(Messages.translate("UpkeepCostETC[i18n]: Upkeep cost is taken every turn.")));
      
      // individual item upkeep costs
      upkeepItemRows = new WeightedLinearLayout[((World)game.getWorld()).getLastPlayerIndex()];
      upkeepItemAmounts = new MonetaryFundsLabel[((World)game.getWorld()).getLastPlayerIndex()];
      for (int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); i++) {
        Record item = ((World)game.getWorld()).getPlayer(i);
        upkeepItemRows[i] = UiFactory.newHorizontalStrip();
        expensesPanel.addChild(upkeepItemRows[i]);
        String ITEM_UPKEEP = Messages.translateFormat("UpkeepX[i18n]: Upkeep {0}", item.toString()) + ": ";
        int ITEM_UPKEEP_COLOR = -6776680;
        upkeepItemRows[i].addWeighted(UiFactory.newLabel(new ColoredText(ITEM_UPKEEP, ITEM_UPKEEP_COLOR)));
        upkeepItemAmounts[i] = new MonetaryFundsLabel(game, item);
        upkeepItemAmounts[i].setAmountType(AmountType.PER_TURN);
        upkeepItemRows[i].addChild(upkeepItemAmounts[i]);
        upkeepItemRows[i].addChild(new TitleLabel(Messages.translateFormat("ConsumeXETC[i18n]: Consumption of {0} is taken every turn.", item.toString())));
      }

      // output
      outputRow = UiFactory.newHorizontalStrip();
      expensesPanel.addChild(outputRow);
      // Only the colour is fixed here. refresh sets the text per estate, because the produced
      // resource varies.
      outputLabel = new ColoredText(-6776680);
      outputRow.addWeighted(UiFactory.newLabel(outputLabel));
      outputAmount = new MonetaryFundsLabel(game, null);
      outputAmount.setAmountType(AmountType.PER_TURN);
      outputRow.addChild(outputAmount);
      outputRow.addChild(new TitleLabel(Messages.translate("OutputProducedEveryTurnETC[i18n]: Output produced every turn.")));

      // add the info button
      infoButton = new HighlightCheckbox();
      infoButton.setAllImages(new TiledImage(Music2.getStream13(), 24 * 3 + 16, 0, 24, 24));
      // Pressing the button hands the current selection to the same listener that the DialogPanel
      // constructor received.
      infoButton.setListener(new InfoAction(this, callback));

      expensesAndOutputColumn.addWeighted(new FramedPanel(Messages.translate("Characteristics[i18n]: Characteristics"), expensesPanel));
      expensesAndOutputColumn.addChild(UiFactory.newCanvasHeight(3));
    }
    
    // make it all into a grid
    content.addWeighted(UiFactory.newSpannedRow("-..", new Panel(expensesAndOutputColumn), UiFactory.newCanvasWidth(1), UiFactory.newGrid(infoButton, 64, 64)));
    
    // run to init
    refresh();
  }
  
  @Override
  public void reset() {
    super.reset();
    // Clearing both fields refreshes into the empty state, unless both were already null.
    setSelection(null, null);
  }
  
  public void refresh() {
    // Fills every row from selection. This branch assumes selection is non-null whenever province
    // is.
    if (province != null) {
      World world = (World) game.getWorld();
      titleLabel.setText(Messages.translate(selection.getName()));
      preview.setDelegate(game.getSettings().estateLook(selection).getImage());
      descriptionLabel.setText(Messages.translate(selection.getDescription()));
      
      // upkeep?
      if (selection.hasFood(((World)game.getWorld()).getTerrain())) {
        // Upkeep is shown negated. For example, foodOf 4 displays as -4 per turn.
        upkeepAmount.setAmount(-selection.foodOf(((World)game.getWorld()).getTerrain()));
        upkeepRow.setVisibility(Visibility.VISIBLE);
      } else {
        upkeepRow.setVisibility(Visibility.INVISIBLE_GONE);
      }
      // This loop uses the same bound as the constructor, so row i matches getPlayer(i).
      for (int i = 0; i < ((World)game.getWorld()).getLastPlayerIndex(); i++) {
        Record item = ((World)game.getWorld()).getPlayer(i);
        if (selection.hasFood(item)) {
          upkeepItemAmounts[i].setAmount(-selection.foodOf(item));
          upkeepItemRows[i].setVisibility(Visibility.VISIBLE);
        } else {
          upkeepItemRows[i].setVisibility(Visibility.INVISIBLE_GONE);        
        }
      }

      // output?
      if (selection.hasGarrison()) {
        Record record = selection.getDefaultTarget();
        // The terrain fallback applies to the label only. setSource still gets getDefaultTarget as
        // returned.
        if (record == null) {
          record = world.getTerrain();
        }
        outputLabel.setText(Messages.translateFormat("OutputX[i18n]: Output {0}", record.toString()) + ": ");
        outputAmount.setSource(selection.getDefaultTarget());
        outputAmount.setAmount(selection.getGarrison());
        outputRow.setVisibility(Visibility.VISIBLE);
      } else {
        outputRow.setVisibility(Visibility.INVISIBLE_GONE);
      }
      
      // show info button?
      if (province.province.getLoyalty() >= world.getTiles().getSettings().getBaseHappiness()) {
        infoButton.setVisibility(selection.isHidden() ? Visibility.VISIBLE : Visibility.INVISIBLE);
      } else {
        infoButton.setVisibility(Visibility.INVISIBLE);
      }
      
    } else {
      // no selection
      titleLabel.setText((CharSequence)null);
      preview.setDelegate(null);
      descriptionLabel.setText((CharSequence)null);
      upkeepAmount.setAmount(0);
    }
  }

  public void setSelection(Snapshot province, Estate selection) {
    // Reference comparison on both fields. refresh runs only when either one changes.
    if (province != this.province || selection != this.selection) {
      this.province = province;
      this.selection = selection;
      refresh();
    }
  }

}
