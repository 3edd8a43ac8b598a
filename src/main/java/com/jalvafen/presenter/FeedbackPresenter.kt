/*
 * Sends feedback requests for a FeedbackView. Each public method returns early when checkNetWork()
 * is false. Otherwise it calls the view's showLoading() and passes three things to excute: a
 * UserServiceImpl call, a BaseSubscriber bound to mView, and lifecycleProvider. Each subscriber
 * calls super.onNext and then forwards its result to exactly one view callback.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.data.entity.BloFeedBackData
import com.jalvafen.presenter.view.FeedbackView
import com.jalvafen.service.impl.UserServiceImpl

import javax.inject.Inject

class FeedbackPresenter
@Inject constructor():BasePresenter<FeedbackView>(){
    // This is filled by field injection after construction. Calling any method before then throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    fun commitFeedback(token:String,title:String,content:String){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        excute(
            userServiceImpl.commitFeedback(
                token,title,content
            ),object :BaseSubscriber<BaseData>(mView){
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    // Only the message string reaches the view. By contrast, addFeedback hands
                    // over the whole BaseData.
                    mView.onCommitResult(t.msg)
                }
            },lifecycleProvider)
    }

    fun getFeedbackList(page:Int){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        excute(
            userServiceImpl.getFeedbackList(
                page
            ),object :BaseSubscriber<List<BloFeedBackData>>(mView){
                override fun onNext(t: List<BloFeedBackData>) {
                    super.onNext(t)
                    mView.onGetFeedBackListResult(t)
                }
            },lifecycleProvider)
    }

    fun addFeedback(content:String){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        excute(
            userServiceImpl.addFeedback(content),object :BaseSubscriber<BaseData>(mView){
                override fun onNext(t: BaseData) {
                    super.onNext(t)
                    mView.onAddResult(t)
                }
            },lifecycleProvider)
    }
}
