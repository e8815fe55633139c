/*
 * Drives v1 proxies from RNGServiceFactory against NumberServiceStandIn servers started on the
 * configured ports. A request succeeds only where a server listens at the chosen port and path,
 * and fails with RNGException otherwise. Starting only some of the servers therefore shows which
 * address each factory choice used.
 */
package com.mitatia.rgs.common.data.random.rngproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mitatia.rgs.common.randomrequest.RandomRequestDocument;
import com.mitatia.rgs.common.rng.NumberGeneratorBase;
import com.mitatia.rgs.common.rng.exception.RNGException;
import com.talrolin.ng.stub.NumberServiceStandIn;

import com.sun.net.httpserver.HttpsServer;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RNGServiceProxyTest
{
	private static final IRNGServiceFactory FACTORY = new RNGServiceFactory();

	/**
	 * Every IRNGParams method answers the given int, and getSNGEnabled is the one the factory
	 * reads.
	 */
	private static IRNGParams sngEnabled(int sngEnabled)
	{
		return (IRNGParams) Proxy.newProxyInstance(IRNGParams.class.getClassLoader(), new Class<?>[] { IRNGParams.class },
				(proxy, method, args) -> sngEnabled);
	}

	private static void askForThreeNumbers(INGServiceProxy proxy, IRNGServiceInfo info) throws Exception
	{
		// The last max is 2^40, beyond int range, so the checks below parse values as long.
		RandomRequestDocument request = RandomRequestDocument.Factory.parse(
				"<randomRequest><number max=\"52\"/><number max=\"1000000\"/><number max=\"1099511627776\"/></randomRequest>");
		NodeList numbers = ((Document) proxy.executeMethod(request, info).getDomNode()).getElementsByTagName("number");
		assertEquals(3, numbers.getLength());
		for (int i = 0; i < 3; i++)
		{
			Element number = (Element) numbers.item(i);
			long value = Long.parseLong(number.getAttribute("value"));
			assertTrue(value >= 0 && value < Long.parseLong(number.getAttribute("max")));
		}
	}

	private static void assertFails(INGServiceProxy proxy, IRNGServiceInfo info) throws Exception
	{
		try
		{
			askForThreeNumbers(proxy, info);
			// fail throws an AssertionError, which is not an RNGException, so it escapes the catch
			// and fails the test.
			fail();
		}
		catch (RNGException e)
		{
		}
	}

	/**
	 * Only the RNG fields are set, so the NumberGeneratorBase overload is expected to fall back to
	 * RNG. SSL is on because the servers speak HTTPS.
	 */
	private static IRNGServiceInfo rngOnly(String path) throws Exception
	{
		IRNGServiceInfo info = new RNGServiceInfo();
		info.setRNGHost(RNGConfig.getRNGServiceInfo().getRNGHost());
		info.setRNGPort(RNGConfig.getRNGServiceInfo().getRNGPort());
		info.setRNGPath(path);
		info.setSSLIndicator(true);
		return info;
	}

	@Test
	public void eachServiceIsAskedAtItsOwnAddress() throws Exception
	{
		IRNGServiceInfo info = RNGConfig.getRNGServiceInfo();
		IRNGServiceInfo noCDS = rngOnly(info.getRNGPath());
		HttpsServer rng = NumberServiceStandIn.start(info.getRNGPort());
		try
		{
			askForThreeNumbers(FACTORY.getRNGServiceProxy(info, sngEnabled(0)), info);
			askForThreeNumbers(FACTORY.getRNGServiceProxy(noCDS, new NumberGeneratorBase()), noCDS);
			// Only the RNG port has a listener, so the connection to the SNG port fails, and the
			// resulting IOException becomes an RNGException.
			assertFails(FACTORY.getRNGServiceProxy(info, sngEnabled(1)), info);
			// The configured info has a CDS host and port, so this goes to the CDS port, where
			// nothing is listening yet.
			assertFails(FACTORY.getRNGServiceProxy(info, new NumberGeneratorBase()), info);
		}
		finally
		{
			// stop(0) frees the port at once, ready for the next servers.
			rng.stop(0);
		}
		HttpsServer sng = NumberServiceStandIn.start(info.getSNGPort());
		HttpsServer cds = NumberServiceStandIn.start(info.getCDSPort());
		try
		{
			askForThreeNumbers(FACTORY.getRNGServiceProxy(info, sngEnabled(1)), info);
			askForThreeNumbers(FACTORY.getRNGServiceProxy(info, new NumberGeneratorBase()), info);
		}
		finally
		{
			sng.stop(0);
			cds.stop(0);
		}
	}

	@Test
	public void aNon200AnswerIsAnRNGException() throws Exception
	{
		// No context exists for this path, so the server answers 404, which the proxy turns into
		// an RNGException.
		IRNGServiceInfo info = rngOnly("no/such/service");
		HttpsServer rng = NumberServiceStandIn.start(info.getRNGPort());
		try
		{
			assertFails(FACTORY.getRNGServiceProxy(info, sngEnabled(0)), info);
		}
		finally
		{
			rng.stop(0);
		}
	}
}
