/*
 * Connects the game to the AppShell framework by supplying its world definitions, its about text,
 * its storage and license sources, and the hooks the shell overrides. The constructor hands
 * World.registry and World.ruleSet to AppShell. getLanguage builds the about description,
 * including credits and store text, but only when the build's app pack equals
 * ElvoVexCatalog.brineNo, and throws otherwise. Storage and license getters form short delegation
 * chains into AuthConfig. Each asset hook passes its callback to one service class. The open hooks
 * send a pack to the map editor, a session to a GameHost pushed on the current top state, and a
 * template to the setup screen.
 */
package com.brineno.app.main;

import com.brineno.app.music.Music2;
import com.brineno.app.rules.service.AchievementList;
import com.brineno.app.rules.service.AuthConfig;
import com.brineno.app.rules.service.LicenseLauncher;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.rules.service.WareLauncher;
import com.brineno.app.screen.GameHost;
import com.brineno.app.screen.GameRunner;
import com.brineno.app.screen.MapEditorScreen;
import com.brineno.app.launch.StartGameTask;
import com.brineno.app.mapdownload.TemplateSetup;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.State;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.audio.music.MusicPlayer;
import com.elvovex.lib.app.info.SoftwareDescription;
import com.elvovex.lib.app.info.CreditEntry;
import com.elvovex.lib.app.catalog.ElvoVexCatalog;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.store.KeyedStore;
import com.elvovex.lib.gear.store.ServiceOptions;
import com.elvovex.lib.gear.app.AbstractState;
import com.elvovex.lib.gear.app.AppShell;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.game.template.GameTemplate;
import com.elvovex.lib.gear.plan.Tagged;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

/**
 * Declared final, so the hook overrides below cannot be replaced by a subclass. Every asset and
 * open hook is stateless and delegates to static entry points in other classes, so this class
 * keeps no fields of its own.
 */
public final class BrineNoApp extends AppShell {


  /**
   * Passes the same registry and rule set as BrineNoLauncher, so both entry points run
   * against identical world definitions.
   */
  public BrineNoApp() {
    // Both static fields are read once, at construction, and their references are handed to
    // AppShell. If either field is later reassigned, this instance still holds the earlier
    // reference, so the fields must be set up before the app object is created.
    super(World.registry, World.ruleSet);
  }

  /**
   * Static shortcut to the shared session held by GameClient (the current game), usable without an app instance.
   */
  public static Session getSettings() {
    // Nothing is cached here; each call asks GameClient.getGame again and returns that value typed
    // as Session. Because the method is static, it works before or without a BrineNoApp instance,
    // and its result depends only on GameClient's state at call time.
    return GameClient.getGame();
  }

  /**
   * Static shortcut to the shared music player held by GameClient.
   */
  public static MusicPlayer getBootConfig() {
    // Like getSettings, this reads GameClient.getCache on every call and returns it typed as
    // MusicPlayer. No instance of this class is consulted, so the player returned is whichever one
    // GameClient holds at that moment.
    return GameClient.getCache();
  }


  /* ===================================== *
   * Basic Information                     *
   * ===================================== */

  @Override
  public SoftwareDescription getLanguage() {
    // Only this game's app (app id = its product key) gets about info. Any other app falls through to the exception below,
    // so there is no partial or default result to rely on.
    if (BootController.systemInfo.getBuildConfig().createAppPack().equals(ElvoVexCatalog.brineNo)) {
      // create default app info first
      SoftwareDescription info = getFeatures().getRelease(ElvoVexCatalog.brineNo);

      // add game description
      info.getRichText().addText("AppDescBrineNoOutline01[i18n]: Age of Conquest is a " +
          "turn based {BOLD}grand strategy{/BOLD} wargame. Command your armies in one of the many ancient " +
          "and medieval countries including the Roman Empire, the Inca, France, Russia, Japan or the Chinese " +
          "Dynasties. From Rome to Asian nations, you create your own warring experience. Wage colossal wars " +
          "solo, {BOLD}against the AI{/BOLD}, or take on your gaming friends in cross-platform {BOLD}multiplayer{/BOLD} " +
          "games. Form alliances and fight co-op style with the AI and other players for ultimate victory.");
      // Each addText call appends to the RichText returned by getRichText, and the calls run in
      // source order. Each string starts with a key ending in [i18n], followed by a colon and the
      // default English text. The {BOLD}…{/BOLD} markers come in opening and closing pairs inside
      // a single string, so an edit that splits or drops one leaves an unpaired marker.
      info.getRichText().addText("AppDescBrineNoOutline02[i18n]: As opposed to other turn-based strategy " +
          "game, Age of Conquest tries to focus on both, a fun {BOLD}single player{/BOLD} and a thrilling " +
          "{BOLD}multiplayer{/BOLD} experience. The game strives to be easy to learn with a streamlined " +
          "user interface. Single player comes with skirmish matches against the AI as well as a hotseat " +
          "functionality for local play. Multiplayer can be played cross-platform and includes a ranking and rating system.");
      // The list is given as one String array of four entries, added in a single call. Each entry
      // begins with a {LINE}…{/LINE} span followed by its body text. Adding or removing a feature
      // means changing the array, and each new entry needs its own key before the colon.
      info.getRichText().addList(new String[] {
          "AppDescBrineNoFeature01[i18n]: {LINE}Ancient to Modern{/LINE}: Map scenarios including Europe, " +
          "{BOLD}Colonization{/BOLD}, Asian Empires, American Wars, World Conquest and more. Maps and nations from all over the world.",
          "AppDescBrineNoFeature02[i18n]: {LINE}Diplomacy & Economy{/LINE}: Diplomacy, economy and population " +
          "management. Hundreds of factions including the {BOLD}Roman Empire{/BOLD}, Carthage, Persia, Celts and Inca amongst others.",
          "AppDescBrineNoFeature03[i18n]: {LINE}Single & Multiplayer{/LINE}: A challenging AI for both single " +
          "and multiplayer matches with co-op play. Single player including {BOLD}hotseat{/BOLD}. Cross-platform " +
          "multiplayer. ONLINE play comes with an award and rating system.",
          "AppDescBrineNoFeature04[i18n]: {LINE}Modding{/LINE}: A map editor is included allowing for player-modded " +
          "maps. Create your own custom maps and play them with your friends and foes." });
      // This paragraph is the last text block added to the main RichText. The DLC text that
      // follows goes into a separate RichText built with RichText.create(4) and attached through
      // addDlcDescription, not into getRichText.
      info.getRichText().addText("AppDescBrineNoPurchasing01[i18n]: {BOLD}Downloadable Content (DLC){/BOLD}: " +
          "This is not a free game but comes with downloadable maps. You can unlock all the maps via a  {BOLD}one-time payment{/BOLD} " +
          "of {BOLD}\"All Maps & Modding\"{/BOLD}. It includes everything for single player including skirmishing against the AI " +
          "or hotseat with friends and family.");

      // add text for the DLC
      info.addDlcDescription(RichText.create(4)
          .addText("AppDescBrineNoDLCOverview01[i18n]: This DLC unlocks {BOLD}all the maps{/BOLD} for Age of Conquest. " +
              "Maps are added and updated regularly, so instead of adding them to the DLC itself, they are downloaded from within the " +
              "game. In particular, the DLC give access to the following.")
          .addList(new String[]{
              "AppDescBrineNoDLCFeature01[i18n]: All the maps with their scenarios (including player-modded maps).",
              "AppDescBrineNoDLCFeature03[i18n]: Includes current and upcoming maps that are not released yet. " +
                  "Currently, 260+ maps are available.",
              "AppDescBrineNoDLCFeature04[i18n]: Can be used in single player or multiplayer games including hotseat games.",
              "AppDescBrineNoDLCFeature05[i18n]: Allows uploading your map for others to play.",
              "AppDescBrineNoDLCFeature06[i18n]: No login is required to download the maps from within the game (you need internet still).",
              "AppDescBrineNoDLCFeature07[i18n]: No DRM: you can play offline (make sure you download the maps beforehand!)."})
          .addText("AppDescBrineNoDLCNotice01[i18n]: {LINE}IMPORTANT{/LINE}: if you already purchased " +
              "\"All Maps & Modding\" within the game, you do NOT need to buy the DLC also. Both are the same. " +
              "The game will prevent you from purchasing the DLC from within the game. It's not possible to do " +
              "so on the DLC web page however. That said, there will a warning in-game if it finds you have it twice telling you to get a refund."));

      // add keywords
      info.addKeyword("AppWordStrategy[i18n]: Strategy");
      // Keywords are added one call per string, each with its own [i18n] key. No duplicate check
      // happens here, so adding the same keyword twice simply calls addKeyword twice, with
      // whatever effect that method has on repeats.
      info.addKeyword("AppWordTurnBased[i18n]: Turn-Based");
      info.addKeyword("AppWordGrandStrategy[i18n]: Grand Strategy");
      info.addKeyword("AppWordWargame[i18n]: Wargame");
      info.addKeyword("AppWordCombat[i18n]: Combat");
      info.addKeyword("AppWordWar[i18n]: War");
      info.addKeyword("AppWordBattle[i18n]: Battle");
      info.addKeyword("AppWordAncient[i18n]: Ancient");
      info.addKeyword("AppWordMedieval[i18n]: Medieval");
      info.addKeyword("AppWordHistory[i18n]: History");
      info.addKeyword("AppWordMultiplayer[i18n]: Multiplayer");
      info.addKeyword("AppWordDiplomacy[i18n]: Diplomacy");
      info.addKeyword("AppWordDefense[i18n]: Defense");
      info.addKeyword("AppWordRisk[i18n]: Risk");
      info.addKeyword("AppWordCommand[i18n]: Command");
      info.addKeyword("AppWordCoOpGames[i18n]: Co-Op Games");
      info.addKeyword("AppWordModding[i18n]: Modding");
      info.addKeyword("AppWordGame[i18n]: Game");
      info.addKeyword("AppWordRuler[i18n]: Ruler");
      info.addKeyword("AppWordNation[i18n]: Nation");
      info.addKeyword("AppWordWEGO[i18n]: WEGO");

      // set credits
      info.getTeamCredits().addEntry(new CreditEntry("CreditsPublisher[i18n]: Publisher", "Example Studio (Games)", "http://www.studio.example"));
      // Credits are appended one entry at a time to the collection returned by getTeamCredits.
      // Entries are grouped by role label in source order. Nothing here sorts or merges them, so
      // the order of these calls is the order in which they are handed over.
      info.getTeamCredits().addEntry(new CreditEntry("CreditsDeveloper[i18n]: Developer", "Example Studio", "http://www.studio.example"));
      // Two CreditEntry constructors are used: a three-argument form of role label, name and link,
      // and a four-argument form that adds either null or a short handle string. The third
      // argument is null where an entry has no link.
      info.getTeamCredits().addEntry(new CreditEntry("CreditsDesign[i18n]: Design", "Contributor 1", "http://www.studio.example", "nick1"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsProgram[i18n]: Program", "Contributor 1", "http://www.studio.example", "nick1"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsGraphics[i18n]: Graphics", "Contributor 2", "http://contributor2.example/portfolio"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsMusic[i18n]: Music", "Contributor 3", "http://www.contributor3.example"));
      // Several entries share the role label "CreditsMusic". Each is a separate CreditEntry, so a
      // role with several people is written as repeated calls with the same label rather than a
      // single entry listing many names.
      info.getTeamCredits().addEntry(new CreditEntry("CreditsMusic[i18n]: Music", "Contributor 4", "https://contributor4.example"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsMusic[i18n]: Music", "Contributor 5", "https://contributor5.example"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsIllustration[i18n]: Illustration", "Contributor 6", "http://www.contributor6.example"));
      // This entry passes null for the link and a handle as the fourth value. The next three
      // entries repeat the same name and handle under different role labels, showing that one
      // person is credited once per role.
      info.getTeamCredits().addEntry(new CreditEntry("CreditsSoundFX[i18n]: Sound FX", "Contributor 7", null, "nick7"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsModding[i18n]: Modding", "Contributor 7", null, "nick7"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsAwardIcons[i18n]: Award Icons", "Contributor 7", null, "nick7"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsFantasyMapDesign[i18n]: Fantasy Map/Design", "Contributor 7", null, "nick7"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsFantasyMapGraphics[i18n]: Fantasy Map/Graphics", "Contributor 2", "http://contributor2.example/portfolio"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsFantasyMapMiscArtist[i18n]: Fantasy Map/misc. Artist", "Contributor 8", null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsFantasyMapMiscContributor[i18n]: Fantasy Map/misc. Contributor", "Contributor 9", "http://contributor9.example"));
      // The translation block mixes the three-argument form with null links and the four-argument
      // form whose last value is usually null. Both forms pass a role label and a name, so only
      // the link and the optional fourth value differ between them.
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 10", null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 11", null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 12", null));
      // A name already credited under design and program reappears here under translation, with a
      // null link this time. An entry's link and fourth value are set per call, so the same name
      // can carry different extra data in different roles.
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 1", null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 13", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 14", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 15", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 16", null, "nick16"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 17", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 18", null, "nick18"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 19", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 20", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 21", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 22", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 23", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 24", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 25", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 26", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 27", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 28", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 29", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 30", null, "nick30"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 31", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 32", null, "nick32"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 33", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 34", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 35", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 36", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 37", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 38", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 39", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 40", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 41", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 42", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 43", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 44", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 45", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 46", null, null));
      // Here the display name itself contains extra text in parentheses and a non-null link is
      // supplied. The name string is passed as given, so any formatting of the shown name lives in
      // this literal.
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 47 (contributor47.example)", "http://www.contributor47.example", null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 48", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "contributor49.example - Contributor 49", "http://contributor49.example", null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 50", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 51", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 52", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTranslation[i18n]: Translation", "Contributor 53", null, null));
      // The testing block starts with names already listed under other roles, passed again with
      // their own link and handle values. Each call makes a new entry, with no lookup of earlier
      // ones.
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 7", null, "nick7"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 54", "https://contributor54.example", "nick54"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 2", "http://contributor2.example/portfolio", null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 55", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 56", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 57", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 58", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 59", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 60", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 61", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 62", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 63", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 64", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 65", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 66", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 67", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 68", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 69", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 70", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 71", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 72", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 73", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 74", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 75", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 76", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 77", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 78", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 79", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 80", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 81", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 82", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 83", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 84", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 85", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 86", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 87", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 88", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 89", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 90", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 91", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 92", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 93", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 94", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 95", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 96", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 97", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 98", null, "nick98"));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 99", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 100", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 101", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 102", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 103", null, null));
      // A name from the translation block appears again under testing. Because each role is a
      // separate call, removing a person means deleting every matching line, not just one.
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 17", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 104", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 105", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 106", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 107", null, null));
      info.getTeamCredits().addEntry(new CreditEntry("CreditsTesting[i18n]: Testing", "Contributor 108", null, null));

      // done ...
      return info;
    }

    // mode not implemented
    else {
      // Reached whenever the build's app pack is not ElvoVexCatalog.brineNo. createAppPack is
      // called again here to fetch the key for the message, so the key reported comes from this
      // second call. This path never returns a SoftwareDescription, and callers of getLanguage get
      // no fallback.
      throw new RuntimeBootException("AppMode not implemented: " + BootController.systemInfo.getBuildConfig().createAppPack().getKey());
    }
  }


  /* ===================================== *
   * Storage, Config & License             *
   * ===================================== */

  public KeyedStore getStorage2() {
    // Config storage comes from AuthConfig. getResources below returns this same object.
    return AuthConfig.getConfig();
  }

  /**
   * License data comes from AuthConfig.getLicenseKey, the same source
   * BrineNoLauncher.createData uses. getConfig below delegates here.
   */
  public ServiceOptions release() {
    // getConfig below calls this method. Changing where the license options come from here
    // therefore changes both entry points on this class, while BrineNoLauncher keeps calling
    // AuthConfig.getLicenseKey directly.
    return AuthConfig.getLicenseKey();
  }


  /* ===================================== *
   * Actions                               *
   * ===================================== */

  @Override
  protected State prepareBoot(State state) {
    // Wraps the boot state in a GameRunner. The cast requires the incoming state to be an
    // AbstractState; any other BootState throws ClassCastException here.
    return new GameRunner((AbstractState)state);
  }

  /**
   * Overrides the shell's shutdown hook with a single release call on Music2. No other cleanup
   * runs here, so any further resources released at shutdown are handled outside this class.
   */
  @Override
  protected void onShutdown2() {
    // Music2 is released through a static call, so this affects the one shared Music2 state rather
    // than anything owned by this instance.
    Music2.release();
  }


  /**
   * The five create*Assets hooks follow the same pattern: the incoming callback is passed
   * unchanged to one service class, and that class's ResultHolder is returned as is.
   */
  @Override
  protected ResultHolder createMenuAssets(Callback callback) {
    // The menu hook's ResultHolder comes from Settings.create. Any null or failure handling for
    // the callback happens inside Settings, not here.
    return Settings.create(callback);
  }

  /**
   * Home hook, built by TutorialMissions.open with the same callback.
   */
  @Override
  protected ResultHolder createDeskAssets(Callback callback) {
    // Unlike the other asset hooks, this one calls a method named open rather than create. The
    // callback is still forwarded unchanged and the ResultHolder is returned directly.
    return TutorialMissions.open(callback);
  }

  /**
   * Play assets come from WareLauncher with the same callback pass-through as the other hooks.
   */
  @Override
  protected ResultHolder createPlayAssets(Callback callback) {
    // The result is returned directly, so whatever WareLauncher.create yields, including null, is
    // what the shell receives.
    return WareLauncher.create(callback);
  }

  /**
   * Game assets are delegated to AchievementList. This hook, like the others, keeps no reference
   * to the callback or the holder.
   */
  @Override
  protected ResultHolder createGameAssets(Callback callback) {
    // The holder from AchievementList.create goes straight back to the caller without wrapping.
    return AchievementList.create(callback);
  }

  /**
   * User assets are delegated to LicenseLauncher. License options themselves come from AuthConfig
   * through release and getConfig, not through this hook.
   */
  @Override
  protected ResultHolder createUserAssets(Callback callback) {
    // The callback goes straight to LicenseLauncher.create, whose ResultHolder is returned as is.
    return LicenseLauncher.create(callback);
  }


  /**
   * Opening a pack goes straight to the map editor's loading screen, with no check of the boot
   * state stack, unlike openGame.
   */
  @Override
  protected void openPack(PackHandle pack) {
    // Only the pack's key is forwarded, not the PackHandle, and null is passed as the first
    // argument. The editor therefore finds the pack again by key, and any state held in the handle
    // is not passed along.
    MapEditorScreen.openScreenWithLoading(null, pack.getKey());
  }


  /**
   * Builds a game screen for the given session and pushes it onto whichever state is currently on
   * top.
   */
  @Override
  protected void openGame(GameSessionHandle session) {
    // peek returns the current top state, or null when none is active. The null check below relies
    // on that.
    State state = peek();
    // When no state is on top, the method returns without pushing anything, and the session
    // request is dropped with no error or retry.
    if (state != null) {
      // create game screen
      StartGameTask action = new StartGameTask(session);
      // The session is wrapped twice: StartGameTask holds the session, and GameHost holds that
      // task. The host, not the session, is what gets pushed.
      GameHost host = new GameHost(action);
      // The host is pushed onto the peeked state itself rather than through the shell, so it lands
      // on whatever state was on top at the moment of the peek.
      state.push(host);
    }
  }

  /**
   * Opening a game template shows the template setup screen for it. No boot state check is done
   * here, unlike openGame.
   */
  @Override
  protected void openWare(Tagged template) {
    // The Tagged argument is cast to GameTemplate, so any other Tagged implementation throws
    // ClassCastException here before TemplateSetup is reached.
    TemplateSetup.show((GameTemplate) template);
  }


  /**
   * getConfig returns release(), which returns AuthConfig.getLicenseKey. Both methods therefore
   * always yield the same ServiceOptions source.
   */
  @Override
  public ServiceOptions getConfig() {
    // Going through release keeps the license source in one place for this class. An override of
    // release would also change getConfig, but the class is final, so that cannot happen through a
    // subclass.
    return release();
  }

  /**
   * getResources returns getStorage2(), which returns AuthConfig.getConfig. Both accessors expose
   * the same KeyedStore source.
   */
  @Override
  public KeyedStore getResources() {
    // Delegating instead of calling AuthConfig directly means a change to getStorage2 also reaches
    // this framework-facing accessor.
    return getStorage2();
  }
}
