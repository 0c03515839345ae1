/*
 * Declares the client's HTTP contract with its backend as one Retrofit interface, covering login
 * and registration, identity checks, goods and cart, orders and payment, property services,
 * community help tasks, wallet and points. Retrofit builds an implementation at runtime; each
 * abstract method becomes one request whose path, verb and parameter names come from its
 * annotations. Each method returns a cold RxJava Observable, so nothing is sent until a caller
 * subscribes, and each new subscription sends the request again. Most calls carry a token
 * parameter; getSTSToken takes none and is the only one whose result is not wrapped in
 * BaseHttpResult.
 */
package com.galvora.athome100.retrofit;

import com.galvora.athome100.Identity.entity.StoriedBean;
import com.galvora.athome100.Identity.entity.ZoomBean;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.model.help.CustomBean;
import com.galvora.athome100.model.help.DaysMission;
import com.galvora.athome100.model.help.JunkMissionInfo;
import com.galvora.athome100.model.help.MissionCount;
import com.galvora.athome100.model.help.MissionInfo;
import com.galvora.athome100.model.help.PeersMissionInfo;
import com.galvora.athome100.model.order.CouponInfo;
import com.galvora.athome100.model.order.EvaluationListInfo;
import com.galvora.athome100.model.order.OrderAddressInfo;
import com.galvora.athome100.model.order.OrderInfo;
import com.galvora.athome100.model.order.OrderListInfo;
import com.galvora.athome100.model.order.Wxmsg;
import com.galvora.athome100.model.property.CommunityInfo;
import com.galvora.athome100.model.property.FloorInfo;
import com.galvora.athome100.model.property.HouseKeeperType;
import com.galvora.athome100.model.property.MainHousekeeperInfo;
import com.galvora.athome100.model.property.OrderDetailInfo;
import com.galvora.athome100.model.property.PaymentHistory;
import com.galvora.athome100.model.property.PaymentInfo;
import com.galvora.athome100.model.property.PaymentOrderInfo;
import com.galvora.athome100.model.property.PropertyInfo;
import com.galvora.athome100.model.property.PropertyNotifyInfo;
import com.galvora.athome100.model.property.RepairInfo;
import com.galvora.athome100.model.property.RepairTypeInfo;
import com.galvora.athome100.model.property.SuggestInfo;
import com.galvora.athome100.model.property.WhetherInfo;
import com.galvora.athome100.model.property.payment.AccountDetailInfo;
import com.galvora.athome100.model.property.payment.AccountPaymentInfo;
import com.galvora.athome100.model.property.payment.PaymentAccountInfo;
import com.galvora.athome100.model.store.SocialNewsInfo;
import com.galvora.athome100.model.store.SocialStoreInfo;
import com.galvora.athome100.model.supermarket.BannerInfo;
import com.galvora.athome100.model.supermarket.CheckOrderInfo;
import com.galvora.athome100.model.supermarket.GoodsSkuInfoV2;
import com.galvora.athome100.model.supermarket.GoodsSpecification;
import com.galvora.athome100.model.supermarket.GoodsSpecificationInfo;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.galvora.athome100.model.supermarket.OverseaGoods;
import com.galvora.athome100.model.supermarket.PictureInfo;
import com.galvora.athome100.model.supermarket.RecommendGoodsInfo;
import com.galvora.athome100.model.supermarket.ShopingCar;
import com.galvora.athome100.model.user.Categories;
import com.galvora.athome100.model.user.CerifiedBean;
import com.galvora.athome100.model.user.IntegralGoodsInfo;
import com.galvora.athome100.model.user.IntegralRecordingInfo;
import com.galvora.athome100.model.user.LoginInfo;
import com.galvora.athome100.model.user.MyEvaluationInfo;
import com.galvora.athome100.model.user.SignInfo;
import com.galvora.athome100.model.user.SignIntegralInfo;
import com.galvora.athome100.model.user.UserInfo;
import com.galvora.athome100.model.user.message.CommunityMessage;
import com.galvora.athome100.model.user.wallet.AccountRecording;
import com.galvora.athome100.widget.InputAccountDialog;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {


    /*获取上传TOKEN*/
    @GET("app-token-server")
    Observable<StsModel> getSTSToken();

    /*获取广告图片*/
    @GET("api-advert/advert_img_en/queryByComcodeForMainpage")
    Observable<BaseHttpResult<List<PictureInfo>>> getAdvertPicture(@Query("com_code") String com_code,
                                                                   @Query("wxcode") String wxcode, @Query("token") String token);

    /*获取版本信息*/
    @GET("api-com/com_appversion_cata/queryByWxcodeValue")
    Observable<BaseHttpResult<DataBean>> getAppVersion(@Query("wxcode") String wxcode,
                                                       @Query("value") String value, @Query("token") String token);

    /*用户登录*/
    @FormUrlEncoded
    @POST("api-customer/cus_info_enLogin/loginByPwd")
    Observable<BaseHttpResult<LoginInfo>> doLogin(@Field("phone") String phone,
                                                  @Field("password") String password, @Field("wxcode") String wxcode,
                                                  @Field("token") String token, @Field("pro_code") String proCode);

    /*请求验证码*/
    @GET("api-message/message_msg_en/sendIndetifyCode")
    Observable<BaseHttpResult<DataBean>> sendIndetifyCode(@Query("phone") String phone,
                                                          @Query("wxcode") String wxcode, @Query("token") String token);

    /*验证码登录*/
    @FormUrlEncoded
    @POST("api-customer/cus_info_enLogin/loginByCode")
    Observable<BaseHttpResult<LoginInfo>> doLoginBycCode(@Field("phone") String phone,
                                                         @Field("ind_code") String ind_code, @Field("wxcode") String wxcode,
                                                         @Field("token") String token, @Field("pro_code") String proCode);

    /*注册用户*/
    @FormUrlEncoded
    @POST("api-customer/cus_info_enLogin/register")
    Observable<BaseHttpResult<DataBean>> doRegister(@Field("phone") String phone,
                                                    @Field("password") String password, @Field("ind_code") int ind_code,
                                                    @Field("wxcode") String wxcode, @Field("token") String token,
                                                    @Field("referee_code") String referee_code);

    /*重置密码*/
    @FormUrlEncoded
    @POST("api-customer/cus_info_enLogin/updatePwd")
    Observable<BaseHttpResult<DataBean>> doUpdatePwd(@Field("phone") String phone,
                                                     @Field("ind_code") int ind_code, @Field("password") String password,
                                                     @Field("wxcode") String wxcode, @Field("token") String token);

    /*查询是否实名认证*/
    @GET("api-customer/cus_realname_cata/checkHaveRealname")
    Observable<BaseHttpResult<DataBean>> checkCertified(@Query("openid") String openid,
                                                        @Query("pro_code") String pro_code, @Query("wxcode") String wxcode,
                                                        @Query("token") String token);

    /*查询是否填写证件*/
    @GET("api-customer/cus_pbk_cata/checkIsPbk")
    Observable<BaseHttpResult<DataBean>> checkCirtificate(@Query("openid") String openid,
                                                          @Query("wxcode") String wxcode, @Query("token") String token);

    /*插入证件*/
    @FormUrlEncoded
    @POST("api-customer/cus_pbk_cata/insert")
    Observable<BaseHttpResult<DataBean>> doAddCirtificate(@Field("openid") String openid,
                                                          @Field("wxcode") String wxcode, @Field("name") String name,
                                                          @Field("pbk_no") String pbk_no, @Field("pbk_img_1") String pbk_img_1,
                                                          @Field("pbk_img_2") String pbk_img_2, @Field("pbk_img_3") String pbk_img_3,
                                                          @Field("token") String token);

    /*获取主页商品分类*/
    @GET("api-goods/goods_type_cata/queryByComcode")
    Observable<BaseHttpResult<List<Categories>>> getCategoriesList(@Query("com_code") String com_code,
                                                                   @Query("wxcode") String wxcode, @Query("token") String token);

    /*获取分类子集*/
    @GET("api-goods/goods_type_cata/queryByComcodePid")
    Observable<BaseHttpResult<List<Categories>>> getCateGroiesType(@Query("com_code") String com_code,
                                                                   @Query("wxcode") String wxcode, @Query("code") String code,
                                                                   @Query("token") String token);

    /*查询优惠券详情*/
    @GET("api-goods/goods_coupon_en/queryByCode")
    Observable<BaseHttpResult<DataBean>> getCouponData(@Query("coupon_code") String coupon_code,
                                                       @Query("wxcode") String wxcode, @Query("token") String token);

    /*获取分类的图片*/
    @GET("api-advert/advert_img_en/queryByComcodeType")
    Observable<BaseHttpResult<List<BannerInfo>>> getBanner(@Query("com_code") String com_code,
                                                           @Query("wxcode") String wxcode, @Query("type") String type,
                                                           @Query("token") String token);

    /*获取商品列表*/
    @GET("api-goods/goods_info_en/queryByTypecode")
    Observable<BaseHttpResult<NewGoodsInfo>> getGoodsList(@Query("com_code") String comCode,
                                                          @Query("type_code_son") String typeCodeSon, @Query("start") int start,
                                                          @Query("wxcode") String wxcode, @Query("token") String token,
                                                          @Query("query_type") int type);

    /*获取商品列表V2*/
    @GET("/api-goods/goods_info_en/queryByTypecodeV2")
    Observable<BaseHttpResult<NewGoodsInfo>> getGoodsListV2(@Query("openid") String openid,
                                                            @Query("com_code") String com_code,
                                                            @Query("type_code_son") String type_code_son,
                                                            @Query("start") int start,
                                                            @Query("wxcode") String wxcode,
                                                            @Query("token") String token,
                                                            @Query("query_type") int query_type);

    /*主页商品推荐列表*/
    @GET("api-goods/goods_love_en/queryByComcode")
    Observable<BaseHttpResult<List<RecommendGoodsInfo>>> getRecommendGoodsList(@Query("com_code") String com_code,
                                                                               @Query("wxcode") String wxcode, @Query("token") String token);

    /*获取商品详情*/
    @GET("api-goods/goods_info_en/queryByGoodscode")
    Observable<BaseHttpResult<NewGoodsInfo.RowsBean>> getGoodsDetail(@Query("goods_code") String goods_code,
                                                                     @Query("token") String token, @Query("openid") String openid);

    /*获取商品图片*/
    @GET("api-goods/goods_img_en/queryByGoodscode")
    Observable<BaseHttpResult<List<BannerInfo>>> getGoodsPicture(@Query("goods_code") String goods_code,
                                                                 @Query("token") String token,
                                                                 @Query("type") int type);

    /*查询商品规格*/
    @GET("api-goods/goods_xyz_en/queryByGoodscode")
    Observable<BaseHttpResult<GoodsSpecification>> getGoodsSpecification(@Query("goods_code") String goods_code,
                                                                         @Query("wxcode") String wxcode, @Query("token") String token);

    /*获取商品规格详情*/
    @GET("api-goods/goods_price_en/queryByGoodscode")
    Observable<BaseHttpResult<List<GoodsSpecificationInfo>>> getGoodsSpecificationPrice(@Query("openid") String openid,
                                                                                        @Query("goods_code") String goods_code, @Query("wxcode") String wxcode,
                                                                                        @Query("token") String token);

    /*获取商品SKU信息*/
    @GET("api-goods/goods_xyz_en/queryXyzPriceSkuV2")
    Observable<BaseHttpResult<GoodsSkuInfoV2>> getGoodsSkuInfoV2(@Query("goods_code") String goods_code,
                                                                 @Query("openid") String openid, @Query("wxcode") String wxcode,
                                                                 @Query("token") String token);

    /*获取某用户已加入购物车的商品*/
    @GET("api-goods/goods_shopcart_en/queryByOpenidComcode")
    Observable<BaseHttpResult<ShopingCar>> getGoodsInfoInShopingCar(@Query("openid") String openid,
                                                                    @Query("com_code") String com_code, @Query("start") int start,
                                                                    @Query("token") String token);

    /*获取购物车商品数量*/
    @GET("api-goods/goods_shopcart_en/queryCntByOpenidComcode")
    Observable<BaseHttpResult<DataBean>> getShopingCarCount(@Query("openid") String openid,
                                                            @Query("com_code") String com_code,
                                                            @Query("wxcode") String wxcode,
                                                            @Query("token") String token);

    /*获取购物车推荐商品*/
    @GET("api-goods/goods_love_en/queryByComcodeForShopcart")
    Observable<BaseHttpResult<List<NewGoodsInfo.RowsBean>>> getShopingCarRecommend(@Query("com_code") String com_code,
                                                                                   @Query("wxcode") String wxcode,
                                                                                   @Query("token") String token);

    /*更新购物车商品数量*/
    @FormUrlEncoded
    @POST("api-goods/goods_shopcart_en/updateCntAdd")
    Observable<BaseHttpResult<DataBean>> updateShopingCar(@Field("rowsid") int rowsid,
                                                          @Field("type") int type,
                                                          @Field("token") String token);

    /*更新商品规格数量*/
    @FormUrlEncoded
    @POST("api-goods/goods_shopcart_en/updateInfo")
    Observable<BaseHttpResult<DataBean>> doChangeGoodsSpec(@Field("rowsid") int rowsid,
                                                           @Field("goods_price_dis") double goods_price_dis, @Field("goods_x") String goods_x,
                                                           @Field("goods_y") String goods_y, @Field("goods_z") String goods_z,
                                                           @Field("goods_num") int goods_num, @Field("token") String token);

    /*从首页添加商品到购物车*/
    @FormUrlEncoded
    @POST("api-goods/goods_shopcart_en/insertFromHomePage")
    Observable<BaseHttpResult<DataBean>> doAddShopingCar(@Field("goods_code") String goods_code,
                                                         @Field("openid") String openid, @Field("goods_num") int goods_num,
                                                         @Field("goods_price_dis") String goods_price_dis,
                                                         @Field("goods_price_all") String goods_price_all,
                                                         @Field("goods_name") String goods_name,
                                                         @Field("goods_title") String goods_title,
                                                         @Field("header_img_url") String header_img_url,
                                                         @Field("goods_x") String goods_x, @Field("goods_y") String goods_y,
                                                         @Field("goods_z") String goods_z, @Field("wxcode") String wxcode,
                                                         @Field("pro_code") String pro_code, @Field("com_code") String com_code,
                                                         @Field("token") String token);

    /*从详情中购买商品到购物车*/
    @FormUrlEncoded
    @POST("api-goods/goods_shopcart_en/insertFromHomePageV2")
    Observable<BaseHttpResult<DataBean>> updateShopingcarGoodsV2(@Field("goods_code") String goods_code,
                                                                 @Field("openid") String openid, @Field("goods_num") int goods_num,
                                                                 @Field("goods_price_dis") String goods_price_dis,
                                                                 @Field("goods_price_all") String goods_price_all,
                                                                 @Field("goods_name") String goods_name,
                                                                 @Field("goods_title") String goods_title,
                                                                 @Field("header_img_url") String header_img_url,
                                                                 @Field("goods_x") String goods_x, @Field("goods_y") String goods_y,
                                                                 @Field("goods_z") String goods_z, @Field("wxcode") String wxcode,
                                                                 @Field("pro_code") String pro_code, @Field("com_code") String com_code,
                                                                 @Field("is_del") int is_del, @Field("token") String token);

    /*删除购物车商品*/
    @FormUrlEncoded
    @POST("api-goods/goods_shopcart_en/del")
    Observable<BaseHttpResult<DataBean>> doDelShopingCarGoodsById(@Field("rowsid") String rowsid,
                                                                  @Field("token") String token);

    /*上传用户收货地址*/
    @FormUrlEncoded
    @POST("api-customer/cus_realname_cata/cusInsertRealName")
    Observable<BaseHttpResult<DataBean>> doSubmitAddress(@Field("openid") String openid,
                                                         @Field("com_code") String com_code, @Field("com_name") String com_name,
                                                         @Field("bul_no") String bul_no, @Field("house_no") String house_no,
                                                         @Field("role") String role, @Field("name") String name,
                                                         @Field("phone") String phone, @Field("wxcode") String wxcode,
                                                         @Field("pro_code") String pro_code, @Field("sex") String sex,
                                                         @Field("token") String token);

    /*获取用户收货地址*/
    @GET("api-customer/cus_realname_cata/queryCusAddress")
    Observable<BaseHttpResult<List<OrderAddressInfo>>> getUserAddress(@Query("openid") String openid,
                                                                      @Query("com_code") String com_code, @Query("pro_code") String pro_code,
                                                                      @Query("wxcode") String wxcode, @Query("token") String token);

    /*实名认证的时候上传信息*/
    @FormUrlEncoded
    @POST("api-customer/cus_realname_cata/insert")
    Observable<BaseHttpResult<DataBean>> doSubmitCertified(@Field("openid") String openid,
                                                           @Field("name") String name, @Field("pbk_no") String pbk_no,
                                                           @Field("hul_no") String hul_no, @Field("house_no") String house_no,
                                                           @Field("com_code") String com_code, @Field("com_name") String com_name,
                                                           @Field("pro_code") String pro_code, @Field("wxcode") String wxcode,
                                                           @Field("pbk_img_1") String pbk_img_1,
                                                           @Field("pbk_img_2") String pbk_img_2,
                                                           @Field("pbk_img_3") String pbk_img_3, @Field("token") String token);

    /*查询优惠券*/
    @GET("api-goods/goods_coupon_en/ThreecheckByOpenid")
    Observable<BaseHttpResult<DataBean>> getCouponInfo(@Query("code") String code,
                                                       @Query("openid") String openid, @Query("wxcode") String wxcode,
                                                       @Query("token") String token);

    /*从购物车下单前校验订单信息*/
    @FormUrlEncoded
    @POST("api-goods/goods_order_en/buy_from_shopcart_check")
    Observable<BaseHttpResult<CheckOrderInfo>> CheckOrderInfo(@Field("wxcode") String wxcode,
                                                              @Field("com_code") String com_code,
                                                              @Field("rowsids") String rowsids,
                                                              @Field("token") String token);

    /*再次购买前校验订单信息*/
    @FormUrlEncoded
    @POST("api-goods/goods_order_en/buy_from_orderAgain_check")
    Observable<BaseHttpResult<CheckOrderInfo>> CheckOrderInfoV2(@Field("wxcode") String wxcode,
                                                                @Field("order_code") String order_code,
                                                                @Field("token") String token);

    /*从购物车中购买商品生成订单*/
    @FormUrlEncoded
    @POST("api-goods/goods_order_en/buy_from_shopcart")
    Observable<BaseHttpResult<OrderInfo>> doObtainOrderIdByCar(@Field("rowsids") String rowsids,
                                                               @Field("wxcode") String wxcode, @Field("com_code") String com_code,
                                                               @Field("pro_code") String pro_code, @Field("openid") String openid,
                                                               @Field("token") String token);

    /*再次请求付款单*/
    @FormUrlEncoded
    @POST("api-goods/goods_order_en/buy_from_orderAgain")
    Observable<BaseHttpResult<OrderInfo>> doObtainOrderIdAgain(@Field("tmp_order_code") String tmp_order_code,
                                                               @Field("openid") String openid,
                                                               @Field("token") String token);

    /*从商品详情中购买商品生成订单*/
    @FormUrlEncoded
    @POST("api-goods/goods_order_en/placeOrderFromDetails")
    Observable<BaseHttpResult<OrderInfo>> doObtainOrderId(@Field("goods_code") String goods_code,
                                                          @Field("goods_x") String goods_x, @Field("goods_y") String goods_y,
                                                          @Field("goods_z") String goods_z, @Field("goods_num") int goods_num,
                                                          @Field("com_code") String com_code, @Field("pro_code") String pro_code,
                                                          @Field("wxcode") String wxcode, @Field("openid") String openid,
                                                          @Field("goods_title") String goods_title,
                                                          @Field("goods_name") String goods_name,
                                                          @Field("header_img_url") String header_img_url,
                                                          @Field("token") String token);

    /*请求付款信息*/
    @FormUrlEncoded
    @POST("api-goods/goods_order_en/checkOrder")
    Observable<BaseHttpResult<OrderInfo.OrderObjBeanX.OrderObjBean>> getPaymentInfo(@Field("order_code") String order_code,
                                                                                    @Field("cus_tel") String cus_tel,
                                                                                    @Field("cus_name") String cus_name,
                                                                                    @Field("cus_address") String cus_address,
                                                                                    @Field("exp_type") int exp_type,
                                                                                    @Field("exp_descs") String exp_descs,
                                                                                    @Field("token") String token,
                                                                                    @Field("coupon_code_en") String coupon_code_en);

    /*获取订单列表*/
    @GET("api-goods/goods_order_en/queryListByOpenidComcode")
    Observable<BaseHttpResult<OrderListInfo>> getOrderInfoList(@Query("openid") String openid,
                                                               @Query("com_code") String com_code,
                                                               @Query("wxcode") String wxcode,
                                                               @Query("start") int start,
                                                               @Query("query_type") int query_type,
                                                               @Query("token") String token);

    /*按关键字搜索订单*/
    @GET("api-goods/goods_order_en/queryListByKeyword")
    Observable<BaseHttpResult<OrderListInfo>> getSearchResultByOrder(@Query("openid") String openid,
                                                                     @Query("keyword") String keyword,
                                                                     @Query("com_code") String com_code,
                                                                     @Query("wxcode") String wxcode,
                                                                     @Query("token") String token,
                                                                     @Query("start") int start);

    /*取消订单*/
    @FormUrlEncoded
    @POST("api-goods/goods_order_en/userUndoOrder")
    Observable<BaseHttpResult<DataBean>> doCancelOrder(@Field("order_code") String order_code,
                                                       @Field("openid") String openid,
                                                       @Field("token") String token);

    /*删除订单*/
    @FormUrlEncoded
    @POST("api-goods/goods_order_en/userCanceOrder")
    Observable<BaseHttpResult<DataBean>> doDelMyOrder(@Field("order_code") String order_code,
                                                      @Field("openid") String openid,
                                                      @Field("token") String token);

    /*请求服务器生成微信付款单*/
    @FormUrlEncoded
    @POST("api-wxpay/wxpayApi/do_pay_unifiedorder_app_combalance")
    Observable<BaseHttpResult<Wxmsg>> doWecharPayProFee(@Field("order_code") String order_code,
                                                        @Field("token") String token);

    /*获取微信的支付信息*/
    @GET("api-wxpay/wxpayApi/do_pay_unifiedorder_app")
    Observable<BaseHttpResult<Wxmsg>> getWeCharPayInfo(@Query("token") String token,
                                                       @Query("order_code") String order_code);

    /*获取支付宝的支付信息*/
    @GET("api-wxpay/wxpay_alipay_cata/do_aplipay")
    Observable<BaseHttpResult<DataBean>> getOrderInfo(@Query("wxcode") String wxcode,
                                                      @Query("com_code") String com_code,
                                                      @Query("order_code") String order_code,
                                                      @Query("total_amout") String total_amout,
                                                      @Query("token") String token);

    /*请求微信生成订单(物业费)*/
    @FormUrlEncoded
    @POST("api-com/com_charge_cata/doBalanceInsert")
    Observable<BaseHttpResult<PaymentOrderInfo>> getPaymentOrderInfo(@Field("build_code") String build_code,
                                                                     @Field("money") String money, @Field("wxcode") String wxcode,
                                                                     @Field("openid") String openid, @Field("com_code") String com_code,
                                                                     @Field("token") String token);

    /*获取物业信息*/

    @GET("api-com/com_info_cata/queryByComcode")
    Observable<BaseHttpResult<PropertyInfo>> getProperInfo(@Query("com_code") String com_code,
                                                           @Query("wxcode") String wxcode, @Query("token") String token);


    /**
     * Fetches notices for one community as a list of PropertyNotifyInfo, keyed by com_code and
     * wxcode and sent in the URL. It uses the same notice controller as getCommunityNotice, which
     * returns plain strings, and getCommunityMessage, which is paged by start. Those are different
     * actions with different result types, so one cannot stand in for another. If com_code is
     * null, Retrofit drops that query parameter, and the request then goes out without it rather
     * than failing on the client.
     */
    @GET("api-com/com_notice_en/queryByComcode")
    Observable<BaseHttpResult<List<PropertyNotifyInfo>>> getPropertyNotify(@Query("com_code") String com_code,
                                                                           @Query("wxcode") String wxcode, @Query("token") String token);

    /*请求物业费用订单*/
    @GET("api-com/com_charge_cata/queryChargeCata")
    Observable<BaseHttpResult<PaymentInfo>> getProFeeInfo(@Query("wxcode") String wxcode,
                                                          @Query("com_code") String com_code, @Query("build_code") String build_code,
                                                          @Query("token") String token);

    /*请求产权*/
    @GET("api-com/com_info_cata/queryByProcode")
    Observable<BaseHttpResult<List<ZoomBean>>> getZoomList(@Query("pro_code") String pro_code,
                                                           @Query("wxcode") String wxcode, @Query("token") String token);

    /*获取店铺订单的微信支付信息*/
    @GET("api-wxpay/wxpayApi/do_pay_unifiedorder_app_athstore")
    Observable<BaseHttpResult<Wxmsg>> getStoreWeCharPayInfo(@Query("order_code") String order_code,
                                                            @Query("token") String token);

    /**
     * Requests payment parameters for an order through the V2 unified-order action. Unlike
     * getWeCharPayInfo, it adds a string type query parameter, and it takes order_code before
     * token. All three parameters are Strings, so the compiler cannot catch arguments passed in
     * the wrong order. Callers must keep order_code, token and type in this sequence, or the
     * server receives, for example, the token under the name order_code.
     */
    @GET("api-wxpay/wxpayApi/do_pay_unifiedorder_appV2")
    Observable<BaseHttpResult<Wxmsg>> getcouponWeCharPayInfo(@Query("order_code") String order_code,
                                                             @Query("token") String token,
                                                             @Query("type") String type);


    /*获取天气信息*/
    @GET("api-com/com_util_en/getWeather")
    Observable<BaseHttpResult<WhetherInfo>> getWhether(@Query("province") String province,
                                                       @Query("city") String city, @Query("token") String token);

    /*获取维修类型*/
    @GET("api-com/com_dic_cata/queryByWxcodeType")
    Observable<BaseHttpResult<List<RepairTypeInfo>>> getRepairType(@Query("wxcode") String wxcode,
                                                                   @Query("type") String type, @Query("token") String token);

    /*提交维修*/
    @FormUrlEncoded
    @POST("api-com/com_repair_en/insert")
    Observable<BaseHttpResult<DataBean>> doSubmitRepair(@Field("type") String type,
                                                        @Field("title") String title, @Field("descs") String descs,
                                                        @Field("img_url1") String img_url1, @Field("img_url2") String img_url2,
                                                        @Field("img_url3") String img_url3, @Field("img_url4") String img_url4,
                                                        @Field("openid") String openid, @Field("wxcode") String wxcode,
                                                        @Field("pro_code") String pro_code, @Field("com_code") String com_code,
                                                        @Field("token") String token);

    /*提交上门维修单*/
    @FormUrlEncoded
    @POST("api-com/com_repair_en/insert")
    Observable<BaseHttpResult<DataBean>> doSubmitRepairOrder(@Field("descs") String descs,
                                                             @Field("img_url1") String img_url1,
                                                             @Field("img_url2") String img_url2,
                                                             @Field("img_url3") String img_url3,
                                                             @Field("img_url4") String img_url4,
                                                             @Field("openid") String openid,
                                                             @Field("type_code") int type_code,
                                                             @Field("wxcode") String wxcode,
                                                             @Field("com_code") String com_code,
                                                             @Field("cus_name") String cus_name,
                                                             @Field("cus_phone") String cus_phone,
                                                             @Field("cus_address") String cus_address,
                                                             @Field("flag_day") int flag_day,
                                                             @Field("flag_hour") String flag_hour,
                                                             @Field("flag_min") String flag_min,
                                                             @Field("token") String token);

    /*删除报修单据*/
    @FormUrlEncoded
    @POST("api-com/com_repair_en/delByRowsid")
    Observable<BaseHttpResult<DataBean>> doDelRepair(@Field("rowsid") int rowsid,
                                                     @Field("token") String token);

    /*请求服务器提交投诉建议*/
    @FormUrlEncoded
    @POST("api-com/com_complain_en/insert")
    Observable<BaseHttpResult<DataBean>> doSubmitSuggest(@Field("wxcode") String wxcode,
                                                         @Field("com_code") String com_code, @Field("openid") String openid,
                                                         @Field("descs") String descs, @Field("token") String token);

    /*获取投诉建议*/
    @GET("api-com/com_complain_en/queryByProcode")
    Observable<BaseHttpResult<SuggestInfo>> getSuggest(@Query("openid") String openid,
                                                       @Query("wxcode") String wxcode, @Query("pro_code") String pro_code,
                                                       @Query("start") int start, @Query("token") String token);

    /**
     * Deletes one complaint or suggestion by its numeric rowsid, the same way doDelRepair removes
     * a repair record, using an int rowsid and a token as form fields. The rowsid should come from
     * a row returned by getSuggest. The int is written into the form body as its decimal text, so
     * a rowsid of 42 is sent as "42".
     */
    @FormUrlEncoded
    @POST("api-com/com_complain_en/delByRowsid")
    Observable<BaseHttpResult<DataBean>> doDelSuggest(@Field("rowsid") int rowsid,
                                                      @Field("token") String token);

    /*获取订单详情*/
    @GET("api-com/com_repair_en/queryById")
    Observable<BaseHttpResult<OrderDetailInfo>> getOrderInfo(@Query("rowsid") int rowsid,
                                                             @Query("token") String token);

    /*获取报修列表*/
    @GET("api-com/com_repair_en/queryByOpenidWxcode")
    Observable<BaseHttpResult<RepairInfo>> getRepairInfo(@Query("openid") String openid,
                                                         @Query("wxcode") String wxcode, @Query("start") int start,
                                                         @Query("query_type") int query_type, @Query("token") String token);

    /*按产权获取报修列表*/
    @GET("api-com/com_repair_en/queryByProcode")
    Observable<BaseHttpResult<RepairInfo>> getRepairInfo(@Query("openid") String openid,
                                                         @Query("wxcode") String wxcode, @Query("pro_code") String pro_code,
                                                         @Query("start") int start, @Query("token") String token);

    /*评论报修*/
    @FormUrlEncoded
    @POST("api-com/com_repair_en/updateFinal")
    Observable<BaseHttpResult<DataBean>> doEvaluationRepair(@Field("rowsid") int rowsid,
                                                            @Field("score") int score, @Field("token") String token);

    /*获取投诉详情*/
    @GET("api-com/com_complain_en/queryById")
    Observable<BaseHttpResult<OrderDetailInfo>> getOrderSuggestInfo(@Query("rowsid") int rowsid,
                                                                    @Query("token") String token);

    /*获取社区资讯*/
    @GET("api-help/help_news_cata/queryListByWxcode")
    Observable<BaseHttpResult<SocialNewsInfo>> getSocialNews(@Query("wxcode") String wxcode,
                                                             @Query("start") int start, @Query("token") String token);

    /*获取社区店铺*/
    @GET("api-help/help_store_cata/cusQuery")
    Observable<BaseHttpResult<SocialStoreInfo>> getSocialStore(@Query("openid") String openid,
                                                               @Query("wxcode") String wxcode,
                                                               @Query("start") int start,
                                                               @Query("token") String token);

    /*获取搜索关键字结果*/
    @GET("api-goods/goods_info_en/queryByKeywordV2")
    Observable<BaseHttpResult<NewGoodsInfo>> getSearchResultV2(@Query("wxcode") String wxcode,
                                                               @Query("value") String value, @Query("openid") String openid,
                                                               @Query("com_code") String com_code, @Query("start") int start,
                                                               @Query("token") String token);

    /**
     * Searches goods by keyword through the earlier queryByKeyword action, while getSearchResultV2
     * uses queryByKeywordV2. The two methods take the same six values in a different Java order:
     * this one starts with openid, then value, while V2 starts with wxcode, then value, then
     * openid. Five of the values are Strings, so moving a call from one method to the other
     * without reordering its arguments still compiles but sends each value under the wrong query
     * name.
     */
    @GET("api-goods/goods_info_en/queryByKeyword")
    Observable<BaseHttpResult<NewGoodsInfo>> getSearchResult(@Query("openid") String openid,
                                                             @Query("value") String value, @Query("com_code") String com_code,
                                                             @Query("wxcode") String wxcode,
                                                             @Query("token") String token, @Query("start") int start);

    /*获取搜索历史*/
    @GET("api-goods/goods_search_en/queryByOpneid")
    Observable<BaseHttpResult<List<String>>> getHistorySearch(@Query("openid") String openid,
                                                              @Query("wxcode") String wxcode, @Query("token") String token,
                                                              @Query("type") String type);

    /*获取热门搜索*/
    @GET("api-advert/advert_hotsearch_cata/queryByComcode")
    Observable<BaseHttpResult<List<String>>> getHotSearch(@Query("com_code") String com_code,
                                                          @Query("wxcode") String wxcode, @Query("token") String token);

    /*按状态获取用户住址*/
    @GET("api-customer/cus_realname_cata/queryByOpenidWxcodeStatusProcode")
    Observable<BaseHttpResult<List<ZoomBean>>> getZoomAboutPro(@Query("openid") String openid,
                                                               @Query("status") int status, @Query("pro_code") String pro_code,
                                                               @Query("wxcode") String wxcode, @Query("token") String token);

    /*获取我的住址信息*/
    @GET("api-customer/cus_realname_cata/queryRealNameList")
    Observable<BaseHttpResult<List<ZoomBean>>> getAddressList(@Query("openid") String openid,
                                                              @Query("wxcode") String wxcode, @Query("token") String token);

    /*获取家政服务分类*/
    @GET("api-advert/advert_hkservice_cata/queryInfoByWxcode")
    Observable<BaseHttpResult<List<HouseKeeperType>>> getHouseKeeperType(@Query("wxcode") String wxcode,
                                                                         @Query("pid") String pid, @Query("token") String token);

    /*获取服务类型*/
    @GET("api-advert/advert_hkservice_cata/queryMainPageService")
    Observable<BaseHttpResult<MainHousekeeperInfo>> getMainHouseKeeperInfo(@Query("wxcode") String wxcode,
                                                                           @Query("token") String token);

    /*更新头像*/
    @FormUrlEncoded
    @POST("api-customer/cus_info_en/updateHeaderimgurl")
    Observable<BaseHttpResult<DataBean>> updateUserAwatar(@Field("openid") String openid,
                                                          @Field("header_imgurl") String header_imgurl, @Field("token") String token);

    /*获取楼栋列表*/
    @GET("api-com/com_bul_cata/queryByComcode")
    Observable<BaseHttpResult<List<StoriedBean>>> getStoriedList(@Query("com_code") String com_code,
                                                                 @Query("wxcode") String wxcode, @Query("token") String token);

    /*获取优惠券列表*/
    @GET("api-goods/goods_coupon_en/queryCouponList")
    Observable<BaseHttpResult<com.galvora.athome100.model.user.CouponInfo>> getCouponList(@Query("openid") String openid,
                                                                                              @Query("wxcode") String wxcode,
                                                                                              @Query("start") int start,
                                                                                              @Query("token") String token);

    /*添加购物车*/
    @FormUrlEncoded
    @POST("api-goods/goods_shopcart_en/insertFromTypeList")
    Observable<BaseHttpResult<DataBean>> doAddGoodsToShopingCar(@Field("array") String array,
                                                                @Field("token") String token);

    /*提交店铺订单*/
    @FormUrlEncoded
    @POST("api-help/help_store_en/cusBuyStore")
    Observable<BaseHttpResult<PaymentOrderInfo>> doSubmitStoreOrder(@Field("goods_code") String goods_code,
                                                                    @Field("goods_num") int goods_num,
                                                                    @Field("buy_openid") String buy_openid,
                                                                    @Field("buy_name") String buy_name,
                                                                    @Field("buy_tel") String buy_tel,
                                                                    @Field("buy_address") String buy_address,
                                                                    @Field("wxcode") String wxcode,
                                                                    @Field("trans_model") int trans_model,
                                                                    @Field("buy_descs") String buy_descs,
                                                                    @Field("token") String token);

    /*获取接单用户列表*/
    @GET("api-help/help_traffic_en/queryGetUserinfoList")
    Observable<BaseHttpResult<List<CustomBean>>> getCustomList(@Query("order_code") String order_code,
                                                               @Query("token") String token);

    /*发布同城拼车*/
    @FormUrlEncoded
    @POST("api-help/help_traffic_en/insert")
    Observable<BaseHttpResult<DataBean>> doPublicPeers(@Field("wxcode") String wxcode,
                                                       @Field("token") String token,
                                                       @Field("cus_openid") String cus_openid,
                                                       @Field("cus_name") String cus_name,
                                                       @Field("cus_phone") String cus_phone,
                                                       @Field("address") String address,
                                                       @Field("cnt") int cnt,
                                                       @Field("com_code") String com_code,
                                                       @Field("pro_code") String pro_code,
                                                       @Field("type") int type,
                                                       @Field("cnt_person") int cnt_person,
                                                       @Field("cnt_child") int cnt_child,
                                                       @Field("cnt_baby") int cnt_baby,
                                                       @Field("descs") String descs,
                                                       @Field("gravida") String gravida,
                                                       @Field("flag_day") int flag_day,
                                                       @Field("flag_hour") String flag_hour,
                                                       @Field("flag_min") String flag_min,
                                                       @Field("header_img_url") String header_img_url,
                                                       @Field("price") String price,
                                                       @Field("cus_sex") String cus_sex);

    /*同城拼车列表*/
    @GET("api-help/help_traffic_en/queryTaskList")
    Observable<BaseHttpResult<PeersMissionInfo>> getPeersMissionList(@Query("com_code") String com_code,
                                                                     @Query("wxcode") String wxcode,
                                                                     @Query("start") int start,
                                                                     @Query("query_type") int query_type,
                                                                     @Query("token") String token);

    /*我的同城拼租*/
    @GET("api-help/help_traffic_en/queryMyTaskList")
    Observable<BaseHttpResult<PeersMissionInfo>> getMyPeers(@Query("openid") String openid,
                                                            @Query("my_type") int my_type,
                                                            @Query("com_code") String com_code,
                                                            @Query("wxcode") String wxcode,
                                                            @Query("start") int start,
                                                            @Query("query_type") int query_type,
                                                            @Query("token") String token);

    /*商品点赞*/
    @FormUrlEncoded
    @POST("api-help/help_store_cata/cusBest")
    Observable<BaseHttpResult<DataBean>> doPraiseGoods(@Field("openid") String openid,
                                                       @Field("goods_code") String goods_code,
                                                       @Field("token") String token);

    /*同城拼车接受订单*/
    @FormUrlEncoded
    @POST("api-help/help_traffic_en/getTaskList")
    Observable<BaseHttpResult<DataBean>> dogetPeersMission(@Field("com_code") String com_code,
                                                           @Field("wxcode") String wxcode,
                                                           @Field("get_openid") String get_openid,
                                                           @Field("get_phone") String get_phone,
                                                           @Field("get_name") String get_name,
                                                           @Field("rowsid") int rowsid,
                                                           @Field("cnt") int cnt,
                                                           @Field("token") String token,
                                                           @Field("get_sex") String get_sex);

    /*领取人取消悬赏任务*/
    @FormUrlEncoded
    @POST("api-help/help_task_en/canceTaskByGet")
    Observable<BaseHttpResult<DataBean>> doCancelHelpMission(@Field("rowsid") int rowsid,
                                                             @Field("openid") String openid,
                                                             @Field("token") String token);

    /*按城市获取缴费机构列表*/
    @GET("api-recharge/rechrge_cus_en/queryComnameByCity")
    Observable<BaseHttpResult<List<String>>> getMechList(@Query("city") String city,
                                                         @Query("protype") int protype,
                                                         @Query("token") String token);

    /*货到付款确认订单*/
    @POST("api-goods/goods_order_en/checkOrderCOD")
    @FormUrlEncoded
    Observable<BaseHttpResult<DataBean>> doNoSendOrder(@Field("openid") String openid,
                                                       @Field("order_code") String order_code,
                                                       @Field("token") String token);

    /*兑换商品*/
    @FormUrlEncoded
    @POST("api-score/score_goods_en/userBuyGoods")
    Observable<BaseHttpResult<DataBean>> doBuyGoods(@Field("openid") String openid,
                                                    @Field("cus_name") String cus_name,
                                                    @Field("cus_tel") String cus_tel,
                                                    @Field("cus_address") String cus_address,
                                                    @Field("goods_code") String goods_code,
                                                    @Field("goods_num") int goods_num,
                                                    @Field("wxcode") String wxcode,
                                                    @Field("com_code") String com_code,
                                                    @Field("token") String token);

    /*供需互动*/
    @GET("api-help/help_goods_en/queryTaskList")
    Observable<BaseHttpResult<JunkMissionInfo>> getJunkMissionList(@Query("com_code") String com_code,
                                                                   @Query("wxcode") String wxcode,
                                                                   @Query("start") int start,
                                                                   @Query("query_type") int query_type,
                                                                   @Query("token") String token);

    /*我的供需互动*/
    @GET("api-help/help_goods_en/queryMyGoodsList")
    Observable<BaseHttpResult<JunkMissionInfo>> getMyJunk(@Query("openid") String openid,
                                                          @Query("com_code") String com_code,
                                                          @Query("wxcode") String wxcode,
                                                          @Query("start") int start,
                                                          @Query("query_type") int query_type,
                                                          @Query("token") String token);

    /*发布供需互动*/
    @FormUrlEncoded
    @POST("api-help/help_goods_en/insert")
    Observable<BaseHttpResult<DataBean>> doPublishJunk(@Field("wxcode") String wxcode,
                                                       @Field("token") String token,
                                                       @Field("type") int type,
                                                       @Field("goods_name") String goods_name,
                                                       @Field("goods_descs") String goods_descs,
                                                       @Field("img_url_1") String img_url_1,
                                                       @Field("img_url_2") String img_url_2,
                                                       @Field("img_url_3") String img_url_3,
                                                       @Field("cus_openid") String cus_openid,
                                                       @Field("cus_name") String cus_name,
                                                       @Field("cus_phone") String cus_phone,
                                                       @Field("price") String price,
                                                       @Field("com_code") String com_code,
                                                       @Field("pro_code") String pro_code,
                                                       @Field("header_img_url") String header_img_url,
                                                       @Field("cus_sex") String cus_sex);

    /*获取收藏商品列表*/
    @GET("api-goods/goods_info_en/queryByCollect")
    Observable<BaseHttpResult<NewGoodsInfo>> getMyCollection(@Query("com_code") String com_code,
                                                             @Query("openid") String openid,
                                                             @Query("start") int start,
                                                             @Query("token") String token);

    /**
     * Reads the user's collected goods, one page at a time, from the V2 action. It differs from
     * getMyCollection only by an extra wxcode parameter, placed between start and token. A call
     * copied from getMyCollection must insert wxcode at that position, or the token string lands
     * in the wxcode slot. Both methods parse the reply as NewGoodsInfo, so screens that render one
     * result can render the other.
     */
    @GET("api-goods/goods_info_en/queryByCollectV2")
    Observable<BaseHttpResult<NewGoodsInfo>> getMyCollectionV2(@Query("com_code") String com_code,
                                                             @Query("openid") String openid,
                                                             @Query("start") int start,
                                                               @Query("wxcode") String wxcode,
                                                             @Query("token") String token);

    /*收藏/取消收藏商品*/
    @FormUrlEncoded
    @POST("api-goods/goods_collect_en/changeCollect")
    Observable<BaseHttpResult<DataBean>> doCollectionGoods(@Field("goods_code") String goods_code,
                                                           @Field("openid") String openid,
                                                           @Field("com_code") String com_code,
                                                           @Field("type") int type,
                                                           @Field("token") String token);

    /*获取推荐悬赏*/
    @GET("api-help/help_task_en/showLoveTask")
    Observable<BaseHttpResult<List<MissionInfo.mission>>> getRecommendMission(@Query("com_code") String com_code,
                                                                             @Query("wxcode") String wxcode,
                                                                             @Query("token") String token);

    /*获取悬赏的微信支付信息*/
    @GET("api-wxpay/wxpayApi/do_pay_unifiedorder_app_help")
    Observable<BaseHttpResult<Wxmsg>> getWeCharPayInfoByHelp(@Query("openid") String openid,
                                                             @Query("token") String token,
                                                             @Query("order_code") String order_code,
                                                             @Query("price") String price,
                                                             @Query("wxcode") String wxcode,
                                                             @Query("com_code") String com_code);

    /*提交悬赏*/
    @FormUrlEncoded
    @POST("api-help/help_task_en/createTask")
    Observable<BaseHttpResult<DataBean>> doSubmitHelp(@Field("cus_openid") String cus_openid,
                                                      @Field("tag_value") String tag_value,
                                                      @Field("address") String address,
                                                      @Field("descs") String descs,
                                                      @Field("price") String price,
                                                      @Field("cus_name") String cus_name,
                                                      @Field("cus_phone") String cus_phone,
                                                      @Field("cus_sex") String cus_sex,
                                                      @Field("com_code") String com_code,
                                                      @Field("pro_code") String pro_code,
                                                      @Field("wxcode") String wxcode,
                                                      @Field("token") String token,
                                                      @Field("flag_day") int flag_day,
                                                      @Field("flag_hour") String flag_hour,
                                                      @Field("flag_min") String flag_min,
                                                      @Field("cost_price") String cost_price,
                                                      @Field("header_img_url") String header_img_url);

    /*获取悬赏列表*/
    @GET("api-help/help_task_en/queryTaskList")
    Observable<BaseHttpResult<MissionInfo>> getHelpMissionList(@Query("com_code") String com_code,
                                                               @Query("wxcode") String wxcode,
                                                               @Query("start") int start,
                                                               @Query("token") String token,
                                                               @Query("query_type") int query_type);

    /*获取我的悬赏列表*/
    @GET("api-help/help_task_en/queryMyTaskLlist")
    Observable<BaseHttpResult<MissionInfo>> getMyHelp(@Query("openid") String openid,
                                                      @Query("my_type") int my_type,
                                                      @Query("com_code") String com_code,
                                                      @Query("wxcode") String wxcode,
                                                      @Query("start") int start,
                                                      @Query("query_type") int query_type,
                                                      @Query("token") String token);

    /*获取任务角标*/
    @GET("api-help/help_task_en/showTaskCnt")
    Observable<BaseHttpResult<List<MissionCount>>> getMissionCount(@Query("com_code") String com_code,
                                                                   @Query("wxcode") String wxcode,
                                                                   @Query("token") String token);

    /*获取每日任务*/
    @GET("api-help/help_taskday_en/queryTaskDay")
    Observable<BaseHttpResult<DaysMission>> getDaysMission(@Query("openid") String openid,
                                                           @Query("wxcode") String wxcode,
                                                           @Query("token") String token);

    /*领取公开悬赏*/
    @FormUrlEncoded
    @POST("api-help/help_task_en/getTask")
    Observable<BaseHttpResult<DataBean>> doGetMission(@Field("rowsid") int rowsid,
                                                      @Field("get_openid") String get_openid,
                                                      @Field("get_name") String get_name,
                                                      @Field("get_phone") String get_phone,
                                                      @Field("cus_openid") String cus_openid,
                                                      @Field("wxcode") String wxcode,
                                                      @Field("token") String token,
                                                      @Field("get_sex") String get_sex);

    /*发布人取消悬赏任务*/
    @FormUrlEncoded
    @POST("api-help/help_task_en/canceTaskByCus")
    Observable<BaseHttpResult<DataBean>> doCancelHelpMissionCus(@Field("rowsid") int rowsid,
                                                                @Field("token") String token);

    /*确认完成任务*/
    @FormUrlEncoded
    @POST("api-help/help_task_en/updateTaskByCus")
    Observable<BaseHttpResult<DataBean>> doCompleteHelpMission(@Field("rowsid") int rowsid,
                                                               @Field("cus_openid") String cus_openid,
                                                               @Field("token") String token);

    /*取消供需互动*/
    @FormUrlEncoded
    @POST("api-help/help_goods_en/updateFainl")
    Observable<BaseHttpResult<DataBean>> doCancelJunkMission(@Field("rowsid") int rowsid,
                                                             @Field("token") String token);

    /*获取优惠券信息*/
    @GET("api-goods/goods_coupon_en/queryCouponListForOrder")
    Observable<BaseHttpResult<List<CouponInfo>>> getCouponInfoList(@Query("openid") String openid,
                                                           @Query("wxcode") String wxcode,
                                                           @Query("token") String token,
                                                           @Query("com_code") String com_code,
                                                 @Query("order_code") String order_code,
                                                 @Query("price_orl") String price_orl);

    /*获取资金流动*/
    @GET("api-help/help_balance_en/queryOpenidBilltype")
    Observable<BaseHttpResult<AccountRecording>> getAccountRecording(@Query("openid") String openid,
                                                                     @Query("type") int type,
                                                                     @Query("start") int start,
                                                                     @Query("token") String token);

    /*获取第三方支付账户*/
    @GET("api-help/help_account_en/queryAccountType")
    Observable<BaseHttpResult<InputAccountDialog.UserAccount>> doQueryAliAccount(@Query("openid") String openid,
                                                                                 @Query("type") int type,
                                                                                 @Query("token") String token);

    /*提现*/
    @FormUrlEncoded
    @POST("api-help/help_balance_en/doOpenidCash")
    Observable<BaseHttpResult<DataBean>> doWithdraw(@Field("openid") String openid,
                                                    @Field("money") String money,
                                                    @Field("wxcode") String wxcode,
                                                    @Field("phone") String phone,
                                                    @Field("aliy_account") String aliy_account,
                                                    @Field("aliy_name") String aliy_name,
                                                    @Field("token") String token);

    /*新增第三方账户*/
    @FormUrlEncoded
    @POST("api-help/help_account_en/insert")
    Observable<BaseHttpResult<DataBean>> doAddUserAccount(@Field("openid") String openid,
                                                          @Field("account") String account,
                                                          @Field("wxcode") String wxcode,
                                                          @Field("type") int type,
                                                          @Field("name") String name,
                                                          @Field("token") String token);

    /*解绑第三方账户*/
    @FormUrlEncoded
    @POST("api-help/help_account_en/del")
    Observable<BaseHttpResult<DataBean>> doUnbindAccount(@Field("openid") String openid,
                                                         @Field("token") String token);

    /*获取海外商品列表*/
    @GET("api-goods/goods_oversea_en/queryByComcode")
    Observable<BaseHttpResult<OverseaGoods>> getOverGoodsList(@Query("wxcode") String wxcode,
                                                              @Query("type") int type,
                                                              @Query("com_code") String com_code,
                                                              @Query("start") int start,
                                                              @Query("token") String token);

    /**
     * Lists overseas-section goods through the V2 action, adding openid before token. Unlike
     * getOverGoodsList, it parses the reply as NewGoodsInfo instead of OverseaGoods, so its rows
     * share a type with the other goods lists. Code that switches between the two methods must
     * also change how it reads the result. The int type and start values are sent as decimal text
     * in the query string, so type 1 with start 20 adds type=1 and start=20 to the URL.
     */
    @GET("api-goods/goods_oversea_en/queryByComcodeV2")
    Observable<BaseHttpResult<NewGoodsInfo>> getAthomeGoodsList(@Query("wxcode") String wxcode,
                                                                      @Query("type") int type,
                                                                      @Query("com_code") String com_code,
                                                                      @Query("start") int start,
                                                                      @Query("openid") String openid,
                                                                      @Query("token") String token);

    /*获取预约缴费账单*/
    @GET("api-com/com_charge_cata/queryBalanceEn")
    Observable<BaseHttpResult<List<PaymentHistory>>> getProPaymentHistory(@Query("openid") String openid,
                                                                          @Query("createdate") String createdate,
                                                                          @Query("wxcode") String wxcode,
                                                                          @Query("token") String token);

    /*获取可用的缴费账号信息*/
    @GET("api-recharge/rechrge_cus_en/queryByOpenid")
    Observable<BaseHttpResult<List<PaymentAccountInfo>>> getPaymentAccountList(@Query("openid") String openid,
                                                                               @Query("protype") int protype,
                                                                               @Query("wxcode") String wxcode,
                                                                               @Query("token") String token);

    /*添加缴费账号信息*/
    @FormUrlEncoded
    @POST("api-recharge/rechrge_cus_en/insert")
    Observable<BaseHttpResult<DataBean>> doAddPaymentAccount(@Field("pid") String pid,
                                                             @Field("cid") String cid,
                                                             @Field("picoid") String picoid,
                                                             @Field("protype") int protype,
                                                             @Field("account") String account,
                                                             @Field("wxcode") String wxcode,
                                                             @Field("pro_code") String pro_code,
                                                             @Field("com_code") String com_code,
                                                             @Field("openid") String openid,
                                                             @Field("token") String token);

    /*删除缴费账号信息*/
    @FormUrlEncoded
    @POST("api-recharge/rechrge_cus_en/del")
    Observable<BaseHttpResult<DataBean>> doDelPaymentAccount(@Field("rowsid") int rowsid,
                                                             @Field("token") String token);

    /*查询缴费详情*/
    @GET("api-recharge/recharge_bill_en/queryBillByOpenid")
    Observable<BaseHttpResult<AccountPaymentInfo>> getPaymentList(@Query("openid") String openid,
                                                                  @Query("protype") int protype,
                                                                  @Query("start") int start,
                                                                  @Query("token") String token);

    /*查询缴费账户信息*/
    @GET("api-recharge/recharge_bill_en/queryBillApi")
    Observable<BaseHttpResult<AccountDetailInfo>> getAccountDetail(@Query("openid") String openid,
                                                                   @Query("account") String account,
                                                                   @Query("token") String token);

    /*用户统计*/
    @FormUrlEncoded
    @POST("api-com/com_util_en/insertOpenidUtil")
    Observable<BaseHttpResult<DataBean>> doCountTools(@Field("openid") String openid,
                                                      @Field("code") int code,
                                                      @Field("token") String token);

    /*更新常用工具*/
    @FormUrlEncoded
    @POST("api-com/com_util_en/updateUtil")
    Observable<BaseHttpResult<DataBean>> doUpdateTools(@Field("openid") String openid,
                                                       @Field("wxcode") String wxcode,
                                                       @Field("token") String token,
                                                       @Field("utils") String utils);

    /*获取常用工具*/
    @GET("api-com/com_util_en/queryUtilByOpenid")
    Observable<BaseHttpResult<List<String>>> getUsuallyTools(@Query("openid") String openid,
                                                             @Query("wxcode") String wxcode,
                                                             @Query("token") String token);

    /*获取社区公告*/
    @GET("api-com/com_notice_en/queryForApp")
    Observable<BaseHttpResult<List<String>>> getCommunityNotice(@Query("wxcode") String wxcode,
                                                                @Query("com_code") String com_code,
                                                                @Query("token") String token);

    /*获取社区通知列表*/
    @GET("api-com/com_notice_en/queryNoticeList")
    Observable<BaseHttpResult<CommunityMessage>> getCommunityMessage(@Query("com_code") String com_code,
                                                                     @Query("start") int start,
                                                                     @Query("token") String token);

    /*获取小区*/
    @GET("api-com/com_build_cata/queryByComname")
    Observable<BaseHttpResult<List<CommunityInfo>>> getCommunityList(@Query("com_name") String com_name,
                                                                     @Query("wxcode") String wxcode,
                                                                     @Query("token") String token);

    /*查询楼层*/
    @GET("api-com/com_build_cata/queryBuildByComcode")
    Observable<BaseHttpResult<List<FloorInfo>>> getFloorInfo(@Query("com_code") String com_code,
                                                             @Query("wxcode") String wxcode,
                                                             @Query("pid") String pid,
                                                             @Query("token") String token);

    /*修改性别*/
    @FormUrlEncoded
    @POST("api-customer/cus_info_en/updateSex")
    Observable<BaseHttpResult<DataBean>> updateSex(@Field("openid") String openid,
                                                   @Field("sex") String sex,
                                                   @Field("token") String token);

    /*查询实名认证的住址列表*/
    @GET("api-customer/cus_realname_cata/queryByOpenidProcode")
    Observable<BaseHttpResult<CerifiedBean>> getCerifiedList(@Query("openid") String openid,
                                                             @Query("pro_code") String pro_code,
                                                             @Query("wxcode") String wxcode,
                                                             @Query("start") int start,
                                                             @Query("token") String token);

    /*删除住宅*/
    @FormUrlEncoded
    @POST("api-customer/cus_realname_cata/del")
    Observable<BaseHttpResult<DataBean>> doDelCerifiedInfo(@Field("rowsid") String rowsid,
                                                           @Field("token") String token);

    /*签到*/
    @FormUrlEncoded
    @POST("api-score/score_sign_en/do_sign")
    Observable<BaseHttpResult<DataBean>> doSignEveryDay(@Field("openid") String openid,
                                                        @Field("wxcode") String wxcode,
                                                        @Field("token") String token);

    /*提取优惠券*/
    @FormUrlEncoded
    @POST("api-goods/goods_couponcus_en/getRealnamePrize")
    Observable<BaseHttpResult<DataBean>> doPickCoupon(@Field("openid") String openid,
                                                      @Field("wxcode") String wxcode,
                                                      @Field("com_code") String com_code,
                                                      @Field("coupon_number") String coupon_number,
                                                      @Field("token") String token);

    /*获取签到信息*/
    @GET("api-score/score_sign_en/querySignList")
    Observable<BaseHttpResult<SignInfo>> getSignInfo(@Query("openid") String openid,
                                                     @Query("wxcode") String wxcode,
                                                     @Query("start") int start,
                                                     @Query("token") String token);

    /*获取签到积分信息*/
    @GET("api-score/score_sign_en/queryCusinfo")
    Observable<BaseHttpResult<SignIntegralInfo>> getSignIntegralInfo(@Query("openid") String openid,
                                                                     @Query("wxcode") String wxcode,
                                                                     @Query("token") String token);

    /*获取积分商品*/
    @GET("api-score/score_goods_en/queryByComcode")
    Observable<BaseHttpResult<IntegralGoodsInfo>> getIntegralGoodsList(@Query("com_code") String com_code,
                                                                       @Query("start") int start,
                                                                       @Query("token") String token);

    /*获取积分记录*/
    @GET("api-score/score_cusscore_en/queryByOpenid")
    Observable<BaseHttpResult<IntegralRecordingInfo>> getIntegralRecord(@Query("openid") String openid,
                                                                        @Query("type") int type,
                                                                        @Query("start") int start,
                                                                        @Query("token") String token);

    /*获取评论列表*/
    @GET("api-goods/goods_acc_en/queryByGoodscode")
    Observable<BaseHttpResult<EvaluationListInfo>> getEvaluationList(@Query("goods_code") String goods_code,
                                                                     @Query("start") int start,
                                                                     @Query("token") String token,
                                                                     @Query("wxcode") String wxcode);

    /*获取我的评论*/
    @GET("api-goods/goods_acc_en/queryByOpenid")
    Observable<BaseHttpResult<MyEvaluationInfo>> getMyEvaluation(@Query("openid") String openid,
                                                                 @Query("wxcode") String wxcode,
                                                                 @Query("start") int start,
                                                                 @Query("token") String token);

    /*发布评论*/
    @FormUrlEncoded
    @POST("api-goods/goods_acc_en/updateAccEn")
    Observable<BaseHttpResult<DataBean>> doPublishEvaluation(@Field("order_code") String order_code,
                                                             @Field("exp_score") int exp_score,
                                                             @Field("service_score") int service_score,
                                                             @Field("openid") String openid,
                                                             @Field("wxcode") String wxcode,
                                                             @Field("pro_code") String pro_code,
                                                             @Field("com_code") String com_code,
                                                             @Field("acclist_arr") String acclist_arr,
                                                             @Field("token") String token,
                                                             @Field("cus_header_img_url") String cus_header_img_url);

    /*获取店铺地址*/
    @GET("api-advert/advert_hkaddress_cata/queryByWxcode")
    Observable<BaseHttpResult<List<OrderAddressInfo>>> getStoreOrderAddress(@Query("wxcode") String wxcode,
                                                                            @Query("openid") String openid,
                                                                            @Query("com_code") String com_code,
                                                                            @Query("token") String token);

    /*新增店铺地址*/
    @FormUrlEncoded
    @POST("api-advert/advert_hkaddress_cata/doInsert")
    Observable<BaseHttpResult<DataBean>> doAddStoreAddress(@Field("openid") String openid,
                                                           @Field("cus_name") String cus_name,
                                                           @Field("cus_address") String cus_address,
                                                           @Field("cus_tel") String cus_tel,
                                                           @Field("wxcode") String wxcode,
                                                           @Field("token") String token);

    /*删除店铺地址*/
    @FormUrlEncoded
    @POST("api-advert/advert_hkaddress_cata/doDel")
    Observable<BaseHttpResult<DataBean>> doDelStoreAddress(@Field("rowsid") int rowsid,
                                                           @Field("token") String token);

    /*获取用户信息*/
    @GET("api-customer/cus_info_en/queryByOpenidWxcode")
    Observable<BaseHttpResult<UserInfo>> getUserInfo(@Query("openid") String openid,
                                                     @Query("wxcode") String wxcode,
                                                     @Query("token") String token, @Query("pro_code")String pro_code
    );

    /*获取用户基础信息*/
    @GET("api-help/help_balance_en/queryForCusInfo")
    Observable<BaseHttpResult<DataBean>> getUserBase(@Query("openid") String openid,
                                                     @Query("wxcode") String wxcode,
                                                     @Query("token") String token);

    /*获取余额*/
    @GET("api-help/help_balance_en/queryByOpenid")
    Observable<BaseHttpResult<DataBean>> getUserBalance(@Query("openid") String openid,
                                                        @Query("wxcode") String wxcode,
                                                        @Query("token") String token);

    /*获取活动商品*/
    @GET("api-goods/goods_info_en/queryHappyTime")
    Observable<BaseHttpResult<NewGoodsInfo>> get99ActivityGoods(@Query("cata_code") String cata_code,
                                                                @Query("wxcode") String wxcode,
                                                                @Query("com_code") String com_code,
                                                                @Query("start") int start,
                                                                    @Query("openid")String openid,
                                                                @Query("token") String token);

    /*海外商品限时活动商品*/
    @GET("api-goods/goods_oversea_en/queryLimitgoods")
    Observable<BaseHttpResult<NewGoodsInfo>> getOverSeaActiGoods(@Query("wxcode") String wxcode,
                                                                 @Query("start") int start,
                                                                 @Query("openid") String openid,
                                                                 @Query("type_code") int type_code,
                                                                 @Query("token") String token);

    /*购买优惠券*/
    @FormUrlEncoded
    @POST("api-goods/goods_coupon_en/ThreeBuyByOpenid")
    Observable<BaseHttpResult<PaymentOrderInfo>> doBuyCoupon(@Field("openid") String openid,
                                                             @Field("wxcode") String wxcode,
                                                             @Field("coupon_code") String coupon_code,
                                                             @Field("token") String token);
}
