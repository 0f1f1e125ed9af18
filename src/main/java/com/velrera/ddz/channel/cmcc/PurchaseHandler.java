/*
 * Singleton that receives CMCC billing results, turns the result code into a log message and a
 * success flag, and passes the flag to GameMain.smsEnd. setGameMain must be called before any
 * result arrives, because onResult uses gm.
 */
package com.velrera.ddz.channel.cmcc;

import cn.cmgame.billing.api.GameInterface;

import st.GameMain;
import st.data.MyLog;

public class PurchaseHandler implements GameInterface.IPayCallback
{

    /**
     * 获取购买接口
     */
    public static PurchaseHandler getInstance()
    {
        if (instance == null)
        {
            // The check inside the lock stops two threads that both passed the first check from
            // each making an instance.
            synchronized (Lock)
            {
                if (instance == null)
                {
                    instance = new PurchaseHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void onResult(int resultCode, String billingIndex, Object obj)
    {
        String result = "";

        boolean isbuysuccess = false;

        switch (resultCode)
        {
            case 1:
                // Code 1 counts as success unless obj reads "10", which is reported as an SMS
                // billing timeout.
                if ("10".equals(obj.toString()))
                {
                    result = "短信计费超时";
                }
                else
                {
                    result = "购买道具：[" + billingIndex + "] 成功！";
                    isbuysuccess = true;
                }
                break;

            case 2:
                result = "购买道具：[" + billingIndex + "] 失败！";
                isbuysuccess = false;
                break;

            // Any code other than 1 or 2 is reported as a cancel.
            default:
                result = "购买道具：[" + billingIndex + "] 取消！";
                isbuysuccess = false;
                break;
        }

        MyLog.info("Return PurchaseInfo:" + result);
        gm.smsEnd(isbuysuccess);

    }

    private static PurchaseHandler instance = null;

    private static final Object Lock = new Object();

    private GameMain gm;

    private PurchaseHandler()
    {

    }
    public void setGameMain(GameMain gm){
    	this.gm = gm;
    }
}
