/*
 * Builds one shared HttpClient at class load and hands out POST methods aimed at a given host,
 * port and path. The client's multithreaded connection manager takes its per-host and total
 * connection limits from the "httpconnection" config section. A config failure during static setup
 * is kept and rethrown by getInstance on every call instead of failing class loading. newMethod
 * only builds the request; callers run it through getHttpClient, which returns the client shared
 * by all callers.
 */
package com.mitatia.rgs.common.data.random.rngproxy;

import com.mitatia.framework.data.DataException;
import com.mitatia.framework.data.IDataNode;
import com.mitatia.framework.log.LogFacade;
import com.mitatia.framework.util.Config;
import com.mitatia.framework.util.exception.NumberedException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;

/**
 * http method factory class
 * Shares one HttpClient backed by a MultiThreadedHttpConnectionManager,
 * with stale connection checking enabled before each request execute.
 */
public class HttpMethodFactory
{
    /**
     * Set once by the static block; stays null when construction throws.
     */
    protected static HttpMethodFactory mInstance;
    /**
     * Assigned by the constructor as its last step, so it is never set when reading the config
     * fails.
     */
    protected static HttpClient mClient;
    private static NumberedException mException = null;
    
    static 
    {
        try
        {
            mInstance = new HttpMethodFactory();
        }
        catch (NumberedException e)
        {
            // The same exception object is rethrown by every later getInstance call.
            mException = e;
        }    
    }
 
    protected HttpMethodFactory() throws NumberedException
    {
        MultiThreadedHttpConnectionManager connectionManager = new MultiThreadedHttpConnectionManager();
        HttpConnectionManagerParams managerParams = new HttpConnectionManagerParams();
        try {
            IDataNode httpConfig = Config.getSectionNode("httpconnection");
            // When the section or the keys are absent, the limits are 20 connections per host and 100 in total.
            managerParams.setDefaultMaxConnectionsPerHost(httpConfig == null ? 20 : httpConfig.getInt("connectionperhost",20));
            managerParams.setMaxTotalConnections(httpConfig == null ? 100 : httpConfig.getInt("totalconnection",100));
            managerParams.setStaleCheckingEnabled(true);
            managerParams.setTcpNoDelay(true);
        }
        catch (DataException de)
        {
            // Thrown before the manager and client are built, so no client exists after this path.
            throw new NumberedException(de);
        }
        connectionManager.setParams(managerParams);
        mClient = new HttpClient(connectionManager);
    } 
 
    public static HttpMethodFactory getInstance() throws NumberedException
    {
        // Any failed static setup surfaces here instead of as a null instance.
        if (mException != null)
        {
            throw mException;
        }
        else
        {
            return mInstance;
        }
    }
 
    public HttpClient getHttpClient()
    {
        return mClient;
    }
    
    public PostMethod newMethod(String host, int port, String destination, boolean sslIndicator)
    {
    	LogFacade.logTrace(HttpMethodFactory.class, "newMethod" + host + " " + port, new Object[] {});
    	if(sslIndicator)
    		return new PostMethod("https://" + host + ':' +  port + '/' + destination);
    	else
    		return new PostMethod("http://" + host + ':' +  port + '/' + destination);
    }
}
