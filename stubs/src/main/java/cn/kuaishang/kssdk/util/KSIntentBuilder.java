// Stand-in for the Kuaishang customer-service SDK (cn.kuaishang.kssdk.util.KSIntentBuilder): builds
// the intent of the chat screen, the stand-in KSChatActivity (declared in the app's manifest).
package cn.kuaishang.kssdk.util;

import android.content.Context;
import android.content.Intent;

import cn.kuaishang.kssdk.KSChatActivity;

public class KSIntentBuilder {

    private final Context context;

    public KSIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        return new Intent(context, KSChatActivity.class);
    }
}
