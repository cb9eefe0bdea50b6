// Stand-in for WeChat's open SDK (com.tencent.mm.opensdk), the payment SDK the app calls: base
// type of a request.
package com.tencent.mm.opensdk.modelbase;

public class BaseReq {
}
