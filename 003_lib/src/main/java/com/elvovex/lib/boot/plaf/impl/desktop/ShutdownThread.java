package com.elvovex.lib.boot.plaf.impl.desktop;

/**
 * Started once the desktop app is disposed: exits the Java VM in any case, so threads that are
 * still running cannot keep the process alive. It runs apart from the render thread, which is
 * still inside dispose() when this starts.
 */
class ShutdownThread extends Thread {

   final GdxApplication owner;

   ShutdownThread(GdxApplication owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      System.exit(0);
   }

}
