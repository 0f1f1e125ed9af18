package com.dralatec.pub.os;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 软键盘管理监听
 */
public interface ISoftInput {
    
    /**
     * 监听按健
     */
    public boolean onKey(View v, int keyCode, KeyEvent event);

    /**
     * 监听输入框动作
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event);

    /**
     * 监听触屏Touch事件
     */
    public boolean onTouch(View v, MotionEvent event);

}
