/*
 * Shows a bottom-anchored comment box as a dialog over BlossomShowRcActivity and passes the
 * trimmed text to that activity's addShowComment. onCreateDialog inflates the layout, stores
 * mContext and mRootView, and sizes the window. onActivityCreated then wires the publish button,
 * schedules the hint and keyboard, reads the optional reply target from the arguments, and hides
 * the keyboard on touch. replyCommentBean is the shared state that picks both the hint and the
 * parent id sent with a comment.
 */
package com.jalvafen.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.jzvd.JZUtils

import com.jalvafen.R
import com.jalvafen.activity.BlossomShowRcActivity
import com.jalvafen.data.entity.ShowCommentBean

import java.lang.ref.WeakReference

class ShowInputFragment : DialogFragment() {
    protected var mRootView: View? = null
    protected lateinit var mContext: Context
    /**
     * The comment being replied to. Null means a top-level comment, which is sent with parent id
     * 0.
     */
    var replyCommentBean: ShowCommentBean?= null
    private var imm: InputMethodManager? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Assigned first because setWindowAttributes and onActivityCreated both read mContext and
        // mRootView.
        mContext = WeakReference(activity as Context).get()!!
        // Sets the host activity window's soft-input mode to always visible.
        JZUtils.getWindow(mContext).setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        mRootView = LayoutInflater.from(mContext).inflate(
            R.layout.fragment_show_input,
            null
        )
        val dialogStyle: Int = getDialogStyle()
        val mDialog = Dialog(mContext, dialogStyle)
        mDialog.setContentView(mRootView!!)
        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)
        val window: Window = mDialog.getWindow()!!
        setWindowAttributes(window)
        return mDialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val edtComment=mRootView!!.findViewById<View>(R.id.edtInputComment) as EditText
        (mRootView!!.findViewById<View>(R.id.tvPublish) as TextView).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val text=edtComment.text.toString().trim()
                // Blank or whitespace-only input is ignored. For example, a reply to a comment
                // with id 12 sends addShowComment(12, text), and a new comment sends
                // addShowComment(0, text). The field is then cleared, and the dialog stays open.
                if(!TextUtils.isEmpty(text)){
                   (mContext as BlossomShowRcActivity).addShowComment(if(replyCommentBean!=null) replyCommentBean!!.id else 0,text)
                   edtComment.text.clear()
                }
            }
        })

        // The 200 ms delay lets this run after the lines below have loaded replyCommentBean from
        // the arguments, so the hint matches a reply or a new comment.
        edtComment.postDelayed(object : Runnable {
            override fun run() {
                if(replyCommentBean==null)
                edtComment.setHint("留下你的精彩评论吧")
                else edtComment.setHint("回复@${replyCommentBean!!.username}:")
                imm!!.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, InputMethodManager.SHOW_FORCED)
                edtComment.requestFocus()
            }

        }, 200);


        // Without arguments, the method returns here, and no touch listener is installed.
        val arguments=arguments ?: return
        // When arguments exist, they are expected to hold a ShowCommentBean under the key
        // ReplyCommentBean.
        replyCommentBean= (arguments.getSerializable("ReplyCommentBean")) as ShowCommentBean
        val dialog: Dialog =getDialog()!!
        val window = dialog.getWindow()
        window!!.decorView.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Only a press hides the keyboard, and only when a focused view with a window
                // token exists. Returning false leaves the event unconsumed.
                if (event!!.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getDialog()!!.getCurrentFocus() != null && getDialog()!!.getCurrentFocus()!!
                            .getWindowToken() != null
                    ) {                //点击的时候隐藏软键盘
                        imm!!.hideSoftInputFromWindow(getDialog()!!.getCurrentFocus()!!.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
                return false
            }

        })
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // The activity's reply state is reset before the dismissal completes.
        if(getActivity()!=null){
            (getActivity() as BlossomShowRcActivity).resetReplyComment()
            super.onDismiss(dialog)
        }
    }

    /**
     * Makes the window full width, 50 dp tall and pinned to the bottom. mContext must already be
     * set.
     */
    protected fun setWindowAttributes(window: Window) {
        window.setWindowAnimations(R.style.bottomToTopAnim)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = BGAQRCodeUtil.dp2px(
            mContext,
            50F
        )
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
    }

    protected fun getDialogStyle(): Int {
        return R.style.dialog2
    }

}
