/*
 * Reads the appbase and class entries from getdown.txt in the working directory, derives a package
 * name from them, and maps it to a per-user exec directory. It compares the first lines of
 * getdown_version.txt in both places and, when the target lacks that file or the lines differ,
 * replaces the target with a filtered copy of the working directory. Getdown then starts with the
 * target directory as its application directory.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.threerings.getdown.launcher.Getdown;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The purpose of this class is to allow running Java
 * applications that install getdown in one directory
 * and run from there. The getdown files are copied into
 * a per-application directory below the user's config
 * folder whenever the getdown version changes.
 */
public final class GetdownRunner {

	// properties
	public final static String ARG_GETDOWN_RUNNER = "getdownRunner";
	public final static String ARG_GETDOWN_RUNNER_PATH = "getdownRunner.path";
	
	private GetdownRunner() {
		// use static methods
	}
	
	
	public static void main(String[] args) throws Exception {
		System.setProperty(ARG_GETDOWN_RUNNER, "true");
		System.setProperty("direct", "true");
		System.setProperty("connect_timeout", "10");
		
		// *** prepare ***
		
		String sourcePath = System.getProperty("user.dir");
		File sourceGetdownTxt = new File(sourcePath+"/"+"getdown.txt");

  	Properties sourceGetdownTxtProperties = new Properties();
		sourceGetdownTxtProperties.load(new FileInputStream(sourceGetdownTxt));
		
		String appBase = sourceGetdownTxtProperties.getProperty("appbase");
		String appMain = sourceGetdownTxtProperties.getProperty("class");

		sourceGetdownTxtProperties = null;
		sourceGetdownTxt = null;
		System.gc();
		
		// Example: class "com.x.app.Main" gives "com.x.app", and an appbase ending "app_beta" then
		// gives "com.x.app.beta"; only text after the first underscore is used, and a class
		// without a dot makes substring throw.
		String appPack = appMain.substring(0, appMain.lastIndexOf("."));
		if (appBase.indexOf("_") >= 0) {
			appPack = appPack+"."+appBase.substring(appBase.indexOf("_")+1);
		}
		
		String targetPath = getPath(appPack);
		System.setProperty(ARG_GETDOWN_RUNNER_PATH, targetPath);
		
		File sourceVersionTxt = new File(sourcePath+"/"+"getdown_version.txt");
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(sourceVersionTxt)));
		String sourceVersion = reader.readLine();
		reader.close(); reader = null;
		
		File targetVersionTxt = new File(targetPath+"/"+"getdown_version.txt");
		boolean copy;
		// With no version file in the target, the copy runs without any delete step.
		if (!targetVersionTxt.exists()) {
			copy = true;
			
		} else {		
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(targetVersionTxt)));
			String targetVersion = reader.readLine();
			reader.close(); reader = null;

			// copy getdown?
			copy = !sourceVersion.equals(targetVersion);
			// Delete comes first because copy only overwrites matching names, so files left over
			// from an older version would otherwise remain; an empty target version file reads as
			// null and also forces this path.
			if (copy) {
				// delete first and then copy!
				System.out.println("Deleting getdown files at \""+targetPath+"\"");
				FileTransfer.delete(new File(targetPath));
			}
		}
		
		// do the actual copy
		if (copy) {
			System.out.println("Copying getdown files: \""+sourcePath+"\" >> \""+targetPath+"\"");
			FileTransfer.copy(new File(sourcePath), new File(targetPath), new FileTransfer.Filter() {
				@Override
				public boolean accept(boolean dir, String name) {
					// Rejected directories are skipped with their whole subtree, since
					// FileTransfer.copy tests the filter before recursing.
					if (dir && name.equals("jre")) return false;
					if (dir && name.equals(".install4j")) return false;
					if (!dir && name.endsWith(".exe")) return false;
					if (!dir && name.startsWith("getdown") && name.endsWith(".jar")) return false;
					if (!dir && name.endsWith(".vmoptions")) return false;
					return true;
				}
			});
			System.out.println("Copying getdown files completed.");
		}
		
		// help garbage collector
		targetVersionTxt = null;
		System.gc();
		
		// *** startup ***
		
		System.out.println("Starting getdown in \""+targetPath+"\"...");
		// Getdown receives the target directory, the name "main" and the runner flag, followed by
		// the caller's arguments unchanged.
		String[] getdownArgs = new String[3+args.length];
		getdownArgs[0] = targetPath;
		getdownArgs[1] = "main";
		getdownArgs[2] = "-DgetdownRunner=true";
		
		for (int i = 0; i < args.length; i++) {
			getdownArgs[i+3] = args[i]; 
		}
		
		Getdown.main(getdownArgs);
	}
	
	public static String getPath(String appPack) {
		// Example: home "/home/u" and package "com.x.app" give "/home/u/.config/com.x.app/exec".
		return System.getProperty("user.home")+"/.config/"+appPack+"/exec";
	}
}
