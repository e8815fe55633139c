/*
 * Holds connection settings for three endpoints (RNG, SNG and CDS): a host, port and path for
 * each, plus two CDS ticket paths, a CDS ticket redeem interval and one SSL flag shared by all of
 * them. Each setter stores its value without checks, and each getter returns what was last set.
 * Unset strings stay null, ports stay 0 and the flag stays false, but the redeem interval starts
 * at 3600.
 */
package com.mitatia.rgs.common.data.random.rngproxy;

import com.mitatia.rgs.util.game.GameConstants;

/**
 * Holds the RNG Service Information for use in connecting to the RNG and SNG Services
 */
public class RNGServiceInfo implements IRNGServiceInfo, GameConstants {

  static final long serialVersionUID = 1000L;

  // RNG host, port and path
  private String mRNGHost;
  private int mRNGPort;
  private String mRNGPath;

  // SNG host, port and path
  private String mSNGHost;
  private int mSNGPort;
  private String mSNGPath;

  private String mCDSHost;
  private int mCDSPort;
  private String mCDSPath;
  
  private String mCDSGetTicketPath;
  private String mCDSRedeemTicketPath;

  /**
   * Starts at 3600, so an instance whose interval setter is never called still reports 3600.
   */
  private int mCDSTicketRedeemInterval = 3600;

  // use SSL?
  private boolean mSSLIndicator;

  @Override
  public String getRNGHost() {
    return mRNGHost;
  }

  @Override
  public void setRNGHost(String rngHost) {
    mRNGHost = rngHost;
  }

  @Override
  public int getRNGPort() {
    return mRNGPort;
  }

  @Override
  public void setRNGPort(int rngPort) {
    mRNGPort = rngPort;
  }

  @Override
  public String getRNGPath() {
    return mRNGPath;
  }

  @Override
  public void setRNGPath(String rngPath) {
    mRNGPath = rngPath;
  }

  @Override
  public String getSNGHost() {
    return mSNGHost;
  }

  @Override
  public void setSNGHost(String sngHost) {
    mSNGHost = sngHost;
  }

  @Override
  public int getSNGPort() {
    return mSNGPort;
  }

  @Override
  public void setSNGPort(int sngPort) {
    mSNGPort = sngPort;
  }

  @Override
  public String getSNGPath() {
    return mSNGPath;
  }

  @Override
  public void setSNGPath(String sngPath) {
    mSNGPath = sngPath;
  }

  @Override
  public boolean getSSLIndicator() {
    return mSSLIndicator;
  }

  @Override
  public void setSSLIndicator(boolean sslIndicator) {
    mSSLIndicator = sslIndicator;
  }

  @Override
  public String toString() {
    // Joins values with single spaces, and null fields print as "null". The output leaves out both
    // ticket paths and the redeem interval and ends with a trailing space, e.g. "h 443 /r null 0
    // null null 0 null true ".
    return mRNGHost + " " + mRNGPort + " " + mRNGPath + " " + mSNGHost + " " + 
           mSNGPort + " " + mSNGPath + " " + mCDSHost + " " + mCDSPort + " " + 
           mCDSPath + " " + mSSLIndicator + " ";
  }

  @Override
  public String getCDSHost() {
    return mCDSHost;
  }

  @Override
  public String getCDSPath() {
    return mCDSPath;
  }

  @Override
  public int getCDSPort() {
    return mCDSPort;
  }

  @Override
  public void setCDSHost(String cdsHost) {
    mCDSHost = cdsHost;
  }

  @Override
  public void setCDSPath(String cdsPath) {
    mCDSPath = cdsPath;
  }

  @Override
  public void setCDSPort(int cdsPort) {
    mCDSPort = cdsPort;
  }

  @Override
  public String getCDSGetTicketPath() {
    return mCDSGetTicketPath;
  }

  @Override
  public String getCDSRedeemTicketPath() {
    return mCDSRedeemTicketPath;
  }

  @Override
  public void setCDSGetTicketPath(String cdsGetTicketPath) {
    mCDSGetTicketPath = cdsGetTicketPath;
  }

  @Override
  public void setCDSRedeemTicketPath(String cdsRedeemTicketPath) {
    mCDSRedeemTicketPath = cdsRedeemTicketPath;
  }

  @Override
  public int getCDSTicketRedeemInterval() {
    return mCDSTicketRedeemInterval;
  }

  @Override
  public void setCDSTicketRedeemInterval(int ticketRedeemInterval) {
    // Any int is stored as given, including zero or negative values.
    mCDSTicketRedeemInterval = ticketRedeemInterval;
  }
}
