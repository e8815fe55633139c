package com.mitatia.rgs.common.data.random.rngproxy.v2;

import com.talrolin.ng.core.NGType;
import com.mitatia.rgs.common.data.random.rngproxy.IRNGParams;
import com.mitatia.rgs.common.data.random.rngproxy.IRNGServiceInfo;

/**
 * Both overloads build a proxy from the same IRNGServiceInfo. They differ only in whether an
 * NGType or an IRNGParams selects it.
 */
public interface IRNGServiceFactoryV2 {

  /**
   * Obtains a properly configured RNGServiceProxy based on the RNGServiceInfo
   * 
   * @param serviceInfo
   * @param ngType
   * @return RNGServiceProxy
   */
  INGServiceProxyV2 getRNGServiceProxy(IRNGServiceInfo serviceInfo, NGType ngType);
  
  /**
   * Obtains a properly configured RNGServiceProxy based on the RNGServiceInfo
   * 
   * @param serviceInfo
   * @param rngParams
   * @return RNGServiceProxy
   */
  INGServiceProxyV2 getRNGServiceProxy(IRNGServiceInfo serviceInfo, IRNGParams rngParams);

}
