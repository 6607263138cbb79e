/*
 * Reads a handful of environment variables once, when the class loads, and caches each in a static
 * field that a getter returns unchanged. The variable names come from a table built by
 * decodeStringTable, which every loader indexes into. Two flags, unit-test and exported-object,
 * are not read from the environment; callers set them at runtime.
 */
package com.raltetor.svassist.common.emf.util;

public class VHDLEnvVariables {

    /**
     * Declared before every field that reads it, because static initializers run in textual order;
     * placed lower, envNames would still be null when the loaders index it.
     */
    private static final String[] envNames = decodeStringTable();

    private static final String cachingEnvKey = envNames[2];
    private static final String thirdEnvKey = envNames[7];
    private static final String firstEnvKey = envNames[0];
    private static final String secondaryEnvKey = envNames[5];

    // The string table is stored in two scrambled chunks; each entry is prefixed by its length.
    private static String[] decodeStringTable() {
        String[] table = new String[8];
        int count = 0;

        String data = "";
        int dataLength = data.length();
        // Only the first entry's length is fixed here; each later length is the char just after
        // the previous entry, so with pos at 0 and length 28 the entry spans 0 to 27, pos becomes
        // 28, and the next pass skips that length char.
        int partLength = '\u001c';
        int pos = -1;
        while (true) {
            pos++;
            // count carries over into the second loop, so the second chunk's entries follow the
            // first chunk's in the eight-slot table.
            table[count++] = xorDecode(109, prepareChars(data.substring(pos, pos + partLength)));
            if ((pos += partLength) >= dataLength) {
                break;
            }
            partLength = data.charAt(pos);
        }

        data = "";
        dataLength = data.length();
        partLength = '\u0015';
        pos = -1;
        while (true) {
            pos++;
            table[count++] = xorDecode(21, prepareChars(data.substring(pos, pos + partLength)));
            if ((pos += partLength) >= dataLength) {
                break;
            }
            partLength = data.charAt(pos);
        }

        return table;
    }

    /**
     * Only a single-char entry gets the extra XOR with 0x58; longer entries pass through unchanged
     * before xorDecode.
     */
    private static char[] prepareChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x58;
        }
        return chars;
    }

    /**
     * The mask repeats every seven chars, so index 8 uses mask 79, and with key 109 that char is
     * XORed with 34.
     */
    private static String xorDecode(int key, char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 41;
                    break;
                case 1:
                    mask = 79;
                    break;
                case 2:
                    mask = 7;
                    break;
                case 3:
                    mask = 116;
                    break;
                case 4:
                    mask = 49;
                    break;
                case 5:
                    mask = 12;
                    break;
                default:
                    mask = 88;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (key ^ mask));
        }
        // Interned so that equal decoded names share one instance.
        return new String(chars).intern();
    }
    
	/**
	 * Read once at class load, so later changes to the variable are not seen.
	 */
	private static boolean fullOutlineEnabled = isEnvEmptyFlag();

    /**
     * Returns true only when the variable is set and equals the literal; when it is unset or holds
     * any other value, the result is false.
     */
    private static boolean isEnvEmptyFlag() {
    	String value = System.getenv( envNames[4] );

    	if((value != null) && (value.equals( "" ) ))//$NON-NLS-1$
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}         	
    }

	public static boolean isFullOutlineEnabled()
	{
		return fullOutlineEnabled;
	}

    private static final int defaultMaxMarkersCount = 100;
    private static int maxMarkersCount = loadMaxMarkersCount();

    /**
     * An unset or non-integer value, including one too large for an int, yields 100; any parsed
     * int, even zero or negative, is returned as is.
     */
    private static int loadMaxMarkersCount() {
        String value = System.getenv(envNames[6]);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException nfe) {
                return defaultMaxMarkersCount;
            }
        }

        return defaultMaxMarkersCount;
    }

    public static int getMaxMarkersCount() {
        return maxMarkersCount;
    }
    

    private static boolean cachingDisabled = isCachingDisabledEnv();
    
    private static boolean isCachingDisabledEnv() {
    	String value = System.getenv( envNames[1] );

    	if((value != null) && (value.equals( "" )  ))
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}         	
    }

	public static boolean isCachingDisabled()
	{
		return cachingDisabled;
	}

    /**
     * Starts false and, once setIsUnitTest runs, stays true; nothing resets it.
     */
    private static boolean unitTest = false;

    public static void setIsUnitTest() {
        unitTest = true;
    }
    
    public static boolean isUnitTest() {
        return unitTest;
    }

    private static float autoScalabilityFactor = loadAutoScalabilityFactor();

    /**
     * An unset or unparsable value yields 1.0; Float.parseFloat also accepts forms such as "NaN"
     * or "Infinity".
     */
    private static float loadAutoScalabilityFactor() {
        String value = System.getenv( envNames[3]);
        if (value != null) {
            try {
                return Float.parseFloat(value);
            } catch (NumberFormatException nfe) {
                return (float) 1.0;
            }
        }

        return (float) 1.0;
    }
    
    public static float getAutoScalabilityFactor() {
        return autoScalabilityFactor;
    }

    /**
     * Unlike the fields above, this one defaults to true and is shared by all callers.
     */
    private static boolean exportedObj = true;

	public static void setExportedObj(boolean val) {
		exportedObj = val;
	}

	public static boolean isExportedObj() {
		if(exportedObj)
		{
			return true;
		}
		
		return false;	
	}

	public static boolean isNotExportedObj() {
		if(!isExportedObj())
		{
			return true;
		}
		return false;	
	}
}
