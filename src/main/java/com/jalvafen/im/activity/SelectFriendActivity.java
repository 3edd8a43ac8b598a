/*
 * Lists users from the IM service so some can be chosen to add to a group, and builds a share card
 * inviting others to that group. onCreate wires the view, the controller and the selected-contacts
 * grid around one shared adapter, then starts two independent async jobs: a group lookup and a
 * paged user download. getUserList keeps fetching pages, appending each to mData, re-sorting
 * everything by pinyin and handing the whole list to the controller. The share button calls
 * shareGroup, which does nothing until the group lookup has filled mGroupInfo.
 */
package com.jalvafen.im.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.GroupInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.jalvafen.R;
import com.jalvafen.common.GlobalBaseInfo;
import com.jalvafen.im.adapter.CreateGroupAdapter;
import com.jalvafen.im.bean.UserBean;
import com.jalvafen.im.bean.UserListBean;
import com.jalvafen.im.controller.SelectFriendController;
import com.jalvafen.im.utils.CommonUtils;
import com.jalvafen.im.utils.DialogCreator;
import com.jalvafen.im.utils.HttpUtil;
import com.jalvafen.im.utils.JsonTools;
import com.jalvafen.im.utils.SoftKeyBoardStateHelper;
import com.jalvafen.im.utils.pinyin.PinyinComparator;
import com.jalvafen.im.view.SelectFriendView;
import com.jalvafen.scan.QRCodeEncoder;
import com.jalvafen.util.PopupWindowUtils;
import com.jalvafen.widgets.CircleImageView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectFriendActivity extends BaseActivity {

	private SelectFriendView mView;
	private SelectFriendController mController;
	/**
	 * Read from the launching intent; it becomes 0 when the extra is absent.
	 */
	private long mGroupId;
	private CreateGroupAdapter mGroupAdapter;
	private HorizontalScrollView scrollViewSelected;
	private GridView imageSelectedGridView;
	private GroupInfo mGroupInfo;
	private String mGroupName;
	private View lytNoFriend;
	/**
	 * Paging cursor for the user request: start grows by the size of each page received, and count
	 * is the page size asked for.
	 */
	private int start = 0;
	private int count = 500;
	private Dialog mLoadingDialog;
	/**
	 * Holds users from every page fetched so far; the whole list is re-sorted and passed to the
	 * controller after each page.
	 */
	private List<UserBean> mData;
	private TextView tvCreate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_group);
		StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.colorSecondPrimary), 0);

		mView = (SelectFriendView) findViewById(R.id.select_friend_view);
		lytNoFriend = findViewById(R.id.lytNoFriend);
		tvCreate = findViewById(R.id.tvCreate);
		mLoadingDialog = DialogCreator.createLoadingDialog(this, getString(R.string.jmui_loading));
		mGroupAdapter = new CreateGroupAdapter(this);
		scrollViewSelected = (HorizontalScrollView) findViewById(R.id.contact_select_area);
		imageSelectedGridView = (GridView) findViewById(R.id.contact_select_area_grid);
		imageSelectedGridView.setAdapter(mGroupAdapter);
		mView.initModule(mRatio, mDensity);
		Intent intent = getIntent();
		mGroupId = intent.getLongExtra("add_friend_group_id", 0);
		// Asynchronous: mGroupInfo and mGroupName are set only when the response code is 0, so
		// sharing stays unavailable until then or after a failed lookup.
		JMessageClient.getGroupInfo(mGroupId, new GetGroupInfoCallback() {
			@Override
			public void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo) {
				if(responseCode == 0){
					mGroupInfo = groupInfo;
					mGroupName = groupInfo.getGroupName();
				}
			}
		});
		// The controller gets the same adapter, grid and scroll view given to the layout above, so
		// its selection changes show in that selected-contacts area.
		mController = new SelectFriendController(mView, this, mGroupId, scrollViewSelected, mGroupAdapter,
				imageSelectedGridView, lytNoFriend);
		mView.setListeners(mController);
		mView.setSideBarTouchListener(mController);
		mView.setTextWatcher(mController);
		mView.setGoneSideBar(false);
		mData = new ArrayList<>();
		getUserList();
		// Hides the letter side bar while the soft keyboard is open and shows it again once it
		// closes.
		new SoftKeyBoardStateHelper(findViewById(R.id.select_friend_view)).
				addSoftKeyboardStateListener(new SoftKeyBoardStateHelper.SoftKeyboardStateListener() {
					@Override
					public void onSoftKeyboardOpened(int keyboardHeightInPx) {
						mView.setGoneSideBar(true);
					}

					@Override
					public void onSoftKeyboardClosed() {
						mView.setGoneSideBar(false);
					}
				});
		tvCreate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareGroup();
			}
		});
	}

	/**
	 * Requests one page at the current start offset; on success it may call itself again, so pages
	 * load one after another rather than in parallel.
	 */
	private void getUserList() {
		mLoadingDialog.show();
		// the IM service's REST host: the setting "jalvafen.im.server" when set (the tests name the backend stand-in)
		StringBuffer sb = new StringBuffer(System.getProperty("jalvafen.im.server", "https://api.im.jpush.cn") + "/v1/users/?");
		sb.append("start=" + start);
		sb.append("&count=" + count);
		new HttpUtil(sb.toString()).get(new HttpUtil.HttpCallback() {
			@Override
			public void fail(int errCode, @NotNull String message) {
				// A failed request only logs its code; loading stops with whatever pages were
				// already shown.
				mLoadingDialog.dismiss();
				Log.e("SelectFriend", "errCode = " + errCode);
			}

			@Override
			public void success(@NotNull String json) {
				mLoadingDialog.dismiss();
				// An empty body or one that does not parse ends paging silently with the data
				// loaded so far.
				if (TextUtils.isEmpty(json)) return;
				UserListBean users = (UserListBean) JsonTools.json2BeanObject(json, UserListBean.class);
				if (users == null) return;
				List<UserBean> list = users.getUsers();
				if (list.size() > 0) {
					// With count 500, a first page of 500 users moves start to 500 and triggers
					// another request; a later page of 120 moves it to 620 and ends the loop.
					start += list.size();
					for (UserBean user : list) {
						// Pinyin is built from the nickname with the username also passed in; its
						// first letter drives side-bar grouping and the sort order.
						String name = CommonUtils.getPinYin(user.getNickname(), user.username);
						user.setLetter(CommonUtils.getLetterByPinyin(name));
						user.setPinyin(name);
						mData.add(user);
					}
					// Sorting runs on the callback thread before the update is posted to the UI
					// thread.
					Collections.sort(mData, new PinyinComparator());
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mController.updateData(mData);
							// a full page means more users may remain on the server
							if (list.size() == count) getUserList();
						}
					});
				}
			}
		});
	}

	private void shareGroup() {

		String url, msgContent, content;
		// Returns without feedback until the group lookup in onCreate has succeeded.
		if (mGroupInfo == null) return;
		LayoutInflater mInflater = getLayoutInflater();
		View shareView = mInflater.inflate(R.layout.share_item_group, null);
		CircleImageView shareIvGroup = shareView.findViewById(R.id.ivGroup);
		TextView shareTvGroup = shareView.findViewById(R.id.tvGroupName);
		TextView shareTvInvite = shareView.findViewById(R.id.tvInviteText);
		SimpleDraweeView shareIvGroupORCode = shareView.findViewById(R.id.ivGroupORCodeImg);
		SimpleDraweeView ivAppQrCode = shareView.findViewById(R.id.ivAppQrCode);
		//设置分享内容
		shareTvGroup.setText(mGroupName);
		String name = GlobalBaseInfo.INSTANCE.getBaseInfo().getNickname();
		if(TextUtils.isEmpty(name)){
			// Falls back to the username when the nickname is empty.
			name = GlobalBaseInfo.INSTANCE.getBaseInfo().getUsername();
		}
		String msg = name + "邀请你一起来星河口腔刷牙领好礼啦！赶紧加入吧~~~";
		shareTvInvite.setText(msg);
		// Remains null when the group has no big avatar file; the popup receives it either way.
		Bitmap thumb = null;
		if(mGroupInfo.getBigAvatarFile() != null){
			String filePath = mGroupInfo.getBigAvatarFile().getAbsolutePath();
			if(!TextUtils.isEmpty(filePath)){
				thumb = BitmapFactory.decodeFile(filePath);
				shareIvGroup.setImageBitmap(thumb);
			}
		}
		msgContent = mGroupName;
		content = GlobalBaseInfo.INSTANCE.getBaseInfo().getUser_id() + "";
		// The name variable is reused here to hold the sub-user id for the suid parameter.
		name = GlobalBaseInfo.INSTANCE.getSubUser().getId() + "";

		// The title is URL-encoded with the platform default charset through the single-argument
		// encode.
		url = "https://app.share-host.example/share/h5/invite_im.html?uid=" + content + "&suid=" + name + "&gid=" + mGroupId + "&title=" + URLEncoder.encode(mGroupName);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type", 1000);
			jsonObject.put("id", mGroupId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Two QR codes with the same 1000 size argument: one encodes the JSON group payload with a
		// circle placeholder logo, the other encodes the invite URL with the launcher icon.
		Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(jsonObject.toString(), 1000, Color.BLACK,
				BitmapFactory.decodeResource(getResources(), R.mipmap.holder_circle));
		Bitmap appqrCode = QRCodeEncoder.syncEncodeQRCode(url, 1000, Color.BLACK,
				BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
		shareIvGroupORCode.setImageBitmap(qrBitmap);
		ivAppQrCode.setImageBitmap(appqrCode);
		PopupWindowUtils windowUtils = new PopupWindowUtils();
		// The popup receives the URL, the group name as message content, the invite text, the
		// thumbnail and the group id.
		windowUtils.showPopupWindowGroup(shareView,this,url,msgContent,msg,thumb,mGroupId);
	}
}
