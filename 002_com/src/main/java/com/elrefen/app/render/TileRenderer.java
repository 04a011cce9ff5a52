package com.elrefen.app.render;

import com.elrefen.app.AppLocator;
import com.elrefen.app.client.model.Game;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.client.model.world.geo.hex.Position;
import com.elrefen.app.client.model.world.nation.Player;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.movement.Army;
import com.brineno.app.state.AnimationMode;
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
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.platform.audio.sound.Fader;
import com.elvovex.lib.boot.draw.ScaleMode;
import com.elvovex.lib.boot.draw.Surface;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.game.model.order.action.Action;
import com.elrefen.app.game.model.order.action.types.MoveAction;
import com.elrefen.app.game.model.order.action.types.Treaty2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.action.Movement;
import com.elrefen.app.board2.GroundLevel;
import com.brineno.app.state.ActionKind;
import com.elvovex.lib.core.graphics.anim.Animation;
import com.elvovex.lib.math.MathUtil;
import com.elrefen.app.game.client.config.Settings;
import com.elrefen.app.game.client.local.ai.plan.PlanGameState;
import com.elrefen.app.ai.plan.Plan;
import com.elrefen.app.game.client.local.ai.plan.task.PlanTask;
import com.elrefen.app.diplomacy.GameScreen;
import com.elrefen.app.game.model.world.map.Direction;
import com.elrefen.app.game.model.world.map.geo.Climate;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elvovex.lib.text.shape.ShapeRenderer;
import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.boot.platform.audio.sound.Sound;
import com.elvovex.lib.boot.platform.graphics.Graphics;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elrefen.app.manual.VisibilityRule;
import com.elrefen.app.core.graphics.Textures;
import com.elrefen.app.core.model.World;
import com.brineno.app.map.TerrainType;
import com.brineno.app.map.TerrainFeature;
import com.elrefen.app.core.model.map.city.StructureCategory;
import com.elrefen.app.core.model.map.city.art.CityArt;
import com.elrefen.app.core.model.map.decor.Decoration;
import com.elrefen.app.core.model.map.decor.DecorationPlacement;
import com.elrefen.app.core.model.map.decor.Structure;
import com.elvovex.lib.math.Hash;
import com.elvovex.lib.boot.draw.BlendMode;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.core.session.view.Painter;
import com.elrefen.app.graphics.aspect.ImageLayer;
import com.elrefen.app.graphics.aspect.SpriteComposer;
import com.elrefen.app.core.world.map.unit.Unit;
import com.elvovex.lib.base.graphics.color.ColorUtil;
import com.elvovex.lib.boot.core.graphics.Image;
import com.elrefen.app.rules.WorldMap;
import com.elrefen.app.game.model.world.area.FrameTarget;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.common.gfx.color.ColorBlend;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elrefen.app.core.game.board.nation.Alliance;
import com.elrefen.app.core.game.board.nation.ImageHolder;
import com.elrefen.app.core.game.board.nation.ImageSlot;
import com.elrefen.app.core.game.board.nation.Nation2;
import com.elrefen.app.core.model.world.unit.building.BuildingInfo;
import com.elrefen.app.model.BuildingType;
import com.elvovex.lib.core.gfx.color.ColorRamp;
import com.elrefen.app.main.model.world.unit.UnitOffsets;
import com.elvovex.lib.boot.graphics.draw.Texture;
import com.elrefen.app.board2.Trend;
import com.elrefen.app.model.SpriteSet;
import com.elvovex.lib.base.graphics.animation.LossAnimation;
import com.elvovex.lib.boot.platform.media.audio.AudioPlayer;

/**
 * Draws one map tile per call, in layer order: terrain features behind, improvements, world-map
 * markers, path markers, units, combat fade effects, features in front, then the highlighted unit
 * stack. Later layers paint over earlier ones, so reordering the steps changes what is occluded.
 * Also draws the per-tile layers of the map: flying battle sprites, climate effects, fog-of-war edges,
 * coordinates, debug text, flags and banners.
 */
public final class TileRenderer {
  
  /**
   * Context the renderer was built with; the constructor also stores the same object in game, and
   * most drawing code reaches it through that field.
   */
  private VisibilityContext app;
  /**
   * Assets come from AppLocator, cast to Assets; they decide the compact layout and whether
   * animations, shadows, fog of war and debug overlays exist.
   */
  private Assets assets;
  
  // mode
  private MapMode mode;
  /**
   * Last map mode derived from the board setup. renderBoard compares against it and rewrites mode
   * only when the setup flips between nation and diplomacy, so a toggleMode choice lasts until the
   * next flip.
   */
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
  /**
   * Clock in seconds, set by renderBoard to tick / 1000.0, so tick 12345 gives 12.345. Sprites,
   * flags and cities receive it as their animation time, which makes it the shared time base for
   * the per-frame animations.
   */
  private double alpha;
  /**
   * Copied into hoverCount by setHoverPoint to remember when the hover point was set.
   */
  private long flickerCount;
  private long lastFrame;
  /**
   * Spacing factor computed once in the constructor as SPACING_UNIT divided by the asset unit
   * scale.
   */
  private float scale;
  /**
   * r1 and r2 are scaled the same way, as 0.6 and 0.8 divided by the asset unit scale.
   */
  private float r1;
  private float r2;

  // selected tile
  private Tile hover;
  /**
   * Written by setShowGrid.
   */
  private boolean hovering;
  
  // hover point
  private Position hoverCenter;
  /**
   * Value of flickerCount at the last setHoverPoint call.
   */
  private long hoverCount;
  
  // city for moving
  private Unit2 city;
  
  // city source/target wishes
  private Set<Position> wishes;
  
  /**
   * Set by setPressed and cleared by releasePressed; the per-tile drawing shows the pulsing alert
   * icon over the marked unit only while this is true and no animation is active.
   */
  private boolean pressed;
  /**
   * Path points added by addPathPoint and cleared by clearPath. An index into this list lines up
   * with the same index in cityStatus, and drawUnit finds a unit's combat label by looking up the
   * unit's position here.
   */
  private List<Position> path;
  
  // decide what to show
  private boolean showPath;
  /**
   * One Stack per path point at the same index. The constructor preallocates 64 entries and
   * addPathPoint grows the list for longer paths. Entries are only added and overwritten, never
   * removed, so clearPath leaves old values in place for the next path to overwrite.
   */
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
  private AnimationMode mover;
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
  /**
   * Feeds scale in the constructor.
   */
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
  /**
   * Holds the same nine values as columnIndex, which drawStack reads to size the upper rating
   * strips.
   */
  private final int[] SECONDARY_ICON = {0, 1, 2, 2, 2, 3, 3, 4, 4};
  /**
   * Holds the same eight x, y pairs as badgeOffsets, the positions around a tile where drawUnit
   * places alert badges.
   */
  private final int[] ICON_OFFSETS = {11, 2, -28, -10, 8, -5, -32, 19, -16, -15, -23, 4, 17, 12, -13, 16};
  
  /**
   * Holds the same seven x, y pairs as labelOffsets, which drawBattleAnimation uses to spread
   * repeated projectiles.
   */
  private final int[] LABEL_OFFSETS = {0, 0, -10, 2, 5, -5, 13, 12, -21, -8, 22, -9, -5, -4};
  
  /**
   * Offscreen 256x256 surfaces created by setActive(true) when animations are available and
   * disposed by setActive(false). drawUnit uses them to recolour a hit unit during the combat fade
   * and skips that effect while either one is null.
   */
  private Surface sourceBuffer;
  /**
   * Receives the flat colour fill that the unit image from sourceBuffer is blended over.
   */
  private Surface targetBuffer;
  /**
   * Hit effect drawn at the attacker after its projectile flight, in the front battle pass.
   * update() stops and rewinds both hit animations when the fade starts, so each battle replays
   * them from the beginning.
   */
  private AnimationPair attackerAnimation;
  private AnimationPair defenderAnimation;
  /**
   * Multi-frame tile animation built in the constructor and drawn by drawTileOverlay on tiles with
   * climate effects. It is null when the assets have no animations, which turns that effect off.
   */
  private RasterAnimation progressBar;
  /**
   * Nine-step sprite for the drifting icons in renderBoard; null turns the whole drifting-sprite
   * pass off.
   */
  private RasterAnimation iconSprites;
  /**
   * Clock time, in the seconds of alpha, at which the next group of drifting sprites may spawn.
   */
  private double minDistance;

  private List buffers;
  /**
   * Parallel lists with flags. Entry i of flags, speeds, arrived, spawnPositions and directions
   * together describe one drifting sprite, so every add and every remove must touch all five at
   * the same index.
   */
  private List speeds;
  private List arrived;
  private List spawnPositions;
  private List directions;

  
  public TileRenderer(VisibilityContext app) {
    this.app = app;
    // game and app hold the same context object; different parts of the class read it through
    // different names.
    this.game = app;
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
    // Tiles on the default route of the selected city. With the default load factor of 0.75 a
    // capacity of 256 holds 192 entries before the set resizes.
    wishes = new HashSet<>(256);

    pressed = false;
    // Starting capacity shared by the path list and the preallocated status list.
    int capacity = 64;
    path = new ArrayList<>(capacity);

    // decide what to show
    showPath = false;
    cityStatus = new ArrayList<>(capacity);
    // Every path slot gets a Stack up front, so drawUnit's cityStatus.get(index) works for the
    // first 64 path points without growing the list.
    for (int i = 0; i < capacity; i += 1) {
      cityStatus.add(new Stack());
    }

    // sizes relative to the unit scale of the assets
    float unitScale = assets.getUnitScale();
    // Sizes are inverse to the asset unit scale: with a unit scale of 0.32, scale becomes 1.0, r1
    // 1.875 and r2 2.5.
    this.scale = SPACING_UNIT / unitScale;
    this.r1 = 0.6f / unitScale;
    this.r2 = 0.8f / unitScale;
    // Puts the move and battle fields into their idle state; this also zeroes offsetX and offsetY.
    reset();
    
    // font for labels
    this.labelFont = new StyledTextRenderer(Canvas.getLabelFont(), TextStyle.newOutline(0x60000000));
    // font for generic alert text
    this.alertFont = new StyledTextRenderer(Canvas.getTextFont(), TextStyle.newOutline(0x40000000));
    
    // Translated label with a trailing ellipsis, built once.
    this.extrasLabel = Messages.translate("extras[i18n]: extras") + "...";
    
    // Without animation assets both progressBar and iconSprites stay null, which disables the tile
    // animation in drawTileOverlay and the drifting sprites in renderBoard.
    if (assets.hasAnimations()) {
      this.progressBar = RasterAnimation.create(Canvas.getProgressImage(), 148, 172, true);
      
      // Frames come in four groups that each share one source geometry. Within a group the first
      // argument steps by 100 and only the last ARGB value changes, so each group is one picture
      // drawn with a changing alpha byte.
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
      
      // The second and third groups start later, at 300 and 500, and fade out over four steps.
      progressBar.addFrame(new Frame(300, 100, 33, 60, 55, 0, 45, 90, 0xFFFFFFFF));
      progressBar.addFrame(new Frame(400, 100, 33, 60, 55, 0, 45, 90, 0x80FFFFFF));
      progressBar.addFrame(new Frame(500, 100, 33, 60, 55, 0, 45, 90, 0x40FFFFFF));
      progressBar.addFrame(new Frame(600, 100, 33, 60, 55, 0, 45, 90, 0x20FFFFFF));
      progressBar.addFrame(new Frame(500, 100, 63, 57, 100, 0, 47, 75, 0xFFFFFFFF));
      progressBar.addFrame(new Frame(600, 100, 63, 57, 100, 0, 47, 75, 0x80FFFFFF));
      progressBar.addFrame(new Frame(700, 100, 63, 57, 100, 0, 47, 75, 0x40FFFFFF));
      progressBar.addFrame(new Frame(800, 100, 63, 57, 100, 0, 47, 75, 0x20FFFFFF));
      
      // The fourth group alternates between alpha bytes 0xE0 and 0xFF and drops to 0x80 at the
      // end.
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
      
      // Two single frames at time 100, each with its own source rectangle.
      progressBar.addFrame(new Frame(100, 100, 35, 82, 0, 0, 55, 66, 0xFFFFFFFF));
      progressBar.addFrame(new Frame(100, 100, 12, 37, 410, 0, 122, 45, 0xFFFFFFFF));    
      
      if (Canvas.getIconImage() != null) {
        // prepare unit icons
        this.iconSprites = RasterAnimation.create(Canvas.getIconImage(), 32, 116, true);
        for (int i = 0; i < 9; i += 1) {
          iconSprites.addFrame(new Frame(i*100, 100, 0, 84, i*32, 32, 32, 32));
          iconSprites.addFrame(new Frame(i*100, 100, 0, 0, i*32, 0, 32, 32));
        }
        
        // The drifting-sprite lists exist only when the icon sprite exists, which matches the
        // iconSprites guard on the rendering loop.
        int count = 64;
        // Double.MIN_VALUE is the smallest positive double, so the first renderBoard with a
        // positive clock spawns a group at once.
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
    // Buffers and hit animations are created only when the assets have animations. On deactivation
    // each is disposed only if present, so a second setActive(false), or one without an earlier
    // activation, skips the missing ones.
    if (active) {
      if (assets.hasAnimations()) {
        sourceBuffer = AppHost.getGraphics().createSurface(256, 256, ScaleMode.SMOOTH);
        targetBuffer = AppHost.getGraphics().createSurface(256, 256, ScaleMode.SMOOTH);
        // Both hit animations start right away; update() stops and rewinds them when a battle
        // result appears.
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
    // Each of the four ambience loops is optional. When present, it starts playing at volume 0 on
    // activation and is stopped on deactivation.
    Fader first = Canvas.getFirstAmbience();
    if (first != null) {
      if (active) {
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
    // Width in pixels: a 96-pixel margin, 96 per column, then 32 and another 96, minus 224 on a
    // wrapping board. A 10-column board is 96 + 960 + 32 + 96 = 1184 pixels wide, or 960 when it
    // wraps.
    Board board = ((Game)app.getGame()).getBoard();
    return 96 + board.getWidth() * 96 + 32 + 96 - (board.isWrapping() ? 224 : 0);
  }

  /**
   * Height in pixels: 32 above, 64 per row and 64 below, so 10 rows give 736.
   */
  public int getMapHeight() {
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
  
  /**
   * update() rewrites this offset on every frame of an active animation and reset() zeroes it, so
   * a value set here lasts only while no animation runs.
   */
  public void setOffsetX(int horizontal) {
    this.offsetX = horizontal;
  }
  
  public void setOffsetY(int vertical) {
    this.offsetY = vertical;
  }
  
  /**
   * drawStack returns without drawing anything while this is false.
   */
  public void setVisible(boolean visible) {
    this.visible = visible;
  }
  
  /**
   * Flips between NATION and DIPLOMACY, and any other mode falls back to NATION. renderBoard
   * overrides the result when the board setup changes type.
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
  
  /**
   * Only stores the flag in hovering.
   */
  public void setShowGrid(boolean enabled) {
    this.hovering = enabled;
  }
  
  /**
   * A tile counts as selected when its coordinates match the hover point; a null tile never does.
   */
  public boolean isTileSelected(Tile tile) {
    if (tile == null) {
      return false;
    }
    return isHovered(tile.getCoordinates());
  }
  
  /**
   * Null coordinates return false before matches is called.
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
   * Besides storing the point, records flickerCount in hoverCount.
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
   * Always empties wishes first, so a null city or any failed condition below leaves no old route
   * behind. The default route is computed only for a movable, finished city owned by the local
   * player whose target has a destination, and only when the context is a GameContext that can
   * supply a path finder.
   */
  public void setSelectedCity(Unit2 city) {
    this.city = city;
    
    // reset wishes
    wishes.clear();
    
    // The order of the checks matters: city is tested for null before its methods are called, and
    // app is tested for GameContext before the cast below.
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
      // Integer.MAX_VALUE as the last argument puts no cap on the search; a null result adds
      // nothing.
      Path path = pathFinder.findPathShown(city, coordinates.getX(), coordinates.getY(), coordinates2.getX(), coordinates2.getY(), Integer.MAX_VALUE);

      // add generated path to wishes
      if (path != null) {
        for (int i = 0; i < path.getLength(); i += 1) {
          PathStep step = path.getStep(i);
          // Each step is looked up as a board tile, so wishes holds that tile's own coordinate
          // object.
          wishes.add(((Game)app.getGame()).getBoard().tileAt(step.getX(), step.getY()).getCoordinates());
        }
      }
    }
  }
  
  /**
   * Same result as setSelectedCity(null) without the path search.
   */
  public void clearSelectedCity() {
    city = null;
    wishes.clear();
  }
  
  public void setPressed(boolean enabled) {
    pressed = enabled;
  }
  
  /**
   * Same as setPressed(false).
   */
  public void releasePressed() {
    pressed = false;
  }
  
  /**
   * True when the tile's coordinates are in the current path list; a null tile never is.
   */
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
   * Appends the point. When a city with an army is selected, it also fills the Stack at the same
   * index with a combat estimate for a target standing on that tile.
   */
  public void addPathPoint(Position coordinates) {
    path.add(coordinates);
    
    // precompute the combat estimate for a target on this point
    if (city != null
        && city.hasArmy()) {
      // Grows cityStatus past the 64 preallocated entries so that the index path.size() - 1 used
      // below always exists.
      while (cityStatus.size() < path.size()) {
        cityStatus.add(new Stack());
      }
      
      Tile final2 = ((Game)app.getGame()).getBoard().getTile(coordinates);
      Army bigpackage = city.getArmy();
      Stack current = cityStatus.get(path.size()-1);
      
      // Without a target on the tile the slot is only marked invalid; its older labels stay in
      // place, but valid is false.
      if (bigpackage.hasTarget(final2)) {
        Unit2 bigpackage2 = city;
        Unit2 bigpackage3 = bigpackage.findTarget(final2);
        // Distance is clamped to the army's range: with range 2, a target 5 tiles away is rated as
        // if it were 2 away.
        int distance = bigpackage2.getSource().getPosition().distanceTo(bigpackage3.getSource().getPosition());
        if (distance > bigpackage2.getArmy().getStats().getRange()) {
          distance = bigpackage2.getArmy().getStats().getRange();
        }
        // Attack is computed with the attacker flag true and defence with it false, both for the
        // same tile and the clamped distance.
        int attack = bigpackage2.getArmy().calculateAttackValue(((Game)app.getGame()), true, bigpackage3, final2, distance);
        int defense = bigpackage3.getArmy().calculateAttackValue(((Game)app.getGame()), false, bigpackage2, final2, distance);
        current.valid = true;
        // Each wins flag compares that side's value with its own army's total troops.
        current.attackWins = attack >= bigpackage2.getArmy().getTotalTroops();
        current.defenseWins = defense >= bigpackage3.getArmy().getTotalTroops();
        // Labels are the values divided by 10 and rounded half up: 47 gives 5 and 44 gives 4.
        current.attackLabel = String.valueOf((attack + 5) / 10);
        current.defenseLabel = String.valueOf((defense + 5) / 10);
      } else {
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
  
  /**
   * Empties the list and hides the path; cityStatus is kept for reuse.
   */
  public void clearPath() {
    path.clear();
    showPath = false;
  }
  
  // default tile position
  
  public static int columnCenter(int x, boolean wrapping) {
    // Centre x of a column. It skips the 96-pixel left margin on non-wrapping boards, then adds 96
    // per column plus half of the 128-pixel tile: column 3 on a non-wrapping board gives 96 + 288
    // + 64 = 448.
    return (wrapping ? 0 : 96) + x * 96 + 64;
  }
  
  /**
   * Top of a tile: a 32-pixel margin, 64 per row, and odd columns shifted down by half a row.
   * Column 3, row 2 gives 32 + 128 + 32 = 192.
   */
  public static int rowCenter(int x, int y) {
    return 32 + y * 64 + ((x & 1) != 0 ? 32 : 0);
  }
  
  /**
   * Left edge of a column with the same margin rule as columnCenter but without the half tile:
   * column 3 gives 384 on a non-wrapping board and 288 on a wrapping one.
   */
  public int columnX(int x) {
    return (((Game)app.getGame()).getBoard().isWrapping() ? 0 : 96) + x * 96;
  }
  
  /**
   * Instance twin of rowCenter; every tile y position in this class comes from it.
   */
  public int rowY(int x, int y) {
    return 32 + y * 64 + ((x & 1) != 0 ? 32 : 0);
  }
  
  /**
   * Inverse of columnX with a 16-pixel inset. Integer division truncates toward zero, so on a
   * non-wrapping board x = 500 gives (500 - 96 - 16) / 96 = 4, and x = 50 gives -62 / 96 = 0
   * rather than -1.
   */
  public int columnFromX(int x) {
    return (x - (((Game)app.getGame()).getBoard().isWrapping() ? 0 : 96) - 16) / 96;
  }


	/**
	 * When true, renderBoard runs the per-tile marker pass after the debug overlay.
	 */
	private boolean animating;
    /**
     * Draws the coordinate labels in the four-int drawTile.
     */
    private TextRenderer painter;

    /**
     * Millisecond clock from AppHost, read at the start of renderBoard; frame indexes for waves,
     * flags, smoke and blinking icons are derived from it.
     */
    private long tick;

    /**
     * Time per movement step.
     */
    private float hexUnit;

    /**
     * Time per unit of battle distance.
     */
    private float attackerStrikeWidth;

    /**
     * Extra time added to a battle.
     */
    private float borderHeight;

    /**
     * The game state.
     */
    private VisibilityContext game;

    /*
     * Move animation.
     */

    /** True if the unit is currently being animated due to a move. */
    private boolean active;
    /** The double time when the movement started. */
    private double startTime;
    /** True if the motion came from a command action or false if it came from a move action. */
    private boolean fromSecondaryMove;
    /**
     * Set only for MoveAction animations; together with fromSecondaryMove it decides whether the
     * finishing frame plays the ATTACK event.
     */
    private boolean fromPrimaryMove;
    
    /** The unit that's currently being moved. */
    private Unit2 firstArrow;
    /** The start position of the moving unit. */
    private Position moverType;

    /**
     * The display mode.
     */
    private AnimationMode displayMode;

    /**
     * The target unit.
     */
    private Unit2 alertUnit;

    /**
     * The position of the target unit.
     */
    private Position defenderType;

    /**
     * The y shake offset when a unit of the player is defeated.
     */
    private float panY;

    /*
     * Battle animation.
     */

    /** True if the move ends in a battle. */
    private boolean hasDefender;

    /** The health of the attacker and defender after the battle. */
    private int attackerLoss;
    private int defenderLoss;

    /** True if the combat has started. */
    private boolean combatBegun;

    /**
     * The combat animation start time.
     */
    private double combatTime;

    /**
     * True once the battle result is shown.
     */
    private boolean hasFade;

    /**
     * The time the battle result was shown.
     */
    private double fadeStart;

    /**
     * The attacker position in the battle.
     */
    private Position attackerType;

    /**
     * The attacker damage text.
     */
    private CharSequence attackerLossText;
    private CharSequence attackerLossDigit;

    /**
     * The defender position in the battle.
     */
    private Position defenderTypeAlt;

    /**
     * The defender damage text.
     */
    private CharSequence defenderLossText;
    private CharSequence defenderLossDigit;

    /*
     * Motion combat events.
     */
    private boolean motionEventFired;
    
    /**
     * True if the combat event for the given unit fired.
     */
    private boolean combatEventFired;

    /**
     * True if the impact event for the given unit fired.
     */
    private boolean impactEventFired;

    /**
     * True if the invade event for the given unit fired.
     */
    private boolean invadeEventFired;

    /**
     * True if the output event fired.
     */
    private boolean outputEventFired;
    
	/**
	 * Returns the hex row at the given pixel position.
	 */
	public int rowAt(int x, int y) {
		// transform from top of offset top row
		y -= 32 + (columnFromX(x) % 2 != 0 ? 32 : 0);
		// Integer division truncates toward zero, so points up to 63 pixels above the first row
		// still map to row 0. For y = 200 in an even column, (200 - 32) / 64 gives row 2.
		return y / 64;
	}

	/**
	 * Returns the tile at the given pixel position or null if out of bounds.
	 */
	public Tile tileAt(int x, int y) {
		// Reaches the model through game.getModel(), the same context object the other coordinate
		// helpers reach through app.
		Board map = ((Game2) game.getModel()).getBoard();

		int column = columnFromX(x);
		int row = rowAt(x, y);
		// An out-of-range column or row returns null without asking the board.
		return column >= 0 && column < map.getWidth() && row >= 0 && row < map.getHeight() ?
				map.tileAt(column, row) : null;
	}
	
	/**
	 * Returns the unit at the given pixel position or null if out of bounds or not visible.
	 */
	public Unit2 unitAt(int x, int y) {
		// Attempt selecting over.
		Unit2 near = this.findUnitAt(x, y, true);
		// The first try pushes the point 21 pixels down, so a click on the part of a sprite that
		// reaches into the tile above still picks that unit. If that finds nothing, the raw point
		// is used.
		if (near == null) {
			near = findUnitAt(x, y, false);
		}
		
		if (near != null) {
			// A unit the player cannot see is reported as null, the same as an empty tile.
			return game.getVisibility().isVisible(near) ? near : null;
		} else {
			return null;
		}
	}

	/**
	 * Returns the unit at the given pixel position or null if out of bounds.
	 */
	private Unit2 findUnitAt(int x, int y, boolean over) {
		// This is the 21-pixel shift that unitAt relies on for its first try.
		y += over ? 21 : 0;
		
		// Transform from top of offset column
		float column = (y - 32 - (columnFromX(x) % 2 != 0 ? 32 : 0)) / 64f;
		int row = (int)column;
		float yWithin = column - row;
		
		Tile tile = tileAt(x, y);
		if (tile != null) {
			Unit2 unit;
			// Layers are searched UPPER, then BASE, then UNDER, so the topmost occupied layer
			// wins.
			if (tile.getUnit(GroundLevel.UPPER) != null) {
				unit = tile.getUnit(GroundLevel.UPPER);
			} else if (tile.getUnit(GroundLevel.BASE) != null) {
				unit = tile.getUnit(GroundLevel.BASE);
		    } else {
		       unit = tile.getUnit(GroundLevel.UNDER);
		    }
			
			// An attached unit stands for its host.
			return unit != null && unit.isAttached() ? unit.getAttachment().getHost() : unit;
		} else {
			return null;
		}
	}
	
	/**
	 * Starts a new move or battle animation.
	 * @param action the action to animate.
	 * @return the scroll position or null.
	 */
	public Position start(Action action) {
		// Clears the previous animation first, so a call that returns null leaves the renderer
		// idle.
		this.reset();
		
		Game2 game = (Game2)this.game.getModel();
		// A MoveAction never sets hasDefender or the losses, so they keep reset()'s values of
		// false and 0, and update() runs no battle phase for it.
		if (action instanceof MoveAction) {
			MoveAction move = (MoveAction)action;
			
			fromSecondaryMove = false;
			fromPrimaryMove = true;
			firstArrow = move.getUnit(game);
			// Remembers where the mover stood before any step is applied.
			moverType = firstArrow.getPlacement().getPosition();

			path = move.getPath();

			// We have a move.
			alertUnit = move.getTargetUnit(game);
			// The defender position is captured now, before the move changes anything.
			defenderType = alertUnit != null ? alertUnit.getPlacement().getPosition() : null;

			motionEventFired = false;
			combatEventFired = false;
			impactEventFired = false;
			invadeEventFired = false;
			outputEventFired = false;
		} else 	if (action instanceof Treaty2) {
			Packet packet = ((Treaty2)action).getPacket(game);
			// Only treaty actions whose packet is a Movement are animated; the rest return null
			// with active still false.
			if (!(packet instanceof Movement)) {
				return null;
			}
			
			Movement nextMove = (Movement)packet;
			fromSecondaryMove = true;
			fromPrimaryMove = false;
			firstArrow = nextMove.getUnit(game);
			moverType = firstArrow.getPlacement().getPosition();

			path = nextMove.getPath();

			alertUnit = nextMove.getTargetUnit(game);
			defenderType = alertUnit != null ? alertUnit.getPlacement().getPosition() : null;

			// The packet carries the outcome, namely whether it attacks and the damage on both
			// sides. Later the fade text shows this outcome and resolveCombat applies it.
			hasDefender = nextMove.isAttacking();
			attackerLoss = nextMove.getDamage();
			defenderLoss = nextMove.getCounterDamage();

			motionEventFired = false;
			combatEventFired = false;
			impactEventFired = false;
			invadeEventFired = false;
			outputEventFired = false;
		} else {
			return null;
		}
		
		// Animation time starts from the system clock here, and update() measures elapsed time
		// against it.
		active = true;
		startTime = BootController.systemInfo.getTime();
		
		// Position to scroll to.
		if (alertUnit != null) {
			return alertUnit.getPlacement().getPosition();
		} else if (path.length > 0) {
			return path[path.length - 1];
		} else {
			return firstArrow.getPlacement().getPosition();
		}
	}
	
	/**
	 * Returns every animation field to idle. This includes zeroing offsetX and offsetY, which
	 * drawUnit adds to the mover, and panY, which shifts the whole board, so no old offset carries
	 * over into the next frame.
	 */
	public void reset() {
		this.active = false;
		fromSecondaryMove = false;
		firstArrow = null;
		moverType = null;
		displayMode = null;
		offsetX = 0;
		offsetY = 0;
		route = null;
		alertUnit = null;
		defenderType = null;
		panY = 0;
		hasDefender = false;
		attackerLoss = 0;
		defenderLoss = 0;

		combatBegun = false;
		combatTime = 0;
		hasFade = false;
		fadeStart = 0;

		attackerType = null;
		attackerLossText = null;
		defenderTypeAlt = null;
		defenderLossText = null;
		
		motionEventFired = false;
		combatEventFired = false;
		impactEventFired = false;
		invadeEventFired = false;
	}
	
	/**
	 * True from start() until update() reaches the end of the timeline.
	 */
	public boolean isActive() {
		return active;
	}
	
	/**
	 * Updates the animations inside the renderer.
	 */
	void update() {
		// Does nothing while idle. Each call turns the elapsed time into phases, applies steps to
		// the model, fires each event at most once per animation, starts and resolves the battle,
		// and finally computes the pixel offset and shake that the drawing code reads.
		if (active) {
			Game2 game = (Game2)this.game.getModel();

			// Calculate phases in time.
			int motionPhase;
			int battlePhase;
			int movePhase2;
			// With fewer than two path points the unit does not move. A battle then lasts as many
			// strike units as the distance to the defender, or 1 when the defender's position is
			// unknown.
			if (path.length < 2) {
				// Special case of no movement.
				motionPhase = 0;
				battlePhase = hasDefender ? 
						(defenderType != null ? moverType.distance(defenderType) : 1) : 0;
				movePhase2 = 0;
			} else {
				Position lastMove = path[path.length - 1];
				// Without a defender, the unit walks the whole path if it may rest on the last
				// tile, and otherwise stops one step short.
				if (!hasDefender) {
					if (firstArrow.getPlacement().canRest(
							game, game.getBoard().tileAt(lastMove))) {
						motionPhase = path.length - 1;
						battlePhase = 0;
						movePhase2 = 0;
					} else {
						motionPhase = path.length - 2;
						battlePhase = 0;
						movePhase2 = 0;
					}
				} else {
					// When the last point is the defender's tile, the mover stops one step before
					// it and strikes over one tile. Otherwise it walks the full path and strikes
					// over the remaining distance.
					if (path[path.length - 1].matches(defenderType)) {
						motionPhase = path.length - 2;
						battlePhase = 1;
					} else {
						motionPhase = path.length - 1;
						battlePhase = defenderType != null ?
								path[path.length - 1].distance(defenderType) : 1;
					}

					// See if the mover can stay on the last tile.
					if (firstArrow.getStats().getMovement() > 0 && firstArrow.getPlacement().canRest(
							game, game.getBoard().tileAt(lastMove))) {
						// movePhase2 is the step left over after the battle: 1 when the mover
						// stopped one tile short and may rest on the last tile, else 0. For
						// example, 4 points with the defender on the last one give motionPhase 2,
						// battlePhase 1 and movePhase2 1.
						movePhase2 = path.length - 1 - motionPhase;
					} else {
						movePhase2 = 0;
					}
				}
			}

			// Check on timings.
			float motionTime = motionPhase * hexUnit;
			// Timeline: walk motionPhase steps, strike for attackerStrikeWidth per tile of battle
			// distance plus a fixed borderHeight, then walk movePhase2 steps. With hexUnit 1,
			// strike width 0.5 and border 0.3, the example above lasts 2 + 0.5 + 0.3 + 1 = 3.8.
			float movePause = movePhase2 * hexUnit;
			float strikeWidth = battlePhase > 0 ? attackerStrikeWidth * battlePhase : 0;
			float ballistaWidth = battlePhase > 0 ? borderHeight : 0;
			float battleWidth = strikeWidth + ballistaWidth;
			float elapsed = (float) (BootController.systemInfo.getTime() - startTime);
			// A clock reading earlier than startTime is treated as 0.
			if (elapsed < 0) {
				elapsed = 0;
			} else if (elapsed >= motionTime + battleWidth + movePause) {
				// Finishing ends the animation in this same call, so the finishing frame applies
				// no steps and sets no offsets. The ATTACK event plays only for MoveAction
				// animations.
				active = false;
				if (!fromSecondaryMove && fromPrimaryMove) {
					// Realized move.
					this.game.getGame().event(firstArrow, ActionKind.ATTACK).play();
				}
			}

			 if (active) {
				// Find out what we're currently showing.
				float position;
				// position is the fraction of the path covered, from 0 to 1 across path.length - 1
				// steps.
				if (elapsed < motionTime) {
					position = elapsed / (hexUnit * (path.length - 1));
					this.displayMode = AnimationMode.MOTION;
				} else if (elapsed < motionTime + battleWidth) {
					// During the battle the fraction is frozen where the walk stopped.
					if (path.length < 2) {
						position = 0;
					} else {
						position = motionTime / (hexUnit * (path.length - 1));
					}
					// After the strike, the battle pose continues only if both units have animated
					// placements; otherwise the static pose is shown.
					if (elapsed > motionTime + strikeWidth) {
						if ((firstArrow.getPlacement().isAnimated() && alertUnit.getPlacement().isAnimated())) {
							this.displayMode = AnimationMode.BATTLE;
						} else {
							this.displayMode = AnimationMode.STATIC;
						}
					} else {
						this.displayMode = AnimationMode.BATTLE;
					}
				} else {
					// After the battle the walk resumes where it stopped, because the battle time
					// is subtracted. With 4 points, hexUnit 1 and battle width 0.8, elapsed 3.3
					// gives (3.3 - 0.8) / 3 = 0.833, which is 2.5 steps.
					position = (elapsed - strikeWidth - ballistaWidth) / (hexUnit * (path.length - 1));
					this.displayMode = AnimationMode.MOTION;
				}
				
				// Events.
				if (firstArrow.getStats().getMovement() > 0) {
					// Attempt finding what step we are in.
					int currentPos = (int) (0.5f + position * (path.length - 1));

					// Events and model steps run only for units with movement. currentPos rounds
					// the fractional step to the nearest path index, and moverIndex is the first
					// path index equal to the unit's current model position, which is the last
					// step already applied.
					int moverIndex = 0;
					for (int i = 0; i < path.length; i++) {
						Position p = path[i];
						if (firstArrow.getPlacement().getPosition().matches(p)) {
							moverIndex = i;
							break;
						}
					}
					
					// Transit to the actual move position.
					int lastStep = currentPos == this.path.length - 1 ? motionPhase : currentPos;

					// Applies the steps from the current model position up to currentPos. When
					// currentPos is the last index, it goes only up to motionPhase, so the final
					// tile is not entered before the battle.
					for (int i = moverIndex + 1; i <= lastStep; i++) {
						// Check on invasion.
						Tile t = game.getBoard().tileAt(this.path[i]);
						// u is the first unit, across all ground levels, that has an owner and is
						// attached; it is null when there is none.
						Unit2 u = null;
						for (int g = 0; g < GroundLevel.all().length; g++) {
							u = t.getUnit(GroundLevel.all()[g]);
							if (u != null && u.hasOwner() && u.isAttached()) {
								break ;
							} else {
								u = null;
							}
						}
						// Alliance is sampled before and after moveStep. The INVADE event fires
						// when that unit was not allied before the step and is allied after it.
						boolean defAlly = u == null || u.getOwnership().isAllied();

						// Move of one unit.
						Movement.moveStep(game, this.firstArrow, this.path[i], 
								this.fromSecondaryMove, i == this.path.length - 1);
						// moverIndex follows the applied steps, so the second stepping loop
						// continues from here.
						moverIndex = i;

						// Each EventFired flag limits its event to one play per animation; start()
						// clears all of them.
						if (!motionEventFired) {
							motionEventFired = true;
							this.game.getGame().event(this.firstArrow, ActionKind.MOTION).play();
						}
						
						boolean alliedDef = u == null || u.getOwnership().isAllied();
						if (!defAlly && alliedDef) {
							if (!invadeEventFired) {
								invadeEventFired = true;
								this.game.getGame().event(u, ActionKind.INVADE).play();
							}
						}
						
						// Output event.
						if (firstArrow.hasOutput() && firstArrow.getOutput().getArea().contains(game.getBoard().tileAt(path[i]))) {
							// The OUTPUT event plays the first time a step lands inside the
							// mover's output area.
							if (!outputEventFired) {
								outputEventFired = true;
								this.game.getGame().event(firstArrow, ActionKind.OUTPUT).play();
							}
						}
					}

					// Until combat begins, the step cost follows the segment being walked: elapsed
					// / hexUnit truncated and capped at path.length - 2. Elapsed 1.7 with hexUnit
					// 1 selects the segment from point 1 to point 2.
					if (!this.combatBegun && this.path.length >= 2) {
						int curPos = (int) (elapsed / hexUnit);
						if (curPos > path.length - 2) {
							curPos = path.length - 2;
						}
						Movement.setStepCost(this.firstArrow, 
								this.path[curPos], this.path[curPos + 1]);
					}

					// Start combat if in middle.
					if (this.hasDefender && !this.hasFade && (path.length < 2 || 
							moverIndex == motionPhase) && elapsed >= motionTime) {
						// Check on battle events.
						Unit2 att = this.firstArrow;
						// Combat starts once the walk phase is over and the mover stands on its
						// last walking index; hasFade closes this block once the result is shown.
						Unit2 def = this.alertUnit;

						// Start combat.
						if (!combatBegun) {
					    	// The start time and both positions are captured once, and the two
					    	// units are turned to face each other.
					    	combatBegun = true;
							combatTime = BootController.systemInfo.getTime();
							attackerType = att.getPlacement().getPosition();
							defenderTypeAlt = def.getPlacement().getPosition();

							Movement.setFacing(att, attackerType, defenderTypeAlt);
							Movement.setFacing(def, defenderTypeAlt, attackerType);
					    }

						// The defender's COMBAT event plays only when the attacker stands within
						// the defender's range.
						if (!combatEventFired) {
							combatEventFired = true;
							this.game.getGame().event(att, ActionKind.COMBAT).play();
							int defRange = def.getStats().getType().getRange();
							if (attackerType.distance(defenderTypeAlt) <= defRange) {
								this.game.getGame().event(def, ActionKind.COMBAT).play();
							}
						}
						
						// The strike ends after strikeWidth. The fade starts, the hit animations
						// are reset for their next use, and the outcome is applied once, because
						// hasFade now keeps this block from running again.
						if (elapsed >= motionTime + strikeWidth) {
							// End attack.
							hasFade = true;
							fadeStart = BootController.systemInfo.getTime();

							// Stop animation
							if (attackerAnimation != null && defenderAnimation != null) {
								attackerAnimation.stop();
								attackerAnimation.rewind();
								defenderAnimation.stop();
								defenderAnimation.rewind();
							}
							
							// Calculate battle.
				    		int healthAttacker = att.getStats().getHealth();
				    		int healthAlt = def.getStats().getHealth();
				    		// Remaining health after the loss, shown split into tens and units:
				    		// health 75 with loss 20 leaves 55, giving text "-5." and digit "5".
				    		// No loss, or zero health left, leaves the text null, so nothing is
				    		// shown for that side.
				    		int healthAttacker2 = healthAttacker - this.attackerLoss;
				    		int healthAlt2 = healthAlt - this.defenderLoss;

				    		// Setup animation text.
				    		if (this.attackerLoss == 0) {
				    			attackerLossText = null;
				    		} else {
					    		if (healthAttacker2 != 0) {
				    				attackerLossText = "-" + (healthAttacker2 / 10) + "."; 
				    				attackerLossDigit = String.valueOf(healthAttacker2 % 10); 
					    		} else {
				    				attackerLossText = null; 
					    		}
					    	}
				    		
				    		if (this.defenderLoss == 0) {
				    			defenderLossText = null;
				    		} else {
				    			if (healthAlt2 != 0) {
				    				defenderLossText = "-" + (healthAlt2 / 10) + "."; 
				    				defenderLossDigit = String.valueOf(healthAlt2 % 10); 
				    			} else {
				    				defenderLossText = null; 
				    			}
				    		}
				    		
				    		// Getting health update.
				    		Movement.resolveCombat(game, att, this.attackerLoss, 
				    				def, this.defenderLoss);

							// resolveCombat above applies the damage before the impact and defeat
							// events play.
							if (!this.impactEventFired) {
								this.impactEventFired = true;
								this.game.getGame().event(att, ActionKind.IMPACT).play();
								int defRange = def.getStats().getType().getRange();
								if (attackerType.distance(defenderTypeAlt) <= defRange) {
									this.game.getGame().event(def, ActionKind.IMPACT).play();
								}

								// Defeat events.
								if (attackerLoss == 0) {
									// DEFEAT plays for each side whose loss value is zero.
									this.game.getGame().event(att, ActionKind.DEFEAT).play();
								}

								if (defenderLoss == 0) {
									this.game.getGame().event(def, ActionKind.DEFEAT).play();
								}
							}
						}
					}
					
					// For combat situations.
					if (elapsed >= motionTime + battleWidth && path.length >= 2) {
						// Mover still on the second to last tile after the battle.
						if (movePhase2 > 0 && 
								this.firstArrow.getPlacement().getPosition().matches(this.path[this.path.length - 2])) {
							// If the mover still stands on the second-to-last tile after the
							// battle and has its post-battle step, the cost is set for that final
							// segment.
							Movement.setStepCost(this.firstArrow, this.firstArrow.getPlacement().getPosition(), 
									this.path[this.path.length - 1]);
						}
					}
					
					// Second stepping pass, without the motionPhase cap. After the battle,
					// currentPos reaches the last index and the mover enters the final tile here.
					for (int i = moverIndex + 1; i <= currentPos; i++) {
						// Check on invasion.
						Tile t = game.getBoard().tileAt(this.path[i]);
						Unit2 u = null;
						for (int g = 0; g < GroundLevel.all().length; g++) {
							u = t.getUnit(GroundLevel.all()[g]);
							if (u != null && u.hasOwner() && u.isAttached()) {
								break ;
							} else {
								u = null;
							}
						}
						boolean defAlly = u == null || u.getOwnership().isAllied();

						// Move of one unit.
						Movement.moveStep(game, this.firstArrow, this.path[i], 
								this.fromSecondaryMove, i == this.path.length - 1);

						boolean alliedDef = u == null || u.getOwnership().isAllied();
						if (!defAlly && alliedDef) {
							if (!invadeEventFired) {
								invadeEventFired = true;
								this.game.getGame().event(u, ActionKind.INVADE).play();
							}
						}
						
						// Output event.
						if (firstArrow.hasOutput() && firstArrow.getOutput().getArea().contains(game.getBoard().tileAt(path[i]))) {
							if (!outputEventFired) {
								outputEventFired = true;
								this.game.getGame().event(firstArrow, ActionKind.OUTPUT).play();
							}
						}
					}

					// Update the offset of the moving unit.
					if (path.length < 2) {
						// With no walk, the mover is drawn exactly on its tile.
						offsetX = 0;
						offsetY = 0;
					} else {
						// Finalize the relative position.
						float offset = position * (path.length - 1) - currentPos;
						// offset is the signed distance from the nearest path index, clamped to
						// half a step either way. 2.3 steps gives +0.3 toward point 3, and 2.7
						// rounds to 3 and gives -0.3 toward point 2.
						if (offset < -0.5f) {
							offset = -0.5f;
						} else if (offset > 0.5f) {
							offset = 0.5f;
						}
	
						Position startPos = this.path[currentPos];
						Position endPos;
						if (offset < 0) {
							// A negative offset blends toward the previous point; a positive one
							// blends toward the next point, capped at the last one.
							endPos = this.path[currentPos - 1];
						} else {
							int lastPos = currentPos + 1;
							if (lastPos > this.path.length - 1) {
								lastPos = this.path.length - 1;
							}
							endPos = this.path[lastPos];
						}
	
						// Recognize map wrapping.
						offset = MathUtil.abs(offset);
						// On a wrapping board, a jump of more than half the width crosses the
						// seam, so the end column is shifted by one board width to cover a single
						// column. With width 40, start 39 and end 0, the end becomes 40 and the
						// distance is columnX(40) - columnX(39) = 96.
						if (game.getBoard().isWrapping() && MathUtil.abs(endPos.getX() - 
								startPos.getX()) > game.getBoard().getWidth() / 2) {
							// We have a wrapping segment.
							int start = startPos.getX(); 
							offsetX = MathUtil.round((
									this.columnX(endPos.getX() > game.getBoard().getWidth() / 2 ?  
									endPos.getX() - game.getBoard().getWidth() : endPos.getX() + 
									game.getBoard().getWidth()) - this.columnX(start)) * offset);
						} else {
							offsetX = MathUtil.round((columnX(endPos.getX()) - 
									columnX(startPos.getX())) * offset);
						}
						// The vertical offset uses rowY, which already includes the half-row shift
						// of odd columns.
						offsetY = MathUtil.round((rowY(endPos.getX(), endPos.getY()) - 
								rowY(startPos.getX(), startPos.getY())) * offset);
					}
				}

     			if (hasFade) {
					// Shake the view when a unit of the player is defeated.
					boolean tracking = false;
					// The shake follows the side whose loss is zero, and only when that unit
					// belongs to the local player.
					if (attackerLoss == 0) {
						tracking = firstArrow.hasOwner() && this.game.getPlayer() != null &&
								this.game.getPlayer().equals(firstArrow.getOwnership().getNation());
					} else if (defenderLoss == 0) {
						tracking = alertUnit.hasOwner() && this.game.getPlayer() != null &&
								this.game.getPlayer().equals(alertUnit.getOwnership().getNation());
					}

					if (tracking) {
						float phase = elapsed - (motionTime + strikeWidth);
						if (phase < 1) {
							// The amplitude falls from 3 to 0 over one time unit, and the sign
							// flips every 1/30. Phase 0.1 gives 0.9 * 3 = 2.7 with a positive sign
							// (3 is odd), truncated to 2.
							panY = (int) ((1 - phase) * 3 * (((int) (phase * 30) & 1) == 0 ? -1 : 1));
						}
					}
				}
			}
		}
	} // update.


	/**
	 * Suppresses the drifting sprites, the ambient volumes and the per-tile animation.
	 */
	private boolean disabled;
	/**
	 * Tick of the previous frame; drawTileOverlay uses it to detect when a tile's animation cycle
	 * restarts.
	 */
	private long lastTime;
	/**
	 * Spawn times of the drifting sprites, the first of the five parallel lists.
	 */
	private List flags = new ArrayList();

	/**
	 * Paints the visible window of the board in a fixed order of passes, with later passes
	 * covering earlier ones. The window bounds are in map pixels, and zoomScale is stored for the
	 * per-tile code.
	 */
	public void renderBoard(Graphics graphics, int mapWindowLeft, int mapWindowRight, int mapWindowTop, int mapWindowBottom, float zoomScale) {
		// calculate the time delta
		this.lastTime = this.tick;
		this.tick = AppHost.getInstance().currentTimeMillis();
		// alpha is the tick expressed in seconds.
		this.alpha = this.tick / 1000.0;
		// The map mode follows the board setup, but only on a change: a nation-mode setup forces
		// NATION once, and any other setup forces DIPLOMACY once.
		if (((Game2) this.game.getModel()).getBoard().getSetup().isNationMode()) {
			if (this.lastMode != MapMode.NATION) {
				this.lastMode = MapMode.NATION;
				this.mode = this.lastMode;
			}
		} else if (this.lastMode != MapMode.DIPLOMACY) {
			this.lastMode = MapMode.DIPLOMACY;
			this.mode = this.lastMode;
		}

		this.zoom = zoomScale;
		if (this.active) {
			// While an animation runs, the whole board is shifted horizontally by panY for the
			// shake. The matching popTranslation near the end is guarded by the same flag.
			graphics.translate(this.panY, 0.0F);
		}

		Board board = ((Game2) this.game.getModel()).getBoard();
		boolean wrapAround = board.isWrapping();
		int boardWidth = board.getWidth();
		// The first column is rounded down to an even index (7 & -2 = 6, -3 & -2 = -4), so every
		// row starts with its even half-row. The last row reaches two rows past the window's
		// bottom corner.
		int minColumn = this.columnFromX(mapWindowLeft) & -2;
		int startRow = this.rowAt(mapWindowLeft, mapWindowTop);
		int maxColumn = this.columnFromX(mapWindowRight) + 1;
		int maxRow = this.rowAt(mapWindowRight, mapWindowBottom) + 2;
		int startX = this.columnX(minColumn);
		int startY = this.rowY(minColumn, startRow);
		// Terrain-style passes widen the range by one column on each side when the board does not
		// wrap. On non-wrapping boards the odd half-row starts at minColumn - 1, 96 pixels left of
		// startX; on wrapping boards it starts at minColumn + 1, 96 pixels right.
		int loopStartX = wrapAround ? minColumn + 1 : minColumn - 1;
		int loopEndX = wrapAround ? maxColumn : maxColumn + 1;
		int loopEndY = maxRow + 1;
		Scenario specialFrame = null;
		// The first scenario whose state is current supplies decoration; the value is null when
		// none is current.
		for (int index = 0; index < ((Game2) this.game.getModel()).getScenarioCount(); index++) {
			Scenario scenario = ((Game2) this.game.getModel()).getScenario(index);
			if (scenario.getState().isCurrent()) {
				specialFrame = scenario;
				break;
			}
		}

		// Each row is drawn as two half-rows: even columns at the row's top, then odd columns 32
		// pixels lower, both stepping 192 pixels (two 96-pixel columns). Starting 32 pixels higher
		// includes the cell above the first row.
		int terrainEvenX = startX;
		int terrainOddX = startX + (wrapAround ? 96 : -96);
		int terrainStep = 192;
		int terrainY = startY - 32;
		for (int row = startRow; row < loopEndY; row++) {
			int x = terrainEvenX;
			for (int column = minColumn; column < loopEndX; column += 2) {
				// Each cell gets the tile at (column, row) plus the three tiles of the row above
				// at columns -1, 0 and +1. On wrapping boards, adding boardWidth before the modulo
				// keeps column -1 valid: with width 40 it becomes 39.
				this.drawTile(graphics, x, terrainY, specialFrame,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row - 1),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row - 1));
				x += terrainStep;
			}
			terrainY += 32;
			int oddX = terrainOddX;
			for (int column = loopStartX; column < loopEndX; column += 2) {
				// Cells in the odd half-row take their side neighbours from the same row, because
				// odd columns sit half a row lower.
				this.drawTile(graphics, oddX, terrainY, specialFrame,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row));
				oddX += terrainStep;
			}
			terrainY += 32;
		}

		// Edge pass, with the same cell walk and neighbour choice as the terrain pass.
		int edgeEvenX = startX;
		int edgeOddX = startX + (wrapAround ? 96 : -96);
		int edgeStep = 192;
		int edgeY = startY - 32;
		for (int row = startRow; row < loopEndY; row++) {
			int x = edgeEvenX;
			for (int column = minColumn; column < loopEndX; column += 2) {
				this.drawTileEdges(graphics, x, edgeY,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row - 1),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row - 1));
				x += edgeStep;
			}
			edgeY += 32;
			int oddX = edgeOddX;
			for (int column = loopStartX; column < loopEndX; column += 2) {
				this.drawTileEdges(graphics, oddX, edgeY,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row));
				oddX += edgeStep;
			}
			edgeY += 32;
		}

		// Shadow pass with the same walk, only when shadows are enabled.
		if (this.assets.isShadowsEnabled()) {
			int shadowEvenX = startX;
			int shadowOddX = startX + (wrapAround ? 96 : -96);
			int shadowStep = 192;
			int shadowY = startY - 32;
			for (int row = startRow; row < loopEndY; row++) {
				int x = shadowEvenX;
				for (int column = minColumn; column < loopEndX; column += 2) {
					this.drawShadowFrame(graphics, x, shadowY,
							board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
							board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row - 1),
							board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
							board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row - 1));
					x += shadowStep;
				}
				shadowY += 32;
				int oddX = shadowOddX;
				for (int column = loopStartX; column < loopEndX; column += 2) {
					this.drawShadowFrame(graphics, oddX, shadowY,
							board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
							board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row),
							board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
							board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row));
					oddX += shadowStep;
				}
				shadowY += 32;
			}
		}

		// Status pass with the same walk, with the scenario passed through.
		int statusEvenX = startX;
		int statusOddX = startX + (wrapAround ? 96 : -96);
		int statusStep = 192;
		int statusY = startY - 32;
		for (int row = startRow; row < loopEndY; row++) {
			int x = statusEvenX;
			for (int column = minColumn; column < loopEndX; column += 2) {
				this.drawTileStatus(graphics, x, statusY, specialFrame,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row - 1),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row - 1));
				x += statusStep;
			}
			statusY += 32;
			int oddX = statusOddX;
			for (int column = loopStartX; column < loopEndX; column += 2) {
				this.drawTileStatus(graphics, oddX, statusY, specialFrame,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row));
				oddX += statusStep;
			}
			statusY += 32;
		}

		// Projectiles whose sprite set does not repeat are drawn here, under the tile content. The
		// call after the content pass draws the repeating ones and the hit animations.
		if (this.active) {
			this.drawBattleAnimation(graphics, false, this.firstArrow, this.attackerType, this.defenderTypeAlt);
			this.drawBattleAnimation(graphics, false, this.alertUnit, this.defenderTypeAlt, this.attackerType);
		}

		// The content pass uses the plain tile grid: it stops at maxRow and maxColumn, and its odd
		// half-row always starts at minColumn + 1, 96 pixels to the right.
		int contentEvenX = startX;
		int contentOddX = startX + 96;
		int contentY = startY;
		for (int row = startRow; row < maxRow; row++) {
			int x = contentEvenX;
			for (int column = minColumn; column < maxColumn; column += 2) {
				Tile centerTile = board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row);
				Tile leftNeighbor = board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row - 1);
				Tile topNeighbor = board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1);
				Tile rightNeighbor = board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row - 1);
				// The column passed on is wrapped, so tile-specific drawing sees board
				// coordinates.
				this.drawTileContent(graphics, x, contentY, wrapAround ? (column + boardWidth) % boardWidth : column, row,
						centerTile, leftNeighbor, topNeighbor, rightNeighbor);
				x += statusStep;
			}
			contentY += 32;
			int oddX = contentOddX;
			for (int column = minColumn + 1; column < maxColumn; column += 2) {
				Tile centerTile = board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row);
				Tile leftNeighbor = board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row);
				Tile topNeighbor = board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1);
				Tile rightNeighbor = board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row);
				this.drawTileContent(graphics, oddX, contentY, wrapAround ? (column + boardWidth) % boardWidth : column, row,
						centerTile, leftNeighbor, topNeighbor, rightNeighbor);
				oddX += statusStep;
			}
			contentY += 32;
		}

		if (this.active) {
			this.drawBattleAnimation(graphics, true, this.firstArrow, this.attackerType, this.defenderTypeAlt);
			this.drawBattleAnimation(graphics, true, this.alertUnit, this.defenderTypeAlt, this.attackerType);
		}

		// Drifting sprites appear only at zoom 0.6 or more, when the icon sprite exists and when
		// not disabled.
		if (this.zoom >= 0.6F && this.iconSprites != null && !this.disabled) {
			// spawn a new group of drifting sprites over a random matching tile
			if (this.minDistance <= this.alpha) {
				// Half of the groups drift along 060 and half along 300.
				Direction direction = MathUtil.randomInt(2) == 0 ? Direction.DEG_060 : Direction.DEG_300;
				int spawnColumn = -1;
				int spawnRow = -1;
				// Up to 101 random tries look for an open land tile. If spawnColumn is still -1
				// afterwards, none was found and nothing spawns.
				for (int attempts = 100; spawnColumn == -1 && attempts >= 0; attempts--) {
					spawnColumn = MathUtil.randomInt(board.getWidth());
					spawnRow = MathUtil.randomInt(board.getHeight());
					Tile tile = board.getTile(spawnColumn, spawnRow);
					if (!tile.isLand() || !tile.getTerrain().isOpen()) {
						spawnColumn = -1;
					}
				}

				if (spawnColumn != -1) {
					float centerX = this.columnX(spawnColumn) + 64;
					float centerY = this.rowY(spawnColumn, spawnRow) + 32;
					// Both bounds are 3; the clamp keeps at least one sprite per group.
					int count = (int) MathUtil.randomRange(3.0F, 3.0F);
					if (count < 1) {
						count = 1;
					}

					for (int i = 0; i < count; i++) {
						// Sprites scatter up to 64 pixels sideways and 32 pixels up or down around
						// the tile centre.
						float x = centerX + MathUtil.randomFloat() * 128.0F - 64.0F;
						float y = centerY + MathUtil.randomFloat() * 64.0F - 32.0F;
						this.flags.add(Double.valueOf(this.alpha));
						this.speeds.add(Double.valueOf(MathUtil.randomFloat()));
						// Only the first sprite of a group starts with arrived set to false, so a
						// group plays at most one sound.
						this.arrived.add(i == 0 ? Boolean.FALSE : Boolean.TRUE);
						this.spawnPositions.add(new Point2D(x, y));
						this.directions.add(direction);
					}

					// The next spawn waits 100000 divided by the tile count, so a 50x40 board
					// waits 50 seconds of the alpha clock. When no tile was found this is not
					// updated, and the search runs again next frame.
					this.minDistance = this.alpha + 100000.0 / (board.getWidth() * board.getHeight());
				}
			}

			int viewWidth = this.getMapWidth();
			int viewHeight = this.getMapHeight();
			int index = 0;
			// The index advances only for sprites that are kept. A removed sprite's slot is taken
			// by the next one, which is then checked at the same index.
			while (index < this.flags.size()) {
				double iconSpawnTime = (Double) this.flags.get(index);
				double iconSpeed = (Double) this.speeds.get(index);
				Point2D iconSpawnPosition = (Point2D) this.spawnPositions.get(index);
				Direction iconDirection = (Direction) this.directions.get(index);
				// deltaTime is the sprite's age in seconds.
				float deltaTime = (float) (this.alpha - iconSpawnTime);
				float stepX;
				float stepY;
				switch (iconDirection) {
					case DEG_060:
						stepX = 0.71F;
						stepY = -0.71F;
						break;
					case DEG_300:
						stepX = -0.71F;
						stepY = -0.71F;
						break;
					default:
						throw new RuntimeException("Direction not implemented: " + iconDirection);
				}

				// Movement is 0.5 * 0.71 * 128, about 45 pixels per second on each axis; the
				// stored speed only shifts the animation frame.
				int iconX = MathUtil.round(iconSpawnPosition.getX() + 0.5F * deltaTime * stepX * 128.0F);
				int iconY = MathUtil.round(iconSpawnPosition.getY() + 0.5F * deltaTime * stepY * 128.0F);
				int margin = 100;
				// Sprites more than 100 pixels outside the map are dropped.
				if (iconX > -margin && iconY > -margin && iconX < viewWidth + margin && iconY < viewHeight + margin) {
					int iconColumn = this.columnFromX(iconX);
					int iconRow = this.rowAt(iconX, iconY);
					// With a local player, a sprite is drawn only over a tile the fog of war
					// shows.
					if (this.game.getLocalPlayer() == null || this.game.getFogOfWar().isVisible(iconColumn, iconRow)) {
						graphics.translate(iconX, iconY - this.iconSprites.getHeight());
						// The 300 direction is drawn mirrored.
						if (iconDirection == Direction.DEG_300) {
							graphics.scale(-1.0F, 1.0F);
						}

						// Fades in during the first 0.8 seconds, from alpha 0.2 at birth to nearly
						// 1.0.
						if (deltaTime < 0.8F) {
							graphics.pushAlpha(0.2F + deltaTime);
						}

						this.iconSprites.draw(graphics, 0, 0, deltaTime + iconSpeed);
						if (deltaTime < 0.8F) {
							graphics.popState();
						}

						if (iconDirection == Direction.DEG_300) {
							graphics.popState();
						}

						graphics.popTranslation();
						// A group's single sound plays when its first sprite enters the window.
						if (!(Boolean) this.arrived.get(index) && iconX >= mapWindowLeft && iconX <= mapWindowRight
								&& iconY >= mapWindowTop && iconY <= mapWindowBottom) {
							this.arrived.set(index, Boolean.TRUE);
							Sound sound = Canvas.getBirdSound();
							if (sound != null) {
								sound.setVolume(this.assets.getSoundVolume());
								sound.play();
							}
						}
					}
					index++;
					continue;
				}

				// All five parallel lists lose the same index.
				this.flags.remove(index);
				this.speeds.remove(index);
				this.arrived.remove(index);
				this.spawnPositions.remove(index);
				this.directions.remove(index);
			}
		}

		// Overlay pass with the same walk as the terrain pass; drawTileOverlay adds climate
		// effects and fog edges.
		int overlayEvenX = startX;
		int overlayOddX = startX + (wrapAround ? 96 : -96);
		int overlayStep = 192;
		int overlayY = startY - 32;
		for (int row = startRow; row < loopEndY; row++) {
			int x = overlayEvenX;
			for (int column = minColumn; column < loopEndX; column += 2) {
				this.drawTileOverlay(graphics, x, overlayY,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row - 1),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row - 1));
				x += overlayStep;
			}
			overlayY += 32;
			int oddX = overlayOddX;
			for (int column = loopStartX; column < loopEndX; column += 2) {
				this.drawTileOverlay(graphics, oddX, overlayY,
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row),
						board.getTile(wrapAround ? (column + boardWidth - 1) % boardWidth : column - 1, row),
						board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row - 1),
						board.getTile(wrapAround ? (column + boardWidth + 1) % boardWidth : column + 1, row));
				oddX += overlayStep;
			}
			overlayY += 32;
		}

		// debug overlay: plans and tasks of the units of computer nations
		if (this.assets.isAiDebugEnabled() && this.game instanceof Game) {
			Game localGame = (Game) this.game;
			PathFinder pathFinder = localGame.getPathFinder();
			Game2 model = (Game2) localGame.getModel();
			int halfTileWidth = 64;
			int halfTileHeight = 32;
			for (int nationIndex = 0; nationIndex < model.getNationCount(); nationIndex++) {
				Nation nation = model.getNation(nationIndex);
				if (AiLevel.hasLevel(nation.getPlayerType())) {
					int color = nation.getStyle().getColor();
					PlanGameState planState = localGame.getScreen() != null
							? ((GameScreen) localGame.getScreen()).getPlanState(nation) : null;
					if (planState != null) {
						for (int unitIndex = 0; unitIndex < model.getUnitCount(); unitIndex++) {
							Unit2 unit = model.getUnit(unitIndex);
							// Only alive, deployed units of that nation are annotated.
							if (unit.isAlive() && unit.isDeployed() && unit.getOwner().getNation() == nation) {
								Position position = unit.getStatus().getPosition();
								int unitX = this.columnX(position.getX());
								int unitY = this.rowY(position.getX(), position.getY());
								Plan plan = planState.getPlan(unit);
								String planText;
								String taskText;
								if (plan != null && plan.getTarget(model) != null) {
									Position target = plan.getTarget(model);
									int targetX = this.columnX(target.getX());
									int targetY = this.rowY(target.getX(), target.getY());
									planText = plan.toString();
									PlanTask task = plan.getTask();
									Position waypoint;
									boolean hasWaypoint;
									int waypointX;
									int waypointY;
									if (task != null) {
										waypoint = task.getTarget(model, pathFinder, plan, unit);
										// The waypoint is shown only when it differs from the plan
										// target.
										if (!target.isSame(waypoint)) {
											if (waypoint != null) {
												hasWaypoint = true;
												waypointX = this.columnX(waypoint.getX());
												waypointY = this.rowY(waypoint.getX(), waypoint.getY());
											} else {
												hasWaypoint = false;
												waypointX = 0;
												waypointY = 0;
											}
										} else {
											hasWaypoint = false;
											waypointX = 0;
											waypointY = 0;
										}
										taskText = task.toString();
									} else {
										waypoint = null;
										hasWaypoint = false;
										waypointX = 0;
										waypointY = 0;
										taskText = "N/A";
									}

									// Lines start on the rim of the 108x54 ellipse around the
									// unit: the angle's cosine times 54 and sine times 27 move the
									// start point off the centre. The route runs from the unit to
									// the waypoint to the target, or straight to the target when
									// there is no separate waypoint.
									if (hasWaypoint && !position.isSame(waypoint)) {
										float angle = MathUtil.atan2((float) (waypointY - unitY), (float) (waypointX - unitX));
										int offsetX = (int) (MathUtil.cos(angle) * 108.0F / 2.0F);
										int offsetY = (int) (MathUtil.sin(angle) * 54.0F / 2.0F);
										// Every line, ellipse and label is drawn twice: first one
										// pixel down and right in the fixed colour -16777216, then
										// in the nation colour.
										graphics.drawLine(unitX + 64 + offsetX + 1, unitY + 32 + offsetY + 1, waypointX + 64 + 1,
												waypointY + 32 + 1, -16777216);
										graphics.drawLine(unitX + 64 + offsetX, unitY + 32 + offsetY, waypointX + 64, waypointY + 32, color);
										ShapeRenderer.fillEllipse(graphics, waypointX + 64 - 6 + 1, waypointY + 32 - 3 + 1, 12.0F,
												6.0F, -16777216);
										ShapeRenderer.fillEllipse(graphics, waypointX + 64 - 6, waypointY + 32 - 3, 12.0F, 6.0F, color);
										graphics.drawLine(waypointX + 64 + 1, waypointY + 32 + 1, targetX + 64 + 1, targetY + 32 + 1,
												-16777216);
										graphics.drawLine(waypointX + 64, waypointY + 32, targetX + 64, targetY + 32, color);
									} else if (!position.isSame(target)) {
										float angle = MathUtil.atan2((float) (targetY - unitY), (float) (targetX - unitX));
										int offsetX = (int) (MathUtil.cos(angle) * 108.0F / 2.0F);
										int offsetY = (int) (MathUtil.sin(angle) * 54.0F / 2.0F);
										graphics.drawLine(unitX + 64 + offsetX + 1, unitY + 32 + offsetY + 1, targetX + 64 + 1,
												targetY + 32 + 1, -16777216);
										graphics.drawLine(unitX + 64 + offsetX, unitY + 32 + offsetY, targetX + 64, targetY + 32, color);
									}
								} else {
									planText = null;
									taskText = "N/A";
								}

								ShapeRenderer.drawEllipse(graphics, unitX + 11, unitY + 6, 108.0F, 54.0F, -16777216);
								ShapeRenderer.drawEllipse(graphics, unitX + 10, unitY + 5, 108.0F, 54.0F, color);
								// Task text is hidden for a unit inside a transport that is not
								// visible.
								if (!unit.getStatus().isTransported() || unit.getStatus().getTransport().isVisible()) {
									ShapeRenderer.drawText(graphics, taskText, -16777216, unitX + 26, unitY + 32 - 11, 2);
									ShapeRenderer.drawText(graphics, taskText, color, unitX + 25, unitY + 32 - 12, 2);
								}

								if (planText != null) {
									ShapeRenderer.drawText(graphics, planText, -16777216, unitX + 26, unitY + 32 + 4, 2);
									ShapeRenderer.drawText(graphics, planText, color, unitX + 25, unitY + 32 + 3, 2);
								}
							}
						}
					}
				}
			}
		}

		// The per-tile marker pass uses the content grid and runs only while animating is set.
		if (this.animating) {
			int markerEvenX = startX;
			int markerOddX = startX + 96;
			int markerY = startY;
			for (int row = startRow; row < maxRow; row++) {
				int x = markerEvenX;
				for (int column = minColumn; column < maxColumn; column += 2) {
					this.drawTileMarker(graphics, x, markerY, wrapAround ? (column + boardWidth) % boardWidth : column, row);
					x += overlayStep;
				}
				markerY += 32;
				int oddX = markerOddX;
				for (int column = minColumn + 1; column < maxColumn; column += 2) {
					this.drawTileMarker(graphics, oddX, markerY, wrapAround ? (column + boardWidth) % boardWidth : column, row);
					oddX += overlayStep;
				}
				markerY += 32;
			}
		}

		if (this.active) {
			graphics.popTranslation();
		}

		// ambient sound volumes follow the share of visible tiles with each condition
		if (Canvas.getRainSound() != null && !this.disabled) {
			int rainCount = 0;
			int snowCount = 0;
			int windCount = 0;
			int pollutionCount = 0;
			int tileCount = 0;
			for (int row = startRow; row < loopEndY; row++) {
				// Every grid position counts toward tileCount, even where getTile returns null, so
				// empty positions lower the shares.
				for (int column = minColumn; column < loopEndX; column++) {
					Tile tile = board.getTile(wrapAround ? (column + boardWidth) % boardWidth : column, row);
					if (tile != null) {
						Climate climate = tile.getClimate();
						// A tile counts as raining or snowing, never both; wind and pollution are
						// counted separately.
						if (climate.isRaining()) {
							rainCount++;
						} else if (climate.isSnowing()) {
							snowCount++;
						}

						if (climate.isWindy()) {
							windCount++;
						}

						if (tile.getEnvironment().isPolluted()) {
							pollutionCount++;
						}
					}

					tileCount++;
				}
			}

			// Rain and snow reach full volume at one sixth of the tiles: 10 raining tiles out of
			// 120 give 10 / 120 * 6 = 0.5.
			float rain = (float) rainCount / tileCount * 6.0F;
			if (rain > 1.0F) {
				rain = 1.0F;
			}

			Canvas.getRainSound().setVolume(this.assets.getSoundVolume() * rain);
			float snow = (float) snowCount / tileCount * 6.0F;
			if (snow > 1.0F) {
				snow = 1.0F;
			}

			Canvas.getSnowSound().setVolume(this.assets.getSoundVolume() * snow);
			// Wind and pollution count only above 30 percent of the tiles and are capped at 0.3:
			// 60 windy tiles out of 120 give (60 - 36) / 120 = 0.2. The threshold uses integer
			// arithmetic, so 30 * 125 / 100 gives 37.
			float wind = ((float) windCount - 30 * tileCount / 100) / tileCount * 1.0F;
			if (wind > 0.3F) {
				wind = 0.3F;
			}

			Canvas.getWindSound().setVolume(this.assets.getSoundVolume() * wind);
			float pollution = ((float) pollutionCount - 30 * tileCount / 100) / tileCount * 1.0F;
			if (pollution > 0.3F) {
				pollution = 0.3F;
			}

			Canvas.getPollutionSound().setVolume(this.assets.getSoundVolume() * pollution);
		}
	}


    /**
     * Fill terrain for a missing corner when any present corner is water.
     */
    private static final TerrainType WATER_TERRAIN = TerrainType.WATER;

    /**
     * Fill terrain for a missing corner when no present corner is water.
     */
    private static final TerrainType SHELVE_TERRAIN = TerrainType.EARTH_PLAIN;

    /**
     * Sum of all four corner bits (128 + 256 + 512 + 1024); a mask equal to it means all four
     * corners share the property.
     */
    private static final int ENTIRE_BORDER_MASK_FOR_TOP_LEFT_RIGHT_BOTTOM_VERTEXES = 1920;

    /**
     * Corner bits used by the masks below. Subtracting 128 from a mask gives the source x of the
     * matching strip cell.
     */
    private static final int TOP_BORDER_MASK = 512;

    private static final int TOP_RIGHT_BORDER_MASK = 1024;

    private static final int BOTTOM_RIGHT_BORDER_MASK = 256;

    private static final int BOTTOM_LEFT_BORDER_MASK = 128;

    /**
     * Lower bound for interior rows when a missing corner borrows a feature, and the default
     * map-edge source x.
     */
    private static final int COORD_ZERO = 0;

    private static final int BORDER_NEIGHBOR_ZERO = 0;

    /**
     * Turns on the small grid marks that drawTile draws at zoom 0.6 and above.
     */
    private boolean compact;

    /**
     * Tile whose city drawTile redraws additively while hasSelect is true.
     */
    private Tile selectTile;

    private boolean hasSelect;

    // Draws the ground, rivers, decoration, shores, city and map edge of one tile, based on its four neighbours.
    private void drawTile(Graphics g, int x, int y, Scenario scenario, Tile left, Tile top, Tile bottom, Tile right) {
        // The cell is skipped entirely when all four corner tiles are unexplored. A missing (null)
        // corner counts as explored here, so a cell on the board edge is still drawn.
        VisibilityRule visibility = this.game.getVisibility();
        int neighborCount = (bottom == null || visibility.isExplored(bottom.getCoordinates()) ? BORDER_NEIGHBOR_ZERO : BOTTOM_LEFT_BORDER_MASK) +
            (right == null || visibility.isExplored(right.getCoordinates()) ? BORDER_NEIGHBOR_ZERO : BOTTOM_RIGHT_BORDER_MASK) +
            (left == null || visibility.isExplored(left.getCoordinates()) ? BORDER_NEIGHBOR_ZERO : TOP_BORDER_MASK) +
            (top == null || visibility.isExplored(top.getCoordinates()) ? BORDER_NEIGHBOR_ZERO : TOP_RIGHT_BORDER_MASK);

        if (neighborCount == ENTIRE_BORDER_MASK_FOR_TOP_LEFT_RIGHT_BOTTOM_VERTEXES) {
            return;
        }

        Board tmpboard = ((World) this.game.getWorld()).getBoard();
        Nation player = (Nation) this.game.getPlayer();

        // terrainIndex and edgeWidth select the map-edge strip drawn last; the defaults apply when
        // all four tiles exist.
        int terrainIndex = COORD_ZERO;
        int edgeWidth = 128;
        int usedTerrainIndex;
        int drawEdge;
        TerrainType terrainLeft;
        TerrainType terrainTop;
        TerrainType terrainBottom;
        TerrainType terrainRight;
        TerrainFeature featureLeft;
        TerrainFeature featureTop;
        TerrainFeature featureBottom;
        TerrainFeature featureRight;
        boolean snowLeft;
        boolean snowTop;
        boolean snowBottom;
        boolean snowRight;
        // All four tiles present: every corner uses its own tile and no map edge is drawn.
        if (bottom != null && right != null && left != null && top != null) {
            usedTerrainIndex = 1;
            drawEdge = 0;
            terrainLeft = left.getTerrain();
            terrainTop = top.getTerrain();
            terrainBottom = bottom.getTerrain();
            terrainRight = right.getTerrain();
            featureLeft = left.getFeature();
            featureTop = top.getFeature();
            featureBottom = bottom.getFeature();
            featureRight = right.getFeature();
            snowLeft = left.getClimate().isSnowy();
            snowTop = top.getClimate().isSnowy();
            snowBottom = bottom.getClimate().isSnowy();
            snowRight = right.getClimate().isSnowy();
        } else if (left != null) {
            if (bottom != null) {
                if (top != null) {
                    usedTerrainIndex = 1;
                    drawEdge = 1;
                    // The two cases with a 38-pixel strip use terrainIndex 1230 and 1188; 1230 is
                    // drawn right-aligned in the 128-pixel cell.
                    terrainIndex = 1230;
                    edgeWidth = 38;
                    TerrainType fillTerrain = !left.getTerrain().isWater() && !bottom.getTerrain().isWater() && !top.getTerrain().isWater()
                            ? SHELVE_TERRAIN : WATER_TERRAIN;
                    terrainLeft = left.getTerrain();
                    terrainTop = top.getTerrain();
                    terrainBottom = bottom.getTerrain();
                    terrainRight = fillTerrain;
                    featureLeft = left.getFeature();
                    featureTop = top.getFeature();
                    featureBottom = bottom.getFeature();
                    int row = bottom.getCoordinates().getY();
                    // On the first and last row the missing corner gets no feature.
                    featureRight = row > COORD_ZERO && row < tmpboard.getHeight() - 1 ? bottom.getFeature() : null;
                    boolean allSnowy = left.getClimate().isSnowy() && bottom.getClimate().isSnowy() && top.getClimate().isSnowy();
                    snowLeft = left.getClimate().isSnowy();
                    snowTop = top.getClimate().isSnowy();
                    snowBottom = bottom.getClimate().isSnowy();
                    snowRight = allSnowy;
                } else {
                    usedTerrainIndex = 1;
                    drawEdge = 1;
                    terrainIndex = 1188;
                    edgeWidth = 38;
                    TerrainType fillTerrain = !left.getTerrain().isWater() && !bottom.getTerrain().isWater() && !right.getTerrain().isWater()
                            ? SHELVE_TERRAIN : WATER_TERRAIN;
                    terrainLeft = left.getTerrain();
                    terrainTop = fillTerrain;
                    terrainBottom = bottom.getTerrain();
                    terrainRight = right.getTerrain();
                    featureLeft = left.getFeature();
                    int row = bottom.getCoordinates().getY();
                    featureTop = row > COORD_ZERO && row < tmpboard.getHeight() - 1 ? bottom.getFeature() : null;
                    featureBottom = bottom.getFeature();
                    featureRight = right.getFeature();
                    boolean allSnowy = left.getClimate().isSnowy() && bottom.getClimate().isSnowy() && right.getClimate().isSnowy();
                    snowLeft = left.getClimate().isSnowy();
                    snowTop = allSnowy;
                    snowBottom = bottom.getClimate().isSnowy();
                    snowRight = right.getClimate().isSnowy();
                }
            } else if (right != null) {
                usedTerrainIndex = 1;
                drawEdge = 1;
                terrainIndex = 396;
                TerrainType fillTerrain = !left.getTerrain().isWater() && !top.getTerrain().isWater() && !right.getTerrain().isWater()
                        ? SHELVE_TERRAIN : WATER_TERRAIN;
                terrainLeft = left.getTerrain();
                terrainTop = top.getTerrain();
                terrainBottom = fillTerrain;
                terrainRight = right.getTerrain();
                featureLeft = left.getFeature();
                featureTop = top.getFeature();
                featureBottom = left.getFeature();
                featureRight = right.getFeature();
                boolean allSnowy = left.getClimate().isSnowy() && top.getClimate().isSnowy() && right.getClimate().isSnowy();
                snowLeft = left.getClimate().isSnowy();
                snowTop = top.getClimate().isSnowy();
                snowBottom = allSnowy;
                snowRight = right.getClimate().isSnowy();
            } else if (top != null) {
                usedTerrainIndex = 1;
                drawEdge = 1;
                terrainIndex = 528;
                TerrainType fillTerrain = !left.getTerrain().isWater() && !top.getTerrain().isWater()
                        ? SHELVE_TERRAIN : WATER_TERRAIN;
                terrainLeft = left.getTerrain();
                terrainTop = top.getTerrain();
                terrainBottom = fillTerrain;
                terrainRight = fillTerrain;
                featureLeft = left.getFeature();
                featureTop = top.getFeature();
                featureBottom = left.getFeature();
                featureRight = null;
                boolean allSnowy = left.getClimate().isSnowy() && top.getClimate().isSnowy();
                snowLeft = left.getClimate().isSnowy();
                snowTop = top.getClimate().isSnowy();
                snowBottom = allSnowy;
                snowRight = allSnowy;
            } else {
                usedTerrainIndex = 1;
                drawEdge = 1;
                terrainIndex = 264;
                TerrainType fillTerrain = left.getTerrain().isWater() ? WATER_TERRAIN : SHELVE_TERRAIN;
                terrainLeft = left.getTerrain();
                terrainTop = fillTerrain;
                terrainBottom = fillTerrain;
                terrainRight = fillTerrain;
                featureLeft = left.getFeature();
                featureTop = null;
                featureBottom = left.getFeature();
                featureRight = null;
                boolean snowy = left.getClimate().isSnowy();
                snowLeft = left.getClimate().isSnowy();
                snowTop = snowy;
                snowBottom = snowy;
                snowRight = snowy;
            }
        } else if (bottom != null) {
            if (top != null) {
                if (right != null) {
                    usedTerrainIndex = 1;
                    drawEdge = 1;
                    terrainIndex = 792;
                    terrainLeft = !bottom.getTerrain().isWater() && !top.getTerrain().isWater() && !right.getTerrain().isWater()
                            ? SHELVE_TERRAIN : WATER_TERRAIN;
                    terrainTop = top.getTerrain();
                    terrainBottom = bottom.getTerrain();
                    terrainRight = right.getTerrain();
                    featureLeft = bottom.getFeature();
                    featureTop = top.getFeature();
                    featureBottom = bottom.getFeature();
                    featureRight = right.getFeature();
                    snowLeft = bottom.getClimate().isSnowy() && top.getClimate().isSnowy() && right.getClimate().isSnowy();
                    snowTop = top.getClimate().isSnowy();
                    snowBottom = bottom.getClimate().isSnowy();
                    snowRight = right.getClimate().isSnowy();
                } else {
                    usedTerrainIndex = 1;
                    drawEdge = 1;
                    terrainIndex = 924;
                    TerrainType fillTerrain = !bottom.getTerrain().isWater() && !top.getTerrain().isWater()
                            ? SHELVE_TERRAIN : WATER_TERRAIN;
                    terrainLeft = fillTerrain;
                    terrainTop = top.getTerrain();
                    terrainBottom = bottom.getTerrain();
                    terrainRight = fillTerrain;
                    featureLeft = bottom.getFeature();
                    featureTop = top.getFeature();
                    featureBottom = bottom.getFeature();
                    featureRight = null;
                    boolean allSnowy = bottom.getClimate().isSnowy() && top.getClimate().isSnowy();
                    snowLeft = allSnowy;
                    snowTop = top.getClimate().isSnowy();
                    snowBottom = bottom.getClimate().isSnowy();
                    snowRight = allSnowy;
                }
            } else if (right != null) {
                usedTerrainIndex = 1;
                drawEdge = 1;
                terrainIndex = 1056;
                TerrainType fillTerrain = !bottom.getTerrain().isWater() && !right.getTerrain().isWater()
                        ? SHELVE_TERRAIN : WATER_TERRAIN;
                terrainLeft = fillTerrain;
                terrainTop = fillTerrain;
                terrainBottom = bottom.getTerrain();
                terrainRight = right.getTerrain();
                featureLeft = bottom.getFeature();
                featureTop = null;
                featureBottom = bottom.getFeature();
                featureRight = right.getFeature();
                boolean allSnowy = bottom.getClimate().isSnowy() && right.getClimate().isSnowy();
                snowLeft = allSnowy;
                snowTop = allSnowy;
                snowBottom = bottom.getClimate().isSnowy();
                snowRight = right.getClimate().isSnowy();
            } else {
                usedTerrainIndex = 1;
                drawEdge = 1;
                terrainIndex = 660;
                TerrainType fillTerrain = bottom.getTerrain().isWater() ? WATER_TERRAIN : SHELVE_TERRAIN;
                terrainLeft = fillTerrain;
                terrainTop = fillTerrain;
                terrainBottom = bottom.getTerrain();
                terrainRight = fillTerrain;
                featureLeft = bottom.getFeature();
                featureTop = null;
                featureBottom = bottom.getFeature();
                featureRight = null;
                boolean snowy = bottom.getClimate().isSnowy();
                snowLeft = snowy;
                snowTop = snowy;
                snowBottom = bottom.getClimate().isSnowy();
                snowRight = snowy;
            }
        } else if (right != null) {
            usedTerrainIndex = 1;
            drawEdge = 1;
            terrainIndex = 0;
            TerrainType fillTerrain = right.getTerrain().isWater() ? WATER_TERRAIN : SHELVE_TERRAIN;
            terrainLeft = fillTerrain;
            terrainTop = fillTerrain;
            terrainBottom = fillTerrain;
            terrainRight = right.getTerrain();
            int row = right.getCoordinates().getY();
            featureLeft = row > COORD_ZERO && row < tmpboard.getHeight() - 1 ? right.getFeature() : null;
            featureTop = null;
            featureBottom = null;
            featureRight = right.getFeature();
            boolean snowy = right.getClimate().isSnowy();
            snowLeft = snowy;
            snowTop = snowy;
            snowBottom = right.getClimate().isSnowy();
            snowRight = snowy;
        } else if (top != null) {
            usedTerrainIndex = 1;
            drawEdge = 1;
            terrainIndex = 132;
            TerrainType fillTerrain = top.getTerrain().isWater() ? WATER_TERRAIN : SHELVE_TERRAIN;
            terrainLeft = fillTerrain;
            terrainTop = top.getTerrain();
            terrainBottom = fillTerrain;
            terrainRight = fillTerrain;
            int row = top.getCoordinates().getY();
            featureLeft = row > COORD_ZERO && row < tmpboard.getHeight() - 1 ? top.getFeature() : null;
            featureTop = top.getFeature();
            featureBottom = null;
            featureRight = null;
            boolean snowy = top.getClimate().isSnowy();
            snowLeft = snowy;
            snowTop = top.getClimate().isSnowy();
            snowBottom = snowy;
            snowRight = snowy;
        } else {
            // No tile at all: nothing is drawn for this cell.
            usedTerrainIndex = 0;
            drawEdge = 0;
            terrainLeft = null;
            terrainTop = null;
            terrainBottom = null;
            terrainRight = null;
            featureLeft = null;
            featureTop = null;
            featureBottom = null;
            featureRight = null;
            snowLeft = false;
            snowTop = false;
            snowBottom = false;
            snowRight = false;
        }

        // With the snow overlay off, no corner is treated as snowy.
        if (!tmpboard.getOverlay().isSnowShown()) {
            snowLeft = false;
            snowTop = false;
            snowBottom = false;
            snowRight = false;
        }

        if (usedTerrainIndex != 0) {
            // Same corner bits as the fog mask, by parameter name: bottom 128, right 256, left
            // 512, top 1024.
            int snowMask = (snowBottom ? BOTTOM_LEFT_BORDER_MASK : 0) + (snowRight ? BOTTOM_RIGHT_BORDER_MASK : 0)
                    + (snowLeft ? TOP_BORDER_MASK : 0) + (snowTop ? TOP_RIGHT_BORDER_MASK : 0);
            // All corners snowy: one of eight full snow cells, picked by hashing the cell's pixel
            // position, so a hash whose low three bits are 5 selects source x 640. The same cell
            // keeps its variant from frame to frame.
            if (snowMask == ENTIRE_BORDER_MASK_FOR_TOP_LEFT_RIGHT_BOTTOM_VERTEXES) {
                // one of eight variants, chosen by the tile position
                snowMask = (Hash.hash(x, y) & 7) << 7;
                g.drawRegion(Textures.getSnowTile(), x, y, 128.0F, 64.0F, snowMask, 1.0F, 128.0F, 64.0F);
            } else {
                int dimmed;
                // Diplomacy mode always uses the dimmed textures. Otherwise a cell is bright only
                // when all four tiles exist and are visible.
                if (mode == MapMode.DIPLOMACY) {
                    dimmed = 1;
                } else {
                    dimmed = bottom != null && bottom.isVisible() && right != null && right.isVisible() && left != null
                            && left.isVisible() && top != null && top.isVisible() ? 0 : 1;
                }
                // Priority of full cells: snow, then grass, then dry ground, then land or water.
                int grassMask = (terrainBottom == TerrainType.EARTH_GRASS ? BOTTOM_LEFT_BORDER_MASK : 0)
                        + (terrainRight == TerrainType.EARTH_GRASS ? BOTTOM_RIGHT_BORDER_MASK : 0)
                        + (terrainLeft == TerrainType.EARTH_GRASS ? TOP_BORDER_MASK : 0)
                        + (terrainTop == TerrainType.EARTH_GRASS ? TOP_RIGHT_BORDER_MASK : 0);
                if (grassMask == ENTIRE_BORDER_MASK_FOR_TOP_LEFT_RIGHT_BOTTOM_VERTEXES) {
                    int variant = (Hash.hash(x, y) & 7) << 7;
                    g.drawRegion(dimmed != 0 ? Textures.getGrassTileDim() : Textures.getGrassTile(), x, y,
                            128.0F, 64.0F, variant, 1.0F, 128.0F, 64.0F);
                } else {
                    int dryMask = (terrainBottom.isDry() ? BOTTOM_LEFT_BORDER_MASK : 0) + (terrainRight.isDry() ? BOTTOM_RIGHT_BORDER_MASK : 0)
                            + (terrainLeft.isDry() ? TOP_BORDER_MASK : 0) + (terrainTop.isDry() ? TOP_RIGHT_BORDER_MASK : 0);
                    if (dryMask == ENTIRE_BORDER_MASK_FOR_TOP_LEFT_RIGHT_BOTTOM_VERTEXES) {
                        int variant = (Hash.hash(x, y) & 7) << 7;
                        g.drawRegion(dimmed != 0 ? Textures.getDryTileDim() : Textures.getDryTile(), x,
                                y, 128.0F, 64.0F, variant, 1.0F, 128.0F, 64.0F);
                    } else {
                        int landMask = (terrainBottom.isLand() ? BOTTOM_LEFT_BORDER_MASK : 0) + (terrainRight.isLand() ? BOTTOM_RIGHT_BORDER_MASK : 0)
                                + (terrainLeft.isLand() ? TOP_BORDER_MASK : 0) + (terrainTop.isLand() ? TOP_RIGHT_BORDER_MASK : 0);
                        // A land mask of 0 is open water, the full mask is solid land, and
                        // anything else is coast. The coast strip starts at mask - 128, so the
                        // bottom corner alone (128) reads x 0 and bottom plus right (384) reads x
                        // 256.
                        switch (landMask) {
                            case 0:
                                {
                                    int variant = (Hash.hash(x, y) & 7) << 7;
                                    g.drawRegion(Textures.getWaterTile(), x, y, 128.0F, 64.0F, variant, 1.0F,
                                            128.0F, 64.0F);
                                    // animated waves, one frame every 150 ticks
                                    int frame = (int) ((tick / 150L + Hash.hash(x, y)) % 8L) << 7;
                                    // The per-cell hash offsets the frame so neighbouring cells do
                                    // not ripple together: at tick 3000 with hash 3 the frame is
                                    // (20 + 3) % 8 = 7, source x 896.
                                    g.drawRegion(Textures.getWaveTile(), x, y, 128.0F, 64.0F, frame, 1.0F,
                                            128.0F, 64.0F);
                                    break;
                                }
                            case ENTIRE_BORDER_MASK_FOR_TOP_LEFT_RIGHT_BOTTOM_VERTEXES:
                                {
                                    int variant = (Hash.hash(x, y) & 7) << 7;
                                    g.drawRegion(dimmed != 0 ? Textures.getLandTileDim()
                                            : Textures.getLandTile(), x, y, 128.0F, 64.0F, variant, 1.0F,
                                            128.0F, 64.0F);
                                    break;
                                }
                            default:
                                g.drawRegion(dimmed != 0 ? Textures.getCoastTileDim()
                                        : Textures.getCoastTile(), x, y, 128.0F, 64.0F, landMask - 128, 1.0F,
                                        128.0F, 64.0F);
                                break;
                        }
                        // A partial dry edge is laid over the land or coast base.
                        if (dryMask != 0) {
                            g.drawRegion(dimmed != 0 ? Textures.getDryEdgeDim() : Textures.getDryEdge(),
                                    x, y, 128.0F, 64.0F, dryMask - 128, 1.0F, 128.0F, 64.0F);
                        }
                    }
                    // Grass edges go over whichever base was chosen when grass covers only some
                    // corners.
                    if (grassMask != 0) {
                        g.drawRegion(dimmed != 0 ? Textures.getGrassEdgeDim() : Textures.getGrassEdge(), x,
                                y, 128.0F, 64.0F, grassMask - 128, 1.0F, 128.0F, 64.0F);
                    }
                }
                // A partial snow edge is the last ground layer drawn.
                if (snowMask != 0) {
                    g.drawRegion(Textures.getSnowEdge(), x, y, 128.0F, 64.0F, snowMask - 128, 1.0F, 128.0F, 64.0F);
                }
            }

            // bit per corner with a river: bottom 1, right 2, left 4, top 8
            int riverMask = (featureBottom == TerrainFeature.RIVER ? 1 : 0)
                    + (featureRight == TerrainFeature.RIVER ? 2 : 0)
                    + (featureLeft == TerrainFeature.RIVER ? 4 : 0)
                    + (featureTop == TerrainFeature.RIVER ? 8 : 0);
            // Masks 2, 8 and 10, with rivers only at the right and top corners, draw no river
            // piece.
            if (riverMask != 0 && riverMask != 2 && riverMask != 8 && riverMask != 10) {
                // When a river corner is water, a mouth or special river piece is drawn; every
                // mask that passes the filter above has a case here.
                if (terrainLeft.isWater() && featureLeft == TerrainFeature.RIVER
                        || terrainTop.isWater() && featureTop == TerrainFeature.RIVER
                        || terrainBottom.isWater() && featureBottom == TerrainFeature.RIVER
                        || terrainRight.isWater() && featureRight == TerrainFeature.RIVER) {
                    switch (riverMask) {
                        case 1:
                        case 4:
                            break;
                        case 3:
                            // Bottom plus right: a mouth when the bottom corner is water,
                            // otherwise the plain piece at 128.
                            if (terrainBottom.isWater()) {
                                drawRiverMouth(g, x, y, 576, 64);
                                break;
                            }
                            drawRiver(g, x, y, 128);
                            break;
                        case 5:
                            drawRiver(g, x, y, terrainBottom.isWater() ? 896 : 1152);
                            break;
                        case 6:
                            drawRiverMouth(g, x, y, terrainLeft.isWater() ? 0 : 128, 128);
                            break;
                        case 7:
                        case 11:
                        case 13:
                        case 14:
                        case 15:
                            // Three or four river corners next to water get a notice instead of a
                            // picture.
                            drawNotice(g, x, y, "Illegal:\nRiver");
                            break;
                        case 9:
                            drawRiverMouth(g, x, y, terrainBottom.isWater() ? 256 : 384, 128);
                            break;
                        case 12:
                            if (terrainLeft.isWater()) {
                                drawRiverMouth(g, x, y, 512, 64);
                                break;
                            }
                            drawRiverMouth(g, x, y, 640, 128);
                            break;
                        default:
                            throw new RuntimeException("Impossible river combination (should never get here): " + riverMask);
                    }
                } else if (riverMask == 15) {
                    drawNotice(g, x, y, "Illegal:\nRiver");
                } else {
                    // Inland rivers index the strip by mask - 1, so mask 5 (bottom and left) reads
                    // source x 512.
                    drawRiver(g, x, y, (riverMask - 1) * 128);
                }
            }

            // Decoration from the current scenario, picked by the art set from the four tiles.
            if (scenario != null && snowMask != 15) {
                Decoration decoration = this.game.getArt().getDecoration(scenario, left, bottom, right, top, false);
                if (decoration != null) {
                    DecorationPlacement placement = decoration.getPlacement();
                    if (placement != null) {
                        placement.getImage().draw(g, x + placement.getOffsetX(), y + placement.getOffsetY());
                    }
                }
            }

            // Grid marks in compact mode. The left mark is drawn when bottom, left and top are all
            // water or all land, and the right mark likewise for bottom, left and right; a
            // bottom/left pair that mixes land and water draws neither.
            if (compact && zoom >= 0.6F) {
                int landCount = (terrainBottom.isLand() ? 1 : 0) + (terrainLeft.isLand() ? 1 : 0);
                if (landCount != 1) {
                    int leftCount = landCount + (terrainTop.isLand() ? 1 : 0);
                    if (leftCount == 0) {
                        g.drawRegion(Textures.getGrid(), x + 20, y + 21, 25.0F, 21.0F, 1.0F, 1.0F, 25.0F,
                                21.0F);
                    } else if (leftCount == 3) {
                        g.drawRegion(Textures.getGrid(), x + 20, y + 21, 25.0F, 21.0F, 1.0F, 25.0F, 25.0F,
                                21.0F);
                    }
                    int rightCount = landCount + (terrainRight.isLand() ? 1 : 0);
                    if (rightCount == 0) {
                        g.drawRegion(Textures.getGrid(), x + 85, y + 21, 25.0F, 21.0F, 26.0F, 1.0F, 25.0F,
                                21.0F);
                    } else if (rightCount == 3) {
                        g.drawRegion(Textures.getGrid(), x + 85, y + 21, 25.0F, 21.0F, 26.0F, 25.0F, 25.0F,
                                21.0F);
                    }
                }
            }

            // Shores: if the bottom corner is water with a shore feature, pieces are drawn toward
            // each land corner; if it is land, toward each water corner that has a shore feature.
            // The source x picks the snowy variant when the snow overlay is on.
            boolean snowShown = tmpboard.getOverlay().isSnowShown();
            if (terrainBottom.isWater() && featureBottom != null && featureBottom.hasShore()) {
                if (terrainLeft.isLand()) {
                    g.drawRegion(Textures.getShoreTop(), x + 25, y + 12, 78.0F, 38.0F,
                            snowShown && left.getClimate().isSnowy() ? 241.0F : 81.0F, 1.0F, 78.0F, 38.0F);
                }
                if (terrainTop.isLand()) {
                    g.drawRegion(Textures.getShoreLeft(), x - 9, y - 8, 48.0F, 46.0F,
                            snowShown && top.getClimate().isSnowy() ? 151.0F : 51.0F, 1.0F, 48.0F, 46.0F);
                }
                if (terrainRight.isLand()) {
                    g.drawRegion(Textures.getShoreRight(), x + 88, y - 8, 48.0F, 46.0F,
                            snowShown && right.getClimate().isSnowy() ? 101.0F : 1.0F, 1.0F, 48.0F, 46.0F);
                }
            } else if (terrainBottom.isLand()) {
                if (terrainLeft.isWater() && featureLeft != null && featureLeft.hasShore()) {
                    g.drawRegion(Textures.getShoreTop(), x + 25, y + 12, 78.0F, 38.0F,
                            snowShown && bottom.getClimate().isSnowy() ? 161.0F : 1.0F, 1.0F, 78.0F, 38.0F);
                }
                if (terrainTop.isWater() && featureTop != null && featureTop.hasShore()) {
                    g.drawRegion(Textures.getShoreLeft(), x - 9, y - 8, 48.0F, 46.0F,
                            snowShown && bottom.getClimate().isSnowy() ? 101.0F : 1.0F, 1.0F, 48.0F, 46.0F);
                }
                if (terrainRight.isWater() && featureRight != null && featureRight.hasShore()) {
                    g.drawRegion(Textures.getShoreRight(), x + 88, y - 8, 48.0F, 46.0F,
                            snowShown && bottom.getClimate().isSnowy() ? 151.0F : 51.0F, 1.0F, 48.0F, 46.0F);
                }
            }

            // Cities are drawn at zoom 0.6 and above on the bottom tile when the city is always
            // shown, when there is no player, or when the player owns or already knows the tile.
            if (zoom >= 0.6F && bottom != null && bottom.hasCity()
                    && (bottom.getCity().isAlwaysShown() || player == null || player.equals(bottom.getOwner())
                    || player.getKnowledge().isKnown(bottom.getCoordinates()))) {
                Structure base = bottom.getStructure(StructureCategory.BASE);
                // A base structure hides the city unless its art says it shows one.
                if (base == null || this.game.getArt().getStructureArt(base.getType()).showsCity()) {
                    CityArt cityArt = this.game.getArt().getCityArt(bottom.getCity());
                    if (cityArt.getStyle() == 0) {
                        boolean snowy = bottom.getClimate().isSnowy();
                        // stage scales the growth level into the art's stage count: 4 stages,
                        // level 2 and max level 3 give 4 * 2 / 4 = 2.
                        int stage = cityArt.getStageCount() * bottom.getGrowth().getLevel() / (bottom.getCity().getMaxLevel() + 1);
                        int offsetX = cityArt.getOffsetX(snowy, stage);
                        int offsetY = cityArt.getOffsetY(snowy, stage);
                        int tileX = bottom.getCoordinates().getX();
                        int tileY = bottom.getCoordinates().getY();
                        // per-tile phase so neighbouring cities do not animate in sync
                        double time = alpha + (Hash.hash(tileX, tileY) & 0xffff) * 0.05;
                        cityArt.getImage(snowy, stage).draw(g, x + offsetX, y + offsetY - 32, time);
                        // The selected city is drawn a second time, additively, at 0.42 alpha.
                        if (hasSelect && selectTile != null && selectTile.equals(bottom)) {
                            g.setBlendMode(BlendMode.ADD_ALPHA);
                            g.setAlpha(0.42F);
                            cityArt.getImage(snowy, stage).draw(g, x + offsetX, y + offsetY - 32, time);
                            g.resetBlendMode();
                            g.resetAlpha();
                        }
                    }
                }
            }

            // The map-edge strip is drawn last so that it covers terrain beyond the board; the
            // 1230 strip is placed at x + 90.
            if (drawEdge != 0) {
                g.drawRegion(Textures.getMapEdge(), x + (terrainIndex == 1230 ? 128 - edgeWidth : 0), y, edgeWidth, 64.0F,
                        terrainIndex, 1.0F, edgeWidth, 64.0F);
            }
        }
    }


    /**
     * Draws nation borders and ownership tints for one cell from its four tiles, then the border
     * segments between the centre tile and three of its neighbours. The parameter names describe
     * the cell's corners.
     */
    private void drawDiplomacyMarkers(Graphics g, int x, int y, Tile tileSouthEast, Tile tileSouthWest, Tile tile, Tile tileNorthEast) {
        Board board = ((Game)this.game.getGame()).getBoard();

        Nation nation = (Nation)game.getPlayer();

        // check if fancy borders are enabled
        if ((assets.isFancyBorders()) && (AppHost.getInstance().isHighDetail())) {
            // check for the detailed borders with regional splits...
            // find nation to draw
            Nation draw = null;
            // Outline pass. For the owner of each corner tile, a mask marks the corners owned by
            // someone else (128, 256, 512, 1024), and a non-zero mask draws the outline strip at
            // mask - 128. With the first two corners owned by A and the other two by B, A's mask
            // is 512 + 1024 = 1536, which reads x 1408.
            if (tile != null) {
                if (tile.hasOwner()) {
                    draw = tile.getOwner();
                    // get tiles in the required regions
                    int nw = ((tile != null) && (tile.getOwner() == draw)) ? 0 : 128;
                    int ne = ((tileNorthEast != null) && (tileNorthEast.getOwner() == draw)) ? 0 : 256;
                    int se = ((tileSouthEast != null) && (tileSouthEast.getOwner() == draw)) ? 0 : 512;
                    int sw = ((tileSouthWest != null) && (tileSouthWest.getOwner() == draw)) ? 0 : 1024;
                    // check if at least one region is of the other owner
                    if (nw + ne + se + sw > 0) {
                        // check if nation specific
                        int color;
                        // Colour rule shared by all four outlines: a fixed colour in NATION mode
                        // or for the player's own nation, the relation colour under fog of war,
                        // and otherwise, or without a player, 0, which draws nothing.
                        if (mode == MapMode.NATION) color = 0x80FFF200; // yellow borders...
                        else {
                            // get relation
                            if (nation != null) {
                                if (nation == draw) color = 0x80FFF200; // yellow borders...
                                else {
                                    if (assets.isFogOfWar()) color = nation.getDiplomacy().getRelation(draw).getColor();
                                    else color = 0;
                                }
                            }
                            else color = 0;
                        }
                        if (color != 0) g.drawTinted(Canvas.getBorderOutline(), x, y, 128.0f, 64.0f, nw + ne + se + sw - 128, 1.0f, 128.0f, 64.0f, color);
                    }
                }
            }

            // draw next... north-east tile
            Nation drawNorthEast = null;
            if (tileNorthEast != null) {
                if (tileNorthEast.hasOwner()) {
                    // Later outlines skip an owner already outlined by an earlier corner, so each
                    // nation gets one outline per cell.
                    drawNorthEast = tileNorthEast.getOwner();
                    // get tiles in the required regions
                    int nw = ((tile != null) && (tile.getOwner() == drawNorthEast)) ? 0 : 128;
                    int ne = ((tileNorthEast != null) && (tileNorthEast.getOwner() == drawNorthEast)) ? 0 : 256;
                    int se = ((tileSouthEast != null) && (tileSouthEast.getOwner() == drawNorthEast)) ? 0 : 512;
                    int sw = ((tileSouthWest != null) && (tileSouthWest.getOwner() == drawNorthEast)) ? 0 : 1024;
                    // check if at least one region is of the other owner
                    if ((nw + ne + se + sw > 0) && (draw != drawNorthEast)) { // don't do double outlines
                        // check if nation specific
                        int color;
                        if (mode == MapMode.NATION) color = 0x80FFF200; // yellow borders...
                        else {
                            // get relation
                            if (nation != null) {
                                if (nation == drawNorthEast) color = 0x80FFF200; // yellow borders...
                                else {
                                    if (assets.isFogOfWar()) color = nation.getDiplomacy().getRelation(drawNorthEast).getColor();
                                    else color = 0;
                                }
                            }
                            else color = 0;
                        }
                        if (color != 0) g.drawTinted(Canvas.getBorderOutline(), x, y, 128.0f, 64.0f, nw + ne + se + sw - 128, 1.0f, 128.0f, 64.0f, color);
                    }
                }
            }

            // draw next... south-east tile
            Nation drawSouthEast = null;
            if (tileSouthEast != null) {
                if (tileSouthEast.hasOwner()) {
                    drawSouthEast = tileSouthEast.getOwner();
                    // get tiles in the required regions
                    int nw = ((tile != null) && (tile.getOwner() == drawSouthEast)) ? 0 : 128;
                    int ne = ((tileNorthEast != null) && (tileNorthEast.getOwner() == drawSouthEast)) ? 0 : 256;
                    int se = ((tileSouthEast != null) && (tileSouthEast.getOwner() == drawSouthEast)) ? 0 : 512;
                    int sw = ((tileSouthWest != null) && (tileSouthWest.getOwner() == drawSouthEast)) ? 0 : 1024;
                    // check if at least one region is of the other owner
                    if ((nw + ne + se + sw > 0) && (draw != drawSouthEast) && (drawNorthEast != drawSouthEast)) { // don't do double outlines
                        // check if nation specific
                        int color;
                        if (mode == MapMode.NATION) color = 0x80FFF200; // yellow borders...
                        else {
                            // get relation
                            if (nation != null) {
                                if (nation == drawSouthEast) color = 0x80FFF200; // yellow borders...
                                else {
                                    if (assets.isFogOfWar()) color = nation.getDiplomacy().getRelation(drawSouthEast).getColor();
                                    else color = 0;
                                }
                            }
                            else color = 0;
                        }
                        if (color != 0) g.drawTinted(Canvas.getBorderOutline(), x, y, 128.0f, 64.0f, nw + ne + se + sw - 128, 1.0f, 128.0f, 64.0f, color);
                    }
                }
            }

            // draw next... south-west tile
            if (tileSouthWest != null) {
                if (tileSouthWest.hasOwner()) {
                    Nation drawSouthWest = tileSouthWest.getOwner();
                    // get tiles in the required regions
                    int nw = ((tile != null) && (tile.getOwner() == drawSouthWest)) ? 0 : 128;
                    int ne = ((tileNorthEast != null) && (tileNorthEast.getOwner() == drawSouthWest)) ? 0 : 256;
                    int se = ((tileSouthEast != null) && (tileSouthEast.getOwner() == drawSouthWest)) ? 0 : 512;
                    int sw = ((tileSouthWest != null) && (tileSouthWest.getOwner() == drawSouthWest)) ? 0 : 1024;
                    // check if at least one region is of the other owner
                    if ((nw + ne + se + sw > 0) && (draw != drawSouthWest) && (drawNorthEast != drawSouthWest) && (drawSouthEast != drawSouthWest)) { // don't do double outlines
                        // check if nation specific
                        int color;
                        if (mode == MapMode.NATION) color = 0x80FFF200; // yellow borders...
                        else {
                            // get relation
                            if (nation != null) {
                                if (nation == drawSouthWest) color = 0x80FFF200; // yellow borders...
                                else {
                                    if (assets.isFogOfWar()) color = nation.getDiplomacy().getRelation(drawSouthWest).getColor();
                                    else color = 0;
                                }
                            }
                            else color = 0;
                        }
                        if (color != 0) g.drawTinted(Canvas.getBorderOutline(), x, y, 128.0f, 64.0f, nw + ne + se + sw - 128, 1.0f, 128.0f, 64.0f, color);
                    }
                }
            }
        }

        // NATION mode tints each owned tile with its flag colour and caps the alpha byte with the
        // mask: 0xFF3366CC & 0x60FFFFFF is 0x603366CC.
        if (mode == MapMode.NATION) {
            // check if the tile has a nation
            if (tile != null) {
                if (tile.hasOwner()) {
                    // get the nation
                    Nation owner = tile.getOwner();
                    // get the nation's color
                    int color = 0x60FFFFFF & owner.getFlag().getColor();
                    // draw the ownership
                    g.drawTinted(Canvas.getTileOverlay(), x, y-32,
                            128.0f, 64.0f, 0, 1.0f, 128.0f, 64.0f, color);

                    // check for war
                    if ((nation != null) && (!nation.equals(owner)) && (nation.getDiplomacy().getRelation(owner) == Relation.AT_WAR)) {
                        // draw war mask
                        g.drawTinted(Canvas.getTileOverlay(), x, y-32,
                                128.0f, 64.0f, 128, 1.0f, 128.0f, 64.0f, 0x28000000);
                    }
                    else if ((assets.isFogOfWar()) && (owner.getDiplomacy().isActive())) {
                        // Under fog of war, an owner with active diplomacy that is not at war with
                        // the player gets a lighter wash from the same strip.
                        g.drawTinted(Canvas.getTileOverlay(), x, y-32,
                                128.0f, 64.0f, 128, 1.0f, 128.0f, 64.0f, 0x19FFFFFF);
                    }
                }
            }
        }
        else {
            // check which borders to mark if player is at war with the corresponding nation...
            if (nation != null) {
                // Diplomacy mode: the war strip marks each land corner owned by a nation at war
                // with the player, using the same corner bits.
                int strike = ((tile != null) && (!tile.getTerrain().isWater()) && tile.hasOwner() && (nation.getDiplomacy().getRelation(tile.getOwner()) == Relation.AT_WAR) ? 128 : 0)
                        + ((tileNorthEast != null) && (!tileNorthEast.getTerrain().isWater()) && tileNorthEast.hasOwner() && (nation.getDiplomacy().getRelation(tileNorthEast.getOwner()) == Relation.AT_WAR) ? 256 : 0)
                        + ((tileSouthEast != null) && (!tileSouthEast.getTerrain().isWater()) && tileSouthEast.hasOwner() && (nation.getDiplomacy().getRelation(tileSouthEast.getOwner()) == Relation.AT_WAR) ? 512 : 0)
                        + ((tileSouthWest != null) && (!tileSouthWest.getTerrain().isWater()) && tileSouthWest.hasOwner() && (nation.getDiplomacy().getRelation(tileSouthWest.getOwner()) == Relation.AT_WAR) ? 1024 : 0);
                if (strike > 0) {
                    // draw war mask
                    g.drawTinted(Canvas.getWarBorder(), x, y-3,
                            128.0f, 64.0f, strike-128, 1.0f, 128.0f, 64.0f, 0x80CC502B);
                }
            }

            // Explored tiles under fog of war get an owner wash. Own territory and non-hostile
            // owners share one strip with different alpha, owners at war use another, and unowned
            // tiles are darkened when there is a player.
            if ((assets.isFogOfWar()) && (tile != null) && (tile.isExplored())) {
                // draw the owner overlay
                Nation owner = tile.getOwner();
                if (owner != null) {
                    if (owner.getDiplomacy().isActive()) {
                        if (nation == owner) {
                            g.drawTinted(Canvas.getTileOverlay(), x, y-32,
                                    128.0f, 64.0f, 384, 1.0f, 128.0f, 64.0f, 0x408C8455);
                        }
                        else if ((nation != null) && (owner.getDiplomacy().getRelation(nation) == Relation.AT_WAR)) {
                            g.drawTinted(Canvas.getTileOverlay(), x, y-32,
                                    128.0f, 64.0f, 128, 1.0f, 128.0f, 64.0f, 0x30FFF200);
                        }
                        else {
                            g.drawTinted(Canvas.getTileOverlay(), x, y-32,
                                    128.0f, 64.0f, 384, 1.0f, 128.0f, 64.0f, 0x908C8455);
                        }
                    }

                    // check for war
                    if ((nation != null) && (owner != nation) && (owner.getDiplomacy().getRelation(nation) != Relation.AT_WAR)) {
                        // do nothing...
                    }
                }
                else {
                    if (nation != null) {
                        // darken
                        g.drawTinted(Canvas.getTileOverlay(), x, y-32,
                                128.0f, 64.0f, 0, 1.0f, 128.0f, 64.0f, 0x20000000);
                    }
                }
            }
        }

        // Border segments between the centre tile and its neighbours in directions 000, 060 and
        // 300 are drawn only for land tiles, and only where the neighbour is explored and has a
        // different owner.
        if (tile != null) {
            Position position = tile.getPosition();
            Tile n[] = new Tile[3];
            n[0] = board.getNeighbor(position, HexDirection.DEG_000);
            n[1] = board.getNeighbor(position, HexDirection.DEG_060);
            n[2] = board.getNeighbor(position, HexDirection.DEG_300);
            // check if water
            if (!tile.getTerrain().isWater()) {
                boolean diploMarks = board.getSettings().isBorderHighlight();
                // get the nation
                Nation nation1 = tile.getOwner();
                if ((n[0] != null) && (n[0].isExplored()) && (n[0].getOwner() != nation1)) {
                    Nation nation2 = n[0].getOwner();
                    if ((nation1 != null) && (nation2 != null)) {
                        // Both owners known: alliance and friendly relations pick their own images
                        // and war another. Any other relation falls back to the highlight when the
                        // setting is on and both tiles are marked, and to the plain border
                        // otherwise.
                        Relation diplo = nation1.getDiplomacy().getRelation(nation2);
                        if (diplo.isFriendly()) {
                            g.draw((diplo == Relation.ALLIANCE) ? Canvas.getBorderAlliance() : Canvas.getBorderFriendly(),
                                    x + 34, y - 5-32, 60, 10, 0, 0, 60, 10);
                        }
                        else if (diplo == Relation.AT_WAR) {
                            g.draw(Canvas.getBorderWar(),
                                    x + 34, y - 5-32, 60, 10, 0, 0, 60, 10);
                        }
                        else {
                            if ((diploMarks) && ((tile.getStatus().isMarked()) && (n[0].getStatus().isMarked()))) {
                                g.draw(Canvas.getBorderHighlight(),
                                        x + 34, y - 5-32, 60, 10, 0, 0, 60, 10);
                            }
                            else {
                                g.draw(Canvas.getBorderPlain(),
                                        x + 34, y - 5-32, 60, 10, 0, 0, 60, 10);
                            }
                        }
                    }
                    else {
                        // One side unowned: only the highlight or the plain border can be drawn.
                        if ((diploMarks) && ((tile.getStatus().isMarked()) && (n[0].getStatus().isMarked()))) {
                            g.draw(Canvas.getBorderHighlight(),
                                    x + 34, y - 5-32, 60, 10, 0, 0, 60, 10);
                        }
                        else {
                            g.draw(Canvas.getBorderPlain(),
                                    x + 34, y - 5-32, 60, 10, 0, 0, 60, 10);
                        }
                    }
                }
                // The 300 neighbour uses the left 40x30 part of the border images, the 060
                // neighbour the right part, and the 000 neighbour a 60x10 strip at the top.
                if ((n[2] != null) && (n[2].isExplored()) && (n[2].getOwner() != nation1)) {
                    Nation nation2 = n[2].getOwner();
                    if ((nation1 != null) && (nation2 != null)) {
                        Relation diplo = nation1.getDiplomacy().getRelation(nation2);
                        if (diplo.isFriendly()) {
                            g.draw((diplo == Relation.ALLIANCE) ? Canvas.getBorderAlliance() : Canvas.getBorderFriendly(),
                                    x - 5, y + 1-32, 40, 30, 0, 10, 40, 30);
                        }
                        else if (diplo == Relation.AT_WAR) {
                            g.draw(Canvas.getBorderWar(),
                                    x - 5, y + 1-32, 40, 30, 0, 10, 40, 30);
                        }
                        else {
                            if ((diploMarks) && ((tile.getStatus().isMarked()) && (n[2].getStatus().isMarked()))) {
                                g.draw(Canvas.getBorderHighlight(),
                                        x - 5, y + 1-32, 40, 30, 0, 10, 40, 30);
                            }
                            else {
                                g.draw(Canvas.getBorderPlain(),
                                        x - 5, y + 1-32, 40, 30, 0, 10, 40, 30);
                            }
                        }
                    }
                    else {
                        if ((diploMarks) && ((tile.getStatus().isMarked()) && (n[2].getStatus().isMarked()))) {
                            g.draw(Canvas.getBorderHighlight(),
                                    x - 5, y + 1-32, 40, 30, 0, 10, 40, 30);
                        }
                        else {
                            g.draw(Canvas.getBorderPlain(),
                                    x - 5, y + 1-32, 40, 30, 0, 10, 40, 30);
                        }
                    }
                }
                if ((n[1] != null) && (n[1].isExplored()) && (n[1].getOwner() != nation1)) {
                    Nation nation2 = n[1].getOwner();
                    if ((nation1 != null) && (nation2 != null)) {
                        Relation diplo = nation1.getDiplomacy().getRelation(nation2);
                        if (diplo.isFriendly()) {
                            g.draw((diplo == Relation.ALLIANCE) ? Canvas.getBorderAlliance() : Canvas.getBorderFriendly(),
                                    x + 91, y + 1-32, 40, 30, 40, 10, 40, 30);
                        }
                        else if (diplo == Relation.AT_WAR) {
                            g.draw(Canvas.getBorderWar(),
                                    x + 91, y + 1-32, 40, 30, 40, 10, 40, 30);
                        }
                        else {
                            if ((diploMarks) && ((tile.getStatus().isMarked()) && (n[1].getStatus().isMarked()))) {
                                g.draw(Canvas.getBorderHighlight(),
                                        x + 91, y + 1-32, 40, 30, 40, 10, 40, 30);
                            }
                            else {
                                g.draw(Canvas.getBorderPlain(),
                                        x + 91, y + 1-32, 40, 30, 40, 10, 40, 30);
                            }
                        }
                    }
                    else {
                        if ((diploMarks) && ((tile.getStatus().isMarked()) && (n[1].getStatus().isMarked()))) {
                            g.draw(Canvas.getBorderHighlight(),
                                    x + 91, y + 1-32, 40, 30, 40, 10, 40, 30);
                        }
                        else {
                            g.draw(Canvas.getBorderPlain(),
                                    x + 91, y + 1-32, 40, 30, 40, 10, 40, 30);
                        }
                    }
                }
            }
        }
    }


    private Frame renderCache;
    /**
     * Marked tile: only the marked unit and its carriers are drawn there, and renderOverlay
     * highlights it.
     */
    private Position area;


    /**
     * Marked unit; it drives the attack-target and reachability highlights and the pressed alert.
     */
    private Unit diplomacy;

    // corner bits: left 128, right 256, top 512, bottom 1024
    private void renderCoast(Graphics g, int x, int y, Tile top, Tile bottom, Tile left, Tile right) {
        // Skips the cell when all four corners exist and are unexplored; a missing corner keeps
        // the cell drawn.
        final VisibilityRule visibility = game.getVisibility();
        int occluded = (top != null && !visibility.isExplored(top.getPosition()) ? 512 : 0) + (bottom != null && !visibility.isExplored(bottom.getPosition()) ? 1024 : 0) + (left != null && !visibility.isExplored(left.getPosition()) ? 128 : 0) + (right != null && !visibility.isExplored(right.getPosition()) ? 256 : 0);
        if (occluded == 512 + 1024 + 128 + 256) {
            return; // all blocked by fog
        }

        // outline water corners
        Board board = ((Game2) game.getWorld()).getBoard();
        // Horizon mask: water corners whose position lies outside the board.
        int horizon = (top != null && top.getTerrain().isWater() && !board.contains(top.getPosition()) ? 512 : 0) + (bottom != null && bottom.getTerrain().isWater() && !board.contains(bottom.getPosition()) ? 1024 : 0) + (left != null && left.getTerrain().isWater() && !board.contains(left.getPosition()) ? 128 : 0) + (right != null && right.getTerrain().isWater() && !board.contains(right.getPosition()) ? 256 : 0);
        if (horizon > 0) {
            // High quality spreads the strip over eight shifted copies at a faint tint; otherwise
            // one copy is drawn at a stronger tint.
            if (AppHost.getInstance().isHighQuality()) {
                int x_off = 32;
                int y_off = 16;
                g.draw(Canvas.getTileImage(), x - x_off, y - y_off, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);
                g.draw(Canvas.getTileImage(), x + x_off, y - y_off, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);
                g.draw(Canvas.getTileImage(), x - x_off, y + y_off, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);
                g.draw(Canvas.getTileImage(), x + x_off, y + y_off, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);

                g.draw(Canvas.getTileImage(), x - x_off / 2, y - y_off / 2, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);
                g.draw(Canvas.getTileImage(), x + x_off / 2, y - y_off / 2, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);
                g.draw(Canvas.getTileImage(), x - x_off / 2, y + y_off / 2, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);
                g.draw(Canvas.getTileImage(), x + x_off / 2, y + y_off / 2, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x10193553);
            }
            else {
                g.draw(Canvas.getTileImage(), x, y, 128.0f, 64.0f, horizon - 128, 67.0f, 128.0f, 64.0f, 0x30193553);
            }
        }
    }

    /**
     * Fog and selection layer for one cell: scenario traits, a shade for hidden corners, ownership
     * and hover tints, waving flags, and path or target highlights.
     */
    private void renderOverlay(Graphics g, int x, int y, Scenario scenario, Tile top, Tile bottom, Tile left, Tile right) {
        final VisibilityRule visibility = game.getVisibility();
        int hidden = (top != null && !visibility.isExplored(top.getPosition()) ? 512 : 0) + (bottom != null && !visibility.isExplored(bottom.getPosition()) ? 1024 : 0) + (left != null && !visibility.isExplored(left.getPosition()) ? 128 : 0) + (right != null && !visibility.isExplored(right.getPosition()) ? 256 : 0);
        if (hidden == 512 + 1024 + 128 + 256) {
            return; // all blocked by fog
        }

        // scenario decoration
        if (scenario != null) {
            Game2 game = (Game2) this.game.getWorld();
            Board board = game.getBoard();
            // Traits are composed only on detailed maps.
            if (board.getSettings().isDetailed()) {
                SpriteComposer traits = this.game.getGame().compose(scenario, top, left, right, bottom, true);
                if (traits != null) {
                    ImageLayer layer = traits.getLayer();
                    if (layer != null) {
                        layer.getSprite().draw(g, x + layer.getOffsetX(), y + layer.getOffsetY() + 2);
                    }
                }
            }
        }

        // check hidden (missing corners count as hidden)
        hidden = (top != null && visibility.isVisible(top.getPosition()) ? 0 : 512) + (bottom != null && visibility.isVisible(bottom.getPosition()) ? 0 : 1024) + (left != null && visibility.isVisible(left.getPosition()) ? 0 : 128) + (right != null && visibility.isVisible(right.getPosition()) ? 0 : 256);
        if (hidden > 0) {
            g.draw(Canvas.getTileImage(), x, y, 128.0f, 64.0f, hidden - 128, 67.0f, 128.0f, 64.0f, 0x40000000);
        }

        // The owned and hover masks use left 128, right 256, top 512, bottom 1024.
        int owned = (left != null && left.getState().isOwned() ? 128 : 0) + (right != null && right.getState().isOwned() ? 256 : 0) + (top != null && top.getState().isOwned() ? 512 : 0) + (bottom != null && bottom.getState().isOwned() ? 1024 : 0);
        if (owned > 0) {
            g.draw(Canvas.getTileImage(), x, y, 128.0f, 64.0f, owned - 128, 67.0f, 128.0f, 64.0f, 0x3013264c);
        }

        // hover
        int hover = (left != null && left.getState().isHovered() ? 128 : 0) + (right != null && right.getState().isHovered() ? 256 : 0) + (top != null && top.getState().isHovered() ? 512 : 0) + (bottom != null && bottom.getState().isHovered() ? 1024 : 0);
        if (hover > 0) {
            g.draw(Canvas.getTileImage(), x, y, 128.0f, 64.0f, hover - 128, 67.0f, 128.0f, 64.0f, 0x30293259);
        }

        // flag
        if (left != null && left.getState().isOwned()) {
            Position pos = left.getPosition();

            // darker when not visible
            boolean shade = visibility.isVisible(pos);

            // waving flag
            long t = (tick / 80 + Hash.hash(pos.getX(), pos.getY())) % 5;
            // Flags wave through five frames at 80 ms each, phase-shifted per tile, and are greyed
            // when the tile is not visible.
            g.draw(Canvas.getFlagImage(), x, y - 32, 128.0f, 64.0f, (int) t * 128, 1.0f, 128.0f, 64.0f, shade ? 0xffffffff : 0xff6f6f6f);
        }


        // selection (or moving path)
        if (this.area != null || path.size() > 0 || showPath) {
            // Selection covers the hovered tile and every path tile.
            int selected = (isTileSelected(top) || isTileInPath(top) ? 512 : 0) + (isTileSelected(bottom) || isTileInPath(bottom) ? 1024 : 0) + (isTileSelected(left) || isTileInPath(left) ? 128 : 0) + (isTileSelected(right) || isTileInPath(right) ? 256 : 0);
            if (selected > 0) {
                // selection
                int frame = (int) (tick / 120) % 3;
                g.draw(Canvas.getSelectionImages()[frame], x, y, 128.0f, 64.0f, selected - 128, 1.0f, 128.0f, 64.0f);
            }

            // Triangle wave over one second: tick % 1000 / 100 runs from 0 to 9, and values of 5
            // and up are mirrored, so 700 ms gives 7 and then 3.
            int alphaOscillation = ((int) (tick % 1000)) / 100;
            if (alphaOscillation >= 5) {
                alphaOscillation = 10 - alphaOscillation;
            }
            if (left != null && containsPoint(left.getPosition())) {
                int border;
                Image image;
                int sourceX;
                int sourceY;
                int color;

                // The marked tile pulses larger, with border running from -2 to 3. A negative
                // border draws the image beyond the cell: at -2 it is 8 pixels wider and 4 taller.
                if (this.area != null && left.getPosition().matches(this.area)) {
                    int base = 0xe0f6e018;
                    border = alphaOscillation - 2;
                    image = Canvas.getHighlightImage();
                    sourceX = 512;
                    sourceY = 1;
                    color = ColorUtil.modulate(base, 1.0f, 0.45f + (5 - alphaOscillation) / 5.0f);
                }
                else {
                    int base;
                    // Path tiles holding an attack target of the marked unit use the war relation
                    // colour. Other path tiles use a water or land colour with a smaller pulse.
                    if (this.diplomacy != null && this.diplomacy.isAttacking() && diplomacy.getTargets().contains(left)) {
                        base = Relation.AT_WAR.getColor();
                        border = alphaOscillation - 2;
                        image = Canvas.getHighlightImage();
                        sourceX = 256;
                        sourceY = 1;
                    }
                    else {
                        if (left.getTerrain().isWater()) {
                            base = 0xf055bee5;
                        }
                        else {
                            base = 0xf02796f8;
                        }
                        border = alphaOscillation + 1;
                        image = Canvas.getTileImage();
                        sourceX = 1792;
                        sourceY = 67;
                    }
                    color = ColorUtil.modulate(base, 1.0f, 0.20f + (5 - alphaOscillation) / 9.0f);
                }
                g.draw(image, x + 2 * border, y - 32 + border, 128 - 4 * border, 64 - 2 * border, sourceX, sourceY, 128.0f, 64.0f, color);
            }
            else if (showPath && left != null && diplomacy != null && diplomacy.getMovement().canReach((Game2) this.game.getWorld(), left.getPosition())) {
                int color = 0x80000000;
                int border = alphaOscillation + 6;
                g.draw(Canvas.getTileImage(), x + 2 * border, y - 32 + border, 128 - 4 * border, 64 - 2 * border, 1792, 67, 128.0f, 64.0f, ColorUtil.modulate(color, 1.0f, 0.20f + (5 - alphaOscillation) / 9.0f));
            }
        }
    }


    /**
     * Half the tile width, so 2 * GRID_TILE_SIZE is the full 128-pixel tile.
     */
    private static final int GRID_TILE_SIZE = 64;
    /**
     * Alpha for the additive selection redraws.
     */
    private static final float FILL_ALPHA = 0.42f;
    /**
     * Smoke sheet cell size, milliseconds per frame, and the number of frames shown in each
     * three-second cycle.
     */
    private static final int SMOKE_SIZE = 80;
    private static final int SMOKE_FRAME = 140;
    private static final int SMOKE_COUNT = 11;
    /**
     * Centre marker: 100 ms per frame over five frames.
     */
    private static final int CENTER_MARKER_FRAME = 100;
    private static final int CENTER_MARKER_COUNT = 5;
    /**
     * Fade text fades in over the first 0.2 and out over the last 0.2 of its one-unit life and
     * rises by FADE_HEIGHT pixels; the popup banner has FADE_FRAMES frames.
     */
    private static final float FADE_TIME = 0.2F;
    private static final int FADE_HEIGHT = 70;
    private static final int FADE_FRAMES = 10;
    private TextRenderer captionRenderer;

    /**
     * Selected tile for the per-tile drawing and for drawUnit; hasSelection turns the additive
     * redraws on.
     */
    private Tile selectedTile;
    private boolean hasSelection;

    /**
     * Tile coordinates that get the path marker.
     */
    private Set drawnTiles;

    /**
     * Text drawn under the pulsing alert icon by textRenderer.
     */
    private String focusName;
    private TextRenderer textRenderer;

    // --- rendering ---

    private void drawTile(Graphics g,  final int screenX, final int screenY, final int x, final int y,
                          final Tile tile,
                          final Tile secondaryTile1, final Tile moveTrail, final Tile moveArrow) {
        // Draws the content of one tile in layer order. Nothing is drawn for a null tile or for
        // one the visibility rule does not call passable.
        if (tile != null) {
            // check visibility
            int tint = 0;
            boolean visible = true;
            VisibilityRule visibility = game.getVisibility();
            // Tint by knowledge: visible tiles are untinted, explored but unseen tiles are light,
            // and unexplored tiles are darker. With the war highlight on, tiles of a nation at war
            // with the active nation get a reddish version of either.
            if (visibility.isPassable(x, y)) {
                boolean explored = visibility.isExplored(x, y);
                if (explored) {
                    if (visibility.isVisible(x, y)) {
                        tint = 0xFFFFFFFF;  // white to not tint
                    } else {
                        // check if nation under attack - create red warning zone
                        Nation player = (Nation) game.getActiveNation();
                        Nation ownner = tile.getOwner();
                        if (assets.isWarHighlight() && (ownner != null) && (player != null) && (player.getDiplomacy().relationTo(ownner) == Relation.AT_WAR)) {
                            tint = 0xFFF0E4E0;  // reddish
                        } else {
                            tint = 0xFFF0F0F0;  // white
                        }
                    }
                } else {
                    if (visibility.isVisible(x, y)) {
                        tint = 0xFFB0B0B0;  // grey
                    } else {
                        // check if nation under attack - create red warning zone
                        Nation player = (Nation) game.getActiveNation();
                        Nation ownner = tile.getOwner();
                        if (assets.isWarHighlight() && (ownner != null) && (player != null) && (player.getDiplomacy().relationTo(ownner) == Relation.AT_WAR)) {
                            tint = 0xFF8B8380;  // dark reddish
                        } else {
                            tint = 0xFFA8A8A8;  // dark grey
                        }
                    }
                }

                // check if we do detailed tiles
                boolean detailed = ((Game2) game.getSession()).getMap().getSettings().isDetailed();

                // highlight region in detailed mode (obstacles only)
                int regionTint = tint;
                // On detailed maps, owned land blends 10 percent of the owner's colour into the
                // tint used for features.
                if (detailed && tile.getClimate().isLand() && tile.hasOwner()) {
                    regionTint = ColorBlend.tint(0.1f, tint, tile.getOwner().getStyle().getColor());
                }

                // paint obstacles - background (if any)
                if (tile.hasFeature()) {
                    Unit2 unit = null;
                    unit = tile.getLayer(GroundLevel.BASE);
                    // only without a unit or under a barbarian one
                    if ((unit == null) || (game.getGame().getNationById(unit.getOwnerId()).isBarbarian())) {
                        // Back half of a feature, drawn before units. It uses one of four
                        // 128-pixel columns picked by hashing the tile, and the detailed row (116)
                        // on detailed land, else row 0.
                        switch (tile.getFeature()) {
                            case FLORA_PALM:
                                int testFlora3 = Hash.hashPair(x, y);
                                int floraX3 = (testFlora3 & 0x03) << 7;
                                int floraY3 = detailed && tile.getClimate().isLand()? 58 * 2: 0;
                                g.drawRegion(Canvas.getFlorePalm(), screenX, screenY - 24, 128, 58, floraX3, floraY3, 128, 58, regionTint);
                                break;
                            case FLORA_PALM_DENSE:
                                int testFlora4 = Hash.hashPair(x, y);
                                int floraX4 = (testFlora4 & 0x03) << 7;
                                int floraY4 = detailed && tile.getClimate().isLand()? 58 * 2: 0;
                                g.drawRegion(Canvas.getFlorePalmDense(), screenX, screenY - 24, 128, 58, floraX4, floraY4, 128, 58, regionTint);
                                break;
                            case FLORA_PINE:
                                int testFlora1 = Hash.hashPair(x, y);
                                int floraX1 = (testFlora1 & 0x03) << 7;
                                int floraY1 = detailed && tile.getClimate().isLand()? 58 * 2: 0;
                                g.drawRegion(Canvas.getFlorePine(), screenX, screenY - 24, 128, 58, floraX1, floraY1, 128, 58, regionTint);
                                break;
                            case FLORA_PINE_DENSE:
                                int testFlora2 = Hash.hashPair(x, y);
                                int floraX2 = (testFlora2 & 0x03) << 7;
                                int floraY2 = detailed && tile.getClimate().isLand()? 58 * 2: 0;
                                g.drawRegion(Canvas.getFlorePineDense(), screenX, screenY - 24, 128, 58, floraX2, floraY2, 128, 58, regionTint);
                                break;
                            case BLOCK_FIRE:
                                // Fire uses a single picture, with the detailed column on detailed
                                // land.
                                g.drawRegion(Canvas.getFireBlock(), screenX, screenY - 20, 128, 84, detailed && tile.getClimate().isLand()? 128: 0, 0, 128, 84, regionTint);
                                if (AppHost.getInstance().isDebug() && assets.isFireAnimated()) {
                                    // Smoke cycles every 3000 ms in 140 ms frames, but only the
                                    // first 11 frames are drawn, so it shows for 1540 ms of each
                                    // cycle.
                                    int formOffsetSmoke = (int)(this.tick % 3000L) / SMOKE_FRAME;
                                    if (formOffsetSmoke < SMOKE_COUNT) {
                                        g.drawRegion(Canvas.getFireSmoke(), screenX + 24, screenY - SMOKE_SIZE - 4, SMOKE_SIZE, SMOKE_SIZE + 13, formOffsetSmoke * SMOKE_SIZE, 0, SMOKE_SIZE, SMOKE_SIZE + 13, tint);
                                    }
                                }
                                break;
                            case BLOCK_ROCK:
                                // Rocks and hills have eight hashed variants each, with separate
                                // sheets for dense terrain.
                                if (tile.getTerrain().isDense()) {
                                    int rockX2 = (Hash.hashPair(x, y) & 0x07) << 7;
                                    g.drawRegion(Canvas.getRockBlockDense(), screenX, screenY, 128, 64, rockX2, 1, 128, 64, regionTint);
                                } else {
                                    int rockX1 = (Hash.hashPair(x, y) & 0x07) << 7;
                                    int rockY1 = detailed && tile.getClimate().isLand()? 1: 51 + 30;
                                    g.drawRegion(Canvas.getRockBlock(), screenX, screenY - 19, 128, 79, rockX1, rockY1, 128, 79, regionTint);
                                }
                                break;
                            case BLOCK_HILL:
                                if (tile.getTerrain().isDense()) {
                                    int hillX2 = (Hash.hashPair(x, y) & 0x07) << 7;
                                    g.drawRegion(Canvas.getHillBlockDense(), screenX, screenY - 11, 128, 64, hillX2, 1, 128, 64, regionTint);
                                } else {
                                    int hillX1 = (Hash.hashPair(x, y) & 0x07) << 7;
                                    int hillY1 = detailed && tile.getClimate().isLand()? 1 + 72: 1;
                                    g.drawRegion(Canvas.getHillBlock(), screenX, screenY - 9, 128, 72, hillX1, hillY1, 128, 72, regionTint);
                                }
                                break;
                            case RIVER:
                                break;
                            default:
                                // Unknown features are logged, not drawn.
                                Log.error("Obstacle drawing not implemented for: " + tile.getFeature());
                        }
                    }
                }

                // paint site improvements
                if ((this.zoom >= 0.6F) && tile.hasImprovement()) {
                    // make sure public or owned by active nation
                    if (tile.getImprovementKind().isPublic() || (game.getActiveNation() == null) || ((Nation)game.getActiveNation()).equals(tile.getOwner()) || ((Nation)game.getActiveNation()).getVisibleNations().contains(tile.getCoordinates())) {
                        // now make sure it's NOT barbarian
                        Unit2 unit = tile.getLayer(GroundLevel.BASE);
                        // Improvements are drawn only when zoomed in, and only when public, when
                        // there is no active nation, when the active nation owns the tile, or when
                        // its visible list contains the tile's coordinates. They are also skipped
                        // under a base unit whose nation is not civilized.
                        if ((unit == null) || (game.getGame().getNationById(unit.getOwnerId()).isCivilized())) {
                            FrameTarget frameTarget = game.getGame().getFrameTarget(tile.getImprovementKind());

                            // Only frame targets with a single state are drawn, and the tint is
                            // applied only to unexplored tiles.
                            if (frameTarget.getStateCount() == 1) {
                                if (!explored) {
                                    g.setTint(tint);
                                }

                                boolean isDetailed = detailed && tile.getClimate().isLand();
                                // Frame level from sizes and level: frame size 4, improvement size
                                // 2 and level 3 give 4 * 2 / 4 = 2.
                                int scale = frameTarget.getSize() * tile.getImprovement().getSize() / (tile.getImprovementKind().getLevel() + 1);
                                int offsetX = frameTarget.getOffsetX(isDetailed, scale);
                                int offsetY = frameTarget.getOffsetY(isDetailed, scale);


                                // Per-tile animation phase of up to 65535 * 0.05, about 3277
                                // seconds of offset.
                                double timeOffset = this.alpha + (Hash.hashPair(x, y) & 0xFFFF) * 0.05;
                                frameTarget.getFrame(isDetailed, scale).draw(g, screenX + offsetX, screenY + offsetY, timeOffset);


                                // clear tint
                                if (!explored) {
                                    g.clearTint();
                                }

                                // check if selected
                                if (this.hasSelection && (this.selectedTile != null) && this.selectedTile.equals(tile)) {
                                    // On the selected tile the improvement is drawn again,
                                    // additively, at FILL_ALPHA.
                                    g.setBlendMode(BlendMode.ADD_ALPHA);
                                    g.setAlpha(FILL_ALPHA);
                                    frameTarget.getFrame(isDetailed, scale).draw(g, screenX + offsetX, screenY + offsetY, timeOffset);
                                    g.clearTint();
                                    g.clearBlendMode();
                                }
                            }
                        }
                    }
                }

                // draw markers for marked tiles on the world map
                if (((Game2) game.getSession()).getRules().getType() == WorldMap.TYPE && ((WorldMap) ((Game2) game.getSession()).getRules()).getMarkedTiles().contains(x, y)) {
                    // Marked tiles on the world map get a five-frame marker, cycling every 100 ms,
                    // near the right of the tile.
                    int value = (int) (this.tick / CENTER_MARKER_FRAME) % CENTER_MARKER_COUNT;
                    int width = 32;
                    int height = 64;
                    g.drawRegion(Canvas.getCenterMarker(), screenX + GRID_TILE_SIZE * 2 - width / 2, screenY + GRID_TILE_SIZE / 2 - height - 5, width, height, value * width, 0, width, height, tint);
                }

                // draw path if we have
                if ((this.drawnTiles.size() > 0) && this.drawnTiles.contains(((Game2) game.getSession()).getMap().getTile(x, y).getCoordinates())) {
                    // Tiles in drawnTiles get the selection marker.
                    int width = 31;
                    int height = 34;
                    g.drawRegion(Canvas.getSelectionMarker(), screenX + GRID_TILE_SIZE * 2 - width - 4, screenY + GRID_TILE_SIZE / 2 - height + 5, width, height, 0, 0, width, height, tint);
                }

                // paint units -> two pass
                Unit2 markUnit = null;
                // Units of all ground levels are drawn in order. markUnit ends up with the result
                // of the last occupied layer, which may be null.
                for (int i = 0; i < GroundLevel.all().length; i++) {
                    Unit2 unit = tile.getLayer(GroundLevel.all()[i]);
                    if (unit != null) {
                        g.setTint(tint);
                        markUnit = drawUnit(g, screenX, screenY, unit);
                        g.clearTint();

                        // check if we have to mark unit
                        if (hasSelection && (this.selectedTile != null) && this.selectedTile.equals(tile) && (unit.isFortified() || unit.isEntrenched() || unit.hasOrders())) {
                            // On the selected tile, fortified, entrenched or ordered units are
                            // redrawn additively: at half FILL_ALPHA when entrenched or fortified,
                            // else at 0.32.
                            g.setBlendMode(BlendMode.ADD_ALPHA);
                            if (unit.isEntrenched()) {
                                g.setAlpha(FILL_ALPHA * 0.5F);
                            } else if (unit.isFortified()) {
                                g.setAlpha(FILL_ALPHA * 0.5F);
                            } else {
                                g.setAlpha(0.32F);
                            }
                            Unit2 drawUnit2 = drawUnit(g, screenX, screenY, unit);
                            if (drawUnit2 != null) {
                                markUnit = drawUnit2;
                            }
                            g.clearTint();
                            g.clearBlendMode();
                        }
                    }
                }

                // check if we have fade info
                if (this.hasFade) {
                    // Battle result: the attacker's or the defender's tile shows that side's text
                    // and digit.
                    CharSequence fadeText = null;
                    CharSequence fadeText2 = null;
                    Unit2 fadeUnit = null;
                    if (attackerType.contains(x, y)) {
                        fadeText = this.attackerLossText;
                        fadeText2 = this.attackerLossDigit;
                        fadeUnit = this.firstArrow;
                    } else if (defenderTypeAlt.contains(x, y)) {
                        fadeText = this.defenderLossText;
                        fadeText2 = this.defenderLossDigit;
                        fadeUnit = this.alertUnit;
                    }

                    // fade out text
                    float fadeTimer = (float)(alpha - this.fadeStart);
                    // The text lives for one time unit, with alpha ramping in over FADE_TIME and
                    // out over the last FADE_TIME. For example, fadeTimer 0.9 gives (0.2 - 0.1) /
                    // 0.2 = 0.5.
                    if (fadeText != null) {
                        if (fadeTimer < 1) {
                            if (fadeTimer < FADE_TIME) {
                                g.setAlpha(fadeTimer / FADE_TIME);
                            } else if (fadeTimer > 1.0F - FADE_TIME) {
                                g.setAlpha((FADE_TIME - (fadeTimer - (1.0F - FADE_TIME))) / FADE_TIME);
                            }

                            // draw flag
                            int flagW = Canvas.getFlagSprite().getWidth();
                            int flagH = Canvas.getFlagSprite().getHeight();
                            // The player's own unit is shown with the enabled flag in one colour;
                            // any other unit gets the disabled flag in another colour.
                            boolean mine = (fadeUnit != null) && fadeUnit.hasOwner() && fadeUnit.getOwner().isSameAs((Nation)game.getActiveNation());
                            int fadeTint = mine? 0xFFEF3B1F: 0xFF38C600;
                            g.save();
                            // Over the text's life the flag turns a quarter turn and rises
                            // FADE_HEIGHT pixels.
                            g.rotate(fadeTimer * (float) Math.PI / 2, screenX + GRID_TILE_SIZE + 4, screenY + 3 - (int)(fadeTimer * FADE_HEIGHT));
                            g.drawRegionUntinted(mine? Canvas.getFlagSprite(): Canvas.getFlagSpriteDisabled(),
                                    screenX + GRID_TILE_SIZE + 4 - flagW / 2, screenY + 3 - (int)(fadeTimer * FADE_HEIGHT) - flagH / 2,
                                    flagW, flagH, 0, 0, flagW, flagH);
                            g.restore();

                            g.save();
                            g.translate(screenX, screenY - 13 - fadeTimer * FADE_HEIGHT);
                            // Each text is drawn twice: first an offset copy in a fixed colour,
                            // then in the side colour.
                            Canvas.getLargeFont().draw(g, fadeText, 0xE0000000, KerningMode.CENTRED, KerningMode.POPULAR, 1, 1, GRID_TILE_SIZE * 2, GRID_TILE_SIZE * 2 - 64);
                            Canvas.getLargeFont().draw(g, fadeText, fadeTint, KerningMode.CENTRED, KerningMode.POPULAR, 0, 0, GRID_TILE_SIZE * 2, GRID_TILE_SIZE * 2 - 64);

                            // draw secondary text
                            Canvas.getSmallFont().draw(g, fadeText2, 0xB0000000, KerningMode.CENTRED, KerningMode.POPULAR, 27, 9, GRID_TILE_SIZE * 2, GRID_TILE_SIZE * 2 - 64);
                            Canvas.getSmallFont().draw(g, fadeText2, fadeTint, KerningMode.CENTRED, KerningMode.POPULAR, 26, 8, GRID_TILE_SIZE * 2, GRID_TILE_SIZE * 2 - 64);
                            g.restore();

                            if (fadeTimer < FADE_TIME) {
                                g.clearTint();
                            } else if (fadeTimer > 1.0F - FADE_TIME) {
                                g.clearTint();
                            }
                        }
                    }

                    // draw fade-out gfx
                    if ((fadeUnit != null) && !fadeUnit.getType().isCivilian()) {
                        // Non-civilian units get the popup banner: 15 frames at 18 per time unit
                        // in debug mode, else 10 frames at 12. So fadeTimer 0.5 gives frame 9 in
                        // debug and 6 otherwise.
                        if (AppHost.getInstance().isDebug()) {
                            int animFrame = (int)(fadeTimer * 15.0F * 1.2F);
                            if (animFrame < 15) {
                                g.drawRegionUntinted(Canvas.getPopupBanner(), screenX + 14, screenY - 90, 100, 144, 100 * animFrame, 0, 100, 144);
                            }
                        } else {
                            int animFrame = (int)(fadeTimer * FADE_FRAMES * 1.2F);
                            if (animFrame < FADE_FRAMES) {
                                g.drawRegionUntinted(Canvas.getPopupBanner(), screenX + 28, screenY - 54, 70, 100, 70 * animFrame, 0, 70, 100);
                            }
                        }
                    }
                }

                // paint obstacles - foreground (if any)
                if (tile.hasFeature()) {
                    // Front half of the feature, drawn over units. It uses the next rows of the
                    // sheet and a hash of x + 13, so its variant is picked separately from the
                    // back half.
                    Unit2 unit = tile.getLayer(GroundLevel.BASE);
                    // only without a unit or under a barbarian one
                    if ((unit == null) || (game.getGame().getNationById(unit.getOwnerId()).isBarbarian())) {
                        switch (tile.getFeature()) {
                            case FLORA_PALM:
                                int testFlora3 = Hash.hashPair(x + 13, y);
                                int floraX3 = (testFlora3 & 0x03) << 7;
                                int floraY3 = detailed && tile.getClimate().isLand()? 58 * 3: 58 * 1;
                                g.drawRegion(Canvas.getFlorePalm(), screenX, screenY + 8, 128, 58, floraX3, floraY3, 128, 58, regionTint);
                                break;
                            case FLORA_PALM_DENSE:
                                int testFlora4 = Hash.hashPair(x + 13, y);
                                int floraX4 = (testFlora4 & 0x03) << 7;
                                int floraY4 = detailed && tile.getClimate().isLand()? 58 * 3: 58 * 1;
                                g.drawRegion(Canvas.getFlorePalmDense(), screenX, screenY + 8, 128, 58, floraX4, floraY4, 128, 58, regionTint);
                                break;
                            case FLORA_PINE:
                                int testFlora1 = Hash.hashPair(x + 13, y);
                                int floraX1 = (testFlora1 & 0x03) << 7;
                                int floraY1 = detailed && tile.getClimate().isLand()? 58 * 3: 58 * 1;
                                g.drawRegion(Canvas.getFlorePine(), screenX, screenY + 8, 128, 58, floraX1, floraY1, 128, 58, regionTint);
                                break;
                            case FLORA_PINE_DENSE:
                                int testFlora2 = Hash.hashPair(x + 13, y);
                                int floraX2 = (testFlora2 & 0x03) << 7;
                                int floraY2 = detailed && tile.getClimate().isLand()? 58 * 3: 58 * 1;
                                g.drawRegion(Canvas.getFlorePineDense(), screenX, screenY + 8, 128, 58, floraX2, floraY2, 128, 58, regionTint);
                                break;
                            case BLOCK_FIRE:
                            case BLOCK_ROCK:
                            case BLOCK_HILL:
                            case RIVER:
                                break;
                            default:
                                Log.error("Obstacle drawing not implemented for: " + tile.getFeature());
                        }
                    }
                }

                // check if we have to draw highlighted unit (move or hover) for this tile
                if (markUnit != null) {
                    // The highlighted stack follows the animated unit's offset.
                    int px = screenX;
                    int py = screenY;
                    if (this.active && (markUnit == this.firstArrow)) {
                        px += this.offsetX;
                        py += this.offsetY;
                    }
                    g.setTint(tint);
                    this.drawStack(g, px, py, markUnit, null);
                    g.clearTint();

                    // draw as pulsing hover marker while pressed
                    if ((this.diplomacy == markUnit) && this.pressed && !this.active) {
                        // Pulse over one second: the counter goes 0 to 5 and back, so brightness
                        // moves between 1.5 and 0.5.
                        int weightDiplomacy2 = (int) MathUtil.positiveModulo(this.tick, 1000) / 100;
                        if (weightDiplomacy2 >= 5) {
                            weightDiplomacy2 = 10 - weightDiplomacy2;
                        }
                        float weight2 = 0.5F + (5 - weightDiplomacy2) / 5F;
                        g.setTint(ColorBlend.brighten(0xFFFFFFFF, 1.0F, weight2));
                        g.drawImage(Canvas.getAlertIcon(), screenX + 2, screenY + 31);
                        this.textRenderer.draw(g, this.focusName, 0xFFFFFFFF, KerningMode.CENTRED, KerningMode.POPULAR, screenX + 2 - 65, screenY + 31 + 27, 200, 32);
                        g.clearTint();
                    }
                }
            } else {
                visible = false;
            }
        }
    }

    /**
     * Strip lengths for the lower row of strength and technology icons, indexed by level 0 to 8.
     */
    private final int[] primaryIconIndex = {0, 0, 0, 1, 2, 2, 3, 3, 4};
    /**
     * Strip lengths for the upper row, indexed by the same level.
     */
    private final int[] columnIndex = {0, 1, 2, 2, 2, 3, 3, 4, 4};

    /**
     * Draws the status badge above a unit: bars, frame, flag, ratings, leader icons, name,
     * building icons and alerts. It draws in a coordinate system scaled so the badge keeps its
     * screen size.
     */
    private void drawStack(Graphics graphics, int xx, int yy, Unit2 main, Stack stack) {
        if (stack != null) {
            if (stack.hidden) {
                // not drawing parent
                return;
            }
        }
        // The early returns happen before any transform is pushed, so they need no pop.
        if (!visible) {
            return;
        }

        boolean gameMain = this.game.getVisibility().isOwnUnit(main);
        // Full details require the unit to be the player's own or to stand on a visible tile.
        boolean border = gameMain || this.game.getVisibility().isVisible(main.getTile().getPosition());

        // x/y offset
        int pivotX;
        int pivotY;

        // upper or lower pos?
        if (main.hasArmy()) {
            // Armies and other units anchor the badge at different points; non-city units without
            // an army sit 12 pixels lower.
            pivotX = 32;
            pivotY = 24;
        } else {
            pivotX = 26;
            pivotY = 20 + (main.isCity() ? 0 : 12);
        }

        // The compact display option lifts the badge by 20 pixels.
        if (((Game2) this.game.getGameState()).getOptions().getDisplay().isCompact()) {
            pivotY -= 20;
        }

        xx += pivotX;
        yy += pivotY;

        // translate away from 0/0 corner so we zoom-in at unit location
        graphics.translate(xx, yy);

        boolean onHorizon = (this.zoom >= 0.6f);
        // When zoomed in, the fractional part of the scaled position is removed so the badge lands
        // on whole screen pixels, and then the map zoom is undone. At zoom 0.75, xx = 101 gives
        // 75.75 and a shift of -0.75.
        if (onHorizon) {
            // snap to whole pixels, then undo the map zoom
            float tX = (xx * this.zoom) % 1.0f;
            float tY = (yy * this.zoom) % 1.0f;
            graphics.translate(-tX, -tY);
            graphics.scale(1 / this.zoom, 0, 0);
        } else {
            // When zoomed out, z rises from 0 at zoom 0.6 to 1 at zoom 0, and the badge moves
            // toward the tile and shrinks. Zoom 0.3 gives z = 0.5 and a factor of (1 - 0.2) / 0.3,
            // about 2.67.
            float z = (1.0f * (0.6f - this.zoom)) / 0.6f; // 0-1
            graphics.translate(32 - pivotX - z * pivotX * 0.5f, 24 - pivotY - z * pivotY * 2.0f);
            graphics.scale((1 - z / 2.5f) / this.zoom, 0, 0);
        }

        int tLength;
        if (onHorizon) {
            // City health bar: up to seven blocks, 7 pixels apart in the sprite, with at least one
            // shown. Health 50 gives 3 blocks and source y 8 + 14 = 22.
            if (border && main.isCity()) {
                // draw health bar
                tLength = 11;
                graphics.drawImage(Canvas.barSprite(), 11, 2, 45, 8,
                        0, 0, 45, 8);

                int phase = main.getCity().getHealth();
                int alenghth = 7 * phase / 100; // number of blocks 0-7
                if (alenghth < 1) {
                    alenghth = 1; // show none as just one..
                }

                // a single block blinks, more than one is always shown
                if (alenghth >= 2 || MathUtil.positiveModulo((tick + 250), 1000) < 500) {
                    // A single block blinks; it shows while (tick + 250) % 1000 is below 500.
                    int topA = (8 + (7 * (alenghth - 1)));
                    int RED = 0xFFFF5500;
                    int GREEN = 0xFF00FF00;
                    int rgbHealth = ColorRamp.gradient(phase / 100f, RED, 0xFFC70000, GREEN);
                    graphics.drawImage(Canvas.barSprite(), tLength, 2, 45, 8,
                            0, topA, 45, 8,
                            rgbHealth);
                }
            }
            // Own armies that show action points get a bar of the used share: 3 of 10 points left
            // gives 7 * 7 / 10 = 4 blocks.
            if (main.hasOwner() && main.getOwner().belongsTo((Nation) this.game.getPlayerNation()) && main.hasArmy()
                    && main.getArmy().showsActionPoints()) {
                // draw action points
                tLength = 11;
                graphics.drawImage(Canvas.barSprite(), tLength, 2, 45, 8,
                        0, 0, 45, 8);

                int ap = main.getArmy().getActionPoints();
                int ap_max = main.getArmy().getMaxActionPoints();

                // number of blocks 1-7
                int alenghth = (7 * (ap_max - ap)) / ap_max;
                if (alenghth < 1) {
                    alenghth = 1; // show none as just one..
                }

                // a single block blinks, more than one is always shown
                if (alenghth >= 2 || MathUtil.positiveModulo((tick + 250), 1000) < 500) {
                    int top = (8 + (7 * (alenghth - 1)));
                    int blue = 0xFF00C6FF;

                    graphics.drawImage(Canvas.barSprite(), tLength, 2, 45, 8,
                            0, top, 45, 8,
                            blue);
                }
            }
        }

        // draw the main overlay
        Nation color = null;
        if (main.hasOwner()) {
            color = main.getOwner().getNation();

            // A full frame with room for the rating strips when zoomed in and visible, and the
            // small frame otherwise.
            if (onHorizon && border) {
                // draw full size border..
                graphics.drawImage(Canvas.frameSprite(), 0, 0, 28 + 36, 28,
                        0, 0, 28 + 36, 28);
            } else {
                graphics.drawImage(Canvas.frameSprite(), 0, 0, 28, 28,
                        28 + 36, 0, 28, 28);
            }

            // show the flag...
            ImageHolder flag;
            if (color != null) {
                flag = this.game.getGame().getFlag(color.getEmblem());
            } else {
                flag = this.game.getGame().getFlag((Nation2) null);
            }
            flag.getImage().draw(graphics, 5, 7, 16, 16, this.alpha);

            // Rating strips need both levels between 0 and 8 for the nine-entry tables; strength 5
            // gives strips of 22 and 33 pixels.
            if (onHorizon && border && color != null && main.hasRating()) {
                // strength and technology bars, both levels index into the same two tables
                int technology05 = main.getRating().getTechnology();
                int strength05 = main.getRating().getStrength().getLevel();

                int icon05X = -14;
                int icon15X = 9 + icon05X;
                int iconY = 4;
                int iconY1 = 6 + iconY;

                int str5Offset = primaryIconIndex[strength05];
                if (str5Offset > 0) {
                    int rawMove = (11 * str5Offset);
                    graphics.drawImage(Canvas.digitSprite(), icon05X, iconY1, 11, rawMove,
                            0, 0, 11, rawMove);
                }

                int str5ColumnOffset = columnIndex[strength05];
                if (str5ColumnOffset > 0) {
                    int rawMoves = (11 * str5ColumnOffset);
                    graphics.drawImage(Canvas.digitSprite(), icon15X, iconY, 11, rawMoves,
                            0, 0, 11, rawMoves);
                }

                // Technology uses the same positions, read from the second 11-pixel column of the
                // digit sprite.
                int tech5Offset = primaryIconIndex[technology05];
                if (tech5Offset > 0) {
                    int rawMove = (11 * tech5Offset);
                    graphics.drawImage(Canvas.digitSprite(), icon05X, iconY1, 11, rawMove,
                            11, 0, 11, rawMove);
                }

                int tech5ColumnOffset = columnIndex[technology05];
                if (tech5ColumnOffset > 0) {
                    int rawMoves = (11 * tech5ColumnOffset);
                    graphics.drawImage(Canvas.digitSprite(), icon15X, iconY, 11, rawMoves,
                            11, 0, 11, rawMoves);
                }
            }
        }

        if (onHorizon) {
            // Leader details are shown when the unit is visible or is a city.
            if (main.hasLeader() && (border || main.isCity())) {
                if (!main.isCity()) {
                    int y = 6 + 15;

                    // status icons, left to right
                    tLength = 6;
                    // Status icons are packed left to right, 13 pixels apart, with absent states
                    // leaving no gap.
                    if (main.getLeader().isVeteran()) {
                        graphics.drawImage(Canvas.statusSprite(), tLength, y, 14, 14,
                                0, 0, 14, 14);
                        tLength += 13;
                    }
                    if (main.getLeader().isWounded()) {
                        graphics.drawImage(Canvas.statusSprite(), tLength, y, 14, 14,
                                14, 0, 14, 14);
                        tLength += 13;
                    }

                    if (main.getLeader().isElite()) {
                        graphics.drawImage(Canvas.statusSprite(), tLength, y, 14, 14,
                                28, 0, 14, 14);
                        tLength += 13;
                    }

                    // draw mode
                    if (main.hasArmy() && main.getArmy().hasMode()) {
                        int eOffset = 0;
                        // Any army mode without an icon case throws.
                        switch (main.getArmy().getMode()) {
                            case ENCAMP:
                                graphics.drawImage(Canvas.statusSprite(), tLength, y, 14, 14,
                                        42, eOffset, 14, 14);
                                break;
                            case TARGET_DISTANT:
                                graphics.drawImage(Canvas.statusSprite(), tLength, y, 14, 14,
                                        56, eOffset, 14, 14);
                                break;
                            case TARGET_EXPLORE:
                                graphics.drawImage(Canvas.statusSprite(), tLength, y, 14, 14,
                                        70, eOffset, 14, 14);
                                break;
                            default:
                                throw new RuntimeException("Not implemented: " + main.getArmy().getMode());
                        }
                    }
                }

                // The name is yellow for the player's own unit, grey while it waits, and the
                // relation colour for other units; it stays -1 when there is no player or owner.
                if (border) {
                    // draw the name
                    TextRenderer painter = Canvas.getLabelFont();
                    int font = -1;

                    // use player text if this is us..
                    if (gameMain) {
                        if (main.hasArmy() && main.getArmy().isWaiting()) {
                            font = 0xFFB0B0B0;
                        } else {
                            font = 0xFFFDD224;
                        }
                    } else {
                        // use the relation colors..
                        if (this.game.getPlayerNation() != null && color != null) {
                            font = ((Nation) this.game.getPlayerNation()).getRelations().getRelation(color).getColor();
                        }
                    }

                    painter.draw(graphics, main.getLeader().getName(), font, KerningMode.CENTRED, KerningMode.POPULAR, 21, 9, 28, 32);
                }

                // building icons of the city, one row per rank
                if (border && main.isCity()) {
                    // Two rows of building icons, for ranks 0 and 1. Each row advances by the
                    // height of its last icon, and a row without icons takes no space.
                    final int rankMax = 2;
                    int cy = 25;
                    for (int iphase = 0; iphase < rankMax; iphase++) {
                        tLength = 4;
                        int blocksHigh = 0;
                        for (int a = 0; a < ((Game2) this.game.getGameState()).getBuildingTypeCount(); a++) {
                            BuildingType it = ((Game2) this.game.getGameState()).getBuildingType(a);
                            if (main.getCity().hasBuilding(it)) {
                                BuildingInfo customItem = this.game.getGame().getBuildingInfo(it);
                                if (iphase == customItem.getRank() && customItem.getIcon() != null) {
                                    customItem.getIcon().draw(graphics, tLength, cy);
                                    tLength += (customItem.getIcon().getWidth() + 1);
                                    blocksHigh = (customItem.getIcon().getHeight() + 1);
                                }
                            }
                        }
                        cy += blocksHigh;
                    }
                }

                // action points
                if (main.hasArmy() && (!main.hasOwner() || !main.getOwner().isInCombat())) {
                    // The action sprite frame is the action level minus one, so level 0 draws
                    // nothing.
                    int actionOffset = main.getArmy().getActionLevel() - 1;
                    if (actionOffset >= 0) {
                        graphics.drawImage(Canvas.actionSprite(), 4, -8, 19, 16,
                                actionOffset * 20, 0, 19, 16);
                    }
                }
            }

            // Alert corner: a blinking threat icon for own units on threatened tiles, otherwise
            // defence icons by percentage, steady at 100 and blinking below it.
            if (border) {
                if (main.hasOwner() && main.getOwner().belongsTo((Nation) this.game.getPlayerNation())
                        && main.getTile().isUnderThreat((Game2) this.game.getGameState())) {
                    // blinks in 1/2 sec cycles
                    if (MathUtil.positiveModulo(tick, 1000) < 500) {
                        tLength = 38;
                        graphics.drawImage(Canvas.diplomacySprite(), tLength, 8, 24, 18,
                                4 * 24, 0, 24, 18);
                    }
                } else if (main.hasDefense() && main.getDefenseRules().isEnabled()) {
                    int defendex = main.getDefense().getPercent();

                    if (main.hasLeader()) {
                        if (main.hasOwner() && main.getOwner().belongsTo((Nation) this.game.getPlayerNation())) {
                            if (defendex == 100) {
                                tLength = 38;
                                graphics.drawImage(Canvas.diplomacySprite(), tLength, 8, 24, 18,
                                        3 * 24, 0, 24, 18);
                            } else if (defendex == 0) {
                                // blinks in 1/2 sec cycles
                                if (MathUtil.positiveModulo(tick, 1000) < 500) {
                                    tLength = 38;
                                    graphics.drawImage(Canvas.diplomacySprite(), tLength, 8, 24, 18,
                                            5 * 24, 0, 24, 18);
                                }
                            } else {
                                if (defendex < 100) {
                                    // blinks in 1/2 sec cycles
                                    if (MathUtil.positiveModulo(tick, 1000) < 500) {
                                        tLength = 38;
                                        graphics.drawImage(Canvas.diplomacySprite(), tLength, 8, 24, 18,
                                                4 * 24, 0, 24, 18);
                                    }
                                }
                            }
                        }
                    } else {
                        // own unit, or an unowned one on our tile
                        if ((main.hasOwner() && main.getOwner().belongsTo((Nation) this.game.getPlayerNation()))
                                || (!main.hasOwner() && main.getTile().getOwner().belongsTo((Nation) this.game.getPlayerNation()))) {
                            // Units without a leader show defence alerts at another corner; an
                            // unowned one does so when its tile belongs to the player.
                            if (defendex != 100) {
                                if (defendex == 0) {
                                    // blinks in 1/2 sec cycles
                                    if (MathUtil.positiveModulo(tick, 1000) < 500) {
                                        tLength = -34;
                                        graphics.drawImage(Canvas.diplomacySprite(), tLength, -20, 24, 18,
                                                2 * 24, 0, 24, 18);
                                    }
                                } else if (defendex < 100) {
                                    // blinks in 1/2 sec cycles
                                    if (MathUtil.positiveModulo(tick, 1000) < 500) {
                                        tLength = -34;
                                        graphics.drawImage(Canvas.diplomacySprite(), tLength, -20, 24, 18,
                                                24, 0, 24, 18);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // identify stack contents
            if (main.isCity() && this.assets.showsDebugInfo()) {
                this.labelFont.draw(graphics, main.getCity().toString(), -1, KerningMode.POPULAR, KerningMode.POPULAR, 27, -15, 200, 20);
            }

            // The alliance logo is drawn offset by the slot position.
            if (color != null) {
                // alliance logo
                Alliance alliance = color.getAlliance();
                if (alliance != null) {
                    ImageSlot image = this.game.getGame().getAllianceSlot(alliance);
                    image.getImage().draw(graphics, image.getX() - 16, image.getY() - 18, alpha);
                }
            }

            // animated fire while in combat
            if (main.hasOwner() && main.getOwner().isInCombat()) {
                int tX = -1;
                int tY = -20;
                graphics.drawImage(Canvas.flagSprite(), tX, tY, 28, 30,
                        0, 0, 28, 30);

                // change frame every 120 ms
                int firex = ((int) (tick / 120) % 4);
                // The combat fire changes frame every 120 ms over four frames.
                graphics.drawImage(Canvas.flagSprite(), tX + 8, tY, 12, 25,
                        28 + firex * 12, 0, 12, 25);
            }
        }

        // -- back to the map
        graphics.flush();
        // The two pops return to map coordinates for the next badge.
        graphics.pop();
        graphics.pop();
    }

  /**
   * Time base for the selected unit's blink phase in drawUnit.
   */
  private long hoverTime;

  // drawing offsets as x, y pairs
  private final int[][] pathOffsets = new int[][] {
          new int[] {-60, 0},
          new int[] {34, -32, -60, 0},
          new int[] {34, -32, -60, 0, 34, 32}};
  /**
   * A single image at the tile origin.
   */
  private final int[] centerOffset = new int[] {0, 0};
  /**
   * Eight x, y pairs around the tile for the alert badges.
   */
  private final int[] badgeOffsets = new int[] {
          11, 2, -28, -10, 8, -5, -32, 19, -16, -15, -23, 4, 17, 12, -13, 16};

  /**
   * Draws one unit with its stack badge, cargo, alerts and combat effects, and returns the unit
   * whose badge should be highlighted, or null. It returns null at once for invisible units and
   * for units hidden by the marked area.
   */
  private Unit drawUnit(Graphics g, int px, int py, Unit unit) {
    Position unitPos = unit.getLocation().getPosition();

    // determine unit's alpha
    double unitAlpha = alpha;
    // Units not taking part in the animation get a per-position time offset so identical sprites
    // do not move in step; a hash whose low 16 bits are 100 adds 10.
    if (displayMode == null || !(unit == firstArrow || unit == alertUnit)) {
      // out of sync animation...
      unitAlpha += (0xFFFF & Hash.hash(unitPos.getX(), unitPos.getY())) * 0.1;
    }

    // units outside the visibility range are not drawn
    boolean visible = game.getVisibility().isVisible(unit);

    if (visible) {
      // inside the marked area only the marked unit and the units carrying it are drawn
      if (area != null && area.matches(unitPos)) {
        // Walks up from the marked unit through its carriers, and the unit being drawn passes only
        // if it is the marked unit or one of those carriers. With no marked unit, nothing on the
        // marked tile is drawn.
        if (diplomacy != null) {
          // is this unit the marked unit or one of its carriers?
          boolean inRange = false;
          if (diplomacy != unit) {
            Unit subUnit = diplomacy;
            while (subUnit.getLocation().isCarried()) {
              subUnit = subUnit.getLocation().getCarrier();
              if (subUnit == unit) {
                inRange = true;
                break;
              }
            }
          } else inRange = true;

          // return instead if we don't want to render it
          if (!inRange) return null;
        } else return null;
      }

      // image to draw for the unit
      SpriteComposer image = null;

      // position the unit's images are drawn at
      int unitClipX = px;
      int unitClipY = py;

      // get different images depending on the display mode
      if (active) {
        // Only the mover is shifted by the animation offset and uses the current display mode. The
        // target uses the battle pose during the battle, and every other unit is static.
        if (unit == firstArrow) {
          // move the unit while animating the movement
          unitClipX = px + offsetX;
          unitClipY = py + offsetY;

          // make sure we use the right mode to animate and get the sprite
          image = game.getSprites().getSprite(unit, (Game) game.getGame(), displayMode);
        }
        else if (unit == alertUnit && displayMode == AnimationMode.BATTLE) {
          // the attacked unit is animated in battle mode, too
          image = game.getSprites().getSprite(unit, (Game) game.getGame(), AnimationMode.BATTLE);
        }
        else image = game.getSprites().getSprite(unit, (Game) game.getGame(), AnimationMode.STATIC);
      }
      else {
        image = game.getSprites().getSprite(unit, (Game) game.getGame(), AnimationMode.STATIC);
      }

      // draw the unit if we have an image
      boolean civilian = false;
      Nation nation = null;
      boolean primary = false;
      boolean clip = false;
      boolean scale = false;
      Stack stack = null;
      int unitIndex = 0;
      boolean doClip = false;
      ImageLayer shadow_0 = null, image_0 = null, image_1 = null, image_2 = null;
      if (image != null) {
        // Owned units use badge phase 4, where no badge is drawn but the unit is returned. Others
        // use the sprite's phase: 0 before the images, 1 after them, 2 after the cargo, 3 after
        // the upper layers.
        civilian = unit.hasOwner();
        unitIndex = (civilian ? 4 : image.getStackPhase()); // phase in which the stack info is drawn
        shadow_0 = image.getBaseLayer();
        image_0 = image.getColorLayer();
        image_1 = image.getUpperLayer();
        image_2 = image.getUpperColorLayer();

        // owned units are drawn in their nation's color
        if (civilian) {
          nation = unit.getOwner().getNation();
        }

        // whether the unit and its stack info shall be drawn or not...
        boolean selected;
        // When nothing is marked or animated, every unit is drawn, and the marked or animated unit
        // itself is always drawn. Other units sharing its tile are not primary; if they carry the
        // marked unit, they are drawn only when their sprite shows cargo.
        if (diplomacy == null && firstArrow == null) {
          // nothing marked or animated -> always draw
          selected = false;
          primary = true;
          doClip = true;
        }
        else if (diplomacy == unit || firstArrow == unit) {
          // it's the marked or animated unit itself -> always draw
          selected = true;
          primary = true;
          doClip = true;
        }
        else {
          selected = false;
          // units on the tile of the marked or animated unit are not primary
          if (diplomacy != null) primary = !unitPos.matches(diplomacy.getLocation().getPosition());
          else primary = !unitPos.matches(firstArrow.getLocation().getPosition());

          if (primary) doClip = true;
          else {
            if (unit.hasCargo() && unit.getCargo().contains(diplomacy)) {
              doClip = image.isShownAsCargo();
            }
            else {
              doClip = true;
            }
          }
        }

        // custom stack labels assigned to the unit's position
        int candidate = path.indexOf(unit.getLocation().getPosition());
        // A unit on a path point takes that point's Stack. Units other than the marked one then
        // skip the regular badge phases (unitIndex -1) and keep only the stack label.
        if (candidate >= 0) {
          stack = cityStatus.get(candidate);
          if (stack != null) {
            // we use the custom stack here so don't render it in the principal render phase...
            if (unit != diplomacy) {
              unitIndex = -1;
            }
          }
        }

        // carried units are scaled and moved relative to their outermost carrier
        if (selected && unit.getLocation().isCarried()) {
          // Carried units are placed relative to the outermost carrier, so the nesting depth does
          // not matter.
          Unit base = unit.getLocation().getCarrier();
          while (base.getLocation().isCarried()) base = base.getLocation().getCarrier();

          SpriteComposer baseImage = game.getSprites().getSprite(base, (Game) game.getGame(), AnimationMode.STATIC);

          float scaleBase = 1.0f;
          if (baseImage != null) {
            int scaleBaseP = baseImage.getScale();
            if (scaleBaseP != 100) {
              scaleBase = scaleBaseP / 100.0f;
              scale = true;
            }
          }

          // A ship's cargo is pushed toward the ship's heading by the cargo spread percentage:
          // with spread 50 and a neighbour 96 pixels away, that is 48 pixels.
          if (base.isShip()) {
            // ships: move the carried unit towards the ship's heading
            unitClipY = (int) (unitClipY + baseImage.getCargoOffsetY() / scaleBase);
            Position tilePos = base.getLocation().getPosition();

            int tileX = tilePos.getNeighborX(base.getShip().getHeading());
            int tileY = tilePos.getNeighborY(base.getShip().getHeading());
            float scaleBase2 = baseImage.getCargoSpread() / 100.0f;
            unitClipX = (int) (unitClipX + MathUtil.round((columnX(tileX) - columnX(tilePos.getX())) * scaleBase2) / scaleBase);
            unitClipY = (int) (unitClipY + MathUtil.round((rowY(tileX, tileY) - rowY(tilePos.getX(), tilePos.getY())) * scaleBase2) / scaleBase);
          }
          else if (base.getLocation().getPlacement().isBeside()) {
            // move the carried unit towards a direction given by the board
            Board board = ((Game) game.getGame()).getBoard();
            Position tilePos = base.getLocation().getPosition();

            HexDirection direction = UnitOffsets.getDirection(board, tilePos);

            float scaleBase2 = baseImage.getCargoSpread() / 100.0f;
            // Aboard units go the opposite way at half the spread.
            if (unit.getLocation().getPlacement().isAboard()) {
              // aboard: use the opposite direction and half the distance
              direction = direction.opposite();
              unitClipY = (int) (unitClipY + baseImage.getCargoOffsetY() / scaleBase);
              scaleBase2 /= 2;
            }

            Position scalePos = board.getNeighbor(tilePos, direction).getPosition();

            unitClipX = (int) (unitClipX + MathUtil.round((columnX(scalePos.getX()) - columnX(tilePos.getX())) * scaleBase2) / scaleBase);
            unitClipY = (int) (unitClipY + MathUtil.round((rowY(scalePos.getX(), scalePos.getY()) - rowY(tilePos.getX(), tilePos.getY())) * scaleBase2) / scaleBase);
          }

          if (scale) {
            // scale around the tile
            g.translate(px + 64 * (1 - scaleBase), py + 32 * (1 - scaleBase));
            g.scale(scaleBase);

            // draw position relative to the translation
            unitClipX -= px;
            unitClipY -= py;
          }
        }

        if (selected && (tick - hoverTime) / 300L % 2 == 0) {
          // blink phase: nothing extra is drawn
        }

        //////////////////////////////////
        // 1. stack info below the unit //
        //////////////////////////////////

        if (unitIndex == 0 && primary) {
          // draw unit's stack info...
          drawStack(g, unitClipX, unitClipY, unit, stack);
        }

        ////////////////////////////////
        // 2. draw the unit's images  //
        ////////////////////////////////

        if ((zoom >= 0.4f || !unit.isShip()) && doClip) {
          // Ships are hidden below zoom 0.4. Multi-image sprites draw one copy per offset pair
          // inside a scaled frame.
          if (image.isMultiImage()) {
            // draw multiple images
            int images = image.getImageCount();
            float baseScale = image.getMultiScale() / 100.0f;

            g.translate(unitClipX + 64 * (1 - baseScale), unitClipY + 32 * (1 - baseScale));
            g.scale(baseScale);

            // determine offsets of the single images
            int[] offsets;
            float offsetScale;

            if (unit.isBuilding()) {
              // the building's current level picks the offsets
              int bni = unit.getCondition().getMaximum() / images;
              // The building's condition picks the layout, with bni the condition per image:
              // maximum 100 and 5 images give bni 20, and current 55 gives (55 - 10) / 20 = 2, the
              // three-item layout. The result is clamped to the five layouts.
              int i = (unit.getCondition().getCurrent() - (bni / 2)) / bni;
              if (i < 0) {
                i = 0;
              }
              else if (i >= HEX_OFFSETS[0].length) {
                i = HEX_OFFSETS[0].length - 1;
              }

              // The ship heading picks one of the six layout sets; other buildings use set 0.
              int ordinal = (unit.isShip() ? unit.getShip().getHeading().ordinal() : 0);
              offsets = HEX_OFFSETS[ordinal][i];
              offsetScale = 1.4f * baseScale;
            }
            else if (unit.isConstructing()) {
              // in progress improvement
              if (images <= 1) {
                // no offsets: use center
                offsets = centerOffset;
                offsetScale = 1;
              }
              else {
                // offsets depending on the construction stage
                int bni = (unit.getConstruction().getType().getLastStage().ordinal() / images);
                // The construction stage picks one of the three path layouts; bni is kept at least
                // 1 so the division below has a non-zero divisor.
                if (bni == 0) {
                  bni = 1;
                }
                int i = (unit.getConstruction().getStage().ordinal() - (bni / 2)) / bni;
                if (i < 0) {
                  i = 0;
                }
                else if (i >= pathOffsets.length) {
                  i = pathOffsets.length - 1;
                }
                offsets = pathOffsets[i];
                offsetScale = 1;
              }
            }
            else {
              if (images <= 1) {
                // no offsets: use center
                offsets = centerOffset;
                offsetScale = 1;
              }
              else {
                // Multi-image sprites for other units throw.
                throw new RuntimeException("Mixed rendering not supported for " + unit + " (needs implementation).");
              }
            }

            // draw the images at their offsets
            for (int i = 0; i < offsets.length; i += 2) {
              // Offsets are divided by offsetScale because they are applied inside the scaled
              // frame.
              int unitShadowX = MathUtil.round(offsets[i + 0] / offsetScale);
              int unitShadowY = MathUtil.round(offsets[i + 1] / offsetScale);

              // base layer
              shadow_0.draw(g, unitShadowX, unitShadowY, unitAlpha);

              // color layer, in the nation's color if owned
              if (image_0 != null) {
                if (nation != null) {
                  // Tinted copies get a time offset from a hash of their offset, modulo 200, so
                  // the copies animate out of step.
                  image_0.drawTinted(g, unitShadowX, unitShadowY, unitAlpha + MathUtil.positiveModulo(Hash.hash(unitShadowX, unitShadowY), 200), nation.getColor().getArgb());
                }
                else {
                  image_0.draw(g, unitShadowX, unitShadowY, unitAlpha);
                }
              }
            }

            g.resetScale();
            g.resetTranslation();
          }

          else {
            // draw single image

            // base layer
            shadow_0.draw(g, unitClipX, unitClipY, unitAlpha);

            // color layer, in the nation's color if owned
            if (image_0 != null) {
              if (nation != null) {
                image_0.drawTinted(g, unitClipX, unitClipY, unitAlpha, nation.getColor().getArgb());
              }
              else {
                image_0.draw(g, unitClipX, unitClipY, unitAlpha);
              }
            }
          }

          // 2.3 draw unit's stack info...
          if (unitIndex == 1 && primary) {
            drawStack(g, unitClipX, unitClipY, unit, stack);
          }

          // draw alert icons
          Texture alertImage = null;
          // Alerts: unsupplied, deserting or starving troops get the alert image and low morale
          // gets the warning. Unsupplied non-ship buildings and halted constructions also get the
          // alert.
          if (unit.isTroop()) {
            if (!unit.getCondition().isSupplied()) {
              alertImage = Canvas.getAlertImage();
            }
            else if (unit.getTroop().isDeserting() || unit.getTroop().isStarving()) {
              alertImage = Canvas.getAlertImage();
            }
            else if (unit.getTroop().getMorale() < ((Game) game.getGame()).getBoard().getRules().getMoraleThreshold()) {
              alertImage = Canvas.getWarningImage();
            }
          }
          else if (unit.isBuilding() && !unit.isShip()) {
            // building
            if (!unit.getCondition().isSupplied()) {
              alertImage = Canvas.getAlertImage();
            }
          }
          else if (unit.isConstructing() && unit.getConstruction().isHalted()) {
            alertImage = Canvas.getAlertImage();
          }
          if (alertImage != null) {
            Position alertPos = unit.getLocation().getPosition();
            int alertX = px + 64;
            int alertY = py;

            // animation frame from the current time and the position
            int alertStyle = MathUtil.positiveModulo((int) (tick / 80L + Hash.hash(alertPos.getX(), alertPos.getY())), 9);

            // Eight badges, each stepping the frame forward by one modulo 9, starting from a
            // per-tile phase that advances every 80 ms.
            for (int i = 0; i < badgeOffsets.length; i += 2) {
              alertStyle = (alertStyle + 1) % 9;
              g.drawImage(alertImage, alertX + badgeOffsets[i + 0], alertY + badgeOffsets[i + 1], 32, 32, 32 * alertStyle, 0, 32, 32);
            }
          }

          //////////////////////////////////////////////////////////////////
          // draw selection frame (pulsing...) on the player's own units  //
          //////////////////////////////////////////////////////////////////

          if (!unit.isShip() && unit.hasOwner() && unit.isBuilding() && unit.getCondition().isControlledBy((Game) game.getGame()) &&
              game.getPlayer() != null && ((Nation) game.getPlayer()).equals(unit.getOwner().getNation())) {

            // Own controllable buildings pulse over 1.2 seconds: 10 stages of 120 ms folded to
            // 0..5, with brightness going from 1.2 down to 0.2.
            int amount = (int) (tick % 1200L) / 120; // 10 stages
            if (amount >= 5) amount = 10 - amount;

            // pulsing brightness...
            int color = ColorUtil.modulate(0xFFFFFFFF, 1.00F, 0.2F + ((float) (5 - amount) / 5.0F));

            int frameX = px + 27;
            int frameY = py - 7 + (unit.isTroop() ? 0 : 13);

            g.drawImageTinted(Canvas.getSelectionImage(), frameX, frameY, color);
          }
        }
      }
      // end if image != null

      // units drawn for the cargo, returned for their labels
      Unit result = null;

      // only the outermost unit draws the units it carries...
      if (unit.hasCargo()) {
        boolean loop = false;
        // For owned units, cargo is drawn only to reach the marked or animated unit. For unowned
        // units, a single piece of cargo is drawn on top and redrawn additively on the selected
        // tile.
        if (civilian) {
          if ((diplomacy != null && diplomacy != unit) || (firstArrow != null && firstArrow != unit && displayMode == AnimationMode.BATTLE)) {
            if (diplomacy != null && diplomacy.getLocation().getPosition().matches(unitPos)) {
              // marking mode: only draw the marked unit
              loop = true;
            }
            else if (firstArrow != null) {
              // animation: draw the animated unit
              loop = true;
            }
          }
        }
        else {
          // a single carried unit is drawn on top
          if (unit.getCargo().size() == 1) {
            Unit subUnit = unit.getCargo().get(0);
            result = drawUnit(g, px, py, subUnit);

            // highlight the loaded unit on the selected tile...
            if (hasSelection && selectedTile != null) {
              if (selectedTile.getPosition().matches(unit.getLocation().getPosition())) {
                Unit singleSubUnit = unit.getCargo().get(0);
                if (singleSubUnit.isTroop() || singleSubUnit.isShip() || singleSubUnit.isConstructing()) {
                  g.setBlendMode(BlendMode.ADD_ALPHA);
                  if (unit.isShip()) {
                    g.setAlpha(0.21F);
                  }
                  else if (unit.isTroop()) {
                    g.setAlpha(0.21F);
                  }
                  else {
                    g.setAlpha(0.32F);
                  }
                  Unit subAltAlertUnit = drawUnit(g, px, py, singleSubUnit);
                  if (subAltAlertUnit != null) {
                    result = subAltAlertUnit;
                  }
                  g.resetAlpha();
                  g.resetBlendMode();
                }
              }
            }
          }
        }

        // check if we should loop...
        if (loop) {
          // Searches the cargo, and one level deeper, for the marked or animated unit and draws
          // only that one.
          for (int i = 0; i < unit.getCargo().size(); i++) {
            Unit subUnit = unit.getCargo().get(i);

            if (diplomacy == subUnit || firstArrow == subUnit) {
              // draw first unit
              result = drawUnit(g, px, py, subUnit);
              break;
            }

            if (subUnit.hasCargo()) {
              // look for the unit inside the carried unit
              for (int j = 0; j < subUnit.getCargo().size(); j++) {
                Unit subSubUnit = subUnit.getCargo().get(j);
                if (diplomacy == subSubUnit || firstArrow == subUnit) {
                  // draw second unit
                  Unit subAltAlertUnit = drawUnit(g, px, py, subSubUnit);
                  if (subAltAlertUnit != null) {
                    result = subAltAlertUnit;
                  }
                  break;
                }
              }
            }
          }
        }
      }

      if (image != null) {
        // Badge phases 2 and 3 come before and after the upper layers; upper layers are skipped
        // for multi-image sprites.
        if (unitIndex == 2 && primary) {
          drawStack(g, unitClipX, unitClipY, unit, stack);
        }

        // 3. draw upper images...
        if (doClip) {
          if (image_1 != null && !image.isMultiImage()) {
            image_1.draw(g, unitClipX, unitClipY, unitAlpha);
            if (image_2 != null) {
              if (nation != null) {
                image_2.drawTinted(g, unitClipX, unitClipY, unitAlpha, nation.getColor().getArgb());
              }
              else {
                image_2.draw(g, unitClipX, unitClipY, unitAlpha);
              }
            }
          }
        }

        if (unitIndex == 3 && primary) {
          drawStack(g, unitClipX, unitClipY, unit, stack);
        }

        if (clip) {
          g.resetAlpha();
        }

        if (hasFade) {
          // fade in
          if ((unit.equals(firstArrow) && attackerLossText != null)
              || (unit.equals(alertUnit) && defenderLossText != null)) {
            // Combat fade: the base frame is copied into sourceBuffer, a flat fill colour is laid
            // in targetBuffer and blended with it using COL, and the result is drawn with a tint
            // moving from 0xA0FFFFFF toward 0x00FFFFFF over 0.8 time units.
            if (sourceBuffer != null && targetBuffer != null) {
              float fadeTime = 1.25F * (float) (unitAlpha - fadeStart);
              if (fadeTime < 1.0F) {
                int alphaValue = ColorUtil.interpolate(fadeTime, 0xA0FFFFFF, 0x00FFFFFF);

                // colorize the unit's base image in an offscreen buffer
                int w = shadow_0.getFrame().getWidth();
                int h = shadow_0.getFrame().getHeight();
                sourceBuffer.clear();
                shadow_0.getFrame().draw(sourceBuffer, 0, 0, unitAlpha);
                targetBuffer.clear();
                targetBuffer.fillRect(0, 0, w, h, 0xFFF26522);
                targetBuffer.setBlendMode(BlendMode.COL);
                targetBuffer.drawSurface(sourceBuffer, 0, 0, w, h, 0, 0, w, h);
                targetBuffer.resetBlendMode();

                g.drawSurfaceTinted(targetBuffer, unitClipX + shadow_0.getOffsetX(), unitClipY + shadow_0.getOffsetY(), w, h, 0, 0, w, h, alphaValue);
              }
            }
          }
        }

        // custom stack label
        if (stack != null && stack.shown && zoom >= 0.75F) {
          // Stack label above the unit, shown when the stack is marked shown and zoom is at least
          // 0.75: right and left texts in two 28-pixel boxes, with optional markers.
          g.translate(unitClipX + 34, unitClipY - 10);
          g.drawImage(Canvas.getStackLabelImage(), 0.0F, 0.0F, 59.0F, 28.0F, 0.0F, 0.0F, 59.0F, 28.0F);
          Canvas.getFont().drawText(g, stack.rightText, -1, KerningMode.CENTRED, KerningMode.CENTRED, 31, 0, 28, 28);
          Canvas.getFont().drawText(g, stack.leftText, -1, KerningMode.CENTRED, KerningMode.CENTRED, 0, 0, 28, 28);
          if (stack.leftMarker) {
            g.drawImage(Canvas.getStackLabelImage(), -8.0F, -9.0F, 22.0F, 24.0F, 59.0F, 0.0F, 22.0F, 24.0F);
          }
          if (stack.rightMarker) {
            g.drawImage(Canvas.getStackLabelImage(), 45.0F, -9.0F, 22.0F, 24.0F, 59.0F, 0.0F, 22.0F, 24.0F);
          }
          g.resetTranslation();
        }

        if (scale) {
          g.resetScale();
          g.resetTranslation();
        }
      }

      // owned units return themselves, others the unit drawn for their cargo
      if (unitIndex == 4 && primary) {
        // Only owned primary units return themselves; everything else returns whatever its cargo
        // drawing returned.
        return unit;
      }
      return result;
    }

    return null;
  }

	
	/**
	 * Added to the tile coordinates printed by the four-int drawTile.
	 */
	private int offsetX2;
	private int offsetY2;
	
	/**
	 * Seven x, y pairs that spread repeated projectiles; the table's length also caps how many are
	 * drawn.
	 */
	private final int[] labelOffsets = new int[] {0, 0, -10, 2, 5, -5, 13, 12, -21, -8, 22, -9, -5, -4};
	
	private Unit coreUnit;
	
	/**
	 * Draws projectiles flying from pos1 to pos2 while the battle display mode is on, then the hit
	 * animation. It is called twice per side each frame: with loop false before the tile content
	 * and with loop true after it.
	 */
	private void drawBattleAnimation(Graphics gr, boolean loop, Unit loopUnit, Position pos1, Position pos2) {
        if (displayMode == AnimationMode.BATTLE) {
            Unit u1 = firstArrow;
            Unit u2 = alertUnit;

			HexDirection dir = pos1.directionTo(pos2);
			int x1 = columnX(pos1.getX()) + 64;
			int y1 = rowY(pos1.getX(), pos1.getY());
			int x2 = columnX(pos2.getX()) + 64;
			int y2 = rowY(pos2.getX(), pos2.getY());
			int dis = pos1.distanceTo(pos2);
			// Flight time in milliseconds is strike width times distance times 1000, so 0.5 and
			// distance 2 give 1000 ms.
			int width = (int)(attackerStrikeWidth * 1000.0f * dis);
            int battleTime = (int)((alpha - combatTime) * 1000);
            if (battleTime < width) {
                // Only a side that can attack across this distance fires.
                if (loopUnit.equals(u1) && u1.getType().canAttack(u2, dis) || loopUnit.equals(u2) && u2.getType().canAttack(u1, dis)) {
                    SpriteSet spr = game.getGame().getSpriteSet(loopUnit.getType().getSprite().getId());
                    // The sprite set's repeat flag decides which of the two passes draws it.
                    if (loop == spr.isRepeats()) {                  
    
                        Trend trend = Trend.EVEN;
                        // Veterans fire size / 12 projectiles, clamped to between 1 and 7 by the
                        // offset table.
                        int repeat = loopUnit.hasVeteran() ? loopUnit.getType().getSize() / 12 : 1;
                        if (repeat <= 0) {
                            repeat = 1;
                        } else if (repeat > labelOffsets.length / 2) {
                            repeat = labelOffsets.length / 2;
                        }
                        for (int i = 0; i < repeat; i++) {
                            // sprites that do not arc are drawn with a fixed lift
                            int labelY = -32;
                            if (spr.isLoops()) {
                                // Looping sprites follow an arc of height distance * (32 - 2i) *
                                // sin(pi * t / width), highest at mid-flight; at distance 2, for
                                // the first projectile half-way, that is 64 pixels. The trend
                                // changes at each third of the flight.
                                labelY = (int)(dis * (32 - 2 * i) * MathUtil.sin(battleTime * (float)Math.PI / width));
                                if (battleTime < width / 3) {
                                    trend = Trend.RISE;
                                } else if (battleTime < 2 * width / 3) {
                                    trend = Trend.EVEN;
                                } else {
                                    trend = Trend.FALL;
                                }
                            }
                            // Position is interpolated linearly along the line with integer
                            // arithmetic.
                            spr.draw(gr, x1 + (x2 - x1) * battleTime / width + labelOffsets[2 * i], y1 + (y2 - y1) * battleTime / width - labelY + labelOffsets[2 * i + 1], battleTime / 1000.0, dir, trend);
                        }
                    }
                }
            } else if (loop && attackerAnimation != null && defenderAnimation != null) {
                // After the flight, the front pass draws the hit animation for each side that has
                // a loss text.
                if (loopUnit.equals(u1) && attackerLossText != null) {
                    attackerAnimation.draw(gr, x1, y1);
                } else if (loopUnit.equals(u2) && defenderLossText != null) {
                    defenderAnimation.draw(gr, x1, y1);
                }
			}
		}
	}
	
	/**
	 * Climate effects for one tile plus the fog edge for the cell; the parameters are the same
	 * four tiles the terrain pass uses.
	 */
	private void drawTileOverlay(Graphics gr, int x, int y, Tile tile, Tile tile1, Tile tile2, Tile tile3) {
		VisibilityRule rule = game.getVisibility();
				
		if (tile != null) {
			Climate climate = tile.getClimate();
			if (climate.hasEffects()) {
				Position coordinates = tile.getCoordinates();
				// Effects are greyed on tiles that are not visible.
				int color = rule.isVisible(coordinates) ? 0xffffffff : 0xff6f6f6f;
				if (climate.hasSmoke()) {
					// draw smoke
					int f = (int)((tick / 80 + Hash.hashPair(coordinates.getX(), coordinates.getY())) % 5);
					// Smoke: five frames stepping every 80 ms, phase-shifted per tile.
					float height = 64;
					float width = 128;
					gr.drawImage(Canvas.getSmokeSheet(), x, y + 16, width, height, f * 128, 1, width, height, color);
				}
				if (climate.hasFire()) {
					// draw fire
					int f = (int)((tick / 110 + Hash.hashPair(coordinates.getX(), coordinates.getY())) % 9);
					// Fire: nine frames at 110 ms each.
					float height = 66;
					float width = 128;
					gr.drawImage(Canvas.getFireSheet(), x, y + 26, width, height, f * 128, 0, width, height, color);
				}
				if (zoom >= 0.6f && progressBar != null && !disabled) {
					// play the tile animation when zoomed in, offset per tile
					int d = 640000;
					// Each tile replays progressBar once per 640000 ms cycle, shifted by its hash;
					// outside the animation's duration nothing is drawn.
					int time = (int)((tick + ((long)Hash.hashPair(coordinates.getX(), coordinates.getY()) & 0xFFFFFFFFL)) % d);
					if (time < progressBar.getDuration() - 1) {
						gr.setTint(color);
						progressBar.draw(gr, x - 10, y - 64 - 8, time / 1000.0);
						gr.clearTint();
						
						// play the sound once the animation has run through since the last frame
						AudioPlayer player = Canvas.getAudioPlayer();
						if (player != null) {
							// The sound plays when the previous frame's time was past the
							// animation and this frame's time is inside it, which happens once at
							// each cycle restart.
							time = (int)((lastTime + ((long)Hash.hashPair(coordinates.getX(), coordinates.getY()) & 0xFFFFFFFFL)) % d);
							if (time >= progressBar.getDuration() - 1) {
								player.play(assets.getDefaultSound());
							}
						}
					}
				}
			}
		}
		
		// draw overlay from bitmap
		final int f2 = 128;
		int o = 0;
		// Fog edge bits for unexplored corners: tile2 128, tile3 256, tile 512, tile1 1024. The
		// strip starts at o - 128.
		o += tile2 != null && !rule.isExplored(tile2.getCoordinates()) ? f2 : 0;
		o += tile3 != null && !rule.isExplored(tile3.getCoordinates()) ? 2*f2 : 0;
		
		o += tile != null && !rule.isExplored(tile.getCoordinates()) ? 4*f2 : 0;
		o += tile1 != null && !rule.isExplored(tile1.getCoordinates()) ? 8*f2 : 0;
		
		if (o > 0) {
			final float height = 64;
			final float width = 128;
			gr.drawImage(Canvas.getOverlaySheet(), x, y, width, height, o - f2, 1, width, height);
		}
	}

	/**
	 * Prints the tile coordinates, shifted by offsetX2 and offsetY2, centred in the tile, with odd
	 * rows in a second colour. Out-of-range tiles print nothing.
	 */
	private void drawTile(Graphics gr, int x, int y, int x2, int y2) {
		// draw coordinate of tile
		if (x2 >= 0 && y2 >= 0 && x2 < ((Game2)game.getState()).getMap().getWidth() && y2 < ((Game2)game.getState()).getMap().getHeight()) {
			int rx = x2 + offsetX2;
			int ry = y2 + offsetY2;
			
			painter.draw(gr, Position.of(rx, ry), ry % 2 == 0 ? 0xffffffff : 0xffb0b0b0, KerningMode.CENTRED, KerningMode.POPULAR, x, y + 21, 128, 64);
		}			
	}
	
	/**
	 * Red debug text centred in the tile, only in debug mode and with no focus.
	 */
	private void drawDebugText(Graphics gr, int x, int y, String str) {
		if (DebugFlags.isDebug() && game.getFocus() == null) {
			final int width = 128;
			final int height = 64;
			Canvas.getFont().draw(gr, str, 0xFFFF0000, KerningMode.CENTRED, KerningMode.CENTRED, x, y, width, height);	
		}
	}

	/**
	 * type is the source x in the flag image. Without that image, the flag sheet is used instead,
	 * animating three frames every 120 ms, stacked 132 pixels apart from y 67.
	 */
	private void drawFlag(Graphics gr, int x, int y, int type) {
		// draw main flag image
		if (Canvas.getFlagImage() != null) {
			final float height = 64;
			final float width = 128;
			gr.drawImage(Canvas.getFlagImage(), x, y, width, height, type, 1, width, height);
		} else {
			// draw from flag sheet
			final int f2 = 132;
			final int f = (int)((tick / 120) % 3);
			final float height = 64;
			final float width = 128;
			gr.drawImage(Canvas.getFlagSheet(), x, y, width, height, type, 67 + f * f2, width, height);
		}
	}
	
	/**
	 * Banner of width bannerAsset. The fallback reads the flag sheet 1024 pixels further right,
	 * with the same three-frame animation starting at y 1.
	 */
	private void drawBanner(Graphics gr, int x, int y, int bannerType, int bannerAsset) {
		// draw banner image
		if (Canvas.getBannerImage() != null) {
			final float height = 64;
			final int width = bannerAsset;
			gr.drawImage(Canvas.getBannerImage(), x, y, width, height, bannerType, 1, width, height);
		} else {
			// draw from flag sheet
			final int f2 = 132;
			final int f = (int)((tick / 120) % 3);
			final float height = 64;
			final int width = bannerAsset;
			gr.drawImage(Canvas.getFlagSheet(), x, y, width, height, 1024 + bannerType, 1 + f * f2, width, height);
		}
	}

}
