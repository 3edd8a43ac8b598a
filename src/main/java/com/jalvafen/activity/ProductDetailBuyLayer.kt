/*
 * Builds the bottom-sheet purchase panel for the product detail screen and returns it as an
 * AnyLayer without showing it. When the activity's goodDetail is loaded, it fills in price, title,
 * stock and image, and decides the submit label and whether payment options appear; after that
 * block goodDetail is required. It sets up a SpecGroupAdapter over activity.list and an AmountView
 * bounded by stock, each fed through its own BottomSheetContent wrapper of the activity. Three
 * delivery tabs write activity.deliveryType as 0, 1 or 2, and other views open HospitalActivity or
 * dismiss the layer.
 */
package com.jalvafen.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.jalvafen.R
import com.jalvafen.widgets.AmountView
import com.jalvafen.widgets.MaxHeightRecyclerView
import org.jetbrains.anko.startActivity
import per.goweii.anylayer.AnyLayer

class ProductDetailBuyLayer(val activity: ProductDetailActivity) : () -> AnyLayer {
    override fun invoke(): AnyLayer {
        // Inflated with no parent, so the layout only gets attached once AnyLayer takes it as
        // content.
        val view = activity.layoutInflater.inflate(R.layout.layout_product_buy,null)
        activity.goodDetail?.let {
            val dVamount = view.findViewById<SimpleDraweeView>(R.id.dvAmount)
            dVamount.loadImage("")

            val tvForm = view.findViewById<TextView>(R.id.mTvForm)
            // The first positive price field wins, in the order money, goods_xdb, goods_jf; for
            // example, sale_price 0, goods_xdb 0 and goods_jf 200 gives "200积分", and all zero
            // falls back to the money label.
            val text = when {
                it.sale_price.toDouble() > 0 -> "¥${it.sale_price}"
                it.goods_xdb > 0 -> "${it.goods_xdb}喜得币"
                it.goods_jf > 0 -> "${it.goods_jf}积分"
                else -> "¥${it.sale_price}"
            }
            tvForm.text = text

            val tvTitle = view.findViewById<TextView>(R.id.mTvTitle)
            tvTitle.text  = it.goods_name

            val tvInventory = view.findViewById<TextView>(R.id.mTvInventory)
            tvInventory.text = "库存 ${it.inventory}"

            val image = view.findViewById<SimpleDraweeView>(R.id.dvAmount)
            image.loadImage(it.image)
            // Only an exact zero sale price relabels the submit button; any positive price keeps
            // the layout's own text.
            if (it.sale_price.toDouble()==0.0) {
                val btn = view.findViewById<TextView>(R.id.mTvSubmit)
                btn.text = "立即兑换"
            }
            // Payment options are shown only for online goods priced in money or points
            if ((it.goods_jf > 0 || it.sale_price.toDouble()>0)&&it.is_online==1) {
                // For example, goods_jf 0, sale_price 12.5 and is_online 0 hides the options,
                // because the item is not online.
                val mLytPayType = view.findViewById<View>(R.id.view5)
                mLytPayType.setVisible(true)
            }else{
                val mLytPayType = view.findViewById<View>(R.id.view5)
                mLytPayType.setVisible(false)
            }
        }

        // Stored on the activity so that code outside this builder can reach the same adapter;
        // this wrapper and the amount listener's get separate BottomSheetContent instances.
        activity.adapter=  SpecGroupAdapter(BottomSheetContent(activity), R.layout.layout_product_spec,activity.list)
        val mRecycler = view.findViewById<MaxHeightRecyclerView>(R.id.mRecycler)
        mRecycler.adapter = activity.adapter
        val amount = view.findViewById<AmountView>(R.id.mAmount)
        // Requires goodDetail to be non-null here even though the block above allows null; the
        // parsed inventory caps the selectable quantity.
        amount.setGoods_storage(activity.goodDetail!!.inventory.toInt())
        amount.setOnAmountChangeListener(SpecAmountChangeListener(BottomSheetContent(activity)))
        // Touching outside the panel or pressing back cancels the layer; content is pinned to the
        // bottom over a tinted background.
        val layer = AnyLayer.with(activity) //传入上下文，一般为 AppCompatActivity
                .contentView(view)
                .backgroundColorRes(R.color.clarity_30)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(object : AnyLayer.IAnim {
                    // Slides the panel up from one full height below to its resting place; for
                    // example, a height of 600 animates translationY from 600 to 0 over the
                    // animator's default 300 ms, and that duration is returned.
                    override fun inAnim(content: View): Long {
                        return ObjectAnimator.ofFloat(content, "translationY", content.height.toFloat(), 0f).apply { start() }.duration
                    }

                    // The mirror of inAnim: it slides from 0 down by the panel's height.
                    override fun outAnim(content: View): Long {
                        return ObjectAnimator.ofFloat(content, "translationY", 0f, content.height.toFloat()).apply { start() }.duration
                    }
                })
        val mLytHospital = view.findViewById<View>(R.id.mLytHospital)
        // The three delivery tabs act as a radio group: each one highlights itself, resets the
        // other two and writes its own code, with this tab setting 0.
        mLytHospital.onClick {
            mLytHospital.background = activity.getDrawable(R.drawable.btn_change)
            view.findViewById<TextView>(R.id.mTvHospital).setTextColor(
                    ContextCompat.getColor(activity,R.color.green)
            )
            view.findViewById<TextView>(R.id.mTvNormal).setTextColor(
                    ContextCompat.getColor(activity,R.color.subTextColor)
            )
            view.findViewById<TextView>(R.id.mTvShungfeng).setTextColor(
                    ContextCompat.getColor(activity,R.color.subTextColor)
            )

            view.findViewById<View>(R.id.mLytShunfeng).background = activity.getDrawable(R.drawable.btn_normal_bg)
            view.findViewById<View>(R.id.mLytNormal).background = activity.getDrawable(R.drawable.btn_normal_bg)
            activity.deliveryType = 0
        }

        val mLytNormal = view.findViewById<View>(R.id.mLytNormal)
        // Selecting this tab sets deliveryType to 1.
        mLytNormal.onClick {
            mLytNormal.background = activity.getDrawable(R.drawable.btn_change)
            view.findViewById<TextView>(R.id.mTvNormal).setTextColor(
                    ContextCompat.getColor(activity,R.color.green)
            )
            view.findViewById<TextView>(R.id.mTvHospital).setTextColor(
                    ContextCompat.getColor(activity,R.color.subTextColor)
            )
            view.findViewById<TextView>(R.id.mTvShungfeng).setTextColor(
                    ContextCompat.getColor(activity,R.color.subTextColor)
            )

            view.findViewById<View>(R.id.mLytShunfeng).background = activity.getDrawable(R.drawable.btn_normal_bg)
            view.findViewById<View>(R.id.mLytHospital).background = activity.getDrawable(R.drawable.btn_normal_bg)
            activity.deliveryType=1
        }

        val mLytShunfeng = view.findViewById<View>(R.id.mLytShunfeng)
        // Selecting this tab sets deliveryType to 2.
        mLytShunfeng.onClick {
            mLytShunfeng.background = activity.getDrawable(R.drawable.btn_change)
            view.findViewById<TextView>(R.id.mTvShungfeng).setTextColor(
                    ContextCompat.getColor(activity,R.color.green)
            )
            view.findViewById<TextView>(R.id.mTvHospital).setTextColor(
                    ContextCompat.getColor(activity,R.color.subTextColor)
            )
            view.findViewById<TextView>(R.id.mTvNormal).setTextColor(
                    ContextCompat.getColor(activity,R.color.subTextColor)
            )

            view.findViewById<View>(R.id.mLytNormal).background = activity.getDrawable(R.drawable.btn_normal_bg)
            view.findViewById<View>(R.id.mLytHospital).background = activity.getDrawable(R.drawable.btn_normal_bg)
            activity.deliveryType=2
        }

        val mTvService = view.findViewById<TextView>(R.id.mTvService)
        mTvService.onClick {
            activity.startActivity<HospitalActivity>()
        }

        val hide = view.findViewById<View>(R.id.hide)
        // The lambda captures layer, which is assigned before any click can reach it.
        hide.onClick {
            layer.dismiss()
        }
        val mTvSubmit = view.findViewById<TextView>(R.id.mTvSubmit)
        mTvSubmit.onClick {
        }
        return layer
    }


}
