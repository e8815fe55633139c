package com.mitatia.rgs.common.randomrequest;

/**
 * Stand-in for the request document generated from the number service's schema elsewhere in the
 * platform.
 */
public class RandomRequestDocument
{
}
