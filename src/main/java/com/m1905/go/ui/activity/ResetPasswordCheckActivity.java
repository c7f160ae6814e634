/*
 * Runs the first step of password recovery. The user enters an email address or a mobile number,
 * an image captcha and a message code, then moves on to the new-password screen. open() passes the
 * mode in an Intent extra, and onCreate reads it, sets up the form, attaches the presenter and
 * loads the first captcha image. Button clicks copy the fields into bcode, acode and mobile, hand
 * them to the presenter, and the presenter's callbacks drive the countdown, the sent notice and
 * the move to SetNewPasswordActivity.
 */
package com.m1905.go.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.m1905.go.R;
import com.m1905.go.http.RetrofitHelper;
import com.m1905.go.bean.CountryBean;
import com.m1905.go.ui.contract.mine.ResetPasswordCheckContract;
import com.m1905.go.ui.presenter.mine.ResetPasswordCheckPresenter;
import com.m1905.go.ui.widget.SimpleTextWatcher;
import com.m1905.go.ui.widget.dialog.EmailSentDialog;

import java.util.List;

import unnamed.AssetReader;
import unnamed.ImageLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import unnamed.ToastUtils;

public class ResetPasswordCheckActivity extends BaseImmersionActivity
        implements ResetPasswordCheckContract.View, View.OnClickListener
{

    /**
     * Key for the mode extra; onCreate accepts only TYPE_MAIL or TYPE_MOBILE, and a missing extra
     * reads as -1.
     */
    private static final String EXTRA_TYPE = "extra_type";
    public static final int TYPE_MAIL = 0; // 邮箱找回
    public static final int TYPE_MOBILE = 1; // 手机找回

    @Override
    public boolean isStatusBarDarkFont() { return true; }

    /**
     * Mode taken from the Intent; it picks the title, hint, input type, validation toast and what
     * a successful send shows.
     */
    private int type;

    private ImageView ivImageCode;
    private ProgressBar pbGetImageCode;

    private TextView tvGetCode;
    private TextView tvNext;
    private EditText etACode;
    private EditText etImageCode;
    private EditText etMobile;
    /**
     * bcode holds the image captcha text, acode the message code and mobile the address or number;
     * they are captured at click time and reused by onCheckSuccess, so the next screen gets the
     * values that were checked.
     */
    private String bcode;
    private String acode;
    private String mobile;
    /**
     * Calling code sent with every request in both modes; it starts from getPhoneCode and is
     * replaced by a CountryActivity result.
     */
    private String phoneCode;
    /**
     * Kept so an earlier dialog that is still showing can be dismissed before a new one opens.
     */
    private EmailSentDialog emailSentDialog;

    private ResetPasswordCheckPresenter presenter;
    private TextView tvMobileTips;


    /**
     * The caller picks the mode with TYPE_MAIL or TYPE_MOBILE.
     */
    public static void open(Context context, int type)
    {
        Intent intent = new Intent(context, ResetPasswordCheckActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_check);

        type = getIntent().getIntExtra(EXTRA_TYPE, -1);

        // finish() only asks for the activity to close, so the setup below still runs for this
        // instance.
        if (type != TYPE_MAIL && type != TYPE_MOBILE)
        {
            finish();
        }

        initWidgets();

        // The presenter is attached after initWidgets because its callbacks write to the views
        // found there.
        presenter = new ResetPasswordCheckPresenter();
        presenter.attachView(this);

        // The first captcha image loads right away, because both actions need its text.
        refreshBcode();
    }

    private void initWidgets()
    {
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvMobileTips = findViewById(R.id.tv_phone_tip1);
        // The calling code must be known before the label text is formatted with it.
        phoneCode = getPhoneCode(this);
        tvMobileTips.setText(String.format(getString(R.string.reset_phone_code), phoneCode));
        tvMobileTips.setOnClickListener(this);
        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);

        etACode = findViewById(R.id.et_a_code);
        etImageCode = findViewById(R.id.et_image_code);
        etMobile = findViewById(R.id.et_mobile);

        ivImageCode = findViewById(R.id.iv_image_code);
        ivImageCode.setOnClickListener(this);
        pbGetImageCode = findViewById(R.id.pb_get_image_code_capture);

        TextView tvSecurity = findViewById(R.id.tv_security);

        switch (type)
        {
            case TYPE_MAIL:
                tvTitle.setText(getString(R.string.reset_by_email));
                tvSecurity.setVisibility(View.GONE);
                tvMobileTips.setVisibility(View.GONE);
                // In mail mode the calling-code label is hidden, and the field's padding is
                // cleared.
                etMobile.setPadding(0, 0, 0, 0);
                etMobile.setHint(R.string.reset_email_address);
                etMobile.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
                break;
            case TYPE_MOBILE:
                tvTitle.setText(getString(R.string.reset_verification_of_identity));
                tvSecurity.setVisibility(View.VISIBLE);
                tvMobileTips.setVisibility(View.VISIBLE);
                etMobile.setHint(R.string.reset_mobile_number);
                etMobile.setInputType(InputType.TYPE_CLASS_PHONE);
                // The 11-character cap is applied only in phone mode; mail mode has no length
                // filter.
                etMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
        }

        // The same watcher goes on all three fields, so a change in any of them re-evaluates the
        // Next button.
        etMobile.addTextChangedListener(checkAllEmptyWatcher);
        etACode.addTextChangedListener(checkAllEmptyWatcher);
        etImageCode.addTextChangedListener(checkAllEmptyWatcher);
        // Pressing Done on the message-code field runs the same path as tapping Next; returning
        // false leaves the action unconsumed.
        etACode.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    tvNext.performClick();
                }
                return false;
            }
        });
        // Next starts disabled until the watcher sees all three fields non-empty.
        tvNext.setEnabled(false);
    }

    /**
     * Only emptiness counts as invalid; a null or "" code returns true, and any other text passes.
     */
    private boolean isInvalidCode(String code)
    {
        if (TextUtils.isEmpty(code))
        {
            return true;
        }
        return false;
    }

    /**
     * Only an empty value is rejected, with a toast that matches the mode. For example, "" in mail
     * mode shows reset_missing_email and returns true, while "abc" returns false with no format
     * check.
     */
    private boolean isInvalidFormat(String pwd)
    {
        if (!TextUtils.isEmpty(pwd))
        {
            return false;
        }
        switch (type)
        {
            case TYPE_MAIL:
                ToastUtils.showToastText(getString(R.string.reset_missing_email));
                break;
            case TYPE_MOBILE:
                ToastUtils.showToastText(getString(R.string.reset_miss_mobile));
                break;
        }
        return true;
    }

    @Override
    public void onCheckSuccess()
    {
        // The boolean tells the next screen whether this is mobile recovery.
        SetNewPasswordActivity.open(this, acode, bcode, mobile, phoneCode, type == TYPE_MOBILE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the CountryActivity launch in onClick; an empty PHONE_CODE
        // keeps the current calling code.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null)
        {
            String country_code = data.getStringExtra("PHONE_CODE");
            if (!TextUtils.isEmpty(country_code))
            {
                phoneCode = country_code;
                tvMobileTips.setText(String.format(getResString(R.string.reset_phone_code), country_code));
            }
        }
    }

    @Override
    public void onDestroy()
    {
        // Detaching before super.onDestroy stops the presenter from calling back into views that
        // are going away.
        presenter.detachView();
        super.onDestroy();
    }

    private void refreshBcode()
    {
        // The progress bar shows while the image loads, and both listener paths hide it again, so
        // it never stays visible whether the load succeeds or fails.
        ivImageCode.setVisibility(View.VISIBLE);
        pbGetImageCode.setVisibility(View.VISIBLE);

        ImageLoader.load(this,
                RetrofitHelper.url("https://app.example/user/get_sm_bcode?type=register"),
                ivImageCode,
                new RequestListener<GlideUrl, GlideDrawable>()
                {
                    @Override
                    public boolean onException(Exception e, GlideUrl model,
                                               Target<GlideDrawable> target,
                                               boolean isFirstResource)
                    {
                        pbGetImageCode.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its normal error handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, GlideUrl model,
                                                   Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource)
                    {
                        pbGetImageCode.setVisibility(View.GONE);
                        // Returning false lets Glide put the loaded drawable into ivImageCode.
                        return false;
                    }
                }, false);

    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_phone_tip1:
                Intent rIntent = new Intent(this, CountryActivity.class);
                startActivityForResult(rIntent, 100);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_get_code:
                // Sending a code checks the address or number and then the captcha, but not the
                // message code; the request is tagged "findpwd".
                mobile = etMobile.getText().toString();
                if (isInvalidFormat(mobile))
                {
                    return;
                }
                bcode = etImageCode.getText().toString();
                if (isInvalidCode(bcode))
                {
                    ToastUtils.showToastText(getString(R.string.reset_miss_bcode));
                    return;
                }
                presenter.getMessageCode(mobile, phoneCode, bcode, "findpwd");
                break;
            case R.id.tv_next:
                // Next checks the address or number, then the captcha, then the message code; the
                // first empty one shows its toast and stops.
                mobile = etMobile.getText().toString();
                if (isInvalidFormat(mobile))
                {
                    return;
                }

                bcode = etImageCode.getText().toString();
                if (isInvalidCode(bcode))
                {
                    ToastUtils.showToastText(getString(R.string.reset_miss_bcode));
                    return;
                }

                acode = etACode.getText().toString();
                if (isInvalidCode(acode))
                {
                    ToastUtils.showToastText(getString(R.string.reset_miss_acode));
                    return;
                }

                presenter.checkReg(mobile, phoneCode, acode, bcode);
                break;
            // Tapping the image loads a new captcha.
            case R.id.iv_image_code:
                refreshBcode();
                break;
        }
    }

    /**
     * Each change re-reads all three fields rather than only the edited one; Next is enabled only
     * when none is empty.
     */
    private SimpleTextWatcher checkAllEmptyWatcher = new SimpleTextWatcher()
    {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count)
        {
            if (!TextUtils.isEmpty(etMobile.getText().toString())
                    && !TextUtils.isEmpty(etACode.getText().toString())
                    && !TextUtils.isEmpty(etImageCode.getText().toString()))
            {
                tvNext.setEnabled(true);
            }
            else
            {
                tvNext.setEnabled(false);
            }
        }
    };

    @Override
    public void onGetMessageCodeSuccess()
    {
        // Mail mode shows a dialog carrying the address; any other mode shows a toast.
        switch (type)
        {
            case TYPE_MAIL:
                // The dialog is created on each successful send, so it shows the address the code
                // was sent to.
                if (emailSentDialog != null && emailSentDialog.isShowing())
                {
                    emailSentDialog.dismiss();
                }
                emailSentDialog = new EmailSentDialog(this, mobile);
                emailSentDialog.show();
                break;
            default:
                ToastUtils.showToastText(getResources().getString(R.string.register_code_sent));
                break;
        }
    }

    @Override
    public void onCountDown(int time)
    {
        // With time 30, reset_count_down is formatted with 30, and the whole resulting text is
        // coloured by one span.
        String num = String.format(getString(R.string.reset_count_down), time);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#4f9df9"));
        SpannableString spannableString = new SpannableString(num);
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvGetCode.setText(spannableString);
    }

    @Override
    public void onCountDownStart()
    {
        // The send button stays disabled for the whole countdown so no second request can start.
        tvGetCode.setEnabled(false);
    }

    @Override
    public void onCountDownEnd()
    {
        // The original label comes back and the button is re-enabled once the countdown finishes.
        tvGetCode.setText(getResources().getString(R.string.get_capacha));
        tvGetCode.setEnabled(true);
    }

    @Override
    public void onError(String msg)
    {
        // Every error loads a new captcha image, so the user has to type the new one before
        // retrying; an empty message falls back to reset_check_fail.
        refreshBcode();
        if (TextUtils.isEmpty(msg))
        {
            ToastUtils.showToastText(getString(R.string.reset_check_fail));
        } else
        {
            ToastUtils.showToastText(msg);
        }
    }

    public String getPhoneCode(Context context)
    {
        String json;
        // The locale's country code is compared, after trimming, with each entry's country code
        // from the bundled JSON list. If the locale country is "US", the first entry whose trimmed
        // code equals "US" supplies its phone code; if no entry matches, "852" is returned.
        String country = context.getResources().getConfiguration().locale.getCountry();
        json = AssetReader.read(context, "englishCountryJson.txt");
        Gson gson = new Gson();
        CountryBean countryBean = gson.fromJson(json, CountryBean.class);
        List<CountryBean.DataBean> dbs = countryBean.getData();
        for (CountryBean.DataBean db : dbs)
        {
            if (db.getCountryCode().trim().equals(country.trim()))
            {
                return db.getPhoneCode();
            }
        }
        return "852";
    }

}
