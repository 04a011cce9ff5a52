package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.core.data.ResourceLoader;
import com.elvovex.lib.base.async.ResultHolder;
import com.elvovex.lib.color.chroma.ColorUtils;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.base.gfx.font.Fonts;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.base.gfx.geom.Dimension2;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.base.text.TextColors;
import com.elvovex.lib.base.text.Texts;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.ui.screen.Contexts;
import com.elvovex.lib.base.ui.screen.ScreenContext;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.base.ui.skin.spacing.Padding;
import com.elvovex.lib.ui.widget.ButtonStyle;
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
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.gear.ai.AiLevel;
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
  private final Label header = new Label(new LabelStyle(new ButtonStyle(Padding.get(), Fonts.derive(StyleFactory.get().getFont(), TextStyle.get().getLargeSize()), -11715, FlowType.CENTRED, FlowType.POPULAR)));
  private final Container rows = Components.createHorizontal(8);
  private final Container awards = Components.createVertical(100);
  
  public PlayerInfoPanel() {
    this(Contexts.DEFAULT);
  }
  
  public PlayerInfoPanel(ScreenContext parent) {
    super(parent);
    
    // create content
    content = Components.createVertical(6);
    content.add(Components.createMiddleCenter(header));
    content.add(Components.createGrid2(5));
    content.add(Components.createFlow3(new Separator(getSkin().getSeparatorStyle(), Dimension2.HORIZONTAL), 20));
    content.add(rows);
    content.add(Components.createFlow3(new Separator(getSkin().getSeparatorStyle(), Dimension2.HORIZONTAL), 20));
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
    header.setText(TextColors.colored((CharSequence) Texts.toUpperCase((CharSequence) table.getName()), ColorUtils.scaleRgb(-11715, 1.5f)));
    
    // rows
    rows.add(Components.createGrid(ROW_MARGIN));
    rows.add(Components.createGrid(COL_MARGIN));
    rows.addFill(Components.createButton2(new Label(getSkin().getLabelStyle(), Localizer.translate("Player[i18n]: Player"))));
    for (int col = 0; col < table.getColumnCount(); col++) {
      rows.add(Components.createLine(Components.createButton2(Components.createTopCenter(new Label(getSkin().getLabelStyle(), table.getColumn(col)))), COL_WIDTH));
    }
    rows.add(Components.createGrid(COL_MARGIN));
    
    // value rows
    int id = Integer.MIN_VALUE;
    for (int r = 0; r < table.getRowCount(); r++) {
      Row row = table.getRow(r);
      
      Container pRow = Components.createHorizontal(8);
      awards.add(pRow);
      awards.add(Components.createButton2(new Separator(getSkin().getSeparatorStyle(), Dimension2.HORIZONTAL)));
      
      // Rows sharing an id with the row before show the rank only once; later rows get an empty
      // gap of the same width so columns stay aligned.
      if (id != row.getId()) {
        pRow.add(Components.createPadded(Components.createTopRight(Components.createFlow3(new Label(getSkin().getLabelStyle(), row.getId() + "."), 5)), ROW_MARGIN));
      } else {
        pRow.add(Components.createGrid(ROW_MARGIN));
      }
      pRow.add(Components.createLine(Components.createTopLeft(new ImageWidget(getSkin().getImageStyle(), row.getDate())), COL_MARGIN));
      
      // human players get a link, AI players plain text
      TextWidget label;
      // Rows without an account, or with an AI account, get plain text since there is no player to
      // open.
      if (row.getAccount() == null || AiLevel.isAnyAi(row.getAccount())) {
        label = new Label(getSkin().getLabelStyle(), row.getDescription());
      } else {
        LinkLabel link = new LinkLabel(getSkin().getLinkStyle(), row.getDescription());
        // Each link keeps its own row, so a click reports that row's account.
        link.setListener(new PlayerRowListener(this, row));
        label = link;
      }
      pRow.addFill(Components.createVerticalSpan("..", Components.createButton2(new Label(getSkin().getLabelStyle(), row.getTitle())), Components.createTopLeft(label)));
      
      for (int v = 0; v < row.getValueCount(); v++) {
        Object value = row.getValue(v);
        // Each value picks its widget by runtime type; any other type stops the update with an
        // exception.
        if (value instanceof Rating) {
          // display this rating as a rating field
          RatingFieldBase field = (RatingFieldBase) this.obtain(RatingFieldBase.DESCRIPTOR);
          RatingFieldPanel panel = new RatingFieldPanel(field, (Rating) value);
          pRow.add(Components.createLine(Components.createTopRight(panel), COL_WIDTH));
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
            Container pRowValue = Components.createHorizontal((int) icons.size() * 2);
            pRow.add(pRowValue);
            
            // load the award records and list their icons once done
            ResultHolder container = new ResultHolder();
            ResourceLoader loader = ResourceLoader.create();
            session.getClient().getAchievements().load(loader.into(container), icons);
            // Icons are added later when loading finishes, so the cell starts empty.
            loader.onDone(new AwardsLoader(this, container, pRowValue));
          }
        } else if (value instanceof CharSequence) {
          pRow.add(Components.createLine(Components.createTopRight(new Label(getSkin().getLabelStyle(), (CharSequence) value)), COL_WIDTH));
        } else {
          throw new BootException2("Para type not implemented: " + value);
        }
      }
      
      id = row.getId();
    }
  }

}
