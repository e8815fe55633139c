package com.mitatia.rgs.common.data.random.rngproxy.v2;

import com.talrolin.ng.common.exception.ErrorCode;
import com.talrolin.ng.common.exception.NGRtException;
import com.talrolin.ng.domain.v1.Request;
import com.talrolin.ng.domain.v1.serializer.avro.AvroInputStreamReader;
import com.talrolin.ng.domain.v1.serializer.avro.AvroWriter;
import com.mitatia.framework.util.exception.NumberedException;
import com.mitatia.rgs.common.data.random.rngproxy.HttpMethodFactory;
import com.mitatia.rgs.common.data.random.rngproxy.IRNGServiceInfo;

import java.io.IOException;

import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * Posts a Request in Avro binary to one number service, through the shared client of
 * HttpMethodFactory, and reads the service's Request back.
 */
public class RNGServiceProxyV2 implements INGServiceProxyV2 {

  private final String m_host;
  private final int m_port;
  private final String m_path;

  public RNGServiceProxyV2(String host, int port, String path) {
    m_host = host;
    m_port = port;
    m_path = path;
  }

  /**
   * A status other than 200 or an I/O failure gives NG_RUMTIME, a configuration failure of
   * HttpMethodFactory CONFIGURATION. The connection is released every time.
   */
  @Override
  public Request executeMethod(Request request, IRNGServiceInfo serviceInfo) throws NGRtException {
    HttpMethodFactory factory;
    try {
      factory = HttpMethodFactory.getInstance();
    } catch (NumberedException e) {
      throw new NGRtException(ErrorCode.CONFIGURATION, e) {};
    }
    PostMethod method = factory.newMethod(m_host, m_port, m_path, serviceInfo.getSSLIndicator());
    try {
      method.setRequestEntity(new ByteArrayRequestEntity(new AvroWriter(request).toByteArray(), "avro/binary"));
      int status = factory.getHttpClient().executeMethod(method);
      if (status != HttpStatus.SC_OK) {
        throw new NGRtException(ErrorCode.NG_RUMTIME, "The number service at " + m_host + ':' + m_port + '/' + m_path
            + " answered " + status) {};
      }
      return new AvroInputStreamReader(method.getResponseBodyAsStream()).read();
    } catch (IOException e) {
      throw new NGRtException(ErrorCode.NG_RUMTIME, e) {};
    } finally {
      method.releaseConnection();
    }
  }

}
