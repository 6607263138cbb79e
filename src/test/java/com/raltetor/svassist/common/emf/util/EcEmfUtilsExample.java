/*
 * Demo that starts an embedded OSGi runtime in a temporary directory, then prints, for each
 * argument parsed as an EMF URI, the project name and file path that EcEmfUtils derives from it.
 * The runtime is stopped in the finally block even if an argument fails.
 */
package com.raltetor.svassist.common.emf.util;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.felix.atomos.Atomos;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

public class EcEmfUtilsExample {

	/**
	 * Starts Equinox through Atomos, which installs and starts every bundle on the class path;
	 * the workspace opens in the folder "workspace" under dir.
	 */
	public static Framework startRuntime(Path dir) throws Exception {
		Framework framework = Atomos.newAtomos().newFramework(Map.of(
				Constants.FRAMEWORK_STORAGE, dir.resolve("osgi").toString(),
				"osgi.instance.area", dir.resolve("workspace").toUri().toString()));
		framework.start();
		return framework;
	}

	public static void main(String[] args) throws Exception {
		Framework framework = startRuntime(Files.createTempDirectory("svassist"));
		try {
			for (String arg : args) {
				URI uri = URI.createURI(arg);
				if (uri.isPlatformResource()) {
					// Segment 0 is "resource" and segment 1 is the encoded project name, so
					// demo%20rtl decodes to demo rtl; the project is created if missing and opened
					// so the workspace can resolve it.
					IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(URI.decode(uri.segment(1)));
					if (!project.exists())
						project.create(null);
					project.open(null);
				}
				System.out.println(uri + " -> " + EcEmfUtils.getProjectName(uri) + ", "
						+ EcEmfUtils.getFilePathByURI(uri));
			}
		} finally {
			framework.stop();
			framework.waitForStop(TimeUnit.SECONDS.toMillis(30));
		}
	}

}
