package com.elrefen.app.render;

import com.elrefen.app.AppLocator;
import com.elrefen.app.client.model.Game;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.client.model.world.geo.hex.Position;
import com.elrefen.app.client.model.world.nation.Player;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.movement.Army;
import com.elrefen.app.logic.game.model.unit.path.MoveMode;
import com.elrefen.app.logic.game.model.unit.path.Path;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.logic.game.model.unit.path.PathStep;
import com.elrefen.app.client.render.Canvas;
import com.elrefen.app.manual.VisibilityContext;
import com.elrefen.app.client.session.play.GameContext;
import com.elrefen.app.tutorial.Assets;
import com.elvovex.lib.base.graphics.animation.AnimationPair;
import com.elvovex.lib.animation.AnimationPresets;
import com.elvovex.lib.animation.Frame;
import com.elvovex.lib.animation.RasterAnimation;
import com.elvovex.lib.font.bitmap.StyledTextRenderer;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.font.bitmap.TextStyle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.platform.AppHost;
import com.elvovex.lib.boot.platform.audio.sound.Fader;
import com.elvovex.lib.boot.draw.ScaleMode;
import com.elvovex.lib.boot.draw.Surface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TileRenderer {
  
  private VisibilityContext app;
  private Assets assets;
  
  // mode
  private MapMode mode;
  private MapMode lastMode;
  private boolean hidden;
  private boolean small;
  private boolean selecting;

  // offset
  private int offsetX;
  private int offsetY;
  
  // visibility
  private TextRenderer visFont;
  private boolean visible;
  
  // zoom
  private float zoom;
  
  // flicker
  private final float MIN_ALPHA = 0.6f;
  private double alpha;
  private long flickerCount;
  private long lastFrame;
  private float scale;
  private float r1;
  private float r2;

  // selected tile
  private Tile hover;
  private boolean hovering;
  
  // hover point
  private Position hoverCenter;
  private long hoverCount;
  
  // city for moving
  private Unit2 city;
  
  // city source/target wishes
  private Set<Position> wishes;
  
  private boolean pressed;
  private List<Position> path;
  
  // decide what to show
  private boolean showPath;
  private List<Stack> cityStatus;

  private boolean moved;
  private double lastPivot;
  private boolean holdStart;
  private boolean holdMove;
  private Unit2 lastTarget;
  private Position last;
  
  // for military moves
  private int startX;
  private int startY;
  private MoveMode mover;
  private Position[] route;
  private Unit2 enemy;
  private Position enemyType;
  private float moveMax;
  private boolean valid;
  private int oldSize;
  private int newSize;
  private boolean moving;
  private double begin;
  private boolean valid2;
  private double end;
  private Position startKey;
  private CharSequence startLabel;
  private CharSequence startDetail;
  private Position endKey;
  private CharSequence endLabel;
  private CharSequence endDetail;
  private boolean holdNegate;
  private boolean selected;
  private boolean enabled;
  private boolean combatAttacker;
  private boolean viewChanged;
  
  // fonts and labels
  private TextRenderer labelFont;
  private TextRenderer alertFont;
  private String extrasLabel;
  
  private final float HEX_SCALE = 0.21f;
  private final float UNIT_SCALE = 0.21f;
  private final float SPACING_UNIT = 0.32f;
  private final float LABEL_SCALE = 0.42f;
  
  // x/y offset pairs for one to five items, in six layouts
  private final int[][][] HEX_OFFSETS = {{{0, 0}, {-20, 0, 20, 0}, {0, -10, -25, 10, 25, 10},
          {-20, -15, 20, -15, -20, 15, 20, 15}, {-20, -15, 20, -15, 0, 0, -20, 15, 20, 15}},
          {{0, 0}, {-15, -10, 15, 10}, {-20, -10, 20, -5, -5, 15}, {10, -20, -25, -5, 25, 5, -10, 20},
          {10, -20, -25, -5, 0, 0, 25, 5, -10, 20}},
          {{0, 0}, {15, -10, -15, 10}, {-5, -15, 20, 5, -20, 10}, {-10, -20, 25, -5, -25, 5, 10, 20},
          {-10, -20, 25, -5, 0, 0, -25, 5, 10, 20}},
          {{0, 0}, {-20, 0, 20, 0}, {-25, -10, 25, -10, 0, 10}, {-20, -15, 20, -15, -20, 15, 20, 15},
          {-20, -15, 20, -15, 0, 0, -20, 15, 20, 15}},
          {{0, 0}, {-15, -10, 15, 10}, {5, -15, -20, 5, 20, 10}, {10, -20, -25, -5, 25, 5, -10, 20},
          {10, -20, -25, -5, 0, 0, 25, 5, -10, 20}},
          {{0, 0}, {15, -10, -15, 10}, {20, -10, -20, -5, 5, 15}, {-10, -20, 25, -5, -25, 5, 10, 20},
          {-10, -20, 25, -5, 0, 0, -25, 5, 10, 20}}};
  
  // x/y offset pairs for one to three items
  private final int[][] PATH_OFFSETS = {{-60, 0}, {34, -32, -60, 0}, {34, -32, -60, 0, 34, 32}};
  
  // center image
  private final int[] CENTER_OFFSET = {0, 0};
  
  // icon image
  private final int[] PRIMARY_ICON = {0, 0, 0, 1, 2, 2, 3, 3, 4};
  private final int[] SECONDARY_ICON = {0, 1, 2, 2, 2, 3, 3, 4, 4};
  private final int[] ICON_OFFSETS = {11, 2, -28, -10, 8, -5, -32, 19, -16, -15, -23, 4, 17, 12, -13, 16};
  
  private final int[] LABEL_OFFSETS = {0, 0, -10, 2, 5, -5, 13, 12, -21, -8, 22, -9, -5, -4};
  
  private Surface sourceBuffer;
  private Surface targetBuffer;
  private AnimationPair attackerAnimation;
  private AnimationPair defenderAnimation;
  private RasterAnimation progressBar;
  private RasterAnimation iconSprites;
  private double minDistance;

  private List buffers;
  private List speeds;
  private List arrived;
  private List spawnPositions;
  private List directions;

  
  public TileRenderer(VisibilityContext app) {
    this.app = app;
    this.assets = (Assets)AppLocator.getInstance().getAssets();
    
    // defaults
    this.mode = MapMode.NATION;
    this.lastMode = mode;
    
    this.hidden = false;
    this.small = assets.isCompact();
    
    this.selecting = false;
    
    // font for visibility map
    this.visFont = new StyledTextRenderer(Canvas.getFont(), TextStyle.newOutline(0x80000000));
    
    // defaults
    this.visible = true;
    this.hover = null;
    this.hovering = true;
    this.hoverCenter = null;
    
    city = null;
    wishes = new HashSet<>(256);

    pressed = false;
    int capacity = 64;
    path = new ArrayList<>(capacity);

    // decide what to show
    showPath = false;
    cityStatus = new ArrayList<>(capacity);
    // Preallocates one Stack per expected path point so addPathPoint can reuse entries instead of
    // creating them each time.
    for (int i = 0; i < capacity; i += 1) {
      cityStatus.add(new Stack());
    }

    // sizes relative to the unit scale of the assets
    float unitScale = assets.getUnitScale();
    // Spacing and both radii are divided by the asset unit scale so that drawn sizes stay constant
    // when assets use a different scale.
    this.scale = SPACING_UNIT / unitScale;
    this.r1 = 0.6f / unitScale;
    this.r2 = 0.8f / unitScale;
    // reset() runs after scale, r1 and r2 are set and before the fonts are created.
    reset();
    
    // font for labels
    this.labelFont = new StyledTextRenderer(Canvas.getLabelFont(), TextStyle.newOutline(0x60000000));
    // font for generic alert text
    this.alertFont = new StyledTextRenderer(Canvas.getTextFont(), TextStyle.newOutline(0x40000000));
    
    this.extrasLabel = Messages.getMessage("extras[i18n]: extras") + "...";
    
    if (assets.hasAnimations()) {
      // Frames below are grouped per effect; each Frame starts with its start time and a duration
      // of 100, and the last value is an ARGB tint whose alpha varies to fade the effect.
      this.progressBar = RasterAnimation.create(Canvas.getProgressImage(), 148, 172, true);
      
      progressBar.addFrame(new Frame(0, 100, 14, 103, 294, 0, 116, 69, 0x80FFFFFF));
      progressBar.addFrame(new Frame(100, 100, 14, 103, 294, 0, 116, 69, 0xFFFFFFFF));
      progressBar.addFrame(new Frame(200, 100, 14, 103, 294, 0, 116, 69, 0x80FFFFFF));
      progressBar.addFrame(new Frame(300, 100, 14, 103, 294, 0, 116, 69, 0xFFFFFFFF));
      progressBar.addFrame(new Frame(400, 100, 14, 103, 294, 0, 116, 69, 0x80FFFFFF));
      progressBar.addFrame(new Frame(500, 100, 14, 103, 294, 0, 116, 69, 0xFFFFFFFF));
      progressBar.addFrame(new Frame(600, 100, 14, 103, 294, 0, 116, 69, 0x80FFFFFF));
      progressBar.addFrame(new Frame(700, 100, 14, 103, 294, 0, 116, 69, 0x40FFFFFF));
      progressBar.addFrame(new Frame(800, 100, 14, 103, 294, 0, 116, 69, 0x20FFFFFF));
      progressBar.addFrame(new Frame(900, 100, 14, 103, 294, 0, 116, 69, 0x10FFFFFF));
      
      progressBar.addFrame(new Frame(300, 100, 33, 60, 55, 0, 45, 90, 0xFFFFFFFF));
      progressBar.addFrame(new Frame(400, 100, 33, 60, 55, 0, 45, 90, 0x80FFFFFF));
      progressBar.addFrame(new Frame(500, 100, 33, 60, 55, 0, 45, 90, 0x40FFFFFF));
      progressBar.addFrame(new Frame(600, 100, 33, 60, 55, 0, 45, 90, 0x20FFFFFF));
      progressBar.addFrame(new Frame(500, 100, 63, 57, 100, 0, 47, 75, 0xFFFFFFFF));
      progressBar.addFrame(new Frame(600, 100, 63, 57, 100, 0, 47, 75, 0x80FFFFFF));
      progressBar.addFrame(new Frame(700, 100, 63, 57, 100, 0, 47, 75, 0x40FFFFFF));
      progressBar.addFrame(new Frame(800, 100, 63, 57, 100, 0, 47, 75, 0x20FFFFFF));
      
      progressBar.addFrame(new Frame(0, 100, 0, 0, 147, 0, 147, 83, 0xE0FFFFFF));
      progressBar.addFrame(new Frame(100, 100, 0, 0, 147, 0, 147, 83, 0xFFFFFFFF));
      progressBar.addFrame(new Frame(200, 100, 0, 0, 147, 0, 147, 83, 0xE0FFFFFF));
      progressBar.addFrame(new Frame(300, 100, 0, 0, 147, 0, 147, 83, 0xFFFFFFFF));
      progressBar.addFrame(new Frame(400, 100, 0, 0, 147, 0, 147, 83, 0xE0FFFFFF));
      progressBar.addFrame(new Frame(500, 100, 0, 0, 147, 0, 147, 83, 0xFFFFFFFF));
      progressBar.addFrame(new Frame(600, 100, 0, 0, 147, 0, 147, 83, 0xE0FFFFFF));
      progressBar.addFrame(new Frame(700, 100, 0, 0, 147, 0, 147, 83, 0xF0FFFFFF));
      progressBar.addFrame(new Frame(800, 100, 0, 0, 147, 0, 147, 83, 0xE0FFFFFF));
      progressBar.addFrame(new Frame(900, 100, 0, 0, 147, 0, 147, 83, 0x80FFFFFF));
      
      progressBar.addFrame(new Frame(100, 100, 35, 82, 0, 0, 55, 66, 0xFFFFFFFF));
      progressBar.addFrame(new Frame(100, 100, 12, 37, 410, 0, 122, 45, 0xFFFFFFFF));    
      
      // Unit icons are only prepared when the icon image exists; otherwise iconSprites stays null
      // and must be checked before use.
      if (Canvas.getIconImage() != null) {
        // prepare unit icons
        this.iconSprites = RasterAnimation.create(Canvas.getIconImage(), 32, 116, true);
        for (int i = 0; i < 9; i += 1) {
          // Each of the nine icons gets two frames at the same time slot, one from row 32 and one
          // from row 0 of the sheet, each 32 pixels square.
          iconSprites.addFrame(new Frame(i*100, 100, 0, 84, i*32, 32, 32, 32));
          iconSprites.addFrame(new Frame(i*100, 100, 0, 0, i*32, 0, 32, 32));
        }
        
        int count = 64;
        // Double.MIN_VALUE is the smallest positive double, not a negative number.
        minDistance = Double.MIN_VALUE;
        buffers = new ArrayList<>(count);
        speeds = new ArrayList<>(count);
        arrived = new ArrayList<>(count);
        spawnPositions = new ArrayList<>(count);
        directions = new ArrayList<>(count);
      } else {
        this.iconSprites = null;
      }
    } else {
      this.progressBar = null;
      this.iconSprites = null;
    }
  }
  
  VisibilityContext getApp() {
    return app;
  }
  
  // creates or releases the buffers and starts or stops the ambience loops
  void setActive(boolean active) {
    if (active) {
      if (assets.hasAnimations()) {
        sourceBuffer = AppHost.getGraphics().createSurface(256, 256, ScaleMode.SMOOTH);
        targetBuffer = AppHost.getGraphics().createSurface(256, 256, ScaleMode.SMOOTH);
        attackerAnimation = AnimationPresets.create(30);
        attackerAnimation.start();
        defenderAnimation = AnimationPresets.create(30);
        defenderAnimation.start();
      }
    } else {
      if (sourceBuffer != null) {
        sourceBuffer.dispose();
        sourceBuffer = null;
      }
      if (targetBuffer != null) {
        targetBuffer.dispose();
        targetBuffer = null;
      }
      if (attackerAnimation != null) {
        attackerAnimation.dispose();
        attackerAnimation = null;
      }
      if (defenderAnimation != null) {
        defenderAnimation.dispose();
        defenderAnimation = null;
      }
    }
    Fader first = Canvas.getFirstAmbience();
    if (first != null) {
      if (active) {
        // Each ambience loop starts silent at volume 0 before playing; loops that are null are
        // skipped.
        first.setVolume(0.0f);
        first.play();
      } else {
        first.stop();
      }
    }
    Fader second = Canvas.getSecondAmbience();
    if (second != null) {
      if (active) {
        second.setVolume(0.0f);
        second.play();
      } else {
        second.stop();
      }
    }
    Fader third = Canvas.getThirdAmbience();
    if (third != null) {
      if (active) {
        third.setVolume(0.0f);
        third.play();
      } else {
        third.stop();
      }
    }
    Fader fourth = Canvas.getFourthAmbience();
    if (fourth != null) {
      if (active) {
        fourth.setVolume(0.0f);
        fourth.play();
      } else {
        fourth.stop();
      }
    }
  }
  
  // map size in pixels
  
  public int getMapWidth() {
    Board board = ((Game)app.getGame()).getBoard();
    // Width is margins plus 96 per column; a wrapping board drops 224 pixels of margin. Example:
    // 10 columns, not wrapping, gives 96 + 960 + 32 + 96 = 1184.
    return 96 + board.getWidth() * 96 + 32 + 96 - (board.isWrapping() ? 224 : 0);
  }

  public int getMapHeight() {
    // Height is 32 on top, 64 per row and 64 at the bottom, leaving room for the half-row shift of
    // odd columns. Example: 8 rows gives 608.
    return 32 + ((Game)app.getGame()).getBoard().getHeight() * 64 + 64;
  }
  
  // show/hide hexes

  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }
  
  public void setCompact(boolean y) {
    this.small = y;
  }
  
  public boolean isSelecting() {
    return selecting;
  }
  
  public void setSelecting(boolean yeah) {
    this.selecting = yeah;
  }
  
  public void setOffsetX(int horizontal) {
    this.offsetX = horizontal;
  }
  
  public void setOffsetY(int vertical) {
    this.offsetY = vertical;
  }
  
  public void setVisible(boolean visible) {
    this.visible = visible;
  }
  
  /**
   * Cycles between NATION and DIPLOMACY; any other mode falls back to NATION.
   */
  public void toggleMode() {
    switch (mode) {
      case NATION:
        mode = MapMode.DIPLOMACY;
        break;
        
      case DIPLOMACY:
        mode = MapMode.NATION;
        break;

      default:
        mode = MapMode.NATION;
        break;
    }
  }
  
  public void setSelectedTile(Tile tile) {
    this.hover = tile;
  }
  
  public void setShowGrid(boolean enabled) {
    this.hovering = enabled;
  }
  
  public boolean isTileSelected(Tile tile) {
    if (tile == null) {
      return false;
    }
    return isHovered(tile.getCoordinates());
  }
  
  /**
   * Null input is never hovered; a null hoverCenter is passed to matches as is.
   */
  public boolean isHovered(Position coordinates) {
    if (coordinates == null) {
      return false;
    }
    return coordinates.matches(hoverCenter);
  }
  
  public Position getHoverPoint() {
    return hoverCenter;
  }
  
  /**
   * Records the flicker counter at this moment so the hover effect can be timed from when the
   * point was set.
   */
  public void setHoverPoint(Position coordinates) {
    this.hoverCenter = coordinates;
    
    // remember when the hover point was set
    hoverCount = flickerCount;
  }
  
  public void clearHoverPoint() {
    hoverCenter = null;
  }
  
  public Unit2 getSelectedCity() {
    return city;
  }
  
  /**
   * Replacing the city always clears the wishes; they are refilled only when every condition below
   * holds, so any failing check leaves an empty set.
   */
  public void setSelectedCity(Unit2 city) {
    this.city = city;
    
    // reset wishes
    wishes.clear();
    
    // Only the local player's own finished, movable city with a destination gets a suggested path,
    // and only when the context can supply a PathFinder.
    if (assets.hasAnimations()
        && city != null
        && city.isMovable()
        && app.getPlayer() != null
        && ((Player)app.getPlayer()).equals(city.getOwner().getPlayer())
        && city.isFinished()
        && city.getTarget().getDestination() != null
        && app instanceof GameContext) {
      // default source/target of move
      PathFinder pathFinder = ((GameContext)app).getPathFinder();
      
      Position coordinates = city.getSource().getPosition();
      Position coordinates2 = city.getTarget().getDestination();
      // Integer.MAX_VALUE is passed as the limit for the path search.
      Path path = pathFinder.findPathShown(city, coordinates.getX(), coordinates.getY(), coordinates2.getX(), coordinates2.getY(), Integer.MAX_VALUE);

      // add generated path to wishes
      if (path != null) {
        for (int i = 0; i < path.getLength(); i += 1) {
          PathStep step = path.getStep(i);
          // Each step is stored as the tile's own coordinates object, so later lookups in wishes
          // match those same Position instances.
          wishes.add(((Game)app.getGame()).getBoard().tileAt(step.getX(), step.getY()).getCoordinates());
        }
      }
    }
  }
  
  public void clearSelectedCity() {
    city = null;
    wishes.clear();
  }
  
  public void setPressed(boolean enabled) {
    pressed = enabled;
  }
  
  public void releasePressed() {
    pressed = false;
  }
  
  public boolean isTileInPath(Tile tile) {
    if (tile == null) {
      return false;
    }
    return containsPoint(tile.getCoordinates());
  }
  
  public boolean containsPoint(Position coordinates) {
    if (coordinates == null) {
      return false;
    }
    return path.contains(coordinates);
  }
  
  public int getPathSize() {
    return path.size();
  }
 
  /**
   * Appends the point, then, when a city with an army is selected, stores the combat estimate in
   * the slot matching this path index so rendering can look it up by position in the path.
   */
  public void addPathPoint(Position coordinates) {
    path.add(coordinates);
    
    // precompute the combat estimate for a target on this point
    if (city != null
        && city.hasArmy()) {
      // Grows cityStatus so that index path.size()-1 exists; the constructor only preallocates 64
      // entries.
      while (cityStatus.size() < path.size()) {
        cityStatus.add(new Stack());
      }
      
      Tile final2 = ((Game)app.getGame()).getBoard().getTile(coordinates);
      Army bigpackage = city.getArmy();
      Stack current = cityStatus.get(path.size()-1);
      
      if (bigpackage.hasTarget(final2)) {
        Unit2 bigpackage2 = city;
        Unit2 bigpackage3 = bigpackage.findTarget(final2);
        // Distance between the two units is capped at the attacker's range before both attack
        // values are computed.
        int distance = bigpackage2.getSource().getPosition().distanceTo(bigpackage3.getSource().getPosition());
        if (distance > bigpackage2.getArmy().getStats().getRange()) {
          distance = bigpackage2.getArmy().getStats().getRange();
        }
        int attack = bigpackage2.getArmy().calculateAttackValue(((Game)app.getGame()), true, bigpackage3, final2, distance);
        int defense = bigpackage3.getArmy().calculateAttackValue(((Game)app.getGame()), false, bigpackage2, final2, distance);
        current.valid = true;
        // A side counts as winning when its computed value reaches the opponent's... here compared
        // against its own army's total troops, as the code does.
        current.attackWins = attack >= bigpackage2.getArmy().getTotalTroops();
        current.defenseWins = defense >= bigpackage3.getArmy().getTotalTroops();
        // Labels show the value in tens, rounded half up. Example: 47 becomes "5", 44 becomes "4".
        current.attackLabel = String.valueOf((attack + 5) / 10);
        current.defenseLabel = String.valueOf((defense + 5) / 10);
      } else {
        // Marks the slot as having no estimate; stale label fields may remain but are left unused
        // while valid is false.
        current.valid = false;
      }
    }
  }
  
  public boolean isShowPath() {
    return showPath;
  }
  
  public void setShowPath(boolean enabled) {
    showPath = enabled;
  }
  
  public void clearPath() {
    path.clear();
    showPath = false;
  }
  
  // default tile position
  
  public static int columnCenter(int x, boolean wrapping) {
    // Horizontal center of a column: margin (96 unless wrapping), 96 per column, plus 64. Example:
    // x = 2, not wrapping, gives 96 + 192 + 64 = 352.
    return (wrapping ? 0 : 96) + x * 96 + 64;
  }
  
  public static int rowCenter(int x, int y) {
    // Same vertical rule as rowY. Example: x = 3, y = 2 gives 32 + 128 + 32 = 192, while x = 2
    // gives 160.
    return 32 + y * 64 + ((x & 1) != 0 ? 32 : 0);
  }
  
  /**
   * Left edge of a column; a non-wrapping board gets a 96-pixel margin first. Example: column 3 on
   * a non-wrapping board starts at 96 + 288 = 384.
   */
  public int columnX(int x) {
    return (((Game)app.getGame()).getBoard().isWrapping() ? 0 : 96) + x * 96;
  }
  
  /**
   * Odd columns sit half a row (32 pixels) lower than even ones; this matches rowCenter's formula,
   * but rowCenter takes the rule statically without needing a board.
   */
  public int rowY(int x, int y) {
    return 32 + y * 64 + ((x & 1) != 0 ? 32 : 0);
  }
  
  public int columnFromX(int x) {
    // Inverse of columnX, shifted by 16 before dividing by the 96-pixel column stride; integer
    // division truncates toward zero, so x values left of the first column's start also give
    // column 0 instead of -1.
    return (x - (((Game)app.getGame()).getBoard().isWrapping() ? 0 : 96) - 16) / 96;
  }
}
