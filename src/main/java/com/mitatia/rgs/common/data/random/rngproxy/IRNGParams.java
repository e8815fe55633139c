package com.mitatia.rgs.common.data.random.rngproxy;

import com.mitatia.framework.data.IDataNode;
import com.mitatia.rgs.util.exception.GameException;
import com.mitatia.rgs.util.game.GameConstants;

/**
 * Per-table parameters for a number-generator call. The WOLog and SNG flags are ints, not
 * booleans, so callers compare them against 0 and 1. The RNG bits are held as a string, with a
 * separate count of how many of them are valid.
 */
public interface IRNGParams extends GameConstants {
		
    
	/*
	 * setRingoTxnId
	 * set the ringo txnid
	 * 
	 */
	public void setRingoTxnId(String ringoTxnId);
	
	/*
	 * getRingoTxnId
	 * get the ringo txnid
	 * 
	 */
	public String getRingoTxnId();
	
	/*
	 * getWologEnabled
	 * Is WOLog enabled: 0 disabled; 1 enabled
	 * 
	 */
	public int getWologEnabled();
	
	/*
	 * setWologEnabled
	 * Enable WOLog: 0 disabled; 1 enabled
	 * 
	 */
	public void setWologEnabled(int wologEnabled);
	
	/*
	 * getSNGEnabled
	 * Is SNG enabled: 0 disabled; 1 enabled
	 * 
	 */
    public int getSNGEnabled();
    
	/*
	 * setSNGEnabled
	 * Enable/Disable SNG: 0 disabled; 1 enabled
	 * 
	 */
    public void setSNGEnabled(int sngEnabled);
	
	/*
	 * setTableName
	 * set the table name
	 */
	public void setTableName(String tableName);
	
	/*
	 * getTableName
	 * Get the table name
	 */
	public String getTableName();
	
	/*
	 * setRNGBits
	 * set the RNG bits
	 * 
	 */
	public void setRNGBits(String rngBits);
	
	/*
	 * getRNGBits
	 * Get the RNG bits string
	 * 
	 */
	public String getRNGBits();
	
	/*
	 * setUseRNGBits
	 * set the valid length of RNG bits
	 * 
	 */
	public void setUseRNGBits(int useRNGBits);
	
	/*
	 * getUseRNGBits
	 * Get the valid length of RNG bits
	 * 
	 */
	public int getUseRNGBits();
	
	/*
	 * getDataNode
	 * Get data node of the table
	 * 
	 */
	public IDataNode getDataNode() throws GameException;
}
