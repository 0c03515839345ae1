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
 * Stateless static facade over the HTTP service. Every method here builds one request, hands it to
 * ApiSubscribe and returns at once. The result only ever reaches the caller through the Observer
 * it passed in, so none of these methods can be used to read a value synchronously.
 */
public class ApiMethods {

    /**
     * Takes raw Observable and Observer, so the compiler does not check that the observer's
     * element type matches what the request emits. Each wrapper below keeps those two types in
     * step by hand. A mismatch surfaces as a ClassCastException when the value is delivered, not
     * at build time. Nothing is returned. The only handle for cancelling is the Disposable the
     * observer receives in onSubscribe, so a screen that may close before the reply must keep and
     * dispose it.
     */
    public static void ApiSubscribe(Observable observable,Observer observer){
        // The order of these operators matters. subscribeOn(io) makes the request start on the IO
        // pool, never on the caller's thread; Android rejects network work on the main thread.
        // unsubscribeOn(io) keeps the teardown of a disposed request off the main thread too.
        // observeOn(mainThread) comes last so that only delivery moves: onNext, onError and
        // onComplete all run on the main thread and may touch views. onSubscribe still runs
        // synchronously on the thread that called this method. subscribe is called exactly once
        // per call, so each invocation of any method below sends one request, and calling it twice
        // sends two.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * This is the one call that gets its service from ApiManager instead of Api. It therefore goes
     * through whatever client that class builds, not the one shared by every other method here.
     */
    public static void getSTSToken(Observer<StsModel> observer){
        ApiSubscribe(ApiManager.getApiService().getSTSToken(),observer);
    }

    /**
     * From here on every method uses Api.getApiService() and passes its arguments through in
     * exactly the order received. Most parameters are Strings, so swapping two of them still
     * compiles and only shows up in what the server receives. Keep each argument list aligned with
     * the service method's declaration.
     */
    public static void sendIndetifyCode(Observer<BaseHttpResult<DataBean>> observer,String phone,String type,String token){
        ApiSubscribe(Api.getApiService().sendIndetifyCode(phone,type,token),observer);
    }

    /**
     * The verification code is an int in this signature, so its text form has no leading zeros.
     * For example, a typed 012345 is sent as 12345. The login-by-code call below takes the code as
     * a String instead.
     */
    public static void doRegister(Observer<BaseHttpResult<DataBean>>observer, String phone, String pwd,
                                  int code, String refer, String nickName, String identify){
        ApiSubscribe(Api.getApiService().doRegister(phone,pwd,code,refer,nickName,identify),observer);
    }

    /**
     * Same int code as registration, so the same leading-zero rule applies. Both the new password
     * and its confirmation are forwarded; this method does not compare them.
     */
    public static void doUpdatePwd(Observer<BaseHttpResult<DataBean>> observer,String phone,int intCode,
                                   String pwd,String comfirmPwd,String token){
        ApiSubscribe(Api.getApiService().doUpdatePwd(phone,intCode,pwd,comfirmPwd,token),observer);
    }

    public static void doLogin(Observer<BaseHttpResult<LoginInfo>> observer,
                               String phone, String password, String alias, String appId, String token){

        ApiSubscribe(Api.getApiService().doLogin(phone,password,alias,appId,token),observer);
    }

    /**
     * Delegates to the service method doLoginBycCode. Search for that exact name when tracing this
     * request.
     */
    public static void doLoginByCode(Observer<BaseHttpResult<LoginInfo>>observer,
                                     String phone,String code,String alias,String appId,String token){

        ApiSubscribe(Api.getApiService().doLoginBycCode(phone,code,alias,appId,token),observer);
    }

    /**
     * Here token comes last, after appId. In most other calls it is second, so check the order
     * against this signature, not by habit.
     */
    public static void getUserInfo(Observer<BaseHttpResult<UserInfo>> observer,
                                   String userId,String identify,String appId,String token){
        ApiSubscribe(Api.getApiService().getUserInfo(userId,identify,appId,token),observer);
    }

    public static void updateUserAwatar(Observer<BaseHttpResult<DataBean>> observer,
                                        String userId,String url,String token){
        ApiSubscribe(Api.getApiService().updateUserAwatar(userId, url, token),observer);
    }

    public static void updateSex(Observer<BaseHttpResult<DataBean>> observer,
                                 String userId,String sex,String token){
        ApiSubscribe(Api.getApiService().updateSex(userId, sex, token),observer);
    }

    /**
     * The order is userId, token, name, idCode, unlike the submit call below, which also takes
     * name and idCode but after token.
     */
    public static void checkCertified(Observer<BaseHttpResult<DataBean>> observer,
                                      String userId,String token,String name,String idCode){
        ApiSubscribe(Api.getApiService().checkCertified(userId, token, name, idCode),observer);
    }

    public static void getZoomList(Observer<BaseHttpResult<List<ZoomBean>>> observer,
                                   String userId,String token,String code){

        ApiSubscribe(Api.getApiService().getZoomList(userId, token, code),observer);
    }
    public static void getStoriedList(Observer<BaseHttpResult<List<StoriedBean>>> observer,
                                      String userId,String token,String zoomId){

        ApiSubscribe(Api.getApiService().getStoriedList(userId, token, zoomId),observer);
    }

    /**
     * Thirteen positional arguments, eleven of them Strings. The three ID image URLs (face, back,
     * hand) must stay in that order, followed by zoomId, storiedId, unitInfo and roomInfo.
     */
    public static void doSubmitCertified(Observer<BaseHttpResult<DataBean>> observer,
                                         String userId, String token, String name, String idCode, String IdFaceUrl, String IdBackUrl,
                                         String IdHandUrl, String zoomId, String storiedId, String unitInfo, String roomInfo,
                                         String phone, String nickName){

        ApiSubscribe(Api.getApiService().doSubmitCertified(userId,token,name,idCode,IdFaceUrl,IdBackUrl,IdHandUrl,
                zoomId,storiedId,unitInfo,roomInfo,phone,nickName),observer);
    }

    public static void getCerifiedList(Observer<BaseHttpResult<CerifiedBean>> observer,
                                       String userId,String token,String cerifiedId,int page,String appId){

        ApiSubscribe(Api.getApiService().getCerifiedList(userId,token,cerifiedId,page,appId),observer);
    }

    /**
     * Forwards to doDelCerifiedInfo. Only userId and cerifiedId are sent; no token is passed on
     * this call.
     */
    public static void doDelCerifiedIndo(Observer<BaseHttpResult<DataBean>> observer,
                                         String userId,String cerifiedId){

        ApiSubscribe(Api.getApiService().doDelCerifiedInfo(userId,cerifiedId),observer);
    }

    /**
     * Forwards to the service method getProperInfo.
     */
    public static void getPropertyInfo(Observer<BaseHttpResult<PropertyInfo>> observer,
                                       String userId,String token,String code){
        ApiSubscribe(Api.getApiService().getProperInfo(userId, token, code),observer);
    }

    public static void getPropertyNotify(Observer<BaseHttpResult<List<PropertyNotifyInfo>>> observer,
                                         String userId,String token,String zoomId){
        ApiSubscribe(Api.getApiService().getPropertyNotify(userId, token, zoomId),observer);
    }

    /**
     * zoomId is an int in this signature, while the other zoom-scoped calls take it as a String.
     * Convert before calling.
     */
    public static void getZoomAboutPro(Observer<BaseHttpResult<List<ZoomBean>>> observer,
                                       String userId,int zoomId,String token,String code,String appId){
        ApiSubscribe(Api.getApiService().getZoomAboutPro(userId, zoomId, token, code, appId),observer);
    }

    public static void getRepairType(Observer<BaseHttpResult<List<RepairTypeInfo>>> observer,
                                     String userId,String token,String appId){
        ApiSubscribe(Api.getApiService().getRepairType(userId, token, appId),observer);
    }

    /**
     * Exactly three image slots, fileOne to fileThree, are passed as separate parameters. More
     * images need a signature change here and in the service.
     */
    public static void doSubmitRepair(Observer<BaseHttpResult<DataBean>> observer,
                                      String userId,String token,String typeId,String content,String fileOne,String fileTwo,
                                      String fileThree,String contact,String phone,String code,String address,String appId){

        ApiSubscribe(Api.getApiService().doSubmitRepair(userId, token, typeId, content, fileOne, fileTwo, fileThree,
                contact, phone, code, address, appId),observer);
    }

    /**
     * One of two getRepairInfo overloads. This one takes (String code, int page, String appId).
     * The other takes (int zoom, int checkStatus, String size). The argument types alone pick
     * which service method is called.
     */
    public static void getRepairInfo(Observer<BaseHttpResult<RepairInfo>>observer,
                                     String userId,String token,String code,int page,String appId){

        ApiSubscribe(Api.getApiService().getRepairInfo(userId, token, code, page, appId),observer);
    }

    public static void doDelRepair(Observer<BaseHttpResult<DataBean>> observer,
                                   int orderId,String token){
        ApiSubscribe(Api.getApiService().doDelRepair(orderId, token),observer);
    }

    /**
     * One of two getOrderInfo overloads with different result types. This (int, String) form
     * yields an OrderDetailInfo. The five-String form yields a DataBean from a different service
     * method.
     */
    public static void getOrderInfo(Observer<BaseHttpResult<OrderDetailInfo>> observer,
                                    int orderId,String token){
        ApiSubscribe(Api.getApiService().getOrderInfo(orderId, token),observer);
    }

    /**
     * Forwards to the service method getSuggest.
     */
    public static void getSuggestInfo(Observer<BaseHttpResult<SuggestInfo>> observer,
                                      String userId,String token,String code,int page,String appId){
        ApiSubscribe(Api.getApiService().getSuggest(userId, token, code, page, appId),observer);
    }
    public static void doSubmitSuggest(Observer<BaseHttpResult<DataBean>> observer,
                                       String userId,String token,String content,String phone,String houseCode){
        ApiSubscribe(Api.getApiService().doSubmitSuggest(userId, token, content, phone, houseCode),observer);
    }

    public static void doDelSuggest(Observer<BaseHttpResult<DataBean>> observer,
                                    int orderId,String token){
        ApiSubscribe(Api.getApiService().doDelSuggest(orderId, token),observer);
    }

    /**
     * Yields the same OrderDetailInfo type as getOrderInfo(int, String) but through a separate
     * service method.
     */
    public static void getOrderSuggestInfo(Observer<BaseHttpResult<OrderDetailInfo>> observer,
                                           int orderId,String token){
        ApiSubscribe(Api.getApiService().getOrderSuggestInfo(orderId, token),observer);
    }

    /**
     * Forwards to the service method getAdvertPicture.
     */
    public static void getAdverPicture(Observer<BaseHttpResult<List<PictureInfo>>> observer,
                                       String userId,String token,String appId){
        ApiSubscribe(Api.getApiService().getAdvertPicture(userId, token, appId),observer);
    }

    /**
     * Forwards to the service method getBanner.
     */
    public static void getBannerInfo(Observer<BaseHttpResult<List<BannerInfo>>> observer,
                                     String userId,String token,String zoomId,String appId){
        ApiSubscribe(Api.getApiService().getBanner(userId, token, zoomId, appId),observer);
    }

    public static void getCategoriesList(Observer<BaseHttpResult<List<Categories>>> observer,
                                         String userId,String token,String zoomId){
        ApiSubscribe(Api.getApiService().getCategoriesList(userId, token, zoomId),observer);
    }

    public static void  getRecommendGoodsList(Observer<BaseHttpResult<List<RecommendGoodsInfo>>> observer,
                                              String userId,String token,String storeId){
        ApiSubscribe(Api.getApiService().getRecommendGoodsList(userId, token, storeId),observer);
    }

    public static void getCategroiesType(Observer<BaseHttpResult<List<Categories>>> observer,
                                         String userId,String token,String categoryId,String storeId){
        ApiSubscribe(Api.getApiService().getCateGroiesType(userId, token, categoryId, storeId),observer);
    }

    /**
     * Forwards to getGoodsList. The result is a bare list of NewGoodsInfo.RowsBean, not the
     * NewGoodsInfo wrapper that the search and V2 list calls return.
     */
    public static void getGoodListForType(Observer<BaseHttpResult<List<NewGoodsInfo.RowsBean>>> observer,
                                          String userId,String token,int page,String categoryId,String appId,int pageSize){
        ApiSubscribe(Api.getApiService().getGoodsList(userId, token, page, categoryId, appId, pageSize),observer);
    }

    /**
     * Fifteen positional arguments. count and price are Strings and are forwarded without parsing,
     * so their formatting is the caller's responsibility. goodsId alone is an int.
     */
    public static void doAddShopingcar(Observer<BaseHttpResult<DataBean>> observer,
                                       String userId,String token,int goodsId,
                                       String skuId,String mealId,String count,
                                       String price,String goodsName,String goodsImg,
                                       String storeId,String unit,String remark,
                                       String appId,String sortRemark,String sortName){
        ApiSubscribe(Api.getApiService().doAddShopingCar(userId, token, goodsId,
                skuId, mealId, count, price, goodsName, goodsImg, storeId,
                unit, remark, appId, sortRemark, sortName),observer);
    }

    public static void getShopingCarCount(Observer<BaseHttpResult<DataBean>> observer,
                                          String userId,String token,String appId,
                                          String storeId){
        ApiSubscribe(Api.getApiService().getShopingCarCount(userId, token, appId, storeId),observer);
    }

    public static void getGoodsInfoInShopingCar(Observer<BaseHttpResult<ShopingCar>> observer,
                                                String userId,String token,int page,String appId){
        ApiSubscribe(Api.getApiService().getGoodsInfoInShopingCar(userId, token, page, appId),observer);
    }

    /**
     * Only cartId, count and appId are sent; no user id or token is passed with this update.
     */
    public static void updateShopingCar(Observer<BaseHttpResult<DataBean>> observer,
                                        int cartId,int count,String appId){
        ApiSubscribe(Api.getApiService().updateShopingCar(cartId, count, appId),observer);
    }

    public static void getGoodsSpecification(Observer<BaseHttpResult<GoodsSpecification>> observer,
                                             String userId,String token,String goodsId){
        ApiSubscribe(Api.getApiService().getGoodsSpecification(userId, token, goodsId),observer);
    }

    public static void getGoodsSpecificationPrice(Observer<BaseHttpResult<List<GoodsSpecificationInfo>>> observer,
                                                  String userId,String token,String goodsId,String meal){
        ApiSubscribe(Api.getApiService().getGoodsSpecificationPrice(userId, token, goodsId, meal),observer);
    }

    /**
     * Several cart ids travel in the single cartIds string. This method neither joins nor splits
     * them.
     */
    public static void doDelShopingCarGoodsById(Observer<BaseHttpResult<DataBean>> observer,
                                                String userId,
                                                String cartIds){
        ApiSubscribe(Api.getApiService().doDelShopingCarGoodsById(userId, cartIds),observer);
    }

    /**
     * price is passed as a double and newCId as an int; the rest are Strings in the order shown.
     */
    public static void doChangeGoodsSpec(Observer<BaseHttpResult<DataBean>> observer,
                                         int cartId,double price,String userId,
                                         String unitId,String mealId,int newCId,
                                         String appId){
        ApiSubscribe(Api.getApiService().doChangeGoodsSpec(cartId, price, userId, unitId, mealId, newCId, appId),observer);
    }

    public static void getGoodsPicture(Observer<BaseHttpResult<List<BannerInfo>>> observer,
                                       String userId,String token,int goodsId){
        ApiSubscribe(Api.getApiService().getGoodsPicture(userId, token, goodsId),observer);
    }

    public static void getGoodsDetails(Observer<BaseHttpResult<NewGoodsInfo.RowsBean>> observer,
                                       String userId,String token,String goodsId){
        ApiSubscribe(Api.getApiService().getGoodsDetail(userId, token, goodsId),observer);
    }

    public static void getHistorySearch(Observer<BaseHttpResult<List<String>>> observer,
                                        String phoneNumber,String appId,String deviceId,String storeId){
        ApiSubscribe(Api.getApiService().getHistorySearch(phoneNumber, appId, deviceId, storeId),observer);
    }

    public static void getHotSearch(Observer<BaseHttpResult<List<String>>> observer,
                                    String phoneNumber,String appId,String deviceId){
        ApiSubscribe(Api.getApiService().getHotSearch(phoneNumber, appId, deviceId),observer);
    }

    /**
     * Forwards to the service method getSearchResult.
     */
    public static void getSeachResult(Observer<BaseHttpResult<NewGoodsInfo>> observer,
                                      String userId,String token,
                                      String key,String price,
                                      String sale,int page){
        ApiSubscribe(Api.getApiService().getSearchResult(userId, token, key, price, sale, page),observer);
    }

    public static void  getSearchResultByOrder(Observer<BaseHttpResult<OrderListInfo>> observer,
                                               String userId,String token,
                                               String key,String order,String status,int page){
        ApiSubscribe(Api.getApiService().getSearchResultByOrder(userId, token, key, order, status, page),observer);
    }

    /**
     * Forwards to doObtainOrderId with thirteen positional arguments. count is the only int.
     */
    public static void doObtainOrderid(Observer<BaseHttpResult<OrderInfo>> observer,
                                       String userId,String token,String orderCode,
                                       String meal,int count,String time,String couponId,
                                       String remark,String payType,String storeId,
                                       String appId,String talbeNumber,String keyWord){
        ApiSubscribe(Api.getApiService().doObtainOrderId(userId, token, orderCode,
                meal, count, time, couponId, remark, payType, storeId,
                appId, talbeNumber, keyWord),observer);
    }

    /**
     * A shorter order request that forwards to doObtainOrderIdByCar. It takes payType before
     * orderNumber.
     */
    public static void doObtainOrderidByCar(Observer<BaseHttpResult<OrderInfo>> observer,
                                            String userId,String token,String payType,
                                            String orderNumber,String time,
                                            String couponId){
        ApiSubscribe(Api.getApiService().doObtainOrderIdByCar(userId, token, payType,
                orderNumber, time, couponId),observer);
    }

    public static void getUserAddress(Observer<BaseHttpResult<List<OrderAddressInfo>>> observer,
                                      String userId,String token,String appId,
                                      String storeId,String addressId){
        ApiSubscribe(Api.getApiService().getUserAddress(userId, token, appId, storeId, addressId),observer);
    }

    /**
     * The result type is the doubly nested OrderInfo.OrderObjBeanX.OrderObjBean, not OrderInfo
     * itself.
     */
    public static void getPaymentInfo(Observer<BaseHttpResult<OrderInfo.OrderObjBeanX.OrderObjBean>> observer ,
                                      String orderId,String userId,String appId,
                                      String payType,int count,String addressId,
                                      String orderCode,String tableNumber ){
        ApiSubscribe(Api.getApiService().getPaymentInfo(orderId, userId, appId, payType, count, addressId, orderCode, tableNumber),observer);
    }

    public static void doSignEveryDay(Observer<BaseHttpResult<DataBean>> observer,
                                      String userId,String token,String appId){
        ApiSubscribe(Api.getApiService().doSignEveryDay(userId, token, appId),observer);
    }

    public static void getShopingcarRecommend( Observer<BaseHttpResult<List<NewGoodsInfo.RowsBean>>> observer,
                                               String userId,String token,String words){
        ApiSubscribe(Api.getApiService().getShopingCarRecommend(userId, token, words),observer);
    }

    /**
     * Forwards to getWeCharPayInfo with only keyword and payType; no user id or token is sent.
     */
    public static void getWeChatPayInfo( Observer<BaseHttpResult<Wxmsg>> observer,
                                         String keyword,String payType){
        ApiSubscribe(Api.getApiService().getWeCharPayInfo(keyword, payType),observer);
    }

    /**
     * Forwards to getCouponInfoList. The service's own getCouponInfo is a different request,
     * reached through getCouponinfo with a lowercase i.
     */
    public static void getCouponInfo( Observer<BaseHttpResult<List<CouponInfo>>> observer,
                                      String userId,String token,String appId,String cateId,
                                      String orderCode,String isFree){
        ApiSubscribe(Api.getApiService().getCouponInfoList(userId, token, appId, cateId, orderCode, isFree),observer);
    }

    /**
     * Forwards to getOrderInfoList. token comes first here, before userId.
     */
    public static void getOrderList(Observer<BaseHttpResult<OrderListInfo>> observer,
                                    String token,String userId,String appId,
                                    int requestTimes ,int pageNumber,String place){
        ApiSubscribe(Api.getApiService().getOrderInfoList(token, userId, appId, requestTimes, pageNumber, place),observer);
    }

    public static void getWhether( Observer<BaseHttpResult<WhetherInfo>> observer,
                                   String userId,String token,String appId){
        ApiSubscribe(Api.getApiService().getWhether(userId, token, appId),observer);
    }

    /**
     * Exactly five image slots, image1 to image5, are passed as separate parameters after
     * eContent.
     */
    public static void doPublishEvaluation( Observer<BaseHttpResult<DataBean>> observer,
                                            String userId,int orderId,int fraction,String eContent,String image1, String image2, String image3, String image4, String image5, String appId){
        ApiSubscribe(Api.getApiService().doPublishEvaluation(userId, orderId, fraction, eContent, image1, image2, image3, image4, image5, appId),observer);
    }

    public static void getEvaluationList(Observer<BaseHttpResult<EvaluationListInfo>> observer,
                                         String userId,int id,String appId,String count){
        ApiSubscribe(Api.getApiService().getEvaluationList(userId, id, appId, count),observer);
    }

    public static void getPaymentAccountList(Observer<BaseHttpResult<List<PaymentAccountInfo>>> observer,
                                             String userId,int id,String storeId,String appId){
        ApiSubscribe(Api.getApiService().getPaymentAccountList(userId, id, storeId, appId),observer);
    }

    public static void getMechList(Observer<BaseHttpResult<List<String>>> observer,String userId,int page,String appId){
        ApiSubscribe(Api.getApiService().getMechList(userId,page,appId),observer);
    }

    public static void doAddPaymentAccount(Observer<BaseHttpResult<DataBean>> observer,
                                           String userId,String address ,String appId,
                                           int createTimes,String identify,String name, String phone, String remark,
                                           String alias, String bankName){
        ApiSubscribe(Api.getApiService().doAddPaymentAccount(userId,address, appId,
                createTimes, identify, name,phone, remark, alias, bankName),observer);
    }

    /**
     * zoomId and code are both Strings and sit next to each other, so they can be swapped without
     * a compile error.
     */
    public static void getAccountDetail(Observer<BaseHttpResult<AccountDetailInfo>> observer,String userId,
                                        String zoomId,String code){
        ApiSubscribe(Api.getApiService().getAccountDetail(userId,zoomId,code),observer);
    }

    public static void doDelPaymentAccount(Observer<BaseHttpResult<DataBean>> observer,
                                           int phoneNumber,String identify){
        ApiSubscribe(Api.getApiService().doDelPaymentAccount(phoneNumber,identify),observer);
    }

    public static void getPaymentList( Observer<BaseHttpResult<AccountPaymentInfo>> observer,String token,int page,int today,String deviceId){
        ApiSubscribe(Api.getApiService().getPaymentList(token,page,today,deviceId),observer);
    }

    public static void doCountTools(Observer<BaseHttpResult<DataBean>> observer,String userId,int toolsId,String hostUrl){
        ApiSubscribe(Api.getApiService().doCountTools(userId,toolsId,hostUrl),observer);
    }

    public static void getUsuallyTools(Observer<BaseHttpResult<List<String>>> observer,String phoneNumber,String appId,String userId){
        ApiSubscribe(Api.getApiService().getUsuallyTools(phoneNumber, appId, userId),observer);
    }

    public static void doUpdateTools(Observer<BaseHttpResult<DataBean>> observer,String userId,
                                     String deviceId,String phoneNumber,String ucId){
        ApiSubscribe(Api.getApiService().doUpdateTools(userId,deviceId,phoneNumber,ucId),observer);
    }

    /**
     * Seventeen positional arguments. count is the only int. startTimes and endTimes are Strings
     * and are forwarded unparsed.
     */
    public static void doSubmitHelp(Observer<BaseHttpResult<DataBean>> observer,
                                    String userId, String address, String cityId, String contact,
                                    String callid, String orderCode,String token,String startTimes,
                                    String detail,String phone,String price,String content,
                                    int count,String endTimes,String catgoeyId,String appId,String remark){
        ApiSubscribe(Api.getApiService().doSubmitHelp(userId,address,cityId,contact,
                callid,orderCode,token,startTimes,detail,phone,price,content,
                count,endTimes,catgoeyId,appId,remark),observer);
    }

    public static void getWeCharPayInfoByHelp(Observer<BaseHttpResult<Wxmsg>> observer,
                                   String userId,String orderId,String appId, String code, String id, String remark){

        ApiSubscribe(Api.getApiService().getWeCharPayInfoByHelp(userId,orderId, appId, code, id, remark),observer);
    }

    /**
     * Sixteen positional arguments. count is the only int and must stay third.
     */
    public static void doPublishJunk(Observer<BaseHttpResult<DataBean>> observer,
                                     String userId,String address ,int count,String appId, String id, String orderCode,
                                     String code, String sorType, String time, String remark,
                                     String ctId,String city, String title,String phone,String contact,String content){
        ApiSubscribe(Api.getApiService().doPublishJunk(userId,address, count, appId, id, orderCode,
                code, sorType, time, remark, ctId, city, title, phone, contact, content),observer);
    }

    /**
     * Twenty-one positional arguments, with the ints number, count, ht, length, width and
     * heightNumber interleaved among the Strings. Order is all that ties each value to its
     * meaning.
     */
    public static void doPublicPeers(Observer<BaseHttpResult<DataBean>> observer,
                                     String userId, String token, String title, String content,
                                     String linkName, String phone, int number, String time, String address,
                                     int count, int ht, int length, int width, String ctId, String contactName, int heightNumber,
                                     String phoneNumber, String city, String pay_type2, String remark,String appId){
        ApiSubscribe(Api.getApiService().doPublicPeers(userId,token, title, content,
                linkName, phone, number, time, address, count, ht, length, width, ctId, contactName, heightNumber,
                phoneNumber, city, pay_type2, remark, appId),observer);
    }

    /**
     * page and positionCurr are ints; index is a String. They are forwarded in that order.
     */
    public static void getHelpMissionList(Observer<BaseHttpResult<MissionInfo>> observer,
                                          String userId,String appId,int page,String index,int positionCurr){
        ApiSubscribe(Api.getApiService().getHelpMissionList(userId, appId, page, index,positionCurr),observer);
    }

    public static void getMissionCount(Observer<BaseHttpResult<List<MissionCount>>> observer,
                                       String userId,String token,String appId){
        ApiSubscribe(Api.getApiService().getMissionCount(userId, token, appId),observer);
    }

    public static void doGetMission(Observer<BaseHttpResult<DataBean>> observer,int orderId,String userId,
                                    String token,String level,String json,String content,String count,String appId){
        ApiSubscribe(Api.getApiService().doGetMission(orderId, userId, token, level, json, content, count, appId),observer);
    }

    public static void getRecommendMission(Observer<BaseHttpResult<List<MissionInfo.mission>>> observer,
                                           String categoryId,String areaCode,String ctId){
        ApiSubscribe(Api.getApiService().getRecommendMission(categoryId, areaCode, ctId),observer);
    }

    /**
     * appId is an int in this signature, while most calls take it as a String.
     */
    public static void getJunkMissionList(Observer<BaseHttpResult<JunkMissionInfo>>observer,
                                          String category,String token,int appId,int countId,String city){
        ApiSubscribe(Api.getApiService().getJunkMissionList(category, token, appId, countId, city),observer);
    }

    public static void getPeersMissionList(Observer<BaseHttpResult<PeersMissionInfo>> observer,
                                           String areaCode,String userId,int page,int pageSize,String token){
        ApiSubscribe(Api.getApiService().getPeersMissionList(areaCode,userId, page, pageSize, token),observer);

    }

    public static void dogetPeersMission(Observer<BaseHttpResult<DataBean>> observer,String orderId,
                                         String userId,String contctName,String code,
                                         String contact_phone, int start, int count, String content, String appId){
        ApiSubscribe(Api.getApiService().dogetPeersMission(orderId, userId,contctName,code,
                contact_phone,start,count,content,appId),observer);
    }

    public static void getMyHelp(Observer<BaseHttpResult<MissionInfo>> observer,String sourceType,
                                 int page,String userId,String token,int start,int end,String contant){
        ApiSubscribe(Api.getApiService().getMyHelp(sourceType, page, userId, token, start,end,contant),observer);
    }

    public static void getMyJunk(Observer<BaseHttpResult<JunkMissionInfo>> observer,String sourceType,
                                 String userId,String token,int start,int end,String contant){
        ApiSubscribe(Api.getApiService().getMyJunk( sourceType, userId, token, start,end,contant),observer);
    }

    public static void getMyPeer(Observer<BaseHttpResult<PeersMissionInfo>> observer,String sourceType,int page,
                                 String userId,String token,int start,int end,String contant){
        ApiSubscribe(Api.getApiService().getMyPeers( sourceType, page, userId, token, start,end,contant),observer);
    }

    public static void doCompleteHelpMission(Observer<BaseHttpResult<DataBean>> observer,int id,String userId,String token){
        ApiSubscribe(Api.getApiService().doCompleteHelpMission(id, userId, token),observer);
    }

    /**
     * The customer-side cancel sends only the id and token. The call below also sends userId and
     * goes to a different service method.
     */
    public static void doCancelHelpMissionCus(Observer<BaseHttpResult<DataBean>> observer,int id,String token){
        ApiSubscribe(Api.getApiService().doCancelHelpMissionCus(id, token),observer);
    }

    /**
     * Forwards to doCancelHelpMission.
     */
    public static void doCancelHeloMission(Observer<BaseHttpResult<DataBean>> observer,int id,String userId,String token){
        ApiSubscribe(Api.getApiService().doCancelHelpMission(id, userId, token),observer);
    }

    public static void doCancelJunkMission(Observer<BaseHttpResult<DataBean>> observer,int id,String token){
        ApiSubscribe(Api.getApiService().doCancelJunkMission(id, token),observer);
    }

    public static void getCustomList(Observer<BaseHttpResult<List<CustomBean>>> observer,String userId,String token){
        ApiSubscribe(Api.getApiService().getCustomList(userId, token),observer);
    }

    public static void getUserBalance(Observer<BaseHttpResult<DataBean>> observer,
                                      String userId,String token,String deviceId){
        ApiSubscribe(Api.getApiService().getUserBalance(userId, token, deviceId ),observer);
    }

    public static void doAddUserAccount(Observer<BaseHttpResult<DataBean>> observer,String userId,
                                        String token,String rightCode,int enabled,String storeId,String appId){
        ApiSubscribe(Api.getApiService().doAddUserAccount(userId,token,rightCode,enabled,storeId,appId),observer);
    }

    /**
     * Forwards to doWithdraw. token comes first here, before orderId and userId.
     */
    public static void doWithDraw(Observer<BaseHttpResult<DataBean>> observer,String token,String orderId,
                                  String userId,String orderNumber,String orderCode,String keyword,String appId){
        ApiSubscribe(Api.getApiService().doWithdraw(token, orderId, userId, orderNumber, orderCode, keyword, appId),observer);
    }

    public static void doUnbindAccount(Observer<BaseHttpResult<DataBean>> observer,String phoneNumber,String couponId){
        ApiSubscribe(Api.getApiService().doUnbindAccount(phoneNumber,couponId ),observer);
    }

    public static void getAccountRecording(Observer<BaseHttpResult<AccountRecording>> observer,String storeId,
                                           int status,int page,String userId){
        ApiSubscribe(Api.getApiService().getAccountRecording( storeId, status, page, userId),observer);
    }

    /**
     * The result type is the UserAccount class nested inside InputAccountDialog. Moving or
     * renaming that class changes this signature.
     */
    public static void doQueryAliAccount(Observer<BaseHttpResult<InputAccountDialog.UserAccount>> observer,
                                         String groupCode,int code,String categoryId){
        ApiSubscribe(Api.getApiService().doQueryAliAccount(groupCode,code,categoryId ),observer);
    }

    /**
     * The result type is written out in full because the imported CouponInfo is the one from
     * model.order. This call yields model.user.CouponInfo, a different class.
     */
    public static void getCouponList(Observer<BaseHttpResult<com.galvora.athome100.model.user.CouponInfo>> observer,
                                     String userId,String identify,int page,String timestamp){
        ApiSubscribe(Api.getApiService().getCouponList(userId,identify, page, timestamp),observer);
    }

    public static void getSignInfo(Observer<BaseHttpResult<SignInfo>> observer,
                                     String userId,String identify,int page,String timestamp){
        ApiSubscribe(Api.getApiService().getSignInfo(userId,identify, page, timestamp),observer);
    }

    public static void getMyEvaluation(Observer<BaseHttpResult<MyEvaluationInfo>> observer,
                                   String userId,String identify,int page,String timestamp){
        ApiSubscribe(Api.getApiService().getMyEvaluation(userId,identify, page, timestamp),observer);
    }

    public static void doPickCoupon(Observer<BaseHttpResult<DataBean>> observer,
                                    String groupCode,String code,String spId, String from, String ctId){
        ApiSubscribe(Api.getApiService().doPickCoupon(groupCode,code,spId, from, ctId ),observer);
    }

    /**
     * The five-String getOrderInfo overload, which yields a DataBean. Passing an int first selects
     * the OrderDetailInfo overload instead.
     */
    public static void getOrderInfo(Observer<BaseHttpResult<DataBean>> observer,
                                    String time,String priceType,String id, String storeId, String tableNumber){
        ApiSubscribe(Api.getApiService().getOrderInfo(time,priceType,id, storeId, tableNumber),observer);
    }

    public static void getOverGoodsList(Observer<BaseHttpResult<OverseaGoods>>observer,
                                        String userId,int status,String phone,int start,String deviceId){
        ApiSubscribe(Api.getApiService().getOverGoodsList(userId, status, phone, start,deviceId),observer);
    }

    public static void doAddGoodsToShopingCar(Observer<BaseHttpResult<DataBean>> observer,
                                              String contactName,String phoneNumber){
        ApiSubscribe(Api.getApiService().doAddGoodsToShopingCar(contactName,phoneNumber),observer);
    }

    public static void doCollectionGoods(Observer<BaseHttpResult<DataBean>> observer,
                                         String userId,String nickName,String alias,
                                         int type, String goodsId){
        ApiSubscribe(Api.getApiService().doCollectionGoods(userId, nickName, alias, type, goodsId ),observer);
    }

    public static void getMyCollection(Observer<BaseHttpResult<NewGoodsInfo>> observer,
                                       String userId,String identify,int page,String appId){
        ApiSubscribe(Api.getApiService().getMyCollection(userId,identify,page,appId),observer);
    }

    public static void getCommunityList(Observer<BaseHttpResult<List<CommunityInfo>>> observer,
                                        String userId,String token,String zoneId ){
        ApiSubscribe(Api.getApiService().getCommunityList(userId,token,zoneId ),observer);
    }

    public static void getFloorInfo(Observer<BaseHttpResult<List<FloorInfo>>> observer,
                                    String userId,String token,String id ,String appId){
        ApiSubscribe(Api.getApiService().getFloorInfo(userId,token,id,appId ),observer);
    }

    public static void doSubmitAddress(Observer<BaseHttpResult<DataBean>> observer,String userId, String token,
                                       String name,String phone,String sign,
                                       String unit, String code,String floor,
                                       String spec,String roomPlace, String zoom, String appId){
        ApiSubscribe(Api.getApiService().doSubmitAddress(userId,token,name,phone,sign,
                unit,code,floor,spec,roomPlace,zoom,appId),observer);
    }

    public static void getAddressList(Observer<BaseHttpResult<List<ZoomBean>>> observer,
                                      String userId, String token,String id){
        ApiSubscribe(Api.getApiService().getAddressList(userId,token,id),observer);
    }

    /**
     * The getRepairInfo overload that takes (int zoom, int checkStatus, String size). Its result
     * type is the same RepairInfo as the paged overload.
     */
    public static void getRepairInfo(Observer<BaseHttpResult<RepairInfo>> observer,
                                      String userId, String token,int zoom, int checkStatus,String size){
        ApiSubscribe(Api.getApiService().getRepairInfo(userId,token,zoom,checkStatus,size),observer);
    }

    /**
     * Sixteen positional arguments, with depart and checkStatus as the only ints.
     */
    public static void doSubmitRepairOrder(Observer<BaseHttpResult<DataBean>> observer,String userId,
                                           String token,String address,String siteCodeJson,String roomPlace,
                                           String remark,int depart,String callName,String cityId,
                                           String phone,String orderCode,String content,int checkStatus,String contactPhone,
                                           String pay_type1,String pay_type2){
        ApiSubscribe(Api.getApiService().doSubmitRepairOrder(userId,token,address,siteCodeJson,roomPlace,
                remark,depart,callName,cityId,phone,orderCode,content,checkStatus,contactPhone,pay_type1,pay_type2),observer);
    }

    public static void doEvaluationRepair(Observer<BaseHttpResult<DataBean>>observer,
                                          int serverid,int grade,String content){
        ApiSubscribe(Api.getApiService().doEvaluationRepair(serverid,grade,content),observer);
    }

    /**
     * token is an int in this signature and is forwarded unchanged.
     */
    public static void getIntegralGoodsList(Observer<BaseHttpResult<IntegralGoodsInfo>>observer,
                                            String userId,int token,String phoneNumber){
        ApiSubscribe(Api.getApiService().getIntegralGoodsList(userId,token,phoneNumber),observer);
    }

    public static void getSignIntegralInfo(Observer<BaseHttpResult<SignIntegralInfo>>observer,
                                            String userId,String token,String identify){
        ApiSubscribe(Api.getApiService().getSignIntegralInfo(userId,token,identify),observer);
    }

    /**
     * Forwards to doBuyGoods. As in the integral goods list, token is an int here.
     */
    public static void dobuygoods(Observer<BaseHttpResult<DataBean>>observer
            ,String userId,String phone,String name,String storeId,String address,
                                  int token,String deviceId,String pay_type,String context){
        ApiSubscribe(Api.getApiService().doBuyGoods(userId,phone,name,storeId,address,
                token,deviceId,pay_type,context),observer);
    }

    public static void getIntegralRecord(Observer<BaseHttpResult<IntegralRecordingInfo>>observer,
                                         String sourceType,
                                         int status,int endTime,String token){
        ApiSubscribe(Api.getApiService().getIntegralRecord(sourceType,status,endTime,token),observer);
    }

    public static void getCommunityMessage(Observer<BaseHttpResult<CommunityMessage>>observer
            ,String notifyTitle, int startTime,String notifyShow){
        ApiSubscribe(Api.getApiService().getCommunityMessage(notifyTitle,startTime,notifyShow),observer);
    }

    public static void getUserBase(Observer<BaseHttpResult<DataBean>>observer
            ,String userId,String token,String appId){
        ApiSubscribe(Api.getApiService().getUserBase(userId,token,appId),observer);
    }

    //删除历史订单
    public static void doDelMyOrder(Observer<BaseHttpResult<DataBean>>observer,String stId, String orderId,String hostId){
        ApiSubscribe(Api.getApiService().doDelMyOrder(stId, orderId, hostId),observer);
    }

    //再来一单
    public static void doObtainOrderIdAgain(Observer<BaseHttpResult<OrderInfo>>observer, String userId, String token,String cityId){
        ApiSubscribe(Api.getApiService().doObtainOrderIdAgain(userId, token, cityId),observer);
    }

    //取消未完成订单
    public static void doCancelOrder(Observer<BaseHttpResult<DataBean>>observer,String userId,String token,String cityId){
        ApiSubscribe(Api.getApiService().doCancelOrder(userId, token, cityId),observer);
    }

    //获得服务证
    public static void doAddCirtificate(Observer<BaseHttpResult<DataBean>>observer,String red_tips,
                                    String app_share_image_url,String version_number,String down_url,String update_now,String is_force_update,String remark,String token){
        ApiSubscribe(Api.getApiService().doAddCirtificate(red_tips, app_share_image_url, version_number,
                down_url, update_now, is_force_update,remark,token),observer);
    }

    //查看服务证
    public static void checkCirtificate(Observer<BaseHttpResult<DataBean>>observer,String userId,String token,String phoneNumber){
        ApiSubscribe(Api.getApiService().checkCirtificate( userId,token,phoneNumber),observer);
    }

    //获得每日任务
    public static void getDaysMission(Observer<BaseHttpResult<DaysMission>>observer,
                                      String userId,String token,String rToken){
        ApiSubscribe(Api.getApiService().getDaysMission( userId,token,rToken),observer);
    }

    //版本更新
    public static void getAppVersion(Observer<BaseHttpResult<DataBean>>observer,
                                String signInfo,String storeName,String url){
        ApiSubscribe(Api.getApiService().getAppVersion( signInfo,storeName,url),observer);
    }

    public static void doNoSendOrder(Observer<BaseHttpResult<DataBean>>observer,
                                     String postId,String previous,String phoneNumber){
        ApiSubscribe(Api.getApiService().doNoSendOrder( postId, previous, phoneNumber),observer);
    }

    //获取我的优惠券
    public static void getCouponData(Observer<BaseHttpResult<DataBean>>observer,
                                 String userId, String token, String storeId){
        ApiSubscribe(Api.getApiService().getCouponData( userId, token, storeId),observer);
    }

    //改版商品列表
    public static void getGoodsListV2(Observer<BaseHttpResult<NewGoodsInfo>>observer,
                                String userId,String token,String categoryId,int page,
                                      String sortRemark,String sortType,int appId){
        ApiSubscribe(Api.getApiService().getGoodsListV2( userId, token, categoryId,
                page, sortRemark, sortType, appId),observer);
    }

    //改版添加购物车
    public static void updateShopingcarGoodsV2(Observer<BaseHttpResult<DataBean>>observer,
                                               String userId,String token,int goodsId,
                                                           String skuId,String mealId,String count,
                                                            String price,String goodsName,String goodsImg,
                                                           String storeId,String unit,String remark,String appId,
                                                           String sortRemark,int newCId,String cardId){
        ApiSubscribe(Api.getApiService().updateShopingcarGoodsV2( userId, token, goodsId,
                skuId, mealId, count, price, goodsName, goodsImg, storeId, unit,
                remark, appId, sortRemark, newCId, cardId),observer);
    }

    //改版我的收藏
    public static void getMyCollectionV2(Observer<BaseHttpResult<NewGoodsInfo>>observer,
                                         String userId,String phoneNumber,int page,
                                         String appId,String deviceId){
        ApiSubscribe(Api.getApiService().getMyCollectionV2( userId, phoneNumber,
                page, appId, deviceId),observer);
    }

    //改版搜索
    public static void getSearchResultV2(Observer<BaseHttpResult<NewGoodsInfo>>observer,
                                      String userId,String phoneNumber,String keyword,
                                      String mKeyword,int page,String salse){
        ApiSubscribe(Api.getApiService().getSearchResultV2( userId, phoneNumber,
                keyword, mKeyword, page, salse),observer);
    }

    //二级界面sku
    public static void getGoodsSkuInfoV2(Observer<BaseHttpResult<GoodsSkuInfoV2>>observer,
                                         String userId,String phoneNumber,String identify,
                                         String appId){
        ApiSubscribe(Api.getApiService().getGoodsSkuInfoV2( userId, phoneNumber,
                identify, appId),observer);
    }

    //小区公告
    public static void getCommunityNotice(Observer<BaseHttpResult<List<String>>>observer,
                                             String getType,String appId,String token){
        ApiSubscribe(Api.getApiService().getCommunityNotice( getType, appId, token ),observer);
    }

    //获得物业费信息
    public static void getProFeeInfo(Observer<BaseHttpResult<PaymentAccountInfo>>observer,
                                        String getType,String identify,String timestamp,String cityId){
        ApiSubscribe(Api.getApiService().getProFeeInfo( getType, identify, timestamp, cityId ),observer);
    }

    //获得物业费缴费记录
    public static void getProPaymentHistory(Observer<BaseHttpResult<List<PaymentHistory>>>observer,
                                     String getType,String identify,String timestamp,String cityId){
        ApiSubscribe(Api.getApiService().getProPaymentHistory( getType, identify, timestamp, cityId ),observer);
    }

    //获得物业费要缴费的项目
    public static void getPaymentOrderInfo(Observer<BaseHttpResult<PaymentOrderInfo>>observer,
                                     String getType,String identify,String timestamp,String gmtCreate,String cityId,String token){
        ApiSubscribe(Api.getApiService().getPaymentOrderInfo( getType, identify, timestamp, gmtCreate, cityId, token ),observer);
    }

    //微信支付物业费
    public static void doWecharPayProFee(Observer<BaseHttpResult<Wxmsg>>observer,String userId,String json){
        ApiSubscribe(Api.getApiService().doWecharPayProFee( userId, json ),observer);
    }

    //获得楼管分类
    public static void getHouseKeeperType(Observer<BaseHttpResult<List<HouseKeeperType>>>observer,String getType,String identify,String timestamp){
        ApiSubscribe(Api.getApiService().getHouseKeeperType( getType, identify, timestamp),observer);
    }

    //查看楼管
    public static void getMainHouseKeeperInfo(Observer<BaseHttpResult<MainHousekeeperInfo>>observer,String getType,String timestamp){
        ApiSubscribe(Api.getApiService().getMainHouseKeeperInfo( getType,  timestamp),observer);
    }

    //结算订单信息
    public static void getCheckOrderInfo(Observer<BaseHttpResult<CheckOrderInfo>>observer, String getType, String identify, String timestamp, String cityId){
        // Forwards to the service method CheckOrderInfo, whose name starts with a capital letter.
        ApiSubscribe(Api.getApiService().CheckOrderInfo( getType, identify, timestamp, cityId),observer);
    }

    //结算订单信息
    public static void getCheckOrderInfoV2(Observer<BaseHttpResult<CheckOrderInfo>>observer, String getType, String identify, String timestamp){
        // Same result type as the call above, but it forwards to CheckOrderInfoV2 and sends no
        // cityId.
        ApiSubscribe(Api.getApiService().CheckOrderInfoV2( getType, identify, timestamp),observer);
    }

    //获取社区新闻
    public static void getSocialNews(Observer<BaseHttpResult<SocialNewsInfo>>observer, String getType, int n, String timestamp){
        ApiSubscribe(Api.getApiService().getSocialNews( getType, n, timestamp),observer);
    }

    //获取圈子店铺列表
    public static void getSocialStore(Observer<BaseHttpResult<SocialStoreInfo>>observer, String getType, String identify, int n, String cityId){
        ApiSubscribe(Api.getApiService().getSocialStore( getType, identify, n, cityId),observer);
    }

    //点赞商品
    public static void doPraiseGoods(Observer<BaseHttpResult<DataBean>>observer, String getType, String identify, String timestamp){
        ApiSubscribe(Api.getApiService().doPraiseGoods( getType, identify, timestamp),observer);
    }

    //提交订单
    public static void doSubmitStoreOrder(Observer<BaseHttpResult<PaymentOrderInfo>>observer,
                                          String getType, int doStore, String timestamp, String identify, String json, String reserveTime, String keyword, int status, String orderCode,String deviceId){
        // Yields a PaymentOrderInfo, the same type as the property-fee order query and the coupon
        // purchase. doStore and status are the only ints among the ten arguments.
        ApiSubscribe(Api.getApiService().doSubmitStoreOrder( getType, doStore, timestamp, identify, json, reserveTime, keyword, status, orderCode,deviceId),observer);
    }

    //获取店铺订单地址
    public static void getStoreOrderAddress(Observer<List<OrderAddressInfo>>observer, String getType, String identify, String timestamp, String cityId){
        // The only call whose observer receives a bare list without the BaseHttpResult wrapper.
        // Whatever the wrapper carries is not available to this observer.
        ApiSubscribe(Api.getApiService().getStoreOrderAddress( getType, identify, timestamp, cityId),observer);
    }

    //删除地址
    public static void doDelStoreAddress(Observer<BaseHttpResult<DataBean>>observer, int getType, String identify){
        // getType is an int in this signature, while the other store calls take it as a String.
        ApiSubscribe(Api.getApiService().doDelStoreAddress( getType, identify),observer);
    }

    //添加地址
    public static void doAddStoreAddress(Observer<BaseHttpResult<DataBean>>observer,String
            getType,String timestamp,String nickname,String addressCode,String city,String detail){
        ApiSubscribe(Api.getApiService().doAddStoreAddress( getType, timestamp,
                nickname, addressCode, city, detail),observer);
    }

    //商城微信支付
    public static void getStoreWeCharPayInfo(Observer<BaseHttpResult<Wxmsg>>observer,String getType, String token){
        ApiSubscribe(Api.getApiService().getStoreWeCharPayInfo( getType, token),observer);
    }

    //优惠券微信支付
    public static void getcouponWeCharPayInfo(Observer<BaseHttpResult<Wxmsg>>observer,
                                              String getType, String offset, String token){
        ApiSubscribe(Api.getApiService().getcouponWeCharPayInfo( getType, offset, token),observer);
    }

    //到家商品列表
    public static void getAthomeGoodsList(Observer<BaseHttpResult<NewGoodsInfo>>observer,String getType,
                                          int start,String deviceId,int limit,String offset,String device){
        ApiSubscribe(Api.getApiService().getAthomeGoodsList( getType, start, deviceId, limit,offset, device),observer);
    }

    //查找优惠券信息
    public static void getCouponinfo(Observer<BaseHttpResult<DataBean>>observer,String getType,String token,String total,String offset){
        // Reaches the service's getCouponInfo, not the getCouponInfoList used by getCouponInfo
        // with a capital I.
        ApiSubscribe(Api.getApiService().getCouponInfo( getType, token, total, offset),observer);
    }

    //购买优惠券
    public static void doBuyCoupon(Observer<BaseHttpResult<PaymentOrderInfo>>observer,String getType,String token,String total,String offset){
        // Takes the same four arguments as getCouponinfo but yields a PaymentOrderInfo instead of
        // a DataBean.
        ApiSubscribe(Api.getApiService().doBuyCoupon( getType, token, total, offset),observer);
    }

    // 99活动商品
    public static void get99ActivityGoods(Observer<BaseHttpResult<NewGoodsInfo>>observer,String getType,
                                          String token,String deviceId,int start,String offset,String device){
        // start is the only int. Unlike the other activity goods call, no limit is passed.
        ApiSubscribe(Api.getApiService().get99ActivityGoods( getType, token, deviceId, start,offset, device),observer);
    }

    // 海外活动商品
    public static void getOverSeaActiGoods(Observer<BaseHttpResult<NewGoodsInfo>>observer, String getType, int start, String deviceId, int limit, String offset){
        // start and limit are both ints and must stay in the positions shown.
        ApiSubscribe(Api.getApiService().getOverSeaActiGoods( getType, start, deviceId, limit,offset),observer);
    }
}
