/*
 * Reads one line-based module configuration from a source string and fills the Database with
 * sounds, melodies, planars, objekts, matters, combats, natures, invents, estates, decrees,
 * nations, leagues and schemas, in that fixed order. Each section loop reads trimmed lines until
 * its end marker. A declaration line creates a pair of objects, attribute lines fill them, and the
 * end line hands them to the database, so a section can look up ids defined by earlier sections.
 * Image and sound loads run asynchronously and are counted through beginTask and finishTask in
 * shared one-element arrays. Failures go through failAt, which forwards only the first one, tagged
 * with the current line, to the error handler.
 */
package com.elrefen.app.config;

import com.elrefen.app.game.rules.Database;
import com.elrefen.app.game.rules.model.PlacingType;
import com.elrefen.app.board.TileFeature;
import com.elrefen.app.core.game.board.nation.Building;
import com.elrefen.app.core.game.board.nation.CityLedger;
import com.elrefen.app.core.game.board.nation.Government;
import com.elrefen.app.core.game.board.nation.ImageHolder;
import com.elrefen.app.core.game.board.nation.ImageSlot;
import com.elrefen.app.game.rules.model.civ.InventTarget;
import com.elrefen.app.game.rules.model.civ.Nation;
import com.elrefen.app.core.game.board.nation.Team;
import com.brineno.app.state.Aspect;
import com.elrefen.app.graphics.aspect.AspectGraphics;
import com.elrefen.app.graphics.aspect.PieceAction;
import com.elrefen.app.graphics.aspect.PieceGraphicsMap;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.game.rules.model.unit.component.ArmorComponent;
import com.elrefen.app.game.rules.model.unit.component.BinComponent;
import com.elrefen.app.movement.CivilizationComponent;
import com.elrefen.app.movement.ComponentPosition;
import com.elrefen.app.movement.GeneratorComponent;
import com.elrefen.app.movement.MovementComponent;
import com.elrefen.app.game.rules.model.unit.component.OutputComponent;
import com.elrefen.app.game.rules.model.unit.component.OwnComponent;
import com.elrefen.app.movement.SlotFlags;
import com.elrefen.app.game.rules.model.unit.item.Area;
import com.elrefen.app.model.BuildingType;
import com.elrefen.app.game.rules.model.unit.item.DecreeTarget;
import com.elrefen.app.game.rules.model.unit.item.EstateTarget;
import com.elrefen.app.model.NamedItem;
import com.elrefen.app.game.rules.model.unit.item.Objekt;
import com.elrefen.app.game.rules.model.unit.item.ObjektPlacement;
import com.elrefen.app.game.rules.model.unit.item.ObjektTarget;
import com.elrefen.app.game.rules.model.unit.item.Planar;
import com.elrefen.app.game.rules.model.unit.item.PlanarTarget;
import com.elrefen.app.model.SpriteSet;
import com.elrefen.app.model.Upgrade;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.board2.Size;
import com.elrefen.app.game.rules.model.world.audio.MelodyTrack;
import com.elrefen.app.game.rules.model.world.audio.MusicTrack;
import com.elrefen.app.game.rules.model.world.audio.SoundBuilder;
import com.elrefen.app.game.rules.model.world.audio.SoundEffect;
import com.elrefen.app.game.rules.model.world.audio.SoundType;
import com.elrefen.app.economy.DualChannel;
import com.elrefen.app.economy.Province;
import com.elrefen.app.game.rules.model.world.nature.FrameTarget;
import com.elrefen.app.game.rules.model.world.nature.MelodyTarget;
import com.elrefen.app.game.rules.model.world.nature.Terrain;
import com.elvovex.lib.codec.BatchLoader;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.core.util.Config;
import com.elvovex.lib.base.core.util.ExpenseMap;
import com.elvovex.lib.base.core.util.ObjectList;
import com.elvovex.lib.base.data.id.Id;
import com.elvovex.lib.base.media.Sounds;
import com.elvovex.lib.base.media.color.ColorFilter;
import com.elvovex.lib.base.media.color.Palette;
import com.elvovex.lib.base.text.io.LineReader;
import com.elvovex.lib.boot.platform.AppHost;
import com.elvovex.lib.boot.platform.resource.ResourceNode;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.log.Log;

/**
 * Serves as a Callback in three ways. accept(Object) takes the config text and runs loadConfig.
 * accept(LocalizedException) records a failure. accept(float) ignores progress.
 */
final class ConfigLoader implements Callback {

  /**
   * Every path named in the config is resolved against the root of this node with
   * getRoot().child(path).
   */
  final ResourceNode resources;
  /**
   * Receives each finished declaration through its add methods, and answers the id lookups that
   * later lines use to refer to earlier declarations.
   */
  final Database database;
  /**
   * Raised once for every line read, including blank and comment lines, so after the increment it
   * holds the 1-based number of the current line. failAt treats 0 as meaning there is no line to
   * report.
   */
  private int lineNumber;
  /**
   * Single-element array owned by the constructor's caller; index 0 counts the asynchronous loads
   * begun and is only changed while holding lock.
   */
  final int[] startedTasks;
  /**
   * Single-element shared flag; only failAt sets it, and once it is true finishTask stops counting
   * and no completion task is scheduled.
   */
  final boolean[] failed;
  /**
   * Single-element shared counter of completed tasks, compared against startedTasks[0] in
   * finishTask to detect the end of all loading.
   */
  final int[] finishedTasks;
  /**
   * Receives at most one exception from this loader, because failAt checks and sets failed[0]
   * under the lock before forwarding.
   */
  final Callback errorHandler;

  /**
   * The three arrays are stored as references, not copies, so counts written here are seen by
   * whoever else holds the same arrays; lock is created here and must exist before any load is
   * started.
   */
  ConfigLoader(Database database, ResourceNode resources, int[] startedTasks, boolean[] failed, int[] finishedTasks, Callback errorHandler) {
    this.database = database;
    this.resources = resources;
    this.startedTasks = startedTasks;
    this.failed = failed;
    this.finishedTasks = finishedTasks;
    this.errorHandler = errorHandler;
    this.lineNumber = 0;
    this.attributes = new Config();
    this.lock = new Object();
  }

  /**
   * Returns the Config that a branch then queries by key with default values, built from the given
   * line and the shared attributes instance.
   */
  private Config attributesOf(String line) {
    return ConfigNames.lookup(attributes, line);
  }

  /**
   * Progress reports are ignored; only completion and failure matter to this loader.
   */
  @Override
  public void accept(float percent) {
  }

  /**
   * Runs the sections strictly in order, because later sections resolve ids from earlier ones. A
   * thrown exception, such as a number that fails to parse or a LocalizedException for an
   * undefined id, ends the whole parse and reaches the catch below. reportError, by contrast, only
   * records the failure, and reading continues.
   */
  public void loadConfig(String source) {
    try {
      // load the lines
      LineReader in = LineReader.open(source);
      
      // Sound
      {
        String line;
        boolean eof = false;
        
        SoundEffect soundEffect = null;
        SoundBuilder soundBuilder = null;
        
        while (!eof) {
          // Trimming lets the file be indented freely and puts each keyword at index 0 for the
          // startsWith tests; the counter is raised before any test so skipped lines still count.
          line = in.readLine().trim();
          this.lineNumber++;
          // check for comments - or effect-list
          if (line.length() > 0 && line.charAt(0) != '#' && !line.startsWith("effect-list:")) {
            // check for end of effect list marker
            if (line.startsWith("effect-list-end!")) {
              // The end marker is the only way out of a section loop, so each section must be
              // closed before the next section's lines are read.
              eof = true;
            }
            // check for an effect declaration
            else if (line.startsWith("effect:") || line.startsWith("effect(")) {
              // Example: for "effect(7): click x" the text after the first ':' is "click x", the
              // first space-separated token "click" becomes the name after ConfigNames.resolve,
              // and 7 is read between the first '(' and the first ')'.
              String command = line.substring(line.indexOf(':') + 1).trim();
              String commandName = command.split(" ")[0];
              
              // format effect name
              commandName = ConfigNames.resolve(commandName);
    
              // start new effect
              if (line.startsWith("effect(")) {
                // get the id
                int id2 = Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')));
                soundEffect = SoundEffect.create(commandName, Id.of(id2));
              }
              else {
                soundEffect = SoundEffect.create(commandName);
              }
              // A fresh builder for every effect; the type: and tune: lines that follow write into
              // it until effect-end! hands it to the database.
              soundBuilder = SoundBuilder.create();
            }
            // check for end of effect declaration
            else if (line.startsWith("effect-end!")) {
              // A missing type is reported, but the effect is still added below, since reportError
              // does not stop the parse.
              if (soundBuilder.getType() == null) this.reportError("No type defined for audible (" + line + ")");
              
              this.database.addEffect(soundEffect, soundBuilder);
              // Both references are cleared so the next effect starts from new objects and never
              // shares a builder with this one.
              soundEffect = null;
              soundBuilder = null;
            }
            // sound type
            else if (line.startsWith("type:")) {

              String command = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              String typeName = command.split(" ")[0];
              
              // fromName yields null for a name it does not know, which is reported as an invalid
              // line and leaves the builder's type unset.
              SoundType soundType = SoundType.fromName(typeName);
              if (soundType != null) {
                soundBuilder.setType(soundType);                
              } else {
                this.reportError("Invalid: " + line);
              }
            }
            // load the sound
            else if (line.startsWith("tune:")) {

              String command = line.substring(line.indexOf(':') + 1).trim();

              // The started count is raised before the load is launched, so the count already
              // includes this load when the load begins; the same pairing precedes every load in
              // this method.
              this.beginTask();
              // The callback gets the current builder, so the loaded sound is attached to this
              // effect even though it arrives after parsing has moved on.
              Sounds.load(new TileLoadCallback(this, soundBuilder), resources.getRoot().child(command));
            }
            else {
              this.reportError("Invalid: " + line);
            }
          }
        }
      }

      // Music
      {
        String line;
        boolean eof = false;
        
        MusicTrack track = null;
        MelodyTrack steps = null;
        
        while (!eof) {
          line = in.readLine().trim();
          this.lineNumber++;
          // check for comments
          if (line.length() > 0 && line.charAt(0) != '#' && !line.startsWith("melody-list:")) {
            // check for end of melody list marker
            if (line.startsWith("melody-list-end!")) {
              eof = true;
            }
            else if (line.startsWith("melody:") || line.startsWith("melody(")) {
              String command = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              String typeName = command.split(" ")[0];
              
              // format melody name
              typeName = ConfigNames.resolve(typeName);
    
              // start new melody
              if (line.startsWith("melody(")) {
                // get the id
                int id2 = Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')));
                track = MusicTrack.create(typeName, Id.of(id2));
              }
              else {
                track = MusicTrack.create(typeName);
              }
              
              // Holds the sounds loaded by the tune: lines of this melody until melody-end! passes
              // the track and its steps to the database together.
              steps = MelodyTrack.create();
            }
            else if (line.startsWith("melody-end!")) {
              this.database.addMelody(track, steps);
              track = null;
              steps = null;
            }
            // load the melody
            else if (line.startsWith("tune:")) {
              // Only the first token after "tune:" is used as a resource path; further tokens are
              // ignored.
              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");
              String note = cmds[0];

              this.beginTask();
              // Each tune: line starts its own counted load into the same steps object, so a
              // melody may list several tunes.
              Sounds.load(new MelodyTrackLoader(this, steps), resources.getRoot().child(note));
            }
            else {
              // error
              this.reportError("Invalid: " + line);
            }
          }
        }
      }
      
      // Planar
      {
        String line;
        boolean eof = false;

        Planar planar = null;
        PlanarTarget groundPlanar = null;

        while (!eof) {
          line = in.readLine().trim();
          this.lineNumber++;
          // check for comments
          if (line.length() > 0 && line.charAt(0) != '#' && !line.startsWith("planar-list:")) {
            // check for end of planar list marker
            if (line.startsWith("planar-list-end!")) {
              eof = true;
            }
            // check for a planar declaration
            else if (line.startsWith("planar:") || line.startsWith("planar(")) {
              // A planar carries no name, only an optional numeric id; without one createDefault
              // is used.
              if (line.startsWith("planar(")) {
                // get the id
                int id2 = Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')));
                planar = Planar.create(Id.of(id2));
              }
              else {
                planar = Planar.createDefault();
              }
              
              // Target for the planar's pictures; the view loaders fill it, possibly after
              // planar-end! has already passed it to the database.
              groundPlanar = PlanarTarget.create();
            }
            else if (line.startsWith("planar-end!")) {
              this.database.addPlanar(planar, groundPlanar);
              planar = null;
              groundPlanar = null;
            }
            // check for planar picture(s)
            else if (line.startsWith("view:")) {
              // parse configuration view line
              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");
              String pict, altPict;
              ResourceNode node, altNode;

              // parse id
              String id2 = cmds[0];

              // load pictures
              if (id2.indexOf('+') >= 0) {
                // Example: "grass.png+grass2.png" splits at the first '+' into a main picture and
                // an alternative picture, each loaded by its own callback.
                pict = id2.substring(0, id2.indexOf('+'));
                altPict = id2.substring(id2.indexOf('+') + 1);

                node = resources.getRoot().child(pict);
                altNode = resources.getRoot().child(altPict);
              }
              else {
                node = resources.getRoot().child(id2);
                altNode = null;
              }

              // load image
              this.beginTask();
              // The main and the alternative picture use different loader classes on the same
              // target, and each load is counted on its own.
              AppHost.getLoader().load(new PlanarViewLoader(this, groundPlanar), node);

              // alternative picture
              if (altNode != null) {
                this.beginTask();
                AppHost.getLoader().load(new PlanarAltViewLoader(this, groundPlanar), altNode);
              }
            }
            else {
              // error
              this.reportError("Invalid: " + line);
            }
          }
        }
      }

      // objekt
      {
        String line;
        boolean eof = false;
        
        Objekt objekt = null;
        ObjektTarget groundObjekt = null;

        while (!eof) {
          line = in.readLine().trim();
          this.lineNumber++;
          // check for comments
          if (line.length() > 0 && line.charAt(0) != '#' && !line.startsWith("objekt-list:")) {
            // check for end of objekt list marker
            if (line.startsWith("objekt-list-end!")) {
              eof = true;
            }
            // check for an objekt declaration
            else if (line.startsWith("objekt:") || line.startsWith("objekt(")) {
              if (line.startsWith("objekt(")) {
                // get the id
                int id2 = Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')));
                // Objekts, like planars, carry only an optional id; the area rows of a schema
                // later refer to both by id.
                objekt = Objekt.create(Id.of(id2));
              }
              else {
                objekt = Objekt.createDefault();
              }

              groundObjekt = ObjektTarget.create();
            }
            else if (line.startsWith("objekt-end!")) {
              this.database.addObjekt(objekt, groundObjekt);
              objekt = null;
              groundObjekt = null;
            }
            // check for objekt level
            else if (line.startsWith("type:")) {
              // parse type
              groundObjekt.setLevel(this.attributesOf(line).getInt("level", -1));
            }
            // check for objekt picture(s)
            else if (line.startsWith("view:")) {
              // parse configuration view line
              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");
              String pict, altPict;
              ResourceNode node, altNode;

              // parse id
              String id2 = cmds[0];

              // load pictures
              if (id2.indexOf('+') >= 0) {
                pict = id2.substring(0, id2.indexOf('+'));
                altPict = id2.substring(id2.indexOf('+') + 1);

                node = resources.getRoot().child(pict);
                altNode = resources.getRoot().child(altPict);
              }
              else {
                node = resources.getRoot().child(id2);
                altNode = null;
              }

              // load image
              this.beginTask();
              // Same main/alternative picture scheme as in the planar section, writing into the
              // objekt's target.
              AppHost.getLoader().load(new ObjektViewLoader(this, groundObjekt), node);

              // alternative picture
              if (altNode != null) {
                this.beginTask();
                AppHost.getLoader().load(new ObjektAltViewLoader(this, groundObjekt), altNode);
              }
            }
            else {
              // error
              this.reportError("Invalid: " + line);
            }
          }
        }
      }
      
      // Matter
      {
        String line;
        boolean eof = false;
        
        Province province = null;
        DualChannel channel = null;
        
        while (!eof) {
          line = in.readLine().trim();
          this.lineNumber++;
          // check for comments
          if (line.length() > 0 && line.charAt(0) != '#' && !line.startsWith("matter-list:")) {
            // check for end of matter list marker
            if (line.startsWith("matter-list-end!")) {
              eof = true;
            }
            // check for a cash matter declaration
            else if (line.startsWith("matter-cash:")) {
              // The "matter-cash:" form takes a name token and a hex color token, and always uses
              // Id.NONE as the id.
              String command = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              String[] commands = command.split(" ");
              String id2 = commands[0];
              String color = commands[1];
              
              // format matter name
              String id3 = ConfigNames.resolve(id2);
              
              // parse color
              int red = Integer.parseInt(color, 16);
              // The six-digit hex color is parsed and 0xff000000 added to set the top byte; for
              // example "80ff00" parses to 0x0080ff00 and becomes 0xff80ff00.
              red += 0xff000000;
    
              province = Province.create(id3, red, Id.NONE);

              channel = DualChannel.create();
            }
            else if (line.startsWith("matter-cash-end!")) {
              this.database.addMatter(province, channel);              
              province = null;
              channel = null;
            }
            // check for a matter declaration
            else if (line.startsWith("matter:") || line.startsWith("matter(")) {
              // Regular matter takes the same name and color tokens as matter-cash, plus an
              // optional "(id)"; both forms are closed by their own end marker.
              String command = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              String[] commands = command.split(" ");
              String id2 = commands[0];
              String color = commands[1];
              
              // format matter name
              String id3 = ConfigNames.resolve(id2);
              
              // parse color
              int red = Integer.parseInt(color, 16);
              red += 0xff000000;
    
              // start new matter
              if (line.startsWith("matter(")) {
                // get the id
                int id = Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')));
                province = Province.create(id3, red, Id.of(id));
              }
              else {
                province = Province.create(id3, red);
              }
              
              channel = DualChannel.create();
            }
            else if (line.startsWith("matter-end!")) {
              this.database.addMatter(province, channel);              
              province = null;
              channel = null;
            }
            // check for matter type
            else if (line.startsWith("type:")) {
              Config attributes = this.attributesOf(line);
              // The attribute keys differ from the setters they feed: decay goes to setTier, food
              // to setHidden, and foodPer1000000 to setRank, with defaults 0, false and 0.
              int expiration = attributes.getInt("decay", 0);
              boolean hidden = attributes.getBoolean("food", false);
              int abundance = attributes.getInt("foodPer1000000", 0);

              province.setTier(expiration);
              province.setHidden(hidden);
              province.setRank(abundance);
            }
            // check for special province icons
            else if (line.startsWith("icon:")) {

              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");

              this.beginTask();
              // An icon: line needs two tokens, the first and second picture, loaded as two
              // separate counted tasks into the same channel.
              AppHost.getLoader().load(new MatterIconLoader(this, channel), resources.getRoot().child(cmds[0]));
              this.beginTask();
              AppHost.getLoader().load(new MatterIconAltLoader(this, channel), resources.getRoot().child(cmds[1]));
            }
            else {
              // error
              this.reportError("Invalid: " + line);
            }
          }
        }
      }
      
      // Combat
      {
        String line;
        boolean eof = false;
        
        NamedItem combat = null;
        SpriteSet sprites = null;
        
        while (!eof) {
          line = in.readLine().trim();
          this.lineNumber++;
          // check for comments
          if (line.length() > 0 && line.charAt(0) != '#' && !line.startsWith("combat-list:")) {
            // check for end of combat list marker
            if (line.startsWith("combat-list-end!")) {
              eof = true;
            }
            // check for a combat declaration
            else if (line.startsWith("combat:") || line.startsWith("combat(")) {
              String command = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              String typeName = command.split(" ")[0];
              
              // format combat name
              typeName = ConfigNames.resolve(typeName);
    
              // start new combat
              if (line.startsWith("combat(")) {
                // get the id
                int id2 = Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')));
                combat = NamedItem.create(typeName, Id.of(id2));
              }
              else {
                combat = NamedItem.create(typeName);
              }
              
              // Fresh sprite set for this combat, filled later by the counted icon: and view:
              // loads.
              sprites = SpriteSet.create();
            }
            else if (line.startsWith("combat-end!")) {
              this.database.addCombat(combat, sprites);
              combat = null;
              sprites = null;
            }
            // check for special icon
            else if (line.startsWith("icon:")) {

              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");
              String path = cmds[0];
              ResourceNode node = resources.getRoot().child(path);

              this.beginTask();
              AppHost.getLoader().load(new CombatIconLoader(this, sprites), node);
            }
            else if (line.startsWith("view:")) {
              // parse configuration storedtile line
              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");

              // format file
              String path = cmds[0];
              // A view line reads "path width height alpha offset [flipBefore] [flipAfter]"; "y"
              // in any case means true, and any other token means false.
              int width = Integer.parseInt(cmds[1]);
              int height = Integer.parseInt(cmds[2]);
              boolean alpha = cmds[3].equalsIgnoreCase("y");
              boolean offset = cmds[4].equalsIgnoreCase("y");

              // flip before?
              boolean flipBefore = true;
              if (cmds.length >= 6) {
                flipBefore = cmds[5].equalsIgnoreCase("y");
              }
              boolean flipAfter = true;
              if (cmds.length >= 7) {
                flipAfter = cmds[6].equalsIgnoreCase("y");
              }

              // store in tile format
              ResourceNode picNode = resources.getRoot().child(path);
              this.beginTask();
              // The loader receives all grid parameters and the sprite set, so slicing happens
              // when the picture arrives, not during parsing.
              AppHost.getLoader().load(new GridSplitCallback(this, alpha, offset, width, height, sprites, flipBefore, flipAfter), picNode);
            }
            else {
              // error
              this.reportError("Invalid: " + line);
            }
          }
        }
      }
      
      // Nature
      {
        String line;
        boolean eof = false;
        Terrain nature = null;
        FrameTarget groundNature = null;
        MelodyTarget groundMusic = null;
        ColorFilter sepiaColor = null;
        
        while (!eof) {
          line = in.readLine().trim();
          this.lineNumber++;
          // check for comments
          if (line.length() > 0 && line.charAt(0) != '#') {
            // check for nature list marker
            if (line.startsWith("nature-list:")) {
              // Example: filter "Sepia:40" splits on ':' into "Sepia" and "40" and creates
              // ColorFilter(40, true); a filter that does not start with "Sepia" is ignored and
              // sepiaColor stays null.
              String filter = this.attributesOf(line).getString("filter", "");
              if (filter != null && filter.length() > 0) {
                if (filter.startsWith("Sepia")) {
                  String[] txt = filter.split(":");
                  sepiaColor = new ColorFilter(Integer.parseInt(txt[1]), true);
                }
              }
            }
            else if (line.startsWith("nature-list-end!")) {
              eof = true;
            }
            // check for a nature declaration
            else if (line.startsWith("nature:") || line.startsWith("nature(")) {
              String command = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              String typeName = command.split(" ")[0];
              
              // format nature name
              typeName = ConfigNames.resolve(typeName);
    
              // start new nature
              if (line.startsWith("nature(")) {
                // get the id
                int id2 = Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')));
                nature = Terrain.create(typeName, Id.of(id2));
              }
              else {
                nature = Terrain.create(typeName);
              }
              
              // Each nature owns a frame target for its pictures and a melody target for its tune,
              // both passed to addNature at nature-end!.
              groundNature = FrameTarget.create();
              groundMusic = MelodyTarget.create();
            }
            else if (line.startsWith("nature-end!")) {
              this.database.addNature(nature, groundNature, groundMusic);              
              nature = null;
              groundNature = null;
              groundMusic = null;
            }
            // check for nature type
            else if (line.startsWith("type:")) {
              Config config = this.attributesOf(line);

              // All fourteen values come from the type: line's attributes with defaults of false,
              // 0 or an empty name; the two names go through PlacingType.fromName and
              // TileFeature.fromName.
              boolean farSighted = config.getBoolean("visibilityFar", false);
              boolean sailsOnWater = config.getBoolean("abilityWater", false);
              boolean sailsOnBeach = config.getBoolean("abilityBeach", false);
              boolean walksOnEarth = config.getBoolean("abilityEarth", false);
              int frequency = config.getInt("randomizable", 0);
              int minimumAmount = config.getInt("amountMin", 0);
              int maximumAmount = config.getInt("amountMax", 0);
              boolean relevantAmount = config.getBoolean("amountRel", false);
              int limitDetection = config.getInt("limitDetection", 0);
              int movementBonus = config.getInt("actionPointsMod", 0);
              int generateProbability = config.getInt("genPer1000000", 0);
              PlacingType placeOnType = PlacingType.fromName(config.getString("genPlacingType", ""));
              TileFeature placeOnBloc = TileFeature.fromName(config.getString("genPlacingBloc", ""));
              int generateMaxCount = config.getInt("genSpacing", 0);

              nature.setVisibilityFar(farSighted);
              nature.setAbilityWater(sailsOnWater);
              nature.setAbilityBeach(sailsOnBeach);
              nature.setAbilityEarth(walksOnEarth);
              nature.setRandomizable(frequency);
              nature.setAmountMin(minimumAmount);
              nature.setAmountMax(maximumAmount);
              nature.setAmountRel(relevantAmount);
              nature.setGenPer(generateProbability);
              nature.setPlacingType(placeOnType);
              nature.setPlacingBloc(placeOnBloc);
              nature.setGenSpacing(generateMaxCount);
              nature.setLimitDetection(limitDetection);
              nature.setActionPointsMod(movementBonus);
            }
            // check for nature picture
            else if (line.startsWith("view:")) {
              // parse configuration view line
              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");
              String pict, altPict;
              ResourceNode node, altNode;

              // parse id
              String id2 = cmds[0];

              // load pictures
              if (id2.indexOf('+') >= 0) {
                pict = id2.substring(0, id2.indexOf('+'));
                altPict = id2.substring(id2.indexOf('+') + 1);

                node = resources.getRoot().child(pict);
                altNode = resources.getRoot().child(altPict);
              }
              else {
                node = resources.getRoot().child(id2);
                altNode = null;
              }

              // parse frame count (last character dropped)
              String frameInfo = cmds[1];
              // The frame token ends in one character that is dropped: "4x" gives a frame count of
              // 4.
              int frameCount = Integer.parseInt(frameInfo.substring(0, frameInfo.length() - 1));
              
              // parse left and right side
              String leftRight = cmds[2];

              // parse info
              int comma = leftRight.indexOf(',');
              // Example: "(3,5,-2)" gives leftOffset 3 from just after '(' to the first comma,
              // rightOffset 5 up to the second comma, and yOffset -2 up to the closing character.
              int leftOffset = Integer.parseInt(leftRight.substring(1, comma));
              int rightOffset = Integer.parseInt(leftRight.substring(comma + 1, leftRight.indexOf(',', comma + 1)));
              int yOffset = Integer.parseInt(leftRight.substring(leftRight.indexOf(',', comma + 1) + 1, leftRight.length() - 1));

              // remaining parts joined by spaces
              String[] filterInfo;
              // Tokens from the fifth one onward are joined with single spaces into one filter
              // string; the fourth token is not included, and with exactly four tokens the result
              // is an empty string rather than null.
              if (cmds.length >= 4) {
                StringBuilder filters = new StringBuilder(256);
                for (int i = 4; i < cmds.length; i++) {
                 filters.append(cmds[i]); 
                 if (i < cmds.length - 1) filters.append(' ');
                }
                filterInfo = new String[] { filters.toString() };
              }
              else {
                filterInfo = null;
              }
              
              // leftOffset
              groundNature.setFrameX(leftOffset);

              // load image
              this.beginTask();
              AppHost.getLoader().load(new StripSliceCallback(this, sepiaColor, frameCount, rightOffset, yOffset, filterInfo == null ? null : filterInfo[0], groundNature), node);

              // alternative picture
              if (altNode != null) {
                this.beginTask();
                // The alternative picture gets the same frame, offset and filter parameters as the
                // main one, through its own loader class.
                AppHost.getLoader().load(new StripSliceAltCallback(this, sepiaColor, frameCount, rightOffset, yOffset, filterInfo == null ? null : filterInfo[0], groundNature), altNode);
              }
            }
            else if (line.startsWith("tune:")) {

              String cmd = line.substring(line.indexOf(':') + 1).trim();

              this.beginTask();
              // The whole rest of the line after "tune:" is the resource path, not just its first
              // token.
              Sounds.load(new MelodyLoader(this, groundMusic), resources.getRoot().child(cmd));
            }
            else {
              // error
              this.reportError("Invalid: " + line);
            }
          }
        }
      }
      
      // Invent
      {
        String line;
        boolean eof = false;
        
        Building invent = null;
        InventTarget groundInvent = null;
        
        while (!eof) {
          line = in.readLine().trim();
          this.lineNumber++;
          // check for comments - or invent-list marker
          if (line.length() > 0 && line.charAt(0) != '#' && !line.startsWith("invent-list:")) {
            // check for end of invent list marker
            if (line.startsWith("invent-list-end!")) {
              eof = true;
            }
            // check for an invent declaration
            else if (line.startsWith("invent:") || line.startsWith("invent(")) {
              String command = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              String typeName = command.split(" ")[0];
              
              // format invent name
              typeName = ConfigNames.resolve(typeName);
    
              // start new invent
              if (line.startsWith("invent(")) {
                // get the id
                int id = Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')));
                invent = Building.create(typeName, Id.of(id));
              }
              else {
                invent = Building.create(typeName);
              }
              
              groundInvent = InventTarget.create();
            }
            else if (line.startsWith("invent-end!")) {
              this.database.addInvent(invent, groundInvent);              
              invent = null;
              groundInvent = null;
            }
            // check for description
            else if (line.startsWith("desc:")) {
              // substring(5) skips the five characters of "desc:" before the text is resolved by
              // ConfigNames.
              invent.setDescription(ConfigNames.resolve(line.substring(5).trim()));
            }
            // check for invent type
            else if (line.startsWith("type:")) {
              Config attributes = this.attributesOf(line);

              boolean buildable = attributes.getBoolean("buildable", true);

              // buildExpenses is a comma list of "provinceId:amount" pairs; "1:10,2:5" maps the
              // province with id 1 to 10 and the one with id 2 to 5.
              String[] expenseList = attributes.getString("buildExpenses", "").split(",");
              ExpenseMap expenses = new ExpenseMap(this.database.capacity());
              for (int i2 = 0; i2 < expenseList.length; i2++) {
                Id id3 = Id.of(Integer.parseInt(expenseList[i2].substring(0, expenseList[i2].indexOf(':'))));
                Province matter = this.database.province(id3);
                int amount = Integer.parseInt(expenseList[i2].substring(expenseList[i2].indexOf(':') + 1));
                expenses.put(matter, amount);
              }

              String[] buildingIdList = attributes.getString("needsInvents", "").split(",");
              Building[] buildingList;
              // Splitting an empty string on ',' yields one empty element, so this test is how an
              // absent needsInvents list becomes an empty array.
              if (buildingIdList.length == 1 && buildingIdList[0].equals("")) {
                // nothing to do .. default empty
                buildingList = new Building[0];
              }
              else {
                buildingList = new Building[buildingIdList.length];
                for (int i2 = 0; i2 < buildingIdList.length; i2++) {
                  Id buildingID = Id.of(Integer.parseInt(buildingIdList[i2]));
                  buildingList[i2] = this.database.invent(buildingID);
                  if (buildingList[i2] == null) {
                    // The thrown exception leaves this section and reaches the catch in
                    // loadConfig, ending the whole parse; required invents must therefore be
                    // declared earlier in this section.
                    throw new LocalizedException("invent with ID " + buildingIdList[i2] + " not found. The invent has to be defined beforehand.");
                  }
                }
              }

              // advance
              String[] ledgerList = attributes.getString("advance", "0,0,0,0,0").split(",");
              // advance holds exactly five comma-separated integers; the default "0,0,0,0,0" gives
              // a ledger of zeros.
              CityLedger advance = CityLedger.create(
                  Integer.parseInt(ledgerList[0]),
                  Integer.parseInt(ledgerList[1]),
                  Integer.parseInt(ledgerList[2]),
                  Integer.parseInt(ledgerList[3]),
                  Integer.parseInt(ledgerList[4])
              );
              
              invent.setBuildable(buildable);
              invent.setBuildExpenses(expenses);
              invent.setNeedsInvents(buildingList);
              invent.setAdvance(advance);
            }
            // check for invent picture
            else if (line.startsWith("view:")) {

              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");

              this.beginTask();
              // Only the first token of the view line is used as the picture path.
              AppHost.getLoader().load(new InventViewLoader(this, groundInvent), resources.getRoot().child(cmds[0]));
            }
            else {
              // error
              this.reportError("Invalid: " + line);
            }
          }
        }
      }
      
      // Estate
      {
        String line;
        boolean eof = false;
        
        BuildingType estate = null;
        EstateTarget groundEstate = null;
        
        while (!eof) {
          line = in.readLine().trim();
          this.lineNumber++;
          // check for comments - or estate-list marker
          if (line.length() > 0 && line.charAt(0) != '#' && !line.startsWith("estate-list:")) {
            // check for end of estate list marker
            if (line.startsWith("estate-list-end!")) {
              eof = true;
            }
            // check for an estate declaration
            else if (line.startsWith("estate:") || line.startsWith("estate(")) {
              String command = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              String typeName = command.split(" ")[0];
              
              // format estate name
              typeName = ConfigNames.resolve(typeName);
    
              // start new estate
              if (line.startsWith("estate(")) {
                // get the id
                int id = Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')));
                estate = BuildingType.create(typeName, Id.of(id));
              }
              else {
                estate = BuildingType.create(typeName);
              }
              
              groundEstate = EstateTarget.create();
            }
            else if (line.startsWith("estate-end!")) {
              this.database.addEstate(estate, groundEstate);              
              estate = null;
              groundEstate = null;
            }
            // check for description
            else if (line.startsWith("desc:")) {
              estate.setDescription(ConfigNames.resolve(line.substring(5).trim()));
            }
            // check for estate type
            else if (line.startsWith("type:")) {
              Config attributes = this.attributesOf(line);

              String[] expenseList = attributes.getString("buildExpenses", "").split(",");
              ExpenseMap expenses = new ExpenseMap(this.database.capacity());
              for (int i2 = 0; i2 < expenseList.length; i2++) {
                Id id3 = Id.of(Integer.parseInt(expenseList[i2].substring(0, expenseList[i2].indexOf(':'))));
                Province matter = this.database.province(id3);
                int amount = Integer.parseInt(expenseList[i2].substring(expenseList[i2].indexOf(':') + 1));
                expenses.put(matter, amount);
              }

              // fieldExpenses uses the same "provinceId:amount" list format as buildExpenses, in a
              // separate map.
              String[] fieldExpenseList = attributes.getString("fieldExpenses", "").split(",");
              ExpenseMap fieldExpenses = new ExpenseMap(this.database.capacity());
              for (int i2 = 0; i2 < fieldExpenseList.length; i2++) {
                Id id3 = Id.of(Integer.parseInt(fieldExpenseList[i2].substring(0, fieldExpenseList[i2].indexOf(':'))));
                Province matter = this.database.province(id3);
                int amount = Integer.parseInt(fieldExpenseList[i2].substring(fieldExpenseList[i2].indexOf(':') + 1));
                fieldExpenses.put(matter, amount);
              }

              boolean needsLand = attributes.getBoolean("needsPlacementLand", false);
              boolean needsWater = attributes.getBoolean("needsPlacementAqua", false);

              String[] buildingIdList = attributes.getString("needsInvents", "").split(",");
              Building[] buildingList;
              if (buildingIdList.length == 1 && buildingIdList[0].equals("")) {
                // nothing to do .. default empty
                buildingList = new Building[0];
              }
              else {
                buildingList = new Building[buildingIdList.length];
                for (int i2 = 0; i2 < buildingIdList.length; i2++) {
                  Id buildingID = Id.of(Integer.parseInt(buildingIdList[i2]));
                  // Invents come from the earlier invent section, so every id listed here must
                  // already be known to the database.
                  buildingList[i2] = this.database.invent(buildingID);
                  if (buildingList[i2] == null) {
                    throw new LocalizedException("Invent with ID " + buildingIdList[i2] + " not found. The invent has to be defined beforehand.");
                  }
                }
              }

              String[] buildingGroupList = attributes.getString("needsEstates", "").split(",");
              BuildingType[] buildingGroupTypeList;
              if (buildingGroupList.length == 1 && buildingGroupList[0].equals("")) {
                // nothing to do .. default empty
                buildingGroupTypeList = new BuildingType[0];
              }
              else {
                buildingGroupTypeList = new BuildingType[buildingGroupList.length];
                for (int i2 = 0; i2 < buildingGroupList.length; i2++) {
                  Id id2 = Id.of(Integer.parseInt(buildingGroupList[i2]));
                  // Estates may depend on estates, but only on ones closed earlier in this
                  // section, because addEstate runs at estate-end!.
                  buildingGroupTypeList[i2] = this.database.estate(id2);
                  if (buildingGroupTypeList[i2] == null) {
                    throw new LocalizedException("Estate with ID " + buildingGroupList[i2] + " not found. The estate has to be defined beforehand.");
                  }
                }
              }

              String owner2Id = attributes.getString("needsBelief", "");
              Government owner2;
              if (owner2Id.equals("")) {
                owner2 = null;
              }
              else {
                Id id2 = Id.of(Integer.parseInt(owner2Id));
                // An empty needsBelief leaves the requirement null; otherwise the id is looked up
                // with database.belief.
                owner2 = this.database.belief(id2);
              }
              
              // pillage
              boolean canPillage = attributes.getBoolean("clearPossible", false);
              
              // pillage outcomes
              String[] pillageList = attributes.getString("clearOutcomes", "").split(",");
              ExpenseMap pillage = new ExpenseMap(this.database.capacity());
              // clearOutcomes is only parsed when its first element is non-empty, so an absent
              // attribute gives an empty map.
              if (pillageList != null && pillageList.length >= 1 && !pillageList[0].equals("")) {
                for (int i2 = 0; i2 < pillageList.length; i2++) {
                  Id id2 = Id.of(Integer.parseInt(pillageList[i2].substring(0, pillageList[i2].indexOf(':'))));
                  Province matter = this.database.province(id2);
                  int amount = Integer.parseInt(pillageList[i2].substring(pillageList[i2].indexOf(':') + 1));
                  pillage.put(matter, amount);
                }
              }
              
              // output
              String output = attributes.getString("output", "");
              Province outputResource = null;
              int outputRate = 0;
              // output is a single "provinceId:amount" pair; when absent, the province stays null
              // and the rate stays 0.
              if (!output.equals("")) {
                Id id3 = Id.of(Integer.parseInt(output.substring(0, output.indexOf(':'))));
                outputResource = this.database.province(id3);
                outputRate = Integer.parseInt(output.substring(output.indexOf(':') + 1));
              }
              
              // advance
              String[] ledgerList = attributes.getString("advance", "0,0,0,0,0").split(",");
              CityLedger advance = CityLedger.create(
                  Integer.parseInt(ledgerList[0]),
                  Integer.parseInt(ledgerList[1]),
                  Integer.parseInt(ledgerList[2]),
                  Integer.parseInt(ledgerList[3]),
                  Integer.parseInt(ledgerList[4])
              );
              
              estate.setOutputAmount(outputRate);              
              estate.setOutputProvince(outputResource);              
              estate.setBuildExpenses(expenses);
              estate.setFieldExpenses(fieldExpenses);
              estate.setNeedsPlacementLand(needsLand);
              estate.setNeedsPlacementAqua(needsWater);
              estate.setNeedsInvents(buildingList);
              estate.setNeedsEstates(buildingGroupTypeList);
              estate.setNeedsBelief(owner2);
              estate.setClearPossible(canPillage);
              estate.setClearOutcomes(pillage);
              estate.setAdvance(advance);
            }
            // check for estate icon
            else if (line.startsWith("icon:")) {

              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");
              ResourceNode node = resources.getRoot().child(cmds[0]);
              // The second token of an icon line is an integer frame number passed to the layer
              // loader.
              int frame = Integer.parseInt(cmds[1]);

              this.beginTask();
              AppHost.getLoader().load(new LayerImageLoader(this, groundEstate, frame), node);
            }
            else if (line.startsWith("view:")) {
              // parse configuration view line
              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");
              ResourceNode node, altNode;

              // parse id
              String id2 = cmds[0];
              
              // node(s)
              if (id2.indexOf('+') >= 0) {
                String pict = id2.substring(0, id2.indexOf('+'));
                String altPict = id2.substring(id2.indexOf('+') + 1);

                node = resources.getRoot().child(pict);
                altNode = resources.getRoot().child(altPict);
              }
              else {
                node = resources.getRoot().child(id2);
                altNode = null;
              }

              // anchor
              String leftTop = cmds[1];
              int commaIndex = leftTop.indexOf(',');
              // Example: anchor "(12,-4)" drops the first and the last character and splits at the
              // comma into x 12 and y -4.
              int x = Integer.parseInt(leftTop.substring(1, commaIndex));
              int y = Integer.parseInt(leftTop.substring(commaIndex + 1, leftTop.length() - 1));

              // load image
              this.beginTask();
              AppHost.getLoader().load(new AnchoredImageLoader(this, x, y, groundEstate), node);

              // alternative picture
              if (altNode != null) {
                this.beginTask();
                // The alternative picture shares the same anchor as the main one.
                AppHost.getLoader().load(new AnchoredImageLoaderAlt(this, x, y, groundEstate), altNode);
              }
            }
            else {
              // error
              this.reportError("Invalid: " + line);
            }
          }
        }
      }
      
      // Decree
      {
        String line;
        boolean eof = false;
        
        Upgrade decree = null;
        DecreeTarget groundDecree = null;
        
        while (!eof) {
          line = in.readLine().trim();
          this.lineNumber++;
          // check for comments - or decree-list marker
          if (line.length() > 0 && line.charAt(0) != '#' && !line.startsWith("decree-list:")) {
            // check for end of decree list marker
            if (line.startsWith("decree-list-end!")) {
              eof = true;
            }
            // check for a decree declaration
            else if (line.startsWith("decree:") || line.startsWith("decree(")) {
              String decreeCommand = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              String typeName = decreeCommand.split(" ")[0];
              
              // format decree name
              typeName = ConfigNames.resolve(typeName);
    
              // start new decree
              if (line.startsWith("decree(")) {
                // get the id
                int id = Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')));
                decree = Upgrade.create(typeName, Id.of(id));
              }
              else {
                decree = Upgrade.create(typeName);
              }
              
              groundDecree = DecreeTarget.create();
            }
            else if (line.startsWith("decree-end!")) {
              this.database.addDecree(decree, groundDecree);              
              decree = null;
              groundDecree = null;
            }
            // check for description
            else if (line.startsWith("desc:")) {
              decree.setDescription(ConfigNames.resolve(line.substring(5).trim()));
            }
            // check for decree type
            else if (line.startsWith("type:")) {
              Config attributes = this.attributesOf(line);

              // expenses
              String[] expenseList = attributes.getString("expenses", "").split(",");
              ExpenseMap expenses = new ExpenseMap(this.database.capacity());
              for (int i2 = 0; i2 < expenseList.length; i2++) {
                Id id2 = Id.of(Integer.parseInt(expenseList[i2].substring(0, expenseList[i2].indexOf(':'))));
                Province matter = this.database.province(id2);
                int amount = Integer.parseInt(expenseList[i2].substring(expenseList[i2].indexOf(':') + 1));
                expenses.put(matter, amount);
              }
              
              // expenses per 1000000
              boolean expensesPerMillion = attributes.getBoolean("expensesPer1000000", true);

              // restriction
              int restrictionSince = attributes.getInt("restrictionInit", Integer.MAX_VALUE);
              int restrictionRepeat = attributes.getInt("restrictionNext", 0);
              
              // invents
              String[] buildingIdList = attributes.getString("needsInvents", "").split(",");
              Building[] buildingList;
              if (buildingIdList.length == 1 && buildingIdList[0].equals("")) {
                // nothing to do .. default empty
                buildingList = new Building[0];
              }
              else {
                buildingList = new Building[buildingIdList.length];
                for (int i2 = 0; i2 < buildingIdList.length; i2++) {
                  Id buildingID = Id.of(Integer.parseInt(buildingIdList[i2]));
                  buildingList[i2] = this.database.invent(buildingID);
                  if (buildingList[i2] == null) {
                    throw new LocalizedException("invent with ID " + buildingIdList[i2] + " not found. The invent has to be defined beforehand.");
                  }
                }
              }

              // estates
              String[] buildingGroupList = attributes.getString("needsEstates", "").split(",");
              BuildingType[] buildingGroupTypeList;
              if (buildingGroupList.length == 1 && buildingGroupList[0].equals("")) {
                // nothing to do .. default empty
                buildingGroupTypeList = new BuildingType[0];
              }
              else {
                buildingGroupTypeList = new BuildingType[buildingGroupList.length];
                for (int i2 = 0; i2 < buildingGroupList.length; i2++) {
                  // Estate ids in a decree are looked up in the estate section already read.
                  Id id2 = Id.of(Integer.parseInt(buildingGroupList[i2]));
                  buildingGroupTypeList[i2] = this.database.estate(id2);
                }
              }
              
              // need belief?
              String owner2Id = attributes.getString("needsBelief", "");
              Government owner2;
              if (owner2Id.equals("")) {
                owner2 = null;
              }
              else {
                Id id2 = Id.of(Integer.parseInt(owner2Id));
                owner2 = this.database.belief(id2);
              }
              
              // outputs
              int goldMod = attributes.getInt("outputHappiness", 0);
              int foodMod = attributes.getInt("outputResidents", 0);
              int rangeEffectMod = attributes.getInt("outputBelievers", 0);
              int spreadMod = attributes.getInt("outputInfection", 0);
              
              decree.setCosts(expenses);
              decree.setProportional(expensesPerMillion);
              decree.setFirstTurn(restrictionSince);
              decree.setLastTurn(restrictionRepeat);
              decree.setBuildings(buildingList);
              decree.setNeeds(buildingGroupTypeList);
              decree.setOwner(owner2);
              decree.setGoldCost(goldMod);
              decree.setFoodCost(foodMod);
              decree.setRange(rangeEffectMod);
              decree.setStrength(spreadMod);
            }
            // check for decree icon
            else if (line.startsWith("icon:")) {

              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");
              ResourceNode node = resources.getRoot().child(cmds[0]);

              this.beginTask();
              // A decree has only an icon picture, loaded into its target.
              AppHost.getLoader().load(new FieldImageLoader(this, groundDecree), node);
            }
            else {
              // error
              this.reportError("Invalid: " + line);
            }
          }
        }
      }
      
      // Nation
      {
        String line;
        boolean eof = false;
        
        Nation nation = null;
        ImageHolder groundNation = null;
        ColorFilter sepiaColor = null;

        while (!eof) {
          line = in.readLine().trim();
          this.lineNumber++;
          // check for comments
          if (line.length() > 0 && line.charAt(0) != '#') {
            // check for nation list marker
            if (line.startsWith("nation-list:")) {
              // Same filter header as the nature list; the sepia filter stays in force for every
              // nation of this section, both for colors and for pictures.
              Config attributes = this.attributesOf(line);
              String filter = attributes.getString("filter", "");
              if (filter != null && filter.length() > 0) {
                if (filter.startsWith("Sepia")) {
                  String[] txt = filter.split(":");
                  sepiaColor = new ColorFilter(Integer.parseInt(txt[1]), true);
                }
              }
            }
            else if (line.startsWith("nation-list-end!")) {
              eof = true;
            }
            else if (line.startsWith("nation-null:")) {
              // nation-null reads four tokens: three texts, each resolved by ConfigNames, then a
              // hex color.
              String command = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              String[] commands = command.split(" ");
              String id2 = commands[0];
              String id3 = commands[1];
              String color = commands[2];
              String color2 = commands[3];
              
              // format nation texts
              String id4 = ConfigNames.resolve(id2);
              String id5 = ConfigNames.resolve(id3);
              String id6 = ConfigNames.resolve(color);
              
              // parse color
              int red = Integer.parseInt(color2, 16);
              red += 0xff000000;
              // The sepia filter, when set, is applied to the opaque color before the nation is
              // created.
              if (sepiaColor != null) red = sepiaColor.apply(red);

              // This form creates the nation with Id.NONE and an empty ledger.
              nation = Nation.create(id4, id5, id6, red, CityLedger.create(), Id.NONE);
              groundNation = ImageHolder.create();
            }
            else if (line.startsWith("nation-null-end!")) {
              // A nation whose id is already in the database replaces the existing entry;
              // otherwise it is added, so a later declaration with the same id overrides an
              // earlier one.
              if (nation.getId() != null && this.database.nationById(nation.getId()) != null) {
                this.database.replaceNation(nation, groundNation);
              }
              else {
                this.database.addNation(nation, groundNation);
              }
              nation = null;
              groundNation = null;
            }
            else if (line.startsWith("nation:") || line.startsWith("nation(")) {
              String command = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              String[] commands = command.split(" ");
              String id2 = commands[0];
              String id3 = commands[1];
              String color = commands[2];
              String color2 = commands[3];
              
              // format nation texts
              String id4 = ConfigNames.resolve(id2);
              String id5 = ConfigNames.resolve(id3);
              String id6 = ConfigNames.resolve(color);
              
              // parse color
              int red = Integer.parseInt(color2, 16);
              red += 0xff000000;
              if (sepiaColor != null) red = sepiaColor.apply(red);

              CityLedger advance = CityLedger.create();
              
              // start new nation
              if (line.startsWith("nation(")) {
                // get the id
                int id = Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')));
                // The "(id)" form fixes the id, which the end marker then uses to decide between
                // replacing and adding.
                nation = Nation.create(id4, id5, id6, red, advance, Id.of(id));
              }
              else {
                nation = Nation.create(id4, id5, id6, red, advance);
              }
              
              groundNation = ImageHolder.create();
            }
            else if (line.startsWith("nation-end!")) {
              if (nation.getId() != null && this.database.nationById(nation.getId()) != null) {
                this.database.replaceNation(nation, groundNation);
              }
              else {
                this.database.addNation(nation, groundNation);
              }
              nation = null;
              groundNation = null;
            }
            // check for nation type
            else if (line.startsWith("type:")) {
              // The type: line sets the nation's starting invents and advance ledger; each listed
              // invent must exist or the parse stops.
              Config attributes = this.attributesOf(line);

              // invents
              String[] buildingIdList = attributes.getString("invents", "").split(",");
              Building[] buildingList;
              if (buildingIdList.length == 1 && buildingIdList[0].equals("")) {
                // nothing to do .. default empty
                buildingList = new Building[0];
              }
              else {
                buildingList = new Building[buildingIdList.length];
                for (int i2 = 0; i2 < buildingIdList.length; i2++) {
                  Id buildingID = Id.of(Integer.parseInt(buildingIdList[i2]));
                  buildingList[i2] = this.database.invent(buildingID);
                  if (buildingList[i2] == null) {
                    throw new LocalizedException("Invent (" + buildingIdList[i2] + ") does not exist.");
                  }
                }
              }

              // advance
              String[] ledgerList = attributes.getString("advance", "0,0,0,0,0").split(",");
              CityLedger advance = CityLedger.create(
                  Integer.parseInt(ledgerList[0]),
                  Integer.parseInt(ledgerList[1]),
                  Integer.parseInt(ledgerList[2]),
                  Integer.parseInt(ledgerList[3]),
                  Integer.parseInt(ledgerList[4])
              );
              
              nation.setInvents(buildingList);
              nation.setAdvance(advance);
            }
            // check for nation icon
            else if (line.startsWith("icon:")) {

              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");
              ResourceNode node = resources.getRoot().child(cmds[0]);

              this.beginTask();
              // The icon loader gets the section's sepia filter, so the picture is tinted like the
              // nation's color.
              AppHost.getLoader().load(new HolderImageLoader(this, sepiaColor, groundNation), node);
            }
            else if (line.startsWith("flag:")) {

              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");
              ResourceNode node = resources.getRoot().child(cmds[0]);

              this.beginTask();
              
              // anchor
              String leftTop = cmds[1];
              // The flag anchor is stored on the image holder as offsets before the picture load
              // begins.
              int commaIndex = leftTop.indexOf(',');
              int x = Integer.parseInt(leftTop.substring(1, commaIndex));
              int y = Integer.parseInt(leftTop.substring(commaIndex + 1, leftTop.length() - 1));
              groundNation.setOffsetX(x);
              groundNation.setOffsetY(y);
              
              AppHost.getLoader().load(new SlotImageLoader(this, sepiaColor, groundNation), node);
            }
            else {
              // error
              this.reportError("Invalid: " + line);
            }
          }
        }
      }
      
      // League
      {
        String line;
        boolean eof = false;
        
        Team league = null;
        ImageSlot groundLeague = null;
        ColorFilter sepiaColor = null;

        while (!eof) {
          line = in.readLine().trim();
          this.lineNumber++;
          // check for comments
          if (line.length() > 0 && line.charAt(0) != '#') {
            // check for league list marker
            if (line.startsWith("league-list:")) {
              Config attributes = this.attributesOf(line);
              String filter = attributes.getString("filter", "");
              if (filter != null && filter.length() > 0) {
                if (filter.startsWith("Sepia")) {
                  String[] txt = filter.split(":");
                  sepiaColor = new ColorFilter(Integer.parseInt(txt[1]), true);
                }
              }
            }
            else if (line.startsWith("league-list-end!")) {
              eof = true;
            }
            else if (line.startsWith("league-null:")) {
              String command = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              String[] commands = command.split(" ");
              String id2 = commands[0];
              String id3 = commands[1];
              String color2 = commands[2];
              
              // format league texts
              String id4 = ConfigNames.resolve(id2);
              String id5 = ConfigNames.resolve(id3);
              
              // parse color
              int red = Integer.parseInt(color2, 16);
              red += 0xff000000;
              if (sepiaColor != null) red = sepiaColor.apply(red);

              // Leagues mirror nations with one text token fewer: two resolved names and a hex
              // color.
              league = Team.create(id4, id5, red, CityLedger.create(), Id.NONE);
              groundLeague = ImageSlot.create();
            }
            else if (line.startsWith("league-null-end!")) {
              // Same replace-or-add rule as nations, keyed by the league id.
              if (league.getId() != null && this.database.leagueById(league.getId()) != null) {
                this.database.replaceLeague(league, groundLeague);
              }
              else {
                this.database.addLeague(league, groundLeague);
              }              
              league = null;
              groundLeague = null;
            }
            else if (line.startsWith("league:") || line.startsWith("league(")) {
              String command = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              String[] commands = command.split(" ");
              String id2 = commands[0];
              String id3 = commands[1];
              String color2 = commands[2];
              
              // format league texts
              String id4 = ConfigNames.resolve(id2);
              String id5 = ConfigNames.resolve(id3);
              
              // parse color
              int red = Integer.parseInt(color2, 16);
              red += 0xff000000;
              if (sepiaColor != null) red = sepiaColor.apply(red);

              CityLedger advance = CityLedger.create();
              
              // start new league
              if (line.startsWith("league(")) {
                // get the id
                int id = Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')));
                league = Team.create(id4, id5, red, advance, Id.of(id));
              }
              else {
                league = Team.create(id4, id5, red, advance);
              }
              
              groundLeague = ImageSlot.create();
            }
            else if (line.startsWith("league-end!")) {
              if (league.getId() != null && this.database.leagueById(league.getId()) != null) {
                this.database.replaceLeague(league, groundLeague);
              }
              else {
                this.database.addLeague(league, groundLeague);
              }              
              league = null;
              groundLeague = null;
            }
            // check for league icon
            else if (line.startsWith("icon:")) {

              // Here the task is counted before the tokens are parsed, unlike most other loads in
              // this method.
              this.beginTask();
              
              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");
              ResourceNode node = resources.getRoot().child(cmds[0]);
              
              AppHost.getLoader().load(new SlotAssignLoader(this, sepiaColor, groundLeague), node);
            }
            else if (line.startsWith("flag:")) {

              this.beginTask();

              String cmd = line.substring(line.indexOf(':') + 1).trim();
              String cmds[] = cmd.split(" ");
              ResourceNode node = resources.getRoot().child(cmds[0]);

              // anchor
              String leftTop = cmds[1];
              int commaIndex = leftTop.indexOf(',');
              int x = Integer.parseInt(leftTop.substring(1, commaIndex));
              int y = Integer.parseInt(leftTop.substring(commaIndex + 1, leftTop.length() - 1));
              // The anchor offsets are written onto the league's image slot before the flag
              // picture is loaded.
              groundLeague.setOffsetX(x);
              groundLeague.setOffsetY(y);
              
              AppHost.getLoader().load(new SlotStoreLoader(this, sepiaColor, groundLeague), node);
            }
            else {
              // error
              this.reportError("Invalid: " + line);
            }
          }
        }
      }

      // Schema
      {
        // palette
        Palette palette = new Palette();
        // The palette and sepia filter are shared by every sprite build started in this section.
        ColorFilter sepiaColor = null;

        String line;
        boolean eof = false;
        
        // Which of schema, aspect, actionMap and area are non-null decides how an unrecognized
        // line is read, so a schema's sub-blocks must come in the order spec, view, hear, area.
        Scenario schema = null;
        AspectGraphics aspect = null;
        PieceGraphicsMap actionMap = null;
        Area area = null;
        int areaLine = 0;
        
        while (!eof) {
          line = in.readLine().trim();
          this.lineNumber++;
          // check for comments
          if (line.length() > 0 && line.charAt(0) != '#') {
            // check for schema list marker
            if (line.startsWith("schema-list:")) {
              Config attributes = this.attributesOf(line);
              String filter = attributes.getString("filter", "");
              if (filter != null && filter.length() > 0) {
                if (filter.startsWith("Sepia")) {
                  String[] txt = filter.split(":");
                  sepiaColor = new ColorFilter(Integer.parseInt(txt[1]), true);
                }
              }
            }
            else if (line.startsWith("schema-list-end!")) {
              eof = true;
            }
            // check for a schema declaration
            else if (line.startsWith("schema:") || line.startsWith("schema(")) {
              String commandText = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              String[] commands = commandText.split(" ");
              String id2 = commands[0];
              String id3 = commands[1];
              
              // format new name
              String id4 = ConfigNames.resolve(id2);
              String id5 = ConfigNames.resolve(id3);

              // start new schema
              if (line.startsWith("schema(")) {
                // get the id
                int id = Integer.parseInt(line.substring(line.indexOf('(') + 1, line.indexOf(')')));
                schema = Scenario.create(id4, id5, Id.of(id));
              }
              else {
                schema = Scenario.create(id4, id5);
              }
            }
            else if (line.startsWith("schema-end!")) {
              // The schema is added with whichever sub-blocks were present; absent ones are passed
              // as null.
              this.database.addSchema(schema, aspect, actionMap, area);
              schema = null;
              aspect = null;
              actionMap = null;
              area = null;
              // Resetting the row counter lets the next schema's area start again at row 0.
              areaLine = 0;
            }
            // spec
            else if (line.startsWith("spec:")) {
              // A spec: line only checks that a schema is open and no view block has started;
              // component lines then follow.
              if (schema == null || aspect != null) {
                this.reportError("Invalid: " + line);
              }
            }
            // spec end
            else if (line.startsWith("spec-end!")) {
              try {
                // validate runs on spec-end!; a LocalizedException is reported with the current
                // line, and the parse goes on.
                schema.validate();
              }
              catch (LocalizedException e) {
                this.reportError("Failure: " + e.getMessage());
              }
            }
            // aspects
            else if (line.startsWith("view:")) {
              // A misplaced view: is reported, but parsing continues and the aspect below is still
              // built.
              if (schema == null || aspect != null) {
                this.reportError("Invalid: " + line);
              }
              
              String commandText = line.substring(line.indexOf(':') + 1).trim();

              // parse configuration 
              Aspect[] aspectList;
              String[] commands = commandText.split(" ");
              // Splitting an empty command still yields one empty token, so the first token is
              // tested to produce an empty aspect list.
              if (commands.length == 0 || commands[0].trim().length() == 0) {
                aspectList = new Aspect[0];
              }
              else {
                aspectList = new Aspect[commands.length];
                for (int j = 0; j < commands.length; j++) {
                  String command = commands[j];
                  if (command.equals("snowy")) {
                    aspectList[j] = Aspect.SNOWY;
                  }
                  else if (command.equals("direction")) {
                    aspectList[j] = Aspect.MOV_DIRECTION;
                  }
                  else if (command.equals("animation")) {
                    aspectList[j] = Aspect.MOV_ANIMATION;
                  }
                  else if (command.equals("connector")) {
                    aspectList[j] = Aspect.POS_CONNECTOR;
                  }
                  else if (command.equals("crossover")) {
                    aspectList[j] = Aspect.POS_CROSSOVER;
                  }
                  else if (command.equals("beachover")) {
                    aspectList[j] = Aspect.POS_BEACHOVER;
                  }
                  else if (command.equals("fortified")) {
                    aspectList[j] = Aspect.ARM_FORTIFIED;
                  }
                  else if (command.equals("destroyed")) {
                    aspectList[j] = Aspect.ARM_DESTROYED;
                  }
                  else if (command.equals("largeness")) {
                    aspectList[j] = Aspect.LARGENESS;
                  }
                  else {
                    // An unknown aspect name is reported and leaves a null entry at that position
                    // in the list.
                    this.reportError("Aspect name not found: " + command);
                  }
                }
              }
              aspect = AspectGraphics.create(aspectList);
            }
            else if (line.startsWith("view-end!")) {
              if (aspect == null) {
                this.reportError("Invalid: " + line);
              }
            }
            // actions
            else if (line.startsWith("hear:")) {
              if (schema == null || actionMap != null) {
                this.reportError("Invalid: " + line);
              }
              
              // hear: is valid only once per schema; it opens the map of sounds for the action
              // lines below.
              actionMap = PieceGraphicsMap.create();
            }
            else if (line.startsWith("hear-end!")) {
              if (actionMap == null) {
                this.reportError("Invalid: " + line);
              }
            }
            // area
            else if (line.startsWith("area:")) {
              if (schema == null || area != null) {
                this.reportError("Invalid: " + line);
              }
              
              // area: opens the grid; areaLine starts at 0 so the next nine lines are read as
              // rows.
              area = Area.create();
              areaLine = 0;
            }
            else if (line.startsWith("area-end!")) {
              if (area == null) {
                this.reportError("Invalid: " + line);
              }
            }
            // component info
            else {
              // With only the schema open, component lines are read; each builds one component and
              // adds it to the schema.
              if (schema != null && aspect == null && actionMap == null && area == null) {
                if (line.startsWith("pos:")) {
                  Config config = this.attributesOf(line);
                  // Altitude defaults to the label of GroundLevel.BASE; every flag defaults to
                  // false.
                  ComponentPosition position = ComponentPosition.create(
                      GroundLevel.fromLabel(config.getString("altitude", GroundLevel.BASE.getLabel())),
                      config.getBoolean("abilityWater", false),
                      config.getBoolean("abilityBeach", false),
                      config.getBoolean("abilityEarth", false),
                      config.getBoolean("crossesRiver", false),
                      config.getBoolean("crossesBlock", false),
                      config.getBoolean("exactlyCross", false),
                      config.getBoolean("streets", false)
                  );
                  schema.add(position);
                }
                else if (line.startsWith("own:")) {
                  Config config = this.attributesOf(line);
                  // rangeDetection defaults to Integer.MAX_VALUE and zoc to true; the other two
                  // flags default to false.
                  OwnComponent control = OwnComponent.create(
                      config.getInt("rangeDetection", Integer.MAX_VALUE),
                      config.getBoolean("capturable", false),
                      config.getBoolean("zoc", true),
                      config.getBoolean("commandoable", false)
                  );
                  schema.add(control);
                }
                else if (line.startsWith("mov:")) {
                  Config config = this.attributesOf(line);
           
                  // actionPointsMax defaults to 1 and distanceMax to Integer.MAX_VALUE.
                  int actionPointsRechargeAmount = config.getInt("actionPointsMax", 1);
                  int distanceMax = config.getInt("distanceMax", Integer.MAX_VALUE);
                  boolean canCapture = config.getBoolean("capturer", false);
                  boolean autoTravel = config.getBoolean("traveler", false);
                  
                  // consumption
                  String[] consumptionList = config.getString("consume", "").split(",");
                  ExpenseMap consumption = new ExpenseMap(this.database.capacity());
                  for (int i2 = 0; i2 < consumptionList.length; i2++) {
                    Id idProvince = Id.of(Integer.parseInt(consumptionList[i2].substring(0, consumptionList[i2].indexOf(':'))));
                    Province province = this.database.province(idProvince);
                    int amount = Integer.parseInt(consumptionList[i2].substring(consumptionList[i2].indexOf(':') + 1));
                    consumption.put(province, amount);
                  }
                  
                  // fuel
                  String consumptionFuel = config.getString("consumeFuel", "");
                  Province fuel = null;
                  int fuelAmount = 0;
                  // consumeFuel is one optional "provinceId:amount" pair; when absent, fuel stays
                  // null and the amount stays 0.
                  if (consumptionFuel != null && consumptionFuel.length() > 0) {
                    Id idProvince = Id.of(Integer.parseInt(consumptionFuel.substring(0, consumptionFuel.indexOf(':'))));
                    fuel = this.database.province(idProvince);
                    fuelAmount = Integer.parseInt(consumptionFuel.substring(consumptionFuel.indexOf(':') + 1));
                  }
                  
                  // skills
                  boolean hasBuilderSkill = config.getBoolean("skillBuilder", false);
                  boolean hasSettlerSkill = config.getBoolean("skillSettler", false);
                  boolean hasWorkmanSkill = config.getBoolean("skillWorkman", false);
                  
                  // traits
                  boolean hasDestructionTrait = config.getBoolean("traitDestroy", false);

                  // powers
                  boolean hasCombatPlotterPower = config.getBoolean("powerPlotter", false);
                  boolean hasCombatPandemicPower = config.getBoolean("powerDisease", false);
                  boolean hasCombatWeatherPower = config.getBoolean("powerWeather", false);
                  boolean hasCombatConvertPower = config.getBoolean("powerBelieve", false);
                  boolean hasCombatMedicPower = config.getBoolean("powerMedical", false);
                  
                  // Movement and Combat effects
                  int attritionMoveMod = config.getInt("attritionMoves", 0);
                  int attritionCombatMod = config.getInt("attritionFight", 0);
                  // rainingEffect takes precedence; weatherEffect is only read as its default, and
                  // 0 applies when neither is set. The frost value uses the same fallback with
                  // snowingEffect and frostedEffect.
                  int weatherMod = config.getInt("rainingEffect", config.getInt("weatherEffect", 0));
                  int frostMod = config.getInt("snowingEffect", config.getInt("frostedEffect", 0));
                  int terrainMod = config.getInt("terrainEffect", 0);
                  
                  MovementComponent movement = MovementComponent.create(
                      actionPointsRechargeAmount,
                      distanceMax,
                      canCapture,
                      autoTravel,
                      consumption,
                      fuel,
                      fuelAmount,
                      hasBuilderSkill,
                      hasSettlerSkill,
                      hasWorkmanSkill,
                      hasDestructionTrait,
                      hasCombatPlotterPower,
                      hasCombatPandemicPower,
                      hasCombatWeatherPower,
                      hasCombatConvertPower,
                      hasCombatMedicPower,
                      attritionMoveMod,
                      attritionCombatMod,
                      weatherMod,
                      frostMod,
                      terrainMod
                  );
                  schema.add(movement);
                }
                else if (line.startsWith("arm:")) {
                  Config config = this.attributesOf(line);

                  //
                  // armor composite component
                  //
                  
                  // strength
                  int strength = config.getInt("strengthMax", 100); 

                  // combat
                  int combatId2 = config.getInt("combat", 0);
                  // The combat id defaults to 0 and is looked up in the combat section read
                  // earlier.
                  NamedItem combat = this.database.combat(Id.of(combatId2));

                  // combat bonuses
                  ExpenseMap combatBonusMap = new ExpenseMap(16);
                  // Only read when present: entries like "2:10, 3:-5" are trimmed and split at ':'
                  // into a combat id and a bonus amount.
                  if (config.isSet("combatBonuses")) {
                    String[] bonusPairs = config.getString("combatBonuses", "").split(",");
                    for (int i2 = 0; i2 < bonusPairs.length; i2++) {
                      String[] parts = bonusPairs[i2].trim().split(":");
                      NamedItem bonusCombat = this.database.combat(Id.of(Integer.parseInt(parts[0])));
                      combatBonusMap.put(bonusCombat, Integer.parseInt(parts[1]));
                    }
                  }
                  
                  // attack
                  int attackStrength = config.getInt("rangeAttack", 0);

                  // defense
                  String defenseData = config.getString("defense", "");
                  ExpenseMap defenseBonusMap = new ExpenseMap(8);
                  int defenseStrength;
                  int defenseAttackEffect;
                  // defense has the form "strength|id:amt,...|effect|inventId"; "5|1:10,2:20|3|0"
                  // gives strength 5, bonuses {1:10, 2:20}, attack effect 3, and no invent.
                  int indexVdefense1 = defenseData.indexOf('|');
                  int indexVdefense2 = defenseData.indexOf('|', indexVdefense1 + 1);
                  int indexVdefense3 = defenseData.lastIndexOf('|');
                  Building defenseInvent;
                  if (indexVdefense1 >= 0) {
                    defenseStrength = Integer.parseInt(defenseData.substring(0, indexVdefense1));
                    String[] bonusList = defenseData.substring(indexVdefense1 + 1, indexVdefense2).split(","); 
                    for (int j = 0; j < bonusList.length; j++) {
                      Province bonusGroundUpgrade = this.database.province(Id.of(Integer.parseInt(bonusList[j].substring(0, bonusList[j].indexOf(':')))));
                      int bonusEffect = Integer.parseInt(bonusList[j].substring(bonusList[j].indexOf(':') + 1));
                      defenseBonusMap.put(bonusGroundUpgrade, bonusEffect);
                    }
                    defenseAttackEffect = Integer.parseInt(defenseData.substring(indexVdefense2 + 1, indexVdefense3));
                    int inventID = Integer.parseInt(defenseData.substring(indexVdefense3 + 1));
                    // Only invent ids of 1 or more are looked up; 0 or a negative id means no
                    // invent.
                    if (inventID >= 1) {
                      Id groundObjectId = Id.of(inventID);
                      defenseInvent = this.database.invent(groundObjectId);
                    }
                    else {
                      defenseInvent = null;
                    }
                  }
                  else {
                    // Without any '|', the defense string counts as absent and all three values
                    // fall back to zero or null.
                    defenseStrength = 0;
                    defenseAttackEffect = 0;
                    defenseInvent = null;
                  }
                  
                  // offense
                  String offenseData = config.getString("offense", "");
                  ExpenseMap offenseBonusMap = new ExpenseMap(8);
                  int offenseStrength;
                  int offenseAttackEffect;
                  int indexOffense1 = offenseData.indexOf('|');
                  int indexOffense2 = offenseData.indexOf('|', indexOffense1 + 1);
                  int indexOffense3 = offenseData.lastIndexOf('|');
                  Building offenseInvent;
                  // offense uses the same four-part format as defense, filling its own map.
                  if (indexOffense1 >= 0) {
                    offenseStrength = Integer.parseInt(offenseData.substring(0, indexOffense1));
                    String[] bonusList = offenseData.substring(indexOffense1 + 1, indexOffense2).split(","); 
                    for (int j = 0; j < bonusList.length; j++) {
                      Province bonusGroundUpgrade = this.database.province(Id.of(Integer.parseInt(bonusList[j].substring(0, bonusList[j].indexOf(':')))));
                      int bonusEffect = Integer.parseInt(bonusList[j].substring(bonusList[j].indexOf(':') + 1));
                      offenseBonusMap.put(bonusGroundUpgrade, bonusEffect);
                    }
                    offenseAttackEffect = Integer.parseInt(offenseData.substring(indexOffense2 + 1, indexOffense3));
                    int inventID = Integer.parseInt(offenseData.substring(indexOffense3 + 1));
                    if (inventID >= 1) {
                      Id groundObjectId = Id.of(inventID);
                      offenseInvent = this.database.invent(groundObjectId);
                    }
                    else {
                      offenseInvent = null;
                    }
                  }
                  else {
                    offenseStrength = 0;
                    offenseAttackEffect = 0;
                    offenseInvent = null;
                  }
                  
                  // restore
                  String restoreData = config.getString("restore", "");
                  ExpenseMap restoreExpenses = new ExpenseMap(8);
                  int restoreStrength = 0;
                  int restoreHeal = 0;
                  int restoreLimit = 0;
                  boolean isBlackOps = false;
                  // The '|' is escaped because split takes a regular expression, where a bare '|'
                  // means alternation.
                  String[] restoreParts = restoreData.split("\\|");
                  // Splitting an empty string gives one empty element, so an absent restore leaves
                  // every restore value at zero and false.
                  if (restoreParts != null && restoreParts.length >= 1 && !restoreParts[0].equals("")) {
                    // add strength
                    restoreStrength = Integer.parseInt(restoreParts[0]);
                    
                    // add expenses
                    String[] expensesStrings = restoreParts[1].split(",");
                    if (expensesStrings != null && expensesStrings.length >= 1 && !expensesStrings[0].equals("")) {
                      for (int j = 0; j < expensesStrings.length; j++) {
                        restoreExpenses.put(this.database.province(Id.of(Integer.parseInt(expensesStrings[j].substring(0, expensesStrings[j].indexOf(':'))))), Integer.parseInt(expensesStrings[j].substring(expensesStrings[j].indexOf(':') + 1)));
                      }
                    }
                    // The format is "strength|id:amt,...|heal|flag[|limit]"; the expense list may
                    // be empty, and the limit defaults to 0 when the fifth part is missing.
                    restoreHeal = Integer.parseInt(restoreParts[2]);
                    // The flag is true when its first character is y, Y, t or T.
                    isBlackOps = (restoreParts[3].charAt(0)=='y' || restoreParts[3].charAt(0)=='Y' || restoreParts[3].charAt(0)=='t' || restoreParts[3].charAt(0)=='T');
                    if (restoreParts.length > 4) {
                      restoreLimit = Integer.parseInt(restoreParts[4]);
                    }
                    else {
                      restoreLimit = 0;
                    }
                  }
                  
                  // bonuses
                  int weatherStrength = config.getInt("rainingEffect", config.getInt("weatherEffect", 0));
                  int frostStrength = config.getInt("snowingEffect", config.getInt("frostedEffect", 0));
                  int terrainStrength = config.getInt("terrainEffect", 0);
                  int forestStrength = config.getInt("concealEffect", 0);
                  int mountainStrength = config.getInt("campingEffect", 0);

                  // modifiers
                  int attackModifier = config.getInt("hostedOffenseMod", 100);
                  // Both hosted modifiers default to 100.
                  int defenseModifier = config.getInt("hostedDefenseMod", 100);
                  
                  boolean rotation90 = config.getBoolean("rotated90", false);
                  
                  ArmorComponent armor = ArmorComponent.create(
                      strength,
                      combat,
                      combatBonusMap,
                      attackStrength,
                      defenseStrength,
                      defenseBonusMap,
                      defenseAttackEffect,
                      defenseInvent,
                      offenseStrength,
                      offenseBonusMap,
                      offenseAttackEffect,
                      offenseInvent,
                      restoreStrength,
                      restoreExpenses,
                      restoreHeal,
                      restoreLimit,
                      isBlackOps,
                      weatherStrength,
                      frostStrength,
                      terrainStrength,
                      forestStrength,
                      mountainStrength,
                      attackModifier,
                      defenseModifier,
                      rotation90
                  );
                  schema.add(armor);
                }
                else if (line.startsWith("gen:")) {
                  Config config = this.attributesOf(line);

                  // build expenses
                  String[] expenseList = config.getString("buildExpenses", "").split(",");
                  ExpenseMap expenses = new ExpenseMap(this.database.capacity());
                  for (int i2 = 0; i2 < expenseList.length; i2++) {
                    Id idProvince = Id.of(Integer.parseInt(expenseList[i2].substring(0, expenseList[i2].indexOf(':'))));
                    Province province = this.database.province(idProvince);
                    int amount = Integer.parseInt(expenseList[i2].substring(expenseList[i2].indexOf(':') + 1));
                    expenses.put(province, amount);
                  }
                  int residentCost = config.getInt("buildResidents", 0);
                  int movementCost = config.getInt("buildPoints", 0);
                  
                  // needs bound happiness
                  boolean needsBorders = config.getBoolean("needsBoundHappiness", true);
                  
                  // skills
                  boolean needsBuilderSkill = config.getBoolean("needsSkillBuilder", false);
                  boolean needsSettlerSkill = config.getBoolean("needsSkillSettler", false);
                  boolean needsWorkmanSkill = config.getBoolean("needsSkillWorkman", false);
                  
                  // traits
                  boolean needsDestructionTrait = config.getBoolean("needsTraitDestroy", false);

                  // nature
                  String targetNatureId = config.getString("needsNature", "");
                  // An empty needsNature means no nature is required; otherwise its id is parsed
                  // and looked up.
                  Terrain targetNature = targetNatureId.equals("") ? null : this.database.nature(Id.of(Integer.parseInt(targetNatureId)));
                  
                  // nature range and amounts
                  int targetNatureRange = config.getInt("needsNatureRange", 0);
                  // The amount bounds default to the required nature's own amountMin and
                  // amountMax, or to 0 when no nature is given.
                  int targetNatureMin = config.getInt("needsNatureAmountMin", targetNature != null ? targetNature.getAmountMin() : 0);
                  int targetNatureMax = config.getInt("needsNatureAmountMax", targetNature != null ? targetNature.getAmountMax() : 0);
                  
                  // schema
                  String targetSchemaId = config.getString("needsSchema", "");
                  // needsSchema is looked up by id in the database at the moment this line is
                  // read.
                  Scenario targetSchema = targetSchemaId.equals("") ? null : this.database.scenario(Id.of(Integer.parseInt(targetSchemaId)));
                  
                  // target invents
                  String[] buildingIdList = config.getString("needsInvents", "").split(",");
                  Building[] targetInvents;
                  if (buildingIdList.length == 1 && buildingIdList[0].equals("")) {
                    // nothing to do .. default empty
                    targetInvents = new Building[0];
                  }
                  else {
                    targetInvents = new Building[buildingIdList.length];
                    for (int i2 = 0; i2 < buildingIdList.length; i2++) {
                      Id targetInventId = Id.of(Integer.parseInt(buildingIdList[i2]));
                      targetInvents[i2] = this.database.invent(targetInventId);
                      if (targetInvents[i2] == null) {
                        throw new LocalizedException("invent with ID " + buildingIdList[i2] + " not found. The invent has to be defined beforehand.");
                      }
                    }
                  }

                  // target estates
                  String[] targetEstateIdList = config.getString("needsEstates", "").split(",");
                  BuildingType[] targetEstates;
                  if (targetEstateIdList.length == 1 && targetEstateIdList[0].equals("")) {
                    // nothing to do .. default empty
                    targetEstates = new BuildingType[0];
                  }
                  else {
                    targetEstates = new BuildingType[targetEstateIdList.length];
                    for (int i2 = 0; i2 < targetEstateIdList.length; i2++) {
                      Id targetBuildingId = Id.of(Integer.parseInt(targetEstateIdList[i2]));
                      targetEstates[i2] = this.database.estate(targetBuildingId);
                      // Required estates must already be known to the database; a missing one
                      // stops the parse.
                      if (targetEstates[i2] == null) {
                        throw new LocalizedException("Estate with ID " + targetEstateIdList[i2] + " does not exist.");
                      }
                    }
                  }

                  // needs belief?
                  String needsBeliefId = config.getString("needsBelief", "");
                  Government targetOwner = needsBeliefId.equals("") ? null : this.database.belief(Id.of(Integer.parseInt(needsBeliefId)));
                  
                  // pillage
                  boolean canPillage = config.getBoolean("clearPossible", false);
                  
                  // pillage outcomes
                  String[] pillageList = config.getString("clearOutcomes", "").split(",");
                  ExpenseMap pillageOutcomes = new ExpenseMap(this.database.capacity());
                  if (pillageList != null && pillageList.length >= 1 && !pillageList[0].equals("")) {
                    for (int i2 = 0; i2 < pillageList.length; i2++) {
                      Id id2 = Id.of(Integer.parseInt(pillageList[i2].substring(0, pillageList[i2].indexOf(':'))));
                      Province matter = this.database.province(id2);
                      int amount = Integer.parseInt(pillageList[i2].substring(pillageList[i2].indexOf(':') + 1));
                      pillageOutcomes.put(matter, amount);
                    }
                  }
                  
                  schema.add(GeneratorComponent.create(
                      expenses,
                      residentCost,
                      movementCost,
                      needsBorders,
                      needsBuilderSkill,
                      needsSettlerSkill,
                      needsWorkmanSkill,
                      needsDestructionTrait,
                      targetNature,
                      targetNatureRange,
                      targetNatureMin,
                      targetNatureMax,
                      targetSchema,
                      targetInvents,
                      targetEstates,
                      targetOwner,
                      canPillage,
                      pillageOutcomes
                ));
                }
                else if (line.startsWith("bin:")) {
                  // hostableMax defaults to 1.
                  Config config = this.attributesOf(line);

                  int hostMax = config.getInt("hostableMax", 1);

                  // partitions
                  String[] tiles = config.getString("partitions", "Base/E").split(",");
                  SlotFlags[] fortressFlags = new SlotFlags[tiles.length];
                  for (int i = 0; i < tiles.length; i++) {
                    String[] tileParts = tiles[i].split("/");
                    
                    // ground level
                    GroundLevel groundLevel = GroundLevel.fromLabel(tileParts[0].trim());
                    
                    // special traverse
                    boolean water = false;
                    boolean beach = false;
                    boolean land = false;

                    // available?
                    for (int j = 0; j < tileParts[1].length(); j++) {
                      if (tileParts[1].charAt(j) == 'W') {
                        water = true;
                      }
                      else if (tileParts[1].charAt(j) == 'B') {
                        beach = true;
                      }
                      else if (tileParts[1].charAt(j) == 'E') {
                        land = true;
                      }
                    }
                    
                    fortressFlags[i] = SlotFlags.of(groundLevel, water, beach, land);
                  }
                  
                  int actionPointsBonus = config.getInt("actionPointsMod", 0);

                  // attack/defense bonuses
                  boolean hostedStrength = config.getBoolean("hostedStrengthMod", false);
                  int hostedAttack = config.getInt("hostedOffenseMod", 100);
                  int hostedDefense = config.getInt("hostedDefenseMod", 100);

                  BinComponent binning = BinComponent.create(
                      hostMax,
                      fortressFlags,
                      actionPointsBonus,
                      hostedStrength,
                      hostedAttack,
                      hostedDefense
                  );
                  schema.add(binning);
                }
                else if (line.startsWith("civ:")) {
                  Config config = this.attributesOf(line);

                  // largenessMax is an ordinal into Size.getValues(); the default is the ordinal
                  // of Size.maxSize, which selects maxSize itself.
                  Size largenessMax = Size.getValues()[config.getInt("largenessMax", Size.maxSize.ordinal())];
                  boolean placementLand = config.getBoolean("placementLand", true);
                  boolean placementAqua = config.getBoolean("placementAqua", true);
                  
                  // decrees
                  String[] decreeIds = config.getString("decrees", "").split(",");
                  Upgrade[] targetDecrees;
                  if (decreeIds.length == 1 && decreeIds[0].equals("")) {
                    // nothing to do .. default empty
                    targetDecrees = new Upgrade[0];
                  }
                  else {
                    targetDecrees = new Upgrade[decreeIds.length];
                    for (int i = 0; i < decreeIds.length; i++) {
                      Id targetBuildingId = Id.of(Integer.parseInt(decreeIds[i]));
                      // Decrees come from the decree section, which is read before schemas; an
                      // unknown id stops the parse.
                      targetDecrees[i] = this.database.decree(targetBuildingId);
                      if (targetDecrees[i] == null) {
                        throw new LocalizedException("Decree with ID " + decreeIds[i] + " does not exist.");
                      }
                    }
                  }

                  // pillage outcomes
                  String[] pillageList = config.getString("pillage", "").split(",");
                  int pillageStrength = 0;
                  int pillageFollowers = 0;
                  int pillageExperience = 0;
                  if (pillageList.length == 1 && pillageList[0].equals("")) {
                    // nothing to do .. default empty
                    pillageStrength = 0;
                    pillageFollowers = 0;
                    pillageExperience = 0;
                  }
                  else {
                    pillageStrength = Integer.parseInt(pillageList[0]);
                    pillageFollowers = Integer.parseInt(pillageList[1]);
                    pillageExperience = Integer.parseInt(pillageList[2]);
                  }
                  
                  CivilizationComponent civilization = CivilizationComponent.create(
                      largenessMax,
                      placementLand,
                      placementAqua,
                      targetDecrees,
                      pillageStrength,
                      pillageFollowers,
                      pillageExperience
                  );
                  schema.add(civilization);
                }
                else if (line.startsWith("out:")) {
                  Config config = this.attributesOf(line);

                  // output
                  String output = config.getString("output", "");
                  Province outputProvince = null;
                  int outputAmount = 0;
                  if (!output.equals("")) {
                    Id outputId = Id.of(Integer.parseInt(output.substring(0, output.indexOf(':'))));
                    outputProvince = this.database.province(outputId);
                    outputAmount = Integer.parseInt(output.substring(output.indexOf(':') + 1));
                  }
                  
                  // advance
                  String[] ledgerList = config.getString("advance", "0,0,0,0,0").split(",");
                  CityLedger advance = CityLedger.create(
                      Integer.parseInt(ledgerList[0]),
                      Integer.parseInt(ledgerList[1]),
                      Integer.parseInt(ledgerList[2]),
                      Integer.parseInt(ledgerList[3]),
                      Integer.parseInt(ledgerList[4])
                  );
                  
                  // placement flags
                  String placing = config.getString("placing", "");
                  // An empty placing attribute means no terrain; otherwise the nature with that id
                  // is used.
                  Terrain placingTerrain = placing.equals("") ? null : this.database.nature(Id.of(Integer.parseInt(placing)));
                  // Defaults are -80 to 70 for temperature and 0 to 100 for groundwater.
                  int temperatureMin = config.getInt("temperatureMin", -80);
                  int temperatureMax = config.getInt("temperatureMax", 70);
                  int groundWetnessMin = config.getInt("groundwaterMin", 0);
                  int groundWetnessMax = config.getInt("groundwaterMax", 100);

                  // additional advances
                  int[] estateWetness;
                  ExpenseMap[] estateAdvances;
                  Building[] estateInvent;

                  // Entries are separated by "->"; "30|1:5,2:3|4->60|1:10|0" gives wetness [30,
                  // 60], advances [{1:5, 2:3}, {1:10}] and invents [invent 4, null].
                  String[] estateWetnessData = config.getString("enlarges", "").split("->");
                  if (estateWetnessData.length == 1 && estateWetnessData[0].equals("")) {
                    // nothing to do .. default empty
                    estateWetness = new int[0];
                    estateAdvances = new ExpenseMap[0];
                    estateInvent = new Building[0];
                  }
                  else {
                    estateAdvances = new ExpenseMap[estateWetnessData.length];
                    estateWetness = new int[estateWetnessData.length];
                    estateInvent = new Building[estateWetnessData.length];
                    for (int i = 0; i < estateWetnessData.length; i++) {
                      // The first and last '|' split each entry into wetness, expense list and
                      // invent id.
                      int flagsIndex1 = estateWetnessData[i].indexOf('|');
                      int flagsIndex2 = estateWetnessData[i].lastIndexOf('|');

                      estateWetness[i] = Integer.parseInt(estateWetnessData[i].substring(0, flagsIndex1));
                      estateAdvances[i] = new ExpenseMap(8);
                      String[] expenseList = estateWetnessData[i].substring(flagsIndex1 + 1, flagsIndex2).split(",");
                      for (int i2 = 0; i2 < expenseList.length; i2++) {
                        Id id2 = Id.of(Integer.parseInt(expenseList[i2].substring(0, expenseList[i2].indexOf(':'))));
                        Province matter = this.database.province(id2);
                        int amount = Integer.parseInt(expenseList[i2].substring(expenseList[i2].indexOf(':') + 1));
                        estateAdvances[i].put(matter, amount);
                      }

                      int inventID = Integer.parseInt(estateWetnessData[i].substring(flagsIndex2 + 1));
                      if (inventID >= 1) {
                        Id groundObjectId = Id.of(inventID);
                        estateInvent[i] = this.database.invent(groundObjectId);
                      }
                      else {
                        estateInvent[i] = null;
                      }
                    }
                  }

                  // pillage
                  String[] pillageList = config.getString("pillage", "").split(",");
                  int pillageMinimum = 0;
                  int pillageFollowers = 0;
                  if (pillageList.length == 1 && pillageList[0].equals("")) {
                    // nothing to do .. default empty
                    pillageMinimum = 0;
                    pillageFollowers = 0;
                  }
                  else {
                    pillageMinimum = Integer.parseInt(pillageList[0]);
                    pillageFollowers = Integer.parseInt(pillageList[1]);
                  }
                  
                  // droughtEffect is read inline and defaults to 0.
                  OutputComponent production = OutputComponent.create(
                      outputAmount,
                      outputProvince,
                      advance,
                      placingTerrain,
                      temperatureMin,
                      temperatureMax,
                      groundWetnessMin,
                      groundWetnessMax,
                      estateWetness,
                      estateAdvances,
                      estateInvent,
                      pillageMinimum,
                      pillageFollowers,
                      config.getInt("droughtEffect", 0)
                  );
                  schema.add(production);
                }
                else {
                  this.reportError("Invalid: " + line);
                }
              }
              else if (schema != null && aspect != null && actionMap == null && area == null) {
                // With a view block open, each line is "key: pictures (grid) slice color"; the key
                // before the first ':' is split on '-' into the id parts.
                int i2 = line.indexOf(':');
                String id2 = line.substring(0, i2).trim();
                String id3 = id2;
                String[] idParts = id3.split("-");
                
                String cmd = line.substring(line.indexOf(':') + 1).trim();
                String cmds[] = cmd.split(" ");

                // load aspects
                int startFileLine = this.lineNumber;
                this.beginTask();
                AspectGraphics map = aspect;

                // load pictures
                String pictSpec = cmds[0];
                
                ResourceNode line2;
                ResourceNode line3;
                ResourceNode line4;
                ResourceNode line5;
                // Example: "a|a2+b|b2" gives main a, alternative a2, second main b, second
                // alternative b2; without '+' only the first pair is set, and without '|' its
                // alternative is null.
                if (pictSpec.indexOf('+') >= 0) {
                  String lines1 = pictSpec.substring(0, pictSpec.indexOf('+'));
                  if (lines1.indexOf('|') >= 0) {
                    String pict2 = lines1.substring(0, lines1.indexOf('|'));
                    line2 = resources.getRoot().child(pict2);
                    String altPict2 = lines1.substring(lines1.indexOf('|') + 1);
                    line3 = resources.getRoot().child(altPict2);                  
                  }
                  else {
                    line2 = resources.getRoot().child(lines1);
                    line3 = null;
                  }
                        
                  String lines2 = pictSpec.substring(pictSpec.indexOf('+') + 1);
                  if (lines2.indexOf('|') >= 0) {
                    String pict2 = lines2.substring(0, lines2.indexOf('|'));
                    line4 = resources.getRoot().child(pict2);
                    String altPict2 = lines2.substring(lines2.indexOf('|') + 1);
                    line5 = resources.getRoot().child(altPict2);                  
                  }
                  else {
                    line4 = resources.getRoot().child(lines2);
                    line5 = null;
                  }
                }
                else {
                  // only 1 image file
                  if (pictSpec.indexOf('|') >= 0) {
                    String pict2 = pictSpec.substring(0, pictSpec.indexOf('|'));
                    line2 = resources.getRoot().child(pict2);
                    String altPict2 = pictSpec.substring(pictSpec.indexOf('|') + 1);
                    line3 = resources.getRoot().child(altPict2);                  
                  }
                  else {
                    line2 = resources.getRoot().child(pictSpec);
                    line3 = null;
                  }
                  line4 = null;
                  line5 = null;
                }
                
                // grid, transparency, offsets
                String infoData = cmds[1];
                // The grid token drops its first and last character; "(32,48,y,n)" gives width 32,
                // height 48, transparent, not offset.
                String[] infoList = infoData.substring(1, infoData.length() - 1).split(",");
                int width = Integer.parseInt(infoList[0]);
                int height = Integer.parseInt(infoList[1]);
                boolean isTransparent = infoList[2].charAt(0)=='y' || infoList[2].charAt(0)=='Y' || infoList[2].charAt(0)=='t' || infoList[2].charAt(0)=='T';
                boolean isOffset = infoList[3].charAt(0)=='y' || infoList[3].charAt(0)=='Y' || infoList[3].charAt(0)=='t' || infoList[3].charAt(0)=='T';
                // Noon brightness defaults to 100 and the daylight ratio to 1 when the grid token
                // has fewer entries.
                int noonBrightness;
                if (infoList.length >= 5) {
                  noonBrightness = Integer.parseInt(infoList[4]);
                }
                else {
                  noonBrightness = 100;
                }
                int daylightRatio;
                if (infoList.length >= 6) {
                  daylightRatio = Integer.parseInt(infoList[5]);
                }
                else {
                  daylightRatio = 1;
                }
                
                // slice info
                String sliceData = cmds[2];
                // The slice token loses its first four characters and its last one; for a token
                // like ABC(3,w,4,2) the list "3,w,4,2" gives index 3, flip -1, 4 cut frames and 2
                // cut flips.
                String[] sliceList = sliceData.substring(4, sliceData.length() - 1).split(",");
                int index = Integer.parseInt(sliceList[0]);
                char flipChar = sliceList[1].charAt(0);
                // 'n' gives 0, 'w' gives -1, and any other character gives 1.
                int flip = flipChar == 'n' ? 0 : flipChar == 'w' ? -1 : 1;
                int cutFrames = Integer.parseInt(sliceList[2]);
                int cutFlips = Integer.parseInt(sliceList[3]);
                
                // color info
                String colorData = cmds[3];
                // The color token is cut the same way; its first three values are shadow, bright
                // and color levels, and colored defaults to true when a fourth is missing.
                String[] colorList = colorData.substring(4, colorData.length() - 1).split(",");
                boolean colored;
                if (colorList.length >= 4) {
                  colored = colorList[3].charAt(0)=='y' || colorList[3].charAt(0)=='Y' || colorList[3].charAt(0)=='t' || colorList[3].charAt(0)=='T';
                }
                else {
                  colored = true;
                }
                int shadowLevel = Integer.parseInt(colorList[0]);
                int brightLevel = Integer.parseInt(colorList[1]);
                int colorLevel = Integer.parseInt(colorList[2]);
                
                boolean useAlpha = isTransparent;
                
                // load it!
                BatchLoader batchLoader = new BatchLoader();
                Holder tiles1 = batchLoader.loadStored(line2);
                Holder tiles2 = (line3 != null ? batchLoader.loadStored(line3) : null);

                Holder tiles3 = (line4 != null ? batchLoader.loadStored(line4) : null);
                Holder tiles4 = (line5 != null ? batchLoader.loadStored(line5) : null);
                
                batchLoader.start(
                    new SpriteBuildTask(this, tiles1, tiles2, tiles3, tiles4, idParts, schema, palette, sepiaColor, cmds, width, height, map, useAlpha, isOffset, noonBrightness, daylightRatio, index, flip, cutFrames, cutFlips, colored, shadowLevel, brightLevel, colorLevel, startFileLine)
                );
              }
              else if (schema != null && aspect != null && actionMap != null && area == null) {
                // With a hear block open, each action keyword binds the effect whose id is given
                // by its "effect" attribute.
                if (line.startsWith("create:")) {
                  Config config = this.attributesOf(line);
                  // Subtracting 1 and testing for 0 or more skips an absent or zero effect; for
                  // effect=4 the value 3 passes and Id.of(4) is used.
                  int effectId = config.getInt("effect", 0) - 1;
                  if (effectId >= 0) {
                    Id id = Id.of(effectId + 1);
                    actionMap.set(PieceAction.CREATE, this.database.effectById(id));
                  }
                }
                else if (line.startsWith("remove:")) {
                  Config config = this.attributesOf(line);
                  int effectId = config.getInt("effect", 0) - 1;
                  if (effectId >= 0) {
                    Id id = Id.of(effectId + 1);
                    actionMap.set(PieceAction.REMOVE, this.database.effectById(id));
                  }
                }
                else if (line.startsWith("revamp:")) {
                  Config config = this.attributesOf(line);
                  int effectId = config.getInt("effect", 0) - 1;
                  if (effectId >= 0) {
                    Id id = Id.of(effectId + 1);
                    actionMap.set(PieceAction.REVAMP, this.database.effectById(id));
                  }
                }
                else if (line.startsWith("select:")) {
                  Config config = this.attributesOf(line);
                  int effectId = config.getInt("effect", 0) - 1;
                  if (effectId >= 0) {
                    Id id = Id.of(effectId + 1);
                    actionMap.set(PieceAction.SELECT, this.database.effectById(id));
                  }
                }
                else if (line.startsWith("motion:")) {
                  Config config = this.attributesOf(line);
                  int effectId = config.getInt("effect", 0) - 1;
                  if (effectId >= 0) {
                    Id id = Id.of(effectId + 1);
                    actionMap.set(PieceAction.MOTION, this.database.effectById(id));
                  }
                }
                else if (line.startsWith("combat:")) {
                  Config config = this.attributesOf(line);
                  int effectId = config.getInt("effect", 0) - 1;
                  if (effectId >= 0) {
                    Id id = Id.of(effectId + 1);
                    actionMap.set(PieceAction.COMBAT, this.database.effectById(id));
                  }
                }
                else if (line.startsWith("impact:")) {
                  Config config = this.attributesOf(line);
                  int effectId = config.getInt("effect", 0) - 1;
                  if (effectId >= 0) {
                    Id id = Id.of(effectId + 1);
                    actionMap.set(PieceAction.IMPACT, this.database.effectById(id));
                  }
                }
                else if (line.startsWith("defeat:")) {
                  Config config = this.attributesOf(line);
                  int effectId = config.getInt("effect", 0) - 1;
                  if (effectId >= 0) {
                    Id id = Id.of(effectId + 1);
                    actionMap.set(PieceAction.DEFEAT, this.database.effectById(id));
                  }
                }
                else if (line.startsWith("invade:")) {
                  Config config = this.attributesOf(line);
                  int effectId = config.getInt("effect", 0) - 1;
                  if (effectId >= 0) {
                    Id id = Id.of(effectId + 1);
                    actionMap.set(PieceAction.INVADE, this.database.effectById(id));
                  }
                }
                else if (line.startsWith("output:")) {
                  Config config = this.attributesOf(line);
                  int effectId = config.getInt("effect", 0) - 1;
                  if (effectId >= 0) {
                    Id id = Id.of(effectId + 1);
                    actionMap.set(PieceAction.OUTPUT, this.database.effectById(id));
                  }
                }
                else {
                  this.reportError("Invalid: " + line);
                }
              }
              else if (schema != null && aspect != null && actionMap != null && area != null) {
                // The first nine lines of an area block are grid rows; after that, only objekt
                // placements are accepted.
                if (areaLine < 9) {
                  // parse one row of 18 planar ids
                  String num = line;
                  int index = 0;
                  // Each row yields 18 unsigned numbers, parsed digit by digit as number*10 plus
                  // the digit; "4 17" gives 4 and then 17, and missing numbers at the end of a row
                  // read as 0.
                  for (int x = 0; x < 18; x++) {
                    while (index < num.length() && num.charAt(index) == ' ') index++;
                    int number = 0;
                    while (index < num.length() && num.charAt(index) != ' ') {
                      number *= 10;
                      number += num.charAt(index) - '0';
                      index++;
                    }
                    Planar planar = this.database.planar(Id.of(number));
                    // The column comes first and the row second, which the unused-id check in
                    // finishTask mirrors.
                    area.set(x, areaLine, planar);
                  }
                  areaLine++;
                }
                else if (line.startsWith("objekt:")) {
                  // The line must use single spaces: "objekt: 5 (3,4)" gives objekt id 5 placed at
                  // x 3, y 4.
                  String[] lineParts2 = line.split(" ");
                  
                  // get objekt id
                  String objektIdText = lineParts2[1];
                  int objektId = Integer.parseInt(objektIdText);

                  // get location
                  String locationText = lineParts2[2];
                  int x = Integer.parseInt(locationText.substring(1, locationText.indexOf(',')));
                  int y = Integer.parseInt(locationText.substring(locationText.indexOf(',') + 1, locationText.length() - 1));

                  Id id = Id.of(objektId);
                  Objekt object = this.database.objekt(id);

                  ObjektPlacement placement = ObjektPlacement.create(object, x, y);
                  area.add(placement);
                }
                else {
                  this.reportError("Invalid: " + line);
                }
              }
              else {
                // Lines that fit none of the open-block states, such as component lines after a
                // view block, are reported as invalid.
                this.reportError("Invalid: " + line);
              }
            }
          }
        }
      }
      
      // mark the parsing as done
      this.finishTask();
    }
    catch (Exception exception) {
      // Any exception from the parse is wrapped and passed to fail with the line number reached,
      // and the rest of the file is not read.
      this.fail(LocalizedException.wrap(exception));
    }
  }

  /**
   * Failures reported through the Callback interface go through the same first-failure rule.
   */
  @Override
  public void accept(LocalizedException exception) {
    this.fail(exception);
  }

  /**
   * Guards the shared counters and the failure flag against concurrent updates; every
   * read-modify-write of them happens inside synchronized blocks on this object.
   */
  private Object lock;

  private void beginTask() {
    synchronized (lock) {
      // Only index 0 of the shared array is used.
      startedTasks[0]++;
    }
  }

  /**
   * Raises the finished count unless a failure has been recorded; when the finished count reaches
   * the started count, the final resolution runs once inside the lock, and a ResourceReadyTask is
   * scheduled only if nothing failed by then.
   */
  final void finishTask() {
    synchronized (lock) {
      if (!failed[0]) {
        finishedTasks[0]++;
        
        // Example: after 12 started loads, the twelfth call that gets here triggers resolution;
        // earlier calls only count.
        if (finishedTasks[0] == startedTasks[0]) {
          // resolve the schemas
          for (int i = 0; i < database.scenarioCount(); i++) {
            Scenario schema = database.scenarioAt(i);

            try {
              // Every schema is resolved by its own loader; a failure is recorded and the loop
              // continues with the others.
              database.loaderFor(schema).resolve(schema);
            }
            catch (LocalizedException e) {
              this.fail(e);
            }
          }

          // check for unused planar
          ObjectList<Id> planarList = new ObjectList<Id>(256);
          // Starts from all planar and objekt ids, then removes each one used by an area; what
          // remains is logged as unused.
          for (int i = 0; i < database.planarCount(); i++) {
            planarList.add(database.planarAt(i).getId());
          }

          // check for unused objekt
          ObjectList<Id> objektList = new ObjectList<Id>(256);
          for (int i = 0; i < database.objektCount(); i++) {
            objektList.add(database.objektAt(i).getId());
          }
          for (int j = 0; j < database.scenarioCount(); j++) {
            if (database.scenarioAt(j).hasArea()) {
              Area area = database.area(database.scenarioAt(j));
              if (area != null) {
                // The outer loop walks the nine rows and the inner loop the eighteen columns,
                // reading with column first as the parser stored them.
                for (int x = 0; x < 9; x++) {
                  for (int y = 0; y < 18; y++) {
                    planarList.remove(area.get(y, x).getId());
                  }
                }
                // Each objekt placement in the area removes its objekt's id from the unused list.
                for (int i = 0; i < area.size(); i++) {
                  objektList.remove(area.get(i).getObjekt().getId());
                }
              }
            }
          }
          if (planarList.size() > 0) {
            String text = null;
            // Builds a comma-separated list of the remaining id values for one warning line;
            // unused entries only produce a warning and do not fail the load.
            for (int i = 0; i < planarList.size(); i++) {
              if (text == null) {
                text = String.valueOf(planarList.get(i).getValue());
              }
              else {
                text = text + ", " + String.valueOf(planarList.get(i).getValue());
              }
            }
            Log.warn("Unused Planars: " + text);
          }
          if (objektList.size() > 0) {
            String text = null;
            for (int i = 0; i < objektList.size(); i++) {
              if (text == null) {
                text = String.valueOf(objektList.get(i).getValue());
              }
              else {
                text = text + ", " + String.valueOf(objektList.get(i).getValue());
              }
            }
            Log.warn("Unused Objekts: " + text);
          }

          // schedule completion
          if (!failed[0]) AppHost.getScheduler().schedule(new ResourceReadyTask(this));
        }
      }
    }
  }

  /**
   * Tags the message with the line currently being read; parsing is not interrupted.
   */
  final void reportError(String text) {
    this.reportLineError(text, this.lineNumber);
  }

  private void reportLineError(String text, int lineNumber) {
    this.failAt(new LocalizedException(text), lineNumber);
  }

  private void fail(LocalizedException exception) {
    this.failAt(exception, this.lineNumber);
  }
  
  /**
   * Only the first failure is forwarded; later ones are dropped because failed[0] is already true.
   * With a line number above 0 the exception is wrapped with a message naming the line.
   */
  private void failAt(LocalizedException exception, int lineNumber) {
    synchronized (lock) {
      if (!failed[0]) {
        failed[0] = true;
        if (lineNumber > 0) { 
          this.errorHandler.accept(new LocalizedException(exception, "Error at module.config (line #" + lineNumber + "): " + (exception != null ? exception.getMessage() : exception)));
        }
        else {
          this.errorHandler.accept(exception);
        }
      }
    }
  }

  /**
   * Shared Config instance passed into every attribute lookup made by attributesOf.
   */
  private Config attributes;

  /**
   * Entry point through Callback: the object is cast to String, so any other type fails with a
   * ClassCastException before parsing starts.
   */
  @Override
  public void accept(Object t) {
    loadConfig((String)t);
  }

}
