// Stand-in for the payment SDK under com.d.a.b (as the app names it): a response.
// a() is the response type (5 = payment); field a is the result code (0 = paid, -2 = cancelled).
package com.d.a.b.d;

public class b_2 {

	public int a;
	private final int type;

	public b_2(int type, int code) {
		this.type = type;
		this.a = code;
	}

	public int a() {
		return type;
	}
}
