/*
 * Backs a diary detail screen with network actions on one diary: loading it, commenting, replying,
 * liking, following, collecting, sharing and deleting. Each public method returns early when
 * checkNetWork() fails. Otherwise it runs one request from happyServiceImpl or userServiceImpl
 * through excute, with a BaseSubscriber built on mView and lifecycleProvider, and forwards the
 * result to a matching MotherDiaryDetailView callback. No state is kept between calls, so requests
 * can overlap and their callbacks arrive in whatever order the responses come back.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.DiaryInfo
import com.jalvafen.presenter.view.MotherDiaryDetailView
import com.jalvafen.service.impl.HappyServiceImpl
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class MotherDiaryDetailPresenter @Inject constructor() : BasePresenter<MotherDiaryDetailView>() {


    @Inject
    lateinit var happyServiceImpl: HappyServiceImpl

    /**
     * Used only by shareTask and deleteDiary.
     */
    @Inject
    lateinit var userServiceImpl: UserServiceImpl



    /**
     * Unlike the other methods, it shows no loading indicator and passes the BaseData to no view
     * callback; only BaseSubscriber's own onNext sees it.
     */
    fun shareTask( ){
        // Offline, the call returns before any request is made, the same path every method here
        // follows.
        if (!checkNetWork()) {
            return
        }
        userServiceImpl.shareTask().excute(object :BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)

            }
        }, lifecycleProvider)
    }

    /**
     * [id]  帖子id
     */
    fun getDiaryDetail(id: String, type: String,p:String) {
        if (!checkNetWork()) {
            return
        }

        mView.showLoading()
        // id, type and p are forwarded unchanged, and the resulting DiaryInfo goes straight to
        // onDiaryInfo.
        happyServiceImpl.getDiaryDetail(id, type,p).excute(
                object : BaseSubscriber<DiaryInfo>(mView) {

                    override fun onNext(t: DiaryInfo) {
                        super.onNext(t)
                        mView.onDiaryInfo(t)
                    }

                }, lifecycleProvider)
    }


    /**
     * 评论
     */
    fun pingLun(id: String, content: String) {

        if (!checkNetWork()) {
            return
        }
        mView.showLoading()

        // Comments and replies differ only in the service call and the view callback; both discard
        // the BaseData body and signal success with a no-argument callback.
        happyServiceImpl.commitPingLun(id, content).excute(
                object : BaseSubscriber<BaseData>(mView) {

                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onPingLun()

                    }

                }, lifecycleProvider
        )
    }



    /**
     * 回复评论
     */
    fun replyPingLun(id: String, content: String) {

        if (!checkNetWork()) {
            return
        }
        mView.showLoading()

        happyServiceImpl.relpyPingLun(id, content).excute(
                object : BaseSubscriber<BaseData>(mView) {

                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.onReplyPinglun()

                    }

                }, lifecycleProvider
        )
    }

    /**
     * 点赞
     */
    fun dianZan(id: String) {

        if (!checkNetWork()) {
            return
        }

        mView.showLoading()
        // The String result is handed to onDianZan without being parsed here, so what it means is
        // left to the view.
        happyServiceImpl.dianZan(id).excute(
                object : BaseSubscriber<String>(mView) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        mView.onDianZan(t)

                    }
                }, lifecycleProvider
        )
    }

    /**
     * 关注
     */
    fun guanZhu(userid: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // Follows by user id rather than diary id; the raw String result reaches onGuanZhu
        // unchanged.
        happyServiceImpl.guanZhu(userid).excute(
                object : BaseSubscriber<String>(mView) {

                    override fun onNext(t: String) {
                        super.onNext(t)

                        mView.onGuanZhu(t)
                    }
                }, lifecycleProvider

        )
    }

    /**
     * 收藏
     */
    fun collectDiary(ac_id: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // ac_id is passed as is, and onCollectDiary receives the String response without checks.
        happyServiceImpl.collectDiary(ac_id).excute(
                object : BaseSubscriber<String>(mView) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        mView.onCollectDiary(t)

                    }

                }, lifecycleProvider
        )
    }


    /**
     * 分享
     */
    fun addBaoxiShare(id: String, type: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // Shows the loading indicator but, like shareTask, hands the returned String to no view
        // callback.
        happyServiceImpl.addBaoxiShare(id, type)
                .excute(
                        object : BaseSubscriber<String>(mView) {

                            override fun onNext(t: String) {
                                super.onNext(t)
                            }

                        }, lifecycleProvider
                )
    }

    /**
     * 删除日记
     */
    fun deleteDiary(diary_id: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // Deletion goes through userServiceImpl, not happyServiceImpl; ondeleteDiary runs only
        // once a response reaches onNext.
        userServiceImpl.deleteDiary(diary_id).excute(
                object : BaseSubscriber<BaseData>(mView) {

                    override fun onNext(t: BaseData) {
                        super.onNext(t)
                        mView.ondeleteDiary()
                    }
                }, lifecycleProvider
        )


    }
}
