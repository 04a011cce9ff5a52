/*
 * Panel where the user picks a user type and a level, then sees the ranks fetched for that pair.
 * load fills the level dropdown from the RankPolicy, selects the first entry of both dropdowns and
 * calls reload. reload disables the controls, shows a loading label and starts a download whose
 * RankingLoadCallback fills resultArea and re-enables the controls. Selection listeners call
 * reload on each later choice, and the helper classes read the package-private fields. load must
 * run before any selection or button event, because reload reads rankingList and selectedRanking.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.data.ware.rank.RankTimes;
import com.elvovex.lib.gear.competition.format.RankPolicy;
import com.elvovex.lib.gear.ware.rank.remote.RankService;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;

public class RankingSelectionPanel extends DialogPresenter {

  /**
   * Each Pair maps a UserType (first) to the message key shown for it (second). The typeSelect
   * index is used directly as an index into this array.
   */
  static final Pair[] COLUMNS = {
    new Pair(UserType.PEER, RankTimes.PEER),
    new Pair(UserType.CLAN, RankTimes.CLAN),
    new Pair(UserType.UNIT, RankTimes.UNIT),
  };

  final WeightedLinearLayout content;

  final Dropdown typeSelect;
  final Dropdown subSelect;

  final Handle downButton;
  private final Handle infoButton;

  final WeightedLinearLayout resultArea;
  
  private final TextValue loadingLabel;
  
  /**
   * Set through setListener. LoadHandler calls it for each row selection.
   */
  PanelListener listener;

  RankService selectedRanking;
  RankPolicy rankingList;

  /**
   * When true, the result table is wrapped in a scrollable container.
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
    // Options are added in COLUMNS order, so a selected index maps straight back to its UserType.
    for (int i = 0; i < COLUMNS.length; i++) {
      typeSelect.add(Messages.translate((String)COLUMNS[i].getSecond()));
    }
    
    // select second view type
    subSelect = new Dropdown(
        getContext().getCursorHandler(), loadingText, 8);
    subSelect.setListener(new LevelSelectListener(this));

    // current score label
    ScoreLabel scoreLabel = new ScoreLabel(this, 
        getContext().getTicker(),
        Messages.translate("Rating[i18n]: Rating"));
        
    // refresh button
    Surface downImage = GuiFactory.createColored(
        GuiFactory.createBitmap(GlyphShapes.createGlyph('\u21E9', 16.0F, 16.0F)), 0xffC0C0C0);
    // This button only appears in the layout when RankDownloader.isOnline() is true; otherwise an
    // empty canvas fills its slot.
    downButton = new Handle(
        getContext().getHandleView(), 
        downImage);
    downButton.setListener(new RefreshAction(this));
    
    // info button
    Surface infoImage = GuiFactory.createColored(
        GuiFactory.createBitmap(GlyphShapes.createGlyph('i', 16.0F, 16.0F)), 0xffC0C0C0);
    infoButton = new Handle(
        getContext().getHandleView(), 
        infoImage);
    // Pressing the info button shows RankingInfo through CloseAction.
    infoButton.setListener(new CloseAction(this));
    
    // result area
    resultArea = UiFactory.newVerticalStripSized(2);

    // while loading
    loadingLabel = new TextValue(getContext().getTicker(), 
        Messages.translate("loading[i18n]: loading") + "...");
    
    // assemble all
    content.addChild(UiFactory.newSpannedRow(
        "..-....",
        UiFactory.newScaledBorder(RankDownloader.isOnline() ? downButton : UiFactory.newCanvas(), 50),
        UiFactory.newScaledBorder(infoButton, 50),
        UiFactory.newCanvas(),
        UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(
            scoreLabel
        )),
        UiFactory.newCanvasWidth(5),
        UiFactory.newRelativeWidth(typeSelect, 160),
        UiFactory.newRelativeWidth(subSelect, 200)
    ));
    // Horizontal separator between the control row and the results.
    content.addChild(new Slider3(
        getContext().getCamera(), Orientation.HORIZONTAL));
    content.addWeighted(resultArea);
  }
  
  @Override
  public Component getView() {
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
    // Stored before reload, so reload and RefreshAction can map dropdown indexes back to levels
    // and the ranking.
    this.rankingList = rankingList;
    
    // populate levels
    subSelect.clear();
    // Labels are added in level order, so subSelect index i corresponds to getLevel(i).
    for (int i = 0; i < rankingList.getRank().size(); i++) {
      Level tier = rankingList.getRank().getLevel(i);
      subSelect.add(
          Messages.translate(rankingList.getRank().getLabel(tier))
      );
    }
    downButton.propagateState(Enablement.DISABLED);
    
    // initial state
    typeSelect.setSelectedIndex(0);
    // Both dropdowns start on their first entry: the first COLUMNS pair and level 0 of the policy.
    subSelect.setSelectedIndex(0);
    reload();
  }
  
  /**
   * Starts one download for the current pair of selections and shows a loading label until the
   * callback replaces it.
   */
  final void reload() {
    // Disabling all three controls stops another reload from starting while this download runs.
    // RankingLoadCallback enables them again on both success and failure.
    typeSelect.propagateState(Enablement.DISABLED);
    subSelect.propagateState(Enablement.DISABLED);
    downButton.propagateState(Enablement.DISABLED);
    
    resultArea.removeAllChildren();
    resultArea.addWeighted(loadingLabel);
    
    // the values to load
    UserType userType = (UserType)COLUMNS[typeSelect.getSelectedIndex()].getFirst();
    // Example: typeSelect index 1 with subSelect index 2 gives UserType.CLAN and the policy's
    // third level.
    Level tier = rankingList.getRank().getLevel(subSelect.getSelectedIndex());
    
    // download ranks      
    RankDownloader.downloadRanks(
        new RankingLoadCallback(this), selectedRanking, tier, userType, 0L, 100);
  }

}
