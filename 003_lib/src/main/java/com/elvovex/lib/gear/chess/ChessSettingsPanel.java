/*
 * Builds the chess side panel of controls and exposes the choices the board reads: the promotion
 * piece through getState and the flip setting through isFinished. The New button is an
 * AIMoveAction, so each update of it also runs the computer opponent, which reads this panel's
 * game, difficultyChoice and listener fields. The status, evaluation and moves labels and the undo
 * button each receive this panel when built.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.chess.game.PieceType;
import com.elvovex.lib.gear.chess.game.search.SearchCallback;
import com.elvovex.lib.gear.game.match.record.MoveRecord;

public class ChessSettingsPanel extends ChessViewBase {

  private Component boardBorder;
  
  private Handle newGameButton;
  private Handle switchSideButton;
  private TextValue statusLabel;
  private TextValue evaluationLabel;
  private Handle undoButton;
  private TextValue movesList;
  
  private Dropdown promotionChoice;
  Dropdown difficultyChoice;
  private Toggle flipBoardCheckBox;
  
  /**
   * Read by AIMoveAction on every update, which casts its match to Game, so it must hold a record
   * with a Game match before that button updates.
   */
  MoveRecord game;
  /**
   * Handed to the engine by AICalculationTask on every search.
   */
  SearchCallback listener = new AIListener(this);
  
  public ChessSettingsPanel() {
    this(Environment.DEFAULT);
  }
  
  public ChessSettingsPanel(ViewCache context) {
    super(context);
    
    // build the new game button
    newGameButton = new AIMoveAction(this, getContext().getHandleView(), Messages.translate("New[i18n]: New") + "...");
    newGameButton.setListener(new NewGameAction(this));

    // build the switch side (swaps from who's perspective you look at) button
    switchSideButton = new Handle(getContext().getHandleView(), Messages.translate("SwitchSide[i18n]: Switch Side"));
    switchSideButton.setListener(new UndoAction(this));

    statusLabel = new TurnLabelUpdater(this, getContext().getTicker());
    evaluationLabel = new BoardStateUpdater(this, getContext().getTicker());
    
    // build the undo button
    undoButton = new ButtonEnabler(this, getContext().getHandleView(), Messages.translate("UndoMove[i18n]: Undo Move"));
    undoButton.setListener(new ReplayAction(this));
    
    // the moves list
    movesList = new MoveListLabelUpdater(this, getContext().getTicker());
    ScrollView movesScrollView = new ScrollView(getContext().getGestureDetector(), UiFactory.newSplitWith(UiFactory.newFrameMedium(movesList), 4));
    movesScrollView.setAutoScroll(true); // keeps the latest moves in view
    
    // build the promotion choice list
    promotionChoice = new Dropdown(getContext().getCursorHandler(), PieceType.getValues().length);
    // Only promotable pieces are listed, in PieceType.getValues order; getState relies on this
    // same filter and order to turn the selected index back into a piece.
    for (int i = 0; i < PieceType.getValues().length; i++) {
      PieceType piece = PieceType.getValues()[i];
      if (piece.isPromotable()) {
        promotionChoice.add(piece.toString());
      }
    }
    promotionChoice.setSelectedIndex(0);
    
    // build the difficulty choice list
    int maxDepth = 8;
    difficultyChoice = new Dropdown(getContext().getCursorHandler(), maxDepth);
    for (int i = 0; i <= maxDepth; i++) {
      difficultyChoice.add(Messages.translateFormat("DepthX[i18n]: Depth {0}", i));
    }
    difficultyChoice.setSelectedIndex(4);
    
    flipBoardCheckBox = new Toggle(getContext().getNotifier());
    flipBoardCheckBox.setChecked(false);

    // put them all together
    int buttonSpace = 140;
    int labelMargin = 8;
    int spaceMargin = 2;
    FlexLayout layout = new FlexLayout(20, FlexLayout.TALL);
    // The outermost component, wrapping the layout; getView returns it.
    boardBorder = UiFactory.newSpacerSized(0xFF404040, UiFactory.newSplitWith(layout, 4));
    
    layout.addChild(UiFactory.newSpannedRow("-.", newGameButton, UiFactory.newRelativeWidth(switchSideButton, buttonSpace)));
    layout.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    layout.addChild(UiFactory.newSplitFour(UiFactory.newSpannedRow("-.", UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Status[i18n]: Status") + ":")), statusLabel), labelMargin, labelMargin, spaceMargin, spaceMargin));
    layout.addChild(UiFactory.newSplitFour(UiFactory.newSpannedRow("-.", UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Evaluation[i18n]: Evaluation") + ":")), evaluationLabel), labelMargin, labelMargin, spaceMargin, spaceMargin));
    layout.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    // The moves header, its scroll view and the separators around them go in through
    // addTrailingChild, with the scroll view wrapped by newFillSpacer and the extra true argument;
    // the promotion, difficulty and flip rows after them use addChild again.
    layout.addTrailingChild(UiFactory.newSplitFour(UiFactory.newSpannedRow("-.", UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Moves[i18n]: Moves") + ":"))), UiFactory.newRelativeWidth(undoButton, buttonSpace)), labelMargin, 0, 0, 0));
    layout.addTrailingChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    layout.addTrailingChild(UiFactory.newFillSpacer(movesScrollView), true);
    layout.addTrailingChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    layout.addChild(UiFactory.newSplitFour(UiFactory.newSpannedRow("-..", UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Promotion[i18n]: Promotion") + ":"))), UiFactory.newCanvasWidth(5), UiFactory.newRelativeWidth(promotionChoice, buttonSpace)), labelMargin, 0, 0, 0));
    layout.addChild(UiFactory.newSplitFour(UiFactory.newSpannedRow("-.", UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Difficulty[i18n]: Difficulty") + ":"))), UiFactory.newRelativeWidth(difficultyChoice, buttonSpace)), labelMargin, 0, 0, 0));
    layout.addChild(UiFactory.newSplitFour(UiFactory.newSpannedRow("-.", UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("FlipBoard[i18n]: Flip Board") + ":"))), flipBoardCheckBox), labelMargin, 0, 0, 0));
  }
  
  @Override
  public Component getView() {
    return boardBorder;
  }
  
  @Override
  public void setGame(MoveRecord game) {
    // Only stores the record; AIMoveAction picks it up on its next update.
    this.game = game;
  }
  
  @Override
  public PieceType getState() {
    // Walks the promotable pieces in the order the dropdown was filled, counting the index down;
    // with index 2 the first two promotable pieces are skipped and the third is returned, and an
    // index matching no promotable piece, such as a negative one, ends in null.
    int selectedIndex = promotionChoice.getSelectedIndex();
    for (int i = 0; i < PieceType.getValues().length; i++) {
      PieceType piece = PieceType.getValues()[i];
      if (piece.isPromotable()) {
        if (selectedIndex == 0) {
          return piece;
        }
        selectedIndex--;
      }
    }
    // no promotion selected...
    return null;
  }

  /**
   * The flip board toggle is reported through isFinished, which ChessBoardController.isFlipBoard
   * calls.
   */
  @Override
  public boolean isFinished() {
    return this.flipBoardCheckBox.isChecked();
  }
  
}
