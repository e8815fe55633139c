package com.mitatia.rgs.common.randomrequest;

/**
 * Stand-in for the response document generated from the number service's schema elsewhere in the
 * platform.
 */
public class RandomResponseDocument
{
}
