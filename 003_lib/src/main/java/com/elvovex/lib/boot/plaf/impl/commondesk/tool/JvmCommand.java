package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.core.math.version.Version2;
import com.elvovex.lib.text.StringUtil2;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Finds the command to start a java VM on a machine. May be several options.
 *
 * The following options are tried in order:
 *
 * 0) development classpath - if running from an IDE, the set classpath is used as is
 * 1) /libs/natives (containing library files for the platform, typically the folder /libs top folder)
 * 2) JAR - if not too complex, builds classpath using the JARs final folder...
 * 3) JAR - if accessible, the folder where the JAR is located is used for classpath
 * 4) getdown - if we are running in getdown, the /libs folder of the getdown app directory is used
 * 5) java.class.path - as official property, we trust this folder as last resort
 */
public final class JvmCommand {

	private JvmCommand() {
		// prevent from instantiation
	}
	
	/** The the command to start the (desktop) JVM with the given parameters. */
	public static String buildCommand(String target, String[] args) {
		return buildCommand(target, args, false);
	}

	/** The the command to start the (desktop) JVM with the given parameters. */
	public static String buildCommand(String target, String[] args, boolean onlyEngineLibs) {
		return buildCommand(target, args, onlyEngineLibs, true);
	}

	/** The the command to start the (desktop) JVM with the given parameters. */
	public static String buildCommand(String target, String[] args, boolean onlyEngineLibs, boolean launchHidden) {
		// compose arguments
		String argString = "";
		// Each argument is appended as is, with a leading space and no quoting, so an argument
		// that contains spaces splits into several on the command line.
		for (int i=0; i<args.length; i++) {
			argString += " ";
			argString += args[i];
		}
		
		// compose classpath
		String classpath = findClasspath(onlyEngineLibs);
		String classpathEntry;
		// A null classpath drops the -cp option entirely, and the JVM then falls back to its own
		// default classpath. An empty string from buildJarPathList is not null, so it still yields
		// -cp "".
		if (classpath == null) {
			// skip the classpath...
			classpathEntry = "";
			Log.warn("No classpath found: we try without!");			
		} else {
			classpathEntry = " -cp \"" + classpath + "\"";
		}
		
		// compose the command from all parts
		String command = "\"" + findJavaExecutable(launchHidden) + "\"" +
			classpathEntry +
			" " + target +
			argString;

		// return the command
		return command;
	}
	
	/**
	 * Tries each source in the order listed in the class comment and returns the first non-null
	 * result. Later steps run only while classpath is still null.
	 */
	public static String findClasspath(boolean onlyEngineLibs) {
		String classpath = null;
		
		// first, try use development classpath if set...
		if (BootController.systemInfo.isIde()) {
			// This result is used even when it is empty. If the property is absent, the result is
			// null and the lookup continues.
			classpath = System.getProperty("java.class.path");
			Log.debug("JVM: classpath found via IDE-set classpath: {0}", classpath);
		}
		
		// try find /libs folder...
		if (classpath == null) {
			String libraryPathNonFinal = System.getProperty("java.library.path");
			// Backslashes are normalized first so that the "/libs/natives" search also matches
			// Windows paths.
			libraryPathNonFinal = StringUtil2.replace(libraryPathNonFinal, "\\", "/"); // for WIN32 support of classpath
			String[] libraryPathList = libraryPathNonFinal.split(File.pathSeparator);
			for (int i=0; i<libraryPathList.length; i++) {
				String path = libraryPathList[i];
				// For example, "C:/game/libs/natives" gives pos 7, so the JARs are listed from
				// "C:/game/libs/".
				int pos = path.indexOf("/libs/natives");
				if (pos >= 0) {
					// assign classpath
					classpath = buildJarPathList(path.substring(0, pos) + "/libs/", onlyEngineLibs);
					Log.debug("JVM: classpath found via /libs/natives: " + classpath);

					// done
					break;
				}
			}
		}
		
		// try simple JAR loading location...
		if (classpath == null) {
			// check for simple classpath
			String className = StringUtil2.replaceChar(JvmCommand.class.getName(), '.', '/') + ".class";
			// getResource returns a URL such as "jar:file:/dir/app.jar!/...". Only a URL that
			// contains ".jar" is used.
			String classResource = JvmCommand.class.getResource("/" + className).toString();
			if (classResource != null && classResource.startsWith("jar:file:") && classResource.indexOf(".jar") >= 0) {
				// cut after .jar, without "jar:"
				classResource = classResource.substring(4, classResource.indexOf(".jar"));
				
				// cut after last separator (file name)
				int pos = classResource.lastIndexOf('/');
				// This keeps everything up to and including the last '/', so "file:/dir/app"
				// becomes "file:/dir/", made a path below.
				classResource = classResource.substring(0, pos+1);
				try {
					classResource = new File(new URL(classResource).toURI()).getPath() + File.separator;
				} catch (Exception e) {
					classResource = classResource.substring("file:".length());
				}
							
				// replace %20 to spaces (for cleanliness)
				classResource = StringUtil2.replace(classResource, "%20", " ");
				
				// build jar path list
				classpath = buildJarPathList(StringUtil2.replaceChar(classResource, '/', File.separatorChar), onlyEngineLibs);
				Log.debug("JVM: classpath found via JAR (simple): " + classpath);
			}
		}
		
		// try complex JAR finding...
		if (classpath == null) {
			File propertiesJarDir = findJarLocation(JvmCommand.class);
			if (propertiesJarDir != null) {			
				// build jar list...
				classpath = buildJarPathList(propertiesJarDir.getAbsolutePath(), onlyEngineLibs);
				
				// warn for fallback
				Log.debug("JVM: classpath found via JAR (complex): " + classpath);			
			}
		}

		
		// try to check getdown...
		if ((classpath == null) && (BootController.systemInfo.isStoreExec())) {
			// Backslashes are normalized, as in the /libs/natives step, before "/libs/" is
			// appended.
			String appDirectory = GetdownRunner.getPath(BootController.systemInfo.getBuildConfig().getAppPack());
			appDirectory = StringUtil2.replace(appDirectory, "\\", "/"); // for WIN32 support of classpath
			classpath = buildJarPathList(appDirectory + "/libs/", onlyEngineLibs);
			Log.debug("JVM: classpath found via getdown: " + classpath);
		}
		
		// fallback to official property...
		if (classpath == null) {
			String libraryPathNonFinal = System.getProperty("java.class.path");
			libraryPathNonFinal = StringUtil2.replace(libraryPathNonFinal, "\\", "/"); // for WIN32 support of classpath
			String[] libraryPathList = libraryPathNonFinal.split(File.pathSeparator);
			for (int i=0; i<libraryPathList.length; i++) {
				String path = libraryPathList[i];
				int pos = path.indexOf("/libs/");
				if (pos >= 0) {
					// Unlike the other steps, this returns the /libs/ folder path itself and not a
					// list of JARs in it.
					classpath = path.substring(0, pos) + "/libs/";
					Log.debug("JVM: classpath found via officially-set classpath: " + classpath);
					
					// done
					return classpath;
				}
			}
		}
		
		// return now...
		return classpath;
	}
	
	public static String findJavaExecutable(boolean launchHidden) {
		// get reference to the Java command
		String javaExecutable;
		if (launchHidden) {
			// Both File.separator and File.separatorChar are used here. They hold the same
			// separator, once as a String and once as a char.
			javaExecutable = javaHome() + File.separator + "bin" + File.separatorChar + "javaw";
		} else {
			javaExecutable = javaHome() + File.separator + "bin" + File.separatorChar + "java";
		}

		// in windows we need to check for EXEs extensions...
		if (Platform.fromOsName(System.getProperty("os.name")) == Platform.DESKTOP_WINDOWS) {
			// On Windows the launcher is java.exe or javaw.exe. Other platforms use the bare name.
			javaExecutable += ".exe";
		}

		// return the java home
		return javaExecutable;
	}
	
	/** Returns the java runtime / installation of the current JVM. */
	public static String javaHome() {
		// reference to the java environment
		String javaHome;

		// grab the java installation (/jre) of the jvm...
		javaHome = System.getProperty("java.home");

		// success
		return javaHome;
	}
	
	/**
	 * Returns the folder that contains the class's JAR, or the classpath root when the class is
	 * not packed in a JAR.
	 */
	private static File findJarLocation(Class clazz) {
		// attempt to use the code source first
		URL location;
		try {
			// The resource path is used only when the protection-domain lookup is blocked by a
			// SecurityException.
			location = clazz.getProtectionDomain().getCodeSource().getLocation();
		} catch (SecurityException se) {
			// attempt to use the resource path of the class
			location = clazz.getResource(clazz.getSimpleName() + ".class");
		}
		String locationText = location.toExternalForm();

		String jarPath;
		// For example, "file:/dir/app.jar" becomes "file:/dir".
		if (locationText.endsWith(".jar")) {					
			// fully qualified jar file
			jarPath = locationText.substring(0, locationText.lastIndexOf("/"));
		} else {
			// so we try to trim the path expecting the class in there...
			jarPath = StringUtil2.replace(locationText, "/" + StringUtil2.replace(clazz.getName(), ".", "/") + ".class", "");
			
			// strip the "jar:" prefix and the JAR file name
			if (jarPath.startsWith("jar:") && jarPath.endsWith(".jar!")) {
				// Index 4 skips "jar:". Cutting at the last '/' removes the "app.jar!" part.
				jarPath = jarPath.substring(4, jarPath.lastIndexOf("/")); 
			}
		}
			
		try {
			// If the URL is malformed, the warning is logged and location keeps its earlier URL.
			location = new URL(jarPath);
		} catch (MalformedURLException e) {
			Log.warn(e, "Unexpected malformed exception.");
		}
		try {
			File jarDir = new File(location.toURI());
			return jarDir;
		} catch (URISyntaxException e) {
			// This fallback is for URLs whose characters are not valid in a URI, such as raw
			// spaces.
			File jarDir = new File(location.getPath());
			return jarDir;
		}
	}
	
	/** Creates the classpath of all JARs / classpath entries for the given directory. */
    private static String buildJarPathList(String folder, boolean onlyEngineLibs) {
		// The result is an empty string when the folder holds no JARs. It is null when the
		// folder is missing or unreadable, as listFiles then returns null, which raises an
		// exception that is caught below.
		String list = "";
		
		try {
			File dir = new File(folder);
			File[] fileList = dir.listFiles();
			
			// first build the list of all files we consider
			ObjectList<File> files = new ObjectList<>(fileList.length);
			// files, patches and names are parallel lists, and the same index refers to the same
			// JAR. All three must be added to together on every path.
			ObjectList<Version2> patches = new ObjectList<Version2>(fileList.length);
			ObjectList<String> names = new ObjectList<String>(fileList.length);
			for (int i=0; i<fileList.length; i++) {
				File file = fileList[i];
				String name = file.getName();
				if (name.endsWith(".jar")) {
					if (onlyEngineLibs) {
						// check if we can add it (only engine libs)
						if (name.startsWith("jcodec") ||
								name.startsWith("gdx-pay") ||
								name.startsWith("steamworks4j") ||
								name.startsWith("discord")) {
							// skip this one...
							continue;
						}
					}
					
					// add the file
					files.add(file);
					
					// build the patch supporting the latest JAR patch only...
					String nameWithoutEXT = name.substring(0, name.length()-4);
					try {
						// A name is split at its last '-'. For example, "gdx-1.9.10" gives the
						// base "gdx" and the version "1.9.10".
						int lastMinusPos = nameWithoutEXT.lastIndexOf('-');
						if (lastMinusPos >= 0) {
							// parse version
							String versionText = nameWithoutEXT.substring(lastMinusPos+1);
							Version2 version = Version2.parse(versionText);
							if (version.hasComponents()) {
								// since we have version, we keep only the files with the newest version!
								patches.add(version);
								names.add(nameWithoutEXT.substring(0, lastMinusPos));
							} else {
								// we cannot filter this one...
								patches.add(null);
								names.add(nameWithoutEXT);
							}
						} else {
							// we cannot filter this one...
							patches.add(null);
							names.add(nameWithoutEXT);
						}
					} catch (Exception e) {
						Log.warn("Error parsing version for " + name + " (nameWithoutEXT=" + nameWithoutEXT + ").");
						patches.add(null);
						names.add(nameWithoutEXT);
					}
				}
			}
			
			// add all files of the current version and earlier, but not the higher version...
			ObjectList<File> finalFiles = new ObjectList<>(files.size());
			// For each base name, only the newest version is kept. Entries without a version are
			// always kept. If two files share the same newest version, both stay.
			for (int i=0; i<files.size(); i++) {
				boolean include = true;
				File file = files.get(i);
				Version2 version = patches.get(i);
				String name = names.get(i);
				if (version != null) {
					for (int j=0; j<files.size(); j++) {
						if (i != j) {
							if (ArrayUtil.equalsNullSafe(name, names.get(j))) {
								Version2 otherVersion = patches.get(j);
								// A JAR is dropped only if another JAR with the same base name is
								// newer. This check takes O(n²) time, which is acceptable for a
								// small libs folder.
								if (version.isOlderThan(otherVersion)) {
									// this one is older, remove it...
									include = false;
									break;
								}
							}
						}
					}
				}
				if (include) {
					finalFiles.add(file);
				}
			}
			
			// now build full list...
			for (int i=0; i<finalFiles.size(); i++) {
				// The platform path separator is ';' on Windows and ':' elsewhere.
				if (list.length() > 0) {
					list += File.pathSeparator;
				}
				File file = finalFiles.get(i);
				list += file.getAbsolutePath();
			}
			
		} catch (Exception e) {
			// On any failure, null is returned so that the next lookup step is tried.
			Log.warn(e, "Error building path list.");
			list = null;
		}
		
		// return the list
		return list;
    }

}
