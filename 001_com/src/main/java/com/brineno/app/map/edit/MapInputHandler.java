package com.brineno.app.map.edit;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.manual.Session;
import com.brineno.app.ai.GameScreen;
import com.brineno.app.editor.EditType;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.game.ware.GameWare;
import com.brineno.app.world.GameSnapshot;
import com.brineno.app.world.World;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.game.match.record.MoveRecord;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.ZoomView;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.math.MathUtil;

/** An input handler for the game map. */
final class MapInputHandler extends AbstractController {
  private boolean dragging = false;
  private boolean primaryButton;
  private Province pressedProvince = null;
  private MapTouchListener touchListener;
  private MapRenderer renderer;
  private EditOverlayRenderer editRenderer;
  private Session session;

  public MapInputHandler(Session session, MapTouchListener touchListener) {
    // register map
    this.session = session;
    renderer = new MapRenderer(session);
    if (session instanceof MapEditor) {
      editRenderer = new EditOverlayRenderer((MapEditor)session);
    }

    // take input callback
    this.touchListener = touchListener;
  }

  MapRenderer getRenderer() {
    return renderer;
  }

  public int getNaturalWidth() {
    return renderer.getWidth();
  }

  public int getWidthForHeight(int height) {
    // Divides by the renderer height, so a zero-sized renderer throws ArithmeticException.
    return getNaturalWidth() * height / getNaturalHeight();
  }

  public int getNaturalHeight() {
    return renderer.getHeight();
  }

  public int getHeightForWidth(int width) {
    // Same proportional scaling as getWidthForHeight, with the same division-by-zero risk on a
    // zero width.
    return getNaturalHeight() * width / getNaturalWidth();
  }

  @Override
  public int getPreferredWidth() {
    return getNaturalWidth();
  }

  @Override
  public int getWidthAt(int height) {
    return getWidthForHeight(height);
  }

  @Override
  public int getPreferredHeight() {
    return getNaturalHeight();
  }

  @Override
  public int getHeightAt(int width) {
    return getHeightForWidth(width);
  }

  // core

  /**
   * The map is active while the widget is enabled.
   */
  @Override
  public void receiveEvent(Enablement state) {
    super.receiveEvent(state);

    // notify renderer
    renderer.setActive(state != Enablement.DISABLED);
  }

  /**
   * Pointer input in the map's own coordinates (the window hands them relative to this widget):
   * primary/secondary tell which buttons are down (both up on release).
   */
  @Override
  public boolean handleMouse(boolean primary, boolean secondary, int x, int y, Gesture dim) {
    // wrap around in circumnavigation mode
    if (((World) renderer.getSession().getWorld()).getTiles().isActive()) {
      // Pointer x is folded into [0, width) so positions on a repeated copy of the map hit the
      // real tiles.
      x = MathUtil.positiveModulo(x, getWidth());
    }
    touchListener.onCursorMoved(x, y);
    if (dragging || primary || secondary) {
      return handleDrag(primary, secondary, x, y, dim);
    } else {
      // update hover?
      Province province = renderer.getProvinceAt(x, y);
      if (renderer.getSession() instanceof MapEditor) {
        MapEditor editor = (MapEditor)renderer.getSession();
        // While moving in the editor, the hover stays on the league being moved instead of
        // following the pointer.
        if (editor.getSelectedScenario() == EditType.MOVE && editor.getLeague() != null) {
          province = editor.getLeague();
        }
      }
      if (province != renderer.getHover()) {
        renderer.setHover(province);
      }
    }

    // we care!
    return true;
  }

  /**
   * A touch in the map's own coordinates (the toolkit's touch hook: the window's touch listener
   * hands pointer id, pressed state and pressure here).
   */
  @Override
  public boolean handleScroll(
      int pointerId, boolean primary, float control, int x, int y, Gesture dim) {
    // wrap around in circumnavigation mode
    if (((World) renderer.getSession().getWorld()).getTiles().isActive()) {
      x = MathUtil.positiveModulo(x, getWidth());
    }
    return handleDrag(primary, false, x, y, dim);
  }

  private boolean handleDrag(boolean primary, boolean secondary, int x, int y,
      Gesture dim) {
    // check two-finger swipe
    if (!dim.isSwiping()) {
      // check dragging
      if (dragging) {
        // dragging? (or released mouse from dragging.)
        if (!primary && !secondary) {
          // A click fires on release, reporting the province captured at press time and the button
          // that started it.
          dragging = false;
          if (touchListener != null) {
            touchListener.onTileClicked(x, y, pressedProvince, primaryButton);
          }
          pressedProvince = null;
        }

      } else if (primary || secondary) {
        // determine if drag or click
        dragging = true;
        primaryButton = primary;
        pressedProvince = renderer.getProvinceAt(x, y);
      }

      return true;
    }

    return false;
  }

  /**
   * Drops a pending click and the hover (the toolkit's reset hook: called when this stops being
   * the pointer target or the touch input is cancelled).
   */
  @Override
  public void layout() {
    // release click
    dragging = false;
    pressedProvince = null;
    if (renderer.getHover() != null) {
      // reset hover?
      renderer.setHover((Province)null);
    }
  }

  @Override
  public boolean keyPressed(
      KeyState event, Key key, boolean repeat) {
    boolean keyHandled = super.keyPressed(event, key, repeat);
    if (keyHandled) {
      return true;
    }
    if (!repeat && !event.isAltDown()) {
      switch (key) {
        case N:
          if (editRenderer != null) {
            // toggle corners
            renderer.setCornersVisible(!renderer.isCornersVisible());
          }
          // N is consumed even outside the editor, where it does nothing.
          return true;

        case M:
          // toggle grid
          renderer.setGridVisible(!renderer.isGridVisible());
          return true;

        case S:
          // launch a snapshot of the game
          if (event.isCtrlDown() && session instanceof GameScreen
              && Permissions.isAllowed(BrineNoApp.getSettings().getManager().getHost(), true)) {
            // create snapshot
            GameSnapshot snapshot = GameSnapshot.fromWorld((World)session.getWorld());

            // launch
            // saved under the game's key
            GameWare.getInstance().createSave(VoidCallback.EMPTY, MoveRecord.create(snapshot, 0));
          }
          return true;

        case X:
          // only for debug
          if (DebugFlags.isDebug()) {
            MapState map = ((World)renderer.getSession().getWorld()).getTiles();
            for (int i = 0; i < map.getItemCount(); i++) {
              Province province = map.getItem(i);
              int temperature = province.getTileSet().getOffset();
              // Each press cools a province by 5 degrees until it reaches -40 or below, then
              // resets it to 20, always with humidity 100.
              province.getTileSet().setOffset(temperature > -40 ? temperature - 5 : 20);
              province.getTileSet().setStrength(100);
            }
          }
          return true;

        case C:
          // only for debug
          if (DebugFlags.isDebug()) {
            MapState map = ((World)renderer.getSession().getWorld()).getTiles();
            // All provinces are set from the inverted winter flag of province 0, which brings
            // mixed states back into sync.
            boolean winter = !map.getItem(0).getTileSet().isActive();
            for (int i = 0; i < map.getItemCount(); i++) {
              map.getItem(i).getTileSet().setActive(winter);
            }
          }
          return true;

        case F1:
          touchListener.onFunctionKey(1);
          return true;
        case F2:
          touchListener.onFunctionKey(2);
          return true;
        case F3:
          touchListener.onFunctionKey(3);
          return true;
        case F4:
          touchListener.onFunctionKey(4);
          return true;
        case F5:
          touchListener.onFunctionKey(5);
          return true;
      }
    }

    // output?
    return false;
  }

  @Override
  public void render(Renderer graphics) {
    // find out viewport coordinates (this sits in the tutorial hint group, in the zoom view, in
    // the padding box the scroller moves)
    ZoomView zoom =
        (ZoomView)((Component)getParent()).getParent();
    BoxMarginLayout transform =
        (BoxMarginLayout)zoom.getParent();
    MapScroller scroll = (MapScroller)transform.getParent();

    float scale = zoom.getZoom();
    // Converts the visible window to unzoomed map units; +1 on the right and bottom edges covers
    // pixels cut off by truncation.
    int left = (int)((-transform.getX() - transform.getLeftMargin()) / scale);
    int top = (int)((-transform.getY() - transform.getTopMargin()) / scale);
    int right = left + (int)(scroll.getWidth() / scale) + 1;
    int bottom = top + (int)(scroll.getHeight() / scale) + 1;

    // shortcut for circumnavigation
    if (((World) renderer.getSession().getWorld()).getTiles().isActive()) {
      int size = getWidth();
      // Once the view reaches the wrap seam, the whole width is drawn rather than splitting the
      // range in two.
      if (right >= size) {
        left = 0;
        right = size;
      }
    }

    // render
    renderer.drawRegion(graphics, left, right, top, bottom);

    // render edit overlay
    if (editRenderer != null) {
      editRenderer.draw(graphics);
    }
  }
}
