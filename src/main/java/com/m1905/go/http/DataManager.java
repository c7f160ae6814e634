/*
 * Builds the parameters for each backend call the app makes and returns the RxJava Observable from
 * one of the Retrofit API sets that RetrofitHelper exposes. Most methods read the logged-in User
 * from BaseApplication at call time and send empty strings when no user exists; a few payment
 * methods throw instead. Requests take one of three shapes: a plain map, a map that is signed and
 * then encrypted into one string, or a hand-joined string that is URL-encoded and encrypted
 * without a sign. Where an ExceptionHandler map is chained, the wrapped response becomes its bare
 * payload type. SpUtils preferences supply the push token, the push switch and the stored feed
 * update times. Parameters, signs and encryption are computed when a method is called, not when
 * its Observable is subscribed.
 */
package com.m1905.go.http;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.m1905.go.BaseApplication;
import com.m1905.go.bean.ADMessage;
import com.m1905.go.bean.ALiPaySignBean;
import com.m1905.go.bean.AddPushTokenBean;
import com.m1905.go.bean.AlipayAgree;
import com.m1905.go.bean.BaseNewHome;
import com.m1905.go.bean.Captcha;
import com.m1905.go.bean.ChannelDetail;
import com.m1905.go.bean.CheckOrder;
import com.m1905.go.bean.DanmuList;
import com.m1905.go.bean.ErrorRes;
import com.m1905.go.bean.Feedback;
import com.m1905.go.bean.FilmRelate;
import com.m1905.go.bean.LivePicsBean;
import com.m1905.go.bean.LiveRoom;
import com.m1905.go.bean.MenuNav;
import com.m1905.go.bean.NavBean;
import com.m1905.go.bean.OverSeaPlayBean;
import com.m1905.go.bean.PaymentBean;
import com.m1905.go.bean.QQData;
import com.m1905.go.bean.ServiceBean;
import com.m1905.go.bean.Update;
import com.m1905.go.bean.UploadAvatar;
import com.m1905.go.bean.User;
import com.m1905.go.bean.VerifyUser;
import com.m1905.go.bean.WXPaySignBean;
import com.m1905.go.bean.WeekEndShowBean;
import com.m1905.go.bean.cctv6.ColumnBean;
import com.m1905.go.bean.cctv6.LiveWeekBean;
import com.m1905.go.bean.featured.FilmDailyBean;
import com.m1905.go.bean.featured.HomeSixType1;
import com.m1905.go.bean.featured.NewsBean;
import com.m1905.go.bean.featured.NewsWebBean;
import com.m1905.go.bean.featured.SpecialBean;
import com.m1905.go.bean.live.LiveBean;
import com.m1905.go.bean.live.LiveVoteBean;
import com.m1905.go.bean.live.VideoPlay;
import com.m1905.go.bean.macct.FollowedMacctBean;
import com.m1905.go.bean.macct.RecMacctBean;
import com.m1905.go.bean.macct.RecMacctByOrderBean;
import com.m1905.go.bean.mine.AccountLogoutBean;
import com.m1905.go.bean.mine.AgreementBean;
import com.m1905.go.bean.mine.ChangePswBean;
import com.m1905.go.bean.mine.ChangeUserInfoBean;
import com.m1905.go.bean.mine.CouponBindBean;
import com.m1905.go.bean.mine.CouponPackageBean;
import com.m1905.go.bean.mine.LogoutAccountBean;
import com.m1905.go.bean.mine.MineBean;
import com.m1905.go.bean.mine.MyFavBean;
import com.m1905.go.bean.mine.MyMsgBean;
import com.m1905.go.bean.mine.MyMsgHomeBean;
import com.m1905.go.bean.mine.MySettingParams;
import com.m1905.go.bean.mine.MyStarBean;
import com.m1905.go.bean.mine.MySubBeanFilm;
import com.m1905.go.bean.mine.MySubBeanLive;
import com.m1905.go.bean.mine.PayTradeBean;
import com.m1905.go.bean.mine.SecurityLawBean;
import com.m1905.go.bean.mine.WeexBean;
import com.m1905.go.bean.movie.AdvanceAndNGBean;
import com.m1905.go.bean.movie.CastHelpBean;
import com.m1905.go.bean.movie.ClassicMovieBean;
import com.m1905.go.bean.movie.CollectBean;
import com.m1905.go.bean.movie.DownLoadBean;
import com.m1905.go.bean.movie.FilmInfoBean;
import com.m1905.go.bean.movie.FilmPersonBean;
import com.m1905.go.bean.movie.FilmPersonMvideoBean;
import com.m1905.go.bean.movie.FilmPersonPicBean;
import com.m1905.go.bean.movie.FilmPersonWorkBean;
import com.m1905.go.bean.movie.FilmPicBean;
import com.m1905.go.bean.movie.FilterFilmBean;
import com.m1905.go.bean.movie.FilterMenuBean;
import com.m1905.go.bean.movie.GalleryBean;
import com.m1905.go.bean.movie.HomeSixType2_Item;
import com.m1905.go.bean.movie.HotCommentBean;
import com.m1905.go.bean.movie.IsCollectBean;
import com.m1905.go.bean.movie.MovieDetailBean;
import com.m1905.go.bean.movie.MovieListBean;
import com.m1905.go.bean.movie.MovieListMoreBean;
import com.m1905.go.bean.movie.NewsMoreBean;
import com.m1905.go.bean.movie.SearchHot;
import com.m1905.go.bean.movie.SearchMoreMVideo;
import com.m1905.go.bean.movie.SearchMoreMovie;
import com.m1905.go.bean.movie.SearchMoreNews;
import com.m1905.go.bean.movie.SearchResultBean;
import com.m1905.go.bean.movie.SeriesMovieBean;
import com.m1905.go.bean.movie.SeriesMovieMoreBean;
import com.m1905.go.bean.movie.StarMoreBean;
import com.m1905.go.bean.movie.TodayRecBean;
import com.m1905.go.bean.movie.TopDetailBean;
import com.m1905.go.bean.movie.TypeFilmBean;
import com.m1905.go.bean.movie.VIPPlayBean;
import com.m1905.go.bean.movie.VodPlayBean;
import com.m1905.go.bean.mvideo.FeedListBean;
import com.m1905.go.bean.mvideo.FocusFeedBean;
import com.m1905.go.bean.mvideo.FollowBean;
import com.m1905.go.bean.mvideo.MVideoMoreBean;
import com.m1905.go.bean.mvideo.MacctSelAllBean;
import com.m1905.go.bean.mvideo.NormalResponseBean;
import com.m1905.go.bean.mvideo.RelateBean;
import com.m1905.go.bean.mvideo.VideoBean;
import com.m1905.go.bean.mvideo.VoteBean;
import com.m1905.go.bean.vip.HomeVip;
import com.m1905.go.bean.vip.PosMoreBean;
import com.m1905.go.bean.vip.PrivilegeBean;
import com.m1905.go.bean.vip.VipProductBean;
import com.m1905.go.bean.vip.VipWelfareBean;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.util.RequestEncryptor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SpUtils;
import unnamed.DeviceUtils;
import rx.functions.Func1;
import unnamed.LogUtils2;
import rx.Observable;
import unnamed.CryptoUtils;
import unnamed.ParamUtils;

/**
 * 数据管理 ，所有关于数据的操作请在此类中添加
 */
public class DataManager {

	/**
	 * Sends a collect or uncollect request for one content item. A logged-out user gives empty
	 * token and userid values rather than an error. The parameters are signed and then encrypted
	 * into one string. The ExceptionHandler map turns the API result into the bare CollectBean
	 * this method returns; setCollect sends the same request but hands back the wrapped response.
	 */
	public static Observable<CollectBean> addColloct(String contentid,String type,boolean isCollect) {
		
		// The user is read on every call, so a login or logout between two calls changes which
		// token and userid go out. A null user leaves both as empty strings, and the keys are
		// still sent.
		User user = BaseApplication.getInstance().getCurrentUser();
	    String utoken = "";
	    String userid = "";
	    if (user != null) {
	      utoken = user.getToken();
	      userid = user.getUsercode();
	    }
	    HashMap<String, String > params = new HashMap<>();
		LogUtils2.info("addColloct type:" + type);
	    params.put("contentid", contentid);
	    params.put("type", type);

	    params.put("token", utoken);
	    params.put("userid", userid);
	    // The flag is inverted on the wire: isCollect true sends is_collect=0 and false sends 1.
	    // setCollect uses the same mapping, so callers of either method pass the same meaning.
	    params.put("is_collect",isCollect?"0":"1");
	    params.put("secure_p","aphone");
	    // The sign is computed over the exact query text built here with a fixed suffix appended,
	    // then added as the last field. Any entry put into params after this line would not be
	    // covered by the sign, so the map must be complete before toQueryString runs.
	    String paramsStr =   ParamUtils.toQueryString(params);
	    String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
	    // The whole signed query, sign included, goes through RequestEncryptor.encrypt and is sent
	    // as a single value rather than as separate fields.
	    String encrypt = RequestEncryptor.encrypt(s);
	    return RetrofitHelper.getNoDecodeApis().addCollect(encrypt)
	                         .map(new ExceptionHandler<>());
	}


	
	
	/**
	 * Asks whether the current user has collected an item. Unlike addColloct, nothing is
	 * encrypted: the map itself, with the sign added, is passed to the API, and the wrapped
	 * response is returned without an ExceptionHandler map.
	 */
	public static Observable<BaseResponse<IsCollectBean>> getIsUserCollect(String contentid,String type){

        User user = BaseApplication.getInstance().getCurrentUser();
        String utoken = "";
        String userid = "";
        if (user != null) {
            utoken = user.getToken();
            userid = user.getUsercode();
        }

        Map<String, String> params = new HashMap<>();
        params.put("contentid", contentid);
        params.put("type", type);
        params.put("secure_p", "aphone");
        params.put("token", utoken);
        params.put("userid", userid);
        String query = ParamUtils.toQueryString(params);
        // The sign is taken from the query before the sign key exists. The put on the next line
        // has to come after this call, or the sign would become part of its own input.
        String sign = ParamUtils.sign(query + "YOUR_SIGN_SECRET");
        params.put("sign", sign);

        return RetrofitHelper.getNoDecodeApis().getIsUserCollect(params);




    }






	
	/**
	 * Fetches hot comments with plain, unsigned parameters over the NomalDecode APIs. The map
	 * holds Object values, and empty token and userid are sent for a logged-out user.
	 */
	public static Observable<BaseResponse<HotCommentBean>> getHotComment(String contentid,String movieid,String mode){
		
		User user = BaseApplication.getInstance().getCurrentUser();
	    String utoken = "";
	    String userid = "";
	    if (user != null) {
	      utoken = user.getToken();
	      userid = user.getUsercode();
	    }
	    
	    Map<String,Object> params = new HashMap<>();
	    params.put("token",utoken);
		 params.put("userid", userid);
		params.put("contentid",contentid);
		params.put("movieid",movieid);
		params.put("mode",mode);
		return RetrofitHelper.getNomalDecodeApis().getHotComment(params);
	 
	}
	
	/**
	 * Pages further comments for the same content and movie. pi goes in as an Integer, and this
	 * request uses the NoDecode APIs, unlike getHotComment.
	 */
	public static Observable<BaseResponse<HotCommentBean.RelateindexBean>> getHotCommentMore(String contentid , String movieid, int pi){
		
		User user = BaseApplication.getInstance().getCurrentUser();
	    String utoken = "";
	    String userid = "";
	    if (user != null) {
	      utoken = user.getToken();
	      userid = user.getUsercode();
	    }
	    
	    Map<String,Object> params = new HashMap<>();
	    params.put("token", utoken);
		 params.put("userid", userid);
		params.put("contentid", contentid);
		params.put("movieid", movieid);
		params.put("pi", pi);
		return RetrofitHelper.getNoDecodeApis().getHotCommentMore(params);
	 
	}
	
	
	/**
	 * 检查订单状态
	 * @param orderid 订单id
	 * @return
	 */
	public static Observable<CheckOrder.Data> checkOrder(String orderid){
		
		// orderid is appended raw, with no URL encoding and no sign, so callers must pass an id
		// that contains no & or = characters.
		String str = "&orderid=" + orderid;
		String param = RequestEncryptor.encrypt(str);
		
		return RetrofitHelper.getNomalDecodeApis().checkOrder(param)
              .map(new ExceptionHandler<>());
		
	}
	
	/**
	 * 检查支付宝签约状态
	 * @return
	 */
	public static Observable<AlipayAgree.AlipayAgreeData> checkProxyPay(){
		// A null user throws at call time, before any Observable exists. The caller therefore gets
		// the RuntimeException directly and not through onError.
		User user = BaseApplication.getInstance().getCurrentUser();
		if (user == null) {
			throw new RuntimeException("未登录");
		}
		String usercode = user.getUsercode();
		// Only usercode is sent. It is neither signed nor URL-encoded before encryption.
		String str = "usercode="+usercode;
		String encode = RequestEncryptor.encrypt(str);
		return RetrofitHelper.getNomalDecodeApis().checkProxy(encode)
				.map(new ExceptionHandler<>());
	}
	
	/**
	 * 关闭支付宝连续扣费
	 * @return
	 */
	public static Observable<AlipayAgree.AlipayAgreeData> removeProxyPay(){
		// Sends the same encrypted usercode body as checkProxyPay, but to the removeProxy
		// endpoint. Like checkProxyPay, it throws when no user is logged in.
		User user = BaseApplication.getInstance().getCurrentUser();
		if (user == null) {
			throw new RuntimeException("未登录");
		}
		String usercode = user.getUsercode();
		String str = "usercode="+usercode;
		String encode = RequestEncryptor.encrypt(str);
		return RetrofitHelper.getNomalDecodeApis().removeProxy(encode)
				.map(new ExceptionHandler<>());
	}
	
	/**
	 * 获取支付宝支付签名
	 * @param sn
	 * @return
	 */
	public static Observable<ALiPaySignBean.Data> getAliPaySign(String sn){
		
		// Throws at call time when logged out. Otherwise it joins userid, token, a fixed paymentid
		// of 36 and the order sn, in that order, and encrypts the string. None of the values is
		// URL-encoded or signed.
		User user = BaseApplication.getInstance().getCurrentUser();
		if (user == null) {
			throw new RuntimeException("未登录");
		}
		StringBuilder builder = new StringBuilder();
		builder.append("userid=");
		builder.append(user.getUsercode());
		builder.append("&token=");
		builder.append(user.getToken());
		builder.append("&paymentid=");
		builder.append("36");
		builder.append("&sn=");
		builder.append(sn);
		String encode = RequestEncryptor.encrypt(builder.toString());
		
		return RetrofitHelper.getNomalDecodeApis().getAliPaySign(encode)
				.map(new ExceptionHandler<>());
		
	}
	
	/**
	 * 微信支付加密
	 * @param sn
	 * @param payData
	 * @return
	 */
	public static Observable<WXPaySignBean.Data> getWxPaySign(String sn ,String payData) {
		
		// Throws at call time when no user is logged in, in the same way as getAliPaySign.
		User user = BaseApplication.getInstance().getCurrentUser();
		if (user == null) {
			throw new RuntimeException("未登录");
		}
		StringBuilder builder = new StringBuilder();
		builder.append("userid=");
		builder.append(user.getUsercode());
		builder.append("&token=");
		builder.append(user.getToken());
		builder.append("&payData=");
		// Stays null unless every step inside the try completes, which the emptiness check below
		// relies on.
		String paramStr = null;
		try {
			// payData is the only URL-encoded value here, so any & or = inside it stays part of
			// that one field. paymentid is the fixed 35, and userid, token and sn are appended
			// raw.
			builder.append(URLEncoder.encode(payData, "UTF-8"));
			builder.append("&paymentid=");
			builder.append("35");
			builder.append("&sn=");
			builder.append(sn);

			paramStr = RequestEncryptor.encrypt(builder.toString());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// paramStr is still null if the UTF-8 encode threw. It is empty if RequestEncryptor returned
		// nothing. Either case becomes a RuntimeException here instead of a request with an empty
		// body.
		if(TextUtils.isEmpty(paramStr)){
			throw new RuntimeException("paramStr is null");
		}

		return RetrofitHelper.getNomalDecodeApis().getWxPaySign(paramStr)
				.map(new ExceptionHandler<>());
		
	}
	
	/**
	 * 上报错误日志
	 * @param param
	 * @return
	 */
	public static Observable<BaseResponse<ErrorRes>> collectErrorLog(String param){
		// Passes the caller's prepared parameter string straight to the API. Nothing is signed or
		// encrypted here, so the caller decides the format.
		return RetrofitHelper.getNomalDecodeApis().collectErrorLog(param);
	}
	
	/**
	 * 请求视频播放接口 视频id
	 * @param contentId
	 * @return
	 */
	public static Observable<BaseResponse<VideoPlay>> videoPlay(String contentId){
		// Builds signed parameters for the core play endpoint: content id, device id, system name,
		// a fixed ua, the current time in seconds and secure_p gphone. They are signed, then
		// encrypted with encryptCore rather than encrypt.
		HashMap<String, String> params = new HashMap<>();

        params.put("contentid", contentId);
        params.put("did", DeviceUtils.getDeviceId());
        params.put("os", DeviceUtils.getSystemName());
        params.put("ua", "Android");
        // t is whole seconds from integer division, so a currentTimeMillis of 1234567 gives
        // "1234".
        params.put("t", System.currentTimeMillis() / 1000 + "");
        params.put("secure_p", "gphone");

        // The hand-built string only feeds the debug log below. The request body comes from params
        // through toQueryString.
        StringBuilder builder = new StringBuilder();

        builder.append("contentid=");
        builder.append(contentId);
        builder.append("&did=");
        builder.append(DeviceUtils.getDeviceId());
        builder.append("&os=");
        builder.append(DeviceUtils.getSystemName());
        builder.append("&ua=");
        builder.append("Android");
        builder.append("&t=");
        builder.append(System.currentTimeMillis() / 1000);
        builder.append("&secure_p=");
        builder.append("gphone");
        
        LogUtils2.debug("request = " + builder.toString());

        String paramsStr =  ParamUtils.toQueryString(params);

        String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");

        // encryptCore goes with getCoreDecodeApis; the other signed requests in this class use
        // encrypt with the NomalDecode or NoDecode APIs.
        String paramsEncoder = RequestEncryptor.encryptCore(s);

        return RetrofitHelper.getCoreDecodeApis().videoPlay(paramsEncoder);
	}
	
	/**
	 * Sends the same parameter set, sign and core encryption as videoPlay, including the seconds
	 * timestamp, to the liveDetail endpoint. getLiveDetail below builds the same map but leaves
	 * out t.
	 */
	public static Observable<BaseResponse<LiveRoom>> liveDetail(String contentId){
		
		HashMap<String, String> params = new HashMap<>();

	        params.put("contentid", contentId);
	        params.put("did", DeviceUtils.getDeviceId());
	        params.put("os", DeviceUtils.getSystemName());
	        params.put("ua", "Android");
	        params.put("t", System.currentTimeMillis() / 1000 + "");
	        params.put("secure_p", "gphone");


	        String paramsStr =   ParamUtils.toQueryString(params);

	        String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");

	        String paramsEncoder = RequestEncryptor.encryptCore(s);

	        return RetrofitHelper.getCoreDecodeApis().liveDetail(paramsEncoder);

	  }

	/**
	 * Encrypts only the token passed in, not the stored user's. No sign is added.
	 */
	public static Observable<BaseResponse<UploadAvatar>> uploadAvatar(String token) {
		String paramStr = RequestEncryptor.encrypt("token=" + token);
		return RetrofitHelper.getNomalDecodeApis().uploadAvatar(paramStr);
	}
	/**
	 * Passes the three values straight to the API, with no encoding, sign or encryption. The
	 * two-argument overload further down encrypts its values instead.
	 */
	public static Observable<BaseResponse> getSmsCode(String mobile,String usercode,String imei){



		return RetrofitHelper.getNomalDecodeApis().getSmsCode(mobile,usercode,imei);
	}


	/**
	 * Changes the password for the current user. The three password strings are URL-encoded before
	 * they enter the map; the map is then signed and encrypted, and ExceptionHandler unwraps the
	 * result to ChangePswBean.
	 */
	public static Observable<ChangePswBean> changePwd( String oldpassword, String newpassword , String repassword ) {
		User user = BaseApplication.getInstance().getCurrentUser();
	    String usercode = "";
	    String token = "";
	    String userName = "";
	    if (user != null) {
	      usercode = user.getUsercode();
	      token = user.getToken();
	      userName =  user.getUsername();
	    }

		HashMap<String, String> filters = new HashMap<>();
		filters.put("userid", usercode);
		filters.put("token", token);
		filters.put("username", userName);
		
		// UTF-8 is a charset every Java platform must support, so the catch does not run in
		// practice. A null password makes URLEncoder.encode throw NullPointerException, which this
		// catch does not handle.
		try {
			filters.put("oldpassword", URLEncoder.encode(oldpassword, "UTF-8"));
			filters.put("newpassword", URLEncoder.encode(newpassword, "UTF-8"));
			filters.put("repassword", URLEncoder.encode(repassword, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		
		String paramsStr = ParamUtils.toQueryString(filters);
		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
		 String paramsEncoder = RequestEncryptor.encrypt(s);
		return RetrofitHelper.getNomalDecodeApis().changePass(paramsEncoder)
				.map(new ExceptionHandler<>());

	}

	/**
	 * Lists coupons for the current user in pages of ten. endtime, qtype and status pass through
	 * as given, and pi is the page index as text.
	 */
	public static Observable<BaseResponse<CouponPackageBean>> couponList( String endtime, String qtype, String status,int pi  ) {
		User user = BaseApplication.getInstance().getCurrentUser();
	    String usercode = "";
	    String token = "";
	    String userName = "";
	    if (user != null) {
	      usercode = user.getUsercode();
	      token = user.getToken();
	      userName =  user.getUsername();
	    }

		HashMap<String, String> filters = new HashMap<>();
		filters.put("userid", usercode);
		filters.put("username", userName);
		filters.put("token", token);
		filters.put("endtime", endtime);
		filters.put("qtype", qtype);
		filters.put("status", status);
		filters.put("pi", pi+"");
		// ps is always 10 here, so only pi changes between page requests.
		filters.put("ps", 10+"");

		String paramsStr = ParamUtils.toQueryString(filters);
		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
		 String paramsEncoder = RequestEncryptor.encrypt(s);
		return RetrofitHelper.getNomalDecodeApis().couponList(paramsEncoder);

	}



	
	/**
	 * Binds a voucher code to the current user. The code goes under voucher_code in a signed,
	 * encrypted query, and the wrapped response is returned.
	 */
	public static Observable<BaseResponse<CouponBindBean>> couponBind( String code ) {
		User user = BaseApplication.getInstance().getCurrentUser();
	    String userid = "";
	    String token = "";
	    String username = "";
	    if (user != null) {
	      userid = user.getUsercode();
	      username =  user.getUsername();
	      token = user.getToken();
	    }

		HashMap<String, String> filters = new HashMap<>();
		filters.put("userid", userid);
		filters.put("username", username);
		filters.put("token", token);
		filters.put("voucher_code", code);

		String paramsStr = ParamUtils.toQueryString(filters);
		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
		 String paramsEncoder = RequestEncryptor.encrypt(s);
		return RetrofitHelper.getNomalDecodeApis().couponBind(paramsEncoder);

	}

	/**
	 * Follows the same flow as couponBind, with a card id and card password in place of a voucher
	 * code.
	 */
	public static Observable<BaseResponse<CouponBindBean>> couponYearBind( String cardId, String cardPassword ) {
		User user = BaseApplication.getInstance().getCurrentUser();
	    String userid = "";
	    String token = "";
	    String username = "";
	    if (user != null) {
	      userid = user.getUsercode();
	      username =  user.getUsername();
	      token = user.getToken();
	    }

		HashMap<String, String> filters = new HashMap<>();
		filters.put("userid", userid);
		filters.put("username", username);
		filters.put("token", token);
		filters.put("card_id", cardId);
		filters.put("card_password", cardPassword);

		String paramsStr = ParamUtils.toQueryString(filters);
		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
		 String paramsEncoder = RequestEncryptor.encrypt(s);
		return RetrofitHelper.getNomalDecodeApis().couponYearBind(paramsEncoder);

	}
	
	/**
	 * Sends a feedback report as a plain map, made of device details plus the caller's usercode,
	 * content, image and phone number. Nothing is signed or encrypted.
	 */
	public static Observable<BaseResponse<Feedback>> errorCollection(String usercode,String content,String image,String phone_number) {
		
		// DeviceUtils is initialised with the application before any of its getters are read in
		// this method.
		DeviceUtils.init(BaseApplication.getInstance());
		HashMap<String, String> filters = new HashMap<>();
		// device_name and device_type both carry getDeviceName, and onle_one_identify and
		// device_token both carry getDeviceId. loc_model is sent as an empty string.
		filters.put("device_name", DeviceUtils.getDeviceName());
		filters.put("onle_one_identify", DeviceUtils.getDeviceId());
		filters.put("system_name", DeviceUtils.getSystemName());
		filters.put("system_version", String.valueOf(DeviceUtils.getSystemVersionCode()));
		filters.put("device_model", DeviceUtils.getDeviceModel());
		filters.put("device_type", DeviceUtils.getDeviceName());
		filters.put("device_token", DeviceUtils.getDeviceId());
		filters.put("loc_model", "");
		filters.put("usercode", usercode);
		filters.put("content", content);
		filters.put("image", image);
		filters.put("phone_number", phone_number);
		
		return RetrofitHelper.getNoDecodeApis().errorCollection(filters);
	}
	
	/**
	 * Passes the series id and page index straight to the API, with no user fields.
	 */
	public static Observable<BaseResponse<FilmRelate>> seriesFilmlist(String seriesid, int pi ) {

		return RetrofitHelper.getNoDecodeApis().seriesFilmlist(seriesid , pi  );

	}


	
	/**
	 * Sends the same signed, encrypted collect request as addColloct, with the same inverted
	 * is_collect flag. The wrapped BaseResponse is returned without the ExceptionHandler map, so
	 * the caller reads the status itself.
	 */
	public static Observable<BaseResponse<CollectBean>> setCollect(String contentid,String type,boolean isCollect) {
		
		User user = BaseApplication.getInstance().getCurrentUser();
	    String utoken = "";
	    String userid = "";
	    if (user != null) {
	      utoken = user.getToken();
	      userid = user.getUsercode();
	    }

	    HashMap<String, String >params = new HashMap<>();

		LogUtils2.info("addColloct type:" + type);
	    params.put("contentid", contentid);
	    params.put("type", type);

	    params.put("token", utoken);
	    params.put("userid", userid);
	    params.put("is_collect",isCollect?"0":"1");
	    params.put("secure_p","aphone");

	    String paramsStr =   ParamUtils.toQueryString(params);
	    String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
	    String encrypt = RequestEncryptor.encrypt(s);

	    return RetrofitHelper.getNoDecodeApis().setCollect(encrypt);
	}
	
	
	


	/**
	 * Requests a verification code. Each value is URL-encoded before joining, so an & or = inside
	 * a value stays part of it. The joined string is encrypted but not signed.
	 */
	public static Observable<BaseResponse<Captcha>> sendVCode(String usercode, String mobile, String bcode,String globalcode,String type) {
		
		String str = "";
		try {
			LogUtils2.debug("request = usercode="+usercode+"&mobile="+mobile+"&bcode="+bcode+"globalcode="+globalcode);
			// A null argument makes URLEncoder.encode throw NullPointerException. Only
			// UnsupportedEncodingException is caught below, so that exception reaches the caller.
			usercode = URLEncoder.encode(usercode, "UTF-8");
			mobile = URLEncoder.encode(mobile, "UTF-8");
			bcode = URLEncoder.encode(bcode, "UTF-8");
			globalcode = URLEncoder.encode(globalcode, "UTF-8");
			type = URLEncoder.encode(type, "UTF-8");
			str = "usercode="+usercode+"&mobile="+mobile+"&bcode="+bcode+"&globalcode="+globalcode+"&type="+type;
			str = RequestEncryptor.encrypt(str);
			LogUtils2.debug("request = "+str);
			
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always available, so in practice str is never left as the empty string from
			// the initial value.
			e.printStackTrace();
		}
		return RetrofitHelper.getNomalDecodeApis().sendVCode(str);
	}


	
	/**
	 * Checks registration input with the same encode-then-encrypt pattern as sendVCode. The fields
	 * are joined in the order acode, username, globalcode, bcode.
	 */
	public static Observable<BaseResponse<Captcha>> checkReg(String username, String acode, String globalcode,String bcode) {
		
		String str = "";
			try {
				LogUtils2.debug("request = username="+username+"&acode="+acode+"&globalcode="+globalcode+"&bcode="+bcode);
				acode = URLEncoder.encode(acode, "UTF-8");
				username = URLEncoder.encode(username, "UTF-8");
				globalcode = URLEncoder.encode(globalcode, "UTF-8");
				bcode = URLEncoder.encode(bcode, "UTF-8");
				str = "acode="+acode+"&username="+username+"&globalcode="+globalcode+"&bcode="+bcode;
				str = RequestEncryptor.encrypt(str);
				LogUtils2.debug("request = "+str);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		
		return RetrofitHelper.getNomalDecodeApis().checkReg(str);
	}
	
	
	/**
	 * Checks the account details for password recovery. Each value is encoded, joined in the order
	 * acode, username, bcode, globalcode, and then encrypted.
	 */
	public static Observable<BaseResponse<Captcha>> findPWCheckInfo(String username,String globalcode,String acode,String bcode) {
		String str = "";
		try {
			
			LogUtils2.debug("request = username="+username+"&acode="+acode+"&bcode="+bcode+"&globalcode="+globalcode);
			acode = URLEncoder.encode(acode, "UTF-8");
			username = URLEncoder.encode(username, "UTF-8");
			bcode = URLEncoder.encode(bcode, "UTF-8");
			globalcode = URLEncoder.encode(globalcode, "UTF-8");
			
			str = "acode="+acode+"&username="+username+"&bcode="+bcode+"&globalcode="+globalcode;
			str = RequestEncryptor.encrypt(str);
			LogUtils2.debug("request = "+str);
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return RetrofitHelper.getNomalDecodeApis().findPWCheckInfo(str);
	}
	
	/**
	 * 重置密码
	 * @param mobileorEmail
	 * @param globalcode
	 * @param isMobile
	 * @param password
	 * @param repwd
	 * @param bcode
	 * @param vcode
	 * @return
	 */
	public static Observable<BaseResponse<String>> findPw(String mobileorEmail,String globalcode,boolean isMobile,String password,String repwd,
			String bcode,String vcode) {
		// Starts empty and holds the encrypted body only if every step in the try succeeds.
		String str = "";
		try {
			
			// The log masks both passwords with *** while still showing the address and codes.
			LogUtils2.debug("request = "+(isMobile?"&mobile=":"&email=")+mobileorEmail+"&globalcode"+globalcode+"&password=***&repassword=***&acode="+vcode+"&bcode="+bcode);
			mobileorEmail = URLEncoder.encode(mobileorEmail, "UTF-8");
			password = URLEncoder.encode(password, "UTF-8");
			repwd = URLEncoder.encode(repwd, "UTF-8");
			vcode = URLEncoder.encode(vcode, "UTF-8");
			bcode = URLEncoder.encode(bcode, "UTF-8");
			globalcode = URLEncoder.encode(globalcode, "UTF-8");
			
			// isMobile chooses the key: true sends the address as mobile, false as email. For
			// example, isMobile false with "a@b" produces "&email=a%40b" in the joined text. The
			// code goes under acode, and the passwords go under newpassword and repassword.
			str = "acode="+vcode+"&newpassword="+password+"&repassword=" + repwd + (isMobile?"&mobile=":"&email=")+mobileorEmail+"&bcode="+bcode+"&globalcode="+globalcode;
			str = RequestEncryptor.encrypt(str);
			LogUtils2.debug("request = "+str);
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return RetrofitHelper.getNomalDecodeApis().findPw(str);
	}
	
	
	
	/**
	 * Registers an account from encoded and encrypted fields. The vcode argument is sent as acode,
	 * and the log masks both passwords.
	 */
	public static Observable<BaseResponse<User>> register(String username,String password,String repwd,String bcode,String vcode,String globalcode) {
		
		String str = "";
		try {
			LogUtils2.debug("request = username="+username+"&password=***&repassword=***&acode="+vcode+"&bcode="+bcode+"&globalcode="+globalcode);
			username = URLEncoder.encode(username, "UTF-8");
			password = URLEncoder.encode(password, "UTF-8");
			repwd = URLEncoder.encode(repwd, "UTF-8");
			vcode = URLEncoder.encode(vcode, "UTF-8");
			bcode = URLEncoder.encode(bcode, "UTF-8");
			globalcode = URLEncoder.encode(globalcode, "UTF-8");
			
			str = "acode="+vcode+"&password="+password+"&repassword=" + repwd + "&username="+username+"&bcode=" + bcode +"&globalcode="+globalcode;
			str = RequestEncryptor.encrypt(str);
			LogUtils2.debug("request = "+str);
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return RetrofitHelper.getNomalDecodeApis().register(str);
	}

	/**
	 * Logs in with username and password. Here the vcode argument is sent under the key bcode, not
	 * acode, and the password is masked in the log.
	 */
	public static Observable<BaseResponse<User>> login(String username, String password, String vcode,String globalcode) {
		
		String str = "";
		try {
			LogUtils2.debug("request = username="+username+"&password=***&bcode="+vcode+"&globalcode="+globalcode);
			username = URLEncoder.encode(username, "UTF-8");
			password = URLEncoder.encode(password, "UTF-8");
			vcode = URLEncoder.encode(vcode, "UTF-8");
			globalcode = URLEncoder.encode(globalcode, "UTF-8");
			str = "username="+username+"&password="+password+"&bcode="+vcode+"&globalcode="+globalcode;
			str = RequestEncryptor.encrypt(str);
			LogUtils2.debug("request = "+str);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return RetrofitHelper.getNomalDecodeApis().login(str);
	}


	/**
	 * Reports a push logout for the current user with token, userid and the current time in
	 * seconds. Each value is URL-encoded and the string is encrypted, but nothing is signed.
	 */
	public static Observable<BaseResponse<Object>>  pushLogOut(){

		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String userid = "" ;
		String encode = "";
		if (user != null) {
			token = user.getToken();
			userid = user.getUsercode();
		}
		try {
			token = URLEncoder.encode(token, "UTF-8");
			userid = URLEncoder.encode(userid, "UTF-8");
			long current_time = System.currentTimeMillis() / 1000 ;


			String time = URLEncoder.encode("" + current_time , "UTF-8");
			String str = "token=" + token+ "&userid=" +  userid + "&current_time=" + time ;
			encode = RequestEncryptor.encrypt(str);

		} catch (Exception e) {
			// Any exception leaves encode as the empty string, and that empty string is still
			// passed to the API.
			e.printStackTrace();
		}

		return RetrofitHelper.getNomalDecodeApis().pushLogOut(encode);

		
	}

	
	/**
	 * 一键登录
	 * @param mobile
	 * @param vcode
	 * @param bcode
	 * @return
	 */
	public static Observable<BaseResponse<User>> qkLogin(String mobile, String vcode, String bcode) {
		
		// Logs in with a mobile number and code, with no password. vcode is sent as acode, and
		// each value is URL-encoded before encryption.
		String str = "";
		try {
			LogUtils2.debug("request = mobile="+mobile+"&acode="+vcode+"&bcode="+bcode);
			mobile = URLEncoder.encode(mobile, "UTF-8");
			vcode = URLEncoder.encode(vcode, "UTF-8");
			bcode = URLEncoder.encode(bcode, "UTF-8");
			str = "acode="+vcode+"&mobile="+mobile+"&bcode="+bcode;
			str = RequestEncryptor.encrypt(str);
			LogUtils2.debug("request = "+str);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return RetrofitHelper.getNomalDecodeApis().qkLogin(str);
	}

	/**
	 * Signs and encrypts only the token passed in, not the stored user's, so it can check a token
	 * before a user is set.
	 */
	public static Observable<BaseResponse<User>> checkToken(String token) {
		
		HashMap<String, String> filters = new HashMap<>();
		filters.put("token", token);
		
		
		String paramsStr = ParamUtils.toQueryString(filters);
		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
		 String paramsEncoder = RequestEncryptor.encrypt(s);
		return RetrofitHelper.getNomalDecodeApis().checkToken(paramsEncoder);
	}



	
	/**
	 * Account deletion request. mobile, acode and bcode are added only when they are non-null and
	 * non-empty, so the sign covers just the keys that are present. For example, mobile "" with
	 * vcode "1234" gives a map with acode but no mobile key.
	 */
	public static Observable<BaseResponse<AccountLogoutBean>> logout( String mobile,String vcode,String bcode) {
		
		User user = BaseApplication.getInstance().getCurrentUser();
		String usercode = "";
		String username = "";
		String token = "";
		if (user != null) {
			usercode= user.getUsercode();
			username = user.getUsername();
			token = user.getToken();
		}
		
		HashMap<String, String> params = new HashMap<>();

		if (mobile != null && !mobile.isEmpty()) {
			params.put("mobile", mobile);
		}

		params.put("usercode", usercode);
		params.put("username", username);
		params.put("token", token);
		
		if (vcode != null && !vcode.isEmpty()) {
			params.put("acode", vcode);
		}
		if (bcode != null && !bcode.isEmpty()) {
			params.put("bcode", bcode);
		}
		
		
		String paramsStr = ParamUtils.toQueryString(params);
		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
		 String encrypt = RequestEncryptor.encrypt(s);
		return RetrofitHelper.getNomalDecodeApis().logout(encrypt);
	}
	
	
	/**
	 * 注销之前获取提示弹窗信息
	 * 
	 * return
	 */
	public static Observable<BaseResponse<Map<String, String>>> logoutInfo() {
		
		// Sends the same three user fields as logout, usercode, username and token, signed and
		// encrypted, without the optional mobile and code fields.
		User user = BaseApplication.getInstance().getCurrentUser();
		String usercode = "";
		String username = "";
		String token = "";
		if (user != null) {
			usercode= user.getUsercode();
			username = user.getUsername();
			token = user.getToken();
		}
		
		HashMap<String, String> params = new HashMap<>();
		params.put("usercode", usercode);
		params.put("username", username);
		params.put("token", token);
		
		String paramsStr = ParamUtils.toQueryString(params);
		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
		String encrypt = RequestEncryptor.encrypt(s);
		return RetrofitHelper.getNomalDecodeApis().logoutInfo(encrypt);
	}


	/**
	 * Fetches system messages for the current user, ten per page. The query is signed and
	 * encrypted, and the result is unwrapped to MyMsgBean.
	 */
	public static Observable<MyMsgBean> getMsgList(int pi) {
		
		User user = BaseApplication.getInstance().getCurrentUser();
		String usercode = "";
		String token = "";
		
		if (user != null) {
			usercode = user.getUsercode();
			token = user.getToken();
		}

		HashMap<String, String> params = new HashMap<>();

		params.put("userid", usercode);
		params.put("msg_type", "system");
		params.put("pi", String.valueOf(pi));
		params.put("ps", "10");

		String paramsStr = ParamUtils.toQueryString(params);

		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");

		String encrypt = RequestEncryptor.encrypt(s);

		return RetrofitHelper.getNomalDecodeApis().getMsgList(encrypt).map(new ExceptionHandler<>());
	}
	
	
	/**
	 * 获取评论消息
	 * @param cyanuserid 
	 * @param pi
	 * @return
	 */
	public static Observable<MyMsgBean> getMsgListByCyanUserId(String cyanuserid, int pi){

		HashMap<String, String> params = new HashMap<>();

		params.put("userid", cyanuserid);
		params.put("msg_type", "comment");
		params.put("pi", String.valueOf(pi));
		params.put("ps", "10");

		String paramsStr =   ParamUtils.toQueryString(params);

		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");

		String encrypt = RequestEncryptor.encrypt(s);

		return RetrofitHelper.getNomalDecodeApis().getMsgList(encrypt).map(new ExceptionHandler<>());
	}
	
	/**
	 * 上报推送token及推送开关状态
	 * @return
	 */
	
	public static Observable<BaseResponse<AddPushTokenBean>> addPushToken(){
		
		User user = BaseApplication.getInstance().getCurrentUser();
		
		String usercode = "";
		if (user != null) {
			usercode = user.getUsercode();
		}
		
		
		String pushToken = SpUtils.getString("M1905_SP_PUSH_TOKEN", "");
		
		// isclosed becomes 1 only when key_is_push is stored as false. The default true makes a
		// missing key count as open, which sends 0.
		String isclosed = "0";
		if(SpUtils.getBoolean("key_is_push",true)){
			isclosed = "0";
		}else{
			isclosed = "1";
		}
		
		HashMap<String, String> params = new HashMap<>();
		// device_type is the fixed androidfcm, and push_token is whatever string is stored under
		// the preference key above.
		params.put("device_type", "androidfcm");
		params.put("push_token", pushToken);
		params.put("userid", usercode);
		params.put("isclosed", isclosed);
		
		
		
		String paramsStr = ParamUtils.toQueryString(params);

		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");

		String encrypt = RequestEncryptor.encrypt(s);
		
		return RetrofitHelper.getNomalDecodeApis().addPushToken(encrypt);
	}

	
	/**
	 * @param pi
	 * @return
	 */
	public static Observable<MyMsgHomeBean> getMyMsg(int pi) {
		// Message home for the current user, ten per page, signed and encrypted. Unlike
		// getMsgList, it sets no msg_type.
		User user = BaseApplication.getInstance().getCurrentUser();
		String usercode = "";
		String token = "";
		
		if (user != null) {
			usercode = user.getUsercode();
			token = user.getToken();
		}

		HashMap<String, String> params = new HashMap<>();

		params.put("userid", usercode);
		params.put("pi", String.valueOf(pi));
		params.put("ps", "10");

		String paramsStr = ParamUtils.toQueryString(params);

		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");

		String encrypt = RequestEncryptor.encrypt(s);

		return RetrofitHelper.getNomalDecodeApis().getMyMsg(encrypt).map(new ExceptionHandler<>());
	}
	
	/**
	 * Takes no parameters, and the result stays wrapped in BaseResponse.
	 */
	public static Observable<BaseResponse<AgreementBean>> funcService() {
		return RetrofitHelper.getNoDecodeApis().funcService();
	}


	/**
	 * Takes no parameters, like funcService, and calls the privacy endpoint.
	 */
	public static Observable<BaseResponse<AgreementBean>> funcPrivacy() {
		return RetrofitHelper.getNoDecodeApis().funcPrivacy();
	}



	/**
	 * Takes no parameters; the response is returned wrapped.
	 */
	public static Observable<BaseResponse<MineBean>> getMineDatas() {
		return RetrofitHelper.getNoDecodeApis().getMineDatas();
	}

	/**
	 * Returns ADMessage directly from the API, with no ExceptionHandler map.
	 */
	public static Observable<ADMessage> getADMessage() {
		return RetrofitHelper.getNoDecodeApis().getADMessage();
	}

	/**
	 * Sends userid with the caller's page index and size as a plain, unsigned map, then unwraps
	 * the result to MyStarBean.
	 */
	public static Observable<MyStarBean> getMyStar(int pi, int ps) {
		User user = BaseApplication.getInstance().getCurrentUser();
		String usercode = "";
		if (user != null) {
			usercode = user.getUsercode();
		}

		HashMap<String, String> params = new HashMap<>();

		params.put("userid", usercode);
		params.put("pi", String.valueOf(pi));
		params.put("ps", String.valueOf(ps));

		return RetrofitHelper.getNoDecodeApis().getMyStar(params)
				.map(new ExceptionHandler<>());
	}

	/**
	 * Type "2" selects the nickname field in updateUserInfo.
	 */
	public static Observable<Boolean> updateUserNickname(String value) {
		return updateUserInfo("2", value);
	}

	/**
	 * Type "3" selects sex, with "1" for male and "2" otherwise.
	 */
	public static Observable<Boolean> updateUserSex(boolean isMale) {
		return updateUserInfo("3", isMale ? "1":"2");
	}


	/**
	 * Signs and encrypts userid, token, type and value, then unwraps the response. Every
	 * ChangeUserInfoBean that reaches the last map becomes TRUE, so FALSE is never emitted.
	 */
	public static Observable<Boolean> updateUserInfo(String type, String value) {
		User user = BaseApplication.getInstance().getCurrentUser();
		String usercode = "";
		String token = "";
		if (user != null) {
			usercode = user.getUsercode();
			token = user.getToken();
		}
		HashMap<String, String > params = new HashMap<>();
		params.put("userid",usercode);
		params.put("token",token);
		params.put("type",type);
		params.put("value",value);

		String paramsStr =   ParamUtils.toQueryString(params);
		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
		String encrypt = RequestEncryptor.encrypt(s);


		return RetrofitHelper.getNomalDecodeApis().updateUserInfo(encrypt)
																		  .map(new ExceptionHandler<>())
																		  .map(new Func1<ChangeUserInfoBean, Boolean>() {
																			  @Override
																			  public Boolean call(ChangeUserInfoBean changeUserInfoBean) {
																				  LogUtils2.info("updateUserInfo:" + changeUserInfoBean);
																			  	     return Boolean.TRUE;
																			  }
																		  });
	}

	/**
	 * Sends token, userid and the page numbers, turned into strings first, as a plain map. The
	 * user id is logged only when a user exists.
	 */
	public static Observable<FollowedMacctBean> getMyMacctList(int pageIndex, int pageSize) {
		User user = BaseApplication.getInstance().getCurrentUser();

		String token = "";
		String userId = "";
		if (user != null) {
			token = user.getToken();
			userId = user.getUsercode();
			LogUtils2.info("getMyMacctList:userId=" + userId);
		}
		String pi = String.valueOf(pageIndex);
		String ps = String.valueOf(pageSize);
		HashMap<String, Object> param = new HashMap<>();
		param.put("token", token);
		param.put("userid", userId);
		param.put("pi", pi);
		param.put("ps", ps);
		return RetrofitHelper.getNoDecodeApis().getMyMacctList(param).map(new ExceptionHandler<>());
	}


	/**
	 * 获取所有号的list
	 * @param accountId
	 * @param pi
	 * @param ps
	 * @return
	 */
	public static Observable<BaseResponse<MacctSelAllBean.MlistAllBean>> getMacctAllList(String accountId, int pi, int ps) {

		// pos "all" selects the whole list; getMacctSelList sends the same keys with pos "sel". pi
		// and ps go in as Integers, and no user fields are sent.
		HashMap<String, Object> params = new HashMap<>();


		params.put("macct_id", accountId);
		params.put("pos", "all");
		params.put("pi", pi);
		params.put("ps", ps);

		return RetrofitHelper.getNoDecodeApis().getMacctAllList(params);

	}

	public static Observable<BaseResponse<MacctSelAllBean.MlistSelBean>> getMacctSelList(String macct_id, int pi, int ps) {


		// Same request as getMacctAllList with pos "sel".
		HashMap<String, Object> params = new HashMap<>();

		params.put("macct_id", macct_id);
		params.put("pos", "sel");
		params.put("pi", pi);
		params.put("ps", ps);

		return RetrofitHelper.getNoDecodeApis().getMacctSelList(params);


	}


	public static Observable<BaseResponse<MacctSelAllBean>> getMacctHomeList(String accountId, int pi, int ps) {



		// Adds the current token, empty when logged out, but no userid.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		if (user != null) {
			token = user.getToken();
		}

		HashMap<String, Object> params = new HashMap<>();

		params.put("token",token);
		params.put("macct_id", accountId);
		params.put("pi", pi);
		params.put("ps", ps);

		return RetrofitHelper.getNoDecodeApis().getMacctHomeList(params);



	}


	public static Observable<PayTradeBean> getPayTrade(int pi) {
		
		// Trade list for the current user by page index, signed and encrypted. No page size is
		// sent, and the result is unwrapped to PayTradeBean.
		User user = BaseApplication.getInstance().getCurrentUser();
		String usercode = "";
		String token = "";
		if (user != null) {
			usercode = user.getUsercode();
			token = user.getToken();
		}

		HashMap<String, String> params = new HashMap<>();

		params.put("userid", usercode);
		params.put("token", token);
		params.put("pi", String.valueOf(pi));

		String paramsStr = ParamUtils.toQueryString(params);

		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");

		String encrypt = RequestEncryptor.encrypt(s);

		return RetrofitHelper.getNomalDecodeApis().getPayTrade(encrypt).map(new ExceptionHandler<>());
	}


	/**
	 * No parameters; ExceptionHandler unwraps the result to Update.
	 */
	public static Observable<Update> getUpdateInfo() {
		return RetrofitHelper.getNomalDecodeApis().getUpdate().map(new ExceptionHandler<>());
	}

	/**
	 * No parameters; the result is unwrapped to MySettingParams, the same type getSettingShare
	 * returns.
	 */
	public static Observable<MySettingParams> getSettingAbout() {
		return RetrofitHelper.getNoDecodeApis().getSettingAbout().map(new ExceptionHandler<>());
	}
	
	/**
	 * Same shape as getSettingAbout, sent to the share endpoint.
	 */
	public static Observable<MySettingParams> getSettingShare() {
		return RetrofitHelper.getNoDecodeApis().getSettingShare().map(new ExceptionHandler<>());
	}

	public static Observable<MySubBeanFilm> getSubListFilm(int pi) {
		
		// sub_type film. getSubListLive sends the same plain map with live. Neither request is
		// signed.
		User user = BaseApplication.getInstance().getCurrentUser();
		String usercode = "";
		String token = "";
		if (user != null) {
			usercode = user.getUsercode();
			token = user.getToken();
		}

		HashMap<String, String> params = new HashMap<>();

		params.put("userid", usercode);
		params.put("token", token);
		params.put("sub_type", "film");
		params.put("pi", String.valueOf(pi));

		return RetrofitHelper.getNoDecodeApis().getSubListFilm(params).map(new ExceptionHandler<>());
	}
	public static Observable<MySubBeanLive> getSubListLive(int pi) {
		
		// Same request as getSubListFilm, with sub_type live and a MySubBeanLive result.
		User user = BaseApplication.getInstance().getCurrentUser();
		String usercode = "";
		String token = "";
		if (user != null) {
			usercode = user.getUsercode();
			token = user.getToken();
		}

		HashMap<String, String> params = new HashMap<>();

		params.put("userid", usercode);
		params.put("token", token);
		params.put("sub_type", "live");
		params.put("pi", String.valueOf(pi));

		return RetrofitHelper.getNoDecodeApis().getSubListLive(params).map(new ExceptionHandler<>());

	}

	public static Observable<BaseResponse<FollowBean>> addFollow(String accountId,String type,String isFollow) {
		// Follow or unfollow request. isFollow is sent exactly as the caller gives it, unlike the
		// boolean flag in addColloct. The query is signed, then encrypted.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String usercode = "";

		if (user != null) {
			token = user.getToken();
			usercode = user.getUsercode();
		}

		Map<String, String> filters = new HashMap<>();

		filters.put("contentid", accountId);
		filters.put("type", type);
		filters.put("token", token);
		filters.put("userid", usercode);
		filters.put("is_follow", isFollow);
		filters.put("secure_p", "aphone");

		String param = ParamUtils.toQueryString(filters);
		String sign = ParamUtils.sign(param + "YOUR_SIGN_SECRET");
		String encrypt = RequestEncryptor.encrypt(param + "&sign=" + sign);

		return RetrofitHelper.getNoDecodeApis().addFollow(encrypt);
	}


	public static Observable<BaseResponse<NormalResponseBean>> addReport(String accountId,String type,String content) {
		// Report request carrying the caller's content text, signed and then encrypted with
		// secure_p aphone.
		User user = BaseApplication.getInstance().getCurrentUser();
		String usercode = "";
		String token = "";
		if (user != null) {
			usercode = user.getUsercode();
			token = user.getToken();
		}
		
		Map<String, String> filters = new HashMap<>();

		filters.put("contentid", accountId);
		filters.put("type", type);
		filters.put("token", token);
		filters.put("userid", usercode);
		filters.put("content", content);
		filters.put("secure_p", "aphone");

		String param = ParamUtils.toQueryString(filters);
		String sign = ParamUtils.sign(param + "YOUR_SIGN_SECRET");
		String encrypt = RequestEncryptor.encrypt(param + "&sign=" + sign);
		
		return RetrofitHelper.getNoDecodeApis().addReport(encrypt);
	}


	
	public static Observable<QQData> getQQQunMessage(){
		// No parameters; QQData is returned directly.
		return RetrofitHelper.getNoDecodeApis().getQQQunMessage();

	}

	public static Observable<BaseResponse<WeekEndShowBean>> getWeekEndShowData( String countryType , int pph ){
		// Passes the country type and the int pph straight to the API.
		return RetrofitHelper.getNoDecodeApis().getWeekEndShowData( countryType , pph );

	}

	public static Observable<List<VipWelfareBean>> getVipWelfare(int pi) {
		// Sends the current token as utoken together with usercode, username, the veutokey digest
		// and a page index, then unwraps the result to a list.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String username = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			username = user.getUsername();
			// veutokey is CryptoUtils.digest over the usercode, vip value, vip start time and vip
			// end time joined with no separator. For example, usercode "42", vip "1", start "10"
			// and end "20" give the input text "4211020". getBytes uses the platform default
			// charset. When logged out, veutokey stays empty.
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}
		
		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("usercode", userid);
		params.put("username", username);
		params.put("veutokey", veutokey);
		params.put("pi", String.valueOf(pi));
		
		return RetrofitHelper.getNoDecodeApis().getVipWelfare(params).map(new ExceptionHandler<>());
	}

	public static Observable<NewsBean> getNews(String posid, int pi) {
		// Uses the key userid rather than usercode and sends no username, with posid and the page
		// index.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);
		params.put("posid", posid);
		params.put("pi", String.valueOf(pi));

		return RetrofitHelper.getNoDecodeApis().getNews(params).map(new ExceptionHandler<>());

	}

	public static Observable<BaseResponse<List<DanmuList>>> getDanmu(String vodid, String contentid, String start) {
		// Passes video id, content id and start value straight to the API.
		return RetrofitHelper.getNoDecodeApis().getDanmu(vodid,contentid,start);
	}

	public static Observable<PrivilegeBean> getVipPrivilege() {
		// Same four user fields as getVipWelfare, with no page index.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String username = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			username = user.getUsername();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}
		
		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("usercode", userid);
		params.put("username", username);
		params.put("veutokey", veutokey);
		
		return RetrofitHelper.getNoDecodeApis().getVipPrivilege(params)
				.map(new ExceptionHandler<>());
	}

	/**
	 *
	 * @param supportGooglePay 是否支持google
	 */
	public static Observable<VipProductBean> getVipProductList(int supportGooglePay) {
		// supportGooglePay is sent as an Integer under supt_gpay; the map holds Objects, so the
		// int needs no conversion.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String username = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			username = user.getUsername();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, Object> params = new HashMap<>();

		params.put("utoken", utoken);
		params.put("usercode", userid);
		params.put("username", username);
		params.put("veutokey", veutokey);
		//是否支持google
		params.put("supt_gpay", supportGooglePay);

		return RetrofitHelper.getNomalDecodeApis().getVipProductList(params)
				.map(new ExceptionHandler<>());
	}

	public static Observable<PaymentBean.Data> getPaymentBean(String productCode ,String voucher_code, String paymentid , String filmId) {
		// Throws at call time when logged out. Values are joined raw, with no encoding or sign,
		// then encrypted.
		User user = BaseApplication.getInstance().getCurrentUser();
		if (user == null) {
			throw new RuntimeException("未登录");
		}

		String encode ;

		String usercode = user.getUsercode();
		String token = user.getToken();
		String username = user.getUsername();
		// filmid is appended only when filmId is non-empty. TextUtils.isEmpty is true for both
		// null and "", so either case sends no filmid key at all.
		if( TextUtils.isEmpty( filmId ) ){
			String str = "productcode=" + productCode + "&usercode=" + usercode + "&username=" + username + "&token=" + token + "&voucher_code=" + voucher_code + "&paymentid=" + paymentid;

			encode = RequestEncryptor.encrypt(str);


		}else{
			String str = "productcode=" + productCode + "&usercode=" + usercode + "&username=" + username + "&token=" + token + "&voucher_code=" + voucher_code + "&paymentid=" + paymentid + "&filmid=" + filmId;

			encode = RequestEncryptor.encrypt(str);

		}
		return RetrofitHelper.getNomalDecodeApis().getPayment(encode)
				.map(new ExceptionHandler<>());
	}

	public static Observable<List<FilterMenuBean>> getIndexSix() {
		// Sends only the three user fields over NomalDecode and unwraps the result to a list of
		// FilterMenuBean.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);

		return RetrofitHelper.getNomalDecodeApis().getIndexSix(params).map(new ExceptionHandler<>());
	}


	public static Observable<FilterFilmBean> getFilmIndex( int page, int ps ,Map<String, String> filterMap ) {
		// Builds the film index request from the user fields, page and size, plus any filters.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);
		params.put("pi", String.valueOf(page));
		params.put("ps", String.valueOf(ps));

		// Each entry of filterMap is copied in after the base keys, so a filter named pi or userid
		// replaces the value set above. filterMap must not be null, or this loop throws
		// NullPointerException.
		for (Map.Entry<String, String> stringStringEntry : filterMap.entrySet()) {
			params.put(stringStringEntry.getKey(),stringStringEntry.getValue());
		}

		return RetrofitHelper.getNoDecodeApis().getFilmIndex(params).map(new ExceptionHandler<>());
	}


	public static Observable<TypeFilmBean> getTypeFilm(int pi, int ps, String type) {
		// Sends the user fields with type and the page numbers as strings. getTypeFilmIndex sends
		// the identical map to a different endpoint.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";

		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);
		params.put("type", type);
		params.put("pi", String.valueOf(pi));
		params.put("ps", String.valueOf(ps));

		return RetrofitHelper.getNoDecodeApis().getTypeFilm(params).map(new ExceptionHandler<>());
	}

	public static Observable<TypeFilmBean> getTypeFilmIndex(int pi, int ps, String type) {
		// Same map as getTypeFilm, sent to the type index endpoint.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);
		params.put("type", type);
		params.put("pi", String.valueOf(pi));
		params.put("ps", String.valueOf(ps));

		return RetrofitHelper.getNoDecodeApis().getTypeFilmIndex(params).map(new ExceptionHandler<>());
	}

	public static Observable<SearchMoreMovie> searchMoreMovie(String title, int pi) {

		// ps is fixed at 18 here. The news and mvideo variants send no ps, and none of the three
		// sends user fields.
		HashMap<String,String> filterMap = new HashMap<>();
		filterMap.put("search_type", "movie");
		filterMap.put("title", title);
		filterMap.put("pi", pi+"");
		filterMap.put("ps", 18+"");

		return RetrofitHelper.getNoDecodeApis().getSearchMoreMovie(filterMap)
				.map(new ExceptionHandler<>());
	}

	public static Observable<SearchMoreNews> searchMoreNews(String title, int pi) {

		// Same as searchMoreMovie with search_type news, and without ps.
		HashMap<String,String> filterMap = new HashMap<>();
		filterMap.put("search_type", "news");
		filterMap.put("title", title);
		filterMap.put("pi", pi+"");

		return RetrofitHelper.getNoDecodeApis().getSearchMoreNews(filterMap)
				.map(new ExceptionHandler<>());

	}

	public static Observable<SearchMoreMVideo> searchMoreMVideo(String title, int pi) {

		// Same as searchMoreMovie with search_type mvideo, and without ps.
		HashMap<String,String> filterMap = new HashMap<>();
		filterMap.put("search_type", "mvideo");
		filterMap.put("title", title);
		filterMap.put("pi", pi+"");

		return RetrofitHelper.getNoDecodeApis().getSearchMoreMVideo(filterMap)
				.map(new ExceptionHandler<>());

	}


	public static Observable<SearchHot> getSearchHot() {
		// Uses usercode and username, like getVipWelfare, and goes over NomalDecode rather than
		// NoDecode.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String username = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			username = user.getUsername();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, String> params = new HashMap<>();

		params.put("utoken", utoken);
		params.put("usercode", userid);
		params.put("username", username);
		params.put("veutokey", veutokey);

		return RetrofitHelper.getNomalDecodeApis().getSearchHot(params).map(new ExceptionHandler<>());

	}

	public static Observable<VodPlayBean> getVodPlay(String contentid, String fid, String sec_token) {
		// Unlike most requests that carry veutokey, this one is signed and encrypted instead of
		// being sent as a plain map. The token goes under utoken, and sec_token and fid come from
		// the caller.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);
		params.put("contentid", contentid);
		params.put("sec_token", sec_token);
		params.put("fid", fid);

		String s = ParamUtils.toQueryString(params);

		// The sign covers the query text before it. s is extended in place, so the encrypted
		// string ends with &sign= and the sign value.
		s += "&sign=" + ParamUtils.sign(s + "YOUR_SIGN_SECRET");
		//加密之后的字符串
		String encrypt = RequestEncryptor.encrypt(s);
		return RetrofitHelper.getNomalDecodeApis().getVodPlay(encrypt).map(new ExceptionHandler<>());
	}

	public static Observable<BaseResponse<VIPPlayBean>> getVIPPlay(String contentid, String filmno, String sec_token) {
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, String> params = new HashMap<>();
		// Here the token key is token, not utoken as in getVodPlay, and the response stays
		// wrapped.
		params.put("token", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);
		params.put("contentid", contentid);
		params.put("filmno", filmno);
		LogUtils2.debug("filmno = " + filmno);

		String s = ParamUtils.toQueryString(params);

		s += "&sign=" + ParamUtils.sign(s + "YOUR_SIGN_SECRET");
		//加密之后的字符串
		String encrypt = RequestEncryptor.encrypt(s);

		return RetrofitHelper.getNomalDecodeApis().getVIPPlay(encrypt);
	}

	public static Observable<MovieDetailBean> getVodPlayDetail(String contentid, String fid) {
		// Plain, unsigned map with content id and fid, unwrapped to MovieDetailBean.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);
		params.put("contentid", contentid);
		params.put("fid", fid);
		return RetrofitHelper.getNomalDecodeApis().getVodDetail(params).map(new ExceptionHandler<>());
	}


	public static Observable<BaseResponse<MovieDetailBean>> getVipPlayDetail(String contentid, String filmno) {

		// Same fields as getVodPlayDetail but with filmno instead of fid. The response stays
		// wrapped.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";

		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);
		params.put("contentid", contentid);
		params.put("filmno", filmno);
		LogUtils2.debug("filmno = " + filmno);

		return RetrofitHelper.getNomalDecodeApis().getVipDetail(params);
	}

	public static Observable<BaseResponse<VideoBean>> getVideoPlayInfo(String contentId,String tags,String macct_id) {
		// Sends the user code under uid here. The query is signed, then encrypted.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String usercode = "";
		if (user != null) {
			usercode = user.getUsercode();
			token = user.getToken();
		}
		HashMap<String,String> params = new HashMap<>();
		params.put("contentid", contentId);
		params.put("tags", tags);
		params.put("token", token);
		params.put("uid", usercode);
		params.put("macct_id", macct_id);
		String str = ParamUtils.toQueryString(params);

		String sign = ParamUtils.sign(str + "YOUR_SIGN_SECRET");

		String encrypt = RequestEncryptor.encrypt(str + "&sign=" + sign);

		return RetrofitHelper.getNomalDecodeApis().getVideoPlayInfo(encrypt);
	}


	public static Observable<BaseResponse<LiveBean>> getLiveData( int type ){

		// Passes the int type straight to the API.
		return RetrofitHelper.getNoDecodeApis().getLiveData(type);
	}

	public static Observable<BaseResponse<LiveVoteBean>> addLiveVote(int liveid) {
		// Uses the GateWayNoDecode APIs, the same set getTeletext uses.
		return RetrofitHelper.getGateWayNoDecodeApis().addLiveVote(liveid);
	}

	public static Observable<BaseResponse<RelateBean>> getVideoRelate(String accountid, String tagid, int pi, int ps) {

		// accountid is sent as videoid and tagid as tags. The page numbers are turned into strings
		// before they enter the map.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String usercode = "";

		if (user != null) {
			token = user.getToken();
			usercode = user.getUsercode();
		}

		String pageI = String.valueOf(pi);
		String pageS = String.valueOf(ps);

		HashMap<String, Object> filters = new HashMap<>();
		filters.put("token", token);
		filters.put("userid", usercode);
		filters.put("pi", pageI);
		filters.put("ps", pageS);
		filters.put("videoid", accountid);
		filters.put("tags", tagid);

		return RetrofitHelper.getNoDecodeApis().getVideoRelate(filters);
	}

	public static Observable<HomeSixType1> getHomeSixType1(int pi) {
		// After ExceptionHandler yields a JsonObject, the second map builds HomeSixType1 from it.
		// Parsing therefore happens in that constructor, inside the Rx chain.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String username = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			username = user.getUsername();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("usercode", userid);
		params.put("username", username);
		params.put("veutokey", veutokey);
		params.put("pi", String.valueOf(pi));

		return RetrofitHelper.getNomalDecodeApis().getHomesixType1(params).map(new ExceptionHandler<>())
				.map(new Func1<JsonObject, HomeSixType1>() {
					@Override
					public HomeSixType1 call(JsonObject jsonObject) {
						return new HomeSixType1(jsonObject);
					}
				});
	}

	public static Observable<List<HomeSixType2_Item>> getHomeSixType2() {
		// Sends the three user fields over NomalDecode and unwraps the result to a list.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, Object> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey ", veutokey);
		//pi没传

		return RetrofitHelper.getNomalDecodeApis().getHomesixType2(params).map(new ExceptionHandler<>());
	}

	public static Observable<BaseResponse<MVideoMoreBean>> getMVideoMore(String accountId, int pi, int ps) {
		// accountId is sent as contentid, with pi and ps as Integers.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String userid = "";

		if (user != null) {
			token = user.getToken();
			userid = user.getUsercode();
		}

		HashMap<String, Object> params = new HashMap<>();
		params.put("token", token);
		params.put("userid", userid);
		params.put("contentid", accountId);
		params.put("pi", pi);
		params.put("ps", ps);

		return RetrofitHelper.getNoDecodeApis().getMVideoMore(params);
	}

	public static Observable<BaseResponse<List<MenuNav>>> menuNav() {
		// No parameters; the list stays wrapped.
		return RetrofitHelper.getNoDecodeApis().menuNav();
	}

	public static Observable<BaseResponse<RecMacctBean>> getRecommendMacctList(int pi, int ps) {
		// Sends token, userid and the page numbers as strings, unsigned.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String userid = "";

		if (user != null) {
			token = user.getToken();
			userid = user.getUsercode();
		}
		String pageI = String.valueOf(pi);
		String pageS = String.valueOf(ps);

		HashMap<String, Object> filters = new HashMap<>();
		filters.put("token", token);
		filters.put("userid", userid);
		filters.put("pi", pageI);
		filters.put("ps", pageS);

		return RetrofitHelper.getNoDecodeApis().getRecMacctList(filters);
	}

	//获取推荐号列表
	public static Observable<BaseResponse<RecMacctByOrderBean>> getRecommendMacctListByOrder(int pi, int ps, String order) {
		// Same keys as getRecommendMacctList plus order, sent to the getMacctList endpoint.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String userid = "";

		if (user != null) {
			token = user.getToken();
			userid = user.getUsercode();
		}
		String pageI = String.valueOf(pi);
		String pageS = String.valueOf(ps);

		HashMap<String, Object> filters = new HashMap<>();
		filters.put("token", token);
		filters.put("userid", userid);
		filters.put("pi", pageI);
		filters.put("ps", pageS);
		filters.put("order", order);

		return RetrofitHelper.getNoDecodeApis().getMacctList(filters);
	}

	public static Observable<BaseResponse<FocusFeedBean>> getFocusFeedList( int pi , int ps ) {
		// Reads the update time saved by the previous call; the first call ever sends an empty
		// last_uptime.
		String lastUptime = SpUtils.getString("focus_feed_uptime", "");
		long l = System.currentTimeMillis() / 1000;
		// The stored time is overwritten with now before the request exists. The next call
		// therefore sends this call's time whether or not this request succeeds.
		SpUtils.putString("focus_feed_uptime", l + "");

		// baseHashMap supplies token and userid; the keys added below sit in the same map.
		HashMap<String, Object> params = baseHashMap();
		params.put("last_uptime", lastUptime);
		params.put("pi", pi);
		params.put("ps", ps);

		return RetrofitHelper.getNoDecodeApis().focusFeedList(params);
	}

	public static Observable<BaseResponse<FeedListBean>> getRecommendList(int pi, int ps) {
		// Same pattern as getFocusFeedList but under its own preference key, so the two feeds keep
		// separate update times.
		String lastUptime = SpUtils.getString("recommend_uptime", "");
		long l = System.currentTimeMillis() / 1000;
		SpUtils.putString("recommend_uptime", l + "");

		HashMap<String, Object> params = baseHashMap();
		params.put("last_uptime", lastUptime);
		params.put("pi", pi);
		params.put("ps", ps);

		return RetrofitHelper.getNoDecodeApis().recFeedList(params);
	}

	public static Observable<BaseResponse<NewsWebBean>> getNewsWebDatas(String contentId) {
		// Plain map of token, userid and content id over NomalDecode, returned wrapped.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String usercode = "";

		if (user != null) {
			token = user.getToken();
			usercode = user.getUsercode();
		}

		HashMap<String, Object> params = new HashMap<>();
		params.put("token", token);
		params.put("userid", usercode);
		params.put("contentid", contentId);

		return RetrofitHelper.getNomalDecodeApis().getNewsWebDatas(params);
	}

	public static Observable<BaseResponse<NewsBean>> getNewsData(int pi, int ps) {
		// Only pi and ps, as Integers, with no user fields.
		HashMap<String, Object> params = new HashMap<>();
		params.put("pi", pi);
		params.put("ps", ps);

		return RetrofitHelper.getNoDecodeApis().getNewsData(params);
	}

	public static Observable<BaseResponse<List<BaseNewHome>>> recommendIndexHome(String pi) {

		// pi arrives here as a String and is passed through unchanged.
		return RetrofitHelper.getNomalDecodeApis().recommendIndexHome(pi);
	}

	public static Observable<BaseResponse<List<ColumnBean>>> getColumnData() {

		// No parameters; the column list stays wrapped.
		return RetrofitHelper.getNoDecodeApis().getColumnData();

	}

	public static Observable<BaseResponse<LiveWeekBean>> getLiveProgramme() {
		// Sends only the usercode, which is empty when logged out.
		User user = BaseApplication.getInstance().getCurrentUser();
		String usercode = "";

		if (user != null) {
			usercode = user.getUsercode();
		}

		return RetrofitHelper.getNomalDecodeApis().getLiveProgramme(usercode);

	}

	public static Observable<BaseResponse<ChannelDetail>> getVideoByCat(String id, int pi, int ps) {
		// Passes the category id and page numbers straight through.
		return RetrofitHelper.getNomalDecodeApis().getVideoByCat(id, pi, ps);
	}

	public static Observable<BaseResponse<CastHelpBean>> getCastHelp() {
		// No parameters; the help data stays wrapped.
		return RetrofitHelper.getNoDecodeApis().getCastHelp();
	}

	public static Observable<MyFavBean> getCollectList(String type, int pi) {
		// Sends userid but no token, with type and page index, then unwraps the result to
		// MyFavBean.
		User user = BaseApplication.getInstance().getCurrentUser();
		String usercode = "";
		if (user != null) {
			usercode = user.getUsercode();
		}
		HashMap<String, String> params = new HashMap<>();
		params.put("userid", usercode);
		params.put("type", type);
		params.put("pi", String.valueOf(pi));

		return RetrofitHelper.getNoDecodeApis().getCollectList(params).map(new ExceptionHandler<>());

	}

	public static Observable<FilmPicBean> getFilmPic(String contentid, String catid, int pi) {
		// ps is fixed at 18. The usercode and username variant of the user fields goes with the
		// content and category ids.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String username = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			username = user.getUsername();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("usercode", userid);
		params.put("username", username);
		params.put("veutokey", veutokey);
		params.put("contentid", contentid);
		params.put("catid", catid);
		params.put("pi", String.valueOf(pi));
		params.put("ps", String.valueOf(18));

		return RetrofitHelper.getNoDecodeApis().getFilmPic(params).map(new ExceptionHandler<>());

	}

	public static Observable<BaseResponse<String>> hxPushToken( String usercode , int type ) {
		// Passes usercode and the int type straight through.
		return RetrofitHelper.getNoDecodeApis().hxPushToken( usercode , type  );
	}

	public static Observable<BaseResponse<LivePicsBean>> getTeletext(String contentid, String did, String os) {
		// Uses the GateWayNoDecode APIs with content id, device id and os from the caller.
		return RetrofitHelper.getGateWayNoDecodeApis().getTeletext(contentid,did,os);
	}

	public static Observable<List<FilmDailyBean>> getFilmDaily() {
		// Sends only the three user fields and unwraps the result to a list.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}


		HashMap<String, String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);


		return RetrofitHelper.getNoDecodeApis().getFilmDaily(params).map(new ExceptionHandler<>());
	}

	public static Observable<BaseResponse<DownLoadBean>> getDownLoadUrls(String d_id, String d_type, String retry_ts) {

		// Signs and encrypts the download ids and retry value with the current user's userid and
		// token.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String userid = "";

		String veutokey = "";

		if (user != null) {
			token = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("d_id", d_id);
		params.put("d_type", d_type);
		params.put("retry_ts", retry_ts);
		params.put("userid", userid);
		params.put("token", token);

		String str = ParamUtils.toQueryString(params);

		String sign = ParamUtils.sign(str + "YOUR_SIGN_SECRET");

		String encrypt = RequestEncryptor.encrypt(str + "&sign=" + sign);

		return RetrofitHelper.getNomalDecodeApis().getDownLoadUrls( encrypt );
	}

	public static Observable<BaseResponse<DownLoadBean>> getDownLoadUrls(String d_id, String d_type, String retry_ts, int uid, String token) {

		// userid and token come from the arguments, with uid written as decimal text, not from the
		// stored user.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("d_id", d_id);
		params.put("d_type", d_type);
		params.put("retry_ts", retry_ts);
		params.put("userid", String.valueOf(uid));
		params.put("token", token);

		String str = ParamUtils.toQueryString(params);

		String sign = ParamUtils.sign(str + "YOUR_SIGN_SECRET");

		String encrypt = RequestEncryptor.encrypt(str + "&sign=" + sign);

		return RetrofitHelper.getNomalDecodeApis().getDownLoadUrls( encrypt );
	}

	public static Observable<TodayRecBean> getMrtj(String posid) {

		// Sends the user fields with posid as a plain map.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);
		params.put("posid", posid);
		return RetrofitHelper.getNoDecodeApis().getMrtj(params).map(new ExceptionHandler<>());
	}

	public static Observable<ClassicMovieBean> getHaiwaijp(String mtype, int pi,int ps) {
		// mtype, pi and ps join the three user fields; the result is unwrapped to
		// ClassicMovieBean.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);
		params.put("mtype", mtype);
		params.put("pi", String.valueOf(pi));
		params.put("ps", String.valueOf(ps));
		return RetrofitHelper.getNoDecodeApis().getHaiwaiJp(params).map(new ExceptionHandler<>());

	}


	public static Observable<ClassicMovieBean> getJdgp(String posid) {
		// Also returns ClassicMovieBean, keyed by posid instead of mtype and paging.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);
		params.put("posid", posid);
		return RetrofitHelper.getNoDecodeApis().getJdgp(params).map(new ExceptionHandler<>());

	}

	public static Observable<HomeSixType1> getHomeData(String mtype, int pi, int ps) {

		// No user fields. The same JsonObject-to-HomeSixType1 mapping as getHomeSixType1 runs
		// after the unwrap.
		HashMap<String, Object> params = new HashMap<>();
		params.put("mtype", mtype);
		params.put("pi",pi);
		params.put("ps", ps);
		return RetrofitHelper.getNomalDecodeApis().getHomeData(params)
				.map(new ExceptionHandler<>())
				.map(new Func1<JsonObject, HomeSixType1>() {
					@Override
					public HomeSixType1 call(JsonObject jsonObject) {
						return new HomeSixType1(jsonObject);
					}
				});
	}

	public static Observable<NewsMoreBean> getNewsMore(String contentid, int pi) {
		// Usercode and username variant of the user fields, plus content id and page.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String username = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			username = user.getUsername();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("usercode", userid);
		params.put("username", username);
		params.put("veutokey", veutokey);
		params.put("contentid", contentid);
		params.put("pi", String.valueOf(pi));
		return RetrofitHelper.getNoDecodeApis().getNewsMore(params).map(new ExceptionHandler<>());

	}

	public static Observable<GalleryBean> getPicDetail(String contentid) {
		// Same user fields as getNewsMore with a content id, over NomalDecode.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String username = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			username = user.getUsername();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("usercode", userid);
		params.put("username", username);
		params.put("veutokey", veutokey);
		params.put("contentid", contentid);

		return RetrofitHelper.getNomalDecodeApis().getPicDetail(params).map(new ExceptionHandler<>());

	}

	public static Observable<CheckOrder.Data> postPaypalData(String pg_payment_id, String orderid, String payment_way) {

		// Reports a completed payment for the current user; empty token and usercode are sent when
		// logged out.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String usercode = "";
		if (user != null) {
			token = user.getToken();
			usercode = user.getUsercode();
		}

		// The log masks the token but shows receipt, sn and usercode.
		LogUtils2.debug("request = receipt=" + pg_payment_id + "&sn=" + orderid + "&paymentid=" + payment_way + "&token=***&usercode=" + usercode);

		HashMap<String,String> params = new HashMap<>();

		// pg_payment_id goes under receipt and orderid under sn.
		params.put("receipt", pg_payment_id);
		params.put("sn", orderid);
		params.put("paymentid", payment_way);
		params.put("token", token);
		params.put("usercode", usercode);


		// These payment reports are not signed; the query goes only through RequestEncryptor.
		String str = ParamUtils.toQueryString(params);

		String encode = RequestEncryptor.encrypt(str);

		return RetrofitHelper.getNomalDecodeApis().postPaypalData(encode).map(new ExceptionHandler<>());

	}

	public static Observable<CheckOrder.Data> postGpayData(String m_order_id, String orderid, String payment_way) {

		// Same body layout as postPaypalData, unsigned and encrypted, with m_order_id as the
		// receipt, sent to postGpayData.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String usercode = "";
		if (user != null) {
			token = user.getToken();
			usercode = user.getUsercode();
		}

		LogUtils2.debug("request = receipt=" + m_order_id + "&sn=" + orderid + "&paymentid=" + payment_way + "&token=***&usercode=" + usercode);

		HashMap<String,String> params = new HashMap<>();

		params.put("receipt", m_order_id);
		params.put("sn", orderid);
		params.put("paymentid", payment_way);
		params.put("token", token);
		params.put("usercode", usercode);

		String str = ParamUtils.toQueryString(params);

		String encode = RequestEncryptor.encrypt(str);

		return RetrofitHelper.getNomalDecodeApis().postGpayData(encode).map(new ExceptionHandler<>());

	}


	public static Observable<BaseResponse<FilmPersonPicBean>> getFilmPersionPicInfo(String starid, int pi, int ps) {
		// Sends token, userid, starid and Integer page numbers as a plain map.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String userid = "";
		if (user != null) {
			token = user.getToken();
			userid = user.getUsercode();
		}
		HashMap<String, Object> params = new HashMap<>();
		params.put("token", token);
		params.put("userid", userid);
		params.put("starid", starid);
		params.put("pi", pi);
		params.put("ps", ps);

		return RetrofitHelper.getNoDecodeApis().getFilmPersonPicInfo(params);
	}

	public static Observable<StarMoreBean> getStarMore(String contentid, int pi) {

		// No user fields. ps is fixed at "18", with the content id.
		HashMap<String, String > params = new HashMap<>();
		params.put("pi", String.valueOf(pi));
		params.put("ps", "18");
		params.put("contentid", contentid);

		return RetrofitHelper.getNoDecodeApis().getFilmStarMore(params).map(new ExceptionHandler<>());
	}

	public static Observable<PosMoreBean> getPosMore(String posid, String style, int pi) {
		// Usercode and username variant of the user fields, with posid, style and page.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String username = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			username = user.getUsername();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String > params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("usercode", userid);
		params.put("username", username);
		params.put("veutokey", veutokey);
		params.put("posid", posid);
		params.put("style", style);
		params.put("pi", String.valueOf(pi));

		return RetrofitHelper.getNoDecodeApis().getPosMore(params).map(new ExceptionHandler<>());
	}

	public static Observable<SeriesMovieMoreBean> getFilmList(String seriesid, int pi, int ps) {
		// Sends the user fields with seriesid and both page numbers as strings.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> filters = new HashMap<>();
		filters.put("utoken", utoken);
		filters.put("userid", userid);
		filters.put("veutokey",veutokey);
		filters.put("seriesid",seriesid);
		filters.put("pi", String.valueOf(pi));
		filters.put("ps", String.valueOf(ps));

		return RetrofitHelper.getNoDecodeApis().getFilmList(filters).map(new ExceptionHandler<>());
	}

	public static Observable<MovieListMoreBean> getYdFilmList(String accountId, int pi,int ps) {
		// accountId is sent under ydid.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);
		params.put("ydid",accountId);
		params.put("pi", String.valueOf(pi));
		params.put("ps",String.valueOf(ps));

		return RetrofitHelper.getNoDecodeApis().getYdFilmList(params).map(new ExceptionHandler<>());
	}

	public static Observable<SpecialBean> getVipSpecialList(int pi) {
		// Sends the user fields and page index only.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken",utoken);
		params.put("userid", userid);
		params.put("veutokey",veutokey);
		params.put("pi", String.valueOf(pi));

		return RetrofitHelper.getNoDecodeApis().getVipSpecialList(params).map(new ExceptionHandler<>());
	}

	public static Observable<MovieListBean> getYingdan(String posid, int pi) {
		// Sends the user fields with posid and page.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> filters = new HashMap<>();
		filters.put("utoken",utoken);
		filters.put("userid", userid);
		filters.put("veutokey",veutokey);
		filters.put("posid",posid);
		filters.put("pi", String.valueOf(pi));

		return RetrofitHelper.getNoDecodeApis().getYingdan(filters).map(new ExceptionHandler<>());
	}

	public static Observable<ClassicMovieBean> getSpecialDetail(String specialid, int pi,int ps) {
		// Sends specialid with page numbers over NomalDecode, unwrapped to ClassicMovieBean.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);
		params.put("specialid",specialid);
		params.put("pi", String.valueOf(pi));
		params.put("ps", String.valueOf(ps));

		return  RetrofitHelper.getNomalDecodeApis().getSpecialDetail(params).map(new ExceptionHandler<>());
	}

	public static Observable<SpecialBean> getSpecialFilm(int pi) {
		// Same map as getVipSpecialList, sent to a different endpoint.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken",utoken);
		params.put("userid", userid);
		params.put("veutokey",veutokey);
		params.put("pi", String.valueOf(pi));

		return RetrofitHelper.getNoDecodeApis().getSpecialFilm(params).map(new ExceptionHandler<>());
	}

	public static Observable<SpecialBean> getSpecialList(int pi) {
		// Same map again, sent to the special list endpoint.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken",utoken);
		params.put("userid", userid);
		params.put("veutokey",veutokey);
		params.put("pi", String.valueOf(pi));

		return RetrofitHelper.getNoDecodeApis().getSpecialList(params).map(new ExceptionHandler<>());
	}

	public static Observable<TopDetailBean> getTopDetail(String specialid, String mode, int pi) {
		// Usercode and username variant, with specialid, mode and page.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String username = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			username = user.getUsername();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("usercode", userid);
		params.put("username", username);
		params.put("veutokey", veutokey);
		params.put("specialid", specialid);
		params.put("mode", mode);
		params.put("pi", String.valueOf(pi));

		return RetrofitHelper.getNomalDecodeApis().getTopDetail(params).map(new ExceptionHandler<>());
	}

	public static Observable<SeriesMovieBean> getXlyp(String posid ,  int pi  ) {

		// Sends posid and page to the getXldy endpoint.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);
		params.put("posid",posid);
		params.put("pi", String.valueOf(pi));

		return RetrofitHelper.getNoDecodeApis().getXldy(params).map(new ExceptionHandler<>());

	}

	public static Observable<BaseResponse<FilmPersonMvideoBean>> getFilmPersionMvideoInfo(String starid, int pi, int ps) {
		// Same plain map as getFilmPersionPicInfo, sent to the mvideo endpoint.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String userid = "";
		if (user != null) {
			token = user.getToken();
			userid = user.getUsercode();
		}
		HashMap<String, Object> params = new HashMap<>();
		params.put("token", token);
		params.put("userid", userid);
		params.put("starid", starid);
		params.put("pi", pi);
		params.put("ps", ps);
		return RetrofitHelper.getNoDecodeApis().getFilmPersonMvideoInfo(params);
	}

	public static Observable<BaseResponse<FilmPersonBean>> getFilmPersionInfo(String starid) {
		// No paging; token, userid and starid only.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String userid = "";
		if (user != null) {
			token = user.getToken();
			userid = user.getUsercode();
		}
		HashMap<String, Object> params = new HashMap<>();
		params.put("token", token);
		params.put("userid", userid);
		params.put("starid", starid);
		return RetrofitHelper.getNomalDecodeApis().getFilmPersonInfo(params);
	}

	public static Observable<BaseResponse<FilmPersonWorkBean>> getFilmPersionWorkInfo(String starid, int source, int pi, int ps) {
		// source is an int sent as an Integer, with Integer page numbers.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String userid = "";
		if (user != null) {
			token = user.getToken();
			userid = user.getUsercode();
		}
		HashMap<String, Object> params = new HashMap<>();
		params.put("token", token);
		params.put("userid", userid);
		params.put("starid", starid);
		params.put("source", source);
		params.put("pi", pi);
		params.put("ps", ps);
		return RetrofitHelper.getNoDecodeApis().getFilmPersonWorkInfo(params);
	}

	public static Observable<FilmInfoBean> getFilmInfo(String contentid) {
		// Sends the user fields and content id over NomalDecode, unwrapped to FilmInfoBean.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid+user.getM1905_vip()+user.getVip_start_time()+user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String,String> params = new HashMap<>();
		params.put("utoken",utoken);
		params.put("userid",userid);
		params.put("veutokey",veutokey);
		params.put("contentid",contentid);

		return RetrofitHelper.getNomalDecodeApis().getFilmInfo(params).map(new ExceptionHandler<>());
	}

	public static Observable<BaseResponse<AdvanceAndNGBean>> getAdvanceAndNG(String contentId, int page, int size) {
		// page and size go under pi and ps as Integers.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String userid = "";
		if (user != null) {
			token = user.getToken();
			userid = user.getUsercode();
		}
		HashMap<String, Object> params = new HashMap<>();
		params.put("token", token);
		params.put("userid", userid);
		params.put("contentid", contentId);
		params.put("pi", page);
		params.put("ps", size);

		return RetrofitHelper.getNoDecodeApis().getAdvanceAndNG(params);
	}

	public static Observable<BaseResponse<VoteBean>> addVote(String contentid, String type, String vote) {
		// Vote request, signed and encrypted with secure_p aphone. The vote value is sent as
		// given.
		LogUtils2.debug("contentid = " + contentid + " type= " + type + " vote= " + vote);
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("contentid", contentid);
		params.put("type", type);
		params.put("token", utoken);
		params.put("userid", userid);
		params.put("vote", vote);
		params.put("secure_p", "aphone");

		String paramsStr = ParamUtils.toQueryString(params);
		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
		String encrypt = RequestEncryptor.encrypt(s);

		return RetrofitHelper.getNoDecodeApis().addVote(encrypt);
	}

	// 公共参数：token 和 userid
	public static HashMap<String, Object> baseHashMap() {
		// Each call returns a new mutable map, so callers can add keys without affecting other
		// requests. A logged-out user yields empty strings for both keys.
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String userid = "";
		if (user != null) {
			token = user.getToken();
			userid = user.getUsercode();
		}

		HashMap<String, Object> params = new HashMap<>();
		params.put("token", token);
		params.put("userid", userid);
		return params;
	}

	public static Observable<String> bindMobile(String mobile, String acode) {
		// bcode is always sent empty. The result is unwrapped to a String.
		User user = BaseApplication.getInstance().getCurrentUser();
		String usercode = "";
		String token = "";
		if (user != null) {
			usercode = user.getUsercode();
			token = user.getToken();
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("userid", usercode);
		params.put("token", token);
		params.put("mobile", mobile);
		params.put("acode", acode);
		params.put("bcode", "");

		String paramsStr = ParamUtils.toQueryString(params);
		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
		String encrypt = RequestEncryptor.encrypt(s);

		return RetrofitHelper.getNomalDecodeApis().bindMobile(encrypt).map(new ExceptionHandler<>());
	}

	public static Observable<BaseResponse<VerifyUser>> checkVerify() {
		// No parameters; it logs and returns the wrapped VerifyUser.
		LogUtils2.debug("checkVerify");
		return RetrofitHelper.getNomalDecodeApis().checkVerify();
	}

	public static Observable<BaseResponse<Captcha>> commitVerify(String usercode, String mobile, String acode, String bcode) {
		// str has no initial value, so both branches must assign it. A failure sends an empty
		// string.
		String str;
		try {
			// acode is not in this log line, though it is part of the encrypted body below.
			LogUtils2.debug("request = usercode=" + usercode + "&mobile=" + mobile + "&bcode=" + bcode);
			usercode = URLEncoder.encode(usercode, "UTF-8");
			mobile = URLEncoder.encode(mobile, "UTF-8");
			bcode = URLEncoder.encode(bcode, "UTF-8");
			acode = URLEncoder.encode(acode, "UTF-8");
			str = RequestEncryptor.encrypt("usercode=" + usercode + "&mobile=" + mobile + "&acode=" + acode + "&bcode=" + bcode);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			str = "";
		}
		return RetrofitHelper.getNomalDecodeApis().commitVerify(str);
	}

	public static Observable<BaseResponse<ServiceBean>> getKefuUrl(String token) {
		String str;
		try {
			// The token is masked in the log. Any exception from RequestEncryptor leaves str empty.
			LogUtils2.debug("request = token=***");
			str = RequestEncryptor.encrypt("token=" + token);
		} catch (Exception e) {
			e.printStackTrace();
			str = "";
		}
		return RetrofitHelper.getNomalDecodeApis().getKefuUrl(str);
	}

	/**
	 * Same map, sign and core encryption as liveDetail, but without the t timestamp.
	 */
	public static Observable<BaseResponse<LiveRoom>> getLiveDetail(String contentId) {
		HashMap<String, String> params = new HashMap<>();
		params.put("contentid", contentId);
		params.put("did", DeviceUtils.getDeviceId());
		params.put("os", DeviceUtils.getSystemName());
		params.put("ua", "Android");
		params.put("secure_p", "gphone");

		String paramsStr = ParamUtils.toQueryString(params);
		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
		String paramsEncoder = RequestEncryptor.encryptCore(s);

		return RetrofitHelper.getCoreDecodeApis().getLiveDetailData(paramsEncoder);
	}

	public static Observable<BaseResponse<User>> getMauthUserInfo(String authToken, String authUserId, String authType) {
		// Passes the three auth values straight through.
		return RetrofitHelper.getNomalDecodeApis().getMauthUserInfo(authToken, authUserId, authType);
	}

	public static Observable<BaseResponse<Captcha>> getMessageCode(String mobile, String globalcode, String type, String bcode) {
		// Shares the sendVCode endpoint but sends type, mobile, globalcode and bcode, with no
		// usercode.
		String str = "";
		try {
			LogUtils2.debug("request = type=" + type + "&mobile=" + mobile + "&globalcode=" + globalcode + "&bcode=" + bcode);
			type = URLEncoder.encode(type, "UTF-8");
			mobile = URLEncoder.encode(mobile, "UTF-8");
			globalcode = URLEncoder.encode(globalcode, "UTF-8");
			bcode = URLEncoder.encode(bcode, "UTF-8");
			str = "type=" + type + "&mobile=" + mobile + "&globalcode=" + globalcode + "&bcode=" + bcode;
			str = RequestEncryptor.encrypt(str);
			LogUtils2.debug("request = " + str);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return RetrofitHelper.getNomalDecodeApis().sendVCode(str);
	}

	public static Observable<BaseResponse<List<NavBean>>> getNav() {
		// Sends the user fields as a plain map and keeps the list wrapped.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("userid", userid);
		params.put("veutokey", veutokey);

		return RetrofitHelper.getNoDecodeApis().getNav(params);
	}

	public static Observable<OverSeaPlayBean> getPlayDetail(String contentid, String fid, String type) {
		// No user fields: type, content id and fid are signed and encrypted.
		HashMap<String, String> params = new HashMap<>();
		params.put("type", type);
		params.put("contentid", contentid);
		params.put("fid", fid);

		String paramsStr = ParamUtils.toQueryString(params);
		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
		String encrypt = RequestEncryptor.encrypt(s);

		return RetrofitHelper.getNomalDecodeApis().getPlayDetail(encrypt).map(new ExceptionHandler<>());
	}

	public static Observable<SearchResultBean> getSearchResult(String title, String searchType, int pi) {
		// Sends the usercode and username variant of the user fields with title and page.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String username = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			username = user.getUsername();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("usercode", userid);
		params.put("username", username);
		params.put("veutokey", veutokey);
		params.put("title", title);
		params.put("pi", String.valueOf(pi));
		// search_type is added only when it is non-empty. For example, null or "" sends no
		// search_type key, while "movie" sends search_type=movie.
		if (!TextUtils.isEmpty(searchType)) {
			params.put("search_type", searchType);
		}

		return RetrofitHelper.getNoDecodeApis().getSearchResult(params).map(new ExceptionHandler<>());
	}

	public static Observable<SecurityLawBean> getSecurityLaw() {
		// No parameters; the result is unwrapped to SecurityLawBean.
		return RetrofitHelper.getNoDecodeApis().getSecurityLaw().map(new ExceptionHandler<>());
	}

	public static Observable<BaseResponse> getSmsCode(String usercode, String mobile) {
		String str;
		try {
			// Here the RequestEncryptor output is itself URL-encoded, while usercode and mobile go in
			// raw. Most other methods do the reverse.
			str = URLEncoder.encode(RequestEncryptor.encrypt("usercode=" + usercode + "&mobile=" + mobile), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			str = "";
		}
		return RetrofitHelper.getNomalDecodeApis().getSmsCode(str);
	}

	public static Observable<BaseResponse<WeexBean>> getUserBox(HashMap<String, String> extraParams) {
		// extraParams is copied into a new map, so the caller's map is not changed. The fixed keys
		// put after the copy replace any same-named extra keys. For example, an extra token "x" is
		// overwritten by the current user's token.
		HashMap<String, String> params = new HashMap<>(extraParams);
		User user = BaseApplication.getInstance().getCurrentUser();
		String token = "";
		String userid = "";
		if (user != null) {
			token = user.getToken();
			userid = user.getUsercode();
		}
		params.put("token", token);
		params.put("userid", userid);
		params.put("did", DeviceUtils.getDeviceId());
		params.put("os", DeviceUtils.getSystemName());
		params.put("ua", "Android");
		params.put("secure_p", "gphone");

		String paramsStr = ParamUtils.toQueryString(params);
		String s = paramsStr + "&sign=" + ParamUtils.sign(paramsStr + "YOUR_SIGN_SECRET");
		String paramsEncoder = RequestEncryptor.encrypt(s);

		return RetrofitHelper.getNomalDecodeApis().getUserBox(paramsEncoder);
	}

	public static Observable<HomeVip> getVipHome(int pi) {
		// Usercode and username variant of the user fields, with the page index, over NomalDecode.
		User user = BaseApplication.getInstance().getCurrentUser();
		String utoken = "";
		String userid = "";
		String username = "";
		String veutokey = "";
		if (user != null) {
			utoken = user.getToken();
			userid = user.getUsercode();
			username = user.getUsername();
			String str = userid + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time();
			veutokey = CryptoUtils.digest(str.getBytes());
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("utoken", utoken);
		params.put("usercode", userid);
		params.put("username", username);
		params.put("veutokey", veutokey);
		params.put("pi", String.valueOf(pi));

		return RetrofitHelper.getNomalDecodeApis().getVipHome(params).map(new ExceptionHandler<>());
	}

	public static Observable<BaseResponse<LogoutAccountBean>> logoutTips() {
		// No parameters; it returns the wrapped LogoutAccountBean.
		return RetrofitHelper.getNoDecodeApis().logoutTips();
	}

	public static Observable<PaymentBean.Data> payFilm(String filmid, String voucher_code, String paymentid) {
		// There is no login check here, unlike getPaymentBean, so a logged-out call sends an empty
		// token. The values are joined raw, and any exception from encryption leaves str empty.
		User user = BaseApplication.getInstance().getCurrentUser();
		String str = "";
		String token = "";
		if (user != null) {
			token = user.getToken();
		}
		LogUtils2.debug("filmid = " + filmid + " paymentid = " + paymentid + " token = ***");
		try {
			str = RequestEncryptor.encrypt("filmid=" + filmid + "&token=" + token + "&voucher_code=" + voucher_code + "&paymentid=" + paymentid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RetrofitHelper.getNomalDecodeApis().payFilm(str).map(new ExceptionHandler<>());
	}

}
