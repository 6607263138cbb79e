/*
 * Writes each debug message as one line to standard error, unfiltered.
 */
package com.raltetor.svassist.common.util;

public class EcLog {

	public static void debug(String message) {
		System.err.println(message);
	}

}
