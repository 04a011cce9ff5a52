/*
 * Shows a fixed 350x250 board view, scaled to 0.75 and centred on one settlement, with an optional
 * territory label and team icon, and lets the user pick one of the settlement's territory tiles.
 * Nothing is drawn until setSettlement supplies a settlement. Pointer input flows through onMove
 * and onTouch, which share the pressed flag and selectedTile. A press selects the tile under the
 * pointer, dragging off it clears the selection, and releasing with a tile still selected reports
 * it to the TileClickListener.
 */
package com.elrefen.app.ui.settlement;

import com.elrefen.app.AppLocator;
import com.elrefen.app.tutorial.Assets;
import com.elrefen.app.core.client.play.Game;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.game.board.nation.ImageSlot;
import com.elrefen.app.core.game.board.nation.Team;
import com.elrefen.app.core.model.entity.region.Settlement;
import com.elrefen.app.model.BuildingType;
import com.elrefen.app.core.model.entity.region.tile.TileView;
import com.elrefen.app.core.view.Canvas;
import com.elrefen.app.render.TileRenderer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.font.bitmap.StyledTextRenderer;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.font.bitmap.TextStyle;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.base.ui.toolkit.Toolkit2;
import com.elvovex.lib.a.b.a.a.layout.LayoutItem;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.boot.platform.input.pointer.Pointer;
import com.elvovex.lib.boot.platform.input.pointer.Touch;

public class MiniMap extends LayoutItem {

  /**
   * Board renderer configured once in the constructor and used only by render.
   */
  private TileRenderer renderer;
  /**
   * True between a press and its release or cancel; while it is set, onMove routes every movement
   * into onTouch.
   */
  private boolean pressed = false;
  /**
   * Tile currently highlighted, or null; it is changed only through setSelectedTile so that the
   * pointer style follows it.
   */
  private BuildingType selectedTile = null;
  private Game game;
  private TileClickListener selectListener;
  private Settlement settlement;
  private TextRenderer textRenderer;
  
  public MiniMap(Game game, TileClickListener selectListener) {
    this.game = game;
    this.selectListener = selectListener;
    
    // renderer
    renderer = new TileRenderer(game);
    renderer.setHidden(true);
    renderer.setCompact(false);
    renderer.setSelecting(false);
    renderer.setVisible(false);

    // text renderer
    textRenderer = new StyledTextRenderer(Canvas.labelFont(), TextStyle.newOutline(0x60000000));
    
    // reset
    settlement = null;
  }
  
  public void setSettlement(Settlement settlement) {
    this.settlement = settlement;
  }

    @Override
    public int getPreferredWidth() {
        return 350;
    }

    @Override
    public int getWidthFor(int availableWidth) {
        return getPreferredWidth();
    }

    @Override
    public int getPreferredHeight() {
        return 250;
    }

    @Override
    public int getHeightFor(int availableHeight) {
        return getPreferredHeight();
    }

	/**
	 * Hit test in board coordinates: a territory tile matches when the point lies in a box four
	 * fifths the size of its image, centred on the view X and ending at the view Y. For a 64x48
	 * image at (200, 300), the box spans x 175 to 225 and y 262 to 299. The first match in index
	 * order wins, and null means no match. It reads settlement, so one must be set.
	 */
	private BuildingType findTileAt(int x, int y) {
		Game2 game0 = ((Game2)game.world());
		for (int t=0; t<game0.tileCount(); t++) {
			BuildingType tile = game0.tile(t);
			if (settlement.territory().contains(tile)) {
				TileView tileView = game.getBoard().view(tile);
				Pict image = tileView.image();
				int tx = tileView.getX() - image.getWidth()*4/5/2;
				int ty = tileView.getY() - image.getHeight()*4/5;
				if ((x >= tx) && (x < tx+image.getWidth()*4/5) &&
				    (y >= ty) && (y < ty+image.getHeight()*4/5)) {
					return tile;
				}
			}
		}
		return null;
	}
	private void setSelectedTile(BuildingType tile) {
		// Moving straight from one tile to another leaves the pointer style alone. The style
		// changes only when the selection goes from none to a tile or back, and this is skipped
		// when the host has no pointer.
		if (tile != selectedTile) {
			Pointer window = getHost().pointer();
			if (window != null) {
				if ((tile != null) && (selectedTile == null)) {
					window.setStyle(((StyleFactory)Toolkit2.get()).getSenarySkin());
				} else if ((tile == null) && (selectedTile != null)) {
					window.resetStyle();
				}
			}
			selectedTile = tile;
		}
	}

	@Override
	public boolean onMove(boolean selected, boolean hover, int x, int y) {
		// During a press, or when the item is reported as selected, movement counts as a drag and
		// goes to onTouch with the selected flag as the pressed state.
		if ((pressed) || (selected)) {
			return onTouch(0, selected, 1.0F, x, y, null);
		} else {
			// highlight
			setSelectedTile( findTileAt(x, y) );
			return true;
		}
	}

	@Override
	public boolean onTouch(int pointerId, boolean pressed, float pressure, int x, int y, Touch release) {
		// Once a drag clears the selection it stays null for the rest of the press, because
		// findTileAt then never equals null over a tile, so the listener fires only if the pointer
		// never left the pressed tile.
		if (this.pressed) {
			if (pressed) {
				if (findTileAt(x, y) != selectedTile) {
					setSelectedTile( null );
				}
			} else {
				if (selectedTile != null) {
					// single tap or select
					selectListener.tileClicked(selectedTile);
				}
				// end pressed
				this.pressed = false;
				setSelectedTile( null );
			}
		} else {
			if (pressed) {
				this.pressed = true;
				setSelectedTile( findTileAt(x, y) );
			}
		}
		// Always reports the event as handled.
		return true;
	}

	@Override
	public void onCancel() {
		// Ends the press without notifying the listener and restores the pointer style.
		pressed = false;
		setSelectedTile( null );
	}

	/**
	 * Draws nothing, not even the black background, until setSettlement has given a settlement.
	 */
	@Override
	public void render(TimedSource source) {
		// check if set
		if (settlement != null) {
			// view sizes
			int useWidth = getWidth();
			int useHeight = getHeight();
			
			// map position of the settlement
			int centerX = renderer.columnX(settlement.getSite().getPosition().getColumn());
			int centerY = renderer.rowY(settlement.getSite().getPosition().getColumn(), settlement.getSite().getPosition().getRow());
			
			float scale = 0.75F;
	
		      // background
		      source.fillRect(0, 0, useWidth, useHeight, 0xFF000000);
		      
			// clip, scale and center on the settlement
			source.clip(0, useWidth, 0, useHeight);
			// Scale and translation are both centred on a point offset by (64, 32) from the view
			// centre. The pops below undo translation, scale and clip in reverse order of their
			// pushes.
			source.scaleAt(scale, useWidth/2 + 64, useHeight/2 + 32);
			source.translate(-centerX + useWidth/2 - 64, -centerY + useHeight/2 - 32);
	
			// render
			renderer.renderBoard(source, centerX-useWidth/2, centerX+useWidth/2, centerY-useHeight/2, centerY+useHeight/2, scale);
	
			source.popTranslate();
			
			// restore
			source.popScale();
			source.popClip();
		      
		      // text?
		      if (((Assets)AppLocator.get().getSettings()).isDetailed()) {
		        // The label and icon are drawn after the clip is popped, in unscaled view
		        // coordinates along the bottom edge.
		        int rightEdge = getWidth()-7;
		        
		        // territory label
		        if (settlement.territory().getName() != null) {
		          int labelWidth = textRenderer.textWidth(settlement.territory().toString());
		          int labelHeight = textRenderer.getHeight();
		          textRenderer.draw(
		                source, 
		                settlement.territory().toString(), -1,
		                KerningMode.POPULAR, KerningMode.POPULAR, 
		                getWidth()-7-labelWidth, getHeight()-labelHeight-4, labelWidth, labelHeight
		              );
		          // The team icon is placed left of rightEdge, so it sits beside the label when
		          // there is one and at the right margin otherwise.
		          rightEdge = getWidth()-7-labelWidth;
		        }

		        // team icon
		        Team team = null;
		        // Uses the team of the owner's successor when there is one; otherwise, including
		        // for settlements without an owner, it uses the player's team.
		        if (settlement.getOwnership().isSet()) {
		          if (settlement.getOwnership().getOwner().getSuccessor() != null) {
		            team = settlement.getOwnership().getOwner().getSuccessor().getTeam();
		          } else {
		            team = ((Game2)game.world()).playerTeam();
		          }
		        } else {
		          team = ((Game2)game.world()).playerTeam();
		        }
		        
		        ImageSlot slot = game.getBoard().slotOf(team);

		        slot.icon().draw(
		              source, 
		              rightEdge-slot.icon().getWidth(), 
		              getHeight()-textRenderer.getHeight()-4-1  // adjust icon a tad
		            );
		      }
		}
	}
  
}
