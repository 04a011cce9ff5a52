/*
 * Callback that takes loaded property text, rewrites every value into a short title and passes the
 * serialized result to the target. Failures are forwarded and progress is dropped.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.core.codec.collection.PropertyFile;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.text.StringUtils;

final class BundleParser implements Callback {
	
	final Callback target;
	
	BundleParser(Callback target) {
		this.target = target;
	}

  @Override
	public void accept(float percent) {
	  // progress is ignored
	}
	  
  public void process(String text) {
    // validate
    PropertyFile file = PropertyFile.parse(text);

    // per line, take the text from the first capital letter up to the next period and join them
    for (int i = 0; i < file.size(); i++) {
      String key = file.keyAt(i);
      String value = file.get(key);
      if (value != null) {
        // Example: the value "see Cat sat. x\n  Dog runs" splits into the lines "see Cat sat. x"
        // and "  Dog runs", which yield "Cat sat" and "Dog runs", stored as "Cat sat, Dog runs".
        String[] lines = StringUtils.splitLines(value);
        String title = "";
        for (int j = 0; j < lines.length; j++) {
          String line = lines[j];
          // Only ASCII capitals start a part, so a line without one adds nothing.
          int index = StringUtils.indexOfAny(line, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
          if (index >= 0) {
            if (title.length() >= 1) title += ", ";
            int end = StringUtils.indexOfCharOrLength(line, '.', index);
            title += line.substring(index, end);
          }
        }
        // If no line had a capital, the original value is kept.
        if (title.length() >= 1) {
          file.put(key, title);
        }
      }
    }

    // notify target
    target.accept(file.serialize(TranslationBundle.IS_DEFAULT_FORMAT, true));
  }
  
  @Override
  public void accept(LocalizedException x) {
    target.accept(x);
  }

  @Override
  public void accept(Object result) {
    process((String)result);
  }

}
