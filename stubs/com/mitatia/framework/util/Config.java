package com.mitatia.framework.util;

import com.mitatia.framework.data.DataException;
import com.mitatia.framework.data.IDataNode;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the platform's configuration, which is not part of this library. It reads a plain
 * properties file, named by the system property mitatia.config, once at the first call. Its keys
 * are section.key, e.g. rng.host.
 */
public class Config
{
	public static final String CONFIG_PROPERTY = "mitatia.config";

	private static Properties mProperties;

	/**
	 * Returns null for a section that the file doesn't have. A file that can't be read gives a
	 * DataException.
	 */
	public static synchronized IDataNode getSectionNode(String section) throws DataException
	{
		if (mProperties == null)
		{
			String path = System.getProperty(CONFIG_PROPERTY);
			Properties properties = new Properties();
			try (InputStream in = new FileInputStream(String.valueOf(path)))
			{
				properties.load(in);
			}
			catch (IOException e)
			{
				throw new DataException("Cannot read the configuration file " + path, e);
			}
			mProperties = properties;
		}
		String prefix = section + ".";
		for (String name : mProperties.stringPropertyNames())
		{
			if (name.startsWith(prefix))
			{
				return new SectionNode(prefix);
			}
		}
		return null;
	}

	private static class SectionNode implements IDataNode
	{
		private final String mPrefix;

		SectionNode(String prefix)
		{
			mPrefix = prefix;
		}

		public String getString(String key) throws DataException
		{
			String value = mProperties.getProperty(mPrefix + key);
			if (value == null)
			{
				throw new DataException("Missing configuration key " + mPrefix + key);
			}
			return value;
		}

		public String getString(String key, String defaultValue)
		{
			return mProperties.getProperty(mPrefix + key, defaultValue);
		}

		public int getInt(String key, int defaultValue) throws DataException
		{
			String value = mProperties.getProperty(mPrefix + key);
			try
			{
				return (value == null) ? defaultValue : Integer.parseInt(value.trim());
			}
			catch (NumberFormatException e)
			{
				throw new DataException("Not a number: " + mPrefix + key + "=" + value, e);
			}
		}
	}
}
