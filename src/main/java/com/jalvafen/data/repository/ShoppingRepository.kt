/*
 * Wraps the shopping endpoints of ShoppingApi so callers get RxJava Observables without touching
 * the network layer. Every method fetches the shared instance from RetrofitFactory.getInstance(),
 * creates a ShoppingApi from it on each call, and returns that call's Observable unchanged.
 * Callers therefore choose schedulers and subscribe themselves. The methods share no state, so
 * they can be called in any order. Reads return BaseResp-wrapped entities, and writes such as cart
 * and wish changes return BaseData.
 */
package com.jalvafen.data.repository

import com.prinoza.baselibrary.data.net.RetrofitFactory
import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.data.api.ShoppingApi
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

import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class ShoppingRepository @Inject constructor(
) {

    /**
     * Takes no token or paging input, so every caller receives the same category request.
     */
    fun getShoppingCategory(): Observable<BaseResp<List<ShoppingCategory>>> {
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .getShoppingCategory()
    }

    /**
     * The page number p goes straight to the API without any check, so paging bounds are left to
     * the server.
     */
    fun getBestRecommend( p: Int):Observable<BaseResp<List<ListGood>>>{
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .getBestRecommend(p)
    }

    /**
     * Unlike getBestRecommend, this request is also scoped by hospital_area_id, and the result is
     * a single ScoreGoodResult rather than a list.
     */
    fun getIntegralGoods( p: Int,hospital_area_id: String):Observable<BaseResp<ScoreGoodResult>>{
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .getIntegralGoods(p,hospital_area_id)
    }

    fun getRankGoods( p: Int,hospital_area_id: String):Observable<BaseResp<List<ListGood>>>{
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .getRankGoods(p,hospital_area_id)
    }

    fun getMuYingGoods( p: Int,hospital_area_id: String):Observable<BaseResp<MuYingResult>>{
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .getMuYingGoods(p,hospital_area_id)
    }

    /**
     * Only the home-data request among the paged listings sends the token as well as p and
     * hospital_area_id.
     */
    fun getHomeData(token:String,p:Int,hospital_area_id:String) : Observable<BaseResp<HomeData>>{
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .getHomeData(token,p,hospital_area_id)
    }

    /**
     * ShoppingApi receives goods_id first and token second, matching this method's own parameter
     * order.
     */
    fun getGoodDetail( goods_id:String,token:String) : Observable<BaseResp<GoodDetail>>{
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .getGoodDetail(goods_id,token)
    }

    /**
     * This method takes the token first, but the API call receives goods_id first, so callers must
     * use this signature rather than ShoppingApi's order.
     */
    fun addWishGood(token: String,goods_id: String): Observable<BaseData> {
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .addWishGood(goods_id,token)
    }

    /**
     * The page size is fixed at 10, so page 2, for example, asks for the second block of ten
     * wished goods.
     */
    fun getWishGoodList(token: String,page:Int): Observable<BaseResp<List<GoodWish>>>{
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .getWishGoodList(token,page,10)
    }
    /**
     * As in addWishGood, the arguments are passed to the API as goods_id then token, the reverse
     * of this method's parameters.
     */
    fun deleteWishGood(token: String,goods_id: String): Observable<BaseData> {
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .deleteWishGood(goods_id,token)
    }

    /**
     * Evaluations are requested by goods_id alone, with no token and no paging.
     */
    fun getGoodEvaluate(goods_id: String): Observable<BaseResp<List<GoodEvaluate>>>{
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .getGoodEvaluate(goods_id)
    }
    /**
     * goods_num is passed as a String, so callers must convert quantities to text before calling.
     */
    fun addToShoppingCart(goods_id: String,goods_num:String,token: String,goods_type_id: String): Observable<BaseData> {
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .addToShoppingCart(goods_id,goods_num,token,goods_type_id)
    }
    fun collectGood(goods_id: String,token: String): Observable<BaseData> {
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .collectGood(goods_id,token)
    }
    /**
     * The whole cart for the given token comes back as one list, with no paging.
     */
    fun getShoppingCart(token:String): Observable<BaseResp<List<ShoppingCart>>>{
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .getShoppingCart(token)
    }

    fun getStoreInfo(seller_id: String,token: String): Observable<BaseResp<StoreInfoResult>>{
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .getStoreInfo(seller_id,token)
    }


    /**
     * This short overload sends only category, page and token; use the longer overload to add an
     * area, keywords or an order.
     */
    fun getGoodsList(cate_id:String,p:Int,token:String): Observable<BaseResp<List<ListGood>>>{
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .getGoodsList(cate_id,p,token)
    }

    /**
     * This overload forwards all six values in the order given, so the area, keyword and ordering
     * filters are applied by ShoppingApi's longer getGoodsList.
     */
    fun getGoodsList(cate_id:String,p:Int,token:String,hospital_area_id:String,keywords:String,order:String): Observable<BaseResp<List<ListGood>>>{
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .getGoodsList(cate_id,p,token,hospital_area_id,keywords,order)
    }

    /**
     * The item is removed by cart_id, not goods_id, so callers need the cart entry's id from
     * getShoppingCart.
     */
    fun delGoodsFromCart(cart_id:String,token:String): Observable<BaseData>{
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .delGoodsFromCart(cart_id,token)
    }

    /**
     * Looks up the price of one spec by the pair goods_id and goods_type_id, the same type id that
     * addToShoppingCart sends.
     */
    fun getSpecInfo(goods_id:String,goods_type_id:String): Observable<BaseResp<GoodPrice>>{
        return RetrofitFactory
                .getInstance()
                .create(ShoppingApi::class.java)
                .getSpecInfo(goods_id,goods_type_id)
    }

}
