/*
 * Builds the player results view: a header, a strip of column titles and a scrollable list with
 * one strip per table row. The constructor lays out the empty frame, and update clears and refills
 * it from a Table, so it can be called again. Human player names become links whose clicks reach
 * the listener through PlayerRowListener. Award cells are filled later by AwardsLoader once their
 * records load from the game session.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.gear.ware.rank.adjust.RankDisplayBase;
import com.elvovex.lib.gear.ware.rank.adjust.RankPanel;
import com.elvovex.lib.gear.ware.data.Row;
import com.elvovex.lib.gear.ware.data.Table;

public class PlayerInfoPanel extends PlayerInfoView {

  /**
   * Read by PlayerRowListener at click time; while it is null, clicks are dropped.
   */
  PlayerInfoListener listener;

  private final WeightedLinearLayout content;
  // The header is drawn in the label colour scaled by 1.5, brighter than the plain label colour.
  private final TextValue header = new TextValue(ViewFactory.getInstance().createItemStyleDef().withTextRenderer(ViewFactory.getInstance().getLargeFont()).withGravity(ArgbColors.scaleAll(-11715, 1.5f)).withHorizontalAlign(KerningMode.CENTRED).withVerticalAlign(KerningMode.POPULAR));
  private final WeightedLinearLayout rows = UiFactory.newHorizontalStripSized(8);
  /**
   * Despite its name, it holds every value row strip and the separator after each one.
   */
  private final WeightedLinearLayout awards = UiFactory.newVerticalStripSized(100);
  
  public PlayerInfoPanel() {
    this(Environment.DEFAULT);
  }
  
  public PlayerInfoPanel(ViewCache parent) {
    super(parent);
    
    // create content
    content = UiFactory.newVerticalStripSized(6);
    content.addChild(UiFactory.newCellMiddleCenter(header));
    content.addChild(UiFactory.newCanvasHeight(5));
    // Separators frame the column title strip; the row list is added weighted, so it takes the
    // remaining height.
    content.addChild(UiFactory.newSplitTop(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), 20));
    content.addChild(rows);
    content.addChild(UiFactory.newSplitTop(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), 20));
    content.addWeighted(UiFactory.newScrollable(awards));
  }

  @Override
  public Component getView() {
    return content;
  }
  
  @Override
  public void setListener(PlayerInfoListener listener) {
    this.listener = listener;
  }  
  
  /**
   * Widths shared by the title strip and the value rows so that columns line up: ROW_MARGIN for
   * the rank number, COL_MARGIN for the date cell and side margins, and COL_WIDTH per value
   * column.
   */
  private static final int ROW_MARGIN = 45;
  private static final int COL_MARGIN = 20;
  private static final int COL_WIDTH = 75;
  
  /**
   * Clearing both strips first means a repeated call replaces the content instead of adding to it.
   */
  @Override
  public void update(Table table) {
    // clear
    rows.removeAllChildren();
    awards.removeAllChildren();
    
    // header
    header.setText(StringUtil2.toUpper(table.getName()));
    
    // rows
    rows.addChild(UiFactory.newCanvasWidth(ROW_MARGIN));
    rows.addChild(UiFactory.newCanvasWidth(COL_MARGIN));
    rows.addWeighted(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Player[i18n]: Player"))));
    for (int col = 0; col < table.getColumnCount(); col++) {
      rows.addChild(UiFactory.newRelativeWidth(UiFactory.newFrameMedium(UiFactory.newCellTopCenter(new TextValue(getContext().getTicker(), table.getColumn(col)))), COL_WIDTH));
    }
    rows.addChild(UiFactory.newCanvasWidth(COL_MARGIN));
    
    // value rows
    int id = Integer.MIN_VALUE;
    // id holds the previous row's id; starting at Integer.MIN_VALUE makes the first row show its
    // number unless its id is that value.
    for (int r = 0; r < table.getRowCount(); r++) {
      Row row = table.getRow(r);
      
      WeightedLinearLayout pRow = UiFactory.newHorizontalStripSized(8);
      awards.addChild(pRow);
      awards.addChild(UiFactory.newFrameMedium(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL)));
      
      // A row with the same id as the row before gets a blank margin, so ids 1, 1, 2 display as
      // "1.", blank, "2.". Only adjacent repeats are merged.
      if (id != row.getId()) {
        pRow.addChild(UiFactory.newScaledBorder(UiFactory.newCellTopRight(UiFactory.newSplitTop(new TextValue(getContext().getTicker(), row.getId() + "."), 5)), ROW_MARGIN));
      } else {
        pRow.addChild(UiFactory.newCanvasWidth(ROW_MARGIN));
      }
      pRow.addChild(UiFactory.newRelativeWidth(UiFactory.newCellTopLeft(UiFactory.newIconLabel(row.getDate())), COL_MARGIN));
      
      // human players get a link, AI players plain text
      Component label;
      // A null account, or one that AiLevel reports as AI, gets plain text; any other account gets
      // a link bound to this row.
      if (row.getAccount() == null || AiLevel.isAiPlayer(row.getAccount())) {
        label = new TextValue(getContext().getTicker(), row.getDescription());
      } else {
        ActionButton link = new ActionButton(getContext().getPreferences(), row.getDescription());
        link.setHandler(new PlayerRowListener(this, row));
        label = link;
      }
      pRow.addWeighted(UiFactory.newSpannedColumn("..", UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), row.getTitle())), UiFactory.newCellTopLeft(label)));
      
      // The runtime type of each value picks its cell. An unsupported type throws, and the rows
      // built so far stay until the next update clears them.
      for (int v = 0; v < row.getValueCount(); v++) {
        Object value = row.getValue(v);
        // The rank display is looked up through this view's resolve with RankDisplayBase.TYPE,
        // then wrapped together with the standing.
        if (value instanceof RankStanding) {
          // display this rating as a rating field
          RankDisplayBase field = (RankDisplayBase) this.resolve(RankDisplayBase.TYPE);
          RankPanel panel = new RankPanel(field, (RankStanding) value);
          pRow.addChild(UiFactory.newRelativeWidth(UiFactory.newCellTopRight(panel), COL_WIDTH));
        } else if (value instanceof AchievementId[]) {
          Session session = GameClient.getGame();
          // Without a game session, this value adds no cell to the row.
          if (session != null) {
            AchievementId[] achievements = (AchievementId[]) value;
            KeyList icons = new KeyList(achievements.length);
            for (int i = 0; i < achievements.length; i++) {
              // Duplicates are skipped, so ids x, y, x request and show two icons.
              if (!icons.contains(achievements[i])) {
                icons.add(achievements[i]);
              }
            }
            
            // Sized for the icon and the spacer that AwardsLoader adds for each award.
            WeightedLinearLayout pRowValue = UiFactory.newHorizontalStripSized((int) icons.size() * 2);
            pRow.addChild(pRowValue);
            
            // load the award records and list their icons once done
            SettableHolder container = new SettableHolder();
            RootLoader loader = RootLoader.create();
            // The tracker fills container as the records load; the done callback then reads it and
            // fills pRowValue.
            session.getManager().getCart().loadAll(loader.createTracker(container), icons);
            loader.attachDoneCallback(new AwardsLoader(this, container, pRowValue));
          }
        } else if (value instanceof CharSequence) {
          pRow.addChild(UiFactory.newRelativeWidth(UiFactory.newCellTopRight(new TextValue(getContext().getTicker(), (CharSequence) value)), COL_WIDTH));
        } else {
          throw new RuntimeBootException("Para type not implemented: " + value);
        }
      }
      
      id = row.getId();
    }
  }

}
