/*
 * Builds a localized reference document for the HTTP API as a RichText, covering general info, the
 * URL format, sample links, authentication steps, per-database resource listings, a sample HTML
 * page and a closing note. create(Locale) appends these sections in a fixed order to one RichText,
 * mostly through chained add calls, and embeds brace markup such as {BOLD}, {LINE} and {LINK:...}
 * inside the strings. Resource listings are described as ApiResource objects holding ResourceGroup
 * and ResourceEndpoint entries. addResourcePath flattens each ApiResource into one bullet
 * ListBlock and builds every URL from the database prefix, the dataset name and either rw or
 * ro-table. The server URL, and the logged-on user's ID when there is one, are read once at the
 * start and woven into the sample links and the example page.
 */
package com.elvovex.lib.gear.api.reference;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.net.connect.HostPort;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.ListBlock;
import com.elvovex.lib.lifecycle.ListEmphasis;
import com.elvovex.lib.lifecycle.ListItem;
import com.elvovex.lib.lifecycle.ListNumbering;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.boot.http.client.UrlSchemes;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

/** API documentation. */
public final class ApiDocument {

  /** Creates the API document using default locale. */
  public static RichText create() {
    // Only the language of the translated text depends on the locale; the server URL and user ID
    // are looked up the same way in both overloads.
    return create(Locale.getDefault());
  }

  /** Creates the API document documentation for the locale specified. */
  public static RichText create(Locale locale) {
    // The host and port both come from the build config, and HostPort turns them into the base
    // URL. That base is reused for every sample link, the closing notice and the HTML example. The
    // authentication links pass it through UrlSchemes.changeProtocol(serverUrl, true) instead of
    // using it as is.
    String serverUrl = new HostPort(BootController.systemInfo.getBuildConfig().getHost(), BootController.systemInfo.getBuildConfig().getPort()).getUrl();
    // The session can be null, so it is tested before anything is read from it.
    Session session = GameClient.getGame();
    String userID;
    // Only the session and the logon are tested for null; the manager and host in between are
    // dereferenced directly. If either test fails, the fixed sample ID below is used, so the
    // account and profile sample links are always complete URLs.
    if (session != null && session.getManager().getHost().getLogon() != null) {
      userID = session.getManager().getHost().getLogon().getUser().toString();
    } else {
      // no logged-in user: sample user ID for the example links
      userID = "0001496e38-3de0-0000-000000-00000000";
    }
    
    // document root
    RichText doc = RichText.create();
    
    // general info
    doc.addBold(Messages.translateIn(locale, "APIReference[i18n]: API Reference"))
        .addText(Messages.translateInFormat(locale, "APIReferenceOverviewETC[i18n]: The API provides a web service to query user information and more. The service follows the {LINK:{0}}REST{/LINK} design guidelines. Resource oriented HTTP URLs provide results in {LINK:{1}}JSON{/LINK} format.", "https://restfulapi.net", "https://www.json.org"));
 
    // connection info
    {
      // The connection section first shows the two URL shapes, rw for the read-write interface and
      // ro-[type] for read-only table access. It then explains each placeholder, followed by the
      // data formats, the HTTP methods and the status codes. The surrounding braces only limit
      // scope.
      doc.addBold(Messages.translateIn(locale, "APIConnection[i18n]: Connection"))
          .addText(Messages.translateIn(locale, "APIConnectionOverviewETC[i18n]: Resource URLs have the following format."))
          .addList(new String[]{
              "{LINE}http(s)://[server](:[port])/api/[path]-db/io-[name]/rw/[func]{/LINE}",
              "{LINE}http(s)://[server](:[port])/api/[path]-db/io-[name]/ro-[type]/[func]{/LINE}"
          }, ListType.BULLET)
          .addText(Messages.translateIn(locale, "APIConnectionServerETC[i18n]: Our API service is available at the following server address."))
          .addList(new String[]{
              "{BOLD}http(s)://[server](:[port]){/BOLD}: {LINE}" + serverUrl + "{/LINE}",
              "{BOLD}[path]-db{/BOLD}: " + Messages.translateIn(locale, "APIConnectionServerPathETC[i18n]: Databases available, e.g. \"user\" for user accounts or \"lair\" for access to game servers."),
              "{BOLD}io-[name]{/BOLD}: " + Messages.translateIn(locale, "APIConnectionServerNameETC[i18n]: Dataset within a database. For example for the user database, both access to \"user\" as well as user \"news\" is available."),
              "{BOLD}rw{/BOLD}: " + Messages.translateIn(locale, "APIConnectionServerRWETC[i18n]: The readable and writable interface for special functionality."),
              "{BOLD}ro-[type]{/BOLD}: " + Messages.translateIn(locale, "APIConnectionServerROTypeETC[i18n]: The table name to access (read-ONLY)."),
              "{BOLD}[func]{/BOLD}: " + Messages.translateIn(locale, "APIConnectionServerPathTypeETC[i18n]: The function to execute such as \"obj\" to query data or \"pic\" to return a related picture.")
          }, ListType.BULLET)             
          .addText(Messages.translateIn(locale, "APIConnectionFormatsETC[i18n]: The following data formats are utilized."))
          .addList(new String[]{
              Messages.translateIn(locale, "APIConnectionFormatCharsetETC[i18n]: {BOLD}Charset{/BOLD}: UTF-8 is used throughout for request and response data."),
              Messages.translateInFormat(locale, "APIConnectionFormatRequestETC[i18n]: {BOLD}Request Parameters{/BOLD}: encoded as \"{0}\" (same as for HTML forms).", "application/x-www-form-urlencoded"),
              Messages.translateIn(locale, "APIConnectionFormatResponseETC[i18n]: {BOLD}Response{/BOLD}: output is delivered in JSON format for text. Image data is returned as image in binary format and defaults to PNG.")
          }, ListType.BULLET)
          .addText(Messages.translateIn(locale, "APIConnectionMethodsETC[i18n]: The following connection methods over HTTP are available."))
          .addList(new String[]{
              "{BOLD}GET{/BOLD}: " + Messages.translateIn(locale, "APIConnectionMethodGETETC[i18n]: to read. The ONLY method that supports URL query parameters!"),
              "{BOLD}POST{/BOLD}: " + Messages.translateIn(locale, "APIConnectionMethodPOSTETC[i18n]: to add new data incl. other misc. commands."),
              "{BOLD}PUT{/BOLD}: " + Messages.translateIn(locale, "APIConnectionMethodPUTETC[i18n]: to alter/change."),
              "{BOLD}DELETE{/BOLD}: " + Messages.translateIn(locale, "APIConnectionMethodDELETEETC[i18n]: to remove."),
              "{BOLD}PATCH{/BOLD}: " + Messages.translateIn(locale, "APIConnectionMethodPATCHETC[i18n]: to partially update.")
          }, ListType.BULLET)
          .addText(Messages.translateIn(locale, "APIConnectionResponseCodesETC[i18n]: The follow response codes are utilized."))
          .addList(new String[]{
              "{BOLD}200{/BOLD}: " + Messages.translateIn(locale, "APIConnectionStatus200ETC[i18n]: if OK."),
              "{BOLD}204{/BOLD}: " + Messages.translateIn(locale, "APIConnectionStatus204ETC[i18n]: if OK and also indicates there will be no data sent (blank)."),
              "{BOLD}400{/BOLD}: " + Messages.translateIn(locale, "APIConnectionStatus400ETC[i18n]: bad request with e.g. input missing."),
              "{BOLD}401{/BOLD}: " + Messages.translateIn(locale, "APIConnectionStatus401ETC[i18n]: illegal access data, e.g. SALT wrong."),
              "{BOLD}403{/BOLD}: " + Messages.translateIn(locale, "APIConnectionStatus403ETC[i18n]: illegal access (insufficient permissions)."),
              "{BOLD}404{/BOLD}: " + Messages.translateIn(locale, "APIConnectionStatus404ETC[i18n]: not found, i.e. missing location."),
              "{BOLD}405{/BOLD}: " + Messages.translateIn(locale, "APIConnectionStatus405ETC[i18n]: method not allowed, e.g. GET instead of POST."),
              "{BOLD}410{/BOLD}: " + Messages.translateIn(locale, "APIConnectionStatus410ETC[i18n]: not found, but existed before (it's permanently gone!)."),
              "{BOLD}429{/BOLD}: " + Messages.translateIn(locale, "APIConnectionStatus429ETC[i18n]: too many requests per time (will temporarily block the user)."),
              "{BOLD}500{/BOLD}: " + Messages.translateIn(locale, "APIConnectionStatus500ETC[i18n]: internal error (something went wrong, could also be an input error)."),
              "{BOLD}501{/BOLD}: " + Messages.translateIn(locale, "APIConnectionStatus501ETC[i18n]: upcoming methods that aren't implemented yet."), 
          }, ListType.BULLET);
          
      // This is a separate statement rather than part of the chain, but it still lands right after
      // the status-code list because both are appended to the same doc in sequence.
      doc.addText(Messages.translateIn(locale, "APIConnectionResponseErrorETC[i18n]: For most error codes a more detailed error message is sent via a JSON."));

      // connection samples
      doc.addText(Messages.translateIn(locale, "APIConnectionServerExampleETC[i18n]: Below are a few sample URLs."));
      // In each sample the full URL is the link target, while the visible text is only the path.
      // For the account and profile samples the target ends in userID but the visible text ends in
      // "...", so the ID itself never appears in the text.
      doc.addList(new String[]{
          Messages.translateIn(locale, "ServerTimeMS[i18n]: Server Time (ms)") +": {LINK:" + serverUrl + "/api/user-db/io-user/rw/run-sync}/api/user-db/io-user/rw/run-sync{/LINK}",
          Messages.translateIn(locale, "AccountInfo[i18n]: Account Info") +": {LINK:" + serverUrl + "/api/user-db/io-user/ro-account/obj/" + userID + "}/api/user-db/io-user/ro-account/obj/...{/LINK}",
          Messages.translateIn(locale, "ProfilePicture[i18n]: Profile Picture") +": {LINK:" + serverUrl + "/api/user-db/io-user/ro-profile/pic/" + userID + "}/api/user-db/io-user/ro-profile/pic/...{/LINK}",
          Messages.translateIn(locale, "ConnectedToChat[i18n]: Connected to Chat") +": {LINK:" + serverUrl + "/api/user-db/io-user-chat/rw/get-size}/api/user-db/io-user-chat/rw/get-size{/LINK}",
          Messages.translateIn(locale, "GameServers[i18n]: Game Servers") +": {LINK:" + serverUrl + "/api/lair-db/io-room/ro-sheet/obj-list}/api/lair-db/io-room/ro-sheet/obj-list{/LINK}"
          }, ListType.BULLET);
    }
    
    // authentication 
    doc.addBold(Messages.translateIn(locale, "APIAuthentication[i18n]: Authentication"))
       .addText(Messages.translateInFormat(locale, "APIAuthenticationOverviewETC[i18n]: An API key is required to access some of the resources. The key has to be set as a requests header field \"{0}\".", "Authorization: APIKey <key>"))
       .addList(new String[]{
           "\"Authorization: APIKey ak_0123456789abcdef...\""
       }, ListType.BULLET)
       .addText(Messages.translateIn(locale, "APIAuthenticationGenerateETC[i18n]: The API key for a specific path can be generated as follows via POST request."))
       .addList(new String[]{
           Messages.translateInFormat(locale, "ObtainSaltViaXETC[i18n]: Obtain SALT via {LINK:{0}}/api/.../rw/api-salt{/LINK} function.", UrlSchemes.changeProtocol(serverUrl, true) + "/api/user-db/io-user/rw/api-salt"),
           Messages.translateIn(locale, "{BOLD}POST{/BOLD} {LINE}" + UrlSchemes.changeProtocol(serverUrl, true) + "/api/user-db/io-user/rw/gen-auth") + "{/LINE}\n" + 
               Messages.translateIn(locale, "Parameter {LINE}name{/LINE}: The login username.") + "\n" + 
               Messages.translateIn(locale, "Parameter {LINE}pass{/LINE}: The login password.") + "\n" + 
               Messages.translateIn(locale, "Parameter {LINE}salt{/LINE}: SALT for resource path."),
           Messages.translateIn(locale, "ParseAPIKeyFromJSONETC[i18n]: Parse API key from JSON response:") + "\n{\n  \"auth\": \"ak_0123456789abcdef...\"\n}"
           }, ListType.NUMBER, ListNumbering.DOT)
       .addText(Messages.translateIn(locale, "APIAuthenticationLimitationsETC[i18n]: The API key for a resource path does not expire. It can be stored permanently. However, the following limitations apply:"))
       .addList(new String[]{
           Messages.translateIn(locale, "APIAuthenticationLimitPasswordChangeETC[i18n]: The API key has to be re-generated if the password is changed."),
           Messages.translateIn(locale, "APIAuthenticationLimitSaltChangedETC[i18n]: If the SALT changes, the API key needs to be updated as well (not likely)."),
           Messages.translateIn(locale, "APIAuthenticationLimitResourcePathsETC[i18n]: The SALT for some resource paths, especially secondary game servers, is different. For those SALTs, a specific API key has to be generated to access the resource."),
           Messages.translateIn(locale, "APIAuthenticationSecureHttpsETC[i18n]: Please use a secure HTTP connection, i.e. {LINE}https://...{/LINE} for all requests that generate or use authentication keys.")
           }, ListType.BULLET)
       .addText(Messages.translateIn(locale, "APIAuthenticationAfterwordETC[i18n]: Confused? The good news is, the API key is currently not required for most operations.  Only specific restricted resources require an API key for access."));

    // resource listings
    doc.addBold(Messages.translateIn(locale, "APIResourcesX[i18n]: Resources"))
       .addText(Messages.translateIn(locale, "APIResourcesOverviewETC[i18n]: Below is the list of available resources for the API each for a specific resource {BOLD}[path]-db{/BOLD} (database)."));
    
    // possible functions that can be reused
    String[] OBJ_ID = new String[]{"obj/<id>", "get?id=<id>"};
    // Each array lists the ways to reach one function: the first element is the main path and the
    // second, where present, is an alias. addResourcePath prints every element as its own line
    // under the same HTTP method, so OBJ_LIST gives two lines, "obj-list" and
    // "get-list?start=<start>&limit=<limit>".
    String[] PIC_ID = new String[]{"pic/<id>", "get-pict?id=<id>"};
    // Paging is spelled out only in the alias form; the main form relies on the optional start and
    // limit parameters that each endpoint declares.
    String[] OBJ_LIST = new String[]{"obj-list", "get-list?start=<start>&limit=<limit>"};
    // Unlike OBJ_LIST, this one carries the user filter in both forms, and endpoints using it
    // declare user as a required parameter.
    String[] OBJ_USER = new String[]{"obj-list?user=<user-ID>", "get-list?user=<user-ID>&start=<start>&limit=<limit>"};
    // There is only one form here, so the endpoints using it print a single line.
    String[] SIZE = new String[]{"get-size"};
    // This is the single-form count variant with a user filter; it is used by the enrol groups of
    // play and game.
    String[] SIZE_USER = new String[]{"get-size?user=<user-ID>"};
    
    // possible groups that can be reused
    {
      // The news resource is only listed when it is passed to addResourcePath with "user" below.
      // Its URLs therefore become /api/user-db/io-news/ro-entry/obj-list and the matching get-list
      // alias.
      ApiResource news = ApiResource.create("news", "APIResourceNameNewsOverviewETC[i18n]: The {BOLD}io-news{/BOLD} dataset provides access to news entries posted.") 
          .addGroup(ResourceGroup.createReadOnly("entry")
              .addEndpoint(ResourceEndpoint.createWithAliases(OBJ_LIST, "GET", "NewsEntryOutputETC[i18n]: Returns news entries.")
                  .addOptionalParameter("start", "The start index (defaults to 0).", true)
                  .addOptionalParameter("limit", "The max. number to return (capped).", true)
              )
          );
    
      // user paths
      ApiResource user = ApiResource.create("user", "APIResourceNameUserOverviewETC[i18n]: The {BOLD}io-user{/BOLD} dataset provides access to user related information such as username, account status, creation date, last login date, profile picture and more.") 
          .addGroup(ResourceGroup.createReadWrite()
              .addEndpoint(ResourceEndpoint.create("api-salt", "GET", "ReturnsTheSaltETC[i18n]: Returns the salt."))
              .addEndpoint(ResourceEndpoint.create("net", "GET", "ObtainRemoteIPETC[i18n]: Our remote IP as seen by the server."))
              .addEndpoint(ResourceEndpoint.create("run-ping", "GET", "PingsTheResourceETC[i18n]: Pings the resource."))
              .addEndpoint(ResourceEndpoint.create("run-sync", "GET", "ResourceTimeETC[i18n]: Resource time."))
              .addEndpoint(ResourceEndpoint.create("get-conf", "GET", "ResourceConfigurationETC[i18n]: Resource configuration."))
              .addEndpoint(ResourceEndpoint.create("gen-auth", "POST", "GeneratesAPIKeyETC[i18n]: Generates API key.")
                  .addParameter("name", "TheLoginUsernameETC[i18n]: The login username.")
                  .addParameter("pass", "TheLoginPasswordETC[i18n]: The login password.")
                  .addParameter("salt", "SALTForResourceETC[i18n]: SALT for resource path.")
              )
              .addEndpoint(ResourceEndpoint.create("has-user?name=<name>", "GET", "UserExistsCheckETC[i18n]: Check if user exists.")
                  .addParameter("name", "TheLoginUsernameETC[i18n]: The login username.")
              )
              .addEndpoint(ResourceEndpoint.create("get-user?name=<name>", "GET", "ReturnUserIDETC[i18n]: The user ID for a username.")
                  .addParameter("name", "TheLoginUsernameETC[i18n]: The login username.")
              )
          )
          .addGroup(ResourceGroup.createReadOnly("account")
              .addEndpoint(ResourceEndpoint.createWithAliases(OBJ_ID, "GET", "UserAccountInformationETC[i18n]: User account information.")
                  .addParameter("id", "The user ID.")
              )
              .addEndpoint(ResourceEndpoint.createWithAliases(PIC_ID, "GET", "UserAccountPictureETC[i18n]: User account picture (same as profile).")
                  .addParameter("id", "The user ID.")
              )
          )
          .addGroup(ResourceGroup.createReadOnly("profile")
              .addEndpoint(ResourceEndpoint.createWithAliases(OBJ_ID, "GET", "UserProfileInformationETC[i18n]: User profile information.")
                  .addParameter("id", "The user ID.")
              )
              .addEndpoint(ResourceEndpoint.createWithAliases(PIC_ID, "GET", "UserProfilePictureETC[i18n]: User profile picture.")
                  .addParameter("id", "The user ID.")
              )
          );
  
      // chat paths
      ApiResource chat = ApiResource.create("user-chat", Messages.formatMessage("APIResourceNameChatOverviewETC[i18n]: The {BOLD}io-{0}-chat{/BOLD} dataset provides access to the chat system.", "user")) 
          .addGroup(ResourceGroup.createReadWrite()
              .addEndpoint(ResourceEndpoint.create("get-size", "GET", "ReturnsTheNumberOfChatUsersETC[i18n]: Returns the number of connected chat users."))
          );          
      
      // finalize and add paths
      addResourcePath(locale, doc, "user", user, chat, news);
    }

    {
      // lair paths
      ApiResource lair = ApiResource.create("room", "APIResourceNameLairOverviewETC[i18n]: The {BOLD}io-room{/BOLD} dataset provides access to available game servers and details on how to connect to them via API.") 
          .addGroup(ResourceGroup.createReadWrite()
              .addEndpoint(ResourceEndpoint.create("api-salt", "GET", "ReturnsTheSaltETC[i18n]: Returns the salt."))
              .addEndpoint(ResourceEndpoint.create("net", "GET", "ObtainRemoteIPETC[i18n]: Our remote IP as seen by the server."))
              .addEndpoint(ResourceEndpoint.create("run-ping", "GET", "PingsTheResourceETC[i18n]: Pings the resource."))
              .addEndpoint(ResourceEndpoint.create("run-sync", "GET", "ResourceTimeETC[i18n]: Resource time."))
              .addEndpoint(ResourceEndpoint.create("get-conf", "GET", "ResourceConfigurationETC[i18n]: Resource configuration."))
          )
          .addGroup(ResourceGroup.createReadOnly("sheet")
              .addEndpoint(ResourceEndpoint.createWithAliases(OBJ_LIST, "GET", "RoomListOutputETC[i18n]: Returns available game servers.")
                  .addOptionalParameter("start", "The start index (defaults to 0).", true)
                  .addOptionalParameter("limit", "The max. number to return (capped).", true)
              )
              .addEndpoint(ResourceEndpoint.createWithAliases(SIZE, "GET", "RoomSizeOutputETC[i18n]: Returns the number of rooms.")
              )
          );          
      
      // finalize and add paths
      addResourcePath(locale, doc, "lair", lair);
    }
    
    {
      // room paths
      ApiResource room = ApiResource.create("play", "APIResourceNamePlayOverviewETC[i18n]: The {BOLD}io-play{/BOLD} dataset provides access to {BOLD}plays{/BOLD} which can have one or more {BOLD}games{/BOLD}. A play can be a tournament, league or a single match.") 
          .addGroup(ResourceGroup.createReadWrite()
              .addEndpoint(ResourceEndpoint.create("api-salt", "GET", "ReturnsTheSaltETC[i18n]: Returns the salt."))
              .addEndpoint(ResourceEndpoint.create("net", "GET", "ObtainRemoteIPETC[i18n]: Our remote IP as seen by the server."))
              .addEndpoint(ResourceEndpoint.create("run-ping", "GET", "PingsTheResourceETC[i18n]: Pings the resource."))
              .addEndpoint(ResourceEndpoint.create("run-sync", "GET", "ResourceTimeETC[i18n]: Resource time."))
              .addEndpoint(ResourceEndpoint.create("get-conf", "GET", "ResourceConfigurationETC[i18n]: Resource configuration."))
          )
          .addGroup(ResourceGroup.createReadOnly("sheet")
              .addEndpoint(ResourceEndpoint.createWithAliases(OBJ_LIST, "GET", "PlayListOutputETC[i18n]: Returns the plays list.")
                  .addOptionalParameter("start", "The start index (defaults to 0).", true)
                  .addOptionalParameter("limit", "The max. number to return (capped).", true)
              )
              .addEndpoint(ResourceEndpoint.createWithAliases(SIZE, "GET", "PlayListSizeOutputETC[i18n]: Returns the number of plays.")
              )
          )
          .addGroup(ResourceGroup.createReadOnly("enrol")
              .addEndpoint(ResourceEndpoint.createWithAliases(OBJ_USER, "GET", "PlayJoinOutputETC[i18n]: Returns the list of plays a user has joined. Includes the user's status also.")
                  .addParameter("user", "The user-ID to return the list for.")
                  .addOptionalParameter("start", "The start index (defaults to 0).", true)
                  .addOptionalParameter("limit", "The max. number to return (capped).", true)
              )
              .addEndpoint(ResourceEndpoint.createWithAliases(SIZE_USER, "GET", "PlayJoinSizeOutputETC[i18n]: Returns the number plays a user has joined.")
                  .addParameter("user", "The user-ID to return the count for.")
              )
          );          
      
      // game paths
      ApiResource game = ApiResource.create("game", "APIResourceNameGameOverviewETC[i18n]: The {BOLD}io-game{/BOLD} dataset provides access to {BOLD}games{/BOLD}. A game is a single executed actual game. It can belong to a tournament, league or be a regular match.") 
          .addGroup(ResourceGroup.createReadWrite()
              .addEndpoint(ResourceEndpoint.create("api-salt", "GET", "ReturnsTheSaltETC[i18n]: Returns the salt."))
              .addEndpoint(ResourceEndpoint.create("net", "GET", "ObtainRemoteIPETC[i18n]: Our remote IP as seen by the server."))
              .addEndpoint(ResourceEndpoint.create("run-ping", "GET", "PingsTheResourceETC[i18n]: Pings the resource."))
              .addEndpoint(ResourceEndpoint.create("run-sync", "GET", "ResourceTimeETC[i18n]: Resource time."))
              .addEndpoint(ResourceEndpoint.create("get-conf", "GET", "ResourceConfigurationETC[i18n]: Resource configuration."))
          )
          .addGroup(ResourceGroup.createReadOnly("sheet")
              .addEndpoint(ResourceEndpoint.createWithAliases(OBJ_LIST, "GET", "GameListOutputETC[i18n]: Returns the games list.")
                  .addOptionalParameter("start", "The start index (defaults to 0).", true)
                  .addOptionalParameter("limit", "The max. number to return (capped).", true)
              )
              .addEndpoint(ResourceEndpoint.createWithAliases(SIZE, "GET", "GameSizeSizeOutputETC[i18n]: Returns the number of games.")
              )
          )
          .addGroup(ResourceGroup.createReadOnly("enrol")
              .addEndpoint(ResourceEndpoint.createWithAliases(OBJ_USER, "GET", "GameJoinOutputETC[i18n]: Returns the list of games a user has joined. Includes the user's status also.")
                  .addParameter("user", "The user-ID to return the list for.")
                  .addOptionalParameter("start", "The start index (defaults to 0).", true)
                  .addOptionalParameter("limit", "The max. number to return (capped).", true)
              )
              .addEndpoint(ResourceEndpoint.createWithAliases(SIZE_USER, "GET", "GameJoinSizeOutputETC[i18n]: Returns the number games a user has joined.")
                  .addParameter("user", "The user-ID to return the count for.")
              )
          );          
      
      // finalize and add paths
      addResourcePath(locale, doc, "room", room, game);
      // This notice is appended after the room-db listings and is formatted with serverUrl, so the
      // URL it names is the same one used in the earlier sample links.
      doc.addText(Messages.translateInFormat(locale, "APIResourcePathRoomImportantETC[i18n]: IMPORTANT: The {LINE}http(s)://...{/LINE} server address for {BOLD}io-play{/BOLD} and {BOLD}io-game{/BOLD} has to be obtained via {BOLD}lair-db{/BOLD}. The URL is NOT {LINE}{0}{/LINE} unless specified otherwise.", serverUrl));
    }
    
    // example
    {
      // shortened tints:
      final String GRAY = "{TINT:ff808080}";
      // These tint markers are joined into the example string. Each opening marker is matched by
      // END, and the lines wrapped in YELLOW_BG are the span, the api variable, the getJSON call
      // and the line that updates the span.
      final String YELLOW_BG = "{TINT:fff3d804}";
      // GRAY_BG wraps the HTML comment lines of the example.
      final String GRAY_BG = "{TINT:ffd0d0d0}";
      // GRAY_BG2 wraps the JavaScript comment lines inside the script block.
      final String GRAY_BG2 = "{TINT:ffd0d0d0}";
      // END closes whichever tint was opened last; the example string inserts it before every
      // switch to another tint.
      final String END = "{/TINT}"; 
      
      // String example
      String example = GRAY + "<!DOCTYPE html>\n" + 
          "<html>\n" + 
          "<head>\n" + 
          END + GRAY_BG + "    <!-- HTML Title: title of our document. -->" + END + "\n" + END +
          GRAY + "    <title>API Example</title>\n" + 
          END + GRAY_BG + "    <!-- JQuery: helper class for network I/O. -->\n" + END + 
          GRAY + "    <script src=\"https://code.jquery.com/jquery-3.3.1.min.js\"></script>\n" + 
          "</head>\n" + 
          "<body>\n" + 
          END + GRAY_BG + "    <!-- HTML: number of connected users will go here. -->\n" + END + 
          YELLOW_BG + "    Connected Users: <span id=\"connected-id\">...</span>\n" + END +
          GRAY_BG + "    <!-- JavaScript: we use JQuery to load the user count. -->\n" + END + 
          GRAY + "    <script>\n" + END + 
          GRAY_BG2 + "        // call the URL and load number of users\n" + END + 
          YELLOW_BG + "        var api = '" + serverUrl + "';\n" +
          "        $.getJSON(api + '/api/user-db/io-user-chat/rw/get-size', function(json) {\n" + END + 
          GRAY_BG2 + "            // result received: update the HTML with the # of users\n" + END +
          YELLOW_BG + "            $('#connected-id').html(json.size);\n" +
          "        });\n" + END + 
          GRAY + "    </script>\n" + 
          "</body>\n" + 
          "</html>\n" + END;
          
      // general info
      doc.addBold(Messages.translateIn(locale, "APIExample[i18n]: Example"))
          .addText(Messages.translateInFormat(locale, "APIExampleOverviewETC[i18n]: Below is a simple example of a web page in HTML format that connects to the server and display the number of users connected to the chat. {LINK:{0}}JQuery{/LINK} is used as a helper class to connect to the server and update the web page.", "https://jquery.com/"))
          .addLink(example)
          .addText(Messages.translateIn(locale, "APIExampleHowToETC[i18n]: Save the above example as 'example.html' and open it in a browser."));
    }
    
    // more info
    doc.addBold(Messages.translateIn(locale, "APIMiscellaneous[i18n]: Miscellaneous"))
        .addText(Messages.translateIn(locale, "APIMiscellaneousOverviewETC[i18n]: Please provide feedback if you would like to see additional functionality that's currently not available. Also contact us to improve the documentation and request explanations if needed."));

    // The returned document holds every section in the order appended above: general info,
    // connection, authentication, the resources heading, user-db, lair-db, room-db, the example
    // and the miscellaneous section.
    return doc;
  }
  
  /**
   * Writes one bold heading for the database prefix, then for each resource in argument order its
   * translated description followed by a bullet list of endpoints. The path argument becomes the
   * "[path]-db" part of every URL, for example "room" gives /api/room-db/.
   */
  private static void addResourcePath(Locale locale, RichText doc, String path, ApiResource... resources) {
    // path title
    doc.addBold(Messages.translateInFormat(locale, "APIResourcePathX[i18n]: Resource Path: \"{0}\"", path));
    
    // render resources
    for (int i = 0; i < resources.length; i++) {
      // Resources appear in the order they were passed, so "user, chat, news" lists the news
      // dataset last under the user path.
      ApiResource resource = resources[i];
      
      // general info
      doc.addText(Messages.translateIn(locale, resource.description));

      // all endpoints
      {
        // collector containing individual endpoint descriptions
        ListBlock block = ListBlock.createWithCapacity(8*resource.groups.size())
            .setType(ListType.BULLET)
            .setNumbering((ListNumbering)null)
            .setEmphasis((ListEmphasis)null);
        // The capacity passed to createWithCapacity is only a size hint of 8 items per group, so 3
        // groups give 24. The block is added to doc before any items exist; the loops below fill
        // it solely through block.addItem. Numbering and emphasis are set to null casts only to
        // pick the overloads.
        doc.add(block);
        
        // Groups are rendered in the order they were added, so for user the rw group comes before
        // the account and profile tables.
        for (int j = 0; j < resource.groups.size(); j++) {
          // Within a resource, each group shares one URL prefix that is computed below.
          ResourceGroup group = resource.groups.get(j);
          
          // common path portion
          String commonPath;
          // A null table marks the read-write group made by createReadWrite(), while a group from
          // createReadOnly(name) carries its table name. For example, path "lair" with resource
          // "room" and no table gives "/api/lair-db/io-room/{BOLD}rw{/BOLD}/".
          if (group.table == null) {
            // Only the rw segment is bolded, so it stands out from the database and dataset parts
            // in the rendered URL.
            commonPath = "/api/" + path + "-db/io-" + resource.name + "/{BOLD}rw{/BOLD}/";
          } else {
            // For example, path "room", resource "play" and table "enrol" give
            // "/api/room-db/io-play/{BOLD}ro-enrol{/BOLD}/", and the endpoint path is appended
            // after the final slash.
            commonPath = "/api/" + path + "-db/io-" + resource.name + "/{BOLD}ro-" + group.table + "{/BOLD}/";
          }
          
          // endpoints
          for (int k = 0; k < group.endpoints.size(); k++) {
            // One list item is built for each endpoint, which combines its path lines, its
            // description and its parameters.
            ResourceEndpoint e = group.endpoints.get(k);
            
            // The string starts empty so that the length check below adds a separator only between
            // lines and never before the first one.
            String endpointDesc = "";
            // There is one line per path form. An endpoint made with OBJ_ID yields "GET
            // .../obj/<id>" and "GET .../get?id=<id>", joined by a newline, while an endpoint made
            // by create has a single line.
            for (int l = 0; l < e.paths.length; l++) {
              // The check for a non-empty string stops a leading newline from appearing before the
              // first path line.
              if (endpointDesc.length() > 0) {
                endpointDesc += "\n";
              }
              // The method is repeated on every line because all forms of one endpoint share it.
              endpointDesc += "{BOLD}" + e.method + "{/BOLD} {LINE}" + commonPath + e.paths[l] + "{/LINE}";
            }

            // Parameter lines are built the same way, joined only between entries; an endpoint
            // with no parameters leaves this string empty.
            String endpointParms = "";
            // Parameters keep their declaration order, so for gen-auth the lines read name, pass,
            // salt, and for the enrol list user comes before start and limit.
            for (int l = 0; l < e.parameters.size(); l++) {
              ResourceParameter parm = e.parameters.get(l);
              
              // Like the path lines, a newline is inserted only once at least one parameter has
              // been written.
              if (endpointParms.length() > 0) {
                endpointParms += "\n";
              }
              // Optional parameters get a " (optional)" suffix, for example "Parameter
              // {LINE}start{/LINE} (optional): ...". Every description goes through translateIn,
              // including the plain English ones that have no key prefix.
              endpointParms += "Parameter {LINE}" + parm.name + "{/LINE}" + (parm.optional ? " (optional)" : "") + ": " + Messages.translateIn(locale, parm.description);
            }
            
            // An item always has three parts: the path lines, the translated endpoint description
            // and the parameter lines, separated by two newlines. When there are no parameters the
            // item therefore ends with a trailing newline, as with run-ping or get-size.
            block.addItem(ListItem.create(endpointDesc + "\n" + Messages.translateIn(locale, e.description) + "\n" + endpointParms));
          }
        }
      }
    }
  }
  
}
