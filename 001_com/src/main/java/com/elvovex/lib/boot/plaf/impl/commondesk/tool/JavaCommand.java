package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.app.LaunchMethod;
import com.elvovex.lib.boot.app.Platform;
import com.elvovex.lib.boot.app.RunMode;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.common.collect.util.EqualsUtil;
import com.elvovex.lib.common.data.version.Version;
import com.elvovex.lib.common.text.StringUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Builds and locates what is needed to start this application again in a new JVM, using the
 * running JVM's own executable.
 */
public final class JavaCommand {

	private JavaCommand() {
		// nothing
	}

	public static String buildCommand(String command, String[] args) {
		return JavaCommand.buildCommand(command, args, false);
	}

	public static String buildCommand(String command, String[] args, boolean lite) {
		return JavaCommand.buildCommand(command, args, lite, true);
	}

	/** Builds the command to be exec() to re-run this application. */
	public static String buildCommand(String command, String[] args, boolean lite, boolean windowed) {
		// Each argument gets one leading space; arguments are not quoted, so one holding a space
		// splits into several.
		String argLine = "";
		for (int i=0; i<args.length; i++) {
			argLine = argLine + " ";
			argLine = argLine + args[i];
		}

		// is there classpath?
		String classpath = JavaCommand.findClasspath(lite);
		String classpathParam;
		// Running without -cp leaves the child JVM to its default class path, which may not find
		// the application classes.
		if (classpath == null) {
			// none found: just run without...
			classpathParam = "";
			Log.warn("No classpath found: we try without!");
		} else {
			classpathParam = " -cp \"" + classpath + "\"";
		}

		// build the command
		return "\"" + JavaCommand.javaExecutable(windowed) + "\"" + classpathParam + " " + command + argLine;
	}

	/**
	 * Tries each source in turn and stops at the first that yields a classpath; returns null only
	 * when all fail.
	 */
	public static String findClasspath(boolean lite) {
		String classpath = null;

		// local IDE?
		if (BootSettings.AppContext.getEnvironment().getRunMode()==RunMode.LOCAL_IDE) {
			classpath = System.getProperty("java.class.path");
			Log.debug("JVM: classpath found via IDE-set classpath: " + classpath);
		}

		// any libs/natives directory? then libs/ is the classpath
		if (classpath == null) {
			// Backslashes are normalized so the "/libs/natives" search also matches Windows paths.
			String path = StringUtil.replace(System.getProperty("java.library.path"), "\\", "/");
			String[] parts = path.split(File.pathSeparator);
			for (int i = 0; i < parts.length; i++) {
				int index = parts[i].indexOf("/libs/natives");
				if (index >= 0) {
					classpath = JavaCommand.buildJarList(parts[i].substring(0, index)+"/libs/", lite);
					Log.debug("JVM: classpath found via /libs/natives: " + classpath);
					break;
				}
			}
		}

		// see if the class is in a JAR - but only if we haven't found anything already
		if (classpath == null) {
			// Resource name of this class, e.g. com/elvovex/.../JavaCommand.class, resolved
			// from the class path root.
			String file = StringUtil.replace(JavaCommand.class.getName(), '.', '/')+".class";

			URL url = JavaCommand.class.getResource("/"+file);
			String filename = url.toString();

			if (filename != null && filename.startsWith("jar:file:") && filename.indexOf(".jar") >= 0) {
				// Keeps everything before ".jar" without "jar:", then cuts back to the last slash,
				// leaving the file URL of the directory that holds the JAR, made a path.
				filename = filename.substring(4, filename.indexOf(".jar"));
				filename = filename.substring(0, filename.lastIndexOf('/')+1);
				try {
					filename = new File(new URL(filename).toURI()).getPath() + File.separator;
				} catch (Exception e) {
					filename = filename.substring("file:".length());
				}
				// Only "%20" is decoded; other URL escapes stay in the path.
				filename = StringUtil.replace(filename, "%20", " ");
				filename = StringUtil.replace(filename, '/', File.separatorChar);
				classpath = JavaCommand.buildJarList(filename, lite);
				Log.debug("JVM: classpath found via JAR (simple): " + classpath);
			}
		}

		// Falls back to the protection domain's code source when the resource URL did not give a
		// result.
		if (classpath == null) {
			// locate the JAR via the code source
			File location = JavaCommand.locateJar(JavaCommand.class);
			if (location != null) {
				classpath = buildJarList(location.getAbsolutePath(), lite);
				Log.debug("JVM: classpath found via JAR (complex): " + classpath);
			}
		}

		if (classpath == null) {
			if (BootSettings.AppContext.getEnvironment().getLaunchMethod() == LaunchMethod.GETDOWN || BootSettings.AppContext.getEnvironment().getLaunchMethod()==LaunchMethod.GETDOWN_NT) {
				String path = GetdownRunner.findAppDirectory(BootSettings.AppContext.getInstallation().getDirectory());
				path = StringUtil.replace(path, "\\", "/"); // normalize separators

				classpath = buildJarList(path+"/libs/", lite);
				Log.debug("JVM: classpath found via getdown: " + classpath);
			}
		}

		// Here the result is the libs directory itself rather than a list of JARs.
		if (classpath == null) {
			String path = StringUtil.replace(System.getProperty("java.class.path"), "\\", "/");
			String[] parts = path.split(File.pathSeparator);

			for (int i=0; i<parts.length; i++) {
				int index = parts[i].indexOf("/libs/");
				if (index>=0) {
					classpath = parts[i].substring(0, index) + "/libs/";
					Log.debug("JVM: classpath found via officially-set classpath: " + classpath);
					break;
				}
			}
		}

		return classpath;
	}

	/** Returns the FULL system dependent path to the java executable. */
	public static String javaExecutable(boolean windowed) {
		String javaExecutable;
		if (windowed) {
			// File.separator and File.separatorChar give the same separator; both are used here.
			javaExecutable = JavaCommand.javaHome() + File.separator + "bin" + File.separatorChar + "javaw";
		} else {
			javaExecutable = JavaCommand.javaHome() + File.separator + "bin" + File.separatorChar + "java";
		}

		// windows ending?
		if (Platform.detect(System.getProperty("os.name")) == Platform.DESKTOP_WINDOWS) {
			javaExecutable = javaExecutable + ".exe";
		}

		return javaExecutable;
	}

	/** Returns the FULL filename to the home of this java installation. */
	public static String javaHome() {
		return System.getProperty("java.home");
	}

	/** Locate this application's own JAR file. */
	private static File locateJar(Class appClass) {
		URL url = null;

		try {
			url = appClass.getProtectionDomain().getCodeSource().getLocation();
		} catch (SecurityException ex) {
			// Without code source access, the class file URL is used and stripped down to its
			// container below.
			url = appClass.getResource(appClass.getSimpleName()+".class");
		}

		String filename = url.toExternalForm();

		if (filename.endsWith(".jar")) {
			filename = filename.substring(0, filename.lastIndexOf("/"));

		} else {
			// strip of class name (including package dirs)
			String classNameAndPath = "/" + StringUtil.replace(appClass.getName(), ".", "/") + ".class";
			filename = StringUtil.replace(filename, classNameAndPath, "");
			// For "jar:file:/x/app.jar!" the "jar:" prefix and the JAR name are removed, leaving
			// "file:/x".
			if (filename.startsWith("jar:") && filename.endsWith(".jar!")) {
				filename = filename.substring(4, filename.lastIndexOf("/"));
			}
		}

		// If the URL is malformed, the previous url is kept and converted instead.
		try {
			url = new URL(filename);
		} catch (MalformedURLException ex) {
			Log.warn("Unexpected malformed exception.", ex);
		}

		try {
			// convert to File
			return new File(url.toURI());
		} catch (URISyntaxException ex) {
			// Falls back to the raw URL path when it is not a valid URI, e.g. with unescaped
			// spaces.
			return new File(url.getPath());
		}
	}

	/**
	 * Returns the JARs in the directory joined by the path separator, keeping only the newest
	 * version of each library; returns an empty string on any error.
	 */
	private static String buildJarList(String path, boolean lite) {
		String result = "";
		try {
			File directory = new File(path);
			File[] files = directory.listFiles();

			// produce a list of all files, versions, and the original names
			List2 jars = new List2(files.length);
			List2 versions = new List2(files.length);
			List2 names = new List2(files.length);
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				String name = file.getName();

				if (name.endsWith(".jar")) {
					// in lite mode, certain libraries are left out
					if (!lite || (!name.startsWith("jcodec") && !name.startsWith("gdx-pay") && !name.startsWith("steamworks4j") && !name.startsWith("discord"))) {
						jars.add(file);

						// split into name and version (if any)
						String part = name.substring(0, name.length() - 4);
						try {
							int index = part.lastIndexOf('-');
							if (index >= 0) {
								Version version = Version.parse(part.substring(index + 1));
								if (version.isValid()) {
									versions.add(version);
									names.add(part.substring(0, index));
								} else {
									versions.add(null);
									names.add(part);
								}
							} else {
								versions.add(null);
								names.add(part);
							}
						} catch (Exception ex) {
							versions.add(null);
							names.add(part);
						}
					}
				}
			}

			// we produce a list of the latest version files...
			List2 latest = new List2(jars.size());
			for (int i = 0; i < jars.size(); i++) {
				boolean isLatest = true;
				File file1 = (File)jars.get(i);
				Version ver1 = (Version)versions.get(i);
				String name = (String)names.get(i);

				// JARs without a version are always kept, even when duplicates share their name.
				if (ver1 != null) {
					for (int j = 0; j < jars.size(); j++) {
						// we now check if another file has the same name and a newer version
						if (i != j) {
							if (EqualsUtil.equal(name, names.get(j))) {
								Version ver2 = (Version)versions.get(j);
								// A JAR is dropped when any same-named JAR is newer; equal
								// versions both stay.
								if (ver1.isOlderThan(ver2)) {
									isLatest = false;
									break;
								}
							}
						}
					}
				}

				if (isLatest) {
					latest.add(file1);
				}
			}

			// create the latest version string
			for (int i=0; i<latest.size(); i++) {
				if (result.length() > 0) {
					result = result + File.pathSeparator;
				}

				// so we are using the absolute path...
				File file = (File)latest.get(i);
				result = result + file.getAbsolutePath();
			}

		} catch (Exception ex) {
			Log.warn("Error building path list.", ex);
			result = null;
		}

		// return classpath
		return result;
	}

}
