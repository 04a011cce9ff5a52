package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.data.ware.rank.RankTimes;
import com.elvovex.lib.gear.game.setup.RankProvider;
import com.elvovex.lib.gear.ware.rank.data.Ranking;
import com.elvovex.lib.ids.Pair;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.ui.font.glyph.GlyphImages;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.ui.graphics.geom.Dimension2;
import com.elvovex.lib.ui.graphics.image.Drawable;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.ui.layout.mvc.ViewContext;
import com.elvovex.lib.ui.layout.mvc.ViewContexts;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.ui.layout.widget.Widget;
import com.elvovex.lib.ui.layout.widget.container.Container;
import com.elvovex.lib.ui.layout.widget.control.basic.ComboBox;
import com.elvovex.lib.ui.layout.widget.control.basic.IconButton;
import com.elvovex.lib.ui.layout.widget.control.basic.Label;
import com.elvovex.lib.ui.layout.widget.control.basic.Separator;
import com.elvovex.lib.ui.layout.widget.state.EnableState;
import com.elvovex.lib.ui.text.Localizer;
import com.elvovex.lib.ui.text.Symbols;
import com.elvovex.lib.ui.text.Texts;
import com.elvovex.lib.ui.text.glyph.key.SymbolKeys;

/**
 * Lets the user pick a user type and a tier, then shows up to 100 downloaded ranks.
 */
public class RankingSelectionPanel extends DialogPresenter {

  /**
   * The order here is the order of typeSelect's items; its selected index looks up this array.
   */
  static final Pair[] COLUMNS = {
    new Pair(UserType.PEER, RankTimes.PEER),
    new Pair(UserType.CLAN, RankTimes.CLAN),
    new Pair(UserType.UNIT, RankTimes.UNIT),
  };

  final Container content;

  final ComboBox typeSelect;
  final ComboBox subSelect;

  final IconButton downButton;
  private final IconButton infoButton;

  final Container resultArea;
  
  private final Label loadingLabel;
  
  PanelListener listener;

  Ranking selectedRanking;
  RankProvider rankingList;

  /**
   * When true, results are shown inside a scroll pane.
   */
  boolean wrapResult;

  public RankingSelectionPanel() {
    this(ViewContexts.DEFAULT);
  }
  
  public RankingSelectionPanel(ViewContext type) {
    this(type, false);
  }
  
  public RankingSelectionPanel(ViewContext type, boolean wrapResult) {
    super(type);
    this.wrapResult = wrapResult;
    
    // content
    content = Components.createVertical(2);

    // select first view type
    String loadingText = Localizer.translate("Select[i18n]: Select") + "..."; 
    typeSelect = new ComboBox(
        getSkin().getComboStyle(), loadingText, 8);
    typeSelect.addSelectionListener(new RankSelectListener(this));
    for (int i = 0; i < COLUMNS.length; i++) {
      // Items are added in COLUMNS order to keep the index mapping.
      typeSelect.addItem(Texts.of(Localizer.translate((String)COLUMNS[i].getSecond())));
    }
    
    // select second view type
    subSelect = new ComboBox(
        getSkin().getComboStyle(), loadingText, 8);
    subSelect.addSelectionListener(new LevelSelectListener(this));

    // current score label
    ScoreLabel scoreLabel = new ScoreLabel(this, 
        StyleFactory.getInstance().getTextStyles().get(StyleFactory.getInstance().getDefaultFont()),
        Texts.of(Texts.of(Symbols.get(SymbolKeys.SCORE))));
        
    // refresh button
    Drawable downImage = ElementFactory.createTint(
        GlyphImages.create('\u21E9', 16.0F, 16.0F), 0xffC0C0C0);
    downButton = new IconButton(
        getSkin().getButtonStyle(), 
        downImage);
    downButton.addAction(new RefreshAction(this));
    
    // info button
    Drawable infoImage = ElementFactory.createTint(
        GlyphImages.create('i', 16.0F, 16.0F), 0xffC0C0C0);
    infoButton = new IconButton(
        getSkin().getButtonStyle(), 
        infoImage);
    infoButton.addAction(new CloseAction(this));
    
    // result area
    resultArea = Components.createVertical(2);

    // while loading
    loadingLabel = new Label(getSkin().getLabelStyle(), 
        Localizer.translate("loading[i18n]: loading") + "...");
    
    // assemble all
    content.add(Components.createHorizontalSpan(
        "..-....",
        Components.createPadded(RankDownloader.isOnline() ? downButton : Components.createGrid(), 50),
        Components.createPadded(infoButton, 50),
        Components.createGrid(),
        Components.createMiddleRight(Components.createButton2(
            scoreLabel
        )),
        Components.createSpacer(5),
        Components.createLine(typeSelect, 160),
        Components.createLine(subSelect, 200)
    ));
    content.add(new Separator( 
        Dimension2.HORIZONTAL));
    content.addFill(resultArea);
  }
  
  @Override
  public Widget getContainer() {
    return content;
  }
  
  @Override
  public void setListener(PanelListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void load(Ranking selectedRanking, RankProvider rankingList) {
    // remember initial state
    this.selectedRanking = selectedRanking;
    this.rankingList = rankingList;
    
    // populate levels
    subSelect.removeAllItems();
    // subSelect item i matches rank i of the provider, which reload relies on.
    for (int i = 0; i < rankingList.getRanks().size(); i++) {
      Tier tier = rankingList.getRanks().get(i);
      subSelect.addItem(Texts.of(
          Localizer.translate(rankingList.getRanks().getKey(tier))
      ));
    }
    // Stays disabled until the first load ends.
    downButton.setState(EnableState.DISABLED);
    
    // initial state
    typeSelect.setSelectedIndex(0);
    subSelect.setSelectedIndex(0);
    // Both indices are set before reloading, so reload reads valid selections.
    reload();
  }
  
  /**
   * Locks the selectors and shows the loading text until the callback re-enables them.
   */
  final void reload() {
    typeSelect.setState(EnableState.DISABLED);
    subSelect.setState(EnableState.DISABLED);
    downButton.setState(EnableState.DISABLED);
    
    resultArea.removeAll();
    resultArea.addFill(loadingLabel);
    
    // the values to load
    UserType userType = (UserType)COLUMNS[typeSelect.getSelectedIndex()].getFirst();
    Tier tier = rankingList.getRanks().get(subSelect.getSelectedIndex());
    
    // download ranks      
    RankDownloader.loadRanks(
        new RankingLoadCallback(this), selectedRanking, tier, userType, 0L, 100);
  }

}
