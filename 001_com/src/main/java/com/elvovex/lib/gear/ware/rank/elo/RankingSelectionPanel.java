package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.data.ware.rank.RankTimes;
import com.elvovex.lib.gear.competition.format.RankPolicy;
import com.elvovex.lib.gear.ware.rank.remote.RankService;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.ui.font.glyph.GlyphImages;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.widget.Widget;
import com.elvovex.lib.ui.layout.widget.container.Container;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.layout.widget.control.basic.IconButton;
import com.elvovex.lib.ui.layout.widget.control.basic.Label;
import com.elvovex.lib.ui.layout.widget.control.basic.Separator;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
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

  final Dropdown typeSelect;
  final Dropdown subSelect;

  final IconButton downButton;
  private final IconButton infoButton;

  final Container resultArea;
  
  private final Label loadingLabel;
  
  PanelListener listener;

  RankService selectedRanking;
  RankPolicy rankingList;

  /**
   * When true, results are shown inside a scroll pane.
   */
  boolean wrapResult;

  public RankingSelectionPanel() {
    this(Environment.DEFAULT);
  }
  
  public RankingSelectionPanel(ViewCache type) {
    this(type, false);
  }
  
  public RankingSelectionPanel(ViewCache type, boolean wrapResult) {
    super(type);
    this.wrapResult = wrapResult;
    
    // content
    content = UiFactory.newVerticalStripSized(2);

    // select first view type
    String loadingText = Messages.translate("Select[i18n]: Select") + "..."; 
    typeSelect = new Dropdown(
        getContext().getCursorHandler(), loadingText, 8);
    typeSelect.setListener(new RankSelectListener(this));
    for (int i = 0; i < COLUMNS.length; i++) {
      // Items are added in COLUMNS order to keep the index mapping.
      typeSelect.add(Texts.of(Messages.translate((String)COLUMNS[i].getSecond())));
    }
    
    // select second view type
    subSelect = new Dropdown(
        getContext().getCursorHandler(), loadingText, 8);
    subSelect.setListener(new LevelSelectListener(this));

    // current score label
    ScoreLabel scoreLabel = new ScoreLabel(this, 
        ViewFactory.getInstance().getTextStyles().get(ViewFactory.getInstance().getDefaultFont()),
        Texts.of(Texts.of(Symbols.get(SymbolKeys.SCORE))));
        
    // refresh button
    Surface downImage = GuiFactory.createColored(
        GlyphImages.create('\u21E9', 16.0F, 16.0F), 0xffC0C0C0);
    downButton = new IconButton(
        getSkin().getButtonStyle(), 
        downImage);
    downButton.addAction(new RefreshAction(this));
    
    // info button
    Surface infoImage = GuiFactory.createColored(
        GlyphImages.create('i', 16.0F, 16.0F), 0xffC0C0C0);
    infoButton = new IconButton(
        getSkin().getButtonStyle(), 
        infoImage);
    infoButton.addAction(new CloseAction(this));
    
    // result area
    resultArea = UiFactory.newVerticalStripSized(2);

    // while loading
    loadingLabel = new Label(getSkin().getLabelStyle(), 
        Messages.translate("loading[i18n]: loading") + "...");
    
    // assemble all
    content.add(UiFactory.newSpannedRow(
        "..-....",
        UiFactory.newScaledBorder(RankDownloader.isOnline() ? downButton : UiFactory.newCanvas(), 50),
        UiFactory.newScaledBorder(infoButton, 50),
        UiFactory.newCanvas(),
        UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(
            scoreLabel
        )),
        UiFactory.createSpacer(5),
        UiFactory.newRelativeSized(typeSelect, 160),
        UiFactory.newRelativeSized(subSelect, 200)
    ));
    content.add(new Separator( 
        Orientation.HORIZONTAL));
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
  public void load(RankService selectedRanking, RankPolicy rankingList) {
    // remember initial state
    this.selectedRanking = selectedRanking;
    this.rankingList = rankingList;
    
    // populate levels
    subSelect.clear();
    // subSelect item i matches rank i of the provider, which reload relies on.
    for (int i = 0; i < rankingList.getRank().size(); i++) {
      Tier tier = rankingList.getRank().get(i);
      subSelect.add(Texts.of(
          Messages.translate(rankingList.getRank().getKey(tier))
      ));
    }
    // Stays disabled until the first load ends.
    downButton.setState(Enablement.DISABLED);
    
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
    typeSelect.propagateState(Enablement.DISABLED);
    subSelect.propagateState(Enablement.DISABLED);
    downButton.setState(Enablement.DISABLED);
    
    resultArea.removeAll();
    resultArea.addFill(loadingLabel);
    
    // the values to load
    UserType userType = (UserType)COLUMNS[typeSelect.getSelectedIndex()].getFirst();
    Tier tier = rankingList.getRank().get(subSelect.getSelectedIndex());
    
    // download ranks      
    RankDownloader.loadRanks(
        new RankingLoadCallback(this), selectedRanking, tier, userType, 0L, 100);
  }

}
