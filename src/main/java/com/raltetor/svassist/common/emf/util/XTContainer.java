/*
 * Contract for objects that hold a settable exported-object flag.
 */
package com.raltetor.svassist.common.emf.util;

public interface XTContainer {
	
	void setExportedObj(boolean val);
	
	boolean isExportedObj();
}
