/*
 * Reads the RNG, SNG and CDS endpoint settings and an SSL flag once at class load into one shared
 * IRNGServiceInfo. A DataException while reading is stored, and getRNGServiceInfo and the three
 * is*Configured checks rethrow it on every call. A missing section leaves that service's host and
 * path null and its port 0. The checks treat a service as configured only when its host is
 * non-empty and its port is non-zero.
 */
package com.mitatia.rgs.common.data.random.rngproxy;

import com.mitatia.framework.data.DataException;
import com.mitatia.framework.data.IDataNode;
import com.mitatia.framework.util.Config;
import com.mitatia.framework.util.StringUtils;

public class RNGConfig
{
	/**
	 * Public, so direct reads skip the stored-exception check; after a failed load it may hold an
	 * object with none of its endpoint values set.
	 */
	public static IRNGServiceInfo gRNGServiceInfo = null;
    
	public static DataException gException = null;
	
	static 
    {
        try
        {
       	 	// Created before any config is read, so the field is non-null even when reading fails
       	 	// later.
       	 	gRNGServiceInfo = new RNGServiceInfo();

        	IDataNode rngConfig = Config.getSectionNode("rng");
        	IDataNode sngConfig = Config.getSectionNode("sng");
        	IDataNode cdsConfig = Config.getSectionNode("cds");
        	//Read the ssl indicator from G.S.httpconnection
            IDataNode httpConfig  = Config.getSectionNode("httpconnection");
            // SSL is on only for the value "on" in any letter case; a missing section or any other
            // value gives false.
            if ((httpConfig != null) && (httpConfig.getString("sslindicator").equalsIgnoreCase("on")))
            {
            	gRNGServiceInfo.setSSLIndicator(true);	
            }
            else 
            {
            	gRNGServiceInfo.setSSLIndicator(false);
            }

        	String rngHost = null;
        	String sngHost = null;
        	String cdsHost = null;

 			int rngPort = 0;
        	String rngPath = null;

        	int sngPort = 0;
        	String sngPath = null;
        	
        	int cdsPort = 0;
        	String cdsPath = null;
        	String cdsGetTicketPath = null;
        	String cdsRedeemTicketPath = null;
        	// 3600 seconds stays in effect when there is no cds section.
        	int cdsTicketRedeemInterval = 3600;

        	if (rngConfig != null)
        	{
                rngHost = rngConfig.getString("host", "");
                rngPort = getPortInt(rngConfig);
                rngPath = rngConfig.getString("path", "");
        	}
        	
        	if (sngConfig != null)
        	{
                sngHost = sngConfig.getString("host", "");
                sngPort = getPortInt(sngConfig);
                sngPath = sngConfig.getString("path", "");
        	}
        	
        	if (cdsConfig != null)
        	{
                cdsHost = cdsConfig.getString("host", "");
                cdsPort = getPortInt(cdsConfig);
                cdsPath = cdsConfig.getString("path", "");
                cdsGetTicketPath = cdsConfig.getString("getticketpath", "");
                cdsRedeemTicketPath = cdsConfig.getString("redeemticketpath", "");
                // Parsed through Double and truncated, so "3600.5" gives 3600; a non-numeric value
                // throws NumberFormatException, which the DataException catch below does not take,
                // so class initialization fails.
                String ticketredeeminterval = cdsConfig.getString("ticketredeeminterval", "3600");
                if (!StringUtils.isNullOrEmpty(ticketredeeminterval))
                {
                	cdsTicketRedeemInterval = Double.valueOf(ticketredeeminterval).intValue();
                }
        	}

        	// All setters run only after every section has been read, so a DataException leaves
        	// every host, port and path unset.
        	gRNGServiceInfo.setRNGHost(rngHost);
        	gRNGServiceInfo.setRNGPort(rngPort);
        	gRNGServiceInfo.setRNGPath(rngPath);

        	gRNGServiceInfo.setSNGHost(sngHost);
        	gRNGServiceInfo.setSNGPort(sngPort);
        	gRNGServiceInfo.setSNGPath(sngPath);
        	
        	gRNGServiceInfo.setCDSHost(cdsHost);
        	gRNGServiceInfo.setCDSPort(cdsPort);
        	gRNGServiceInfo.setCDSPath(cdsPath);
        	gRNGServiceInfo.setCDSGetTicketPath(cdsGetTicketPath);
        	gRNGServiceInfo.setCDSRedeemTicketPath(cdsRedeemTicketPath);
        	gRNGServiceInfo.setCDSTicketRedeemInterval(cdsTicketRedeemInterval);

        }
        catch (DataException exception)
        {
            gException = exception;
        }
    }
    
    public static IRNGServiceInfo getRNGServiceInfo() throws DataException 
	{
        if (gException != null)
        {
            throw gException;
        }
        return gRNGServiceInfo;
	}
    
    /**
     * Reads "port" with default "0" and truncates a decimal value, e.g. "8080.0" gives 8080; an
     * empty string keeps 0.
     */
    private static int getPortInt(IDataNode config) throws DataException
    {
        String portString;
        int portValue = 0;
        	
		portString = config.getString("port", "0");
		if (!StringUtils.isNullOrEmpty(portString))
		{
			portValue = Double.valueOf(portString).intValue();
		}
        
    	return (portValue);
    }
    
    /* isRNGConfigured
     * returns true if RNG is configured
     * 
     */
	public static boolean isRNGConfigured() throws DataException
    {
        if (gException != null)
        {
            throw gException;
        }
        // Both conditions must hold, e.g. host "h" with port 0 gives false, and a missing rng
        // section (host null) gives false.
        if ((gRNGServiceInfo.getRNGHost() != null) && (!gRNGServiceInfo.getRNGHost().equals("")) && (gRNGServiceInfo.getRNGPort()!=0))
       	{  
        	return true;
        }
       	else
       	{
       		return false;
       	}	
    	
    }
	
    /* isSNGConfigured
     * returns true if SNG is configured
     * 
     */
    public static boolean isSNGConfigured() throws DataException
    {
        if (gException != null)
        {
            throw gException;
        }
        // Same rule as the RNG check, applied to the SNG host and port.
        if ((gRNGServiceInfo.getSNGHost() != null) && (!gRNGServiceInfo.getSNGHost().equals("")) && (gRNGServiceInfo.getSNGPort()!=0))
       	{  
        	return true;
        }
       	else
       	{
       		return false;
       	}	
    	
    }
    
    /* isCDSConfigured
     * returns true if CDS is configured
     * 
     */
    public static boolean isCDSConfigured() throws DataException
    {
        if (gException != null)
        {
            throw gException;
        }
        // Same rule as the RNG check, applied to the CDS host and port.
        if ((gRNGServiceInfo.getCDSHost() != null) && (!gRNGServiceInfo.getCDSHost().equals("")) && (gRNGServiceInfo.getCDSPort()!=0))
       	{  
        	return true;
        }
       	else
       	{
       		return false;
       	}	
    	
    }
    
}
