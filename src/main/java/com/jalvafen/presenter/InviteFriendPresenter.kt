/*
 * Sends an invitation for a mobile number through UserServiceImpl and, on success, tells the
 * InviteFriendView which number was invited.
 */
package com.jalvafen.presenter

import com.prinoza.baselibrary.ext.excute
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.jalvafen.presenter.view.InviteFriendView
import com.jalvafen.service.impl.UserServiceImpl
import javax.inject.Inject

class InviteFriendPresenter @Inject constructor(): BasePresenter<InviteFriendView>() {
    @Inject
    lateinit var userServiceImpl: UserServiceImpl

    /**
     * 邀请好友

     */
    fun inviteUser(mobile: String, gid: String,uid:String){
        // When checkNetWork is false the method returns without showing loading or sending
        // anything.
        if (!checkNetWork()) return
        mView!!.showLoading()
        excute(userServiceImpl.inviteUser(mobile,gid,uid), object : BaseSubscriber<BaseData>(mView!!) {
            override fun onNext(t: BaseData) {
                super.onNext(t)
                // Passes back the mobile argument captured from the call, not data from the
                // BaseData response, which is ignored.
                mView!!.onDataResult(mobile)
            }
        }, lifecycleProvider!!)
    }
}
