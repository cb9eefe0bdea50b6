// Stand-in for the payment SDK under com.d.a.b (as the app names it): base type of a request.
package com.d.a.b.d;

public class a_2 {
}
