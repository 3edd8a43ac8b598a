/*
 * Builds the purchase bottom sheet for BlossomBrushDetailActivity. It inflates the buy layout,
 * fills price, title, stock and image from the activity's goodDetail, installs a SpecAdapter over
 * the activity's list and wires the amount control. It then wraps the view in an AnyLayer placed
 * at the bottom, cancellable by an outside touch or the back key. The close control, three
 * delivery rows and buy button are bound to small action objects, most of which receive this
 * factory so they can reach the activity. Each invoke inflates a fresh view and layer.
 */
package com.jalvafen.activity

import android.view.Gravity
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.jalvafen.R
import kotlinx.android.synthetic.main.layout_blossom_brush_buy.view.*
import per.goweii.anylayer.AnyLayer

internal class BottomSheetLayerFactory(
    val activity: BlossomBrushDetailActivity
) : () -> AnyLayer {

    override fun invoke(): AnyLayer {
        return with(activity) {
            val contentView = layoutInflater.inflate(R.layout.layout_blossom_brush_buy, null).apply {
                if (goodDetail!=null){
                    sdvImg.loadImage("")
                    mTvPrice.also{
                        // The price text depends on two values: with goods_xdb at 0 it shows
                        // sale_price alone; with a zero sale_price it shows only goods_xdb plus
                        // the suffix; otherwise it shows both, so sale_price 12.5 and goods_xdb 30
                        // give "¥12.5 30" followed by the suffix.
                        it.text = if(goodDetail!!.goods_xdb==0){
                            "${goodDetail!!.sale_price}"
                        }else{
                            if(goodDetail!!.sale_price.toDouble()==0.0){
                                "${goodDetail!!.goods_xdb}喜得币"
                            }else{
                                "¥${goodDetail!!.sale_price} ${goodDetail!!.goods_xdb}喜得币"
                            }

                        }

                    }
                    mTvTitle.text = goodDetail!!.goods_name
                    mTvInventory.text = "库存 ${goodDetail!!.inventory}"
                    sdvImg.loadImage(goodDetail!!.image)
                    // Only a zero sale price replaces the buy button's label; otherwise the
                    // layout's own text stays.
                    if(goodDetail!!.sale_price.toDouble()==0.0){
                        tvBuy.text = "立即兑换"
                    }
                }

                // The adapter is stored on the activity, so later refreshes from the activity go
                // through this same instance.
                adapter = SpecAdapter(this@BottomSheetLayerFactory, R.layout.layout_product_spec, list)
                mRecyclerSpec.adapter = adapter
                // Passes the inventory to the amount control as goods_storage; this is skipped
                // when no detail is loaded.
                goodDetail?.let { mAmount.goods_storage = it.inventory.toInt() }
                mAmount.setOnAmountChangeListener(AmountChangeListener(this@BottomSheetLayerFactory))
            }

            AnyLayer.with(activity)
                    .contentView(contentView)
                    .backgroundColorRes(R.color.clarity_30)
                    .gravity(Gravity.BOTTOM)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .contentAnim(BottomSheetAnim())
                    .apply{
                        // Inside this apply, this is the AnyLayer itself, so DismissAction closes
                        // this very sheet. The delivery and buy actions get the factory instead,
                        // so they can reach the activity.
                        contentView.hide.onClick(DismissAction(this))
                        contentView.mLytHospital.onClick(HospitalDeliveryAction(this@BottomSheetLayerFactory))
                        contentView.mLytNormal.onClick(NormalDeliveryAction(this@BottomSheetLayerFactory))
                        contentView.mLytShunfeng.onClick(ShunfengDeliveryAction(this@BottomSheetLayerFactory))
                        contentView.tvBuy.onClick(BuyAction(this@BottomSheetLayerFactory))
                    }
        }
    }
}
