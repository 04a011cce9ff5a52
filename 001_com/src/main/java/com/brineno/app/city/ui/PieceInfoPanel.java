/*
 * Shows details for one selected piece snapshot: an action button, an info column with a header
 * and labelled value rows, and a picture of the piece. The constructor builds every row once. The
 * PieceFilter kind is fixed at construction and decides which rows setPiece may reveal. setPiece
 * first hides all rows, then fills and shows only those that apply to that kind and snapshot.
 * Pressing the action button goes through PieceActionHandler, which reads the piece field and
 * passes it to the listener. updateAction enables that button unless the offered candidate equals
 * the piece already shown.
 */
package com.brineno.app.city.ui;

import com.brineno.app.component.Province;
import com.brineno.app.data.Unit;
import com.brineno.app.ai.GameSession;
import com.brineno.app.music.Music2;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.a.d.f.shape.Solid;
import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.display.decor.EffectWrapper;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.StrokeWrapper;

public class PieceInfoPanel extends WeightedLinearLayout {

	private GameSession game;
	private PieceFilter pieceKind;

	/**
	 * Package-private so PieceActionHandler can read it directly. It is null while nothing is
	 * shown and is assigned only in setPiece.
	 */
	Snapshot piece;
	private PieceDetailPanel pieceView;

	private ColoredText headerLabel;

	private WeightedLinearLayout civPanel;
	/**
	 * Indexed by decree index; an entry stays null when its decree has no tile. Both this array
	 * and civIcons are null unless the kind is PIECE_CIV, and setPiece only reads them in that
	 * case.
	 */
	private Component[] civItems;
	private StrokeWrapper[] civIcons;

	private WeightedLinearLayout populationRow;
	private ColoredText populationValue;

	private WeightedLinearLayout happinessRow;
	private TurnCounter happinessValue;

	private WeightedLinearLayout buildingsRow;
	private ColoredText buildingsValue;

	private WeightedLinearLayout strengthRow;
	private ColoredText strengthValue;

	private WeightedLinearLayout productionRow;
	private ColoredText productionValue;

	private WeightedLinearLayout upgradeRow;
	private ColoredText upgradeValue;

	private HighlightCheckbox actionButton;

	/**
	 * The game's world must be a World, because it is cast to one throughout. The pieceKind given
	 * here never changes afterwards.
	 */
	public PieceInfoPanel(PieceActionListener listener, GameSession game, PieceFilter pieceKind) {
		super(Orientation.VERTICAL, 4);

		this.game = game;
		this.pieceKind = pieceKind;

		// content panel
		WeightedLinearLayout content = UiFactory.newHorizontalStripSized(8);
		addChild(content);

		// picker menu
		addChild(new Picker(Orientation.HORIZONTAL));

		// piece action button
		actionButton = new HighlightCheckbox();
		actionButton.setAllImages(new TiledImage(Music2.getStream13(), 112, 0, 24, 24));
		// The rolled state reuses the same 24x24 tile at (112, 0), adds a stroke, and runs a 1000
		// ms linear effect that yoyos and repeats forever.
		actionButton.setImage(HandleState.ROLL, new EffectWrapper(new StrokeWrapper(new TiledImage(Music2.getStream13(), 112, 0, 24, 24), 0xFF00DCFF), Solid.create(1000l, Interpolation.LINEAR, 0x60FFFFFF).yoyo(true).repeatForever()));
		actionButton.setListener(new PieceActionHandler(this, listener));
		Component buttons = UiFactory.newGrid(actionButton, 54, 54);
		content.addChild(UiFactory.newCellTopLeft(buttons));

		// the info panel
		WeightedLinearLayout info = UiFactory.newVerticalStripSized(4);
		content.addWeighted(UiFactory.newSplitFour(info, 3, 3, 2, 2));

		// .. piece name header
		headerLabel = new ColoredText(0xFFB0B0B0);
		if (pieceKind == PieceFilter.PIECE_CIV) {
			civPanel = UiFactory.newHorizontalStripSized(((World) game.getWorld()).getDecreeCount() + 1);
			civItems = new Component[((World) game.getWorld()).getDecreeCount()];
			civIcons = new StrokeWrapper[((World) game.getWorld()).getDecreeCount()];
			for (int index = 0; index < ((World) game.getWorld()).getDecreeCount(); index++) {
				Unit unit = ((World) game.getWorld()).getDecree(index);
				Picture2 picture = game.getSettings().decreeEffect(unit).getTile();
				// A decree whose effect has no tile gets no slot in civPanel. Its array entries
				// stay null, and setPiece skips null entries.
				if (picture != null) {
					civIcons[index] = new StrokeWrapper(picture);
					civItems[index] = UiFactory.newSplitLeft(UiFactory.newCellMiddleCenter(UiFactory.newCell(UiFactory.newIconLabel(civIcons[index]))), 1);
					civPanel.addChild(civItems[index]);
				}
			}
		} else {
			civPanel = UiFactory.newHorizontalStripSized(0);
			civItems = null;
			civIcons = null;
		}
		info.addChild(UiFactory.newSpannedColumn(".-.",
				headerLabel,
				UiFactory.newCanvas(),
				civPanel));

		// .. empty row
		info.addWeighted(UiFactory.newCanvas());

		// .. population row
		populationValue = new ColoredText();
		populationRow = UiFactory.newSpannedRow("-.", new Component[] { UiFactory.newLabel(new ColoredText(Messages.translate("Population[i18n]: Population") + ":", 0xFF989898)), populationValue });
		info.addChild(populationRow);

		// .. happiness row
		happinessValue = new TurnCounter(((World) game.getWorld()).getTiles().getSettings().getBaseHappiness());
		happinessRow = UiFactory.newSpannedRow("-.", new Component[] { UiFactory.newLabel(new ColoredText(Messages.translate("Happiness[i18n]: Happiness") + ":", 0xFF989898)), happinessValue });
		info.addChild(happinessRow);

		// .. buildings row
		buildingsValue = new ColoredText();
		buildingsRow = UiFactory.newSpannedRow("-.", new Component[] { UiFactory.newLabel(new ColoredText(Messages.translate("Buildings[i18n]: Buildings") + ":", 0xFF989898)), buildingsValue });
		info.addChild(buildingsRow);

		// .. strength row
		strengthValue = new ColoredText();
		strengthRow = UiFactory.newSpannedRow("-.", new Component[] { UiFactory.newLabel(new ColoredText(Messages.translate("Strength[i18n]: Strength") + ":", 0xFF989898)), strengthValue });
		info.addChild(strengthRow);

		// .. production row
		productionValue = new ColoredText();
		productionRow = UiFactory.newSpannedRow("-.", new Component[] { UiFactory.newLabel(new ColoredText(Messages.translate("Production[i18n]: Production") + ":", 0xFF989898)), productionValue });
		info.addChild(productionRow);

		// .. upgrade row
		upgradeValue = new ColoredText();
		// A blank canvas takes the label's place, so the upgrade message lines up with the other
		// values.
		upgradeRow = UiFactory.newSpannedRow("-.", new Component[] { UiFactory.newCanvas(), upgradeValue });
		info.addChild(upgradeRow);

		// piece picture
		int pieceWidth = 40, pieceHeight = 40;
		this.pieceView = new PieceDetailPanel(game);
		// The piece picture is pieceView rendered through createRotated at 40x40 and outlined.
		// Later content changes reach it only through pieceView.showPiece.
		content.addChild(UiFactory.newSplitWith(UiFactory.newTableOf(new Component[] { UiFactory.newSpacer((0xFF303030)), UiFactory.newSplitWith(UiFactory.newGrid(UiFactory.newCellTopCenter(UiFactory.newIconLabel(new StrokeWrapper(GuiFactory.createRotated(pieceView, pieceWidth, pieceHeight), -0x3f000001))), pieceWidth, pieceHeight), 4) }), 3));
	}

	/**
	 * A null candidate, or one that is not equal to the shown piece, enables the button. Only a
	 * candidate equal to the current piece disables it.
	 */
	void updateAction(Snapshot candidate) {
		// disable if the candidate is already the shown piece
		if ((candidate == null) || !candidate.equals(piece)) {
			actionButton.receiveEvent(Enablement.ENABLED);
		} else {
			actionButton.receiveEvent(Enablement.DISABLED);
		}
	}

	Snapshot getPiece() {
		return piece;
	}

	/**
	 * Replaces the shown snapshot and refreshes the picture even when the new snapshot is null,
	 * then rebuilds the visible rows from scratch.
	 */
	void setPiece(Snapshot piece) {
		this.piece = piece;

		pieceView.showPiece(piece);

		// All six rows are hidden first, so rows revealed for an earlier piece cannot stay visible
		// when the new piece does not use them.
		populationRow.setVisibility(Visibility.INVISIBLE_GONE);
		happinessRow.setVisibility(Visibility.INVISIBLE_GONE);
		buildingsRow.setVisibility(Visibility.INVISIBLE_GONE);
		strengthRow.setVisibility(Visibility.INVISIBLE_GONE);
		productionRow.setVisibility(Visibility.INVISIBLE_GONE);
		upgradeRow.setVisibility(Visibility.INVISIBLE_GONE);

		if (piece != null) {
			// The piece text is wrapped in {LINE} markers and passed through StringUtil.format
			// before it becomes the header.
			headerLabel.setText(StringUtil.format("{LINE}" + piece.getText() + "{/LINE}"));

			switch (pieceKind) {
			case PIECE_CIV:
				// This loop assumes the decree count still matches the count at construction,
				// because civItems and civIcons were sized then. A decree icon is shown only if
				// the province can apply that effect. Ready effects and effects that can merely be
				// applied differ only in the value given to the icon's stroke wrapper.
				for (int index = 0; index < ((World) game.getWorld()).getDecreeCount(); index++) {
					if (civItems[index] != null) {
						Unit unit = ((World) game.getWorld()).getDecree(index);
						if (piece.province.canApplyEffect((World) game.getWorld(), unit)) {
							civItems[index].setVisibility(Visibility.VISIBLE);
							if (piece.province.isEffectReady((World) game.getWorld(), unit)) {
								civIcons[index].setStrokeWidth(0xD8FFFFFF);
							} else {
								civIcons[index].setStrokeWidth(0x30FFFFFF);
							}
						} else {
							civItems[index].setVisibility(Visibility.INVISIBLE_GONE);
						}
					}
				}

				populationValue.setText(Province.formatNumber(piece.province.getPopulation()));
				populationRow.setVisibility(Visibility.VISIBLE);
				// Happiness appears only when the world settings enable it, and buildings appear
				// only when the world has at least one estate. Otherwise those rows stay hidden
				// from the reset above.
				if (((World) game.getWorld()).getSettings().isHappinessEnabled()) {
					happinessValue.setValue((long) piece.province.getLoyalty());
					happinessRow.setVisibility(Visibility.VISIBLE);
				}
				if (((World) game.getWorld()).getEstateCount() > 0) {
					buildingsValue.setText(String.valueOf(piece.province.getUnitCount()));
					buildingsRow.setVisibility(Visibility.VISIBLE);
				}
				break;
			case PIECE_MOV:
				// During a battle the row shows the troops text in a single fixed colour value
				// instead of the stance strength.
				if (piece.hasBattle) {
					strengthValue.setText(piece.troops.getText());
					strengthValue.setSize(0xFFD0D0D0);
					strengthRow.setVisibility(Visibility.VISIBLE);
				} else {
					// At full strength only the current amount shows; otherwise current/max, for
					// example "3/5", in orange.
					if (piece.stance.isFullStrength()) {
						strengthValue.setText(piece.stance.getStrengthText());
						strengthValue.setSize(0xFFD0D0D0);
					} else {
						strengthValue.setText(piece.stance.getStrengthText() + "/" + piece.stance.getMaxStrengthText());
						strengthValue.setSize(0xFFFF6000);
					}
					strengthRow.setVisibility(Visibility.VISIBLE);
				}
				break;
			case PIECE_OUT:
				productionValue.setText(piece.building.getPercentText());
				// Busy is checked before percent, so a busy building always gets 0xFFFF6000, even
				// at 100. If not busy, 100 gives 0xFF00FF00, 0 gives 0xFFD0D0D0, and a value such
				// as 45 gives 0xFFFFFF00.
				int percent = piece.building.getPercent();
				if (piece.building.isBusy()) {
					productionValue.setSize(0xFFFF6000);
				} else if (percent == 100) {
					productionValue.setSize(0xFF00FF00);
				} else if (percent == 0) {
					productionValue.setSize(0xFFD0D0D0);
				} else {
					productionValue.setSize(0xFFFFFF00);
				}
				productionRow.setVisibility(Visibility.VISIBLE);
				// The upgrade row is revealed only when the building reports it can be upgraded.
				// Otherwise it stays hidden from the reset.
				if (piece.building.canUpgrade()) {
					upgradeValue.setText(Messages.translate("Upgradeable[i18n]: Upgradeable") + "!");
					upgradeValue.setSize(0xFFFFFF00);
					upgradeRow.setVisibility(Visibility.VISIBLE);
				}
				break;
			default:
				// Any filter kind without a case here fails immediately, after the rows have
				// already been hidden and the header set.
				throw new RuntimeBootException("Not implemented: " + pieceKind);
			}
		} else {
			// With no piece, only the header is cleared and every row stays hidden. The civ icons
			// keep whatever visibility the previous piece left them.
			headerLabel.setText((CharSequence) null);
		}
	}

}
