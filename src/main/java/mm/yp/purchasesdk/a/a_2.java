/*
 * Mutable holder whose values are set through overloaded setters: a PayInfo, two strings, a
 * listener of type c and a boolean flag. Only the PayInfo can be read back.
 */
package mm.yp.purchasesdk.a;

import mm.yp.purchasesdk.PayInfo;

public class a_2 {
	private PayInfo a;
	private String c;
	private c a_5;
	
	private boolean c_4 = false;
	private final int b = 1;
	
	private boolean d = true;
	
	private Boolean a_6 = false;
	private Boolean b_4 = false;
	private String d_3 = "";
	private String e = "";
	private String f = "";
	private String g = "";

	public PayInfo a() {
		return a;
	}
	/**
	 * The overload is chosen by argument type: a(String) writes f, while the string field c is
	 * written only by b(String).
	 */
	public void a(String extra) {
		this.f = extra;
	}
	public void a(PayInfo payInfo) {
		this.a = payInfo;
	}
	public void a(c listener) {
		this.a_5 = listener;
	}
	public void a(boolean enabled) {
		this.d = enabled;
	}
	public void b(String orderId) {
		this.c = orderId;
	}
}
