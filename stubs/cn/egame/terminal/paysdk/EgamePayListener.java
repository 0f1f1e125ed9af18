/*
 * Stand-in for the China Telecom game pay SDK's pay listener (cn.egame.terminal.paysdk), which no
 * package registry serves. Only the members the game implements.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorInt);

	void payCancel(Map<String, String> params);
}
