// Stand-in for the payment SDK under com.d.a.b (as the app names it): a payment request.
// c app id, d partner id, e prepay id, f nonce, g timestamp, h package, i signature.
package com.d.a.b.f;

public class a_2 extends com.d.a.b.d.a_2 {

	public String c, d, e, f, g, h, i;

	/** Checks that every field is filled; an incomplete request is not sent. */
	public boolean b() {
		for (String s : new String[] { c, d, e, f, g, h, i }) {
			if (s == null || s.length() == 0) {
				return false;
			}
		}
		return true;
	}
}
