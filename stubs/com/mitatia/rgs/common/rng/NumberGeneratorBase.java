package com.mitatia.rgs.common.rng;

/**
 * Stand-in for the game server's number generator, which is not part of this library. Only its
 * type is used here.
 */
public class NumberGeneratorBase
{
}
