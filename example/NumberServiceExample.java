/*
 * Runs one v2 round trip for each NGType constant and then one v1 round trip, printing what each
 * number service returns. Each v2 Request asks for three numbers with maxima 52, 6 and 1000000,
 * and the program prints each returned value next to its max. The v1 step sends the same three
 * maxima as an XML request document and prints the response XML as it is. Any failure in either
 * step propagates out of main and ends the run.
 */
import com.talrolin.ng.core.NGType;
import com.talrolin.ng.domain.v1.Meta;
import com.talrolin.ng.domain.v1.Number;
import com.talrolin.ng.domain.v1.Request;
import com.mitatia.rgs.common.data.random.rngproxy.IRNGServiceInfo;
import com.mitatia.rgs.common.data.random.rngproxy.RNGConfig;
import com.mitatia.rgs.common.data.random.rngproxy.RNGServiceFactory;
import com.mitatia.rgs.common.data.random.rngproxy.v2.RNGConfigV2;
import com.mitatia.rgs.common.data.random.rngproxy.v2.RNGServiceFactoryV2;
import com.mitatia.rgs.common.randomrequest.RandomRequestDocument;
import com.mitatia.rgs.common.randomrequest.RandomResponseDocument;
import com.mitatia.rgs.common.rng.NumberGeneratorBase;

/**
 * The library's example: asks the RNG and the SNG service of the configuration for three numbers
 * each in v2, and the CDS (or else the RNG) service for three in v1. example/run.sh runs it
 * against the stand-in number service.
 */
public class NumberServiceExample {

  public static void main(String[] args) throws Exception {
    // One service info serves every v2 round trip, both to choose the proxy's address and to give
    // executeMethod its SSL flag.
    IRNGServiceInfo info = RNGConfigV2.getRNGV2ServiceInfo();
    RNGServiceFactoryV2 factory = new RNGServiceFactoryV2();
    for (NGType type : NGType.values()) {
      Request request = new Request();
      request.meta = new Meta();
      // The meta carries the time of the request and the name of the NGType being asked.
      request.meta.ts = System.currentTimeMillis();
      request.meta.ng = type.name();
      request.numbers = new Number[] { new Number(), new Number(), new Number() };
      request.numbers[0].max = 52;
      request.numbers[1].max = 6;
      request.numbers[2].max = 1000000;

      // With an NGType, RNGServiceFactoryV2 picks the SNG address for NGType.SNG and the RNG
      // address for any other type.
      Request answer = factory.getRNGServiceProxy(info, type).executeMethod(request, info);
      System.out.print("v2 " + answer.meta.ng + ":");
      for (Number number : answer.numbers) {
        System.out.print(" " + number.value + " of " + number.max);
      }
      System.out.println();
    }

    IRNGServiceInfo v1Info = RNGConfig.getRNGServiceInfo();
    RandomRequestDocument document = RandomRequestDocument.Factory.parse(
        "<randomRequest><number max=\"52\"/><number max=\"6\"/><number max=\"1000000\"/></randomRequest>");
    // Passing a NumberGeneratorBase selects the CDS address when the info has a non-empty CDS host
    // and a non-zero CDS port, and the RNG address otherwise.
    RandomResponseDocument response = new RNGServiceFactory().getRNGServiceProxy(v1Info, new NumberGeneratorBase())
        .executeMethod(document, v1Info);
    System.out.println("v1 " + response.xmlText());
  }

}
