package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.threerings.getdown.launcher.TestAppbase;
import com.threerings.getdown.util.LaunchUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GetdownRunnerTest {

	@TempDir
	Path tmp;

	private final Properties saved = (Properties) System.getProperties().clone();
	private final ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
	private TestAppbase appbase;
	private Path home;

	@BeforeEach
	void setUp() throws Exception {
		appbase = new TestAppbase(tmp.resolve("served"));
		home = Files.createDirectories(tmp.resolve("home"));
		System.setProperty("user.home", home.toString());
		System.setProperty("no_log_redir", "true");
	}

	@AfterEach
	void tearDown() {
		appbase.close();
		System.setProperties(saved);
		Thread.currentThread().setContextClassLoader(contextLoader);
	}

	@Test
	void copiesTheInstallFolderWithoutHostFilesAndRunsTheUpdaterThere() throws Exception {
		Path install = install("game_beta", "1");
		for (String left : new String[] { "jre/bin/java", ".install4j/response.varfile", "game.exe",
				"getdown.jar", "getdown-launcher.jar", "game.vmoptions" }) {
			touch(install.resolve(left));
		}
		for (String kept : new String[] { "data/level.txt", "game.jar", "readme.txt" }) {
			touch(install.resolve(kept));
		}

		GetdownRunner.main(new String[] { "extra" });

		Path exec = home.resolve(".config/demo.tiny.beta/exec");
		for (String left : new String[] { "jre", ".install4j", "game.exe", "getdown.jar", "getdown-launcher.jar", "game.vmoptions" }) {
			assertFalse(Files.exists(exec.resolve(left)), left);
		}
		for (String kept : new String[] { "data/level.txt", "game.jar", "readme.txt", "getdown.txt", "getdown_version.txt" }) {
			assertTrue(Files.exists(exec.resolve(kept)), kept);
		}
		// the updater fetched the app into the copy and started it there, flagged by the runner
		String[] ran = TestAppbase.readMarker(tmp.resolve("game_beta.marker"));
		assertEquals(exec.resolve("app.jar").toString(), ran[0]);
		assertTrue(ran[1].endsWith(" -DgetdownRunner=true extra"), ran[1]);
		assertFalse(Files.exists(install.resolve("app.jar")));
		assertEquals(exec.toString(), System.getProperty(GetdownRunner.ARG_GETDOWN_RUNNER_PATH));
	}

	@Test
	void copiesAgainOnlyWhenTheVersionDiffers() throws Exception {
		Path install = install("game_beta", "1");
		GetdownRunner.main(new String[0]);
		Path exec = home.resolve(".config/demo.tiny.beta/exec");
		touch(exec.resolve("old.txt"));
		touch(install.resolve("new.txt"));

		// same version: the copy stays as it is
		GetdownRunner.main(new String[0]);
		assertTrue(Files.exists(exec.resolve("old.txt")));
		assertFalse(Files.exists(exec.resolve("new.txt")));

		// other version: the old copy goes, a new one is made
		Files.writeString(install.resolve("getdown_version.txt"), "2\nsecond line\n");
		GetdownRunner.main(new String[0]);
		assertFalse(Files.exists(exec.resolve("old.txt")));
		assertTrue(Files.exists(exec.resolve("new.txt")));
		assertTrue(Files.exists(exec.resolve("app.jar")));
	}

	@Test
	void targetFolderIsTheClassPackagePlusTheAppbaseTextAfterItsFirstUnderscore() throws Exception {
		install("game", "1");
		GetdownRunner.main(new String[0]);
		assertTrue(Files.exists(home.resolve(".config/demo.tiny/exec/app.jar")));

		install("game_beta_2", "1");
		GetdownRunner.main(new String[0]);
		assertTrue(Files.exists(home.resolve(".config/demo.tiny.beta_2/exec/app.jar")));
	}

	@Test
	void localOverrideRunsTheUpdaterInPlace() throws Exception {
		// in place means the process's own folder, so each run is a child VM started in the install folder
		Path install = install("game_beta", "1");
		runInChildVm(install, "-DgetdownLocal");
		assertInPlace(install, "-local=true");

		install = install("game_beta", "1");
		runInChildVm(install, null, "-DgetdownLocal=true");
		assertInPlace(install, "-local=true -DgetdownLocal=true");
	}

	@Test
	void macOsUsesTheWindowlessUpdater() throws Exception {
		install("game_beta", "1");
		// load what reads os.name once before it is faked
		LaunchUtil.isMacOS();
		new URL(appbase.url("game_beta/getdown.txt")).openStream().close();
		System.setProperty("os.name", "Mac OS X");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			GetdownRunner.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Starting getdown on Mac OS"), printed.toString());
		String[] ran = TestAppbase.readMarker(tmp.resolve("game_beta.marker"));
		assertEquals(home.resolve(".config/demo.tiny.beta/exec/app.jar").toString(), ran[0]);
	}

	// makes a fresh install folder for the appbase and makes it the current folder
	private Path install(String name, String version) throws Exception {
		Path install = Files.createTempDirectory(tmp, "install");
		Files.writeString(install.resolve("getdown.txt"), appbase.publish(name, tmp.resolve(name + ".marker")));
		Files.writeString(install.resolve("getdown_version.txt"), version + "\n");
		System.setProperty("user.dir", install.toString());
		return install;
	}

	private void runInChildVm(Path folder, String property, String... args) throws Exception {
		java.util.List<String> command = new java.util.ArrayList<>(java.util.List.of(
				Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"),
				"-Duser.home=" + home, "-Dno_log_redir=true"));
		if (property != null) {
			command.add(property);
		}
		command.add(GetdownRunner.class.getName());
		command.addAll(java.util.List.of(args));
		Process process = new ProcessBuilder(command).directory(folder.toFile()).inheritIO().start();
		assertTrue(process.waitFor(60, java.util.concurrent.TimeUnit.SECONDS), "the runner did not end");
		assertEquals(0, process.exitValue());
	}

	private void assertInPlace(Path install, String args) throws Exception {
		String[] ran = TestAppbase.readMarker(tmp.resolve("game_beta.marker"));
		assertEquals(install.resolve("app.jar"), Path.of(ran[0]).normalize());
		assertTrue(ran[1].endsWith(" " + args), ran[1]);
		assertFalse(Files.exists(home.resolve(".config")));
	}

	private static void touch(Path file) throws Exception {
		Files.createDirectories(file.getParent());
		Files.writeString(file, file.getFileName().toString());
	}
}
