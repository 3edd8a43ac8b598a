/*
 * Drives a diary detail screen: it loads a diary, then acts on it through the happy service's
 * dianZan, comment, reply, guanZhu and collect calls. Each method repeats one sequence: return
 * silently if checkNetWork fails, call showLoading, then subscribe via excute with
 * lifecycleProvider and a BaseSubscriber built on mView. In every onNext, super.onNext runs before
 * the matching view callback.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.DiaryInfo
import com.jalvafen.presenter.view.MotherClassroomDetailView
import com.jalvafen.service.impl.HappyServiceImpl

import javax.inject.Inject

class MotherClassroomDetailPresenter @Inject constructor() : BasePresenter<MotherClassroomDetailView>()    {

    @Inject
    lateinit var happyServiceImpl: HappyServiceImpl

    /**
     * All three arguments are Strings and pass unchanged to getDiaryDetail, and the whole
     * DiaryInfo goes to onDiaryInfo.
     */
    fun getDiaryDetail(id:String,type:String,p:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        happyServiceImpl.getDiaryDetail(id,type,p).excute(object :BaseSubscriber<DiaryInfo>(mView){
            override fun onNext(t: DiaryInfo) {
                super.onNext(t)
                mView.onDiaryInfo(t)
            }
        },lifecycleProvider)
    }

    /**
     * The String reply from dianZan is forwarded to onDianZan, whereas MotherClassroomPresenter
     * drops that reply.
     */
    fun dianZan(id: String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        happyServiceImpl.dianZan(id).excute(object : BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onDianZan(t)
            }
        },lifecycleProvider)
    }

    /**
     * The service returns BaseData, but only its msg field reaches onPingLun, so no other field of
     * the reply gets past this method.
     */
    fun pingLun(id:String,content:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        happyServiceImpl.commitPingLun(id,content).excute(object :BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onPingLun(t.msg)
            }
        },lifecycleProvider)
    }

    /**
     * This method calls the service's relpyPingLun and, like pingLun, forwards only the reply's
     * msg, here to onRelpyPinglun.
     */
    fun replyPingLun(id:String,content: String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        happyServiceImpl.relpyPingLun(id,content).excute(object :BaseSubscriber<BaseData>(mView){
            override fun onNext(t: BaseData) {
                super.onNext(t)
                mView.onRelpyPinglun(t.msg)
            }
        },lifecycleProvider)
    }

    fun guanZhu(userid:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        // userid is the only input; the String reply is handed to the view through onGuanZhu.
        happyServiceImpl.guanZhu(userid).excute(object :BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onGuanZhu(t)
            }
        },lifecycleProvider)
    }

    /**
     * ac_id is sent as given, and the String reply is passed unchecked to onCollectDiary.
     */
    fun collectDiary(ac_id:String){
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        happyServiceImpl.collectDiary(ac_id).excute(object :BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.onCollectDiary(t)
            }
        },lifecycleProvider)
    }
}
