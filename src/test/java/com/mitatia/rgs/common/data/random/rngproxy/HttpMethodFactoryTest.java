/*
 * Checks HttpMethodFactory's shared client and the POST methods it builds. Under the test
 * configuration the client allows 5 connections per host and 7 in total. When the configuration
 * has no httpconnection keys, the limits fall back to 20 and 100. newMethod turns host, port, path
 * and the SSL flag into an http or https URL.
 */
package com.mitatia.rgs.common.data.random.rngproxy;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.mitatia.framework.util.Config;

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
		// The flag picks the scheme, and the path gets a leading slash, so "v2/rng" becomes
		// "/v2/rng".
		assertEquals("https://localhost:8443/v2/rng", factory.newMethod("localhost", 8443, "v2/rng", true).getURI().toString());
		assertEquals("http://localhost:8080/rng", factory.newMethod("localhost", 8080, "rng", false).getURI().toString());
		assertEquals("POST", factory.newMethod("localhost", 8080, "rng", false).getName());
	}

	@Test
	public void withoutAnHttpconnectionSectionTheLimitsAreTheDefaults() throws Exception
	{
		// The factory and Config are loaded anew, so they read a configuration that has no httpconnection section.
		Path config = Files.createTempFile("no-httpconnection", ".properties");
		// With only an rng key, Config.getSectionNode returns null for httpconnection, because no
		// key starts with that prefix.
		Files.writeString(config, "rng.host=localhost\n");
		String[] classPath = System.getProperty("java.class.path").split(File.pathSeparator);
		URL[] urls = new URL[classPath.length];
		for (int i = 0; i < classPath.length; i++)
		{
			urls[i] = new File(classPath[i]).toURI().toURL();
		}
		// The previous value is kept so the finally block can put it back.
		String previous = System.setProperty(Config.CONFIG_PROPERTY, config.toString());
		ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
		// With the platform loader as parent, classes on the class path are not delegated to the
		// application loader. This loader therefore defines its own HttpMethodFactory and Config,
		// each with fresh static state.
		try (URLClassLoader loader = new URLClassLoader(urls, ClassLoader.getPlatformClassLoader()))
		{
			Thread.currentThread().setContextClassLoader(loader);
			Class<?> factoryClass = loader.loadClass(HttpMethodFactory.class.getName());
			// Reflection is needed because these classes differ from the test's own, so a cast to
			// HttpMethodFactory would throw ClassCastException.
			Object factory = factoryClass.getMethod("getInstance").invoke(null);
			Object client = factoryClass.getMethod("getHttpClient").invoke(factory);
			Object manager = client.getClass().getMethod("getHttpConnectionManager").invoke(client);
			Object params = manager.getClass().getMethod("getParams").invoke(manager);
			// invoke returns a boxed Integer, and the expected int is boxed too, so assertEquals
			// compares the two by value.
			assertEquals(20, params.getClass().getMethod("getDefaultMaxConnectionsPerHost").invoke(params));
			assertEquals(100, params.getClass().getMethod("getMaxTotalConnections").invoke(params));
		}
		finally
		{
			Thread.currentThread().setContextClassLoader(contextLoader);
			System.setProperty(Config.CONFIG_PROPERTY, previous);
			Files.delete(config);
		}
	}
}
