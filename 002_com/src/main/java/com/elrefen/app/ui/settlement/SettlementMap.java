/*
 * Draws a close-up of one settlement on a fixed 720x360 area and lets the user pick one of its
 * territory tiles. The constructor precomputes two lists sorted by ascending Y: every province
 * stack's entries, and all tiles. render merges them so that items lower on screen are drawn over
 * higher ones. render lays down an 18 by 9 ground grid, optionally shades tiles bordering the
 * territory, interleaves territory tiles with stack entries through drawSortedTiles, and adds a
 * title. Press, drag and release over the same tile report it to the TileSelectListener, and the
 * hovered tile is drawn untinted.
 */
package com.elrefen.app.ui.settlement;

import com.elrefen.app.AppLocator;
import com.elrefen.app.tutorial.Assets;
import com.elrefen.app.core.client.play.Game;
import com.elrefen.app.core.model.Board;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.model.entity.region.Province;
import com.elrefen.app.core.model.entity.region.Settlement;
import com.elrefen.app.model.BuildingType;
import com.elrefen.app.core.model.entity.region.tile.StackEntry;
import com.elrefen.app.core.model.entity.region.tile.TileStack;
import com.elrefen.app.core.model.entity.region.tile.TileView;
import com.elrefen.app.core.view.Canvas;
import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.base.graphics.color.Colors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.base.graphics.render.Graphic;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.base.graphics.render.decorator.StretchRegionDrawable;
import com.elvovex.lib.text.shape.Curve;
import com.elvovex.lib.shape.Polygon;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.ui.toolkit.Toolkit2;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.boot.platform.AppHost;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.platform.input.pointer.Pointer;
import com.elvovex.lib.boot.platform.input.pointer.Touch;
import com.elvovex.lib.boot.draw.Paintable;
import com.elvovex.lib.gear.assets.images.ui.cursor.CursorImages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettlementMap extends AbstractController {

  private TileSelectListener listener;
  private boolean pressed = false;
  private BuildingType selectedTile = null;
  private Game game;
  /**
   * All tiles of the world ordered by ascending view Y, built once in the constructor and followed
   * by both draw loops in render.
   */
  private List sortedTiles;
  /**
   * Maps each province TileStack to a copy of its entries sorted by ascending Y. render looks up
   * board.settlementStack here, so it relies on that stack being one of these keys.
   */
  private Map tileStacks;
  private Settlement settlement;
  private String title;
  /**
   * Octagon in the unit square, scaled per tile when drawing halos.
   */
  private Polygon hexOutline;
  /**
   * Four reusable points whose coordinates render overwrites for each halo edge.
   */
  private Curve markerShape;
  private Paintable background;
  private Graphic cursorIcon;
  /**
   * Both colours derive from -1 (all bits set), with factors 5/6 and 20/21. render tints
   * non-compact maps with MUTED_COLOR and compact ones with FAINT_COLOR.
   */
  public static final int MUTED_COLOR = Colors.multiply(-1, 0.8333333F);
  public static final int FAINT_COLOR = Colors.multiply(-1, 0.952381F);

  public SettlementMap(Game game, TileSelectListener listener) {
    this.game = game;
    this.listener = listener;

    // build temporary stacks
    tileStacks = new HashMap();
    // Copies and sorts each province's stack by insertion; provinces without a stack get no map
    // entry.
    for (int p=0; p<((Game2)game.world()).provinceCount(); p++) {
      Province province = ((Game2)game.world()).province(p);
      TileStack masterStack = game.getBoard().provinceStack(province);

      if (masterStack != null) {
        // re-sort
        List entries = new ArrayList(masterStack.size());
        for (int y=0; y<masterStack.size(); y++) {
          StackEntry entry = masterStack.entry(y);
          int key = entry.getY();
          int position = 0;
          // The scan stops at the first entry whose Y is not smaller, so a new entry goes before
          // existing ones with equal Y: entries A then B, both at Y 40, end up as B, A.
          for (int i=0; (i<entries.size()) && (((StackEntry)entries.get(i)).getY() < key); i++) {
            position++;
          }
          entries.add(position, entry);
        }
        
        tileStacks.put(masterStack, entries);
      }
    }
    
    // sort the tiles
    sortedTiles = new ArrayList(((Game2)game.world()).tileCount());
    Game2 game1 = ((Game2)game.world());
    for (int t=0; t<game1.tileCount(); t++) {
      BuildingType tile = game1.tile(t);
      int tileOrder    = game.getBoard().view(tile).getY();

      int position = 0;
      // The tiles use the same insertion rule on view Y, so ties end up in reverse index order.
      // Because render draws in this order, the lower-indexed of two equal-Y tiles is drawn on
      // top.
      for (int i=0; i<sortedTiles.size(); i++) {
        BuildingType another = (BuildingType)sortedTiles.get(i);
        if (game.getBoard().view(another).getY() < tileOrder) {
          position++;
        } else {
          break;
        }
      }
      sortedTiles.add(position, tile);
    }

    // The halo shapes, background and cursor graphic are created only if the detailed setting is
    // on at this point, and render uses them in its detailed branch.
    if (((Assets)AppLocator.get().getSettings()).isDetailed()) {
      // Closed octagon whose corners are cut at 0.45 and 0.55 along each side, turned into a mesh
      // for fillMesh.
      Curve hexOutlineCurve = Curve.create(8, true);
      hexOutlineCurve.add(new Point2D(0.0F, 0.45F));
      hexOutlineCurve.add(new Point2D(0.45F, 0.0F));
      hexOutlineCurve.add(new Point2D(0.55F, 0.0F));
      hexOutlineCurve.add(new Point2D(1.0F, 0.45F));
      hexOutlineCurve.add(new Point2D(1.0F, 0.55F));
      hexOutlineCurve.add(new Point2D(0.55F, 1.0F));
      hexOutlineCurve.add(new Point2D(0.45F, 1.0F));
      hexOutlineCurve.add(new Point2D(0.0F, 0.55F));
      hexOutline = hexOutlineCurve.toMesh();

      markerShape = Curve.create(4, false);
      markerShape.add(new Point2D());
      markerShape.add(new Point2D());
      markerShape.add(new Point2D());
      markerShape.add(new Point2D());

      
      // Translucent black overlay the size of the view, drawn under the halos when the map is not
      // compact.
      background = AppHost.getGraphics().createFill(
            0, 0, 0,
            getPreferredWidth(), getPreferredHeight(),
            0x40000000
            );
      cursorIcon = new StrokeWrapper(
            new StretchRegionDrawable(
                  CursorImages.get().sheet(),
                  0, 7, 9, 16,
                  0, 7, 9, 16
                  ),
            0x50000000);
    }
    
    // reset
    settlement = null;
  }
  
  /**
   * Rebuilds the translated title from the settlement type; passing null clears the title, and
   * render then draws nothing.
   */
  public void setSettlement(Settlement settlement) {
    this.settlement = settlement;
    
    if (settlement != null) {
      title = Messages.translateFormat("SettlementTypeX[i18n]: Settlement Type: {0}", settlement.getType().toString()); 
    } else {
      title = null;
    }
  }

    @Override
    public int getPreferredWidth() {
        return 720;
    }

    @Override
    public int getWidthFor(int availableWidth) {
        return getPreferredWidth();
    }

    @Override
    public int getPreferredHeight() {
        return 360;
    }

    @Override
    public int getHeightFor(int availableHeight) {
        return getPreferredHeight();
    }

	/**
	 * Same hit test as MiniMap.findTileAt: it returns the first territory tile whose box contains
	 * the point, where the box is four fifths of the image size, centred on view X and ending at
	 * view Y. It requires a settlement to be set.
	 */
	private BuildingType findTileAt(int x, int y) {
		Game2 game0 = ((Game2)game.world());
		for (int t=0; t<game0.tileCount(); t++) {
			BuildingType tile = game0.tile(t);
			if (settlement.territory().contains(tile)) {
				TileView tileView = game.getBoard().view(tile);
				Picture2 image = tileView.image();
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
	/**
	 * The pointer style changes only on the none-to-tile and tile-to-none transitions.
	 */
	private void setSelectedTile(BuildingType tile) {
		if (tile != selectedTile) {
			Pointer window = getHost().pointer();
			if (window != null) {
				if ((tile != null) && (selectedTile == null)) {
					window.setStyle(((ViewFactory)Toolkit2.get()).getSenarySkin());
				} else if ((tile == null) && (selectedTile != null)) {
					window.resetStyle();
				}
			}
			selectedTile = tile;
		}
	}

	@Override
	public boolean onMove(boolean selected, boolean hover, int x, int y) {
		// Drags while pressed or selected are handled by onTouch.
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
		// The listener fires on release only if the pointer stayed on the tile first pressed;
		// leaving that tile clears the selection for the rest of the press.
		if (this.pressed) {
			if (pressed) {
				if (findTileAt(x, y) != selectedTile) {
					setSelectedTile( null );
				}
			} else {
				if (selectedTile != null) {
					// single tap or select
					listener.tileSelected(selectedTile);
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
		return true;
	}

	@Override
	public void onCancel() {
		// Ends the press without notifying the listener and resets the pointer style.
		pressed = false;
		setSelectedTile( null );
	}

	@Override
	public void render(Renderer source) {
		// check if set
		if (settlement != null) {
			Board board = game.getBoard();

			// compact display?
			boolean compact = settlement.getSite().getMap().getStyle().isCompact();
			// This one stack supplies both the ground grid cells and, through tileStacks, the
			// ordered overlay entries.
			TileStack tileStack = board.settlementStack(settlement);
		      
		      // draw the ground tiles, row by row
		      for (int y=0; y<9; y++) {
		        // 9 rows by 18 columns of 40 pixel cells cover exactly the 720x360 preferred size.
		        int tileY = y*40;
	
		        for (int x=0; x<18; x++) {
		          board.view(tileStack.tileAt(x, y)).imageFor(compact).draw(source, x*40, tileY);
		        }
		      }

		      if (((Assets)AppLocator.get().getSettings()).isDetailed()) {
		        // if not compact, draw background
		        if (!compact) {
		          source.drawPaint(0, 0, getWidth(), getHeight(), background);
		        }
		        
		        // loop through settlement tiles and draw halo for those not owned
		        for (int t=0; t<sortedTiles.size(); t++) {
		          BuildingType tile = (BuildingType)sortedTiles.get(t);
		          // Halos go only to tiles outside the territory that its surroundings cover, and
		          // all of them are drawn before any territory tile.
		          if (!settlement.territory().contains(tile)) {
		            if (settlement.territory().surroundings().covers(tile)) {
		              TileView tileImage = board.view(tile);
		              Picture2 tilePict = tileImage.imageFor(compact);
		              
		              int cx = tileImage.xFor(compact);
		              int cy = tileImage.yFor(compact);
		              
		              // For a 64 pixel wide image the halo box is 48x24, with its top left at (cx
		              // - 24, cy - 32).
		              int outerWidth = tilePict.getWidth()*3/4;
		              int outerHeight = outerWidth/2;

		              // This translation stays pushed for all the fills below and is popped last;
		              // the scale applies only to the octagon.
		              source.translate(
		                    cx-outerWidth/2, 
		                    cy-tilePict.getWidth()/2);
		              source.scale(
		                    outerWidth, 
		                    outerHeight);

		              // draw center
		              source.fillMesh(
		                    hexOutline, 
		                    0x18000000);
		              // After this pop the marker points are in pixels. The top edge runs from the
		              // left corner at 45% height, over the two top corners, to the right corner.
		              source.popScale();

		              // draw top edge
		              markerShape.point(0).set(0.0F, outerHeight*0.45F);
		              markerShape.point(1).set(outerWidth*0.45F, 0.0F);
		              markerShape.point(2).set(outerWidth*0.55F, 0.0F);
		              markerShape.point(3).set(outerWidth*1.00F, outerHeight*0.45F);
		              source.fillCurve(
		                    markerShape, 
		                    0x40000000
		                    );
		              
		              // top edge again, one pixel lower
		              source.translate(0.0F, 1.0F);
		              // A second fill of the same edge, one pixel lower and with half the alpha
		              // (0x20 against 0x40), thickens it into a soft two pixel line.
		              source.fillCurve(
		                    markerShape, 
		                    0x20000000
		                    );
		              source.popTranslate();

		              // draw bottom edge
		              markerShape.point(0).set(outerWidth*1.00F, outerHeight*0.55F);
		              markerShape.point(1).set(outerWidth*0.55F, outerHeight*1.00F);
		              markerShape.point(2).set(outerWidth*0.45F, outerHeight*1.00F);
		              markerShape.point(3).set(0.0F, outerHeight*0.55F);
		              // The bottom edge is filled in translucent white, opposite the dark top
		              // edge.
		              source.fillCurve(
		                    markerShape, 
		                    0x50FFFFFF
		                    );

		              source.popTranslate();
		            }
		          }
		        }
		      }
		      
		      // Y-sorted entries for this settlement's stack, consumed in step with the tile loop
		      // below. The final call with Integer.MAX_VALUE draws whatever lies below the lowest
		      // territory tile.
		      List sortedStack = (List)tileStacks.get(tileStack);

		      // next stack entry to draw
		      int sortedStackIndex = 0;

		      // loop through the items
		      for (int t=0; t<sortedTiles.size(); t++) {
		        BuildingType tile = (BuildingType)sortedTiles.get(t);
		        if (settlement.territory().contains(tile)) {
		          TileView tileImage = board.view(tile);
		          Picture2 tilePict = tileImage.imageFor(compact);
		          
		          int tx = tileImage.xFor(compact);
		          // Stack entries with Y up to this tile's bottom anchor are drawn first, so that
		          // this tile overlaps them.
		          int ty = tileImage.yFor(compact);

		          // draw as many as we can from the sorted stack
		          sortedStackIndex = drawSortedTiles(source, compact, ty, sortedStack, sortedStackIndex);

		          // render tile - tinted unless hovered over
		          if (!tile.equals(selectedTile)) {
		            // The tint is pushed and popped under the same condition so that the tint
		            // stack stays balanced.
		            source.tint(compact ? FAINT_COLOR : MUTED_COLOR);
		          }
		          // Images are anchored at their bottom centre on the tile position.
		          tilePict.draw(source, tx-tilePict.getWidth()/2, ty-tilePict.getHeight());
		          if (!tile.equals(selectedTile)) {
		            source.popTint();
		          }

		        }
		      }

		      // finally, draw leftovers!
		      sortedStackIndex = drawSortedTiles(source, compact, Integer.MAX_VALUE, sortedStack, sortedStackIndex);

		      
		      // text?
		      if (((Assets)AppLocator.get().getSettings()).isDetailed()) {
		        getWidth();
		        // title
		        int windowHeight = getHeight();
		        // The title is drawn 7 pixels from the left, in a 400x20 box along the bottom
		        // edge.
		        Canvas.titleRenderer().draw(
		              source, 
		              title, 
		              0xFF000000,
		              KerningMode.POPULAR, KerningMode.POPULAR, 
		              7, windowHeight-20, 400, 20
		            );
		      }
		}
	}

	/**
	 * Merge step over sortedStack, which must be sorted by ascending Y. It draws entries from
	 * sortedStackIndex while their Y is at most checkY and returns the index of the first entry
	 * left. With entry Ys 30, 50 and 90, index 0 and checkY 60, it draws two entries and returns
	 * 2. The caller passes that result back in, so no entry is drawn twice.
	 */
	private int drawSortedTiles(Renderer source, boolean compact, int checkY, List sortedStack, int sortedStackIndex) {
      // draw as many as we can from the sorted stack - until y is greater
      while ((sortedStackIndex < sortedStack.size()) && (((StackEntry)sortedStack.get(sortedStackIndex)).getY() <= checkY)) {
        StackEntry stackEntry = (StackEntry)sortedStack.get(sortedStackIndex);
        
        Picture2 tilePict = game.getBoard().view(stackEntry.getItem()).imageFor(compact);
        
        int tx = stackEntry.getX();
        int ty = stackEntry.getY();

        tilePict.draw(source, 
              tx-tilePict.getWidth()/2, ty-tilePict.getHeight());
        
        sortedStackIndex++;
      }
      return sortedStackIndex;
    }
  
}
