// Stand-in for JVerification (cn.jiguang.verifysdk.api.VerifyListener): the answer to a one-click
// login request (code 6000 with a token on success).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
