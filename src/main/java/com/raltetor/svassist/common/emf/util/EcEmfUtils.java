/*
 * Resolves EMF platform URIs against the Eclipse workspace, giving either the owning project's
 * name or the file's absolute path on disk, and also holds two static array caches with accessors.
 * Both lookups log failures at debug level and return a value instead of throwing.
 */
package com.raltetor.svassist.common.emf.util;

import com.raltetor.svassist.common.util.EcLog;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;

public class EcEmfUtils {

	/**
	 * Returns "" for a null URI or a missing project, but null for a non-platform URI or any
	 * exception, so callers must handle both.
	 */
	public static String getProjectName(URI uri) {
		try {
			if (uri == null)
				return "";

			// Decoded workspace-relative path such as /proj/model.ecore, or null when the URI is
			// not a platform resource URI.
			String platformString = uri.toPlatformString(true);
			if (platformString == null)
				return null;

			IFile iFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(platformString));

			IProject project = iFile.getProject();
			if (project == null)
				return "";

			return project.getName();
		} catch (Exception e) {
			EcLog.debug(e.getMessage());
			return null;
		}
	}

	public static String getFilePathByURI(URI uri) {
		try {
			if (uri == null)
				return null;

			IWorkspaceRoot ws = ResourcesPlugin.getWorkspace().getRoot();
			if (uri.toPlatformString(true) == null)
				return null;

			IFile file = ws.getFile(new Path(uri.toPlatformString(true)));

			// getLocation is null when the file's local filesystem location cannot be determined.
			if (file == null || file.getLocation() == null)
				return null;

			return file.getLocation().toFile().getAbsolutePath();
		} catch (Exception e) {
			EcLog.debug(e.getMessage());
			return null;
		}
	}

	private static String[] stringCache;	
	private static EcEmfUtils[] instanceCache;

	static {
		// Two-slot cache, assigned once when the class is first initialized.
		setStringCache(new String[2]);
	
		if (getInstanceCache() != null)	
			setInstanceCache(new EcEmfUtils[2]);
	}

	public static void setStringCache(String[] stringCache) {
		EcEmfUtils.stringCache = stringCache;
	}

	public static String[] getStringCache() {
		return stringCache;
	}

	public static void setInstanceCache(EcEmfUtils[] instanceCache) {
		EcEmfUtils.instanceCache = instanceCache;
	}

	public static EcEmfUtils[] getInstanceCache() {
		return instanceCache;
	}

}
