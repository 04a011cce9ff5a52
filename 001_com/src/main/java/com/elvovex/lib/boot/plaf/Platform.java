/*
 * Declares what the rest of the program asks of a host environment: lifecycle (start, flush,
 * shutdown), machine and memory queries, service and check registration, texture atlases and
 * images, audio volumes, input devices, file and resource lookup, networking, cashier and gateway
 * accessors, and window state. The loading and saving methods return void and take a FileCallback
 * or Listener, so their outcome can reach the caller only through that argument. Several features
 * come as add/remove pairs over listeners or checks.
 */
package com.elvovex.lib.boot.plaf;

import com.elvovex.lib.a.random.RandomSource;
import com.elvovex.lib.boot.core.app.Clipboard;
import com.elvovex.lib.boot.app.Configuration;
import com.elvovex.lib.boot.core.app.Network;
import com.elvovex.lib.boot.core.app.SystemInfo;
import com.elvovex.lib.boot.core.app.log.Logger;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.core.app.task.Check;
import com.elvovex.lib.boot.core.app.task.Listener;
import com.elvovex.lib.boot.core.app.task.Service;
import com.elvovex.lib.boot.core.app.task.ServiceGroup;
import com.elvovex.lib.boot.core.commerce.Cashier;
import com.elvovex.lib.boot.review.ReviewService;
import com.elvovex.lib.boot.review.ServiceBase;
import com.elvovex.lib.boot.core.device.Plugin;
import com.elvovex.lib.boot.core.device.PluginType;
import com.elvovex.lib.boot.core.device.input.Keyboard;
import com.elvovex.lib.boot.core.device.input.Pointer;
import com.elvovex.lib.boot.core.device.input.Sensor;
import com.elvovex.lib.boot.core.device.system.SystemData;
import com.elvovex.lib.boot.core.file.FileCallback;
import com.elvovex.lib.boot.core.file.FileEntry;
import com.elvovex.lib.boot.core.file.FileListener;
import com.elvovex.lib.boot.core.file.ResourceLocation;
import com.elvovex.lib.boot.core.media.Bitmap;
import com.elvovex.lib.boot.core.media.DisplayLocale;
import com.elvovex.lib.boot.core.media.audio.Volume;
import com.elvovex.lib.boot.core.media.texture.Texture;
import com.elvovex.lib.boot.core.media.texture.TextureBuffer;
import com.elvovex.lib.boot.core.media.texture.TextureOptions;
import com.elvovex.lib.boot.core.media.texture.TextureRegion;
import com.elvovex.lib.boot.core.media.texture.atlas.Atlas;
import com.elvovex.lib.boot.core.net.host.HostAddress;
import com.elvovex.lib.boot.core.net.http.HttpTarget;

public interface Platform {

  public void start();
  
  public String getName();
  
  public Logger getLogger();

  public Clipboard getClipboard();

  public Configuration getConfiguration();

  public Network getNetwork();

  public SystemInfo getSystemInfo();

  public double getScale();

  public long getTotalMemory();

  public long getFreeMemory();

  public long getMaxMemory();

  public int getProcessorCount();

  public int getThreadCount();

  /**
   * Two overloads: one installs a service on its own, the other also passes a ServiceGroup;
   * uninstall takes only the service in either case.
   */
  public void install(Service service);
  public void install(Service service, ServiceGroup group);

  public long getUptime();
  
  public boolean isBusy();

  public void uninstall(Service service);

  public void flush();

  public void setTickInterval(long tickInterval);

  public void setIdentifier(String identifier);

  public boolean isSupported();

  /**
   * All four images are passed in one call, positionally, in the order logo, icon, pill, splash.
   */
  public void setBitmaps(Bitmap logo, Bitmap icon, Bitmap pill, Bitmap splash);

  public boolean isOnline();
  
  public void setHostName(String address);
  
  public void addCheck(Check check);
  public void removeCheck(Check check);

  public boolean isDesktop();
  public boolean isMobile();

  public void lock();

  public String getDisplayInfo();

  public DisplayLocale getLocale();

  public Atlas getDefaultAtlas();

  public Atlas getAtlas(int id);

  public int getAtlasCount();

  public Atlas ensureDefaultAtlas();

  /**
   * createAtlas takes only a name, quality and size, while registerAtlas below adds three boolean
   * options; ready-made atlases can also be passed in through addAtlas and fetched by int id.
   */
  public Atlas createAtlas(String name, int quality, int size);

  public Atlas registerAtlas(String name, int quality, int size, boolean scaleFactor, boolean alpha, boolean textFriendly);
  
  public void refresh();

  public void addAtlas(Atlas atlas);
  
  /**
   * Turns encoded image bytes into a Bitmap, the type accepted by createTexture, by the Bitmap
   * overload of createRegion and by setBitmaps.
   */
  public Bitmap decodeBitmap(byte[] bitmapData);

  public void readAsync(Callback location, FileCallback target);

  /**
   * Region creation comes in two forms, from raw bytes or from an already decoded Bitmap; both
   * take the target atlas and a usePool flag and return the region directly.
   */
  public abstract TextureRegion createRegion(byte[] data, TextureOptions options, Atlas atlas, boolean usePool);

  public abstract TextureRegion createRegion(Bitmap bitmap, TextureOptions options, Atlas atlas, boolean usePool);

  /**
   * Unlike createRegion this returns nothing, so the loaded region can only be delivered through
   * the FileCallback argument; loadTexture follows the same pattern.
   */
  public void loadRegion(Callback location, FileCallback listener, TextureOptions options, Atlas atlas, boolean usePool);

  public TextureBuffer createBuffer(int width, int height, TextureOptions options);

  public Texture createTexture(Bitmap data, TextureOptions options, boolean cache);

  public void loadTexture(Callback location, FileCallback listener, TextureOptions options, boolean usePool);
  
  public Volume getVolumeMaster();
  public Volume getVolumeForeground();
  public Volume getVolumeBackground();
  
  /**
   * loadSystem and saveSystem take the same parameters: a location Callback, a FileCallback and
   * the SystemData instance being operated on; getSystemData returns one directly.
   */
  public void loadSystem(Callback location, FileCallback progress, SystemData data);
  
  public void saveSystem(Callback location, FileCallback progress, SystemData data);

  public String getHostName();

  public Sensor getSensor();
  
  public Pointer getPointer();
  
  public Keyboard getKeyboard();
  
  public SystemData getSystemData();
  
  public Plugin getPlugin(PluginType type);

  public String getUserName();

  public void openBrowser();

  public void openMail();
  
  public void openFileManager();

  public void addAddress(HostAddress address);
  
  public HttpTarget openResource(String uri);

  public void setSessionToken(String token);

  public void setUrl(String url);

  public String getHomeDirectory();

  /**
   * Resource loading reports to a task Listener, while exists, canWrite, getSize and getModified
   * answer synchronously for the same ResourceLocation type.
   */
  public void loadResource(ResourceLocation path, Listener handler);

  public boolean exists(ResourceLocation path);

  public boolean canWrite(ResourceLocation path);

  /**
   * fireFilesChanged together with the FileListener add/remove pair forms the file-change
   * notification surface.
   */
  public void fireFilesChanged(FileEntry[] files);

  public void addFileListener(FileListener listener);

  public void removeFileListener(FileListener listener);

  /**
   * Each lookup here returns a FileEntry from a plain name; getModeAsset adds a dev flag, and
   * getPath takes an explicit ResourceLocation root with a relative path.
   */
  public FileEntry getAsset(String name);

  public FileEntry getModeAsset(String name, boolean dev);

  public FileEntry getHomeFile(String name);
  
  public FileEntry getConfFile(String name);
  
  public FileEntry getTempFile(String name);

  public FileEntry getPath(ResourceLocation root, String path);

  public FileEntry getRootFile(String name);

  public long getSize(ResourceLocation path);

  public long getModified(ResourceLocation path);
  
  public String getTempDirectory();

  public RandomSource getRandom();

  public Cashier[] getCashiers();

  public ReviewService getReview();
  
  /**
   * Both gateway accessors return ServiceBase arrays, the same type PlatformConfig uses for its
   * services.
   */
  public ServiceBase[] getSecondaryGateways();

  public ServiceBase[] getAllGateways();

  public boolean isWindowed();
  
  public boolean isFullscreen();
  
  public void addAudioListener(Listener listener);
  
  public void removeAudioListener(Listener listener);
  
  public void addStateListener(Listener listener);

  /**
   * Width and height arrive as strings, each paired with its own int type argument.
   */
  public void setResolution(String widthValue, String heightValue, int widthType, int heightType);

  public void shutdown();
  
}
