package com.mitatia.rgs.common.data.random.rngproxy;

import com.mitatia.rgs.common.randomrequest.RandomRequestDocument;
import com.mitatia.rgs.common.randomrequest.RandomResponseDocument;
import com.mitatia.rgs.common.rng.exception.RNGException;

/**
 * Proxy to the RNG/SNG web service.
 */

public interface INGServiceProxy {
	
	/**
     * executeMethod
     * execute a method for RNG/SNG web service
     * @param requestDoc
     * @param serviceInfo
     * @return ResponseDocument
     * @throws RNGException 
     */
	public RandomResponseDocument executeMethod(RandomRequestDocument requestDoc, IRNGServiceInfo serviceInfo) throws RNGException;

}
