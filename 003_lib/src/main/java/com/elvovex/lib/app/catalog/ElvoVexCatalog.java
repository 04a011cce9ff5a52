package com.elvovex.lib.app.catalog;

import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.contact.Account;
import com.elvovex.lib.contact.AccountList;
import com.elvovex.lib.contact.Address;
import com.elvovex.lib.contact.Contact;
import com.elvovex.lib.contact.ContactDetail;
import com.elvovex.lib.app.info.CreditEntry;
import com.elvovex.lib.app.info.DeveloperList;
import com.elvovex.lib.app.info.ProductKey;
import com.elvovex.lib.app.info.Release;
import com.elvovex.lib.app.info.ReleaseCollection;
import com.elvovex.lib.app.info.ReleaseDescriptor;
import com.elvovex.lib.app.info.SoftwareBase;
import com.elvovex.lib.app.info.SoftwareDescription;
import com.elvovex.lib.app.info.SoftwareInfo;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.card.icon.ProductIconA;
import com.elvovex.lib.boot.card.icon.ProductIconB;
import com.elvovex.lib.boot.card.icon.ProductIconC;
import com.elvovex.lib.boot.logging.Log;

/**
 * Software catalog listing the releases of the firm.
 */
public final class ElvoVexCatalog extends SoftwareBase {

  // immutable reference
  public static final ElvoVexCatalog INSTANCE = new ElvoVexCatalog();
  
  // product identifies - not translated (i.e. used for lookup)
  public static final ProductKey brineNo = new ProductKey("aoc");
  /**
   * Each key is passed as the first argument of a Release in the static block below, and
   * getRelease takes one to find its release. The key text is used for lookup, so changing it
   * changes what callers must pass. These fields must stay above the static block that builds the
   * release list, because static initializers run top to bottom and a key declared later would not
   * be set when that block reads it.
   */
  public static final ProductKey ageOfDominion = new ProductKey("aod");
  public static final ProductKey elreFen = new ProductKey("rom");
  public static final ProductKey retroCommander = new ProductKey("rco");
  public static final ProductKey noble2dfx = new ProductKey("gfx");
  
  // contact
  private static final Contact businessContact;
  static {
    // The result is collected in a local first because a static final field may be assigned only
    // once. Assigning businessContact in both the try and the catch would not compile, so the
    // single assignment comes after the try statement.
    Contact tmp = null;
    try {
      // Builds the full contact with mail, phone and postal address. An exception from any of the
      // nested create calls lands in the catch below, not only one from the outer Contact.create.
      tmp = Contact.create("AppFirmElvoVex[i18n]: Example Studio", ContactDetail.create("contact@studio.example", "+15555550100", Address.create(Country.US, "12345", "DE", "Exampletown", "Example Studio LLC", "1 Example Road")));
    } catch (Exception e) {
      // Catching here keeps a failure in the detailed contact from aborting class initialization,
      // which would otherwise make every later use of ElvoVexCatalog fail. The error is logged,
      // and a contact built from the same name string but with no details takes its place.
      Log.error(e, "Error creating business contact.");
      // If this fallback call throws as well, nothing catches it, and class initialization fails.
      tmp = Contact.create("AppFirmElvoVex[i18n]: Example Studio");
    }         
    // businessContact is set on both paths. The next static block relies on this when it calls
    // getName and passes the contact into SoftwareInfo.
    businessContact = tmp;
  }
  
  // determine software overview information
  private static final SoftwareInfo firmInfo;
  /**
   * Both fields are filled by the static block below, which must stay after the contact block
   * because it reads businessContact. Building the list calls each product icon's loadImage during
   * class loading, so image loading happens on the first use of the class. The last release gets
   * null for several fields, -1 where the others pass a hex int, null in place of an icon and an
   * empty descriptor array, and those values reach whatever reads that release.
   */
  private static final ReleaseCollection products;  
  
  static {    
    // software overview information
    firmInfo = new SoftwareInfo(businessContact.getName(), "Example Studio LLC", "AppFirmElvoVexOverview[i18n]: Example Studio is an indie game company with focus on on real-time and turn-based strategy games.", "https://www.studio.example", businessContact, "https://www.studio.example/blog", "https://youtube.com/@examplestudio", null);
    
    // collection of releases from software firm    
    products = new ReleaseCollection(new Release[]{
        new Release(brineNo, "AppDescBrineNoNameIV[i18n]: Age of Conquest IV", "AppDescBrineNoInfo[i18n]: Age of Conquest is a turn-based strategy game.", "AppDescBrineNoInfoExt[i18n]: Age of Conquest is a turn-based grand strategy wargame.", "AppDescBrineNoHype[i18n]: Age of Conquest - Rule the World!", "AppTypeTurnBasedStrategy[i18n]: Turn-Based Strategy", 2016, "https://www.brineno.example", "contact@brineno.example", "https://www.twitter.com/examplestudio", "https://www.reddit.com/r/ExampleStudio/", "https://discord.gg/EXAMPLE", "moderators@brineno.example", AccountList.create(Account.create("https://youtu.be/EXAMPLE_AOC_1", "ModdingIntro[i18n]: Modding Intro")), "http://statuspage.brineno.example", "status@brineno.example", "https://api.brineno.example", "proxy://proxy.brineno.example:9080", "https://www.studio.example/privacy.html", ProductIconA.loadImage(), 0xFFAA7400,
            new ReleaseDescriptor[]{
                new ReleaseDescriptor(Platform.DESKTOP_WINDOWS, Market.NOBLE_MASTER, "https://www.brineno.example"),
                new ReleaseDescriptor(Platform.DESKTOP_WINDOWS, Market.STEAM, "https://store.steampowered.com/app/STEAM_APP_ID_AOC"),
                new ReleaseDescriptor(Platform.DESKTOP_WINDOWS, Market.MICROSOFT, "https://www.microsoft.com/store/apps/MICROSOFT_STORE_ID_AOC"),
                new ReleaseDescriptor(Platform.DESKTOP_MACOSX, Market.NOBLE_MASTER, "https://www.brineno.example"),
                new ReleaseDescriptor(Platform.DESKTOP_MACOSX, Market.STEAM, "https://store.steampowered.com/app/STEAM_APP_ID_AOC"),
                new ReleaseDescriptor(Platform.DESKTOP_LINUX, Market.NOBLE_MASTER, "https://www.brineno.example"),
                new ReleaseDescriptor(Platform.DESKTOP_LINUX, Market.STEAM, "https://store.steampowered.com/app/STEAM_APP_ID_AOC"),
                new ReleaseDescriptor(Platform.MOVABLE_ANDROID, Market.GOOGLE, "https://play.google.com/store/apps/details?id=GOOGLE_PLAY_APP_ID_AOC"), 
                new ReleaseDescriptor(Platform.MOVABLE_IOS, Market.APPLE, "https://itunes.apple.com/us/app/age-of-conquest-iv/idAPPLE_APP_ID_AOC?ls=1&mt=8")
            }),
        new Release(elreFen, "AppDescElreFenName[i18n]: Demise of Nations", "AppDescElreFenInfo[i18n]: Demise of Nations is a turn-based strategy game.", "AppDescElreFenInfoExt[i18n]: Demise of Nations is a 4X turn-based grand strategy wargame covering the rise of Rome till the fall of modern civilization.", "AppDescElreFenHype[i18n]: Demise of Nations - Reign the World!", "AppTypeTurnBasedStrategy[i18n]: Turn-Based Strategy", 2017, "https://www.elrefen.example", "contact@elrefen.example", "https://www.twitter.com/examplestudio", "https://www.reddit.com/r/ExampleStudio/", "https://discord.gg/EXAMPLE", "moderators@elrefen.example", AccountList.create(Account.create("https://youtu.be/EXAMPLE_ROM_1", "ModdingIntro[i18n]: Modding Intro")), "http://statuspage.elrefen.example", "status@elrefen.example", "https://api.elrefen.example", "proxy://proxy.elrefen.example:9080", "https://www.studio.example/privacy.html", ProductIconB.loadImage(), 0xFFC54247, 
            new ReleaseDescriptor[]{
                new ReleaseDescriptor(Platform.DESKTOP_WINDOWS, Market.NOBLE_MASTER, "https://www.elrefen.example"),
                new ReleaseDescriptor(Platform.DESKTOP_WINDOWS, Market.STEAM, "https://store.steampowered.com/app/STEAM_APP_ID_ROM"),
                new ReleaseDescriptor(Platform.DESKTOP_MACOSX, Market.NOBLE_MASTER, "https://www.elrefen.example"),
                new ReleaseDescriptor(Platform.DESKTOP_MACOSX, Market.STEAM, "https://store.steampowered.com/app/STEAM_APP_ID_ROM"),
                new ReleaseDescriptor(Platform.DESKTOP_LINUX, Market.NOBLE_MASTER, "https://www.elrefen.example"),
                new ReleaseDescriptor(Platform.DESKTOP_LINUX, Market.STEAM, "https://store.steampowered.com/app/STEAM_APP_ID_ROM"),
                new ReleaseDescriptor(Platform.MOVABLE_ANDROID, Market.GOOGLE, "https://play.google.com/store/apps/details?id=GOOGLE_PLAY_APP_ID_ROM"), 
                new ReleaseDescriptor(Platform.MOVABLE_IOS, Market.APPLE, "https://itunes.apple.com/us/app/demise-of-nations/idAPPLE_APP_ID_ROM?ls=1&mt=8")         
            }), 
        new Release(retroCommander, "AppDescRetroCommanderName[i18n]: Retro Commander", "AppDescRetroCommanderInfo[i18n]: Retro Commander is a real-time strategy game.", "AppDescRetroCommanderInfoExt[i18n]: Retro Commander is a post-apocalyptic real-time strategy wargame (RTS).", "AppDescRetroCommanderHype[i18n]: Retro Commander - Real-Time Wargame!", "AppTypeRealTimeStrategy[i18n]: Real-Time Strategy", 2022, "https://www.retrocommander.example", "contact@retrocommander.example", "https://www.twitter.com/examplestudio", "https://www.reddit.com/r/ExampleStudio/", "https://discord.gg/EXAMPLE", "moderators@retrocommander.example", AccountList.create(Account.create("https://youtu.be/EXAMPLE_RCO_1", "BasicsModdingIntro[i18n]: Basics: Modding Intro"), Account.create("https://youtu.be/EXAMPLE_RCO_2", "AdvancedCustomUnits[i18n]: Advanced: Custom Units"), Account.create("https://youtu.be/EXAMPLE_RCO_3", "AdvancedTriggerSystem[i18n]: Advanced: Trigger System")), "http://statuspage.retrocommander.example", "status@retrocommander.example", "https://api.retrocommander.example", "proxy://proxy.retrocommander.example:9080", "https://www.studio.example/privacy.html", ProductIconC.loadImage(), 0xFFC54247, 
            new ReleaseDescriptor[]{
                new ReleaseDescriptor(Platform.DESKTOP_WINDOWS, Market.NOBLE_MASTER, "https://www.retrocommander.example"),
                new ReleaseDescriptor(Platform.DESKTOP_WINDOWS, Market.STEAM, "https://store.steampowered.com/app/STEAM_APP_ID_RCO"),
                new ReleaseDescriptor(Platform.DESKTOP_MACOSX, Market.NOBLE_MASTER, "https://www.retrocommander.example"),
                new ReleaseDescriptor(Platform.DESKTOP_MACOSX, Market.STEAM, "https://store.steampowered.com/app/STEAM_APP_ID_RCO"),
                new ReleaseDescriptor(Platform.DESKTOP_LINUX, Market.NOBLE_MASTER, "https://www.retrocommander.example"),
                new ReleaseDescriptor(Platform.DESKTOP_LINUX, Market.STEAM, "https://store.steampowered.com/app/STEAM_APP_ID_RCO"),
                new ReleaseDescriptor(Platform.MOVABLE_ANDROID, Market.GOOGLE, "https://play.google.com/store/apps/details?id=GOOGLE_PLAY_APP_ID_RCO"), 
                new ReleaseDescriptor(Platform.MOVABLE_IOS, Market.APPLE, "https://apps.apple.com/us/app/idAPPLE_APP_ID_RCO")           
            }), 
        new Release(noble2dfx, "AppDescNoble2DFXName[i18n]: Noble 2DFX", "AppDescNoble2DFXInfo[i18n]: Noble 2DFX is a 2D image animator.", "AppDescNoble2DFXInfoExt[i18n]: Noble 2DFX for compact 2D image animations.", "AppDescNoble2DFXHype[i18n]: Noble 2DFX - 2D Animations!", "AppTypeGraphicUtility[i18n]: Graphics Utility", 2022, "https://www.noble2d.example", "contact@studio.example", "https://www.twitter.com/examplestudio", "https://www.reddit.com/r/ExampleStudio/", "https://discord.gg/EXAMPLE", null, AccountList.create(Account.create("https://youtu.be/EXAMPLE_GFX_1", "ModdingIntro[i18n]: Modding Intro")), null, null, null, null, "https://www.studio.example/privacy.html", null, -1, new ReleaseDescriptor[]{})
    });          
  }
  
  /**
   * Because INSTANCE is declared before every other static field, this constructor runs while
   * businessContact, firmInfo and products are still unset. It must not read them, or it would see
   * null.
   */
  private ElvoVexCatalog() {
    // singleton
  }
  
  /**
   * Hands back the summary built during class loading rather than building a new one.
   */
  @Override 
  public SoftwareInfo getInfo() {
    // Every caller gets this same object, not a copy.
    return firmInfo;
  }
  
  /**
   * Hands back the release collection built during class loading.
   */
  @Override
  public ReleaseCollection getReleases() {
    // The same collection object is returned on every call, so all callers share it.
    return products;
  }

  /**
   * Finds the release for the key and builds a new description on every call. The values added
   * below go into that call's object, never into a shared one, so repeated calls with the same key
   * yield separate descriptions.
   */
  @Override
  public SoftwareDescription getRelease(ProductKey productKey) {
    // find product
    Release release = findRelease(productKey);
    
    // The description is tied to the key that was asked for, not to a key read back from the
    // release.
    SoftwareDescription result = new SoftwareDescription(productKey);

    // Each line copies one Release value into one description field. The getter and setter names
    // do not match, so the pairing holds only by which getter sits on which line. Moving a getter
    // to another setter changes what the description shows in that field.
    result.setName(release.getVersion());
    result.setInfo(release.getBuild());
    result.setDescription(release.getDate());
    result.setHype(release.getEdition());
    result.setType(release.getTrack());
    result.setYear(release.getRank());
    result.setLink(release.getCodename());
    result.setMail(release.getNotes());
    result.setFeed(release.getChangelog());
    result.setTalk(release.getSupport());
    result.setChat(release.getChannel());
    // Like the other values copied here, this one may be null for a release built with null in
    // that position, as the last catalog entry is.
    result.setTeam(release.getDownload());
    result.setEdit(release.getMaintainers());
    result.setStat(release.getMirror());
    result.setDown(release.getStatus());
    result.setCode(release.getApiName());
    result.setProx(release.getSignature());
    result.setTerm(release.getLabel());
    
    // operating systems and minimum requirements
    result.addDeveloper(new DeveloperList(Platform.DESKTOP_WINDOWS, new String[]{
        "Windows XP+", 
        "min. 512MB Memory", 
        "min. 150MB Storage", 
        "min. 800x480px Display", 
        "OpenGL 2.1+"
    }));
    // The macOS and Linux lists repeat the Windows memory, storage, display and OpenGL strings and
    // differ only in their first entry. A change to one of these requirements has to be made in
    // all three lists.
    result.addDeveloper(new DeveloperList(Platform.DESKTOP_MACOSX, new String[]{
        "Mac OS 10.5+", 
        "min. 512MB Memory", 
        "min. 150MB Storage", 
        "min. 800x480px Display", 
        "OpenGL 2.1+"
    }));
    // Same four shared requirement strings as the two desktop lists above, with a distro-neutral
    // first line.
    result.addDeveloper(new DeveloperList(Platform.DESKTOP_LINUX, new String[]{
        "Linux 32/64bit", 
        "min. 512MB Memory", 
        "min. 150MB Storage", 
        "min. 800x480px Display", 
        "OpenGL 2.1+"
    }));
    // The mobile lists are shorter: Android has one entry and iOS two, with no memory, storage,
    // display or OpenGL lines.
    result.addDeveloper(new DeveloperList(Platform.MOVABLE_ANDROID, new String[] {
        "Android 5.0+"
    }));
    // The second string is a device requirement rather than a minimum OS version, kept in the same
    // list as the OS line.
    result.addDeveloper(new DeveloperList(Platform.MOVABLE_IOS, new String[] {
        "iOS 9.0+",
        "64bit or higher"
    }));
    
    // credits
    result.getResourceCredits().addEntry(new CreditEntry("CreditsGeneticAlgorithm[i18n]: Genetic Algorithm", "Adam Example", "http://www.adam.example/"));
    // Unlike the three-argument entries around it, this one passes null for the link and adds a
    // fourth string. The four-argument form also appears in the tool credits below.
    result.getResourceCredits().addEntry(new CreditEntry("CreditsELOCalculator[i18n]: ELO Calculator", "Ben Example", null, "Benny"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsChatSmileys[i18n]: Chat Smileys", "greensmilies.com", "http://www.greensmilies.com"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsChessIcons[i18n]: Chess Icons", "Carl Example", "https://www.iconfinder.com/carlexample"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsLanguageIcon[i18n]: Language Icon", "Dora Example & Emil Example", "http://www.languageicon.org/"));
    // Resource credit titles follow the same Key[i18n]: text form as the release strings, with the
    // key before the colon and readable text after it.
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscPortraits[i18n]: Misc. Portraits", "Adonthell by Quillpen", "http://opengameart.org/content/adonthell-portraits"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsFont[i18n]: Font Resource", "Fritz Example", "http://www.fritz.example"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMaps[i18n]: Map Resource", "Map Library", "http://www.map-library.com"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscEffect[i18n]: Misc. Effects", "Soundsmith", "http://www.freesound.org/people/soundsmith/"));
    // Several entries share one title string, such as the Misc. Effects and Misc. Icons titles,
    // and differ only in name and link. Each is its own addEntry call, so the title is repeated
    // once per source.
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscEffect[i18n]: Misc. Effects", "Stinger", "https://opengameart.org/users/stinger"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscEffect[i18n]: Misc. Effects", "Brawler", "https://opengameart.org/users/brawler"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Fugue Icons", "http://p.fugue.example/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "game-icons.net", "http://game-icons.net/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Gnome Project", "https://www.iconfinder.com/iconsets/gnome-desktop-icons-png"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "FatCow", "http://www.fatcow.com/free-icons"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Orbital", "http://orbital.deviantart.com/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Aha-Soft Team", "http://www.aha-soft.com/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Paomedia", "https://www.iconfinder.com/paomedia"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "IconBeast", "http://www.iconbeast.com/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Gustav Example", "http://www.gustav.example/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Pixel Mixer", "http://www.pixel-mixer.com/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Orbital", "http://orbital.deviantart.com/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Webdesigner Depot", "http://www.webdesignerdepot.com"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Hanna Example", "http://hanna.example/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Ingo Example", "http://www.ingo.example"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "PC.de", "http://pc.de"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Turbomilk", "http://turbomilk.com/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Webalys", "http://www.webalys.com/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Jonas Example", "http://www.jonas.example/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Tango Icons", "http://tango-project.org"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Klaus Example", "http://www.klaus.example/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Lena Example", "https://www.iconfinder.com/lenaexample"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Mia Example", "http://mia.example"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Wikia.com", "http://www.wikia.com/Licensing"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Iconka", "http://iconka.com"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Nico Example", "https://opengameart.org/users/nicoexample"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Olga Example", "http://www.olga.example/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Paul Example", "https://www.iconfinder.com/paulexample"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Rita Example", "http://www.rita.example"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Oxygen Team", "http://www.oxygen-icons.org/"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "pixelcrafter", "https://opengameart.org/users/pixelcrafter"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Good Ware", "https://www.flaticon.com/authors/good-ware"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Flaticon", "https://www.flaticon.com"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Wishforge Games", "http://wishforge.games/"));
    // Two sound sources share this title. Entries are added in call order, so the two sit next to
    // each other in the resource credits.
    result.getResourceCredits().addEntry(new CreditEntry("CreditsSoundFX[i18n]: Sound FX", "Ivona (TTS)", "https://ivona.com"));
    result.getResourceCredits().addEntry(new CreditEntry("CreditsSoundFX[i18n]: Sound FX", "TTSMP3.com", "https://ttsmp3.com/"));
    // This is the last resource credit. The next additions go to the separate tool credits list.
    result.getResourceCredits().addEntry(new CreditEntry("CreditsMusic[i18n]: Music", "Lone Orchestra", "https://loneorchestra.bandcamp.com"));
            
    // developer technology
    result.getToolCredits().addEntry(new CreditEntry("Programming Language", "Java", "http://www.java.com"));
    // Tool credit categories, unlike the resource credit titles above, are plain strings with no
    // Key[i18n]: prefix. This entry uses the four-argument form with a fourth string after the
    // link.
    result.getToolCredits().addEntry(new CreditEntry("Backend Library", "libGDX", "http://code.google.com/p/libgdx", "Tobias Example & team"));
    result.getToolCredits().addEntry(new CreditEntry("Dev. Environment (IDE)", "IntelliJ IDEA", "https://www.jetbrains.com/idea/"));
    // Entries with the same category are added one after another, as with the two IDE and the two
    // build tool entries.
    result.getToolCredits().addEntry(new CreditEntry("Dev. Environment (IDE)", "Eclipse", "http://www.eclipse.org"));
    result.getToolCredits().addEntry(new CreditEntry("Build Tool", "Apache Ant", "http://ant.apache.org"));
    result.getToolCredits().addEntry(new CreditEntry("Build Tool", "gradle", "https://gradle.org"));
    result.getToolCredits().addEntry(new CreditEntry("SSH Tool", "WinSCP", "https://winscp.net"));
    result.getToolCredits().addEntry(new CreditEntry("DB Tool", "SQuirreL SQL", "http://squirrel-sql.sourceforge.net"));
    result.getToolCredits().addEntry(new CreditEntry("Source Control", "Git", "http://git-scm.com/"));
    result.getToolCredits().addEntry(new CreditEntry("Text Editor", "Notepad++", "https://notepad-plus-plus.org/"));
    result.getToolCredits().addEntry(new CreditEntry("Repository", "Bitbucket", "https://bitbucket.org"));
    result.getToolCredits().addEntry(new CreditEntry("Repository", "GitHub", "https://github.com"));
    result.getToolCredits().addEntry(new CreditEntry("Repository Tool", "SourceTree", "https://www.sourcetreeapp.com"));
    result.getToolCredits().addEntry(new CreditEntry("Audio Editing", "Audacity", "http://audacity.sourceforge.net"));
    
    // Blank lines split the tool credits into groups: desktop, mobile and platform runtime pieces
    // here, then server and data tools, then further libraries, then translation services and
    // office tools. The grouping exists only in the order of the calls. Java appears here a second
    // time, under a different category from its first entry.
    result.getToolCredits().addEntry(new CreditEntry("Desktop Runtime", "Java", "http://www.java.com"));
    result.getToolCredits().addEntry(new CreditEntry("Desktop OpenGL", "LWJGL", "http://www.lwjgl.org"));
    result.getToolCredits().addEntry(new CreditEntry("Desktop Installer", "install4j", "http://www.ej-technologies.com/products/install4j/overview.html"));
    result.getToolCredits().addEntry(new CreditEntry("Desktop Auto-Update", "Getdown", "https://github.com/threerings/getdown"));
    result.getToolCredits().addEntry(new CreditEntry("OpenGL ES Driver", "ANGLE", "https://github.com/google/angle"));
    result.getToolCredits().addEntry(new CreditEntry("Android Runtime", "Android", "http://www.android.com"));
    // Another four-argument entry. Its fourth string follows the link, as in the other
    // four-argument calls.
    result.getToolCredits().addEntry(new CreditEntry("iOS Runtime", "RoboVM", "http://www.robovm.org/", "Trillian Mobile AB"));
    result.getToolCredits().addEntry(new CreditEntry("Steam (Valve)", "Steamworks4J Library", "http://code-disaster.github.io/steamworks4j/", "Ute Example"));
    
    // Starts the server-side group: server, database, messaging, transactions and caching tools.
    result.getToolCredits().addEntry(new CreditEntry("Server", "Jetty", "http://www.eclipse.org/jetty/"));
    result.getToolCredits().addEntry(new CreditEntry("Database", "Apache Derby", "http://db.apache.org/derby"));
    result.getToolCredits().addEntry(new CreditEntry("Database Setup", "Liquibase", "http://www.liquibase.org"));
    result.getToolCredits().addEntry(new CreditEntry("JMS", "ActiveMQ", "http://activemq.apache.org"));
    result.getToolCredits().addEntry(new CreditEntry("DB Transactions", "Bitronix", "http://docs.codehaus.org/display/BTM/Home"));
    result.getToolCredits().addEntry(new CreditEntry("Caching", "EHCache", "http://www.ehcache.org/"));
    result.getToolCredits().addEntry(new CreditEntry("Networking API", "Apache Commons Net™", "http://commons.apache.org/proper/commons-net"));
    result.getToolCredits().addEntry(new CreditEntry("Network IP Lookup", "GeoIP2", "https://github.com/maxmind/GeoIP2-java"));
    
    // Starts a group of further libraries added between the server group and the translation
    // services.
    result.getToolCredits().addEntry(new CreditEntry("Purchasing API", "gdx-pay", "https://github.com/libgdx/gdx-pay"));
    result.getToolCredits().addEntry(new CreditEntry("Code Obfuscation", "Proguard", "https://github.com/Guardsquare/proguard"));
    result.getToolCredits().addEntry(new CreditEntry("ZIP Tool", "ZT ZIP", "https://github.com/zeroturnaround/zt-zip"));
    result.getToolCredits().addEntry(new CreditEntry("MP4 Video", "JCodec", "http://jcodec.org/"));
    result.getToolCredits().addEntry(new CreditEntry("PNG Compression", "pngout", "http://www.xaver.example/utils.htm"));
    result.getToolCredits().addEntry(new CreditEntry("Logging", "SLF4J", "http://www.slf4j.org"));
    result.getToolCredits().addEntry(new CreditEntry("OS & HW Info", "OSHI", "https://github.com/oshi/oshi"));
    result.getToolCredits().addEntry(new CreditEntry("Discord SDK", "discord-game-sdk4j", "https://github.com/JnCrMx/discord-game-sdk4j"));
    
    // This is the only two-argument entry in either credit list, so it carries a category and a
    // name but no link.
    result.getToolCredits().addEntry(new CreditEntry("Noise Function", "Viktor Example"));
    result.getToolCredits().addEntry(new CreditEntry("Color Thief", "Wanda Example", "https://www.wanda.example/"));
    
    // Testing sits alone between two blank lines, with one entry.
    result.getToolCredits().addEntry(new CreditEntry("Testing", "JUnit", "http://junit.org/"));
    
    // The four translation services share one category string and are added in a row.
    result.getToolCredits().addEntry(new CreditEntry("Translations", "MyMemory", "https://mymemory.translated.net"));
    result.getToolCredits().addEntry(new CreditEntry("Translations", "Google Translate", "https://translate.google.com/"));
    result.getToolCredits().addEntry(new CreditEntry("Translations", "Microsoft Translator", "https://www.bing.com/translator"));
    result.getToolCredits().addEntry(new CreditEntry("Translations", "Yandex.Translate", "http://translate.yandex.com"));
    
    // The last group covers office and planning tools. The FreeMind entry two lines down is the
    // final tool credit added.
    result.getToolCredits().addEntry(new CreditEntry("Accounting", "GnuCash", "https://www.gnucash.org"));
    result.getToolCredits().addEntry(new CreditEntry("Email", "Thunderbird", "https://www.mozilla.org/en-US/thunderbird/"));    
    result.getToolCredits().addEntry(new CreditEntry("Brain Supplement", "FreeMind", "http://freemind.sourceforge.net"));
      
    // open-source license texts to display
    result.addNotice("libGDX is licensed under the Apache License, Version 2.0.");
    // Notices are plain sentences added after the credits. Four are added, and none carries an
    // [i18n] key.
    result.addNotice("LWJGL is Copyright © 2002-2007 Lightweight Java Game Library Project. All rights reserved.");
    result.addNotice("RoboVM is Copyright © 2012 Trillian AB.");
    // The libraries named in these notices also have tool credit entries above. The notices are
    // added separately, so adding or removing a tool credit does not change them.
    result.addNotice("Getdown is Copyright © 2004-2010 Three Rings Design, Inc.");

    // terms and conditions
    result.setLegal("This application is copyrighted by Example Studio LLC. If this is a free application, possibly containing in-app payments, we give you full world-wide permission to distribute the application in unmodified form, i.e. original binary (our consent is not required). Please note that our original binaries do not contain adware or malware of any kind. However, adware and malware are often added to illegal modified versions of our application. If this is a paid application and we have not agreed to distribute the application, then contact us if you are interested in distribution rights and we'll setup a contract. If this is a paid application or a modified version of our application and you distribute our application paid or for free without our consent, you automatically agree to pay us the full listing price of the application for each download generated. We will estimate download counts and submit an invoice if no download counts are provided or we believe they are wrong. Distribution means providing access to a binary of our application including modified versions thereof. Failure to comply or report will double the invoice. The above terms shall still apply even if they have been removed in a modified binary of this application. Not knowing these terms and conditions will still make the party distributing our application liable.");
    
    // copyright
    result.setCopyright(getInfo().getCopyright(release.getRank()));
    
    // The copyright is set last from the firm info, starting at the release's year, rather than
    // copied from the release like the other fields.
    return result;
  }
  
}
