package com.mitatia.rgs.common.data.random.rngproxy;

import com.mitatia.rgs.common.rng.NumberGeneratorBase;

/**
 * Factory for proxies to the RNG/SNG/CDS web services.
 */

public interface IRNGServiceFactory {
	
	/**
     * getRNGServiceProxy
     * get a Proxy object to RNG/SNG web service
     * @param serviceInfo
     * @param rngParams
     * @return INGServiceProxy
     */
	public INGServiceProxy getRNGServiceProxy(IRNGServiceInfo serviceInfo, IRNGParams rngParams);
	
	/**
     * getRNGServiceProxy
     * get a Proxy object to RNG/CDS web service
     * @param serviceInfo
     * @param numGenerator
     * @return INGServiceProxy
     */
	public INGServiceProxy getRNGServiceProxy(IRNGServiceInfo serviceInfo, NumberGeneratorBase numGenerator);
}
