// Stand-in for the Kuaishang customer-service SDK (cn.kuaishang.kssdk.util.KSIntentBuilder): builds
// the intent of the chat screen. The SDK's chat activity is not in the app, so the intent names no
// class: it carries the chat action, limited to the app's own package, which holds no activity for
// it (a test sees the intent; on a device startActivity finds no activity for it).
package cn.kuaishang.kssdk.util;

import android.content.Context;
import android.content.Intent;

public class KSIntentBuilder {

    /** The action of the SDK's chat screen. */
    public static final String ACTION_CHAT = "cn.kuaishang.kssdk.action.CHAT";

    private final Context context;

    public KSIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        return new Intent(ACTION_CHAT).setPackage(context.getPackageName());
    }
}
