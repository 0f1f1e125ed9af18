/*
 * Stand-in for the China Telecom game pay SDK's exit listener (cn.egame.terminal.paysdk), which no
 * package registry serves. Only the members the game implements.
 */
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
