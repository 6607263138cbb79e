/*
 * Tests EcEmfUtils against a live workspace. One OSGi runtime is started in a JUnit temporary
 * directory before all tests and stopped after them, so every test shares the workspace under
 * dir/workspace. The cases cover a file in an open project, a null URI, a non-platform URI and a
 * URI that names only a project.
 */
package com.raltetor.svassist.common.emf.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.launch.Framework;

class EcEmfUtilsTest {

	@TempDir
	static Path dir;

	static Framework framework;

	@BeforeAll
	static void start() throws Exception {
		framework = EcEmfUtilsExample.startRuntime(dir);
	}

	@AfterAll
	static void stop() throws Exception {
		framework.stop();
		framework.waitForStop(TimeUnit.SECONDS.toMillis(30));
	}

	@Test
	void fileInOpenProjectGivesProjectNameAndPath() throws Exception {
		// The space checks that %20 in the URI is decoded; top.vhd itself is never created.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("demo rtl");
		project.create(null);
		project.open(null);
		URI uri = URI.createURI("platform:/resource/demo%20rtl/src/top.vhd");

		assertEquals("demo rtl", EcEmfUtils.getProjectName(uri));
		assertEquals(dir.resolve("workspace/demo rtl/src/top.vhd").toString(), EcEmfUtils.getFilePathByURI(uri));
	}

	@Test
	void nullUri() {
		// Null gives an empty project name but a null path.
		assertEquals("", EcEmfUtils.getProjectName(null));
		assertNull(EcEmfUtils.getFilePathByURI(null));
	}

	@Test
	void nonPlatformUriGivesNull() {
		URI uri = URI.createURI("file:/tmp/a.vhd");
		assertNull(EcEmfUtils.getProjectName(uri));
		assertNull(EcEmfUtils.getFilePathByURI(uri));
	}

	@Test
	void projectOnlyUriMakesWorkspaceThrowAndGivesNull() {
		URI uri = URI.createURI("platform:/resource/demo");
		assertNull(EcEmfUtils.getProjectName(uri));
		assertNull(EcEmfUtils.getFilePathByURI(uri));
	}

}
