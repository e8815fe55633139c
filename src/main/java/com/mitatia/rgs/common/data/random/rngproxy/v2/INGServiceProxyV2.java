package com.mitatia.rgs.common.data.random.rngproxy.v2;

import com.talrolin.ng.common.exception.NGRtException;
import com.talrolin.ng.domain.v1.Request;
import com.mitatia.rgs.common.data.random.rngproxy.IRNGServiceInfo;

/**
 * Each call sends one request and returns the reply as a Request object. Failures surface as
 * NGRtException.
 */
public interface INGServiceProxyV2 {

  /**
   * Executes a method against the service
   * 
   * @param request
   * @param serviceInfo
   * @return Request
   * @throws NGRtException
   */
  public Request executeMethod(Request request, IRNGServiceInfo serviceInfo)
      throws NGRtException;

}
