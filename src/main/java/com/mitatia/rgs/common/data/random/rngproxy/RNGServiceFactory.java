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
	public INGServiceProxy getRNGServiceProxy(IRNGServiceInfo RNGServiceInfo, IRNGParams RNGParams)
	{
		if (RNGParams.getSNGEnabled() == 1)
		{
			return new RNGServiceProxy(RNGServiceInfo.getSNGHost(), RNGServiceInfo.getSNGPort(), RNGServiceInfo.getSNGPath());
		}
		return new RNGServiceProxy(RNGServiceInfo.getRNGHost(), RNGServiceInfo.getRNGPort(), RNGServiceInfo.getRNGPath());
	}

	/**
	 * CDS when the service info has it configured (a non-empty host and a non-zero port, as
	 * RNGConfig.isCDSConfigured tests), else RNG.
	 */
	public INGServiceProxy getRNGServiceProxy(IRNGServiceInfo RNGServiceInfo, NumberGeneratorBase numGenerator)
	{
		if (!StringUtils.isNullOrEmpty(RNGServiceInfo.getCDSHost()) && (RNGServiceInfo.getCDSPort() != 0))
		{
			return new RNGServiceProxy(RNGServiceInfo.getCDSHost(), RNGServiceInfo.getCDSPort(), RNGServiceInfo.getCDSPath());
		}
		return new RNGServiceProxy(RNGServiceInfo.getRNGHost(), RNGServiceInfo.getRNGPort(), RNGServiceInfo.getRNGPath());
	}
}
