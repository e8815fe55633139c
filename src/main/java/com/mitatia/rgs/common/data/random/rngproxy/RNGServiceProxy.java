package com.mitatia.rgs.common.data.random.rngproxy;

import com.mitatia.framework.util.exception.NumberedException;
import com.mitatia.rgs.common.randomrequest.RandomRequestDocument;
import com.mitatia.rgs.common.randomrequest.RandomResponseDocument;
import com.mitatia.rgs.common.rng.exception.RNGException;

import java.io.IOException;

import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.xmlbeans.XmlException;

/**
 * Posts a request document's XML to one number service, through the shared client of
 * HttpMethodFactory, and parses the service's answer into a response document.
 */
public class RNGServiceProxy implements INGServiceProxy
{
	private final String mHost;
	private final int mPort;
	private final String mPath;

	public RNGServiceProxy(String host, int port, String path)
	{
		mHost = host;
		mPort = port;
		mPath = path;
	}

	/**
	 * A status other than 200, an I/O failure, an answer that is not XML and a configuration
	 * failure of HttpMethodFactory all give an RNGException. The connection is released every time.
	 */
	public RandomResponseDocument executeMethod(RandomRequestDocument requestDoc, IRNGServiceInfo serviceInfo) throws RNGException
	{
		HttpMethodFactory factory;
		try
		{
			factory = HttpMethodFactory.getInstance();
		}
		catch (NumberedException e)
		{
			throw new RNGException("The HTTP connections are not configured", e);
		}
		String service = mHost + ':' + mPort + '/' + mPath;
		PostMethod method = factory.newMethod(mHost, mPort, mPath, serviceInfo.getSSLIndicator());
		try
		{
			method.setRequestEntity(new StringRequestEntity(requestDoc.xmlText(), "text/xml", "UTF-8"));
			int status = factory.getHttpClient().executeMethod(method);
			if (status != HttpStatus.SC_OK)
			{
				throw new RNGException("The number service at " + service + " answered " + status);
			}
			return RandomResponseDocument.Factory.parse(method.getResponseBodyAsStream());
		}
		catch (IOException | XmlException e)
		{
			throw new RNGException("The number service at " + service + " failed", e);
		}
		finally
		{
			method.releaseConnection();
		}
	}
}
