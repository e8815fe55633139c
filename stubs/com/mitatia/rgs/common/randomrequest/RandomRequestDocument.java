package com.mitatia.rgs.common.randomrequest;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Node;

/**
 * Stand-in for the request document generated from the number service's schema elsewhere in the
 * platform. It holds its XML in XMLBeans and gives only the members used here, under the names of
 * a generated document.
 */
public class RandomRequestDocument
{
	private final XmlObject mXml;

	private RandomRequestDocument(XmlObject xml)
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
		public static RandomRequestDocument parse(String xml) throws XmlException
		{
			return new RandomRequestDocument(XmlObject.Factory.parse(xml));
		}

		public static RandomRequestDocument parse(InputStream xml) throws XmlException, IOException
		{
			return new RandomRequestDocument(XmlObject.Factory.parse(xml));
		}
	}
}
