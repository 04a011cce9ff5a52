/*
 * Passes a window change on to the launcher's LoadCallback, which is the caller of loadRanks.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

class LauncherCallback implements ChangeListener {

    final RankWindowLauncher launcher;

    LauncherCallback(RankWindowLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onChange() {
        // The callback is optional; without one, the change is dropped.
        if (launcher.callback != null) {
            launcher.callback.onLoaded();
        }
    }

}
