// Stand-in for JVerification (cn.jiguang.verifysdk.api.JVerifyUIClickCallback): called when a
// custom view added to the one-click login page is clicked.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
