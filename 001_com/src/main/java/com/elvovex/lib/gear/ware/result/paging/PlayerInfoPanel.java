package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.base.gfx.font.Fonts;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.text.TextColors;
import com.elvovex.lib.base.text.Texts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ButtonStyle;
import com.elvovex.lib.base.ui.skin.style.label.LabelStyle;
import com.elvovex.lib.base.ui.widget.TextWidget;
import com.elvovex.lib.base.ui.widget.Widget;
import com.elvovex.lib.base.ui.widget.container.Container;
import com.elvovex.lib.base.ui.widget.container.ImageWidget;
import com.elvovex.lib.base.ui.widget.control.basic.Label;
import com.elvovex.lib.base.ui.widget.control.basic.LinkLabel;
import com.elvovex.lib.base.ui.widget.control.basic.Separator;
import com.elvovex.lib.base.ui.widget.control.pane.ScrollPane;
import com.elvovex.lib.base.util.list.IntSet;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.net.client.Sessions;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.gear.ware.rank.Rating;
import com.elvovex.lib.gear.ware.rank.elo.RatingFieldBase;
import com.elvovex.lib.gear.ware.rank.elo.RatingFieldPanel;
import com.elvovex.lib.gear.ware.data.Row;
import com.elvovex.lib.gear.ware.data.Table;

public class PlayerInfoPanel extends PlayerInfoView {

  PlayerInfoListener listener;

  private final Container content;
  private final Label header = new Label(new LabelStyle(new ButtonStyle(Insets.get(), Fonts.derive(ViewFactory.get().getFont(), TextStyle.get().getLargeSize()), -11715, KerningMode.CENTRED, KerningMode.POPULAR)));
  private final Container rows = UiFactory.newHorizontalStripSized(8);
  private final Container awards = UiFactory.newVerticalStripSized(100);
  
  public PlayerInfoPanel() {
    this(Environment.DEFAULT);
  }
  
  public PlayerInfoPanel(ViewCache parent) {
    super(parent);
    
    // create content
    content = UiFactory.newVerticalStripSized(6);
    content.add(UiFactory.newCellMiddleCenter(header));
    content.add(UiFactory.newCanvasHeight(5));
    content.add(UiFactory.newSplitTop(new Separator(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL), 20));
    content.add(rows);
    content.add(UiFactory.newSplitTop(new Separator(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL), 20));
    content.addFill(new ScrollPane(getSkin().getScrollStyle(), awards));
  }

  @Override
  public Widget getContent() {
    return content;
  }
  
  @Override
  public void setListener(PlayerInfoListener listener) {
    this.listener = listener;
  }  
  
  /**
   * Pixel widths: the rank column, the side margins and each value column.
   */
  private static final int ROW_MARGIN = 45;
  private static final int COL_MARGIN = 20;
  private static final int COL_WIDTH = 75;
  
  @Override
  public void update(Table table) {
    // clear
    rows.clear();
    awards.clear();
    
    // header
    header.setText(TextColors.colored((CharSequence) Texts.toUpperCase((CharSequence) table.getName()), ArgbColors.scaleAll(-11715, 1.5f)));
    
    // rows
    rows.add(UiFactory.newCanvasWidth(ROW_MARGIN));
    rows.add(UiFactory.newCanvasWidth(COL_MARGIN));
    rows.addFill(UiFactory.newFrameMedium(new Label(getSkin().getLabelStyle(), Messages.translate("Player[i18n]: Player"))));
    for (int col = 0; col < table.getColumnCount(); col++) {
      rows.add(UiFactory.newRelativeSized(UiFactory.newFrameMedium(UiFactory.newCellTopCenter(new Label(getSkin().getLabelStyle(), table.getColumn(col)))), COL_WIDTH));
    }
    rows.add(UiFactory.newCanvasWidth(COL_MARGIN));
    
    // value rows
    int id = Integer.MIN_VALUE;
    for (int r = 0; r < table.getRowCount(); r++) {
      Row row = table.getRow(r);
      
      Container pRow = UiFactory.newHorizontalStripSized(8);
      awards.add(pRow);
      awards.add(UiFactory.newFrameMedium(new Separator(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL)));
      
      // Rows sharing an id with the row before show the rank only once; later rows get an empty
      // gap of the same width so columns stay aligned.
      if (id != row.getId()) {
        pRow.add(UiFactory.newScaledBorder(UiFactory.newCellTopRight(UiFactory.newSplitTop(new Label(getSkin().getLabelStyle(), row.getId() + "."), 5)), ROW_MARGIN));
      } else {
        pRow.add(UiFactory.newCanvasWidth(ROW_MARGIN));
      }
      pRow.add(UiFactory.newRelativeSized(UiFactory.newCellTopLeft(new ImageWidget(getSkin().getImageStyle(), row.getDate())), COL_MARGIN));
      
      // human players get a link, AI players plain text
      TextWidget label;
      // Rows without an account, or with an AI account, get plain text since there is no player to
      // open.
      if (row.getAccount() == null || AiLevel.isAiPlayer(row.getAccount())) {
        label = new Label(getSkin().getLabelStyle(), row.getDescription());
      } else {
        LinkLabel link = new LinkLabel(getSkin().getLinkStyle(), row.getDescription());
        // Each link keeps its own row, so a click reports that row's account.
        link.setListener(new PlayerRowListener(this, row));
        label = link;
      }
      pRow.addFill(UiFactory.newSpannedColumn("..", UiFactory.newFrameMedium(new Label(getSkin().getLabelStyle(), row.getTitle())), UiFactory.newCellTopLeft(label)));
      
      for (int v = 0; v < row.getValueCount(); v++) {
        Object value = row.getValue(v);
        // Each value picks its widget by runtime type; any other type stops the update with an
        // exception.
        if (value instanceof Rating) {
          // display this rating as a rating field
          RatingFieldBase field = (RatingFieldBase) this.obtain(RatingFieldBase.DESCRIPTOR);
          RatingFieldPanel panel = new RatingFieldPanel(field, (Rating) value);
          pRow.add(UiFactory.newRelativeSized(UiFactory.newCellTopRight(panel), COL_WIDTH));
        } else if (value instanceof AchievementId[]) {
          // Without a current session the award cell is left out entirely, which shifts the later
          // cells of that row to the left.
          Session session = Sessions.current();
          if (session != null) {
            AchievementId[] achievements = (AchievementId[]) value;
            // Duplicate achievement ids collapse in the set, so each award is requested once.
            IntSet icons = new IntSet(achievements.length);
            for (int i = 0; i < achievements.length; i++) {
              icons.add(achievements[i]);
            }
            
            // Spacing grows with the number of distinct awards, e.g. 4 awards give a spacing of 8.
            Container pRowValue = UiFactory.newHorizontalStripSized((int) icons.size() * 2);
            pRow.add(pRowValue);
            
            // load the award records and list their icons once done
            ResultHolder container = new ResultHolder();
            RootLoader loader = RootLoader.create();
            session.getClient().getAchievements().load(loader.into(container), icons);
            // Icons are added later when loading finishes, so the cell starts empty.
            loader.onDone(new AwardsLoader(this, container, pRowValue));
          }
        } else if (value instanceof CharSequence) {
          pRow.add(UiFactory.newRelativeSized(UiFactory.newCellTopRight(new Label(getSkin().getLabelStyle(), (CharSequence) value)), COL_WIDTH));
        } else {
          throw new RuntimeBootException("Para type not implemented: " + value);
        }
      }
      
      id = row.getId();
    }
  }

}
