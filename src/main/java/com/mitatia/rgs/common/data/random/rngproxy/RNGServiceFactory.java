package com.mitatia.rgs.common.data.random.rngproxy;

import com.mitatia.framework.util.StringUtils;
import com.mitatia.rgs.common.rng.NumberGeneratorBase;

/**
 * Gives a proxy to the RNG, SNG or CDS service, at the host, port and path that the service info
 * holds for it.
 */
public class RNGServiceFactory implements IRNGServiceFactory
{
	/**
	 * SNG when getSNGEnabled() is 1, else RNG.
	 */
	public INGServiceProxy getRNGServiceProxy(IRNGServiceInfo serviceInfo, IRNGParams rngParams)
	{
		if (rngParams.getSNGEnabled() == 1)
		{
			return new RNGServiceProxy(serviceInfo.getSNGHost(), serviceInfo.getSNGPort(), serviceInfo.getSNGPath());
		}
		return new RNGServiceProxy(serviceInfo.getRNGHost(), serviceInfo.getRNGPort(), serviceInfo.getRNGPath());
	}

	/**
	 * CDS when the service info has it configured (a non-empty host and a non-zero port, as
	 * RNGConfig.isCDSConfigured tests), else RNG.
	 */
	public INGServiceProxy getRNGServiceProxy(IRNGServiceInfo serviceInfo, NumberGeneratorBase numGenerator)
	{
		if (!StringUtils.isNullOrEmpty(serviceInfo.getCDSHost()) && (serviceInfo.getCDSPort() != 0))
		{
			return new RNGServiceProxy(serviceInfo.getCDSHost(), serviceInfo.getCDSPort(), serviceInfo.getCDSPath());
		}
		return new RNGServiceProxy(serviceInfo.getRNGHost(), serviceInfo.getRNGPort(), serviceInfo.getRNGPath());
	}
}
