/*
 * Shows a two-pane product category screen: a left list of top-level categories and a right
 * three-column grid holding the selected category's children. Injection hands the presenter this
 * activity as its view, then onCreate builds both adapters over shared mutable lists before asking
 * the presenter for categories. onCategoryResult fills the left list and preselects the first
 * entry. Tapping a left row moves the selection there and swaps the right list's contents, while
 * tapping a right cell opens SecondCategoryListActivity with that child's id and name.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.ShoppingCategory
import com.jalvafen.data.entity.ShoppingCategoryChild
import com.jalvafen.injection.component.DaggerShoppingComponent
import com.jalvafen.injection.module.ShoppingModule
import com.jalvafen.presenter.ShoppingCategoryPresenter
import com.jalvafen.presenter.view.ShoppingCategoryView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_shopping_category.*
import org.jetbrains.anko.startActivity

/**
 * 商品分类页面
 */
class ShoppingCategoryActivity : BaseMvpActivity<ShoppingCategoryPresenter>(), ShoppingCategoryView {
    //左侧商品分类数据
    private lateinit var list: MutableList<ShoppingCategory>
    //右侧商品子分类
    private lateinit var listRight: MutableList<ShoppingCategoryChild>
    //左侧适配器
    private lateinit var adapterLeft: BaseQuickAdapter<ShoppingCategory, BaseViewHolder>
    //右侧适配器
    private lateinit var adapter: BaseQuickAdapter<ShoppingCategoryChild, BaseViewHolder>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shopping_category)
        StatusBarUtil.setColor(this,ContextCompat.getColor(this,R.color.colorPrimary),0)
        initView()
        // The request comes after initView because onCategoryResult writes into the lateinit lists
        // and adapters that initView assigns.
        mPresenter.getShoppingCategory()
    }

    override fun injectComponent() {
        DaggerShoppingComponent.builder().activityComponent(mActivityComponent).shoppingModule(ShoppingModule()).build().inject(this)
        // Setting mView gives the presenter the target that later receives onCategoryResult.
        mPresenter.mView = this
    }

    //初始化数据
    private fun initView(){
        list = mutableListOf()
        listRight = mutableListOf()
        // Each adapter keeps the same list object it is given, so in-place edits to list and
        // listRight appear after notifyDataSetChanged, while assigning new lists would leave the
        // adapters showing the old ones.
        adapterLeft = object : BaseQuickAdapter<ShoppingCategory, BaseViewHolder>(R.layout.layout_category_left_item, list) {
            override fun convert(helper: BaseViewHolder, item: ShoppingCategory) {
                helper.setText(R.id.mTvTitle, item.cate_name)
                        .setGone(R.id.mTag, item.select)
            }
        }
        mRecyclerLeft.adapter = adapterLeft

        adapter = object : BaseQuickAdapter<ShoppingCategoryChild, BaseViewHolder>(R.layout.layout_category_right_item, listRight) {
            override fun convert(helper: BaseViewHolder, item: ShoppingCategoryChild) {
                helper.setText(R.id.mTvTitle, item.cate_name)
                        .getView<SimpleDraweeView>(R.id.mIvProduct)
                        .loadImage(item.image)
            }
        }
        mRecycler.adapter = adapter

        // Three cells per row, so a category with seven children fills rows of 3, 3 and 1.
        mRecycler.layoutManager = GridLayoutManager(this, 3)

        //左边分类点击事件
        adapterLeft.setOnItemClickListener { _, _, position ->
            list.forEachIndexed { index, shoppingCategory ->
                shoppingCategory.select = index == position
            }
            // After the loop only the tapped row has select set, and the left row's mTag
            // visibility follows that flag.
            adapterLeft.notifyDataSetChanged()
            // Clearing before adding replaces the grid contents; tapping position 2 shows exactly
            // list[2].child.
            listRight.clear()
            listRight.addAll(list[position].child)
            adapter.notifyDataSetChanged()
        }

        //右边分类的商品点击事件
        adapter.setOnItemClickListener { _, _, position ->
            startActivity<SecondCategoryListActivity>("id" to listRight[position].goods_cate_id,
                    "title" to listRight[position].cate_name)
        }
    }

    override fun onCategoryResult(result: List<ShoppingCategory>) {
        if(!result.isEmpty()){
            // Results are appended to whatever list already holds.
            list.addAll(result)
        }
        // With no categories at all, nothing is selected and the right grid stays empty.
        if (list.isNotEmpty()) {
            list[0].select = true
            listRight.addAll(list[0].child)
        }
        adapter.notifyDataSetChanged()
        adapterLeft.notifyDataSetChanged()
    }
}
