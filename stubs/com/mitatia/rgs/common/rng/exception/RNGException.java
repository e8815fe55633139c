package com.mitatia.rgs.common.rng.exception;

/**
 * Stand-in for the game server's number generator error, which is not part of this library.
 */
public class RNGException extends Exception
{
	private static final long serialVersionUID = 1L;

	public RNGException(String message)
	{
		super(message);
	}

	public RNGException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
