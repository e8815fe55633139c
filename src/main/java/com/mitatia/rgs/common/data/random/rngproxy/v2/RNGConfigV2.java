/*
 * Builds one RNGServiceInfo when the class is initialized, filling it from the "rngv2", "sngv2"
 * and "cds" config sections, and getRNGV2ServiceInfo returns that same instance on every call. If
 * reading config throws a DataException, the exception is kept and rethrown by every later call. A
 * missing section leaves its hosts and paths null and its ports 0. A section that is present but
 * lacks a key yields "" for strings and 0 for ports.
 */
package com.mitatia.rgs.common.data.random.rngproxy.v2;

import com.mitatia.framework.data.DataException;
import com.mitatia.framework.data.IDataNode;
import com.mitatia.framework.util.Config;
import com.mitatia.framework.util.StringUtils;
import com.mitatia.rgs.common.data.random.rngproxy.IRNGServiceInfo;
import com.mitatia.rgs.common.data.random.rngproxy.RNGServiceInfo;

/**
 * Provides the RNG service configuration information.
 */
public class RNGConfigV2 {
  /**
   * Shared by every caller, so a setter called on it changes what all later callers see.
   */
  public static IRNGServiceInfo gRNGServiceInfo;
  public static DataException gException;

  static {
    IRNGServiceInfo serviceInfo = null;
    DataException exception = null;
    try {

      serviceInfo = new RNGServiceInfo();

      // Get the configuration sections: RNG, SNG, CDS
      IDataNode rngService = Config.getSectionNode("rngv2");
      IDataNode sngService = Config.getSectionNode("sngv2");
      IDataNode cdsService = Config.getSectionNode("cds");
      
      // SSL is switched on here no matter what the config sections contain.
      serviceInfo.setSSLIndicator(true);
      
      String rngHost = null;
      String sngHost = null;
      String cdsHost = null;
      int rngPort = 0;
      int sngPort = 0;
      String rngPath = null;
      String sngPath = null;
      int cdsPort = 0;
      String cdsPath = null;
      String cdsGetTicketPath = null;
      String cdsRedeemTicketPath = null;
      // Stays 3600 when the cds section is absent or its interval value is empty.
      int cdsInterval = 3600;

      if (rngService != null) {
        rngHost = rngService.getString("host", "");
        rngPort = getPortInt(rngService);
        rngPath = rngService.getString("path", "");
      }

      if (sngService != null) {
        sngHost = sngService.getString("host", "");
        sngPort = getPortInt(sngService);
        sngPath = sngService.getString("path", "");
      }
      
      // If cds information is there then fill it in
      if (cdsService != null) {
        cdsHost = cdsService.getString("host", "");
        cdsPort = getPortInt(cdsService);
        cdsPath = cdsService.getString("path", "");
        cdsGetTicketPath = cdsService.getString("getticketpath", "");
        cdsRedeemTicketPath = cdsService.getString("redeemticketpath", "");
        String interval = cdsService.getString("ticketredeeminterval", "3600");
        if (!StringUtils.isNullOrEmpty(interval)) {
          // Parsed as a double and then truncated, so "90.7" becomes 90. A non-numeric value
          // throws NumberFormatException, which this catch does not handle, so class
          // initialization fails.
          cdsInterval = Double.valueOf(interval).intValue();
        }
      }
      
      // Values are applied only after every section has been read. If a read throws, this object
      // keeps only the SSL flag, yet it is still assigned below.
      serviceInfo.setRNGHost(rngHost);
      serviceInfo.setRNGPort(rngPort);
      serviceInfo.setRNGPath(rngPath);
      serviceInfo.setSNGHost(sngHost);
      serviceInfo.setSNGPort(sngPort);
      serviceInfo.setSNGPath(sngPath);
      serviceInfo.setCDSHost(cdsHost);
      serviceInfo.setCDSPort(cdsPort);
      serviceInfo.setCDSPath(cdsPath);
      serviceInfo.setCDSGetTicketPath(cdsGetTicketPath);
      serviceInfo.setCDSRedeemTicketPath(cdsRedeemTicketPath);
      serviceInfo.setCDSTicketRedeemInterval(cdsInterval);
    } catch (DataException de) {
      exception = de;
    }
    // Both statics are assigned after the try, so they are set whether or not reading failed.
    gRNGServiceInfo = serviceInfo;
    gException = exception;
  }

  public static IRNGServiceInfo getRNGV2ServiceInfo() throws DataException {
    if (gException != null) {
      // The same stored exception instance is thrown again on every call. Callers never reach the
      // service info once loading has failed.
      throw gException;
    }
    
    return gRNGServiceInfo;
  }

  /**
   * Convenience method to find the value of the port.
   * 
   * @param node
   * @return value of port as an int, or 0
   * @throws DataException
   */
  private static int getPortInt(IDataNode node) throws DataException {
    // The "0" default covers a missing key, and the empty check returns 0 for a blank value.
    // Parsing through Double accepts "8443.0" and gives 8443.
    String port = node.getString("port", "0");
    if (!StringUtils.isNullOrEmpty(port)) {
      return Double.valueOf(port).intValue();
    }
    
    return 0;
  }
}
