/*
 * Shows other users as a one-column list so the current user can pick a score PK opponent, then
 * shows the outcome in a popup. onCreate builds the adapter over userList and asks the presenter
 * for page 1. Results come back through the BrushScorePkView callbacks: the user list callback
 * fills userList, and the search callback replaces what is shown. Typing filters userList locally.
 * Tapping a row asks for confirmation before pkUser, and onUserPkResult fills the lazily built
 * dialog.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.setInVisible
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.convertNickName
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.BrushScorePkResult
import com.jalvafen.data.entity.UserData
import com.jalvafen.im.utils.CommonUtils
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.itemDiv.DividerItemLine
import com.jalvafen.presenter.BrushScorePkPresenter
import com.jalvafen.presenter.view.BrushScorePkView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.CircleImageView

import kotlinx.android.synthetic.main.activity_brush_score_pk.*

import org.jetbrains.anko.alert

import per.goweii.anylayer.AnyLayer

class BrushScorePkActivity : BaseMvpActivity<BrushScorePkPresenter>(), BrushScorePkView {
    /**
     * Paging counter: onGetUserListResult clears userList only while this is 1, and moves it
     * forward after any non-empty page.
     */
    private var page = 1
    private lateinit var userList: MutableList<UserData>
    private lateinit var userAdapter: BaseQuickAdapter<UserData, BaseViewHolder>
    /**
     * Whatever list the adapter currently shows; when the filter text is empty it is the userList
     * instance itself, not a copy.
     */
    lateinit var filterDateList: MutableList<UserData>

    /**
     * Built once on first use and reused, so every later PK result rewrites the same dialog views.
     */
    private val pkResultDialog by lazy {
        AnyLayer.with(this)
                .contentView(R.layout.layout_brush_score_pk)
                .gravity(Gravity.CENTER)
                .backgroundResource(R.color.clarity_40)
                .cancelableOnTouchOutside(true)
    }

    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build()
                .inject(this)
        // Must come after inject, because mPresenter is the injected instance and its results
        // reach this activity only through mView.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brush_score_pk)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)
        // initView must run before initData, since the data callbacks call setNewData on the
        // lateinit userAdapter.
        initView()
        initData()
        initListener()
    }


    /**
     * Search results replace the shown list but leave userList untouched, so clearing the box
     * later shows the full list again; an empty result shows an empty list.
     */
    override fun onSearchDataResult(result: List<UserData>) {
        super.onSearchDataResult(result)
        filterDateList = mutableListOf()
        if (result.size > 0) {
            filterDateList.addAll(result)
        }
        userAdapter.setNewData(filterDateList)
    }

    private fun initListener() {
        btn_search.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                var text = et_searchGroup.text.toString()
                // Blank input only shows a short toast (0 is Toast.LENGTH_SHORT) and sends no
                // request.
                if (text.isNullOrBlank()) {
                    var toast: Toast = Toast.makeText(this@BrushScorePkActivity, "请输入好友昵称", Toast.LENGTH_SHORT)
                    toast.show()
                    return
                }
                mPresenter.searchUser(text)
            }

        })

        et_searchGroup.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke refilters from userList, so typing after a server search drops
                // those search results.
                filterData(s.toString())
            }

        })
    }

    // Keeps users whose nickname contains the text or whose pinyin contains it in lower case
    private fun filterData(filterStr: String) {
        filterDateList = mutableListOf()
        var str: String = filterStr;
        if (TextUtils.isEmpty(str)) {
            // Empty text shows the whole userList again.
            filterDateList = userList;
        } else {
            filterDateList.clear();
            for (userData in userList) {
                val name = userData.nickname
                val pinyin = userData.pinyin
                // Users with a blank nickname never match, even if their pinyin would.
                if (name.isNullOrBlank()) continue
                // The nickname match is case-sensitive, but pinyin is checked against the
                // lowercased text: typing "ZH" needs "ZH" in the nickname, or "zh" in the pinyin.
                if (name.contains(str)
                        || pinyin.contains(str.toLowerCase())) {
                    filterDateList.add(userData);
                }
            }
        }

        userAdapter.setNewData((filterDateList))
    }

    private fun initView() {
        userList = mutableListOf()
        // The adapter starts on the userList instance; later setNewData calls swap in other lists.
        userAdapter = object : BaseQuickAdapter<UserData, BaseViewHolder>(R.layout.layout_user_item, userList) {
            override fun convert(helper: BaseViewHolder?, item: UserData?) {
                helper!!.getView<CircleImageView>(R.id.ivAvatar).loadImage(item!!.head_pic)

                val tvName: TextView = helper.getView(R.id.nickName)
                tvName.setText(convertNickName(item.nickname))
            }

        }
        // Only the positive button sends pkUser with the tapped row's user_id; the negative button
        // just closes the alert.
        userAdapter.setOnItemClickListener { adapter, view, i ->
            val item: UserData = adapter.getItem(i) as UserData
            alert("您确定要与${item.nickname}PK吗？") {
                positiveButton(android.R.string.yes) {
                    mPresenter.pkUser(item.user_id)
                }
                negativeButton(android.R.string.no) { }
            }.show()
        }
        rvUser.addItemDecoration(DividerItemLine(this))
        // A staggered grid with one span and vertical orientation lays rows out as a plain
        // single-column list.
        rvUser.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rvUser.adapter = userAdapter
    }

    private fun initData() {
        mPresenter.getUserList(page)
    }

    override fun onUserPkResult(result: BrushScorePkResult) {
        super.onUserPkResult(result)
        // The dialog is shown first and its views are filled afterwards with this result.
        pkResultDialog.show()
        (pkResultDialog.contentView.findViewById(R.id.ivClose) as ImageView).setOnClickListener {
            pkResultDialog.dismiss()
        }

        (pkResultDialog.contentView.findViewById(R.id.tvMyScore) as TextView).text = "${result.my_total_today}"
        (pkResultDialog.contentView.findViewById(R.id.ivMyAvator) as CircleImageView).loadImage(GlobalBaseInfo.baseInfo!!.head_pic);
        (pkResultDialog.contentView.findViewById(R.id.tvMyName) as TextView).text = GlobalBaseInfo.baseInfo!!.nickname

        (pkResultDialog.contentView.findViewById(R.id.tvPkScore) as TextView).text = "${result.pk_total_today}"
        (pkResultDialog.contentView.findViewById(R.id.ivPkAvator) as CircleImageView).loadImage(result.pk_head_pic);
        (pkResultDialog.contentView.findViewById(R.id.tvPkName) as TextView).text = result.pk_nickname

        // There are three outcomes. For example, 30 against 20 is a win: the dialog shows the own
        // nickname and the win flag, and shows the reward text only on the day's first win.
        if (result.my_total_today > result.pk_total_today) {
            setInVisible(pkResultDialog.contentView.findViewById(R.id.tvWinName) as TextView, true)
            (pkResultDialog.contentView.findViewById(R.id.tvWinName) as TextView).text = GlobalBaseInfo.baseInfo!!.nickname
            (pkResultDialog.contentView.findViewById(R.id.ivResultFlag) as ImageView).setImageResource(R.mipmap.icon_score_pk_win)
            if (result.is_first_blood_today) {
                setInVisible(pkResultDialog.contentView.findViewById(R.id.tvWinScore) as TextView, true)
                (pkResultDialog.contentView.findViewById(R.id.tvWinScore) as TextView).text = "赢得奖励${result.pk_win_jf}积分"
            } else {
                // Not the first win today, so tvWinScore is passed to setInVisible with false
                // instead of getting reward text.
                setInVisible(pkResultDialog.contentView.findViewById(R.id.tvWinScore) as TextView, false)
            }
        } else {
            // A draw and a loss both pass tvWinName and tvWinScore to setInVisible with false;
            // they differ only in the flag image.
            if (result.my_total_today == result.pk_total_today) {
                setInVisible(pkResultDialog.contentView.findViewById(R.id.tvWinName) as TextView, false)
                setInVisible(pkResultDialog.contentView.findViewById(R.id.tvWinScore) as TextView, false)
                (pkResultDialog.contentView.findViewById(R.id.ivResultFlag) as ImageView).setImageResource(R.mipmap.icon_score_pk_blance)
            } else {
                setInVisible(pkResultDialog.contentView.findViewById(R.id.tvWinName) as TextView, false)
                setInVisible(pkResultDialog.contentView.findViewById(R.id.tvWinScore) as TextView, false)
                (pkResultDialog.contentView.findViewById(R.id.ivResultFlag) as ImageView).setImageResource(R.mipmap.icon_score_pk_lose)
            }
        }
    }

    override fun onGetUserListResult(result: List<UserData>) {
        super.onGetUserListResult(result)
        // Loading page 1 starts over, so a reload does not duplicate entries.
        if (page == 1) {
            userList.clear()
        }
        if (result.size > 0) {
            // An empty page leaves the counter unchanged.
            page++
            for (userDate in result) {
                // The current user is left out of the list. If baseInfo is null, every entry is
                // skipped and nothing is added.
                if (GlobalBaseInfo.baseInfo != null && !(userDate.user_id == GlobalBaseInfo.baseInfo!!.user_id)) {
                    // Pinyin is computed here from nickname and mobile; filterData relies on it
                    // for its pinyin match.
                    userDate.pinyin = CommonUtils.getPinYin(userDate.nickname, userDate.mobile)
                    userList.add(userDate)
                }
            }
        }
        // The adapter is given userList itself, the same instance that filterData shows when the
        // text is empty.
        userAdapter.setNewData(userList)
    }
}
