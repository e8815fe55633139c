package com.mitatia.rgs.common.data.random.rngproxy;

import static org.junit.Assert.assertEquals;

import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.junit.Test;

public class HttpMethodFactoryTest
{
	@Test
	public void theSharedClientTakesItsLimitsFromHttpconnection() throws Exception
	{
		HttpConnectionManagerParams params = HttpMethodFactory.getInstance().getHttpClient().getHttpConnectionManager().getParams();
		assertEquals(5, params.getDefaultMaxConnectionsPerHost());
		assertEquals(7, params.getMaxTotalConnections());
	}

	@Test
	public void newMethodPostsOverHttpOrHttps() throws Exception
	{
		HttpMethodFactory factory = HttpMethodFactory.getInstance();
		assertEquals("https://localhost:8443/v2/rng", factory.newMethod("localhost", 8443, "v2/rng", true).getURI().toString());
		assertEquals("http://localhost:8080/rng", factory.newMethod("localhost", 8080, "rng", false).getURI().toString());
		assertEquals("POST", factory.newMethod("localhost", 8080, "rng", false).getName());
	}
}
