package com.mitatia.framework.data;

/**
 * Stand-in for the platform's configuration node, which is not part of this library: one section
 * of the configuration.
 */
public interface IDataNode
{
	/**
	 * A key that is absent gives a DataException.
	 */
	public String getString(String key) throws DataException;

	public String getString(String key, String defaultValue) throws DataException;

	/**
	 * A value that is not a number gives a DataException.
	 */
	public int getInt(String key, int defaultValue) throws DataException;
}
