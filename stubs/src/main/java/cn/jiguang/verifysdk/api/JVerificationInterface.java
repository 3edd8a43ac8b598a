// Stand-in for JVerification (cn.jiguang.verifysdk.api.JVerificationInterface), the operator
// one-click login service. It is a sign-in service that can't be reached here: checkVerifyEnable
// answers false, and preLogin / loginAuth answer on the main thread with a failure code, so the
// app falls back to its own login screen.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    /** "The current network environment does not support verification." */
    public static final int CODE_UNAVAILABLE = 2016;
    private static final String MESSAGE_UNAVAILABLE = "one-click login is not available";

    private static JVerifyUIConfig uiConfig;

    private JVerificationInterface() {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE);
            }
        });
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, final VerifyListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_UNAVAILABLE, MESSAGE_UNAVAILABLE, null);
            }
        });
    }
}
