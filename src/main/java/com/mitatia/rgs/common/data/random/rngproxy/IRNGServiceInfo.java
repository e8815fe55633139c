package com.mitatia.rgs.common.data.random.rngproxy;

import java.io.Serializable;

/**
 * This interface hold all information to access RNG service
 */

public interface IRNGServiceInfo extends Serializable {
	
	/**
	 * Holds host, port and path for the RNG, SNG and CDS services, with one SSL indicator shared
	 * by all three. RNGConfig treats an empty host or a port of 0 as not configured. Interface
	 * fields are implicitly public static final. Java serialization reads serialVersionUID only
	 * from the class itself, so this value does not apply to implementing classes, and each one
	 * needs its own.
	 */
	long serialVersionUID = 1000;
	/*
	 * getRNGHost
	 * get host name of RNG Service/wsgate
	 * 
	 */
	public String getRNGHost();
	
	/*
	 * setRNGHost
	 * set host name for RNG Service/wsgate
	 * 
	 */
	public void setRNGHost(String host);
	
	/*
	 * getRNGPort
	 * get port number of RNG Service/wsgate
	 * 
	 */
	public int getRNGPort();
	
	/*
	 * setRNGPort
	 * set port number for RNG Service/wsgate
	 * 
	 */
	public void setRNGPort(int port);
	
	/*
	 * getRNGPath
	 * get the path of RNG Service/wsgate
	 * 
	 */
	public String getRNGPath();
	
	/*
	 * setRNGPath
	 * set the path for RNG Service/wsgate
	 * 
	 */
	public void setRNGPath(String path);

	/*
	 * getSNGHost
	 * get host name of SNG Service/wsgate
	 * 
	 */
	public String getSNGHost();
	
	/*
	 * setSNGHost
	 * set host name for SNG Service/wsgate
	 * 
	 */
	public void setSNGHost(String host);
	
	/*
	 * getSNGPort
	 * get port number of SNG Service/wsgate
	 * 
	 */
	public int getSNGPort();
	
	/*
	 * setSNGPort
	 * set port number for SNG Service/wsgate
	 * 
	 */
	public void setSNGPort(int port);

	/*
	 * getSNGPath
	 * get the path of SNG Service/wsgate
	 * 
	 */
	public String getSNGPath();
	
	/*
	 * setSNGPath
	 * set the path for SNG Service/wsgate
	 * 
	 */
	public void setSNGPath(String path);
	
	/*
	 * getSSLIndicator
	 * get https ssl indicator on RNG Service/wsgate
	 * 
	 */
	public boolean getSSLIndicator();
	
	/*
	 * setSSLIndicator
	 * setting https ssl indicator for RNG Service/wsgate
	 * 
	 */
	public void setSSLIndicator(boolean sslindicator);
	
	/*
	 * getCDSHost
	 * get host name of CDS Service/wsgate
	 * 
	 */
	public String getCDSHost();
	
	/*
	 * setCDSHost
	 * set host name for CDS Service/wsgate
	 * 
	 */
	public void setCDSHost(String host);
	
	/*
	 * getCDSPort
	 * get port number of CDS Service/wsgate
	 * 
	 */
	public int getCDSPort();
	
	/*
	 * setCDSPort
	 * set port number for CDS Service/wsgate
	 * 
	 */
	public void setCDSPort(int port);
	
	/*
	 * getCDSPath
	 * get path of CDS Service/wsgate
	 * 
	 */
	public String getCDSPath();
	
	/*
	 * setCDSPath
	 * set path for CDS Service/wsgate
	 * 
	 */
	public void setCDSPath(String path);
	
	/*
	 * getCDSGetTicketPath
	 * get get ticket path for CDS Service/wsgate
	 * 
	 */
	public String getCDSGetTicketPath();
	
	/*
	 * setCDSGetTicketPath
	 * set get ticket path for CDS Service/wsgate
	 * 
	 */
	public void setCDSGetTicketPath(String path);
	
	/*
	 * getCDSRedeemTicketPath
	 * get redeem ticket path for CDS Service/wsgate
	 * 
	 */
	public String getCDSRedeemTicketPath();
	
	/*
	 * setCDSRedeemTicketPath
	 * set redeem ticket path for CDS Service/wsgate
	 * 
	 */
	public void setCDSRedeemTicketPath(String path);
	
	/*
	 * getCDSTicketRedeemInterval
	 * get the interval, in seconds, between ticket redeems
	 * 
	 */
	public int getCDSTicketRedeemInterval();
	
	/*
	 * setCDSTicketRedeemInterval
	 * set the interval, in seconds, between ticket redeems
	 * 
	 */
	public void setCDSTicketRedeemInterval(int ticketRedeemInterval);
}
