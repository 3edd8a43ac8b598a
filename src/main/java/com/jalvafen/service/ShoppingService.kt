/*
 * Declares the shop-side remote operations as RxJava Observables: loading the home page, goods
 * lists, categories, goods details, specs, the cart, store info, rankings, recommendations,
 * reviews, points goods, MuYing activities and wish goods. Queries emit entity types or lists of
 * them. Actions such as collecting goods, adding or removing cart items and changing wish goods
 * emit BaseData. Paged calls take an Int page, named p everywhere except getWishGoodList. Several
 * calls also take a hospital_area_id string, which scopes the home data, rankings, points goods
 * and MuYing activities to one area.
 */
package com.jalvafen.service

import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.entity.GoodDetail
import com.jalvafen.data.entity.GoodEvaluate
import com.jalvafen.data.entity.GoodPrice
import com.jalvafen.data.entity.GoodWish
import com.jalvafen.data.entity.HomeData
import com.jalvafen.data.entity.ListGood
import com.jalvafen.data.entity.MuYingResult
import com.jalvafen.data.entity.ScoreGoodResult
import com.jalvafen.data.entity.ShoppingCart
import com.jalvafen.data.entity.ShoppingCategory
import com.jalvafen.data.entity.StoreInfoResult
import io.reactivex.Observable

/**
 * An implementer must supply every method, including both getGoodsList overloads. Kotlin picks the
 * overload by argument count: three arguments give the plain category list, and six add the area,
 * keyword and order filters. The three wish-goods methods take no token, unlike collectGood and
 * the cart calls.
 */
interface ShoppingService {
    //商城主页
    fun getHomeData(token: String, p: Int, hospital_area_id: String): Observable<HomeData>

    //商品列表
    fun getGoodsList(cate_id: String, p: Int, token: String): Observable<List<ListGood>>

    //条件筛选商品列表
    fun getGoodsList(cate_id: String, p: Int, token: String, hospital_area_id: String, keywords: String, order: String): Observable<List<ListGood>>

    //商城分类
    fun getShoppingCategory(): Observable<List<ShoppingCategory>>

    //商品详情
    fun getGoodDetail(goods_id: String, token: String): Observable<GoodDetail>

    //收藏商品
    fun collectGood(goods_id: String, token: String): Observable<BaseData>

    //购物车
    fun getShoppingCart(token: String): Observable<List<ShoppingCart>>

    //规格
    fun getSpecInfo(goods_id: String, goods_type_id: String): Observable<GoodPrice>

    //添加到购物车
    fun addToShoppingCart(goods_id: String, goods_num: String, token: String, goods_type_id: String): Observable<BaseData>

    //删除购物车商品
    fun delGoodsFromCart(cart_id: String, token: String): Observable<BaseData>

    //店铺商品信息
    fun getStoreInfo(seller_id: String, token: String): Observable<StoreInfoResult>

    //人气榜排行
    fun getRankGoods(p: Int, hospital_area_id: String): Observable<List<ListGood>>

    //我要推荐
    fun getBestRecommend(p: Int): Observable<List<ListGood>>

    //商品评论列表
    fun getGoodEvaluate(goods_id: String): Observable<List<GoodEvaluate>>

    //积分商城商品
    fun getIntegralGoods(p: Int, hospital_area_id: String): Observable<ScoreGoodResult>

    //获取母婴活动信息
    fun getMuYingGoods(p: Int, hospital_area_id: String): Observable<MuYingResult>


    /**
     * 添加意向商品
     */
    fun addWishGood(goods_id: String): Observable<BaseData>


    /**
     * 意向商品列表
     */
    fun getWishGoodList(page: Int): Observable<List<GoodWish>>


    /**
     * 删除意向商品
     */
    fun deleteWishGood(goods_id: String): Observable<BaseData>
}
