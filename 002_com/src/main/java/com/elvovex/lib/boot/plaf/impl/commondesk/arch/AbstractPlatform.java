/*
 * Supplies desktop JVM defaults for a platform resource. The operating system is parsed from the
 * os.name system property at construction, and OS name, architecture and version are read from
 * system properties on each call. Locale comes from the JVM default Locale and memory figures from
 * Runtime, while patch and build are reported as null.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.base.locale.LocaleContext;
import com.elvovex.lib.base.locale.code.Country;
import com.elvovex.lib.base.locale.code.Language;
import com.elvovex.lib.boot.app.system.AppType;
import com.elvovex.lib.boot.app.system.Environment;
import com.elvovex.lib.boot.app.system.OperatingSystem;
import com.elvovex.lib.boot.plaf.impl.io.Resource;

import java.util.Locale;

public abstract class AbstractPlatform extends Resource {
     
  public AbstractPlatform(AppType type, Environment environment) {
    super(OperatingSystem.parse(System.getProperty("os.name")), type, environment);
  }
    
  @Override
  public LocaleContext getLocale() {
    // The default Locale's language and country codes are each mapped separately through fromCode,
    // and the two results are combined into one LocaleContext.
    return LocaleContext.of(Language.fromCode(Locale.getDefault().getLanguage()), Country.fromCode(Locale.getDefault().getCountry()));
  }

  @Override
  public String getOsName() {
    return System.getProperty("os.name");
  }

  @Override
  public String getOsArch() {
    return System.getProperty("os.arch");
  }

  @Override
  public String getOsVersion() {
    return System.getProperty("os.version");
  }

  @Override
  public String getOsPatch() {
    return null;
  }

  @Override
  public String getOsBuild() {
    return null;
  }
  
  @Override
  public long getTotalMemory() {
    // totalMemory is the heap the JVM has reserved right now, which can grow up to the maxMemory
    // ceiling.
    return Runtime.getRuntime().totalMemory();
  }

  @Override
  public long getMaxMemory() {
    return Runtime.getRuntime().maxMemory();
  }

}
