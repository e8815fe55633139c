package com.talrolin.ng.stub;

import com.talrolin.ng.domain.v1.Number;
import com.talrolin.ng.domain.v1.Request;
import com.talrolin.ng.domain.v1.serializer.avro.AvroInputStreamReader;
import com.talrolin.ng.domain.v1.serializer.avro.AvroWriter;
import com.mitatia.framework.data.DataException;
import com.mitatia.rgs.common.data.random.rngproxy.IRNGServiceInfo;
import com.mitatia.rgs.common.data.random.rngproxy.RNGConfig;
import com.mitatia.rgs.common.data.random.rngproxy.v2.RNGConfigV2;
import com.mitatia.rgs.common.randomrequest.RandomRequestDocument;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ThreadLocalRandom;

import javax.net.ssl.SSLContext;

import org.apache.xmlbeans.XmlException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the RNG, SNG and CDS number services, servers of the platform that can't be had here.
 * It serves on loopback over HTTPS, with the key of the keystore that the system properties
 * javax.net.ssl.keyStore and javax.net.ssl.keyStorePassword name, at the paths that the
 * configuration gives the services on each of its ports (v1 and v2 alike). Each v2 Request comes
 * back with a fresh random value in [0, max) for every number, each v1 request document with one
 * for every number element with a max; a body it can't decode gets 400.
 *
 * Usage: NumberServiceStandIn [port ...]; without a port it serves every port of the configuration.
 */
public class NumberServiceStandIn implements HttpHandler {

  public static HttpsServer start(int port) throws Exception {
    HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
    for (String path : services().getOrDefault(port, new TreeSet<String>())) {
      server.createContext(path, new NumberServiceStandIn());
    }
    server.start();
    return server;
  }

  /**
   * The paths of the configured services by port.
   */
  private static Map<Integer, Set<String>> services() throws DataException {
    Map<Integer, Set<String>> services = new TreeMap<Integer, Set<String>>();
    for (IRNGServiceInfo info : new IRNGServiceInfo[] { RNGConfig.getRNGServiceInfo(), RNGConfigV2.getRNGV2ServiceInfo() }) {
      add(services, info.getRNGPort(), info.getRNGPath());
      add(services, info.getSNGPort(), info.getSNGPath());
      add(services, info.getCDSPort(), info.getCDSPath());
    }
    return services;
  }

  private static void add(Map<Integer, Set<String>> services, int port, String path) {
    if (port != 0) {
      services.computeIfAbsent(port, p -> new TreeSet<String>()).add('/' + path);
    }
  }

  /**
   * A text/xml body is a v1 request document, any other a v2 Request in Avro binary.
   */
  @Override
  public void handle(HttpExchange exchange) throws IOException {
    String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
    byte[] answer;
    try {
      if ((contentType != null) && contentType.startsWith("text/xml")) {
        answer = answerXml(exchange.getRequestBody());
      } else {
        answer = answerAvro(exchange.getRequestBody());
      }
    } catch (RuntimeException | XmlException e) {
      exchange.sendResponseHeaders(400, -1);
      exchange.close();
      return;
    }
    exchange.sendResponseHeaders(200, answer.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(answer);
    }
  }

  private static byte[] answerAvro(InputStream body) {
    Request request = new AvroInputStreamReader(body).read();
    for (Number number : request.numbers) {
      number.value = ThreadLocalRandom.current().nextLong(number.max);
    }
    return new AvroWriter(request).toByteArray();
  }

  /**
   * The stand-in's own XML: {@code <randomRequest><number max="52"/>...</randomRequest>} is
   * answered with {@code <randomResponse><number max="52" value="17"/>...</randomResponse>}.
   */
  private static byte[] answerXml(InputStream body) throws XmlException, IOException {
    Document request = (Document) RandomRequestDocument.Factory.parse(body).getDomNode();
    NodeList numbers = request.getElementsByTagName("number");
    StringBuilder response = new StringBuilder("<randomResponse>");
    for (int i = 0; i < numbers.getLength(); i++) {
      String max = ((Element) numbers.item(i)).getAttribute("max");
      if (!max.isEmpty()) {
        long bound = Long.parseLong(max);
        response.append("<number max=\"").append(bound).append("\" value=\"")
            .append(ThreadLocalRandom.current().nextLong(bound)).append("\"/>");
      }
    }
    return response.append("</randomResponse>").toString().getBytes(StandardCharsets.UTF_8);
  }

  public static void main(String[] args) throws Exception {
    Set<Integer> ports = new TreeSet<Integer>();
    for (String arg : args) {
      ports.add(Integer.valueOf(arg));
    }
    Map<Integer, Set<String>> services = services();
    for (int port : ports.isEmpty() ? services.keySet() : ports) {
      start(port);
      System.out.println("Serving " + services.get(port) + " on https://localhost:" + port);
    }
  }

}
