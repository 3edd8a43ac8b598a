/*
 * Shows paged search results for one of five content kinds, chosen by the "type" intent extra and
 * searched with the "keyWord" extra. onCreate reads both extras, initView wires the search button,
 * the sort radio group and the pull-to-refresh and load-more listeners, initAdapter builds the
 * list and adapter for that one kind, and initData asks SearchPresenter for page p. The presenter
 * answers through the SearchView callbacks below, which stop the refresh indicators, append the
 * page and advance p. A fresh search, a refresh or a filter change clears the list and resets p to
 * 1 before requesting again. Only the list and adapter for the current type are ever assigned, so
 * code paths that touch another kind's lateinit list depend on type matching that kind.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.willy.ratingbar.ScaleRatingBar
import com.xiaozhiguang.views.TagTextView
import com.jalvafen.R
import com.jalvafen.common.getEmptyView
import com.jalvafen.common.setSingleTag
import com.jalvafen.common.uniDecode
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.DoctorResult
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.ListDoctor
import com.jalvafen.data.entity.ListGood
import com.jalvafen.data.entity.ListStore
import com.jalvafen.injection.component.DaggerIndexComponent
import com.jalvafen.injection.module.IndexModule
import com.jalvafen.itemDiv.DividerItem10_14_14
import com.jalvafen.itemDiv.DividerItemLineMatch
import com.jalvafen.itemDiv.DividerItemTen
import com.jalvafen.itemDiv.ImgDividerMoreItem
import com.jalvafen.presenter.SearchPresenter
import com.jalvafen.presenter.view.SearchView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.ui.activity.ImageShowActivity
import com.jalvafen.util.MyUtils
import com.jalvafen.widgets.CircleImageView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.activity_search_result.*

import org.jetbrains.anko.startActivity
import com.jalvafen.common.loadImage as loadAppImage

/**
 * Serves as both the screen and the SearchView that receives the presenter's results; every result
 * callback appends to the list that the matching adapter was built on.
 */
class SearchResultActivity : BaseMvpActivity<SearchPresenter>(), SearchView {


    /**
     * type 1:商品，2：医生，3：晒宝，4：资讯，5：门店
     */
    private var type = 0
    /**
     * Current search term; taken from the intent at start, replaced from edSearch when the search
     * button is tapped, and sent with every request.
     */
    private var keyWord = ""
    /**
     * Next page number to request, starting at 1. It is reset to 1 for a new search and only
     * advanced when a callback receives a non-empty page, so after an empty page the next
     * load-more asks for the same number again.
     */
    private var p = 1
    /**
     * Row index of the diary whose follow button was tapped last; guanZhu reads it to know which
     * row to flip. Stays -1 until the first tap.
     */
    private var selectIndex = -1

    //商品列表
    private lateinit var goodsList: MutableList<ListGood>
    /**
     * Like the other list and adapter pairs below, assigned only in the matching branch of
     * initAdapter, and the adapter holds this same list instance so addAll followed by notify
     * shows up on screen.
     */
    private lateinit var goodsAdapter: BaseQuickAdapter<ListGood, BaseViewHolder>

    //医生列表
    private lateinit var doctorList: MutableList<ListDoctor>
    private lateinit var doctorAdapter: BaseQuickAdapter<ListDoctor, BaseViewHolder>

    //晒宝列表
    private lateinit var diaryList: MutableList<HappyDiary>
    private lateinit var diaryAdapter: BaseQuickAdapter<HappyDiary, BaseViewHolder>

    //资讯
    private lateinit var artList: MutableList<Article>
    private lateinit var artAdapter: BaseQuickAdapter<Article, BaseViewHolder>

    //门店
    private lateinit var storeList: MutableList<ListStore>
    private lateinit var storeAdapter: BaseQuickAdapter<ListStore, BaseViewHolder>

    /**
     * Builds the Dagger component to inject mPresenter, then points the presenter back at this
     * activity so its results reach the callbacks below; this has to happen before any mPresenter
     * call.
     */
    override fun injectComponent() {
        DaggerIndexComponent.builder().activityComponent(mActivityComponent).indexModule(IndexModule()).build().inject(this)
        mPresenter.mView = this
    }

    /**
     * Shows the hospital-area picker anchored on rlView; choosing an entry restarts the goods
     * search from page 1 with an empty third argument, the same request the "all" sort option
     * makes.
     */
    override fun onHospitalResult(result: List<HospitalArea>) {
        MyUtils.myUtils.showHospitalCategory(rlView, this, result, object : MyUtils.OnAreaClickListener {
            override fun onClick(id: String, str: String) {
                // p goes back to 1 and the list is emptied first, so the reply is appended to an
                // empty list as the first page.
                p = 1
                goodsList.clear()
                mPresenter.getGoodsList(p, keyWord, "")
            }
        })
    }

    /**
     * Either a refresh or a load-more may have started this request, so both indicators are
     * stopped before the page is appended.
     */
    override fun onSearchArticleResult(result: List<Article>) {
        srView.finishRefresh()
        srView.finishLoadMore()
        // Example: page 1 returns 10 items, so p becomes 2 and the next load-more requests page 2;
        // if page 2 comes back empty, p stays 2.
        if (result.size > 0) {
            p++
        }
        artList.addAll(result)
        artAdapter.notifyDataSetChanged()
    }

    override fun onSearchDiaryResult(result: List<HappyDiary>) {
        srView.finishRefresh()
        srView.finishLoadMore()
        if (result.size > 0) {
            p++
        }
        diaryList.addAll(result)
        diaryAdapter.notifyDataSetChanged()
    }

    /**
     * Doctor results arrive wrapped, so the page size and the appended items both come from
     * result.doctor_list.
     */
    override fun onSearchDoctorResult(result: DoctorResult) {
        srView.finishRefresh()
        srView.finishLoadMore()
        if (result.doctor_list.size > 0) {
            p++
        }
        doctorList.addAll(result.doctor_list)
        doctorAdapter.notifyDataSetChanged()
    }

    override fun onSearchGoodsResult(result: List<ListGood>) {
        srView.finishRefresh()
        srView.finishLoadMore()
        if (result.size > 0) {
            p++
        }
        goodsList.addAll(result)
        goodsAdapter.notifyDataSetChanged()
    }

    override fun onSearchStoreResult(result: List<ListStore>) {
        super.onSearchStoreResult(result)
        srView.finishRefresh()
        srView.finishLoadMore()
        if (result.size > 0) {
            p++
        }
        storeList.addAll(result)
        storeAdapter.notifyDataSetChanged()
    }

    /**
     * Called once the follow request succeeds: toggles is_follow on the row at selectIndex (1
     * becomes 0, any other value becomes 1) and rebinds only that row.
     */
    override fun guanZhu(string: String) {
        diaryList[selectIndex].is_follow = if (diaryList[selectIndex].is_follow == 1) 0 else 1
        diaryAdapter.notifyItemChanged(selectIndex)
    }

    /**
     * Sets the layout before touching any view, and builds the adapter before initData so the list
     * exists when the first page arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_result)
        StatusBarUtil.setColor(this@SearchResultActivity, ContextCompat.getColor(this@SearchResultActivity, R.color.colorPrimary), 0)

        ivBack onClick {
            finish()
        }

        // With no "type" extra the value is -1, which matches no branch, so no adapter is built
        // and no request is sent.
        type = intent.getIntExtra("type", -1)
        keyWord = intent.getStringExtra("keyWord")

        edSearch.setText(keyWord)
        initView()
        initAdapter(type)
        initData(type)
    }

    private fun initView() {
        tvHospital onClick {
            mPresenter.getHospitalArea()
        }
        // Starts a new search with the edited text: clears only the list for the current type,
        // resets p to 1, then requests the first page.
        tvCommit onClick {
            keyWord = edSearch.text.toString()
            when (type) {
                1 -> {
                    goodsList.clear()
                    p = 1
                }
                2 -> {
                    doctorList.clear()
                    p = 1
                }
                3 -> {
                    diaryList.clear()
                    p = 1
                }
                4 -> {
                    artList.clear()
                    p = 1
                }
                5 -> {
                    storeList.clear()
                    p = 1
                }
            }
            initData(type)
        }
        // Sort filter for goods: mAll sends an empty third argument and mSale sends "1"; both
        // restart from page 1 with an emptied goods list.
        mRg.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.mAll -> {
                        p = 1
                        goodsList.clear()
                        mPresenter.getGoodsList(p, keyWord, "")
                    }
                    R.id.mSale -> {
                        p = 1
                        goodsList.clear()
                        mPresenter.getGoodsList(p, keyWord, "1")
                    }
                }
            }
        })
        // Pull-to-refresh does the same reset as the search button but keeps the current keyWord
        // instead of re-reading the edit box.
        srView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                when (type) {
                    1 -> {
                        goodsList.clear()
                        p = 1
                        initData(type)
                    }
                    2 -> {
                        doctorList.clear()
                        p = 1
                        initData(type)
                    }
                    3 -> {
                        diaryList.clear()
                        p = 1
                        initData(type)
                    }
                    4 -> {
                        artList.clear()
                        p = 1
                        initData(type)
                    }
                    5 -> {
                        storeList.clear()
                        p = 1
                        initData(type)
                    }
                }
            }
        })
        // Load-more requests page p as it stands, since each callback has already advanced p past
        // the last page that returned items.
        srView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                initData(type)
            }
        })
    }

    /**
     * Builds the list, adapter, single-column layout, divider, empty view and click handling for
     * the given kind only; any type outside 1 to 5 builds nothing.
     */
    private fun initAdapter(type: Int) {
        when (type) {
            1 -> {
                //商品
                rlView.visibility = View.VISIBLE
                goodsList = mutableListOf()
                goodsAdapter = object : BaseQuickAdapter<ListGood, BaseViewHolder>(R.layout.item_search_result, goodsList) {
                    override fun convert(helper: BaseViewHolder, item: ListGood) {
                        helper.getView<SimpleDraweeView>(R.id.ivImg).loadImage(item.image)
                        // Self-run goods (is_zy == 1) get a tag shown in front of the title; all
                        // others show the plain name.
                        if (item.is_zy == 1) {
                            helper.getView<TagTextView>(R.id.tvTitle).setSingleTag(this@SearchResultActivity, "  自营  ", item.goods_name)
                        } else {
                            helper.setText(R.id.tvTitle, item.goods_name)
                        }
                        // Setters are chained on the holder; the sold count is rendered as the
                        // number followed by a fixed suffix.
                        helper.setText(R.id.tvRealPrice, item.goods_price).setText(R.id.tvSalePrice, item.sale_price).setText(R.id.getNumber, "${item.sale_num}人已购")
                    }
                }
                rvResult.adapter = goodsAdapter
                rvResult.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                rvResult.addItemDecoration(DividerItem10_14_14(this@SearchResultActivity))
                goodsAdapter.setEmptyView(getEmptyView(this@SearchResultActivity, R.mipmap.empty_attention, "亲，搜索无结果!"))
                goodsAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // Opens the product page with goods_id passed as a string under "id".
                        startActivity<ProductDetailActivity>("id" to goodsList[position].goods_id.toString())
                    }
                })
            }
            2 -> {
                //医生
                doctorList = mutableListOf()
                doctorAdapter = object : BaseQuickAdapter<ListDoctor, BaseViewHolder>(R.layout.layout_doctor_item, doctorList) {
                    override fun convert(helper: BaseViewHolder?, item: ListDoctor) {
                        // The holder is nullable in this override, so it is forced non-null before
                        // the setters are chained; the avatar goes through the app's own loadImage
                        // rather than the extension used for other images.
                        helper!!.setText(R.id.mTvName,item.nickname).setText(R.id.mTvMoney,item.price).setText(R.id.mTvTitle,item.title)
                            .setText(R.id.mTvLevel,item.level).getView<CircleImageView>(R.id.mIvHead).loadAppImage(item.image)
                        helper.getView<ScaleRatingBar>(R.id.mRatingBar).rating = item.score
                        // The tag row gets a new TagAdapter on every bind, built from
                        // item.label_id, and each label is inflated as its own TextView.
                        helper.getView<TagFlowLayout>(R.id.mTagFlow).adapter = object : TagAdapter<String>(item.label_id) {
                            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                                return (LayoutInflater.from(this@SearchResultActivity).inflate(R.layout.layout_doctor_child_item, parent, false) as TextView).apply {
                                    text = t
                                }
                            }
                        }
                    }
                }
                rvResult.adapter = doctorAdapter
                rvResult.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                rvResult.addItemDecoration(DividerItem10_14_14(this@SearchResultActivity))
                doctorAdapter.setEmptyView(getEmptyView(this@SearchResultActivity, R.mipmap.empty_attention, "亲，搜索无结果!"))
                doctorAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // Opens the doctor page with doctor_id passed as a string under "id".
                        startActivity<DoctorDetailActivity>("id" to doctorList[position].doctor_id.toString())
                    }
                })
            }
            3 -> {
                //晒宝
                diaryList = mutableListOf()
                // One decoration instance is shared by the image grids in all diary rows, created
                // once per adapter rather than once per bind.
                val imgDividerMoreItem = ImgDividerMoreItem(this@SearchResultActivity)
                diaryAdapter = object : BaseQuickAdapter<HappyDiary, BaseViewHolder>(R.layout.item_xide_article, diaryList) {
                    override fun convert(helper: BaseViewHolder, item: HappyDiary) {
                        helper.getView<CircleImageView>(R.id.mIvHead).loadAppImage(item.head_pic)
                        val tvGuanzhu = helper.getView<TextView>(R.id.tv_guanzhu)
                        helper.setText(R.id.tv_pl, item.comment_num.toString())
                                .setText(R.id.tv_dz, item.like_num.toString())
                                .setText(R.id.tv_fx, item.share_num.toString())
                                .setText(R.id.tv_sc, item.read_num.toString())
                                .setText(R.id.tv_name, item.nickname)
                                .setText(R.id.tv_content, item.content)
                        // is_follow 0 shows the follow text with the button unselected; any other
                        // value marks it selected and leaves the text as it is.
                        if (item.is_follow == 0) {
                            tvGuanzhu.text = "关注"
                            tvGuanzhu.isSelected = false
                        } else {
                            tvGuanzhu.isSelected = true
                        }
                        //只有类型为“关联商品”时才显示，否则隐藏
                        if (item.type == 2) {
                            helper.getView<ConstraintLayout>(R.id.clGoods).visibility = View.VISIBLE
                            helper.getView<SimpleDraweeView>(R.id.goodsImg).loadImage(item.goods_image)
                            // The linked product's price is shown after a currency sign.
                            helper.setText(R.id.tvTitle, item.goods_name).setText(R.id.tvGoodsPrice, "￥" + item.sale_price.toString())
                        } else {
                            helper.getView<ConstraintLayout>(R.id.clGoods).visibility = View.GONE
                        }
                        val imgList = item.image
                        // These child views are registered so that their taps reach the
                        // OnItemChildClickListener set on diaryAdapter below.
                        helper.addOnClickListener(R.id.tv_guanzhu)
                        helper.addOnClickListener(R.id.ll_pl)
                        helper.addOnClickListener(R.id.clGoods)
                        val rv = helper.getView<RecyclerView>(R.id.rv_img)
                        // The inner grid gets a new adapter over the diary's image list on every
                        // bind, so a recycled row always shows the current item's pictures.
                        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_xide_article_img, imgList) {
                            override fun convert(helper: BaseViewHolder, item: String) {
                                helper.getView<SimpleDraweeView>(R.id.iv_img).loadImage(item)
                            }
                        }
                        rv.adapter = adapter
                        // More than one image uses three columns, otherwise one. Example: 4 images
                        // fill a row of 3 and then a row of 1; a single image spans the full
                        // width.
                        if (imgList.size > 1) {
                            rv.layoutManager = GridLayoutManager(this@SearchResultActivity, 3)
                        } else {
                            rv.layoutManager = GridLayoutManager(this@SearchResultActivity, 1)
                        }
                        // Rows are recycled, so the shared decoration is removed before it is
                        // added; otherwise each rebind would stack another copy and widen the
                        // spacing.
                        rv.removeItemDecoration(imgDividerMoreItem)
                        rv.addItemDecoration(imgDividerMoreItem)
                        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                                // Passes the whole URL list plus the tapped index, so the viewer
                                // can open on that image.
                                startActivity<ImageShowActivity>("urls" to imgList, "count" to position)
                            }
                        })
                    }
                }
                rvResult.adapter = diaryAdapter
                rvResult.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                rvResult.addItemDecoration(DividerItemTen(this@SearchResultActivity))
                diaryAdapter.setEmptyView(getEmptyView(this@SearchResultActivity, R.mipmap.empty_attention, "亲，搜索无结果!"))
                diaryAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // Opens the diary detail with diary_id as "id" and a fixed "type" of "1".
                        startActivity<MotherDiaryDetailActivity>("id" to diaryList[position].diary_id.toString(), "type" to "1")
                    }
                })
                diaryAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        when (view.id) {
                            R.id.tv_guanzhu -> {
                                // The follow request is sent with the author's user_id, and the
                                // row position is stored so that guanZhu can update that row.
                                mPresenter.guanZhu(diaryList[position].user_id.toString())
                                selectIndex = position
                            }
                            R.id.clGoods -> {
                                // Tapping the linked-product card opens that product by goods_id.
                                startActivity<ProductDetailActivity>("id" to diaryList[position].goods_id.toString())
                            }
                        }
                    }
                })
            }
            4 -> {
                //资讯
                artList = mutableListOf()
                artAdapter = object : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_information, artList) {
                    override fun convert(helper: BaseViewHolder, item: Article) {
                        helper.getView<TextView>(R.id.tv_title).text = item.title
                        // Only the first image is shown, and the image is cleared when the article
                        // has none.
                        if (item.image.size > 0) {
                            helper.getView<SimpleDraweeView>(R.id.iv_img).loadImage(item.image[0])
                        } else {
                            helper.getView<SimpleDraweeView>(R.id.iv_img).setImageURI(null as String?)
                        }
                        helper.getView<TextView>(R.id.tv_desc).text = item.description
                        helper.getView<TextView>(R.id.tv_time).text = item.publish_date
                    }
                }
                rvResult.adapter = artAdapter
                rvResult.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                rvResult.addItemDecoration(DividerItemLineMatch(this@SearchResultActivity))
                artAdapter.setEmptyView(getEmptyView(this@SearchResultActivity, R.mipmap.empty_attention, "亲，搜索无结果!"))
                artAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // is_video == 1 opens the video detail screen; any other value opens the
                        // plain article screen. Both receive article_id as "id".
                        if (artList[position].is_video == 1) {
                            startActivity<InformationVideoDetailActivity>("id" to artList[position].article_id.toString())
                        } else {
                            startActivity<InformationDetailActivity>("id" to artList[position].article_id.toString())
                        }
                    }
                })
            }
            5 -> {
                //门店
                storeList = mutableListOf()
                storeAdapter = object : BaseQuickAdapter<ListStore, BaseViewHolder>(R.layout.item_search_store, storeList) {
                    override fun convert(helper: BaseViewHolder, item: ListStore) {
                        helper.getView<TextView>(R.id.tvTitle).text = item.seller_name
                        helper.getView<SimpleDraweeView>(R.id.ivImg).loadImage(item.logo)
                        // The store description is passed through uniDecode before display instead
                        // of being shown as received.
                        helper.getView<TextView>(R.id.desc).text = uniDecode(item.desc)
                    }
                }
                rvResult.adapter = storeAdapter
                rvResult.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                rvResult.addItemDecoration(DividerItemLineMatch(this@SearchResultActivity))
                storeAdapter.setEmptyView(getEmptyView(this@SearchResultActivity, R.mipmap.empty_attention, "亲，搜索无结果!"))
                storeAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val storeBean = storeList[position]
                        // Opens the store home with seller_id passed as a string under "id".
                        startActivity<StoreHomeActivity>("id" to storeBean.seller_id.toString())
                    }
                })
            }

        }
    }

    /**
     * Requests page p for keyWord from the presenter method for this kind. Their argument shapes
     * differ: doctors take the page as a string fifth argument with three blank filters first,
     * diaries take the page string first, and stores take the keyword first with the page as an
     * Int.
     */
    private fun initData(type: Int) {
        when (type) {
            1 -> {
                //商品
                mPresenter.getGoodsList(p, keyWord, "")
            }
            2 -> {
                //医生
                mPresenter.getDoctors("", "", "", keyWord, p.toString())
            }
            3 -> {
                //晒宝
                mPresenter.getDiaryList(p.toString(), "", keyWord)
            }
            4 -> {
                mPresenter.getInformationList(p.toString(), "", keyWord)
            }
            5 -> {
                //商铺
                mPresenter.getStoreList(keyWord, p)
            }

        }
    }
}
