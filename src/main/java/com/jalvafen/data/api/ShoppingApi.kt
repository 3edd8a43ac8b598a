package com.jalvafen.data.api

import com.prinoza.baselibrary.data.protocol.BaseResp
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

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface for shop, cart, wish-list and seller endpoints. Some calls send their
 * arguments as query parameters on GET and others as form fields on POST, so moving a call between
 * the two also changes how the server receives it. Two getGoodsList overloads hit the same path:
 * the short one sends no hospital_area_id, keywords or order fields, so the server applies its own
 * defaults, including goods_price ordering when order is left blank. The token is a query
 * parameter in getGoodDetail and getShoppingCart but a form field elsewhere; a new call should
 * follow whichever form its endpoint expects. Argument order differs between calls (for example,
 * goods_id comes before token), and several are all Strings, so swapped arguments compile without
 * error and simply send wrong values. Paging is named p on the Goods endpoints but page, with
 * page_size, on the wish list. Calls that return BaseData report only success or failure, while
 * those typed BaseResp carry a payload of the given type.
 */
interface ShoppingApi {

    /**
     * 浏览商城首页
     *
     * @param token
     * @param p
     * @param hospital_area_id 机构ID
     */
    @POST("Home/Goods/getShopIndexGoods")
    @FormUrlEncoded
    fun getHomeData(
        @Field("token") token: String,
        @Field("p") p: Int,
        @Field("hospital_area_id") hospital_area_id: String
    ): Observable<BaseResp<HomeData>>

    /**
     * 商品列表
     *
     * @param token
     * @param p
     * @param cate_id 分类ID
     * @param hospital_area_id  机构ID
     * @param keywords 搜索关键字
     * @param order   goods_sales 销售量 create_time 上架时间 goods_price 商品价格 brow 浏览量 留空时默认为goods_price排序
     */
    @POST("Home/Goods/getGoodsList")
    @FormUrlEncoded
    fun getGoodsList(
            @Field("cate_id") cate_id: String,
            @Field("p") p: Int,
            @Field("token") token: String,
            @Field("hospital_area_id") hospital_area_id: String,
            @Field("keywords") keywords: String,
            @Field("order") order: String
    ): Observable<BaseResp<List<ListGood>>>

    /**
     * 商品列表
     *
     * @param token
     * @param p
     * @param cate_id 分类ID
     */
    @POST("Home/Goods/getGoodsList")
    @FormUrlEncoded
    fun getGoodsList(
            @Field("cate_id") cate_id: String,
            @Field("p") p: Int,
            @Field("token") token: String
    ): Observable<BaseResp<List<ListGood>>>

    /**
     * 获取商品分类列表
     */


    @GET("Home/Goods/getGoodsCate")
    fun getShoppingCategory(): Observable<BaseResp<List<ShoppingCategory>>>

    /**
     * 获取商品评论
     * <p>
     *
     * @param goods_id
     */

    @GET("Home/Goods/getGoodsComment")
    fun getGoodEvaluate(@Query("goods_id") goods_id: String): Observable<BaseResp<List<GoodEvaluate>>>

    /**
     * 商品详情接口
     * <p>
     *
     * @param goods_id
     * @param token
     */

    @GET("Home/Goods/getGoodsInfo")
    fun getGoodDetail(@Query("goods_id") goods_id: String, @Query("token") token: String): Observable<BaseResp<GoodDetail>>

    /**
     * 查询多规格价格
     * <p>
     *
     * @param goods_id
     * @param goods_type_id
     */

    @GET("Home/Goods/getSpecInfo")
    fun getSpecInfo(
        @Query("goods_id") goods_id: String,
        @Query("goods_type_id") goods_type_id: String
    ): Observable<BaseResp<GoodPrice>>

    /**
     * 收藏商品
     * <p>
     *
     * @param goods_id
     */

    @POST("Home/Goods/collectGoodsHandle")
    @FormUrlEncoded
    fun collectGood(@Field("goods_id") goods_id: String, @Field("token") token: String): Observable<BaseData>

    /**
     * 加入购物车
     * <p>
     *
     * @param goods_id
     * @param goods_num
     * @param goods_type_id
     */

    @POST("Home/Cart/addCartHandle")
    @FormUrlEncoded
    fun addToShoppingCart(
        @Field("goods_id") goods_id: String,
        @Field("goods_num") goods_num: String,
        @Field("token") token: String,
        @Field("goods_type_id") goods_type_id: String
    ): Observable<BaseData>

    /**
     * 买了又买
     * <p>
     *
     * @param p
     * @param hospital_area_id 机构ID
     */

    @GET("Home/Goods/getMuyingGoods")
    fun getMuYingGoods(
        @Query("p") p: Int,
        @Query("hospital_area_id") hospital_area_id: String
    ): Observable<BaseResp<MuYingResult>>

    /**
     * 积分钻兑换
     * <p>
     *
     * @param p
     * @param hospital_area_id 机构ID
     */

    @GET("Home/Goods/getScoreGoods")
    fun getIntegralGoods(
        @Query("p") p: Int,
        @Query("hospital_area_id") hospital_area_id: String
    ): Observable<BaseResp<ScoreGoodResult>>

    /**
     * 猜你喜欢
     * <p>
     *
     * @param p
     */

    @GET("Home/Goods/getRecommendGoods")
    fun getBestRecommend(
        @Query("p") p: Int
    ): Observable<BaseResp<List<ListGood>>>

    /**
     * 商品销量排行
     * <p>
     *
     * @param p
     * @param hospital_area_id 机构ID
     */

    @GET("Home/Goods/getGoodsSaleRanking")
    fun getRankGoods(
        @Query("p") p: Int,
        @Query("hospital_area_id") hospital_area_id: String
    ): Observable<BaseResp<List<ListGood>>>

    /**
     * 获取购物车列表根据token
     */

    @GET("Home/Cart/getCart")
    fun getShoppingCart(@Query("token") token: String): Observable<BaseResp<List<ShoppingCart>>>


    /**
     * 删除购物车商品
     * <p>
     *
     * @param cart_id
     */

    @POST("Home/Cart/deleteCartGoods")
    @FormUrlEncoded
    fun delGoodsFromCart(
        @Field("cart_id") cart_id: String,
        @Field("token") token: String
    ): Observable<BaseData>

    /**
     * 加入心愿购物车
     *
     * @param goods_id
     */

    @POST("Home/wish/add")
    @FormUrlEncoded
    fun addWishGood(@Field("goods_id") goods_id: String, @Field("token") token: String): Observable<BaseData>

    /**
     * 删除心愿购物车
     * <p>
     *
     * @param goods_id
     */

    @POST("Home/wish/delete")
    @FormUrlEncoded
    fun deleteWishGood(@Field("goods_id") goods_id: String, @Field("token") token: String): Observable<BaseData>

    /**
     * 心愿购物车列表
     * <p>
     *
     * @param token
     * @param page
     * @param page_size
     */

    @POST("Home/wish/index")
    @FormUrlEncoded
    fun getWishGoodList(
        @Field("token") token: String,
        @Field("page") page: Int,
        @Field("page_size") page_size: Int
    ): Observable<BaseResp<List<GoodWish>>>

    /**
     * 获取商户信息
     *
     * @param token
     * @param seller_id
     */

    @POST("Home/Seller/getSellerInfo")
    @FormUrlEncoded
    fun getStoreInfo(@Field("seller_id") seller_id: String, @Field("token") token: String): Observable<BaseResp<StoreInfoResult>>
}
