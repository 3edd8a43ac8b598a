// Stand-in for the Kuaishang customer-service SDK's chat screen (cn.kuaishang.kssdk): no chat
// service can be reached here, so the screen only says that the service chat is not available.
package cn.kuaishang.kssdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class KSChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("在线客服暂不可用");
        setContentView(text);
    }
}
