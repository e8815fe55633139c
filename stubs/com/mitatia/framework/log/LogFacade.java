package com.mitatia.framework.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the platform's logging, which is not part of this library. It logs through
 * java.util.logging.
 */
public class LogFacade
{
	public static void logTrace(Class<?> source, String message, Object[] params)
	{
		Logger.getLogger(source.getName()).log(Level.FINEST, message, params);
	}
}
