package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.elvovex.lib.boot.control.Lifecycle;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.tile.ScalableTile;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.boot.tile.ScaleMarker;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.http.client.HttpRequest;
import com.elvovex.lib.boot.net.connect.Proxy2;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.render.task.WorkerPool;
import com.elvovex.lib.boot.plaf.impl.gdx.device.PlainPath;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.SurfaceBase;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.BufferedSurface;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.DefaultBufferedSurface;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlContext;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.SimpleSurface;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.TextureAtlas;
import com.elvovex.lib.boot.plaf.impl.support.util.ProxySettings;
import com.elvovex.lib.boot.plaf.impl.support.util.SecureRandomSource;
import com.elvovex.lib.random.RandomSource;

/**
 * Base application on top of LibGDX.
 */
public abstract class GdxApplication extends PlatformLibGDX {
   
   /**
    * Set only by dispose() after the GL context is gone; once true, isReady() answers true from
    * any thread.
    */
   private volatile boolean shutdown = false;
   
   /**
    * Null until initRuntime() runs; submitWith() checks for that, the busy and thread counters do
    * not.
    */
   private WorkerPool pool;
   
   protected GdxApplication(DesktopConfig config, Lifecycle lifecycle) {
      super(config, lifecycle);
   }

   @Override
   public boolean isReady() {
      // if we are already shutting down, we are ready
      // otherwise, watch for the rendering thread
      return shutdown || (Thread.currentThread() == this.renderThread);
   }

   // the thread that last called one of the lifecycle methods (render thread)
   private Thread renderThread;

   @Override
   protected void initRuntime() {
      // Fixed pool of 16 worker threads.
      pool = new WorkerPool(16);
   }

   @Override
   protected void releaseResources() {
      // Assumes initRuntime() ran first, or this throws a NullPointerException.
      pool.dispose();
   }

   @Override
   public void create() {   
      // the render-thread is the one calling create()
      this.renderThread = Thread.currentThread();
      super.create();      
   }
   
   @Override
   public void resize(int width, int height) {
      // the render-thread is the one calling resize()
      this.renderThread = Thread.currentThread();
      super.resize(width, height);
   }
   
   @Override
   public void resume() {
      // the render-thread is the one calling resume()
      this.renderThread = Thread.currentThread();
      super.resume();
   }
   
   @Override
   public void render() {
      // the render-thread is the one calling render()
      this.renderThread = Thread.currentThread();
      super.render();
   }
   
   @Override
   public void pause() {
      // the render-thread is the one calling pause()
      this.renderThread = Thread.currentThread();
      super.pause();
   }
   
   @Override
   public void dispose() {
      // the render-thread is the one calling dispose()
      this.renderThread = Thread.currentThread();
      super.dispose();
      this.shutdown = true;

      // on desktop, start a daemon thread once disposed
      if (Gdx.app.getType() == ApplicationType.Desktop) {
        // Started only after super.dispose() has completed. As a daemon it cannot keep the JVM
        // alive by itself.
        Thread shutdown = new ShutdownThread(this);
        shutdown.setDaemon(true);
        shutdown.start();
      }
   }

   /**
    * Blocks the caller until another thread advances the frame count. It must not be called from
    * the thread that advances the count, or it spins forever.
    */
   @Override
   public void refresh() {
      // retrieve current frame count
      int count = this.getFrameCount();
      
      // wait until the frame count has been advanced
      while (count >= this.getFrameCount()) {
         // Polls every 10 ms; interrupts are swallowed, so only a count change ends the loop.
         try {
            // sleep for a moment
            Thread.sleep(10);
         } catch (Exception e) {
            // ignore exception while sleeping
         }
      }
   }

   @Override
   public int getBusyWorkerCount() {
      return pool.busyCount();
   }

   @Override
   public int getWorkerThreadCount() {
      return pool.threadCount();
   }

   @Override
   public void submitWith(Worker worker, Priority priority) {
      // local copy of the pool for thread safety
      WorkerPool pool = this.pool;
      // Workers submitted before initRuntime() are silently dropped.
      if (pool != null) {
         pool.addWorker(worker, priority);
      }
   }

   @Override
   public void sleep(long millis) {
      // Blocks the calling thread for the full duration; an interrupt ends the wait early and is
      // only logged.
      try {
         // sleep for the given number of milliseconds
         Thread.sleep(millis);
         
      } catch (InterruptedException caught) {
         // log the error
         Log.info(caught, "Error during sleep.");
      }
   }

   @Override
   protected Bitmap decodeBitmap(byte[] imageData) {
      // Every decoder copies the pixels out first and disposes the native Pixmap after, so no
      // Pixmap outlives the call. An exception between creation and dispose leaks it.
      Pixmap pixmap = new Pixmap(imageData, 0, imageData.length);
      Bitmap bitmap = Bitmap.wrap(pixmap.getWidth(), pixmap.getHeight(), pixmapToBytes(pixmap, true));
      pixmap.dispose();
      return bitmap;
   }

   @Override
   public ScaleSettings decodeTexture(byte[] imageData, ScaleMode scaleMode, Atlas atlas, boolean useParallel) {
      // decodes image into pixmap
      Pixmap pixmap = new Pixmap(imageData, 0, imageData.length);
      // creates atlas texture (decode bitmap)
      SurfaceBase texture = GlContext.createSurface(pixmap.getWidth(), pixmap.getHeight(),
              pixmapToBuffer(pixmap), scaleMode, useParallel, (TextureAtlas)atlas);
      // dispose the pixmap
      pixmap.dispose();
      // and return texture
      return texture;
   }   
   
   @Override
   public ScalableTileSource decodeSource(byte[] imageData, ScaleMode scaleMode, boolean useParallel) {
      // decodes image into pixmap
      Pixmap pixmap = new Pixmap(imageData, 0, imageData.length);
      // creates buffered surface (decode bitmap)
      BufferedSurface surface = GlContext.createBuffered(pixmap.getWidth(), pixmap.getHeight(),
              pixmapToBuffer(pixmap), scaleMode, useParallel);
      // dispose the pixmap
      pixmap.dispose();
      // and return surface
      return surface;
   }
   
   @Override
   public ScaleMarker decodeMarker(byte[] imageData, ScaleMode scaleMode, boolean useParallel) {
      // decodes image into pixmap
      Pixmap pixmap = new Pixmap(imageData, 0, imageData.length);
      // creates simple surface (decode bitmap)
      SimpleSurface icon = GlContext.createSimple(pixmap.getWidth(), pixmap.getHeight(),
          pixmapToBuffer(pixmap), scaleMode, useParallel);
      // dispose the pixmap
      pixmap.dispose();
      // and return surface
      return icon;
   }
   
   @Override
   public ScalableTile decodeTile(byte[] imageData, ScaleMode scaleMode, boolean useParallel) {
      // decodes image into pixmap
      Pixmap pixmap = new Pixmap(imageData, 0, imageData.length);
      // creates tile texture
      DefaultBufferedSurface surface = GlContext.createDefaultBuffered(pixmap.getWidth(), pixmap.getHeight(),
              pixmapToBuffer(pixmap), scaleMode, useParallel);
      // dispose the pixmap
      pixmap.dispose();
      // and return surface
      return surface;
   }
   
   @Override
   public final void install() {
      // restore default proxy settings
      ProxySettings.restoreDefault();
   }

   @Override
   public final void uninstall() {
      // disable proxy settings
      ProxySettings.disableProxy();
   }

   @Override
   public void reset() {
      ProxySettings.enableAutoDetect();
   }

   @Override
   public final void setInputHandler(Proxy2 proxy) {
      // set proxy configuration
      ProxySettings.setProxy(proxy);
   }
   
   @Override
   public HttpRequest createRequest(String url) {
      // we always refer to plain system path here
      return new PlainPath(url);
   }
     
   /**
    * A new secure source is created on every call rather than cached.
    */
   public RandomSource getRuntime() {
      // note: we use the secure random source here
      return SecureRandomSource.create();
   }
}
