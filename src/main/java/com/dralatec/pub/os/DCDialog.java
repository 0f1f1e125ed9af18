package com.dralatec.pub.os;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * 通用对话框
 * 触屏与按键事件转交给软键盘监听处理
 */
public class DCDialog extends Dialog {
    private ISoftInput softInput = null;

    public DCDialog(Context context) {
        super(context);
    }

    public DCDialog(Context context, int theme, ISoftInput softInput) {
        super(context, theme);
        this.softInput = softInput;
    }
    protected DCDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, ISoftInput softInput) {
        super(context, cancelable, cancelListener);
        this.softInput = softInput;
    }
    
    /**
     * Touches the dialog itself does not consume go to the soft input listener, when there is
     * one; the return is false either way.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!super.onTouchEvent(event) && softInput != null)
            softInput.onTouch(null, event);
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(softInput == null)
            return super.onKeyDown(keyCode, event);
        return softInput.onKey(null, keyCode, event);
    }

}
