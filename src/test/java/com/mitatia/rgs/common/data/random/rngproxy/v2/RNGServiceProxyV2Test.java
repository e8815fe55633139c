/*
 * Drives v2 proxies from RNGServiceFactoryV2, chosen by NGType or by getSNGEnabled, against
 * NumberServiceStandIn servers on the configured ports. A successful round trip must keep the
 * txnId and every max and return values in [0, max). A failed one must throw NGRtException with
 * NG_RUMTIME, so the test also tells a transport or status failure apart from a configuration
 * failure.
 */
package com.mitatia.rgs.common.data.random.rngproxy.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talrolin.ng.common.exception.ErrorCode;
import com.talrolin.ng.common.exception.NGRtException;
import com.talrolin.ng.core.NGType;
import com.talrolin.ng.domain.v1.Meta;
import com.talrolin.ng.domain.v1.Number;
import com.talrolin.ng.domain.v1.Request;
import com.talrolin.ng.stub.NumberServiceStandIn;
import com.mitatia.rgs.common.data.random.rngproxy.IRNGParams;
import com.mitatia.rgs.common.data.random.rngproxy.IRNGServiceInfo;
import com.mitatia.rgs.common.data.random.rngproxy.RNGServiceInfo;

import com.sun.net.httpserver.HttpsServer;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class RNGServiceProxyV2Test {

  private static final IRNGServiceFactoryV2 FACTORY = new RNGServiceFactoryV2();

  /**
   * Each IRNGParams method answers the given int, and the factory reads it through getSNGEnabled.
   */
  private static IRNGParams sngEnabled(int sngEnabled) {
    return (IRNGParams) Proxy.newProxyInstance(IRNGParams.class.getClassLoader(), new Class<?>[] { IRNGParams.class },
        (proxy, method, args) -> sngEnabled);
  }

  private static void askForThreeNumbers(INGServiceProxyV2 proxy, IRNGServiceInfo info) {
    Request request = new Request();
    request.meta = new Meta();
    request.meta.txnId = "txn-1";
    request.numbers = new Number[3];
    for (int i = 0; i < 3; i++) {
      request.numbers[i] = new Number();
      // Gives maxima of 2^20, 2^30 and 2^40. The 1L is needed because an int shifted by 40 has its
      // shift count masked to 8 and would give 256.
      request.numbers[i].max = 1L << (10 * i + 20);
    }
    Request answer = proxy.executeMethod(request, info);
    // An unchanged txnId shows the meta survived Avro in both directions.
    assertEquals("txn-1", answer.meta.txnId);
    assertEquals(3, answer.numbers.length);
    for (int i = 0; i < 3; i++) {
      assertEquals(request.numbers[i].max, answer.numbers[i].max);
      assertTrue(answer.numbers[i].value >= 0 && answer.numbers[i].value < answer.numbers[i].max);
    }
  }

  private static void assertFailsWith(ErrorCode code, INGServiceProxyV2 proxy, IRNGServiceInfo info) {
    try {
      askForThreeNumbers(proxy, info);
      fail();
    } catch (NGRtException e) {
      // The code, not just the exception type, is checked. A CONFIGURATION error from
      // HttpMethodFactory would fail here.
      assertEquals(code, e.getCode());
    }
  }

  @Test
  public void eachServiceIsAskedAtItsOwnAddress() throws Exception {
    IRNGServiceInfo info = RNGConfigV2.getRNGV2ServiceInfo();
    HttpsServer rng = NumberServiceStandIn.start(info.getRNGPort());
    try {
      askForThreeNumbers(FACTORY.getRNGServiceProxy(info, NGType.RNG), info);
      askForThreeNumbers(FACTORY.getRNGServiceProxy(info, sngEnabled(0)), info);
      // Only the RNG port has a listener, so the SNG connection fails, and the IOException becomes
      // NG_RUMTIME.
      assertFailsWith(ErrorCode.NG_RUMTIME, FACTORY.getRNGServiceProxy(info, NGType.SNG), info);
    } finally {
      rng.stop(0);
    }
    HttpsServer sng = NumberServiceStandIn.start(info.getSNGPort());
    try {
      askForThreeNumbers(FACTORY.getRNGServiceProxy(info, NGType.SNG), info);
      // An SNG-enabled value of 1 must reach the same SNG address as NGType.SNG.
      askForThreeNumbers(FACTORY.getRNGServiceProxy(info, sngEnabled(1)), info);
    } finally {
      sng.stop(0);
    }
  }

  @Test
  public void aNon200AnswerIsAnNGRtException() throws Exception {
    IRNGServiceInfo configured = RNGConfigV2.getRNGV2ServiceInfo();
    // A fresh info copies only the RNG address and points it at a path the server has no context
    // for.
    IRNGServiceInfo info = new RNGServiceInfo();
    info.setRNGHost(configured.getRNGHost());
    info.setRNGPort(configured.getRNGPort());
    info.setRNGPath("no/such/service");
    info.setSSLIndicator(true);
    HttpsServer rng = NumberServiceStandIn.start(info.getRNGPort());
    try {
      // The server's 404 answer is not 200, so it gives NG_RUMTIME.
      assertFailsWith(ErrorCode.NG_RUMTIME, FACTORY.getRNGServiceProxy(info, NGType.RNG), info);
    } finally {
      rng.stop(0);
    }
  }

}
