/*
 * Checks what RNGConfig and RNGConfigV2 read from the test configuration. It covers each service's
 * host, port and path and the SSL flag, the CDS ticket settings, and the is*Configured tests,
 * which need a non-empty host and a non-zero port.
 */
package com.mitatia.rgs.common.data.random.rngproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mitatia.rgs.common.data.random.rngproxy.v2.RNGConfigV2;

import org.junit.Test;

public class RNGConfigTest
{
	@Test
	public void readsTheV1Sections() throws Exception
	{
		IRNGServiceInfo info = RNGConfig.getRNGServiceInfo();
		// The toString form lists host, port and path for RNG, then SNG, then CDS, and ends with
		// the SSL flag.
		assertEquals("localhost 47311 rng localhost 47312 sng localhost 47313 cds true ", info.toString());
		assertEquals("ticket/get", info.getCDSGetTicketPath());
		assertEquals("ticket/redeem", info.getCDSRedeemTicketPath());
		assertEquals(90, info.getCDSTicketRedeemInterval());
		assertTrue(RNGConfig.isRNGConfigured());
		assertTrue(RNGConfig.isSNGConfigured());
		assertTrue(RNGConfig.isCDSConfigured());
	}

	@Test
	public void anEmptyHostOrNoPortIsNotConfigured() throws Exception
	{
		// The setters change the info that the is*Configured checks read, so the finally block
		// restores the old values for the tests that follow.
		IRNGServiceInfo info = RNGConfig.getRNGServiceInfo();
		String host = info.getRNGHost();
		int port = info.getCDSPort();
		try
		{
			info.setRNGHost("");
			info.setCDSPort(0);
			assertFalse(RNGConfig.isRNGConfigured());
			assertFalse(RNGConfig.isCDSConfigured());
			assertTrue(RNGConfig.isSNGConfigured());
		}
		finally
		{
			info.setRNGHost(host);
			info.setCDSPort(port);
		}
	}

	@Test
	public void readsTheV2SectionsWithSSLOn() throws Exception
	{
		IRNGServiceInfo info = RNGConfigV2.getRNGV2ServiceInfo();
		assertEquals("localhost 47311 v2/rng localhost 47312 v2/sng localhost 47313 cds true ", info.toString());
		assertEquals(90, info.getCDSTicketRedeemInterval());
		// assertSame shows the v2 info is built once and then reused.
		assertSame(info, RNGConfigV2.getRNGV2ServiceInfo());
	}
}
