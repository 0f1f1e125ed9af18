/*
 * Listener with confirm() and cancel() callbacks for a confirmation dialog.
 */
package com.dralatec.pub.os;

/**
 * 确定对话框监听
 */
public interface IConfirmBox {
	public void confirm();
	public void cancel();
}
