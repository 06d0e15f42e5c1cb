/*
 * Plugin whose login, pay and logout hooks have empty bodies, so calling them does nothing unless
 * a subclass overrides them.
 */
package com.zendalor;

@SuppressWarnings("unused")
public class LogPlugin extends AndroidPlugin
{
    public void login(String bundleId)
    {
    }

    public void pay(boolean isSandbox, boolean canRetry, String proId, String proName, String transId, float price, String currency)
    {
    }

    public void logout()
    {
    }
}
