/*
 * Shows a VIP membership purchase screen. A header shows the current user's avatar, name and VIP
 * status, a list shows products, and a bottom bar opens a payment dialog for the chosen product.
 * VipProductPresenter loads products and calls back through onShowData, onLoadError, showLoading
 * and refreshAndlocation. The adapter's check listener and the default index both feed
 * updatePayInfo, which sets productToPay, the single item that the pay paths read. Payment results
 * arrive through the VipPayDialog listener and lead to the success popup or to one of two failure
 * dialogs, while local broadcasts and onResume keep the header in step with login and VIP changes.
 */
package com.m1905.go.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.bean.User;
import com.m1905.go.bean.pay.PayDataCacheBean;
import com.m1905.go.bean.vip.VipProductBean;
import com.m1905.go.ui.adapter.vip.VipPayAdapter;
import com.m1905.go.ui.adapter.vip.VipProductAdapter;
import com.m1905.go.ui.contract.vip.VipProductContract;
import com.m1905.go.ui.presenter.vip.VipProductPresenter;
import com.m1905.go.ui.widget.VipPayFooterView;
import com.m1905.go.ui.widget.dialog.LoadingDialog;
import com.m1905.go.ui.widget.dialog.VipPayDialog;
import com.m1905.go.util.gtm.GtmTracker;

import unnamed.ActivityResultHelper;
import unnamed.DateFormatUtil;
import unnamed.DialogUtil;
import unnamed.TimeUtil;
import unnamed.ImageLoader;
import unnamed.NetworkUtil;
import unnamed.ToastUtils;

public class VipProductActivity extends BaseImmersionActivity implements
		VipProductContract.View, View.OnClickListener
{

	/**
	 * Intent extra key for an optional film id; onCreate stores it in filmId and it is passed
	 * unchanged to the payment dialog.
	 */
	public static final String EXTRA_FILM_ID = "film_id";

	private ImageView ivHead;

	private TextView tvName;

	private TextView tvSub;

	private ImageView ivVip;

	private TextView tvLogin;

	private TextView tvError;

	private View viewPay;

	private TextView tvMoney;

	private TextView tvDesc;

	private VipPayDialog payPopupWindow;

	private View errorLayout;

	private PopupWindow successWindow;

	private VipProductPresenter presenter;

	private LoadingDialog loadingDialog;

	private LocalBroadcastManager manager;

	private Dialog dialogNotSupport;
	private Dialog dialogPayFail;

	private final int SUPT_GPAY = 1;
	private final int NOT_SUPT_GPAY = 0;

	private VipPayAdapter adapter;

	private VipPayFooterView vipPayFooterView;

	/**
	 * Adapter position of the product the user last checked; it stays -1 until the check listener
	 * fires, since only that listener sets it, and a value other than -1 lets the retry in
	 * onNoSupportFail send a cache that restores the selection.
	 */
	private int focusPosition = -1;

	/**
	 * Last response passed to onShowData; showAllData needs it to expand the list.
	 */
	private VipProductBean vipProductBean;

	/**
	 * 当前缓存的商品数据
	 */
	private VipProductBean.ProductBean.ListBean productToPay;

	/**
	 * Never null after onCreate, because a missing extra becomes the empty string.
	 */
	private String filmId;

	public static void open(Context context)
	{
		Intent intent = new Intent(context, VipProductActivity.class);
		context.startActivity(intent);
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK is added only when isFromAd is true, which Android requires when
	 * startActivity is called from a context that is not an Activity.
	 */
	public static void open(Context context, boolean isFromAd)
	{
		Intent intent = new Intent(context, VipProductActivity.class);

		if (isFromAd)
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void open(Context context, String filmId)
	{
		Intent intent = new Intent(context, VipProductActivity.class).putExtra(
				EXTRA_FILM_ID, filmId);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_product);
		filmId = getIntent().getStringExtra(EXTRA_FILM_ID);
		if(filmId==null){
			filmId = "";
		}
		// initWidget must run first: initPresenter sets a click listener on the footer view that
		// initWidget creates, and the first load fills the adapter built there.
		initWidget();
		initPresenter();
		initPayPopupWindow();

		initBroadcastReceiver();

		TimeUtil.register(this);

		ActivityResultHelper.getInstance().bind(this);

		// Analytics failures are swallowed so they cannot stop the screen from opening.
		try {
			GtmTracker.pushFirebaseEvent(VipProductActivity.this,"products_view_Android","购物车");
		}
		catch (Exception e){}
	}

	private void initBroadcastReceiver()
	{
		manager = LocalBroadcastManager.getInstance(this);

		IntentFilter filter = new IntentFilter();
		// All three actions are handled in the receiver field; onDestroy undoes this registration.
		filter.addAction("action_update_login");
		filter.addAction("action_update_vip");
		filter.addAction("action_update_nickname");
		manager.registerReceiver(receiver, filter);
	}

	private void initPayPopupWindow()
	{
		payPopupWindow = new VipPayDialog(this);
		payPopupWindow.setAutoDismiss(true);
		payPopupWindow.setPayResultListener(new VipPayDialog.OnPayResult()
		{
			@Override
			public void onSuccess()
			{
				onPaySuccess();
			}

			@Override
			public void onFailed(String reason)
			{
				// Only the two known failure reasons get a dialog; any other reason is ignored.
				switch (reason)
				{
					case "pay_failed":
						onPayFail();
						break;

					case "not_support":
						onNoSupportFail();
						break;
					default:
						break;
				}
			}
		});
	}

	private void initPresenter()
	{
		presenter = new VipProductPresenter();
		presenter.attachView(this);
		// The first load asks for page 1 with no cached selection, unlike the retry in
		// onNoSupportFail, which passes 0, true and a PayDataCacheBean.
		presenter.getData(1, false, null);

		// Tapping the footer expands the list to all products.
		vipPayFooterView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showAllData();
			}
		});
	}

	private void initWidget()
	{
		findViewById(R.id.iv_back).setOnClickListener(this);

		ivHead = (ImageView) findViewById(R.id.iv_head);
		tvName = (TextView) findViewById(R.id.tv_name);

		tvSub = (TextView) findViewById(R.id.tv_sub);

		tvLogin = (TextView) findViewById(R.id.tv_login);
		tvLogin.setOnClickListener(this);

		ivVip = (ImageView) findViewById(R.id.iv_vip);

		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new VipPayAdapter(this); // 把adapter的对象实例化
		adapter.bindToRecyclerView(recyclerView); // 绑定adapter
		// The loading layout serves as the empty view until onShowData or onLoadError replaces it.
		adapter.setEmptyView(R.layout.loading_layout);
		adapter.setListener(new VipProductAdapter.OnCheckChangeListener()
		{
			@Override
			public void onChanged(int position,
								  VipProductBean.ProductBean.ListBean bean)
			{
				focusPosition = position;
				updatePayInfo(bean);
			}
		});

		viewPay = findViewById(R.id.view_pay);
		tvMoney = (TextView) viewPay.findViewById(R.id.tv_money);
		tvDesc = (TextView) viewPay.findViewById(R.id.tv_desc);
		viewPay.findViewById(R.id.tv_confirm).setOnClickListener(this);
		// The pay bar stays hidden until onShowData has run.
		viewPay.setVisibility(View.GONE);

		vipPayFooterView = new VipPayFooterView(this);
	}

	/**
	 * Google pay 不可用的回调.
	 */
	private void onNoSupportFail()
	{
		// Repeat calls are ignored while the dialog is already up.
		if (dialogNotSupport != null && dialogNotSupport.isShowing())
			return;
		// With at most one payment method there is nothing to switch to, so only a toast is shown:
		// a list "a" splits into one entry and gives a toast, while "a,b" gives two entries and
		// opens the dialog.
		if (productToPay != null &&
				productToPay.getPaymentid_list().split(",").length <= 1)
		{
			ToastUtils.showToastText(this, getResString(R.string.vip_pay_not_support_google));
			return;
		}
		String title = getResString(R.string.vip_pay_not_support_google);
		String msg = getResString(R.string.vip_pay_not_support_try_other);
		String negative = getResString(R.string.vip_give_up);
		// The dialog is created once and reused; its listener reads focusPosition, adapter and
		// productToPay at click time, so it uses the selection current then.
		if (dialogNotSupport == null)
		{
			dialogNotSupport = DialogUtil.createConfirmDialog(this, title, msg, negative,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							switch (which)
							{
								case DialogInterface.BUTTON_NEGATIVE:
									dialog.dismiss();
									break;

								case DialogInterface.BUTTON_POSITIVE:
									// Reloads the products with a cache of the current selection
									// so refreshAndlocation can restore the expanded state and
									// chosen product; with no checked position no cache is sent.
									if (presenter != null)
										presenter.getData(0, true,
												focusPosition != -1 && adapter != null && productToPay != null ? new PayDataCacheBean(focusPosition, adapter.isShowAllData(), productToPay) : null);
									dialog.dismiss();
									break;
							}
						}
					});
		}
		if (!dialogNotSupport.isShowing())
			dialogNotSupport.show();
	}

	private void onPayFail()
	{
		if (dialogPayFail != null && dialogPayFail.isShowing())
			return;
		// Created once and reused; its positive button reopens the payment dialog for the same
		// productToPay.
		if (dialogPayFail == null)
		{
			dialogPayFail = DialogUtil.createPayFailDialog(this,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							switch (which)
							{
								case DialogInterface.BUTTON_NEGATIVE:
									dialog.dismiss();
									break;

								case DialogInterface.BUTTON_POSITIVE:
									showPayWindow();
									dialog.dismiss();
									break;
							}
						}
					});
		}
		if (!dialogPayFail.isShowing())
			dialogPayFail.show();
	}

	private void onPaySuccess()
	{
		// Hides the pay bar so it cannot be used again behind the success popup.
		viewPay.setVisibility(View.GONE);
		View view = LayoutInflater.from(this).inflate(
				R.layout.view_vip_pay_success, null);
		// The popup is reused across calls, but onPause nulls it, so a new one is built after the
		// screen has been paused.
		if (successWindow == null)
			successWindow = new PopupWindow(this);
		successWindow.setContentView(view);
		successWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		successWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		successWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
		// Tapping anywhere on the full-screen success view closes it and leaves this screen.
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				successWindow.dismiss();
				finish();
			}
		});
		successWindow.showAtLocation(getWindow().getDecorView(),
				Gravity.NO_GRAVITY, 0, 0);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.iv_back:
				finish();
				break;

			case R.id.tv_confirm:
				showPayWindow();
				break;

			case R.id.tv_login:
				LoginActivity.open(this);
				break;
		}
	}

	private void removePayFooter()
	{
		// Removal happens only when a footer exists, so repeated calls do nothing.
		if (adapter != null && adapter.getFooterLayoutCount() > 0)
			adapter.removeAllFooterView();
	}

	private void showAllData()
	{
		// Returns early once the full list is shown; otherwise the footer is removed before the
		// adapter expands the list with the stored response.
		if (adapter.isShowAllData())
			return;
		removePayFooter();
		if (adapter != null && vipProductBean != null)
			adapter.showAllData(vipProductBean);
	}

	private void addPayFooter()
	{
		// The footer-count check keeps the footer from being added twice when onShowData runs
		// again.
		if (adapter != null && adapter.getFooterLayoutCount() == 0)
		{
			if (vipPayFooterView == null)
				vipPayFooterView = new VipPayFooterView(this);
			adapter.addFooterView(vipPayFooterView);
		}
	}

	private void showPayWindow()
	{
		// Does nothing while the dialog is already open; with no product selected it shows a toast
		// instead.
		if (!payPopupWindow.isShowing())
		{
			if (productToPay == null)
			{
				ToastUtils.showToastText(getString(R.string.vip_payment_exception));
				return;
			}
			// Every payment parameter comes from productToPay, except filmId, which comes from the
			// intent.
			payPopupWindow.show(productToPay.getTitle(),
					productToPay.getPrice(),
					productToPay.getProduct_code(),
					productToPay.getPaymentid_list(),
					filmId,
					productToPay.getGooglepayid(),
					productToPay.getPrice_unit());
		}
	}

	private void updatePayInfo(VipProductBean.ProductBean.ListBean bean)
	{
		// Price text is the product's unit followed by its price, falling back to the app's money
		// symbol when the unit is empty; unit "X" and price "30" give "X30".
		String priceShow = !TextUtils.isEmpty(bean.getPrice_unit()) ? bean.getPrice_unit() : getString(R.string.common_money_symbol);
		priceShow += bean.getPrice();
		tvMoney.setText(priceShow);
		tvDesc.setText(String.format(getString(R.string.vip_product_chosen),
				bean.getTitle()));
		// showPayWindow and onNoSupportFail read this field, so a selection takes effect only
		// after passing through this method.
		productToPay = bean;
	}

	private void updateUserInfo()
	{
		User user = BaseApplication.getInstance().getCurrentUser();
		if (user == null)
		{
			ivHead.setImageResource(R.drawable.ic_vip_avatar_default);
			tvSub.setText(getString(R.string.login_first));
			tvSub.setTextColor(Color.parseColor("#999999"));

			tvLogin.setVisibility(View.VISIBLE);
			ivVip.setVisibility(View.GONE);
		} else
		{
			// The end time is scaled by 1000 before the comparison, so 100 becomes 100000; a VIP
			// flag whose end time has already passed falls to the non-VIP branch.
			if (user.isM1905VIP() && user.getVip_end_time() * 1000L >
					TimeUtil.getCurrentTime())
			{
				ImageLoader.load(this, user.getAvatar(), ivHead,
						R.drawable.ic_vip_avator);
				String expireAt = DateFormatUtil.format(
						user.getVip_end_time() * 1000L,
						getString(R.string.vip_date_format));
				tvSub.setText(String.format(getString(R.string.vip_expire),
						expireAt));
				tvSub.setTextColor(Color.parseColor("#e4c286"));

				tvLogin.setVisibility(View.GONE);
				ivVip.setVisibility(View.VISIBLE);
			} else
			{
				ImageLoader.load(this, user.getAvatar(), ivHead,
						R.drawable.ic_vip_avatar_default);
				tvSub.setText(R.string.vip_not_vip_yet);
				tvSub.setTextColor(Color.parseColor("#e4c286"));

				tvLogin.setVisibility(View.GONE);
				ivVip.setVisibility(View.GONE);
			}
		}

		// The name is refreshed in every branch, whether or not a user is logged in.
		updateUserName();
	}

	private void updateUserName()
	{
		if (tvName == null)
			return;
		User user = BaseApplication.getInstance().getCurrentUser();
		if (user == null)
			tvName.setText(R.string.vip_visitor);
		else
		{
			String userName = user.getNickname();
			// The nickname wins; the account user name is shown only when the nickname is null or
			// empty.
			if (TextUtils.isEmpty(userName))
				userName = user.getUsername();
			tvName.setText(userName);
		}
	}

	public void dialogDismiss()
	{
		// Only the most recently created loading dialog is tracked. dismissAllowingStateLoss lets
		// this work even after the state has been saved.
		// A dialog whose show has not run yet is dismissed too.
		if (loadingDialog != null)
			loadingDialog.dismissAllowingStateLoss();
	}

	public void dialogShow()
	{
		loadingDialog = LoadingDialog.newIntance(getResString(R.string
				.common_loading));
		// Not cancelable, so the user cannot close it before the presenter calls
		// showLoading(false).
		loadingDialog.setCancelable(false);
		loadingDialog.show(getSupportFragmentManager(), "VipProductActivity");
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Forwarded to ActivityResultHelper, bound in onCreate, before the default handling.
		ActivityResultHelper.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void showLoading(boolean show)
	{
		if (show)
			dialogShow();
		else
		{
			// When loading ends the payment dialog opens at once; with no product selected,
			// showPayWindow shows a toast instead.
			dialogDismiss();
			showPayWindow();
		}
	}

	@Override
	public void refreshAndlocation(PayDataCacheBean bean)
	{
		if (adapter != null)
		{
			// Restores the expanded list if the cache says it was expanded, then the bottom bar
			// text and productToPay from the cached item.
			if (bean.isShowAllData())
				showAllData();
			updatePayInfo(bean.getBean());
		}
	}

	@Override
	public void onLoadError()
	{
		// The error layout is inflated once and reused as the adapter's empty view on later
		// errors.
		if (errorLayout == null)
		{
			errorLayout = LayoutInflater.from(this).inflate(
					R.layout.error_layout, null);
			tvError = (TextView) errorLayout.findViewById(R.id.tv_message);
		}
		adapter.setEmptyView(errorLayout);

		if (!NetworkUtil.isNetworkAvailable())
			tvError.setText(R.string.common_error_network);
		else
			tvError.setText(R.string.retry_later);
		// Tapping the error view puts the loading layout back and repeats the first-page request.
		adapter.getEmptyView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				adapter.setEmptyView(R.layout.loading_layout);
				presenter.getData(1, false, null);
			}
		});

		// The pay bar is hidden only when no products are listed, so an error with data already
		// shown leaves it visible.
		if (adapter.getData() == null || adapter.getData().size() <= 0)
			viewPay.setVisibility(View.GONE);
	}

	@Override
	public void onShowData(VipProductBean vipProductBean)
	{
		this.vipProductBean = vipProductBean;
		adapter.setNewData(vipProductBean);
		// The default product is selected only when def_index falls inside the list: with three
		// items an index of 2 picks the third, while 3 is skipped and productToPay keeps its
		// earlier value.
		if (vipProductBean != null && vipProductBean.getProduct() != null &&
				vipProductBean.getProduct().getList() != null &&
				vipProductBean.getProduct().getList().size() > vipProductBean
						.getProduct().getDef_index())
		{
			int index = vipProductBean.getProduct().getDef_index();
			VipProductBean.ProductBean.ListBean bean = vipProductBean.getProduct().getList().get(index);
			updatePayInfo(bean);
		}
		// The pay bar is shown even when no default product was selected.
		viewPay.setVisibility(View.VISIBLE);

		// The footer is added only when the response has entries in more_list.
		if (vipProductBean != null && vipProductBean.getProduct() != null &&
				vipProductBean.getProduct().getMore_list() != null &&
				vipProductBean.getProduct().getMore_list().size() > 0)
			addPayFooter();
		if (vipPayFooterView != null && vipProductBean.getProduct() != null)
			vipPayFooterView.setData(vipProductBean.getProduct());
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Detaching the presenter, unregistering the receiver and releasing the helper and pay
		// dialog undo what onCreate set up.
		presenter.detachView();

		manager.unregisterReceiver(receiver);

		ActivityResultHelper.getInstance().release();

		if (payPopupWindow != null)
			payPopupWindow.release();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// A showing success popup is dismissed and dropped when the screen pauses, and
		// onPaySuccess builds a new one next time.
		if (successWindow != null)
		{
			if (successWindow.isShowing())
			{
				successWindow.dismiss();
				successWindow = null;
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The header is rebuilt each time the screen returns, picking up login or VIP changes made
		// elsewhere.
		updateUserInfo();
	}

	private BroadcastReceiver receiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Intents without an action are ignored, and any exception during the update is caught
			// and printed so it does not propagate out of the receiver.
			if (intent.getAction() == null)
				return;
			try
			{
				String action = intent.getAction();
				switch (action)
				{
					// Login and VIP changes refresh the whole header; a nickname change refreshes
					// only the name.
					case "action_update_login":
					case "action_update_vip":
						updateUserInfo();
						break;
					case "action_update_nickname":
						updateUserName();
						break;
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};
}
