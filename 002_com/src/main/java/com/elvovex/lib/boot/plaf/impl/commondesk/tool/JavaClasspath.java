package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.app.env.Environment;
import com.elvovex.lib.boot.app.env.Launcher;
import com.elvovex.lib.boot.app.env.RunMode;
import com.elvovex.lib.boot.log.Log;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

/** Determines the Java classpath and the OS-specific Java executable for launching a new JVM.
 */
public final class JavaClasspath {
	
	private JavaClasspath() {}
  
	/** Builds the OS-specific path to the windowed JVM executable plus the classpath of the JARs found.
	 * @param command the main class (and options) to launch.
	 * @param args the arguments appended to the command.
	 * @return the string for the Java execution including all JARs.
	 */
	public static String buildCommand(String command, String[] args) {
		return buildCommand(command, args, true);
	}
	
	/**
	 * Joins the arguments, each prefixed by a single space, so an empty array adds nothing;
	 * arguments are not quoted, so values with spaces split.
	 */
	public static String buildCommand(String command, String[] args, boolean windowed) {
		// append commands
		String arguments = "";
		for (int i=0; i<args.length; i++) {
			arguments += " " + args[i];
		}

		// find classpath
		String classpath = findClasspath();
		String s = null;

		// A null classpath still yields a runnable command: the JVM then falls back to its default
		// classpath.
		if (classpath == null) {
			s = "";
			Log.warn("No classpath found: we try without!");
		} else {
			s = " -cp \"" + classpath + "\"";
		}
   
		// find java
		s = "\"" + findJavaExecutable(windowed) + "\"" + s + " " + command + arguments;
		return s; 
	}
	
	/**
	 * Tries each source in order and stops at the first non-null result; returns null only when
	 * every source fails.
	 */
	public static String findClasspath() {
		String classpath = null;

		// try environment classpath (when inside an IDE) -- FIRST!
		if (classpath == null && AppHost.getInstance().getDeployment().getRunMode() == RunMode.LOCAL_IDE) {
			classpath = System.getProperty("java.class.path");
		    Log.debug("JVM: classpath found via IDE-set classpath: " + classpath);  
		}

		// try native libs
		if (classpath == null) {
			String pathList = System.getProperty("java.library.path");
			// Backslashes become forward slashes so the "/libs/natives" search also matches
			// Windows paths.
			pathList = pathList.replace("\\", "/");
			String[] paths = pathList.split(File.pathSeparator);
			for (int i=0; i<paths.length; i++) {
				String path = paths[i];
				// we expect the path to have sub-folder "/libs/natives"
				int index = path.indexOf("/libs/natives");
				if (index >= 0) {
					// For "/app/libs/natives/win" the root is "/app", so the JARs are gathered
					// from "/app/libs/".
					String rootPath = path.substring(0, index);
					classpath = buildJarPath(rootPath + "/libs/");
				    Log.debug("JVM: classpath found via /libs/natives: " + classpath);  
					break;
				}
			}
		}

		// try resource
		if (classpath == null) {
		    String name = JavaClasspath.class.getName().replace('.', '/');
		    name += ".class";
		    // Throws a NullPointerException when the resource is missing, since toString() runs
		    // before the null check.
		    String s = JavaClasspath.class.getResource("/" + name).toString();
		    if (s != null && s.startsWith("jar:file:") && s.indexOf(".jar") >= 0) {
			    // cut off at the JAR and keep the folder containing it
			    s = s.substring(4, s.indexOf(".jar"));
			    s = s.substring(0, s.lastIndexOf('/') + 1);
			    try {
			    	s = new File(new URL(s).toURI()).getPath() + File.separator;
			    } catch (Exception e) {
			    	s = s.substring("file:".length());
			    }
			    // in any case we clean %20 spaces
			    s = s.replace("%20", " ");
			    s = s.replace('/', File.separatorChar);
			    classpath = buildJarPath(s);
			    Log.debug("JVM: classpath found via JAR (simple): " + classpath);
		    }
		}
		
		// try other jar
		if (classpath == null) {
		    File f = findJarFile(JavaClasspath.class);
		    if (f != null) {
		    	String s = f.getAbsolutePath();
			    
			    // The JAR's absolute path is passed as the folder to list; a plain file has no
			    // entries to list.
			    classpath = buildJarPath(s);
			    Log.debug("JVM: classpath found via JAR (complex): " + classpath);
		    }
		}

		// try getdown setup
		if (classpath == null) {
			if (AppHost.getInstance().getDeployment().getLauncher() == Launcher.GETDOWN) {
				String storePath = GetdownRunner.getAppDirectory(AppHost.getInstance().getSettings().getAppName());
				storePath = storePath.replace("\\", "/");
				classpath = buildJarPath(storePath + "/libs/");
				Log.debug("JVM: classpath found via getdown: " + classpath);
			} 
		}

		// try environment classpath (for final solution)
		if (classpath == null) {
			// Last resort: returns the "libs/" folder itself as the classpath, without listing its
			// JARs.
			String pathList = System.getProperty("java.class.path");
			pathList = pathList.replace("\\", "/");
	        String[] paths = pathList.split(File.pathSeparator);
	        for (int i=0; i<paths.length; i++) {
	        	String path = paths[i];
		        // we expect the path the have sub-folder "/libs/" -- we cut off and add libs
		        int index = path.indexOf("/libs/"); 
		        if (index >= 0) {
		        	String rootPath = path.substring(0, index);
		        	classpath = rootPath + "/libs/";
				    Log.debug("JVM: classpath found via officially-set classpath: " + classpath);
			        break;
		        }
	        }
		}

        return classpath;
	}

	/**
	 * The "javaw" variant opens no console window; ".exe" is added only when the OS name maps to
	 * Windows.
	 */
	public static String findJavaExecutable(boolean windowed) {
		String s;
		if (windowed) {
			s = getJavaHome() + File.separator + "bin" + File.separatorChar + "javaw";
		} else {
			s = getJavaHome() + File.separator + "bin" + File.separatorChar + "java";
		}
		if (Environment.fromOsName(System.getProperty("os.name")) == Environment.DESKTOP_WINDOWS) {
			s += ".exe";
		}
		return s; 
	}

	public static String getJavaHome() {
		return System.getProperty("java.home");
	}
	
	/**
	 * Returns the folder holding the class's JAR or class root; a null URL from either lookup ends
	 * in a NullPointerException.
	 */
	private static File findJarFile(Class clazz) {
		// Get url
	    URL url = null;
		try {
		    // jar resolves here
			url = clazz.getProtectionDomain().getCodeSource().getLocation();
	    } catch (SecurityException e) {
	    	// try a different method of getting the URL
			url = clazz.getResource(clazz.getSimpleName() + ".class");
	    }
	    
    	// in case of a JAR file, strip the file from the URL
	    String urlString = url.toExternalForm();
	    if (urlString.endsWith(".jar")) {
	    	// strip off the file 
		    urlString = urlString.substring(0, urlString.lastIndexOf("/"));
	    } else {
	        // remove class-name from the URL to obtain URL of the source directory
	    	String path = "/" + clazz.getName().replace(".", "/") + ".class";
	        urlString = urlString.replace(path, "");
	        // A class inside a JAR yields "jar:file:/x/app.jar!"; this strips the "jar:" prefix
	        // and the JAR name, leaving "file:/x".
	        if (urlString.startsWith("jar:") && urlString.endsWith(".jar!")) {
	        	urlString = urlString.substring(4, urlString.lastIndexOf("/"));
	        }
	    }
	    
	    // create file
	    try {
	    	url = new URL(urlString);
	    } catch (MalformedURLException e) {
	    	// cannot happen!
	    	Log.warn("Unexpected malformed exception.", e);
	    }

    	// toURI decodes escapes such as %20; the getPath fallback keeps them encoded.
    	try {
    		// return file
			return new File(url.toURI());
		} catch (URISyntaxException e) {
			// return the file relative to the URL IGNORING spaces and other issues
			return new File(url.getPath()); 
		}
	}
	
	/**
	 * Returns the folder followed by every ".jar" directly in it, joined by the path separator,
	 * e.g. "/app/libs/:/app/libs/a.jar".
	 */
	private static String buildJarPath(String useThis) {
		String path = useThis;
		try {
			File f = new File(useThis);
			File[] files = f.listFiles();
			// listFiles returns null for a missing folder or a non-folder; the catch then logs and
			// the folder alone is returned.
			for (int i=0; i<files.length; i++) {
				File jar = files[i];
				if (jar.getName().endsWith(".jar")) {
					path += File.pathSeparator + jar.getAbsolutePath();
				}
			}
		} catch (Exception e) {
			Log.warn("Error building path list.", e); 
			path = null;
		}
		return path;
	}
	
}
