// Stand-in for JVerification (cn.jiguang.verifysdk.api.PreLoginListener): the answer to a
// pre-login (number pre-fetch) request.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
