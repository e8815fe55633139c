package com.mitatia.rgs.common.data.random.rngproxy.v2;

import com.talrolin.ng.core.NGType;
import com.mitatia.rgs.common.data.random.rngproxy.IRNGParams;
import com.mitatia.rgs.common.data.random.rngproxy.IRNGServiceInfo;

/**
 * Gives a proxy to the RNG or the SNG service, at the host, port and path that the service info
 * holds for it.
 */
public class RNGServiceFactoryV2 implements IRNGServiceFactoryV2 {

  @Override
  public INGServiceProxyV2 getRNGServiceProxy(IRNGServiceInfo serviceInfo, NGType ngType) {
    if (ngType == NGType.SNG) {
      return new RNGServiceProxyV2(serviceInfo.getSNGHost(), serviceInfo.getSNGPort(), serviceInfo.getSNGPath());
    }
    return new RNGServiceProxyV2(serviceInfo.getRNGHost(), serviceInfo.getRNGPort(), serviceInfo.getRNGPath());
  }

  /**
   * SNG when getSNGEnabled() is 1, else RNG.
   */
  @Override
  public INGServiceProxyV2 getRNGServiceProxy(IRNGServiceInfo serviceInfo, IRNGParams rngParams) {
    return getRNGServiceProxy(serviceInfo, (rngParams.getSNGEnabled() == 1) ? NGType.SNG : NGType.RNG);
  }

}
