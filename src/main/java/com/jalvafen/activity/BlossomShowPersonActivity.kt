/*
 * Shows one user's profile: avatar, name, follow and fan counts, rank and score figures, and a
 * paged three-column grid of that user's posts, all loaded through the presenter. onCreate fills
 * the header from intent extras and the global login info, then decides whether the page belongs
 * to the viewer. After that, initView builds the adapter and requests the first page. Each result
 * arrives in onShowListResult, which refreshes the header, merges the items into showList and
 * moves pageIndex forward. Follow toggles go through the presenter and flip isfan in
 * onGuanzhuResult, and a PersonDataRefresh bus event reloads from page one.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.prinoza.baselibrary.ext.loadImage as loadCommonImage
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.DateUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.kotlin.base.utils.AppPrefsUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.ShowBean
import com.jalvafen.data.entity.ShowData
import com.jalvafen.data.entity.ShowPersonData
import com.jalvafen.data.entity.UserKeyBean
import com.jalvafen.event.PersonDataRefresh
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomShowPersonPresenter
import com.jalvafen.presenter.view.BlossomShowPersonView
import com.jalvafen.ui.activity.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_blossom_show_person.*

import org.jetbrains.anko.startActivity

class BlossomShowPersonActivity : BaseMvpActivity<BlossomShowPersonPresenter>(), BlossomShowPersonView {
    /**
     * Next page to request, starting at 1. It advances only when a page returns items, and the
     * refresh event resets it to 1 so onShowListResult clears the list first.
     */
    private var pageIndex = 1;
    private lateinit var showList: MutableList<ShowBean>
    /**
     * 0 means the viewer does not follow this user and any other value means they do; it is seeded
     * from the "isfan" extra, taken from the server with each user page and flipped after each
     * successful follow request.
     */
    var isfan: Int = 0
    var userName: String? = null
   @get:JvmName("getShowUserId") @set:JvmName("setShowUserId") var userId: Int = 0
    var headpic: String? = null
     var fanNum: Int = 0
     var guanzhuNum: Int = 0
    /**
     * Set once a follow toggle succeeds, so the back button reports the changed isfan to the
     * caller.
     */
    var needSetResult = false
    private lateinit var showAdapter: BaseQuickAdapter<ShowBean, BaseViewHolder>
    /**
     * Today's rank from the latest result, copied onto every loaded ShowBean before it is added to
     * showList.
     */
    var personRank = 0

    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build().inject(this)
        // The presenter reports back through mView, so this must be set before initView issues the
        // first request.
        mPresenter.mView = this;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_show_person)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        if (GlobalBaseInfo.baseInfo != null)
        {
            // With no "userid" extra this defaults to the logged-in user's id, so the page shows
            // the viewer's own profile. When baseInfo is null, userId stays 0.
            userId = intent.getIntExtra("userid", GlobalBaseInfo.baseInfo!!.user_id.toInt())
            userName= GlobalBaseInfo.baseInfo!!.nickname
        }
        if (intent!=null) {
            // The extras override the nickname set above; a missing "userName" extra leaves
            // userName null until onShowListResult supplies one.
            userName=intent.getStringExtra("userName")
            headpic=intent.getStringExtra("headpic")
            isfan=intent.getIntExtra("isfan",0)
        }
        // The page counts as the viewer's own when userId, as a string, equals baseInfo.user_id;
        // for example, userId 42 matches user_id "42".
        val baseInfo=GlobalBaseInfo.baseInfo
        //查看自己的主页
        if (baseInfo!=null&&userId.toString()==baseInfo.user_id)
        {
            iv_avatar.loadImage(baseInfo.head_pic)
            mTvName.text=baseInfo.nickname
            mLytGuanzhu.visibility= View.GONE
            mLytShowBrushTime.visibility= View.VISIBLE
            if (LoginUtils.getLoginStatus() && GlobalBaseInfo.baseInfo != null) {
                // The switch state is stored per account under the mobile number plus
                // "_BrushTimeShow"; a stored 0 shows the switch off and any other value shows it
                // on.
                if (AppPrefsUtils.getInt(GlobalBaseInfo.baseInfo!!.mobile + "_BrushTimeShow") == 0) {
                    mSwitchShowTime.setSwitchState(false)
                } else {
                    mSwitchShowTime.setSwitchState(true)
                }
            }
            mTvguanzhuCount.visibility= View.VISIBLE
            mTvfanCount.visibility=View.VISIBLE
        }
        else
        {
            if (!headpic.isNullOrBlank())
                   iv_avatar.loadImage(headpic!!)
            mTvName.text=userName
            mLytGuanzhu.visibility= View.VISIBLE
            // INVISIBLE hides the switch on another user's page but still keeps its layout space.
            mSwitchShowTime.visibility=View.INVISIBLE
            if (isfan==0)
            mTvGuanzhu.text="+关注"
            else
                mTvGuanzhu.text="取消关注"

        }
        initView()
        initListener()
        // Any PersonDataRefresh event reloads from page one with 20 items; registerInBus records
        // the subscription under this activity.
        val versionBus = Bus.observe<PersonDataRefresh>().subscribe {
            pageIndex = 1
            mPresenter.getShowPersonList(userId, pageIndex, 20)

        }
        versionBus.registerInBus(this)
    }

    private fun initListener() {
        mIvBack.setOnClickListener({
            // The new isfan is sent back with RESULT_OK only after a successful toggle; otherwise
            // the activity finishes without setting a result.
            if (needSetResult) {
                var intent = Intent()
                intent.putExtra("isfan", isfan)
                setResult(RESULT_OK, intent)
            }
            finish()
        })
        mTvGuanzhu.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Requests the opposite of the current state: isfan 1 sends 0, and anything else
                // sends 1. isfan itself changes only with the user page and in onGuanzhuResult.
                var fan = if (isfan == 1) 0 else 1
                mPresenter.guanzhu(userId, fan);
            }
        })
        mSwitchShowTime.setOnSwitchListener {
            // Sends the switch state as 1 or 0 and stores the same value locally so onCreate
            // restores it. The local write does not wait for the server result.
            mPresenter.switchBrushTime(if (it) 1 else 0)
            if (LoginUtils.getLoginStatus() && GlobalBaseInfo.baseInfo != null) {
                AppPrefsUtils.putInt(GlobalBaseInfo.baseInfo!!.mobile + "_BrushTimeShow", if (it) 1 else 0)
            }
        }

        mTvguanzhuCount.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Opens BlossomFanActivity with type 0 here and type 1 from the fan count below,
                // passing the counts from the last onShowListResult.
                startActivity<BlossomFanActivity>("userid" to userId,"type" to 0,"fanNum" to fanNum,"guanzhuNum" to guanzhuNum,"userName" to userName)
            }
        })
        mTvfanCount.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity<BlossomFanActivity>("userid" to userId,"type" to 1,"fanNum" to fanNum,"guanzhuNum" to guanzhuNum,"userName" to userName)
            }
        })
    }

    override fun onGuanzhuResult(result: BaseData) {
        super.onGuanzhuResult(result)
        needSetResult = true;
        // Flips isfan only on success: 1 becomes 0, and any other value becomes 1.
        isfan = if (isfan === 1) 0 else 1;
        if (isfan === 0)
            mTvGuanzhu.setText("+关注");
        else
            mTvGuanzhu.setText("取消关注");

    }

    private fun initView() {
        showList = ArrayList<ShowBean>();
        showAdapter = object : BaseQuickAdapter<ShowBean, BaseViewHolder>(R.layout.layout_show_person_item, showList) {
            override fun convert(helper: BaseViewHolder?, item: ShowBean?) {
                // Each grid cell shows the post's cover image and its zan count.
                helper!!.getView<SimpleDraweeView>(R.id.mIvCover).
                        loadCommonImage(item!!.cover_src);
                helper.setText(R.id.mTvCloNum, item.zan.toString())
            }
        }
        showAdapter.setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The whole loaded list is serialized to JSON and passed with the tapped position,
                // so the next screen receives every loaded post plus the start index.
                startActivity<BlossomShowRcActivity>("showData" to Gson().toJson(showList),"position" to position,"userId" to userId,"isSelf" to  true)
             }

        })
        rvComment.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvComment.adapter = showAdapter

        // Pull-to-refresh is off and only load-more fetches. finishLoadMore runs before the
        // request, so the spinner stops at once instead of waiting for the result.
        srView.setEnableRefresh(false);
        srView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                srView.finishLoadMore();
                mPresenter.getShowPersonList(userId, pageIndex, 20)
            }

        })
        mPresenter.getShowPersonList(userId, pageIndex, 20)
    }

    override fun onSwitchBrushTimeResult(result: BaseData) {
        super.onSwitchBrushTimeResult(result)
    }

    override fun onShowListResult(result: ShowData) {
        super.onShowListResult(result)
        var user: UserKeyBean? = result.user;
        mTvWorkCount.setText("作品 " + result.total);
        if (user != null) {
            if (!user.head_pic.isNullOrBlank())  iv_avatar.loadImage(user.head_pic!!)
            userName=user.nickname
             mTvName.setText(user.nickname);

        }
        var info: ShowPersonData? = result.info;
        if (info != null) {
            mTvguanzhuCount.setText("关注 " + info.follows_count);
            mTvfanCount.setText("粉丝 " + info.fans_count);
            this.fanNum = info.fans_count;
            this.guanzhuNum = info.follows_count;
            personRank = info?.today_rank ?: 0
            mTvbrushRank.setText(info!!.today_rank.toString());
            mTvbrushAllCount.setText(info.rank.toString());
            mTvbrushTodayScore.setText(info.points.today);
            mTvbrushAllScore.setText(info.points.total);

            // On another user's page, the last brush time shows only when display is 1 and
            // last_time is positive. last_time is multiplied by 1000 before formatting, so
            // 1600000000 becomes 1600000000000.
            if (this.userId != GlobalBaseInfo.baseInfo?.user_id?.toInt()) {
                if ((info.display==1)&&(info.last_time>0))
                {
                    mLytShowBrushTime.visibility= View.VISIBLE
                    mSwitchShowTime.setSwitchState(true)
                    mTvBrushTime.text=DateUtils.getFormatDate(DateUtils.FORMAT_FULL_SHORT,info.last_time*1000)
                }
                else
                {
                    mSwitchShowTime.setSwitchState(false)
                    mLytShowBrushTime.visibility= View.GONE
                }
            }
            isfan = info.isFan
            if (info.isFan == 0)
                mTvGuanzhu.setText("+关注");
            else
                mTvGuanzhu.setText("取消关注");
        }
        // On page 1 the old items are cleared first, so a refresh replaces the list instead of
        // appending to it.
        if (pageIndex === 1)
            showList.clear();
        var l = result.list;
        var size = 0;
        if (null != l) {
            size = l?.size ?: 0;
        }
        // pageIndex advances only when items arrive, so an empty page makes the next load-more ask
        // for the same page again; after pages 1 and 2 both return items, pageIndex is 3.
        if (l != null && size > 0) {
            for (i in l.indices) {
                l.get(i).today_rank = personRank
                showList.add(l.get(i));
            }
            pageIndex++;
            showAdapter.notifyDataSetChanged();
        }
        // The empty view replaces the grid whenever nothing is loaded in total, including when a
        // refresh returns an empty first page.
        if (showList!!.size == 0) {
            rvComment.visibility = View.GONE;
            mLytEmptyView.visibility = View.VISIBLE;
        } else {
            rvComment.visibility = View.VISIBLE;
            mLytEmptyView.visibility = View.GONE;
        }

    }
}
