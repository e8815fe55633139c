package com.mitatia.framework.util.exception;

/**
 * Stand-in for the platform's numbered exception, which is not part of this library. It wraps
 * its cause.
 */
public class NumberedException extends Exception
{
	private static final long serialVersionUID = 1L;

	public NumberedException(Throwable cause)
	{
		super(cause);
	}
}
