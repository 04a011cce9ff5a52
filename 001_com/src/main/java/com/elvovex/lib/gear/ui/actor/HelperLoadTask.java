/*
 * Completion task that HelperLoader attaches to its RootLoader. Progress and failure go straight
 * to the caller's callback. On success it stores the two loaded images in a new HelperLoader and
 * hands that to Disposables, then builds a ScrollingTextStyle from them and the configuration. The
 * wrapped style is registered with Environment.DEFAULT as a text-editor scene before success is
 * reported.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.advice.ScrollingTextStyle;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.panel.TextEditorProviderBase;
import com.elvovex.lib.gear.ui.state.Disposables;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.view.Environment;

final class HelperLoadTask extends ThreadSafeVoidCallback {

  final VoidCallback callback;
  final ResultHolder background;
  final ResultHolder knob;
  final ResultHolder config;
  
  HelperLoadTask(VoidCallback callback, ResultHolder background, ResultHolder knob, ResultHolder config) {
    this.callback = callback;
    this.background = background;
    this.knob = knob;
    this.config = config;
  }

  @Override
  public void onUpdate(float progress) {
    callback.update(progress);
  }

  @Override
  public void onSucceed() {
    // produce state
    final HelperLoader state = new HelperLoader();
    
    // The style built below receives these same image objects, which the state later releases in
    // dispose.
    state.background = (ScaleSettings) background.value;
    state.knob = (ScaleSettings) knob.value;
    
    // set state
    Disposables.add(state);
    
    // produce content
    final HelperHolder content = new HelperHolder(ScrollingTextStyle.create(ViewFactory.getInstance(), (TypedProperties) config.value, (ScaleSettings) background.value, (ScaleSettings) knob.value));
    final TextEditorProviderBase scene = new HelperScene(this, content);
    
    // show scene
    Environment.DEFAULT.register(scene);
    
    // done
    callback.succeed();
  }

  @Override
  public void onFail(Exception e) {
    callback.fail(e);
  }

}
