// Stand-in for the Kuaishang customer-service SDK (cn.kuaishang.kssdk.KSConfig). No chat service
// can be reached here: goodsConsult opens the same stand-in chat screen as KSIntentBuilder (which
// says the chat is not available) and answers onFail on the main thread.
package cn.kuaishang.kssdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.kuaishang.callback.SdkVipCallback;
import cn.kuaishang.kssdk.util.KSIntentBuilder;
import cn.kuaishang.model.KsEcg;
import cn.kuaishang.model.KsEcv;

public class KSConfig {

    private KSConfig() {
    }

    public static void goodsConsult(Activity activity, KsEcv visitor, final KsEcg goods,
                                    final SdkVipCallback callback) {
        activity.startActivity(new KSIntentBuilder(activity).build());
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFail("customer service is not available"
                        + (goods != null ? " for goods " + goods.getId() : ""));
            }
        });
    }
}
