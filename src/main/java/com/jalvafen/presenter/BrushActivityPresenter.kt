/*
 * Presenter for the brush-activity screens. It lists, shows, joins and quits activities, records
 * shares, checks orders, and loads prize details and draw records. Every method takes the same
 * path: it returns silently when checkNetWork fails, may call showLoading, and then runs an
 * injected service call through excute with a BaseSubscriber bound to lifecycleProvider. That
 * subscriber's onNext calls super first and then a view method. The only state kept here is
 * listRequests, which getBrushActivityList uses to ignore stale answers.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.BrushActData
import com.jalvafen.data.entity.BrushActivityData
import com.jalvafen.data.entity.BrushActivityJoinerData
import com.jalvafen.data.entity.LuckDrawRecord
import com.jalvafen.data.entity.LuckGift
import com.jalvafen.presenter.view.BrushActivitykView
import com.jalvafen.service.impl.BlossomServiceImpl
import com.jalvafen.service.impl.OrderServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class BrushActivityPresenter @Inject constructor(): BasePresenter<BrushActivitykView>() {

    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl

    @Inject
    lateinit var orderServiceImpl: OrderServiceImpl

    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun shareTask(){
        if(!checkNetWork())
            return
        // There is no loading indicator, and onNext calls no view method, so the view learns
        // nothing of the result from this presenter.
        userServiceImpl.shareTask()
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                    }
                }, lifecycleProvider)

    }

    fun actShare(activity_id: Int, sub_user_id: Int, type: Int) {
        if (!checkNetWork())
            return
        mView.showLoading()
        blossomServiceImpl.actShare(activity_id, sub_user_id, type)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onShareResult(t)
                    }
                }, lifecycleProvider)
    }

    /**
     * All three arguments are Strings and pass through unchanged, unlike the Int ids used by the
     * activity calls.
     */
    fun checkOrder(token: String, order_goods_id: String, type: String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        orderServiceImpl.checkOrder(token, order_goods_id, type)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        // Only the message text of the answer reaches the view, not the whole
                        // BaseData.
                        mView.onCheckResult(t.msg)
                    }
                }, lifecycleProvider)
    }

    fun getPrizeDetail(log_id: String) {
        if (!checkNetWork())
            return
        mView.showLoading()
        blossomServiceImpl.getPrizeDetail(log_id)
                .excute(object : BaseSubscriber<LuckGift>(mView) {
                    override fun onNext(t: LuckGift) {
                        super.onNext(t)
                        mView.onGetPrizeDetail(t)
                    }
                }, lifecycleProvider)
    }

    fun getBrushActData() {
        if (!checkNetWork())
            return
        blossomServiceImpl.getBrushActData()
                .excute(object : BaseSubscriber<BrushActData>(mView) {
                    override fun onNext(t: BrushActData) {
                        super.onNext(t)
                        mView.onBrushActDataResult(t)
                    }
                }, lifecycleProvider)
    }

    /** Counts the list requests, so that only the latest one's answer reaches the view. */
    private var listRequests = 0

    /**
     * pageNum is forwarded unchanged. Paging rules, such as the first page number, belong to the
     * service. An answer that comes after a newer request (another tab, page 1 again) is dropped.
     */
    fun getBrushActivityList(type: Int, subUserId: Int, pageNum: Int) {
        if (!checkNetWork())
            return
        mView.showLoading()
        // Each call takes a new number before its request starts. For example, tab A gets 1 and
        // then tab B gets 2. When A's answer arrives, 1 != 2, so it is dropped, while B's answer
        // passes.
        val request = ++listRequests
        blossomServiceImpl.getBrushActivityList(type, subUserId, pageNum)
                .excute(object : BaseSubscriber<List<BrushActivityData>>(mView) {
                    override fun onNext(t: List<BrushActivityData>) {
                        super.onNext(t)
                        // The check runs after super.onNext, so the base subscriber still handles
                        // a stale answer; only the view callback is skipped.
                        if (request == listRequests) mView.onGetBrushActivityListResult(t)
                    }
                }, lifecycleProvider)
    }

    fun getBrushActJoinedList(activityId: Int, pageNum: Int) {
        if (!checkNetWork())
            return
        // No loading indicator and no staleness check, so answers reach the view in whatever order
        // they arrive.
        blossomServiceImpl.getBrushActJoinedList(activityId, pageNum)
                .excute(object : BaseSubscriber<List<BrushActivityJoinerData>>(mView) {
                    override fun onNext(t: List<BrushActivityJoinerData>) {
                        super.onNext(t)
                        mView.onGetBrushActJoinedListResult(t)
                    }
                }, lifecycleProvider)
    }

    fun getBrushActOtherList(actId: Int, type: Int, pageNum: Int) {
        if (!checkNetWork())
            return
        // Uses the same view callback as getBrushActivityList but never touches listRequests. Its
        // answer is therefore never filtered, and a pending getBrushActivityList answer that
        // arrives later still passes its own check and is delivered after it.
        blossomServiceImpl.getBrushActOtherList(actId, type, pageNum)
                .excute(object : BaseSubscriber<List<BrushActivityData>>(mView) {
                    override fun onNext(t: List<BrushActivityData>) {
                        super.onNext(t)
                        mView.onGetBrushActivityListResult(t)
                    }
                }, lifecycleProvider)
    }

    fun getBrushActDetail(actId: Int, subUserId: Int) {
        if (!checkNetWork())
            return
        mView.showLoading()
        blossomServiceImpl.getBrushActDetail(actId, subUserId)
                .excute(object : BaseSubscriber<BrushActivityData>(mView) {
                    override fun onNext(t: BrushActivityData) {
                        super.onNext(t)
                        mView.onGetBrushActDetailResult(t)
                    }
                }, lifecycleProvider)
    }

    fun joinBrushAct(actId: Int, subUserId: Int) {
        if (!checkNetWork())
            return
        mView.showLoading()
        blossomServiceImpl.joinBrushAct(actId, subUserId)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        // Join and quit hand the raw BaseData to the view and store nothing here,
                        // so the presenter holds no record of which activities were joined.
                        mView.onJoinBrushActResult(t)
                    }
                }, lifecycleProvider)
    }

    fun quitBrushAct(actId: Int, subUserId: Int) {
        if (!checkNetWork())
            return
        mView.showLoading()
        blossomServiceImpl.quitBrushAct(actId, subUserId)
                .excute(object : BaseSubscriber<BaseData>(mView) {
                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onQuitBrushActResult(t)
                    }
                }, lifecycleProvider)
    }

    fun getActDrawRecord(p: Int) {
        if (!checkNetWork())
            return
        mView.showLoading()
        // Draw records go to the view without a staleness check, so overlapping calls reach
        // onActDrawRecord in whatever order their answers arrive.
        blossomServiceImpl.getActDrawRecord(p)
                .excute(object : BaseSubscriber<List<LuckDrawRecord>>(mView) {
                    override fun onNext(t: List<LuckDrawRecord>) {
                        super.onNext(t)
                        mView.onActDrawRecord(t)
                    }
                }, lifecycleProvider)
    }

}
