package com.jalvafen.im.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.GroupInfo;

import com.jalvafen.R;
import com.jalvafen.activity.BrushScoreGroupRankActivity;
import com.jalvafen.widgets.CircleImageView;

/**
 * A brushing chat group found through its QR code ("groupId"; "jumpType" 1 when opened from the
 * scanner): its avatar and name as the IM service reports them, and a way to the group's brushing
 * ranking. When the IM service does not know the group, the screen says so.
 */
public class GroupInfoActivity extends BaseActivity {

    private long mGroupId;
    private CircleImageView ivAvatar;
    private TextView tvName;
    private TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        ivAvatar = findViewById(R.id.ivGroupInfoAvatar);
        tvName = findViewById(R.id.tvGroupInfoName);
        tvStatus = findViewById(R.id.tvGroupInfoStatus);
        // A missing "groupId" extra gives 0; that id is still shown and queried, and the IM
        // service's answer decides the status text.
        mGroupId = getIntent().getLongExtra("groupId", 0);
        // Until the answer arrives the name field shows the bare number, e.g. id 10086 shows
        // "10086".
        tvName.setText(String.valueOf(mGroupId));
        tvStatus.setText("加载中…");

        findViewById(R.id.tvGroupInfoBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvGroupInfoRank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupInfoActivity.this, BrushScoreGroupRankActivity.class);
                // Here the id is sent as a String, unlike the long this screen receives under the
                // same key.
                intent.putExtra("groupId", String.valueOf(mGroupId));
                startActivity(intent);
            }
        });

        JMessageClient.getGroupInfo(mGroupId, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo) {
                // The answer can arrive after the user has left, so a finishing screen leaves its
                // views alone.
                if (isFinishing()) {
                    return;
                }
                // Only response code 0 with non-null info counts as found; any other code, or null
                // info, gives the not-found text.
                if (responseCode == 0 && groupInfo != null) {
                    showGroup(groupInfo);
                } else {
                    tvStatus.setText("未找到该群组");
                }
            }
        });
    }

    private void showGroup(GroupInfo groupInfo) {
        tvName.setText(groupInfo.getGroupName());
        tvStatus.setText("群号 " + mGroupId);
        // The avatar is replaced only when the service has a big avatar file; otherwise the
        // layout's own image stays.
        if (groupInfo.getBigAvatarFile() != null) {
            ivAvatar.setImageBitmap(BitmapFactory.decodeFile(groupInfo.getBigAvatarFile().getAbsolutePath()));
        }
    }
}
