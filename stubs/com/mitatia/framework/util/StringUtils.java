package com.mitatia.framework.util;

/**
 * Stand-in for the platform's string helpers, which are not part of this library.
 */
public class StringUtils
{
	public static boolean isNullOrEmpty(String value)
	{
		return (value == null) || value.isEmpty();
	}
}
