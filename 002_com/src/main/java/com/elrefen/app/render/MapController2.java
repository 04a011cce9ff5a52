/*
 * Shows the board as a layout item sized by its renderer, turns pointer and key input into
 * listener calls and renderer changes, and draws only the visible part of the map each frame. A
 * press records the unit or tile under the pointer, the release reports it to the listener, and a
 * cancel drops it. Moving the pointer without a press updates the renderer's selected tile
 * instead. Keys change the zoom of the enclosing ZoomPanel, toggle settings and renderer modes,
 * and in debug mode change climate values on every tile. Rendering reads scroll, margins and zoom
 * from the parents above this item and, on a wrapped board, also draws across the horizontal seam.
 */
package com.elrefen.app.render;

import com.elrefen.app.game.AppLocator;
import com.elrefen.app.manual.VisibilityContext;
import com.elrefen.app.config.MapType;
import com.elrefen.app.game.client.session.GameSession;
import com.elrefen.app.game.client.settings.ClientSettings;
import com.elrefen.app.game.client.view.OnlineGameView;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.game.model.SessionRecord;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.boot.core.input.event.Key;
import com.elvovex.lib.boot.core.input.event.KeyInput;
import com.elvovex.lib.boot.core.input.event.PointerEvent;
import com.elvovex.lib.boot.core.text.Handle;
import com.elvovex.lib.gear.social.user.Access;
import com.elvovex.lib.gear.trade.order.mandate.UserManager;
import com.elvovex.lib.ui.dialog.PairInputDialog;
import com.elvovex.lib.a.b.a.a.layout.LayoutItem;
import com.elvovex.lib.a.b.a.a.a.layout.MarginLayout2;
import com.elvovex.lib.a.b.a.a.a.layout.ZoomPanel;
import com.elvovex.lib.ui.control.Label;

/**
 * Map component that renders the board and handles pointer and key input.
 */
final class MapController2 extends LayoutItem {

    // receives selections and shortcut keys
    private MapListener listener;

    // our game data we display
    private VisibilityContext world;

    // renders the map
    TileRenderer renderer;

    // touch control boolean
    private boolean dragging = false;
    /**
     * Pointer position at the press, kept so later moves can be measured against it.
     */
    private int pressX;
    private int pressY;
    /**
     * True only when the world is a GameSession.
     */
    private boolean hasExtras;

    /**
     * Set at press time, then handed to the listener on release and reset to null.
     */
    private Tile pressedTile = null;
    private Unit2 pressedRegion = null;
    /**
     * Captured at press time because l is already false when the release arrives.
     */
    private boolean leftButton;

    public MapController2(VisibilityContext world, MapListener listener) {
        super();
        this.world = world;
        // The renderer draws the same world object this item was given, so both see the same game.
        renderer = new TileRenderer(world);
        hasExtras = world instanceof GameSession;
        this.listener = listener;
    }

    TileRenderer getRenderer() {
        return renderer;
    }

    @Override
    public int getPreferredWidth() {
        return renderer.getMapWidth();
    }

    @Override
    public int getWidthForHeight(int h) {
        // Keeps the map's aspect ratio, multiplying before dividing so integer division rounds
        // only once: a 800x400 map asked for h=200 gives 800*200/400 = 400.
        return getPreferredWidth() * h / getPreferredHeight();
    }

    @Override
    public int getPreferredHeight() {
        return renderer.getMapHeight();
    }

    @Override
    public int getHeightForWidth(int w) {
        // Same ratio the other way round: a 800x400 map at w=400 gives 400*400/800 = 200.
        return getPreferredHeight() * w / getPreferredWidth();
    }

    @Override
    public void setVisible(boolean v) {
        super.setVisible(v);
        if (v) {
            // Focus is needed for key presses to reach onKey.
            requestFocus();
        }

        // The renderer's loaded flag follows visibility, on when shown and off when hidden.
        renderer.setLoaded(v);
    }

    @Override
    public boolean onMouse(boolean l, boolean m, int x, int y) {
        // wrap around horizontally
        x = x % getWidth();
        if (dragging || l || m) {
            // Action 1 always passes the action check in handleTouch, so mouse input only ends up
            // refused there when the drag moves too far.
            return handleTouch(l, m, x, y, 1);
        }
        // inspect or select a tile
        Tile tile = renderer.tileAt(x, y);
        boolean inspectable = hasExtras || (tile != null && (renderer.unitAt(x, y) != null || tile.hasImprovement()));
        // A position outside the map can yield a null tile, which is passed on as the selection
        // unchanged.
        renderer.setSelectedTile(tile);
        return true;
    }

    @Override
    public boolean onTouch(int id, boolean l, float pressure, int x, int y, PointerEvent event) {
        // The pointer's action code is what decides whether handleTouch accepts the event.
        return handleTouch(l, false, x % getWidth(), y, event.getAction());
    }

    private boolean handleTouch(boolean l, boolean m, int x, int y, int action) {
        // Any action value of 2 or more is refused before any press state changes.
        if (action >= 2) {
            return false;
        }
        if (dragging) {
            if (!l && !m) {
                // finished with press (also when nothing lay under the press)
                dragging = false;
                // A release over empty map only ends the drag, with no listener call.
                if (pressedTile != null) {
                    // released
                    if (listener != null) {
                        // handle touch
                        listener.onSelect(pressedTile, pressedRegion, leftButton);
                    }

                    // selected map tile
                    pressedTile = null;
                    pressedRegion = null;
                }
            } else {
                // determine distance
                int dx = x - pressX;
                int dy = y - pressY;
                // 400 is 20 squared, so a move more than 20 units from the press point is reported
                // as unhandled; the recorded press itself is left untouched.
                if ((dx * dx + dy * dy) > 400.0F) {
                    // abort
                    return false;
                }
            }
        } else {
            // we haven't pressed the pointer yet - press now?
            if (l || m) {
                dragging = true;
                // The press counts as started when l or m is set, and only l is kept as
                // leftButton.
                leftButton = l;

                pressX = x;
                pressY = y;

                // see what we press on
                pressedRegion = renderer.unitAt(x, y);
                // A unit takes priority over the tile; the tile then comes from the unit's own
                // location, not from the pixel position.
                if (pressedRegion != null) {
                    // see if we press on a unit?
                    pressedTile = pressedRegion.getLocation().getTile();
                } else {
                    // we may press on a tile alone
                    pressedTile = renderer.tileAt(x, y);
                }
            }
        }
        // Every path that reaches here reports the event as handled, including a press that found
        // nothing.
        return true;
    }

    /**
     * Ends a press without calling onSelect, so nothing is reported for it.
     */
    @Override
    public void onPointerCancel() {
        // cancel pointer
        dragging = false;
        pressedTile = null;
        pressedRegion = null;

        // cancel back to nothing also
        renderer.setSelectedTile(null);
    }

    @Override
    public void onKey(KeyInput e, Key key, boolean pressed) {
        // Only the first press of a key acts, repeats are ignored; the zoom lookup below requires
        // the parent to be a ZoomPanel or a Label whose parent is one.
        if (pressed && !e.isRepeated()) {
            // determine painter to modify
            ZoomPanel zoom = getParent() instanceof ZoomPanel ? (ZoomPanel) getParent() : (ZoomPanel) ((Label) getParent()).getParent();

            switch (key) {
                case I:
                    zoom.zoomIn();
                    // 2x boost
                    zoom.zoomIn();
                    break;
                case O:
                    zoom.zoomOut();
                    // 2x boost
                    zoom.zoomOut();
                    break;
                case P:
                    zoom.setZoom(MapPanel.DEFAULT_ZOOM);
                    break;
                case K:
                    // K sets half zoom; L sets 2 in debug mode and 1 otherwise.
                    zoom.setZoom(0.5f);
                    break;
                case L:
                    zoom.setZoom(AppHost.getInstance().getConfig().isDebug() ? 2f : 1f);
                    break;
                case N:
                    // toggle the compact map
                    ((ClientSettings) AppLocator.getInstance().getSettings())
                            .setCompactMap(!((ClientSettings) AppLocator.getInstance().getSettings()).isCompactMap());
                    // The flag is read back after flipping it, so the renderer always gets the
                    // same value the settings now hold.
                    renderer.setCompact(((ClientSettings) AppLocator.getInstance().getSettings()).isCompactMap());
                    break;
                case M:
                    // Shift+M opens a two-value dialog whose answers OffsetHandler sends to the
                    // renderer.
                    if (e.isShiftDown()) {
                        // ask the user for two values
                        PairInputDialog.show(new OffsetHandler(this));
                    } else {
                        // toggle selecting feature
                        renderer.setSelecting(!renderer.isSelecting());
                    }
                    break;
                case B:
                    // toggle the keyboard window
                    if (AppHost.getInstance().getConfig().isDebug()) {
                        ((ClientSettings) AppLocator.getInstance().getSettings())
                                .setKeyboardShown(!((ClientSettings) AppLocator.getInstance().getSettings()).isKeyboardShown());
                    }
                    break;
                case S:
                    // root users only
                    if (e.isControlDown() && world instanceof OnlineGameView) {
                        // The session record is created and submitted only if Control is held, the
                        // world is an OnlineGameView, and the user manager, its user and root
                        // access all check out.
                        UserManager user = ((OnlineGameView) world).getUserManager();
                        if (user != null && user.getUser() != null && user.getUser().getAccess() == Access.ENABLED_ROOT) {
                            SessionRecord session = SessionRecord.createSession((Game2) world.getGame());
                            Handle implied = MapType.getInstance().createFor(((Game2) world.getGame()).getId());
                            // The submission is given a no-op completion, so its result is not
                            // used here.
                            MapType.getInstance().submit(Completion.NO_OP, session, implied);
                        }
                    }
                    break;
                case X:
                    // for testing: cool the map down step by step, restarting at 20 below -40
                    if (AppHost.getInstance().getConfig().isDebug()) {
                        Board board = ((Game2) renderer.getApp().getGame()).getBoard();
                        int x = board.getWidth();
                        int y = board.getHeight();
                        for (int j = 0; j < y; j++) {
                            for (int i = 0; i < x; i++) {
                                Tile tile = board.getTile(i, j);
                                int t = tile.getClimate().getTemperature();
                                // Each press lowers every tile by 5, so starting at 20 it takes
                                // twelve presses to reach -40, and the next press sets 20 again;
                                // groundwater is set to 100 on every tile each time.
                                if (t > -40) {
                                    t = t - 5;
                                } else {
                                    t = 20;
                                }
                                tile.getClimate().setTemperature(t);
                                tile.getClimate().setGroundwater(100);
                            }
                        }
                    }
                    break;
                case C:
                    // for testing: toggle the flag on all tiles
                    if (AppHost.getInstance().getConfig().isDebug()) {
                        Board board = ((Game2) renderer.getApp().getGame()).getBoard();
                        // The new value is the negation of tile (0,0)'s flag, so all tiles end up
                        // with the same value even if they differed before.
                        boolean b = !board.getTile(0, 0).getClimate().isFrozen();
                        int x = board.getWidth();
                        int y = board.getHeight();
                        for (int j = 0; j < y; j++) {
                            for (int i = 0; i < x; i++) {
                                Tile tile = board.getTile(i, j);
                                tile.getClimate().setFrozen(b);
                            }
                        }
                    }
                    break;
                case F1:
                    // F1 to F5 forward their number to the listener, and E forwards as onEditKey.
                    listener.onFunctionKey(1);
                    break;
                case F2:
                    listener.onFunctionKey(2);
                    break;
                case F3:
                    listener.onFunctionKey(3);
                    break;
                case F4:
                    listener.onFunctionKey(4);
                    break;
                case F5:
                    listener.onFunctionKey(5);
                    break;
                case E:
                    listener.onEditKey();
                    break;
                default:
                    // not interested
                    break;
            }
        }
    }

    /**
     * Called each tick so the renderer can advance its own state.
     */
    @Override
    public void onUpdate(final TimeSource t) {
        // advance the renderer
        renderer.update();
    }

    @Override
    public void onRender(TimedSource s) {
        // Walks up the parents: zoom panel, then margin layout, then the MapPanel whose size is
        // the visible window.
        ZoomPanel zoom = getParent() instanceof ZoomPanel ? (ZoomPanel) getParent() : (ZoomPanel) ((Label) getParent()).getParent();
        MarginLayout2 layout = (MarginLayout2) zoom.getParent();
        MapPanel map = (MapPanel) layout.getParent();
        float z = zoom.getZoom();

        // determine area to display
        int x1 = (int) ((-layout.getScrollX() - layout.getMarginLeft()) / z);
        // Scroll and margins are negated and divided by zoom to get map coordinates: scrollX -200
        // with no margin at zoom 2 gives x1 = 100.
        int y1 = (int) ((-layout.getScrollY() - layout.getMarginTop()) / z);
        // The window size is also divided by zoom, plus one: a 800-wide panel at zoom 2 with x1 =
        // 100 gives x2 = 100 + 400 + 1 = 501.
        int x2 = x1 + (int) ((map.getWidth()) / z) + 1;
        int y2 = y1 + (int) ((map.getHeight()) / z) + 1;

        // render map onto the surface
        if (((Game2) renderer.getApp().getGame()).getBoard().isWrapped()) {
            // w is this item's own width, the x at which the map wraps back to zero.
            int w = getWidth();

            // move one before and after for potential overlap
            int x = x1 - (int) (64 / z);
            int x3 = x2 + (int) (64 / z);

            // Example with w = 1000 and z = 1: x1 = 900 and x2 = 1001 give x = 836 and x3 = 1065,
            // and since x3 reaches w both passes are drawn.
            if (x3 >= w) {
                // render both sides of the seam
                s.clipTo(x, w + 1, y1, y2);
                // The first pass clips to x through w + 1 and renders the map's right end,
                // reaching 128/z past w - 1.
                renderer.renderBoard(s, x, w - 1 + (int) (128f / z), y1, y2, z);
                s.resetClip();

                // The second pass clips to the first x3 - w columns at the left edge (0 to 65 in
                // the example) and renders the start of the map from -128/z.
                s.clipTo(0.0F, x3 - w, y1, y2);
                renderer.renderBoard(s, -(int) (128f / z), x3 - w + 1, y1, y2, z);
                s.resetClip();
            } else {
                // no seam visible
                renderer.renderBoard(s, x - (int) (128f / z), x3, y1, y2, z);
            }
        } else {
            // An unwrapped board is drawn over exactly the visible range, with no margin added.
            renderer.renderBoard(s, x1, x2, y1, y2, z);
        }
    }
}
