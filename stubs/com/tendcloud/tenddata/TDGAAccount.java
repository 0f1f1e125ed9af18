/*
 * Stand-in for the TalkingData game analytics account (com.tendcloud.tenddata.TDGAAccount), which
 * no package registry serves. Only the members the game calls. Every call is kept in `received`
 * (method name first, then the arguments) so a test can see it.
 */
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TDGAAccount {

	/** Every call received, in order: [method name, arguments...]. */
	public static final List<List<Object>> received = Collections.synchronizedList(new ArrayList<List<Object>>());

	public enum AccountType {
		ANONYMOUS
	}

	private final String accountId;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		received.add(Arrays.<Object>asList("setAccount", accountId));
		return new TDGAAccount(accountId);
	}

	public void setAccountType(AccountType accountType) {
		received.add(Arrays.<Object>asList("setAccountType", accountId, accountType));
	}
}
