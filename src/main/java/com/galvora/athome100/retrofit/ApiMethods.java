/*
 * Wraps each remote call of the app in a static method that takes a typed RxJava Observer plus the
 * request fields, asks a service object for an Observable, and hands both to ApiSubscribe.
 * ApiSubscribe is the one shared path: it runs the request on the io scheduler and delivers every
 * callback on the Android main thread, so observers may update views directly. Every wrapper
 * except getSTSToken gets its service from Api.getApiService(). The class holds no state, so calls
 * can be made in any order. Each call starts a new subscription whose results reach the caller
 * only through the observer passed in.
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
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * All members are static and there are no fields, so the class is used without an instance. Every
 * wrapper returns void. The caller keeps no handle from the call itself; it can only reach the
 * request through the observer it supplied.
 */
public class ApiMethods {

    /**
     * Sets up threading for every request. subscribeOn(io) starts the network work off the main
     * thread. observeOn(mainThread) moves onNext, onError and onComplete back to the main thread.
     * unsubscribeOn(io) runs disposal on io as well. Both parameters are raw types, so nothing
     * here checks that the observer's item type matches what the observable emits. Only the typed
     * signatures of the wrappers below keep each pair consistent.
     */
    public static void ApiSubscribe(Observable observable,Observer observer){
        // Only observeOn's position matters for callbacks, because it switches the thread for
        // everything downstream of it. In RxJava 2, subscribe(observer) returns nothing. The
        // observer receives its Disposable in onSubscribe, and disposing that is the only way to
        // stop a request early, for example when a screen closes.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * This is the one wrapper whose service comes from ApiManager rather than Api, and the one
     * that takes no request fields. The observer gets a bare StsModel, not a BaseHttpResult, so
     * there is no result wrapper to unpack.
     */
    public static void getSTSToken(Observer<StsModel> observer){
        ApiSubscribe(ApiManager.getApiService().getSTSToken(),observer);
    }

    /**
     * The three Strings go out as phone, wxcode, token in that order. No format check happens
     * here, so an empty or malformed phone number reaches the service exactly as given.
     */
    public static void sendIndetifyCode(Observer<BaseHttpResult<DataBean>> observer,String phone,String wxcode,String token){
        ApiSubscribe(Api.getApiService().sendIndetifyCode(phone,wxcode,token),observer);
    }

    /**
     * indCode is an int, so it cannot carry leading zeros. If a caller parses a typed code such as
     * 012345, the value sent is 12345. doLoginByCode takes its code as a String and keeps such
     * zeros. refereeCode is last and is forwarded as given, empty or not.
     */
    public static void doRegister(Observer<BaseHttpResult<DataBean>>observer, String phone, String password,
                                  int indCode, String wxcode, String token, String refereeCode){
        ApiSubscribe(Api.getApiService().doRegister(phone,password,indCode,wxcode,token,refereeCode),observer);
    }

    /**
     * Same int code as registration, so the same leading-zero rule applies. Only the new password
     * is forwarded; any comparison with a confirmation is the caller's.
     */
    public static void doUpdatePwd(Observer<BaseHttpResult<DataBean>> observer,String phone,int indCode,
                                   String password,String wxcode,String token){
        // Compared with doRegister, indCode and password trade places here: registration sends
        // phone, password, indCode, while this call sends phone, indCode, password. Because one is
        // an int and the other a String, a swapped call fails to compile rather than sending the
        // wrong field.
        ApiSubscribe(Api.getApiService().doUpdatePwd(phone,indCode,password,wxcode,token),observer);
    }

    /**
     * Password login. Its result type, LoginInfo, is shared with doLoginByCode, so one observer
     * type can serve both login paths. proCode comes last, after token.
     */
    public static void doLogin(Observer<BaseHttpResult<LoginInfo>> observer,
                               String phone, String password, String wxcode, String token, String proCode){

        ApiSubscribe(Api.getApiService().doLogin(phone,password,wxcode,token,proCode),observer);
    }

    public static void doLoginByCode(Observer<BaseHttpResult<LoginInfo>>observer,
                                     String phone,String indCode,String wxcode,String token,String proCode){

        // Forwards to doLoginBycCode, spelled with a doubled c in the service. indCode is a String
        // here, unlike in registration and password reset, so the code is sent exactly as entered,
        // leading zeros included.
        ApiSubscribe(Api.getApiService().doLoginBycCode(phone,indCode,wxcode,token,proCode),observer);
    }

    /**
     * Here proCode comes last, after token. In most other calls token is last, so check the order
     * against this signature, not by habit.
     */
    public static void getUserInfo(Observer<BaseHttpResult<UserInfo>> observer,
                                   String openid,String wxcode,String token,String proCode){
        // The user is identified by openid here, not by phone as in the login calls.
        ApiSubscribe(Api.getApiService().getUserInfo(openid,wxcode,token,proCode),observer);
    }

    public static void updateUserAwatar(Observer<BaseHttpResult<DataBean>> observer,
                                        String openid,String headerImgurl,String token){
        // Only the image URL string is sent; no file data passes through this method.
        ApiSubscribe(Api.getApiService().updateUserAwatar(openid, headerImgurl, token),observer);
    }

    public static void updateSex(Observer<BaseHttpResult<DataBean>> observer,
                                 String openid,String sex,String token){
        // sex is a String with no check here, so whatever encoding callers choose reaches the
        // service unchanged.
        ApiSubscribe(Api.getApiService().updateSex(openid, sex, token),observer);
    }

    /**
     * The order is openid, proCode, wxcode, token, unlike the submit call below, which also takes
     * proCode and wxcode but after the name, ID and house fields.
     */
    public static void checkCertified(Observer<BaseHttpResult<DataBean>> observer,
                                      String openid,String proCode,String wxcode,String token){
        ApiSubscribe(Api.getApiService().checkCertified(openid, proCode, wxcode, token),observer);
    }

    public static void getZoomList(Observer<BaseHttpResult<List<ZoomBean>>> observer,
                                   String proCode,String wxcode,String token){

        // The same List<ZoomBean> result type is produced by getZoomAboutPro and getAddressList,
        // so one observer type can receive the output of any of the three calls.
        ApiSubscribe(Api.getApiService().getZoomList(proCode, wxcode, token),observer);
    }
    public static void getStoriedList(Observer<BaseHttpResult<List<StoriedBean>>> observer,
                                      String comCode,String wxcode,String token){

        // comCode replaces proCode as the first argument. Both are Strings, so passing the wrong
        // code compiles without complaint.
        ApiSubscribe(Api.getApiService().getStoriedList(comCode, wxcode, token),observer);
    }

    /**
     * Thirteen positional arguments, all of them Strings. The three ID image URLs (face, back,
     * hand) must stay in that order as pbkImg1 to pbkImg3, followed by token.
     */
    public static void doSubmitCertified(Observer<BaseHttpResult<DataBean>> observer,
                                         String openid, String name, String pbkNo, String hulNo, String houseNo, String comCode,
                                         String comName, String proCode, String wxcode, String pbkImg1, String pbkImg2,
                                         String pbkImg3, String token){

        // pbkNo and hulNo are adjacent Strings, as are houseNo, comCode and comName. The compiler
        // cannot catch a swap among them, so their order must match the signature by eye.
        ApiSubscribe(Api.getApiService().doSubmitCertified(openid,name,pbkNo,hulNo,houseNo,comCode,comName,
                proCode,wxcode,pbkImg1,pbkImg2,pbkImg3,token),observer);
    }

    public static void getCerifiedList(Observer<BaseHttpResult<CerifiedBean>> observer,
                                       String openid,String proCode,String wxcode,int start,String token){

        // Paged by the int start. The result is a single CerifiedBean rather than a List, so any
        // list and paging data sit inside that bean.
        ApiSubscribe(Api.getApiService().getCerifiedList(openid,proCode,wxcode,start,token),observer);
    }

    /**
     * Forwards to doDelCerifiedInfo. Only rowsid and token are sent; no user id is passed on
     * this call.
     */
    public static void doDelCerifiedIndo(Observer<BaseHttpResult<DataBean>> observer,
                                         String rowsid,String token){

        ApiSubscribe(Api.getApiService().doDelCerifiedInfo(rowsid,token),observer);
    }

    public static void getPropertyInfo(Observer<BaseHttpResult<PropertyInfo>> observer,
                                       String comCode,String wxcode,String token){
        // The wrapper is named getPropertyInfo, but the service method is getProperInfo. Search
        // for the latter when tracing this endpoint.
        ApiSubscribe(Api.getApiService().getProperInfo(comCode, wxcode, token),observer);
    }

    public static void getPropertyNotify(Observer<BaseHttpResult<List<PropertyNotifyInfo>>> observer,
                                         String comCode,String wxcode,String token){
        // Takes the same three Strings as getPropertyInfo (comCode, wxcode, token). Only the
        // result differs: a list of PropertyNotifyInfo.
        ApiSubscribe(Api.getApiService().getPropertyNotify(comCode, wxcode, token),observer);
    }

    /**
     * status is an int in this signature; the other arguments are Strings.
     */
    public static void getZoomAboutPro(Observer<BaseHttpResult<List<ZoomBean>>> observer,
                                       String openid,int status,String proCode,String wxcode,String token){
        ApiSubscribe(Api.getApiService().getZoomAboutPro(openid, status, proCode, wxcode, token),observer);
    }

    public static void getRepairType(Observer<BaseHttpResult<List<RepairTypeInfo>>> observer,
                                     String wxcode,String type,String token){
        // wxcode comes first and type second here, unlike most calls, which lead with a user id or
        // a code. type is a String, not an int.
        ApiSubscribe(Api.getApiService().getRepairType(wxcode, type, token),observer);
    }

    /**
     * Exactly four image slots, imgUrl1 to imgUrl4, are passed as separate parameters. More
     * images need a signature change here and in the service.
     */
    public static void doSubmitRepair(Observer<BaseHttpResult<DataBean>> observer,
                                      String type,String title,String descs,String imgUrl1,String imgUrl2,String imgUrl3,
                                      String imgUrl4,String openid,String wxcode,String proCode,String comCode,String token){

        // openid comes after the four image slots rather than first. Because the slots are
        // positional, an unused slot still needs a value so that the later arguments stay aligned.
        ApiSubscribe(Api.getApiService().doSubmitRepair(type, title, descs, imgUrl1, imgUrl2, imgUrl3, imgUrl4,
                openid, wxcode, proCode, comCode, token),observer);
    }

    /**
     * One of two getRepairInfo overloads. This one takes (String proCode, int start, String token).
     * The other takes (int start, int queryType, String token). The argument types alone pick
     * which service method is called.
     */
    public static void getRepairInfo(Observer<BaseHttpResult<RepairInfo>>observer,
                                     String openid,String wxcode,String proCode,int start,String token){

        // The two overloads differ in their third argument: a String (proCode) selects this one,
        // and an int (start) selects the other. A call whose third value has the wrong type
        // silently binds to the other overload.
        ApiSubscribe(Api.getApiService().getRepairInfo(openid, wxcode, proCode, start, token),observer);
    }

    public static void doDelRepair(Observer<BaseHttpResult<DataBean>> observer,
                                   int rowsid,String token){
        // Deletes by a numeric rowsid. doDelCerifiedIndo takes its rowsid as a String, so ids from
        // different screens are not interchangeable in type.
        ApiSubscribe(Api.getApiService().doDelRepair(rowsid, token),observer);
    }

    /**
     * First of two getOrderInfo overloads. This one takes (int rowsid, String token) and yields
     * OrderDetailInfo. The later one takes five Strings and yields a DataBean, so the argument
     * count alone decides which one is called.
     */
    public static void getOrderInfo(Observer<BaseHttpResult<OrderDetailInfo>> observer,
                                    int rowsid,String token){
        ApiSubscribe(Api.getApiService().getOrderInfo(rowsid, token),observer);
    }

    public static void getSuggestInfo(Observer<BaseHttpResult<SuggestInfo>> observer,
                                      String openid,String wxcode,String proCode,int start,String token){
        // Forwards to the service method getSuggest. It takes the same argument shape as the paged
        // getRepairInfo (openid, wxcode, proCode, int start, token).
        ApiSubscribe(Api.getApiService().getSuggest(openid, wxcode, proCode, start, token),observer);
    }
    public static void doSubmitSuggest(Observer<BaseHttpResult<DataBean>> observer,
                                       String wxcode,String comCode,String openid,String descs,String token){
        // comCode is second and openid third here. descs is sent as given, with no length or empty
        // check in this method.
        ApiSubscribe(Api.getApiService().doSubmitSuggest(wxcode, comCode, openid, descs, token),observer);
    }

    public static void doDelSuggest(Observer<BaseHttpResult<DataBean>> observer,
                                    int rowsid,String token){
        // Like doDelRepair, it takes an int rowsid and the token and nothing else.
        ApiSubscribe(Api.getApiService().doDelSuggest(rowsid, token),observer);
    }

    public static void getOrderSuggestInfo(Observer<BaseHttpResult<OrderDetailInfo>> observer,
                                           int rowsid,String token){
        // Yields the same OrderDetailInfo type as the first getOrderInfo overload, but through a
        // separate service method.
        ApiSubscribe(Api.getApiService().getOrderSuggestInfo(rowsid, token),observer);
    }

    public static void getAdverPicture(Observer<BaseHttpResult<List<PictureInfo>>> observer,
                                       String comCode,String wxcode,String token){
        // Forwards to getAdvertPicture; the wrapper's own name lacks the t.
        ApiSubscribe(Api.getApiService().getAdvertPicture(comCode, wxcode, token),observer);
    }

    public static void getBannerInfo(Observer<BaseHttpResult<List<BannerInfo>>> observer,
                                     String comCode,String wxcode,String type,String token){
        // Forwards to getBanner. type is a String between wxcode and token, and this method does
        // not restrict its values.
        ApiSubscribe(Api.getApiService().getBanner(comCode, wxcode, type, token),observer);
    }

    public static void getCategoriesList(Observer<BaseHttpResult<List<Categories>>> observer,
                                         String comCode,String wxcode,String token){
        // Returns the same List<Categories> type as getCategroiesType below, but without the extra
        // code argument.
        ApiSubscribe(Api.getApiService().getCategoriesList(comCode, wxcode, token),observer);
    }

    public static void  getRecommendGoodsList(Observer<BaseHttpResult<List<RecommendGoodsInfo>>> observer,
                                              String comCode,String wxcode,String token){
        ApiSubscribe(Api.getApiService().getRecommendGoodsList(comCode, wxcode, token),observer);
    }

    public static void getCategroiesType(Observer<BaseHttpResult<List<Categories>>> observer,
                                         String comCode,String wxcode,String code,String token){
        // Forwards to getCateGroiesType, whose capitalisation differs from the wrapper's name.
        // code is the only argument not shared with getCategoriesList.
        ApiSubscribe(Api.getApiService().getCateGroiesType(comCode, wxcode, code, token),observer);
    }

    public static void getGoodListForType(Observer<BaseHttpResult<List<NewGoodsInfo.RowsBean>>> observer,
                                          String comCode,String typeCodeSon,int start,String wxcode,String token,int queryType){
        // Forwards to getGoodsList. start sits third and queryType comes after token. Both are
        // ints, so passing one in the other's place compiles.
        ApiSubscribe(Api.getApiService().getGoodsList(comCode, typeCodeSon, start, wxcode, token, queryType),observer);
    }

    /**
     * Fifteen positional arguments. goodsPriceDis and goodsPriceAll are Strings and are forwarded
     * without parsing, so their formatting is the caller's responsibility. goodsNum alone is an int.
     */
    public static void doAddShopingcar(Observer<BaseHttpResult<DataBean>> observer,
                                       String goodsCode,String openid,int goodsNum,
                                       String goodsPriceDis,String goodsPriceAll,String goodsName,
                                       String goodsTitle,String headerImgUrl,String goodsX,
                                       String goodsY,String goodsZ,String wxcode,
                                       String proCode,String comCode,String token){
        // goodsX, goodsY and goodsZ are three consecutive Strings, and goodsName comes before
        // goodsTitle. The compiler cannot catch either pair being reversed.
        ApiSubscribe(Api.getApiService().doAddShopingCar(goodsCode, openid, goodsNum,
                goodsPriceDis, goodsPriceAll, goodsName, goodsTitle, headerImgUrl, goodsX, goodsY,
                goodsZ, wxcode, proCode, comCode, token),observer);
    }

    public static void getShopingCarCount(Observer<BaseHttpResult<DataBean>> observer,
                                          String openid,String comCode,String wxcode,
                                          String token){
        // The count comes back inside a DataBean rather than as a number, so the observer reads it
        // out of that bean.
        ApiSubscribe(Api.getApiService().getShopingCarCount(openid, comCode, wxcode, token),observer);
    }

    public static void getGoodsInfoInShopingCar(Observer<BaseHttpResult<ShopingCar>> observer,
                                                String openid,String comCode,int start,String token){
        // No wxcode is sent on this call. start is the int page argument and comes before token.
        ApiSubscribe(Api.getApiService().getGoodsInfoInShopingCar(openid, comCode, start, token),observer);
    }

    /**
     * Only rowsid, type and token are sent; no user id is passed with this update.
     */
    public static void updateShopingCar(Observer<BaseHttpResult<DataBean>> observer,
                                        int rowsid,int type,String token){
        ApiSubscribe(Api.getApiService().updateShopingCar(rowsid, type, token),observer);
    }

    public static void getGoodsSpecification(Observer<BaseHttpResult<GoodsSpecification>> observer,
                                             String goodsCode,String wxcode,String token){
        // Sends no openid and yields a single GoodsSpecification. getGoodsSpecificationPrice below
        // adds openid and returns a list of GoodsSpecificationInfo.
        ApiSubscribe(Api.getApiService().getGoodsSpecification(goodsCode, wxcode, token),observer);
    }

    public static void getGoodsSpecificationPrice(Observer<BaseHttpResult<List<GoodsSpecificationInfo>>> observer,
                                                  String openid,String goodsCode,String wxcode,String token){
        ApiSubscribe(Api.getApiService().getGoodsSpecificationPrice(openid, goodsCode, wxcode, token),observer);
    }

    /**
     * Several cart ids travel in the single rowsid string. This method neither joins nor splits
     * them.
     */
    public static void doDelShopingCarGoodsById(Observer<BaseHttpResult<DataBean>> observer,
                                                String rowsid,
                                                String token){
        ApiSubscribe(Api.getApiService().doDelShopingCarGoodsById(rowsid, token),observer);
    }

    /**
     * goodsPriceDis is passed as a double, rowsid and goodsNum as ints; the rest are Strings in the
     * order shown.
     */
    public static void doChangeGoodsSpec(Observer<BaseHttpResult<DataBean>> observer,
                                         int rowsid,double goodsPriceDis,String goodsX,
                                         String goodsY,String goodsZ,int goodsNum,
                                         String token){
        // goodsPriceDis is a double here but a String in doAddShopingcar and
        // updateShopingcarGoodsV2. A price taken from one call's data needs converting before it
        // is passed to the other.
        ApiSubscribe(Api.getApiService().doChangeGoodsSpec(rowsid, goodsPriceDis, goodsX, goodsY, goodsZ, goodsNum, token),observer);
    }

    public static void getGoodsPicture(Observer<BaseHttpResult<List<BannerInfo>>> observer,
                                       String goodsCode,String token,int type){
        // token comes before the int type, which is last. The result reuses BannerInfo, the same
        // item type as getBannerInfo.
        ApiSubscribe(Api.getApiService().getGoodsPicture(goodsCode, token, type),observer);
    }

    public static void getGoodsDetails(Observer<BaseHttpResult<NewGoodsInfo.RowsBean>> observer,
                                       String goodsCode,String token,String openid){
        // Forwards to getGoodsDetail. openid is last, after token, and the result is one
        // NewGoodsInfo.RowsBean rather than a list.
        ApiSubscribe(Api.getApiService().getGoodsDetail(goodsCode, token, openid),observer);
    }

    public static void getHistorySearch(Observer<BaseHttpResult<List<String>>> observer,
                                        String openid,String wxcode,String token,String type){
        // type is a String placed after token.
        ApiSubscribe(Api.getApiService().getHistorySearch(openid, wxcode, token, type),observer);
    }

    public static void getHotSearch(Observer<BaseHttpResult<List<String>>> observer,
                                    String comCode,String wxcode,String token){
        // Keyed by comCode rather than openid, unlike the search history call above.
        ApiSubscribe(Api.getApiService().getHotSearch(comCode, wxcode, token),observer);
    }

    public static void getSeachResult(Observer<BaseHttpResult<NewGoodsInfo>> observer,
                                      String openid,String value,
                                      String comCode,String wxcode,
                                      String token,int start){
        // Forwards to getSearchResult. The int start is the last argument, after token.
        ApiSubscribe(Api.getApiService().getSearchResult(openid, value, comCode, wxcode, token, start),observer);
    }

    public static void  getSearchResultByOrder(Observer<BaseHttpResult<OrderListInfo>> observer,
                                               String openid,String keyword,
                                               String comCode,String wxcode,String token,int start){
        // Yields OrderListInfo, the same type as getOrderList, so search results and the plain
        // order list share one observer type.
        ApiSubscribe(Api.getApiService().getSearchResultByOrder(openid, keyword, comCode, wxcode, token, start),observer);
    }

    /**
     * Forwards to doObtainOrderId with thirteen positional arguments. goodsNum is the only int.
     */
    public static void doObtainOrderid(Observer<BaseHttpResult<OrderInfo>> observer,
                                       String goodsCode,String goodsX,String goodsY,
                                       String goodsZ,int goodsNum,String comCode,String proCode,
                                       String wxcode,String openid,String goodsTitle,
                                       String goodsName,String headerImgUrl,String token){
        // goodsTitle precedes goodsName here, the reverse of doAddShopingcar, where goodsName
        // comes first. Both are Strings, so copying the argument order from one call to the other
        // compiles but swaps the two values.
        ApiSubscribe(Api.getApiService().doObtainOrderId(goodsCode, goodsX, goodsY,
                goodsZ, goodsNum, comCode, proCode, wxcode, openid, goodsTitle,
                goodsName, headerImgUrl, token),observer);
    }

    /**
     * A shorter order request that forwards to doObtainOrderIdByCar. It takes the cart rowsids
     * first.
     */
    public static void doObtainOrderidByCar(Observer<BaseHttpResult<OrderInfo>> observer,
                                            String rowsids,String wxcode,String comCode,
                                            String proCode,String openid,
                                            String token){
        // rowsids is one String carrying the selected cart ids, like the rowsid of
        // doDelShopingCarGoodsById. No goods fields are passed on this call.
        ApiSubscribe(Api.getApiService().doObtainOrderIdByCar(rowsids, wxcode, comCode,
                proCode, openid, token),observer);
    }

    public static void getUserAddress(Observer<BaseHttpResult<List<OrderAddressInfo>>> observer,
                                      String openid,String comCode,String proCode,
                                      String wxcode,String token){
        // Yields a List<OrderAddressInfo> wrapped in BaseHttpResult. getStoreOrderAddress yields
        // the same list without that wrapper.
        ApiSubscribe(Api.getApiService().getUserAddress(openid, comCode, proCode, wxcode, token),observer);
    }

    public static void getPaymentInfo(Observer<BaseHttpResult<OrderInfo.OrderObjBeanX.OrderObjBean>> observer ,
                                      String orderCode,String cusTel,String cusName,
                                      String cusAddress,int expType,String expDescs,
                                      String token,String couponCodeEn ){
        // expType is the only int, and couponCodeEn follows token as the last argument. The result
        // is the nested OrderInfo.OrderObjBeanX.OrderObjBean type, not a full OrderInfo.
        ApiSubscribe(Api.getApiService().getPaymentInfo(orderCode, cusTel, cusName, cusAddress, expType, expDescs, token, couponCodeEn),observer);
    }

    public static void doSignEveryDay(Observer<BaseHttpResult<DataBean>> observer,
                                      String openid,String wxcode,String token){
        // The result is only a DataBean. Sign records are fetched separately through getSignInfo.
        ApiSubscribe(Api.getApiService().doSignEveryDay(openid, wxcode, token),observer);
    }

    public static void getShopingcarRecommend( Observer<BaseHttpResult<List<NewGoodsInfo.RowsBean>>> observer,
                                               String comCode,String wxcode,String token){
        ApiSubscribe(Api.getApiService().getShopingCarRecommend(comCode, wxcode, token),observer);
    }

    /**
     * Forwards to getWeCharPayInfo with only token and orderCode; no user id is sent.
     */
    public static void getWeChatPayInfo( Observer<BaseHttpResult<Wxmsg>> observer,
                                         String token,String orderCode){
        // token comes before orderCode here, the reverse of most calls in this class. Both are
        // Strings, so a reversed call still compiles.
        ApiSubscribe(Api.getApiService().getWeCharPayInfo(token, orderCode),observer);
    }

    public static void getCouponInfo( Observer<BaseHttpResult<List<CouponInfo>>> observer,
                                      String openid,String wxcode,String token,String comCode,
                                      String orderCode,String priceOrl){
        // Forwards to getCouponInfoList. priceOrl is a String forwarded unparsed, and orderCode
        // and priceOrl come after token.
        ApiSubscribe(Api.getApiService().getCouponInfoList(openid, wxcode, token, comCode, orderCode, priceOrl),observer);
    }

    /**
     * Forwards to getOrderInfoList. start and queryType are ints and come before token.
     */
    public static void getOrderList(Observer<BaseHttpResult<OrderListInfo>> observer,
                                    String openid,String comCode,String wxcode,
                                    int start ,int queryType,String token){
        ApiSubscribe(Api.getApiService().getOrderInfoList(openid, comCode, wxcode, start, queryType, token),observer);
    }

    public static void getWhether( Observer<BaseHttpResult<WhetherInfo>> observer,
                                   String province,String city,String token){
        // Takes a province and city as Strings, with no user id.
        ApiSubscribe(Api.getApiService().getWhether(province, city, token),observer);
    }

    /**
     * expScore and serviceScore are the only ints; the rest are Strings.
     */
    public static void doPublishEvaluation( Observer<BaseHttpResult<DataBean>> observer,
                                            String orderCode,int expScore,int serviceScore,String openid,String wxcode, String proCode, String comCode, String acclistArr, String token, String cusHeaderImgUrl){
        // acclistArr is a single String, so any list of items has to be turned into that one
        // String before this call. cusHeaderImgUrl follows token.
        ApiSubscribe(Api.getApiService().doPublishEvaluation(orderCode, expScore, serviceScore, openid, wxcode, proCode, comCode, acclistArr, token, cusHeaderImgUrl),observer);
    }

    public static void getEvaluationList(Observer<BaseHttpResult<EvaluationListInfo>> observer,
                                         String goodsCode,int start,String token,String wxcode){
        // wxcode is last, after token, and start is the only int.
        ApiSubscribe(Api.getApiService().getEvaluationList(goodsCode, start, token, wxcode),observer);
    }

    public static void getPaymentAccountList(Observer<BaseHttpResult<List<PaymentAccountInfo>>> observer,
                                             String openid,int protype,String wxcode,String token){
        // protype is an int between openid and wxcode.
        ApiSubscribe(Api.getApiService().getPaymentAccountList(openid, protype, wxcode, token),observer);
    }

    public static void getMechList(Observer<BaseHttpResult<List<String>>> observer,String city,int protype,String token){
        // Yields a plain list of Strings keyed by city and the int protype.
        ApiSubscribe(Api.getApiService().getMechList(city,protype,token),observer);
    }

    public static void doAddPaymentAccount(Observer<BaseHttpResult<DataBean>> observer,
                                           String pid,String cid ,String picoid,
                                           int protype,String account,String wxcode, String proCode, String comCode,
                                           String openid, String token){
        // pid, cid and picoid are three adjacent Strings, and wxcode, proCode and comCode are
        // another such run. The compiler cannot catch swaps within either run.
        ApiSubscribe(Api.getApiService().doAddPaymentAccount(pid,cid, picoid,
                protype, account, wxcode,proCode, comCode, openid, token),observer);
    }

    /**
     * openid and account are both Strings and sit next to each other, so they can be swapped
     * without a compile error.
     */
    public static void getAccountDetail(Observer<BaseHttpResult<AccountDetailInfo>> observer,String openid,
                                        String account,String token){
        ApiSubscribe(Api.getApiService().getAccountDetail(openid,account,token),observer);
    }

    public static void doDelPaymentAccount(Observer<BaseHttpResult<DataBean>> observer,
                                           int rowsid,String token){
        ApiSubscribe(Api.getApiService().doDelPaymentAccount(rowsid,token),observer);
    }

    public static void getPaymentList( Observer<BaseHttpResult<AccountPaymentInfo>> observer,String openid,int protype,int start,String token){
        // protype and start are adjacent ints, so passing them in reverse order compiles.
        ApiSubscribe(Api.getApiService().getPaymentList(openid,protype,start,token),observer);
    }

    public static void doCountTools(Observer<BaseHttpResult<DataBean>> observer,String openid,int code,String token){
        // code is an int here, not a String as in most other calls.
        ApiSubscribe(Api.getApiService().doCountTools(openid,code,token),observer);
    }

    public static void getUsuallyTools(Observer<BaseHttpResult<List<String>>> observer,String openid,String wxcode,String token){
        ApiSubscribe(Api.getApiService().getUsuallyTools(openid, wxcode, token),observer);
    }

    public static void doUpdateTools(Observer<BaseHttpResult<DataBean>> observer,String openid,
                                     String wxcode,String token,String utils){
        // utils is one String placed after token. Any set of tools has to be combined into that
        // String by the caller.
        ApiSubscribe(Api.getApiService().doUpdateTools(openid,wxcode,token,utils),observer);
    }

    /**
     * Seventeen positional arguments. flagDay is the only int. flagHour and flagMin are Strings
     * and are forwarded unparsed.
     */
    public static void doSubmitHelp(Observer<BaseHttpResult<DataBean>> observer,
                                    String cusOpenid, String tagValue, String address, String descs,
                                    String price, String cusName,String cusPhone,String cusSex,
                                    String comCode,String proCode,String wxcode,String token,
                                    int flagDay,String flagHour,String flagMin,String costPrice,String headerImgUrl){
        // token sits at position twelve of seventeen rather than last. price and costPrice are
        // both Strings, at positions five and sixteen.
        ApiSubscribe(Api.getApiService().doSubmitHelp(cusOpenid,tagValue,address,descs,
                price,cusName,cusPhone,cusSex,comCode,proCode,wxcode,token,
                flagDay,flagHour,flagMin,costPrice,headerImgUrl),observer);
    }

    public static void getWeCharPayInfoByHelp(Observer<BaseHttpResult<Wxmsg>> observer,
                                   String openid,String token,String orderCode, String price, String wxcode, String comCode){

        // Unlike getWeChatPayInfo, this payment call also sends openid, price, wxcode and comCode.
        // token comes second, right after openid.
        ApiSubscribe(Api.getApiService().getWeCharPayInfoByHelp(openid,token, orderCode, price, wxcode, comCode),observer);
    }

    /**
     * Sixteen positional arguments. type is the only int and must stay third.
     */
    public static void doPublishJunk(Observer<BaseHttpResult<DataBean>> observer,
                                     String wxcode,String token ,int type,String goodsName, String goodsDescs, String imgUrl1,
                                     String imgUrl2, String imgUrl3, String cusOpenid, String cusName,
                                     String cusPhone,String price, String comCode,String proCode,String headerImgUrl,String cusSex){
        // There are three image slots here, against four in doSubmitRepair and
        // doSubmitRepairOrder.
        ApiSubscribe(Api.getApiService().doPublishJunk(wxcode,token, type, goodsName, goodsDescs, imgUrl1,
                imgUrl2, imgUrl3, cusOpenid, cusName, cusPhone, price, comCode, proCode, headerImgUrl, cusSex),observer);
    }

    /**
     * Twenty-one positional arguments, with the ints cnt, type, cntPerson, cntChild, cntBaby and
     * flagDay interleaved among the Strings. Order is all that ties each value to its
     * meaning.
     */
    public static void doPublicPeers(Observer<BaseHttpResult<DataBean>> observer,
                                     String wxcode, String token, String cusOpenid, String cusName,
                                     String cusPhone, String address, int cnt, String comCode, String proCode,
                                     int type, int cntPerson, int cntChild, int cntBaby, String descs, String gravida, int flagDay,
                                     String flagHour, String flagMin, String headerImgUrl, String price,String cusSex){
        ApiSubscribe(Api.getApiService().doPublicPeers(wxcode,token, cusOpenid, cusName,
                cusPhone, address, cnt, comCode, proCode, type, cntPerson, cntChild, cntBaby, descs, gravida, flagDay,
                flagHour, flagMin, headerImgUrl, price, cusSex),observer);
    }

    /**
     * start and queryType are ints; token is a String. They are forwarded in that order.
     */
    public static void getHelpMissionList(Observer<BaseHttpResult<MissionInfo>> observer,
                                          String comCode,String wxcode,int start,String token,int queryType){
        ApiSubscribe(Api.getApiService().getHelpMissionList(comCode, wxcode, start, token,queryType),observer);
    }

    public static void getMissionCount(Observer<BaseHttpResult<List<MissionCount>>> observer,
                                       String comCode,String wxcode,String token){
        // Keyed only by comCode, wxcode and token, and yields a list of MissionCount.
        ApiSubscribe(Api.getApiService().getMissionCount(comCode, wxcode, token),observer);
    }

    public static void doGetMission(Observer<BaseHttpResult<DataBean>> observer,int rowsid,String getOpenid,
                                    String getName,String getPhone,String cusOpenid,String wxcode,String token,String getSex){
        // rowsid alone is an int. getOpenid and cusOpenid are both Strings four places apart, and
        // getSex comes after token.
        ApiSubscribe(Api.getApiService().doGetMission(rowsid, getOpenid, getName, getPhone, cusOpenid, wxcode, token, getSex),observer);
    }

    public static void getRecommendMission(Observer<BaseHttpResult<List<MissionInfo.mission>>> observer,
                                           String comCode,String wxcode,String token){
        // Yields a list of the nested MissionInfo.mission items. getHelpMissionList returns the
        // enclosing MissionInfo.
        ApiSubscribe(Api.getApiService().getRecommendMission(comCode, wxcode, token),observer);
    }

    /**
     * start and queryType are ints in this signature; the rest are Strings.
     */
    public static void getJunkMissionList(Observer<BaseHttpResult<JunkMissionInfo>>observer,
                                          String comCode,String wxcode,int start,int queryType,String token){
        ApiSubscribe(Api.getApiService().getJunkMissionList(comCode, wxcode, start, queryType, token),observer);
    }

    public static void getPeersMissionList(Observer<BaseHttpResult<PeersMissionInfo>> observer,
                                           String comCode,String wxcode,int start,int queryType,String token){
        // Same argument shape as getJunkMissionList (comCode, wxcode, int start, int queryType,
        // token); only the result type differs.
        ApiSubscribe(Api.getApiService().getPeersMissionList(comCode,wxcode, start, queryType, token),observer);

    }

    public static void dogetPeersMission(Observer<BaseHttpResult<DataBean>> observer,String comCode,
                                         String wxcode,String getOpenid,String getPhone,
                                         String getName, int rowsid, int cnt, String token, String getSex){
        // rowsid and cnt are adjacent ints, so passing them in reverse order compiles. getSex
        // follows token.
        ApiSubscribe(Api.getApiService().dogetPeersMission(comCode, wxcode,getOpenid,getPhone,
                getName,rowsid,cnt,token,getSex),observer);
    }

    public static void getMyHelp(Observer<BaseHttpResult<MissionInfo>> observer,String openid,
                                 int myType,String comCode,String wxcode,int start,int queryType,String token){
        // Three ints are spread through the signature: myType second, then start and queryType
        // together before token.
        ApiSubscribe(Api.getApiService().getMyHelp(openid, myType, comCode, wxcode, start,queryType,token),observer);
    }

    public static void getMyJunk(Observer<BaseHttpResult<JunkMissionInfo>> observer,String openid,
                                 String comCode,String wxcode,int start,int queryType,String token){
        // Has no myType argument, unlike getMyHelp and getMyPeer.
        ApiSubscribe(Api.getApiService().getMyJunk( openid, comCode, wxcode, start,queryType,token),observer);
    }

    public static void getMyPeer(Observer<BaseHttpResult<PeersMissionInfo>> observer,String openid,int myType,
                                 String comCode,String wxcode,int start,int queryType,String token){
        // Forwards to getMyPeers. The argument order matches getMyHelp, with myType as the only
        // extra int.
        ApiSubscribe(Api.getApiService().getMyPeers( openid, myType, comCode, wxcode, start,queryType,token),observer);
    }

    public static void doCompleteHelpMission(Observer<BaseHttpResult<DataBean>> observer,int rowsid,String cusOpenid,String token){
        ApiSubscribe(Api.getApiService().doCompleteHelpMission(rowsid, cusOpenid, token),observer);
    }

    /**
     * The customer-side cancel sends only the id and token. The call below also sends openid and
     * goes to a different service method.
     */
    public static void doCancelHelpMissionCus(Observer<BaseHttpResult<DataBean>> observer,int rowsid,String token){
        ApiSubscribe(Api.getApiService().doCancelHelpMissionCus(rowsid, token),observer);
    }

    public static void doCancelHeloMission(Observer<BaseHttpResult<DataBean>> observer,int rowsid,String openid,String token){
        // The wrapper is spelled doCancelHeloMission, but it forwards to doCancelHelpMission.
        ApiSubscribe(Api.getApiService().doCancelHelpMission(rowsid, openid, token),observer);
    }

    public static void doCancelJunkMission(Observer<BaseHttpResult<DataBean>> observer,int rowsid,String token){
        // Takes only the id and token, like the customer-side help cancel.
        ApiSubscribe(Api.getApiService().doCancelJunkMission(rowsid, token),observer);
    }

    public static void getCustomList(Observer<BaseHttpResult<List<CustomBean>>> observer,String orderCode,String token){
        // Keyed by orderCode alone plus the token.
        ApiSubscribe(Api.getApiService().getCustomList(orderCode, token),observer);
    }

    public static void getUserBalance(Observer<BaseHttpResult<DataBean>> observer,
                                      String openid,String wxcode,String token){
        // The balance arrives inside a DataBean rather than as a number.
        ApiSubscribe(Api.getApiService().getUserBalance(openid, wxcode, token ),observer);
    }

    public static void doAddUserAccount(Observer<BaseHttpResult<DataBean>> observer,String openid,
                                        String account,String wxcode,int type,String name,String token){
        // type is the only int. name comes after it, just before token.
        ApiSubscribe(Api.getApiService().doAddUserAccount(openid,account,wxcode,type,name,token),observer);
    }

    /**
     * Forwards to doWithdraw. token comes last here, after the account fields.
     */
    public static void doWithDraw(Observer<BaseHttpResult<DataBean>> observer,String openid,String money,
                                  String wxcode,String phone,String aliyAccount,String aliyName,String token){
        // money is a String and is forwarded without parsing.
        ApiSubscribe(Api.getApiService().doWithdraw(openid, money, wxcode, phone, aliyAccount, aliyName, token),observer);
    }

    public static void doUnbindAccount(Observer<BaseHttpResult<DataBean>> observer,String openid,String token){
        ApiSubscribe(Api.getApiService().doUnbindAccount(openid,token ),observer);
    }

    public static void getAccountRecording(Observer<BaseHttpResult<AccountRecording>> observer,String openid,
                                           int type,int start,String token){
        // type and start are adjacent ints, so passing them in reverse order compiles.
        ApiSubscribe(Api.getApiService().getAccountRecording( openid, type, start, token),observer);
    }

    public static void doQueryAliAccount(Observer<BaseHttpResult<InputAccountDialog.UserAccount>> observer,
                                         String openid,int type,String token){
        // The result type is nested in the widget class InputAccountDialog rather than in a model
        // package.
        ApiSubscribe(Api.getApiService().doQueryAliAccount(openid,type,token ),observer);
    }

    public static void getCouponList(Observer<BaseHttpResult<com.galvora.athome100.model.user.CouponInfo>> observer,
                                     String openid,String wxcode,int start,String token){
        // The result type is written fully qualified because the imported name CouponInfo refers
        // to the order package's class. This call yields the user package's class of the same
        // name.
        ApiSubscribe(Api.getApiService().getCouponList(openid,wxcode, start, token),observer);
    }

    public static void getSignInfo(Observer<BaseHttpResult<SignInfo>> observer,
                                     String openid,String wxcode,int start,String token){
        ApiSubscribe(Api.getApiService().getSignInfo(openid,wxcode, start, token),observer);
    }

    public static void getMyEvaluation(Observer<BaseHttpResult<MyEvaluationInfo>> observer,
                                   String openid,String wxcode,int start,String token){
        ApiSubscribe(Api.getApiService().getMyEvaluation(openid,wxcode, start, token),observer);
    }

    public static void doPickCoupon(Observer<BaseHttpResult<DataBean>> observer,
                                    String openid,String wxcode,String comCode, String couponNumber, String token){
        // couponNumber comes after comCode, and token is last.
        ApiSubscribe(Api.getApiService().doPickCoupon(openid,wxcode,comCode, couponNumber, token ),observer);
    }

    public static void getOrderInfo(Observer<BaseHttpResult<DataBean>> observer,
                                    String wxcode,String comCode,String orderCode, String totalAmout, String token){
        // Second getOrderInfo overload: five Strings, yielding a DataBean. totalAmout is a String
        // forwarded unparsed.
        ApiSubscribe(Api.getApiService().getOrderInfo(wxcode,comCode,orderCode, totalAmout, token),observer);
    }

    public static void getOverGoodsList(Observer<BaseHttpResult<OverseaGoods>>observer,
                                        String wxcode,int type,String comCode,int start,String token){
        // type and start are ints, separated by comCode.
        ApiSubscribe(Api.getApiService().getOverGoodsList(wxcode, type, comCode, start,token),observer);
    }

    public static void doAddGoodsToShopingCar(Observer<BaseHttpResult<DataBean>> observer,
                                              String array,String token){
        // array is a single String. The caller has to combine the goods into it, because this
        // method neither builds nor checks it.
        ApiSubscribe(Api.getApiService().doAddGoodsToShopingCar(array,token),observer);
    }

    public static void doCollectionGoods(Observer<BaseHttpResult<DataBean>> observer,
                                         String goodsCode,String openid,String comCode,
                                         int type, String token){
        // type is the only int, placed just before token.
        ApiSubscribe(Api.getApiService().doCollectionGoods(goodsCode, openid, comCode, type, token ),observer);
    }

    public static void getMyCollection(Observer<BaseHttpResult<NewGoodsInfo>> observer,
                                       String comCode,String openid,int start,String token){
        // Sends no wxcode. getMyCollectionV2 takes the same arguments plus wxcode before token.
        ApiSubscribe(Api.getApiService().getMyCollection(comCode,openid,start,token),observer);
    }

    public static void getCommunityList(Observer<BaseHttpResult<List<CommunityInfo>>> observer,
                                        String comName,String wxcode,String token ){
        // Searches by comName rather than by a code.
        ApiSubscribe(Api.getApiService().getCommunityList(comName,wxcode,token ),observer);
    }

    public static void getFloorInfo(Observer<BaseHttpResult<List<FloorInfo>>> observer,
                                    String comCode,String wxcode,String pid ,String token){
        // pid is a String passed just before token.
        ApiSubscribe(Api.getApiService().getFloorInfo(comCode,wxcode,pid,token ),observer);
    }

    public static void doSubmitAddress(Observer<BaseHttpResult<DataBean>> observer,String openid, String comCode,
                                       String comName,String bulNo,String houseNo,
                                       String role, String name,String phone,
                                       String wxcode,String proCode, String sex, String token){
        // The building field is named bulNo here and hulNo in doSubmitCertified. The seven Strings
        // between comCode and wxcode are all of one type, so their order is checked only by eye.
        ApiSubscribe(Api.getApiService().doSubmitAddress(openid,comCode,comName,bulNo,houseNo,
                role,name,phone,wxcode,proCode,sex,token),observer);
    }

    public static void getAddressList(Observer<BaseHttpResult<List<ZoomBean>>> observer,
                                      String openid, String wxcode,String token){
        // Yields List<ZoomBean>, the same type as getZoomList.
        ApiSubscribe(Api.getApiService().getAddressList(openid,wxcode,token),observer);
    }

    /**
     * The getRepairInfo overload that takes (int start, int queryType, String token). Its result
     * type is the same RepairInfo as the paged overload.
     */
    public static void getRepairInfo(Observer<BaseHttpResult<RepairInfo>> observer,
                                      String openid, String wxcode,int start, int queryType,String token){
        ApiSubscribe(Api.getApiService().getRepairInfo(openid,wxcode,start,queryType,token),observer);
    }

    /**
     * Sixteen positional arguments, with typeCode and flagDay as the only ints.
     */
    public static void doSubmitRepairOrder(Observer<BaseHttpResult<DataBean>> observer,String descs,
                                           String imgUrl1,String imgUrl2,String imgUrl3,String imgUrl4,
                                           String openid,int typeCode,String wxcode,String comCode,
                                           String cusName,String cusPhone,String cusAddress,int flagDay,String flagHour,
                                           String flagMin,String token){
        // There are four image slots, as in doSubmitRepair. typeCode and flagDay are ints, while
        // flagHour and flagMin are Strings.
        ApiSubscribe(Api.getApiService().doSubmitRepairOrder(descs,imgUrl1,imgUrl2,imgUrl3,imgUrl4,
                openid,typeCode,wxcode,comCode,cusName,cusPhone,cusAddress,flagDay,flagHour,flagMin,token),observer);
    }

    public static void doEvaluationRepair(Observer<BaseHttpResult<DataBean>>observer,
                                          int rowsid,int score,String token){
        // rowsid and score are adjacent ints, so passing them in reverse order compiles.
        ApiSubscribe(Api.getApiService().doEvaluationRepair(rowsid,score,token),observer);
    }

    /**
     * start is an int in this signature and is forwarded unchanged.
     */
    public static void getIntegralGoodsList(Observer<BaseHttpResult<IntegralGoodsInfo>>observer,
                                            String comCode,int start,String token){
        ApiSubscribe(Api.getApiService().getIntegralGoodsList(comCode,start,token),observer);
    }

    public static void getSignIntegralInfo(Observer<BaseHttpResult<SignIntegralInfo>>observer,
                                            String openid,String wxcode,String token){
        // The result is a SignIntegralInfo, separate from the SignInfo of getSignInfo.
        ApiSubscribe(Api.getApiService().getSignIntegralInfo(openid,wxcode,token),observer);
    }

    /**
     * Forwards to doBuyGoods. goodsNum is the only int here.
     */
    public static void dobuygoods(Observer<BaseHttpResult<DataBean>>observer
            ,String openid,String cusName,String cusTel,String cusAddress,String goodsCode,
                                  int goodsNum,String wxcode,String comCode,String token){
        // Forwards to doBuyGoods. cusName, cusTel and cusAddress are adjacent Strings, in an order
        // that differs from doAddStoreAddress, which sends name, address, tel.
        ApiSubscribe(Api.getApiService().doBuyGoods(openid,cusName,cusTel,cusAddress,goodsCode,
                goodsNum,wxcode,comCode,token),observer);
    }

    public static void getIntegralRecord(Observer<BaseHttpResult<IntegralRecordingInfo>>observer,
                                         String openid,
                                         int type,int start,String token){
        // type and start are adjacent ints, as in getAccountRecording.
        ApiSubscribe(Api.getApiService().getIntegralRecord(openid,type,start,token),observer);
    }

    public static void getCommunityMessage(Observer<BaseHttpResult<CommunityMessage>>observer
            ,String comCode, int start,String token){
        // Keyed by comCode and paged by the int start.
        ApiSubscribe(Api.getApiService().getCommunityMessage(comCode,start,token),observer);
    }

    public static void getUserBase(Observer<BaseHttpResult<DataBean>>observer
            ,String openid,String wxcode,String token){
        ApiSubscribe(Api.getApiService().getUserBase(openid,wxcode,token),observer);
    }

    //删除历史订单
    public static void doDelMyOrder(Observer<BaseHttpResult<DataBean>>observer,String orderCode, String openid,String token){
        // Takes orderCode first, then openid and token; doCancelOrder uses the same order.
        ApiSubscribe(Api.getApiService().doDelMyOrder(orderCode, openid, token),observer);
    }

    //再来一单
    public static void doObtainOrderIdAgain(Observer<BaseHttpResult<OrderInfo>>observer, String tmpOrderCode, String openid,String token){
        // Yields OrderInfo, the same type as doObtainOrderid and doObtainOrderidByCar, so the same
        // observer type can handle all three.
        ApiSubscribe(Api.getApiService().doObtainOrderIdAgain(tmpOrderCode, openid, token),observer);
    }

    //取消未完成订单
    public static void doCancelOrder(Observer<BaseHttpResult<DataBean>>observer,String orderCode,String openid,String token){
        // Same (orderCode, openid, token) arguments as doDelMyOrder, but it forwards to a
        // different service method, doCancelOrder.
        ApiSubscribe(Api.getApiService().doCancelOrder(orderCode, openid, token),observer);
    }

    //获得服务证
    public static void doAddCirtificate(Observer<BaseHttpResult<DataBean>>observer,String openid,
                                    String wxcode,String name,String pbkNo,String pbkImg1,String pbkImg2,String pbkImg3,String token){
        // Uses three image slots in the same order as doSubmitCertified (pbkImg1 to pbkImg3) but
        // sends no house or community fields.
        ApiSubscribe(Api.getApiService().doAddCirtificate(openid, wxcode, name,
                pbkNo, pbkImg1, pbkImg2,pbkImg3,token),observer);
    }

    //查看服务证
    public static void checkCirtificate(Observer<BaseHttpResult<DataBean>>observer,String openid,String wxcode,String token){
        ApiSubscribe(Api.getApiService().checkCirtificate( openid,wxcode,token),observer);
    }

    //获得每日任务
    public static void getDaysMission(Observer<BaseHttpResult<DaysMission>>observer,
                                      String openid,String wxcode,String token){
        // Yields a single DaysMission, keyed by openid and wxcode.
        ApiSubscribe(Api.getApiService().getDaysMission( openid,wxcode,token),observer);
    }

    //版本更新
    public static void getAppVersion(Observer<BaseHttpResult<DataBean>>observer,
                                String wxcode,String value,String token){
        // value is a String between wxcode and token, forwarded as given.
        ApiSubscribe(Api.getApiService().getAppVersion( wxcode,value,token),observer);
    }

    public static void doNoSendOrder(Observer<BaseHttpResult<DataBean>>observer,
                                     String openid,String orderCode,String token){
        // openid comes before orderCode here, the reverse of doDelMyOrder and doCancelOrder.
        ApiSubscribe(Api.getApiService().doNoSendOrder( openid, orderCode, token),observer);
    }

    //获取我的优惠券
    public static void getCouponData(Observer<BaseHttpResult<DataBean>>observer,
                                 String couponCode, String wxcode, String token){
        // Only couponCode, wxcode and token are sent; no openid.
        ApiSubscribe(Api.getApiService().getCouponData( couponCode, wxcode, token),observer);
    }

    //改版商品列表
    public static void getGoodsListV2(Observer<BaseHttpResult<NewGoodsInfo>>observer,
                                String openid,String comCode,String typeCodeSon,int start,
                                      String wxcode,String token,int queryType){
        // Adds openid in front of the getGoodListForType arguments and yields the whole
        // NewGoodsInfo rather than a list of its RowsBean items.
        ApiSubscribe(Api.getApiService().getGoodsListV2( openid, comCode, typeCodeSon,
                start, wxcode, token, queryType),observer);
    }

    //改版添加购物车
    public static void updateShopingcarGoodsV2(Observer<BaseHttpResult<DataBean>>observer,
                                               String goodsCode,String openid,int goodsNum,
                                                           String goodsPriceDis,String goodsPriceAll,String goodsName,
                                                            String goodsTitle,String headerImgUrl,String goodsX,
                                                           String goodsY,String goodsZ,String wxcode,String proCode,
                                                           String comCode,int isDel,String token){
        // Same order as doAddShopingcar, with the int isDel inserted before token. goodsNum and
        // isDel are the only ints.
        ApiSubscribe(Api.getApiService().updateShopingcarGoodsV2( goodsCode, openid, goodsNum,
                goodsPriceDis, goodsPriceAll, goodsName, goodsTitle, headerImgUrl, goodsX, goodsY, goodsZ,
                wxcode, proCode, comCode, isDel, token),observer);
    }

    //改版我的收藏
    public static void getMyCollectionV2(Observer<BaseHttpResult<NewGoodsInfo>>observer,
                                         String comCode,String openid,int start,
                                         String wxcode,String token){
        // Same as getMyCollection with wxcode inserted between start and token.
        ApiSubscribe(Api.getApiService().getMyCollectionV2( comCode, openid,
                start, wxcode, token),observer);
    }

    //改版搜索
    public static void getSearchResultV2(Observer<BaseHttpResult<NewGoodsInfo>>observer,
                                      String wxcode,String value,String openid,
                                      String comCode,int start,String token){
        // wxcode leads and start comes just before token, while getSeachResult puts start last.
        ApiSubscribe(Api.getApiService().getSearchResultV2( wxcode, value,
                openid, comCode, start, token),observer);
    }

    //二级界面sku
    public static void getGoodsSkuInfoV2(Observer<BaseHttpResult<GoodsSkuInfoV2>>observer,
                                         String goodsCode,String openid,String wxcode,
                                         String token){
        // Yields one GoodsSkuInfoV2 keyed by goodsCode and openid.
        ApiSubscribe(Api.getApiService().getGoodsSkuInfoV2( goodsCode, openid,
                wxcode, token),observer);
    }

    //小区公告
    public static void getCommunityNotice(Observer<BaseHttpResult<List<String>>>observer,
                                             String wxcode,String comCode,String token){
        // wxcode comes before comCode here, and the result is a plain list of Strings.
        ApiSubscribe(Api.getApiService().getCommunityNotice( wxcode, comCode, token ),observer);
    }

    //获得物业费信息
    public static void getProFeeInfo(Observer<BaseHttpResult<PaymentAccountInfo>>observer,
                                        String wxcode,String comCode,String buildCode,String token){
        // buildCode is a String between comCode and token. The result reuses PaymentAccountInfo,
        // the item type of getPaymentAccountList.
        ApiSubscribe(Api.getApiService().getProFeeInfo( wxcode, comCode, buildCode, token ),observer);
    }

    //获得物业费缴费记录
    public static void getProPaymentHistory(Observer<BaseHttpResult<List<PaymentHistory>>>observer,
                                     String openid,String createdate,String wxcode,String token){
        // createdate is a String forwarded unparsed, so its format is set by callers.
        ApiSubscribe(Api.getApiService().getProPaymentHistory( openid, createdate, wxcode, token ),observer);
    }

    //获得物业费要缴费的项目
    public static void getPaymentOrderInfo(Observer<BaseHttpResult<PaymentOrderInfo>>observer,
                                     String buildCode,String money,String wxcode,String openid,String comCode,String token){
        // money is a String, and the result is a PaymentOrderInfo.
        ApiSubscribe(Api.getApiService().getPaymentOrderInfo( buildCode, money, wxcode, openid, comCode, token ),observer);
    }

    //微信支付物业费
    public static void doWecharPayProFee(Observer<BaseHttpResult<Wxmsg>>observer,String orderCode,String token){
        // Sends only orderCode and token and yields the same Wxmsg type as the other payment
        // calls.
        ApiSubscribe(Api.getApiService().doWecharPayProFee( orderCode, token ),observer);
    }

    //获得楼管分类
    public static void getHouseKeeperType(Observer<BaseHttpResult<List<HouseKeeperType>>>observer,String wxcode,String pid,String token){
        // pid is a String between wxcode and token.
        ApiSubscribe(Api.getApiService().getHouseKeeperType( wxcode, pid, token),observer);
    }

    //查看楼管
    public static void getMainHouseKeeperInfo(Observer<BaseHttpResult<MainHousekeeperInfo>>observer,String wxcode,String token){
        // Takes no user id, only wxcode and token.
        ApiSubscribe(Api.getApiService().getMainHouseKeeperInfo( wxcode,  token),observer);
    }

    //结算订单信息
    public static void getCheckOrderInfo(Observer<BaseHttpResult<CheckOrderInfo>>observer, String wxcode, String comCode, String rowsids, String token){
        // Forwards to CheckOrderInfo, a service method whose name starts with a capital letter.
        // rowsids is one String of ids.
        ApiSubscribe(Api.getApiService().CheckOrderInfo( wxcode, comCode, rowsids, token),observer);
    }

    //结算订单信息
    public static void getCheckOrderInfoV2(Observer<BaseHttpResult<CheckOrderInfo>>observer, String wxcode, String orderCode, String token){
        // Same result type as the call above, but it forwards to CheckOrderInfoV2 and sends no
        // comCode.
        ApiSubscribe(Api.getApiService().CheckOrderInfoV2( wxcode, orderCode, token),observer);
    }

    //获取社区新闻
    public static void getSocialNews(Observer<BaseHttpResult<SocialNewsInfo>>observer, String wxcode, int start, String token){
        // Paged by the int start, with no user id.
        ApiSubscribe(Api.getApiService().getSocialNews( wxcode, start, token),observer);
    }

    //获取圈子店铺列表
    public static void getSocialStore(Observer<BaseHttpResult<SocialStoreInfo>>observer, String openid, String wxcode, int start, String token){
        // openid comes first and start is the only int.
        ApiSubscribe(Api.getApiService().getSocialStore( openid, wxcode, start, token),observer);
    }

    //点赞商品
    public static void doPraiseGoods(Observer<BaseHttpResult<DataBean>>observer, String openid, String goodsCode, String token){
        // openid comes before goodsCode; both are Strings.
        ApiSubscribe(Api.getApiService().doPraiseGoods( openid, goodsCode, token),observer);
    }

    //提交订单
    public static void doSubmitStoreOrder(Observer<BaseHttpResult<PaymentOrderInfo>>observer,
                                          String goodsCode, int goodsNum, String buyOpenid, String buyName, String buyTel, String buyAddress, String wxcode, int transModel, String buyDescs,String token){
        // Yields a PaymentOrderInfo, the same type as the property-fee order query and the coupon
        // purchase. goodsNum and transModel are the only ints among the ten arguments.
        ApiSubscribe(Api.getApiService().doSubmitStoreOrder( goodsCode, goodsNum, buyOpenid, buyName, buyTel, buyAddress, wxcode, transModel, buyDescs,token),observer);
    }

    //获取店铺订单地址
    public static void getStoreOrderAddress(Observer<List<OrderAddressInfo>>observer, String wxcode, String openid, String comCode, String token){
        // The observer receives a bare List<OrderAddressInfo>, not a BaseHttpResult, so there is
        // no wrapper to check. ApiSubscribe's raw parameters accept this pairing like any other.
        ApiSubscribe(Api.getApiService().getStoreOrderAddress( wxcode, openid, comCode, token),observer);
    }

    //删除地址
    public static void doDelStoreAddress(Observer<BaseHttpResult<DataBean>>observer, int rowsid, String token){
        // rowsid is an int in this signature; token is a String.
        ApiSubscribe(Api.getApiService().doDelStoreAddress( rowsid, token),observer);
    }

    //添加地址
    public static void doAddStoreAddress(Observer<BaseHttpResult<DataBean>>observer,String
            openid,String cusName,String cusAddress,String cusTel,String wxcode,String token){
        // cusAddress comes before cusTel here, while dobuygoods has the telephone before the
        // address.
        ApiSubscribe(Api.getApiService().doAddStoreAddress( openid, cusName,
                cusAddress, cusTel, wxcode, token),observer);
    }

    //商城微信支付
    public static void getStoreWeCharPayInfo(Observer<BaseHttpResult<Wxmsg>>observer,String orderCode, String token){
        // Same (orderCode, token) arguments and Wxmsg result as doWecharPayProFee, through a
        // separate service method.
        ApiSubscribe(Api.getApiService().getStoreWeCharPayInfo( orderCode, token),observer);
    }

    //优惠券微信支付
    public static void getcouponWeCharPayInfo(Observer<BaseHttpResult<Wxmsg>>observer,
                                              String orderCode, String token, String type){
        // type is a String placed after token.
        ApiSubscribe(Api.getApiService().getcouponWeCharPayInfo( orderCode, token, type),observer);
    }

    //到家商品列表
    public static void getAthomeGoodsList(Observer<BaseHttpResult<NewGoodsInfo>>observer,String wxcode,
                                          int type,String comCode,int start,String openid,String token){
        // Two ints, type and start, are separated by comCode, and openid comes after start.
        ApiSubscribe(Api.getApiService().getAthomeGoodsList( wxcode, type, comCode, start,openid, token),observer);
    }

    //查找优惠券信息
    public static void getCouponinfo(Observer<BaseHttpResult<DataBean>>observer,String code,String openid,String wxcode,String token){
        // Forwards to the service's getCouponInfo. The wrapper named getCouponInfo, spelled with a
        // capital I, forwards to getCouponInfoList instead, so the two names differ only in case.
        ApiSubscribe(Api.getApiService().getCouponInfo( code, openid, wxcode, token),observer);
    }

    //购买优惠券
    public static void doBuyCoupon(Observer<BaseHttpResult<PaymentOrderInfo>>observer,String openid,String wxcode,String couponCode,String token){
        // Takes four Strings like getCouponinfo but yields a PaymentOrderInfo instead of
        // a DataBean.
        ApiSubscribe(Api.getApiService().doBuyCoupon( openid, wxcode, couponCode, token),observer);
    }

    // 99活动商品
    public static void get99ActivityGoods(Observer<BaseHttpResult<NewGoodsInfo>>observer,String cataCode,
                                          String wxcode,String comCode,int start,String openid,String token){
        // start is the only int. Unlike the other activity goods call, no int typeCode is passed.
        ApiSubscribe(Api.getApiService().get99ActivityGoods( cataCode, wxcode, comCode, start,openid, token),observer);
    }

    // 海外活动商品
    public static void getOverSeaActiGoods(Observer<BaseHttpResult<NewGoodsInfo>>observer, String wxcode, int start, String openid, int typeCode, String token){
        // start and typeCode are both ints and must stay in the positions shown.
        ApiSubscribe(Api.getApiService().getOverSeaActiGoods( wxcode, start, openid, typeCode,token),observer);
    }
}
