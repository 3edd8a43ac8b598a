/*
 * Presenter that sends show-feed, show-detail, delete, like, follow, comment, video-upload and
 * upload-token requests through two injected services, and passes each result to the bound
 * BlossomShowView. Every public method returns at once, with no request, when checkNetWork() is
 * false. Otherwise it runs the service call with excute and lifecycleProvider, and its onNext
 * calls super.onNext before the view callback. Only the feed, comment, delete and add-comment
 * paths call showLoading first. A successful upload, a like with zan 1 and an added comment each
 * go on to doneTask with the current GlobalBaseInfo.subUser id, and that step is skipped when no
 * sub-user is set.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.data.entity.ShowBean
import com.jalvafen.data.entity.ShowCommentData
import com.jalvafen.data.entity.ShowData
import com.jalvafen.presenter.view.BlossomShowView
import com.jalvafen.service.impl.BlossomServiceImpl
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class BlossomShowPresenter @Inject constructor() :
    BasePresenter<BlossomShowView>() {

    /**
     * Field-injected. Because it is lateinit, any method called before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var blossomServiceImpl: BlossomServiceImpl

    /**
     * Handles task, share and token calls, while blossomServiceImpl handles show content.
     */
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * The response is not passed to the view: onNext only calls super, so the caller sees no
     * result callback.
     */
    fun shareTask() {
        if (!checkNetWork()) return
        userServiceImpl.shareTask().excute(object : BaseSubscriber<BaseData>(mView) {

            override fun onNext(t: BaseData) {
                super.onNext(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Called by the view and also inside this class after an upload, a like or a comment. Each
     * call does its own network check, so a chained task is dropped if the connection is lost
     * between the two requests.
     */
    fun doneTask(taskId: Int, suid: Int) {
        if (!checkNetWork()) return
        userServiceImpl.doneTask(taskId, suid).excute(object : BaseSubscriber<BaseData>(mView) {

            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onDoneTaskResult(t)
            }
        }, lifecycleProvider)
    }

    fun onUploadVideo(
        title: String,
        videoSrc: String,
        coverSrc: String,
        location: String,
        x: Double,
        y: Double
    ) {
        if (!checkNetWork()) return
        // Only the metadata goes to the service: the title, the video and cover source strings,
        // the location text and the x/y coordinates.
        blossomServiceImpl.onUploadVideo(title, videoSrc, coverSrc, location, x, y).excute(
            object : BaseSubscriber<BaseData>(mView) {

                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    mView.onUploadResult(t)
                    // subUser is read when the response arrives, not when the request was sent. If
                    // it became null in between, no task 3 is reported.
                    GlobalBaseInfo.subUser?.let {
                        doneTask(3, it.id)
                    }
                }
            }, lifecycleProvider
        )

    }

    fun getQiNiuToken(token: String) {
        if (!checkNetWork()) return
        userServiceImpl.getQiNiuToken(token).excute(object : BaseSubscriber<QiNiuToken>(mView) {

            override fun onNext(t: QiNiuToken) {
                super.onNext(t)
                mView.onTokenResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Returns ShowData, unlike the newest and today feeds, which return a bare List<ShowBean> and
     * reach a different onShowListResult overload.
     */
    fun getShowList(type: Int, x: Double, y: Double, pageNum: Int, pageSize: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.getShowList(type, x, y, pageNum, pageSize).excute(object :
            BaseSubscriber<ShowData>(mView) {

            override fun onNext(t: ShowData) {
                super.onNext(t)
                mView.onShowListResult(t)
            }
        }, lifecycleProvider)
    }


    // 最新秀

    fun getNowShowList(pageNum: Int) {
        // Takes only a page number, so the service decides the page size and filtering.
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.getNowShowList(pageNum).excute(object :
            BaseSubscriber<List<ShowBean>>(mView) {

            override fun onNext(t: List<ShowBean>) {
                super.onNext(t)
                (mView as BlossomShowView).onShowListResult(t)
            }
        }, lifecycleProvider)
    }
    // 今日秀

    fun getTodayShowList(pageNum: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        // Same flow as getNowShowList, but through a different service call.
        blossomServiceImpl.getTodayShowList(pageNum).excute(object :
            BaseSubscriber<List<ShowBean>>(mView) {

            override fun onNext(t: List<ShowBean>) {
                super.onNext(t)
                (mView as BlossomShowView).onShowListResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Shows no loading indicator, even though it reports through the same onShowListResult as
     * getShowList.
     */
    fun getShowPersonList(userId: Int, pageNum: Int, pageSize: Int) {
        if (!checkNetWork()) return
        blossomServiceImpl.getShowPersonList(userId, pageNum, pageSize).excute(object :
            BaseSubscriber<ShowData>(mView) {

            override fun onNext(t: ShowData) {
                super.onNext(t)
                mView.onShowListResult(t)
            }
        }, lifecycleProvider)
    }

    fun getShowByShowId(showId: Int) {
        if (!checkNetWork()) return
        blossomServiceImpl.getShowByShowId(showId).excute(object : BaseSubscriber<ShowBean>(mView) {

            override fun onNext(t: ShowBean) {
                super.onNext(t)
                mView.onShowResult(t)
            }
        }, lifecycleProvider)
    }

    fun deleteShow(showId: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.deleteShow(showId).excute(object : BaseSubscriber<BaseData>(mView) {

            override fun onNext(t: BaseData) {
                super.onNext(t)
                // showId is captured from the call, so the view learns which item the response
                // belongs to without parsing it.
                mView.onDeleteShow(t, showId)
            }
        }, lifecycleProvider)
    }

    fun dianZan(id: Int, zan: Int) {
        // zan 为1时完成点赞任务
        if (!checkNetWork()) return
        blossomServiceImpl.onDianZan(id, zan).excute(object :
            BaseSubscriber<BaseData>(mView) {

            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onDianZan(t)
                // Any zan other than 1 only updates the view.
                if (zan == 1 && GlobalBaseInfo.subUser != null)
                    doneTask(4, GlobalBaseInfo.subUser!!.id)
            }
        }, lifecycleProvider)
    }

    /**
     * fan is forwarded unchanged. The view gets onGuanzhu whatever the server returned.
     */
    fun guanZhu(id: Int, fan: Int) {
        if (!checkNetWork()) return
        blossomServiceImpl.onGuanzhu(id, fan).excute(object :
            BaseSubscriber<BaseData>(mView) {

            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onGuanzhu(t)
            }
        }, lifecycleProvider)
    }

    /**
     * update is never sent to the server. It is handed back with the result so the view can choose
     * how to apply the page.
     */
    fun getShowCommentList(showId: Int, pageNum: Int, pageSize: Int, update: Boolean) {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.getShowCommentList(showId, pageNum, pageSize).excute(object :
            BaseSubscriber<ShowCommentData>(mView) {
            override fun onNext(t: ShowCommentData) {
                super.onNext(t)
                mView.onGetShowCommentList(t, update)
            }
        }, lifecycleProvider)
    }

    /**
     * pid is passed straight through to the service with the show id and text.
     */
    fun addShowComment(showId: Int, pid: Int, content: String) {
        if (!checkNetWork()) return
        mView.showLoading()
        blossomServiceImpl.addShowComment(showId, pid, content).excute(object :
            BaseSubscriber<BaseData>(mView) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onAddShowComment(t)
                GlobalBaseInfo.subUser?.let {
                    // Task 5 is reported only after a successful onNext, so a failed comment never
                    // completes the task.
                    doneTask(5, it.id)
                }
            }
        }, lifecycleProvider)
    }

}
