/*
 * Shows a form for creating or editing a sub-account profile with an avatar, a name, a birthday, a
 * sex, tooth types, habits and a tooth-colour degree, and sends it to the presenter. If a
 * SubUserBean arrives in the intent, onCreate stores it and initView copies its values into the
 * form, and submitting then modifies that account instead of adding one. Selection state for the
 * tooth-type and habit chips is kept in each view's tag (1 on, 0 off), and the submit handler
 * reads it back. The avatar path runs takeSuccess, then a presenter token request, then
 * onTokenResult, which uploads the image and fills headPath.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.widget.Toast
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.DateUtils
import com.prinoza.baselibrary.utils.KeyboardUtil
import com.prinoza.baselibrary.utils.LoginUtils
import com.prinoza.baselibrary.utils.QiNiuUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.prinoza.baselibrary.ext.loadImage
import com.jalvafen.data.entity.BusinessSettleEntity
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.data.entity.SubUserBean
import com.jalvafen.event.LoginDataRefresh
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BrushAccountModifyPresenter
import com.jalvafen.presenter.view.BrushAccountModifyView
import com.jalvafen.ui.activity.BaseTakePhotoActivity
import kotlinx.android.synthetic.main.activity_account_modify.*
import org.devio.takephoto.model.TResult
import java.util.ArrayList

/**
 * Acts as the view for BrushAccountModifyPresenter, so the presenter's results come back through
 * onAccountResult and onTokenResult. Photo capture comes from BaseTakePhotoActivity, which calls
 * takeSuccess when an image is ready.
 */
class AccountModifyActivity : BaseTakePhotoActivity<BrushAccountModifyPresenter>(), BrushAccountModifyView {

    /**
     * Set only from the "subUserBean" intent extra. When it is non-null the screen is in edit
     * mode: initView pre-fills from it and submit calls modifyAccount with its id.
     */
    private var subUser: SubUserBean? = null
    /**
     * Tooth-colour degree sent with the form. The colour buttons set it to 1–6, and in edit mode
     * it comes from the bean's whitening. It starts at 1, so a new account submits 1 unless
     * another colour is tapped.
     */
    private var whiteDegree = 1
    /**
     * Holds the local compressed image path between takeSuccess and the upload. After a successful
     * upload it is replaced by the first name the uploader returns.
     */
    private var tempFilePath = ""
    /**
     * Full avatar URL sent on submit. It starts empty, so a new account cannot be submitted until
     * an upload succeeds. In edit mode it starts as the bean's head_pic.
     */
    private var headPath:String =""
    init {
        // Runs at construction, before onCreate, so the base photo activity receives the value 1
        // before any capture can start.
        setLimit(1)
    }

    override fun injectComponent() {
        // Builds the Dagger graph and injects mPresenter. The presenter's mView must be set right
        // after this, because its callbacks are delivered to this activity through that field.
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_modify)
        StatusBarUtil.setTranslucentForImageView(this@AccountModifyActivity, 0, null)
        // The extra must be read before initView runs, because initView fills the form from
        // subUser. A missing extra leaves subUser null and the screen in add mode. An extra of
        // another Serializable type would make the cast throw.
        intent?.let {
            it.getSerializableExtra("subUserBean")?.let {
                subUser = it as SubUserBean
            }
        }
        // initView sets the chip tags before initListener wires handlers that read and change
        // them. A submit tap therefore always sees tags that are set.
        initView()
        initListener()
    }
    private fun initListener() {
        // Checks the fields in a fixed order: avatar, name, birthday, sex. The first empty one
        // shows a toast and returns, so only one message shows per tap and nothing is sent.
        mLytNextStep.setOnClickListener({
            if (headPath.isNullOrBlank()){
                Toast.makeText(this@AccountModifyActivity,"请上传头像",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val name = mEtName.text.toString()
            if (name.isBlank()){
                Toast.makeText(this@AccountModifyActivity,"请输入姓名",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val birth = mTvBirth.text.toString()
            if (birth.isBlank()){
                Toast.makeText(this@AccountModifyActivity,"请输入生日",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val sex = mTvSex.text.toString()
            if (sex.isBlank()){
                Toast.makeText(this@AccountModifyActivity,"请选择性别",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Joins the tags of the selected tooth-type chips into a comma-separated string, each
            // label with a leading comma, in chip order. For example, chips 2 and 5 on gives
            // ",智齿,畸形牙", and the strip below turns it into "智齿,畸形牙". With no chip on, it stays
            // empty and is sent as "".
            var toothType1 = ""
            if (mTvToothType1.tag==1){
                toothType1 = ",正常"
            }
            if (mTvToothType2.tag==1){
                toothType1 += ",智齿"
            }
            if (mTvToothType3.tag==1){
                toothType1 += ",缺牙"
            }
            if (mTvToothType4.tag==1){
                toothType1 += ",烟渍牙"
            }
            if (mTvToothType5.tag==1){
                toothType1 += ",畸形牙"
            }
            if (mTvToothType6.tag==1){
                toothType1 += ",蛀牙"
            }
            // Drops only the first character, the leading comma. The labels stay comma-separated,
            // the same format initView splits when it reads tooth_type back.
            if (!toothType1.isBlank()&&toothType1.startsWith(",")){
                toothType1 = toothType1.substring(1)
            }
            // Habits are built the same way as tooth types, from the tags of the five habit chips,
            // and the result is sent as the habits argument.
            var toothType2 = ""
            if (mTvHabitsType1.tag==1){
                toothType2 = ",良好"
            }
            if (mTvHabitsType2.tag==1){
                toothType2 += ",抽烟"
            }
            if (mTvHabitsType3.tag==1){
                toothType2 += ",喝茶"
            }
            if (mTvHabitsType4.tag==1){
                toothType2 += ",喝红酒"
            }
            if (mTvHabitsType5.tag==1){
                toothType2 += ",喝咖啡"
            }
            if (!toothType2.isBlank()&&toothType2.startsWith(",")){
                toothType2 = toothType2.substring(1)
            }
            // The edit branch keeps the existing id and sends the same fields as the add branch.
            // The result of either call comes back through onAccountResult.
            if (subUser != null) {
                mPresenter.modifyAccount(subUser!!.id,name,sex,toothType1,toothType2,headPath,whiteDegree,birth)
            } else {
                mPresenter.addAccount(name,sex,toothType1,toothType2,headPath,whiteDegree,birth)
            }

        })
        // Starts the base activity's permission check and photo flow. A picked image comes back
        // through takeSuccess, which begins the upload.
        mLytHead.setOnClickListener({
            checkPermission()
        })

        mLytBirth.setOnClickListener({
            // Hides the keyboard first so it does not cover the wheel picker that opens next. The
            // sex picker below does the same.
            KeyboardUtil.hideSoftInput(this@AccountModifyActivity)
            // The picked date is written to mTvBirth in DateUtils.FORMAT_SHORT. Submit later sends
            // this text as the birthday, unchanged.
            TimePickerBuilder(this@AccountModifyActivity, OnTimeSelectListener { date, _ ->
                mTvBirth.text =DateUtils.getFormatDate(DateUtils.FORMAT_SHORT,date.time)
            })
                    .setTitleText("生日")
                    .build().show()
        })
        mLytSex.setOnClickListener({
            KeyboardUtil.hideSoftInput(this@AccountModifyActivity)
            // The options list and the handler share choiceList, so options1, the index of the
            // chosen row, maps straight to the label shown in mTvSex.
            val choiceList = ArrayList<String>()
            choiceList.add("男")
            choiceList.add("女")
            val pvOptions = OptionsPickerBuilder(this@AccountModifyActivity, OnOptionsSelectListener { options1, _, _, _ ->
                mTvSex.text = choiceList[options1]
            }).setTitleText("性别")
                    .build()
            // The picker gets its data after build() and before show(). Without setPicker the
            // wheel would have no rows to choose from.
            pvOptions.setPicker(choiceList)
            pvOptions.show()
        })
        // Chip 1 is exclusive. Tapping it selects it and clears chips 2–6 in look and in tag, so
        // submit then sends only its label.
        mTvToothType1.setOnClickListener({
            mTvToothType1.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
            mTvToothType1.setTextColor(resources.getColor(R.color.tooth_color))
            mTvToothType1.tag = 1

            mTvToothType2.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvToothType2.setTextColor(resources.getColor(R.color.txt_666))
            mTvToothType2.tag = 0

            mTvToothType3.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvToothType3.setTextColor(resources.getColor(R.color.txt_666))
            mTvToothType3.tag = 0

            mTvToothType4.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvToothType4.setTextColor(resources.getColor(R.color.txt_666))
            mTvToothType4.tag = 0

            mTvToothType5.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvToothType5.setTextColor(resources.getColor(R.color.txt_666))
            mTvToothType5.tag = 0

            mTvToothType6.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvToothType6.setTextColor(resources.getColor(R.color.txt_666))
            mTvToothType6.tag = 0

        })
        // Chips 2–6 each clear only chip 1 and select themselves, and never touch one another.
        // Several of them can be on together. Tapping an already selected chip leaves it on; only
        // tapping chip 1 turns them off.
        mTvToothType2.setOnClickListener({
            mTvToothType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvToothType1.setTextColor(resources.getColor(R.color.txt_666))
            mTvToothType1.tag = 0
            mTvToothType2.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
            mTvToothType2.setTextColor(resources.getColor(R.color.tooth_color))
            mTvToothType2.tag = 1
        })
        mTvToothType3.setOnClickListener({
            mTvToothType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvToothType1.setTextColor(resources.getColor(R.color.txt_666))
            mTvToothType1.tag = 0
            mTvToothType3.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
            mTvToothType3.setTextColor(resources.getColor(R.color.tooth_color))
            mTvToothType3.tag = 1
        })
        mTvToothType4.setOnClickListener({
            mTvToothType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvToothType1.setTextColor(resources.getColor(R.color.txt_666))
            mTvToothType1.tag = 0
            mTvToothType4.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
            mTvToothType4.setTextColor(resources.getColor(R.color.tooth_color))
            mTvToothType4.tag = 1
        })
        mTvToothType5.setOnClickListener({
            mTvToothType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvToothType1.setTextColor(resources.getColor(R.color.txt_666))
            mTvToothType1.tag = 0
            mTvToothType5.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
            mTvToothType5.setTextColor(resources.getColor(R.color.tooth_color))
            mTvToothType5.tag = 1
        })
        mTvToothType6.setOnClickListener({
            mTvToothType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvToothType1.setTextColor(resources.getColor(R.color.txt_666))
            mTvToothType1.tag = 0
            mTvToothType6.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
            mTvToothType6.setTextColor(resources.getColor(R.color.tooth_color))
            mTvToothType6.tag = 1
        })
        // Habit chip 1 works like tooth chip 1: selecting it clears habit chips 2–5.
        mTvHabitsType1.setOnClickListener({
            mTvHabitsType1.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
            mTvHabitsType1.setTextColor(resources.getColor(R.color.tooth_color))
            mTvHabitsType1.tag = 1

            mTvHabitsType2.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvHabitsType2.setTextColor(resources.getColor(R.color.txt_666))
            mTvHabitsType2.tag = 0

            mTvHabitsType3.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvHabitsType3.setTextColor(resources.getColor(R.color.txt_666))
            mTvHabitsType3.tag = 0

            mTvHabitsType4.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvHabitsType4.setTextColor(resources.getColor(R.color.txt_666))
            mTvHabitsType4.tag = 0

            mTvHabitsType5.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvHabitsType5.setTextColor(resources.getColor(R.color.txt_666))
            mTvHabitsType5.tag = 0


        })
        // Like tooth chips 2–6, habit chips 2–5 clear only habit chip 1, so they can be combined,
        // and tapping one again keeps it on.
        mTvHabitsType2.setOnClickListener({
            mTvHabitsType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvHabitsType1.setTextColor(resources.getColor(R.color.txt_666))
            mTvHabitsType1.tag = 0
            mTvHabitsType2.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
            mTvHabitsType2.setTextColor(resources.getColor(R.color.tooth_color))
            mTvHabitsType2.tag = 1
        })
        mTvHabitsType3.setOnClickListener({
            mTvHabitsType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvHabitsType1.setTextColor(resources.getColor(R.color.txt_666))
            mTvHabitsType1.tag = 0
            mTvHabitsType3.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
            mTvHabitsType3.setTextColor(resources.getColor(R.color.tooth_color))
            mTvHabitsType3.tag = 1
        })
        mTvHabitsType4.setOnClickListener({
            mTvHabitsType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvHabitsType1.setTextColor(resources.getColor(R.color.txt_666))
            mTvHabitsType1.tag = 0
            mTvHabitsType4.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
            mTvHabitsType4.setTextColor(resources.getColor(R.color.tooth_color))
            mTvHabitsType4.tag = 1
        })
        mTvHabitsType5.setOnClickListener({
            mTvHabitsType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
            mTvHabitsType1.setTextColor(resources.getColor(R.color.txt_666))
            mTvHabitsType1.tag = 0
            mTvHabitsType5.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
            mTvHabitsType5.setTextColor(resources.getColor(R.color.tooth_color))
            mTvHabitsType5.tag = 1
        })
        // Each colour button stores its degree and then redraws all six icons, so only the chosen
        // one shows the selected image.
        mIvToothColor1.setOnClickListener({
            whiteDegree = 1
            updateToothColor()
        })
        mIvToothColor2.setOnClickListener({
            whiteDegree = 2
            updateToothColor()
        })
        mIvToothColor3.setOnClickListener({
            whiteDegree = 3
            updateToothColor()
        })
        mIvToothColor4.setOnClickListener({
            whiteDegree = 4
            updateToothColor()
        })
        mIvToothColor5.setOnClickListener({
            whiteDegree = 5
            updateToothColor()
        })
        mIvToothColor6.setOnClickListener({
            whiteDegree = 6
            updateToothColor()
        })


    }

    /**
     * The explicit super<BrushAccountModifyView> runs the interface's default onAccountResult
     * first. Then a LoginDataRefresh event goes on the bus so other listeners reload, and the
     * screen closes. This runs after both add and modify.
     */
    override fun onAccountResult(t: BaseData) {
        super<BrushAccountModifyView>.onAccountResult(t)
        Bus.send(LoginDataRefresh())
        finish()
    }
    /**
     * The local compressed path is kept because the upload needs a token first. The token request
     * is sent with the current auth id, and its reply arrives in onTokenResult, which reads
     * tempFilePath.
     */
    override fun takeSuccess(result: TResult?) {
        super.takeSuccess(result)
        result?.let {
            tempFilePath = it.image.compressPath
            mPresenter.getQiNiuToken(LoginUtils.getAuthId())
        }
    }

    /**
     * Uploads the single image kept in tempFilePath, using the token from the presenter. Only on
     * success does headPath change, so a failed upload keeps the earlier avatar and that URL is
     * what submit sends.
     */
    override fun onTokenResult(result: QiNiuToken) {
        QiNiuUtils.putImages(result.upToken, listOf(BusinessSettleEntity(tempFilePath)),object: QiNiuUtils.QiNiuCallback{
            override fun onSuccess(picUrls: List<String>) {
                // Reuses tempFilePath to hold the uploaded name. Only the first returned name is
                // read, because one file is uploaded.
                tempFilePath = picUrls[0]
                headPath = "http://" +result.path+"/"+ tempFilePath
                loadImage(mIvUserAvatar,headPath)
                hideLoading()
            }

            override fun onError(msg: String?) {
                // The loading indicator is hidden here, and the toast adds the uploader's message
                // (which may be null) after the failure text.
                hideLoading()
                Toast.makeText(this@AccountModifyActivity,"图片上传失败"+msg,Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Sets the default chip state in tags only: tooth chip 1 and habit chip 1 on, the rest off.
     * These tags are what submit reads if the user changes nothing. In edit mode the bean's values
     * then overwrite them.
     */
    private fun initView() {
        mTvToothType1.tag = 1
        mTvToothType2.tag = 0
        mTvToothType3.tag = 0
        mTvToothType4.tag = 0
        mTvToothType5.tag = 0
        mTvToothType6.tag = 0
        mTvHabitsType1.tag = 1
        mTvHabitsType2.tag = 0
        mTvHabitsType3.tag = 0
        mTvHabitsType4.tag = 0
        mTvHabitsType5.tag = 0
        subUser?.let {
            // Starts headPath at the stored avatar, so editing can be submitted without uploading
            // a new picture.
            headPath = it.head_pic
            loadImage(mIvUserAvatar,it.head_pic)
            mEtName.setText(it.nickname)
            // Birthday and sex are copied only when non-blank. Otherwise the views keep their
            // layout text, and submit's blank checks still apply.
            if (!it.birthday.isNullOrBlank()){
                mTvBirth.text = it.birthday
            }
            if (!it.sex.isNullOrBlank()){
                mTvSex.text = it.sex
            }
            if (!it.tooth_type.isNullOrBlank()){
                // Splits the stored string at commas and, for each known label, repeats what
                // tapping that chip does. For example, "智齿,蛀牙" clears chip 1 and turns on chips 2
                // and 6. Labels that match no case are ignored. Because each branch repeats a tap,
                // a later "正常" clears any chips set before it.
                val list = it.tooth_type.split(",");
                for (i in list.indices){
                    when (list[i]) {
                        "正常" -> {
                            mTvToothType1.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
                            mTvToothType1.setTextColor(resources.getColor(R.color.tooth_color))
                            mTvToothType1.tag = 1

                            mTvToothType2.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvToothType2.setTextColor(resources.getColor(R.color.txt_666))
                            mTvToothType2.tag = 0

                            mTvToothType3.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvToothType3.setTextColor(resources.getColor(R.color.txt_666))
                            mTvToothType3.tag = 0

                            mTvToothType4.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvToothType4.setTextColor(resources.getColor(R.color.txt_666))
                            mTvToothType4.tag = 0

                            mTvToothType5.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvToothType5.setTextColor(resources.getColor(R.color.txt_666))
                            mTvToothType5.tag = 0

                            mTvToothType6.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvToothType6.setTextColor(resources.getColor(R.color.txt_666))
                            mTvToothType6.tag = 0
                        }
                        "智齿" -> {
                            mTvToothType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvToothType1.setTextColor(resources.getColor(R.color.txt_666))
                            mTvToothType1.tag = 0

                            mTvToothType2.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
                            mTvToothType2.setTextColor(resources.getColor(R.color.tooth_color))
                            mTvToothType2.tag = 1

                        }
                        "缺牙" -> {
                            mTvToothType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvToothType1.setTextColor(resources.getColor(R.color.txt_666))
                            mTvToothType1.tag = 0

                            mTvToothType3.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
                            mTvToothType3.setTextColor(resources.getColor(R.color.tooth_color))
                            mTvToothType3.tag = 1
                        }
                        "烟渍牙" -> {
                            mTvToothType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvToothType1.setTextColor(resources.getColor(R.color.txt_666))
                            mTvToothType1.tag = 0

                            mTvToothType4.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
                            mTvToothType4.setTextColor(resources.getColor(R.color.tooth_color))
                            mTvToothType4.tag = 1
                        }
                        "畸形牙" -> {
                            mTvToothType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvToothType1.setTextColor(resources.getColor(R.color.txt_666))
                            mTvToothType1.tag = 0

                            mTvToothType5.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
                            mTvToothType5.setTextColor(resources.getColor(R.color.tooth_color))
                            mTvToothType5.tag = 1
                        }
                        "蛀牙" -> {
                            mTvToothType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvToothType1.setTextColor(resources.getColor(R.color.txt_666))
                            mTvToothType1.tag = 0


                            mTvToothType6.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
                            mTvToothType6.setTextColor(resources.getColor(R.color.tooth_color))
                            mTvToothType6.tag = 1
                        }
                    }
                }
            }
            if (!it.habits.isNullOrBlank()){
                // Stored habits are read back the same way as tooth types, one habit chip per
                // known label, and unknown labels are skipped.
                val  list= it.habits.split(",");
                for (i in list.indices){
                    when (list[i]) {
                        "良好" -> {
                            mTvHabitsType1.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
                            mTvHabitsType1.setTextColor(resources.getColor(R.color.tooth_color))
                            mTvHabitsType1.tag = 1

                            mTvHabitsType2.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvHabitsType2.setTextColor(resources.getColor(R.color.txt_666))
                            mTvHabitsType2.tag = 0

                            mTvHabitsType3.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvHabitsType3.setTextColor(resources.getColor(R.color.txt_666))
                            mTvHabitsType3.tag = 0

                            mTvHabitsType4.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvHabitsType4.setTextColor(resources.getColor(R.color.txt_666))
                            mTvHabitsType4.tag = 0

                            mTvHabitsType5.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvHabitsType5.setTextColor(resources.getColor(R.color.txt_666))
                            mTvHabitsType5.tag = 0
                        }
                        "抽烟" -> {
                            mTvHabitsType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvHabitsType1.setTextColor(resources.getColor(R.color.txt_666))
                            mTvHabitsType1.tag = 0

                            mTvHabitsType2.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
                            mTvHabitsType2.setTextColor(resources.getColor(R.color.tooth_color))
                            mTvHabitsType2.tag = 1

                        }
                        "喝茶" -> {
                            mTvHabitsType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvHabitsType1.setTextColor(resources.getColor(R.color.txt_666))
                            mTvHabitsType1.tag = 0

                            mTvHabitsType3.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
                            mTvHabitsType3.setTextColor(resources.getColor(R.color.tooth_color))
                            mTvHabitsType3.tag = 1
                        }
                        "喝红酒" -> {
                            mTvHabitsType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvHabitsType1.setTextColor(resources.getColor(R.color.txt_666))
                            mTvHabitsType1.tag = 0

                            mTvHabitsType4.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
                            mTvHabitsType4.setTextColor(resources.getColor(R.color.tooth_color))
                            mTvHabitsType4.tag = 1
                        }
                        "喝咖啡" -> {
                            mTvHabitsType1.setBackgroundResource(R.drawable.sp_brush_tooth_type)
                            mTvHabitsType1.setTextColor(resources.getColor(R.color.txt_666))
                            mTvHabitsType1.tag = 0

                            mTvHabitsType5.setBackgroundResource(R.drawable.sp_brush_tooth_type_sel)
                            mTvHabitsType5.setTextColor(resources.getColor(R.color.tooth_color))
                            mTvHabitsType5.tag = 1
                        }

                    }
                }
            }
            // Copies the stored degree and redraws the colour icons so the saved choice shows as
            // selected.
            whiteDegree = it.whitening
            updateToothColor()
        }
    }
    /**
     * Resets all six icons to their plain images and then sets the selected image only on the one
     * matching whiteDegree. Degrees 0 and 1 both highlight the first icon. Any value outside 0–6
     * leaves all six plain, while whiteDegree keeps that value for submit.
     */
    fun updateToothColor(){
        mIvToothColor1.setImageResource(R.mipmap.icon_tooth_color1)
        mIvToothColor2.setImageResource(R.mipmap.icon_tooth_color2)
        mIvToothColor3.setImageResource(R.mipmap.icon_tooth_color3)
        mIvToothColor4.setImageResource(R.mipmap.icon_tooth_color4)
        mIvToothColor5.setImageResource(R.mipmap.icon_tooth_color5)
        mIvToothColor6.setImageResource(R.mipmap.icon_tooth_color6)
        when(whiteDegree){
            0->mIvToothColor1.setImageResource(R.mipmap.icon_tooth_color_sel1)
            1->mIvToothColor1.setImageResource(R.mipmap.icon_tooth_color_sel1)
            2->mIvToothColor2.setImageResource(R.mipmap.icon_tooth_color_sel2)
            3->mIvToothColor3.setImageResource(R.mipmap.icon_tooth_color_sel3)
            4->mIvToothColor4.setImageResource(R.mipmap.icon_tooth_color_sel4)
            5->mIvToothColor5.setImageResource(R.mipmap.icon_tooth_color_sel5)
            6->mIvToothColor6.setImageResource(R.mipmap.icon_tooth_color_sel6)
        }
    }


}
