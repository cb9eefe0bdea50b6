// Stand-in for the payment SDK under com.d.a.b (as the app names it): the handler that receives
// requests and responses.
package com.d.a.b.g;

public interface b_2 {

	void a(com.d.a.b.d.a_2 req);

	void a(com.d.a.b.d.b_2 resp);
}
