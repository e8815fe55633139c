package com.mitatia.rgs.util.game;

/**
 * Stand-in for the game server's constants, which are not part of this library. None is used here.
 */
public interface GameConstants
{
}
