// Stand-in for the Kuaishang customer-service SDK (cn.kuaishang.callback.SdkVipCallback): the
// answer to a consult request.
package cn.kuaishang.callback;

public interface SdkVipCallback {
    void onResult(String result);

    void onFail(String msg);
}
