/*
 * Drives a mobile-number sign-up screen: the user enters a phone number, a picture code loaded
 * from the server and an SMS code, ticks the agreement box, and the fragment passes these to a
 * RegisterPresenter, which answers through the RegisterContract.View callbacks below. Four flags
 * (hasPhoneNum, hasImageCode, hasCode, isAgree) are shared by the text watchers and the agreement
 * toggle, and these enable the register button only when all four are true. The dialing prefix
 * starts from the device locale and can be replaced by the country picker's result. initView must
 * run before initEvent, because the listeners are attached to views that initView looks up. On a
 * successful check the password screen is opened for result, and an OK result there finishes the
 * host activity with RESULT_OK.
 */
package com.m1905.go.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.m1905.go.R;
import com.m1905.go.http.RetrofitHelper;
import com.m1905.go.base.BaseFragment;
import com.m1905.go.bean.CountryBean;
import com.m1905.go.ui.activity.AgreementActivity;
import com.m1905.go.ui.activity.CountryActivity;
import com.m1905.go.ui.activity.SetPassWordActivity;
import com.m1905.go.ui.contract.mine.RegisterContract;
import com.m1905.go.ui.presenter.mine.RegisterPresenter;

import unnamed.AssetReader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import unnamed.ImageLoader;
import com.bumptech.glide.request.RequestListener;
import unnamed.ToastUtils;
import com.bumptech.glide.request.target.Target;

/**
 * 手机注册
 */
public class MobileRegisterFragment extends BaseFragment implements RegisterContract.View, View.OnClickListener {
    /**
     * Request code matched in onActivityResult; an OK result under it calls toWhere, which
     * finishes the host activity with RESULT_OK.
     */
    public static final int REQUEST_TO_REGIST = 11;
    /**
     * 默认为官方协议未打勾
     */
    private boolean isAgree = false;
    /**
     * 手机号码
     */
    private String mobile;
    /**
     * 验证码
     */
    private String acode;
    /**
     * 验证码
     */
    private String bcode;
    /**
     * Dialing prefix sent with every SMS-code and registration request. It is set from the locale
     * in initView and replaced by a non-empty PHONE_CODE extra returned by the country picker
     * under request 100.
     */
    private String phoneCode;

    /**
     * Whether each input box is non-empty. The watchers in initEvent keep these current, and they
     * are read together with isAgree to decide the register button's state.
     */
    private boolean hasPhoneNum = false;
    private boolean hasImageCode = false;
    private boolean hasCode = false;

    private EditText etPhone, etCode, etImageCode;
    private ImageView ivCodeImage, ivAgree;
    private TextView tvGetCode, tvRegister, tvReadInfo, tvTip1;
    private ProgressBar pbCodeImageLoading;

    /**
     * Presenter
     */
    private RegisterPresenter mPresenter;

    /**
     * 得到 { @link MobileRegisterFragment }
     *
     * @return
     */
    public static MobileRegisterFragment newInstance() {
        return new MobileRegisterFragment();
    }

    /**
     * 获取布局的 ID
     *
     * @return R.layout.fragment_mobile_register
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_mobile_register;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView(View view) {
        ivCodeImage = (ImageView) view.findViewById(R.id.iv_register_get_image_code);
        ivAgree = (ImageView) view.findViewById(R.id.iv_register_agree);
        tvRegister = (TextView) view.findViewById(R.id.tv_register);
        tvGetCode = (TextView) view.findViewById(R.id.tv_register_get_code);
        tvTip1 = (TextView) view.findViewById(R.id.tv_register_phone_tip1);
        tvReadInfo = (TextView) view.findViewById(R.id.tv_register_read_info);


        etPhone = (EditText) view.findViewById(R.id.et_register_phone);
        etCode = (EditText) view.findViewById(R.id.et_register_code);
        etImageCode = (EditText) view.findViewById(R.id.et_register_image_code);
        pbCodeImageLoading = (ProgressBar) view.findViewById(R.id.pb_register_get_image_code_capture);


        // The picture code is requested as soon as the views exist, so ivCodeImage and
        // pbCodeImageLoading must already be looked up when this runs.
        refreshBcode();

        // The button starts disabled because all three boxes start empty.
        tvRegister.setEnabled(false);

        // Resolves the default prefix from the device locale. The tip text is only rewritten when
        // a non-empty prefix comes back.
        this.phoneCode = getPhoneCode(getContext());

        if (!TextUtils.isEmpty(phoneCode)) {
            tvTip1.setText(String.format(getResString(R.string.reset_phone_code), phoneCode));
        }

        /*初始化 Presenter*/
        mPresenter = new RegisterPresenter(getContext());
        // 将 P 层和 V 层绑定
        mPresenter.attachView(this);

        // 阅读协议
        initReadInfo();


        // isAgree keeps its value across initView calls, so this syncs the tick image and button
        // with the stored flags rather than assuming the defaults.
        if (!isAgree) {
            tvRegister.setEnabled(false);
            ivAgree.setImageResource(R.drawable.ic_select_normal);
        } else {
            //注册按钮状态
            if (hasPhoneNum && hasImageCode && hasCode) {
                tvRegister.setEnabled(true);
            } else {
                tvRegister.setEnabled(false);
            }
            ivAgree.setImageResource(R.drawable.ic_select_pressed);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TO_REGIST:
                    toWhere();
                    break;

                // 100 is the request code used when tvTip1 opens CountryActivity. A missing intent
                // or an empty PHONE_CODE extra leaves the current prefix unchanged.
                case 100:
                    if (data != null) {
                        String phoneCode = data.getStringExtra("PHONE_CODE");
                        if (!TextUtils.isEmpty(phoneCode)) {
                            this.phoneCode = phoneCode;
                            tvTip1.setText(String.format(getResString(R.string.reset_phone_code), phoneCode));
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {
        // All clickable views share this fragment's onClick, which switches on the view id.
        ivCodeImage.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvReadInfo.setOnClickListener(this);
        tvTip1.setOnClickListener(this);


        // The three watchers follow one rule. A non-empty box sets its flag and enables
        // registration only if the other two flags and isAgree are also set, while emptying a box
        // always disables it. For example, with both codes typed and the box ticked, typing the
        // first digit here enables the button, and deleting it disables the button again.
        etPhone.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    hasPhoneNum = true;
                    if (hasImageCode && hasCode && isAgree) {
                        tvRegister.setEnabled(true);
                    }
                } else {
                    hasPhoneNum = false;
                    tvRegister.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        etImageCode.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    hasImageCode = true;
                    if (hasPhoneNum && hasCode && isAgree) {
                        tvRegister.setEnabled(true);
                    }
                } else {
                    hasImageCode = false;
                    tvRegister.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Same rule as the phone watcher, applied to the SMS code box.
        etCode.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    hasCode = true;
                    if (hasPhoneNum && hasImageCode && isAgree) {
                        tvRegister.setEnabled(true);
                    }
                } else {
                    hasCode = false;
                    tvRegister.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Pressing Done in the SMS box runs the same checks as the register button. Returning
        // false leaves the event unconsumed, so the default Done handling still runs.
        etCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkReg();
                }
                return false;
            }
        });
    }

    /**
     * Builds the agreement sentence as first text, service link, second text, privacy link and a
     * dot. Each link is built in its own builder so that its ClickableSpan and colour span cover
     * exactly that phrase before it is appended.
     */
    private void initReadInfo() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String first = getResources().getString(R.string.register_tips_first);
        String second = getResources().getString(R.string.register_tips_second);
        String serviceAgreement = getResources().getString(R.string.register_tips_click_first);
        String privateAgreement = getResources().getString(R.string.register_tips_click_second);

        SpannableStringBuilder builderService = new SpannableStringBuilder();
        SpannableStringBuilder builderPrivate = new SpannableStringBuilder();

        builderService.append(serviceAgreement);
        ClickableSpan clickableSpanService = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.openService(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after the link, such as second, from
        // joining the clickable range.
        builderService.setSpan(clickableSpanService, 0, builderService.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderService.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_4F9DF9)),0,builderService.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builderPrivate.append(privateAgreement);
        ClickableSpan clickableSpanPrivate = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.openPrivacy(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        builderPrivate.setSpan(clickableSpanPrivate, 0, builderPrivate.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderPrivate.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_4F9DF9)),0,builderPrivate.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(first).append(builderService).append(second).append(builderPrivate);
        spannableStringBuilder.append(getResString(R.string.common_dot));
        //点击规则
        tvReadInfo.setMovementMethod(LinkMovementMethod.getInstance());
        // append adds to any text the layout already gives tvReadInfo instead of replacing it. The
        // LinkMovementMethod set just above is what makes the ClickableSpans respond to taps.
        tvReadInfo.append(spannableStringBuilder);
    }

    /**
     * Maps the locale's country code to a dialing prefix by scanning the country list parsed from
     * the asset englishCountryJson.txt and comparing trimmed codes. For example, a locale country
     * "US" matches an entry stored as " US". If no entry matches, the fixed prefix "852" is
     * returned.
     */
    public String getPhoneCode(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // 国家缩写
        String country = configuration.locale.getCountry();
        String cacheJson = AssetReader.read(context, "englishCountryJson.txt");
        for (CountryBean.DataBean dataBean : new Gson().fromJson(cacheJson, CountryBean.class).getData()) {
            if (dataBean.getCountryCode().trim().equals(country.trim())) {
                return dataBean.getPhoneCode();
            }
        }
        return "852";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_register_get_image_code:
                refreshBcode();
                break;

            // Opens the country picker under request 100; its result is handled in
            // onActivityResult.
            case R.id.tv_register_phone_tip1:
                startActivityForResult(new Intent(getActivity(), CountryActivity.class), 100);
                break;

            case R.id.tv_register_get_code:
                getMessageCode();
                break;

            // Unticking always disables the button. Ticking enables it only when all three boxes
            // are non-empty.
            case R.id.iv_register_agree:
                if (isAgree) {
                    isAgree = false;
                    tvRegister.setEnabled(false);
                    ivAgree.setImageResource(R.drawable.ic_select_normal);
                } else {
                    isAgree = true;
                    if (hasPhoneNum && hasImageCode && hasCode) {
                        tvRegister.setEnabled(true);
                    } else {
                        tvRegister.setEnabled(false);
                    }
                    ivAgree.setImageResource(R.drawable.ic_select_pressed);
                }
                break;

            case R.id.tv_register:
                checkReg();
                break;

            default:
                break;
        }
    }

    /**
     * Reads the three inputs into the fields and validates them in the order phone, picture code,
     * SMS code, agreement, toasting only the first failure. The phone number is not trimmed, while
     * both codes are. The values stay in the fields because checkRegSuccess passes them to the
     * password screen.
     */
    private void checkReg() {
        /*手机号码*/
        mobile = etPhone.getEditableText().toString();


        /*短信验证码*/
        acode = etCode.getEditableText().toString().trim();

        /*图片验证码*/
        bcode = etImageCode.getEditableText().toString().trim();

        /*发送注册请求*/
        // 需要依次检测输入
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastText(getContext(), getResString(R.string.register_regis_tip1));
        } else if (TextUtils.isEmpty(bcode)) {
            ToastUtils.showToastText(getContext(), getResString(R.string.register_regis_tip3));
        } else if (TextUtils.isEmpty(acode)) {
            ToastUtils.showToastText(getContext(), getResString(R.string.register_regis_tip4));
        } else if (!isAgree) {
            ToastUtils.showToastText(getContext(), getResString(R.string.register_regis_tip5));
        }
        else {
            // Disabled while the request is pending; checkRegSuccess or error 1 in showError turns
            // it back on. Note the presenter's argument order: mobile, SMS code, prefix, picture
            // code.
            tvRegister.setEnabled(false);
            // 交由 P 层处理
            mPresenter.checkReg(mobile, acode, phoneCode, bcode);
        }
    }

    /**
     * 获取短信验证码
     */
    private void getMessageCode() {
        /*手机号码*/
        String mobile = etPhone.getEditableText().toString();

        // 图片验证码
        String bcode = etImageCode.getEditableText().toString().trim();

        // Only the phone number and picture code are required here, and the agreement tick is not
        // checked. The locals shadow mobile and bcode, so the fields saved by checkReg stay
        // untouched.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastText(getContext(), getResString(R.string.register_regis_tip1));
        } else if (TextUtils.isEmpty(bcode)) {
            ToastUtils.showToastText(getContext(), getResString(R.string.register_regis_tip3));
        }
        else {
            // 交由 P 层处理
            // 指定类型为注册 type = register
            mPresenter.getMessageCode(mobile, phoneCode, bcode, "register");
        }
    }

    /**
     * 手机注册成功
     */
    @Override
    public void checkRegSuccess() {
        // Restores the register button's label and enabled state, then hands mobile, acode, bcode
        // and phoneCode, as saved by checkReg, to the password screen opened for result.
        tvRegister.setText(getResources().getString(R.string.register_next));
        tvRegister.setEnabled(true);
        // 需要传递手机号以及验证码
        SetPassWordActivity.registerOpenForResult(this, mobile, acode, bcode, phoneCode);
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void getMessageCodeSuccess() {
        ToastUtils.showToastText(getResources().getString(R.string.register_code_sent));
    }

    /**
     * 倒计时开始
     */
    @Override
    public void countDownStart() {
        // Blocks repeat SMS requests until countDownEnd re-enables the button.
        tvGetCode.setEnabled(false);
    }

    /**
     * 倒计时
     *
     * @param last 剩余计数
     */
    @Override
    public void countDown(int last) {
        // For example, last = 30 fills reset_count_down with 30. The text is wrapped in a font tag
        // so it shows in the same colour as the agreement links.
        tvGetCode.setText(Html.fromHtml("<font color=\"#4f9df9\">"
                + String.format(getResString(R.string.reset_count_down), last) + "</font>"));
    }

    /**
     * 倒计时结束
     */
    @Override
    public void countDownEnd() {
        tvGetCode.setText(getResources().getString(R.string.get_capacha));
        tvGetCode.setEnabled(true);
    }

    /**
     * 错误回调
     *
     * @param throwable 错误
     */
    @Override
    public void showError(Throwable throwable, int error) {
        // Errors 0 and 1 both load a fresh picture code and toast any non-empty message. Only
        // error 1 restores the register button that checkReg disabled, and other codes are
        // ignored.
        switch (error) {
            case 0:
                refreshBcode();
                if (!TextUtils.isEmpty(throwable.getMessage())) {
                    ToastUtils.showToastText(getContext(), throwable.getMessage());
                }
                break;

            case 1:
                refreshBcode();

                if (!TextUtils.isEmpty(throwable.getMessage())) {
                    ToastUtils.showToastText(getContext(), throwable.getMessage());
                }

                // 恢复注册按钮
                tvRegister.setText(getResources().getString(R.string.register_next));
                tvRegister.setEnabled(true);
                break;

            default:
                break;
        }
    }

    /**
     * 完成
     */
    @Override
    public void complete() {

    }

    /**
     * 刷新验证码
     */
    private void refreshBcode() {
        // Shows the image and the spinner, then reloads the picture code. Both listener callbacks
        // only hide the spinner and return false, so Glide still handles the result and sets the
        // image on ivCodeImage.
        ivCodeImage.setVisibility(View.VISIBLE);
        pbCodeImageLoading.setVisibility(View.VISIBLE);
        ImageLoader.load(getContext(), RetrofitHelper.url("https://api.example/user/get_sm_bcode?type=register"), ivCodeImage, new RequestListener<GlideUrl, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                pbCodeImageLoading.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                pbCodeImageLoading.setVisibility(View.GONE);
                return false;
            }

        }, false);
    }

    /**
     * 完成后跳转到指定界面
     */
    private void toWhere() {
        // getActivity() returns null once the fragment is detached, so the result is only set
        // while it is attached.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * 销毁时解绑 Presenter
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter is null if initView never ran. Otherwise this releases the view bound in
        // initView.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
