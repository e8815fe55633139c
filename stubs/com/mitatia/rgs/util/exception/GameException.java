package com.mitatia.rgs.util.exception;

/**
 * Stand-in for the game server's exception, which is not part of this library.
 */
public class GameException extends Exception
{
	private static final long serialVersionUID = 1L;
}
