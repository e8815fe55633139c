package com.mitatia.rgs.common.randomrequest;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Node;

/**
 * Stand-in for the response document generated from the number service's schema elsewhere in the
 * platform. It holds its XML in XMLBeans and gives only the members used here, under the names of
 * a generated document.
 */
public class RandomResponseDocument
{
	private final XmlObject mXml;

	private RandomResponseDocument(XmlObject xml)
	{
		mXml = xml;
	}

	public String xmlText()
	{
		return mXml.xmlText();
	}

	public Node getDomNode()
	{
		return mXml.getDomNode();
	}

	public static final class Factory
	{
		public static RandomResponseDocument parse(InputStream xml) throws XmlException, IOException
		{
			return new RandomResponseDocument(XmlObject.Factory.parse(xml));
		}
	}
}
