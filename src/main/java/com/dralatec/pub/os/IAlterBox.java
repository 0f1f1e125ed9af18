/*
 * One-method listener whose alter() reacts to an alert dialog.
 */
package com.dralatec.pub.os;

/**
 * 警告对话框监听
 */
public interface IAlterBox {
	public void alter();
}
