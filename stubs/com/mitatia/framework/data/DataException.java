package com.mitatia.framework.data;

/**
 * Stand-in for the platform's configuration error, which is not part of this library.
 */
public class DataException extends Exception
{
	private static final long serialVersionUID = 1L;

	public DataException(String message)
	{
		super(message);
	}

	public DataException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
