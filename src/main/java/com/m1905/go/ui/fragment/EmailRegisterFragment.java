/*
 * Runs the email sign-up screen. The user enters an email, a picture code loaded from the server
 * and a mailed code, and ticks the agreement; four flags follow those inputs and decide whether
 * the register button is enabled. Taps go through onClick to refreshBcode, getMessageCode or
 * checkReg, and each of these checks its inputs before calling the presenter attached in initView.
 * The presenter answers through the RegisterContract.View callbacks: the countdown methods drive
 * the get-code label, showError reloads the picture code, and checkRegSuccess opens the password
 * screen. When that screen returns RESULT_OK, onActivityResult finishes the host activity.
 */
package com.m1905.go.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import androidx.fragment.app.FragmentActivity;

import com.m1905.go.R;
import com.m1905.go.http.RetrofitHelper;
import com.m1905.go.base.BaseFragment;
import com.m1905.go.ui.activity.AgreementActivity;
import com.m1905.go.ui.activity.SetPassWordActivity;
import com.m1905.go.ui.contract.mine.RegisterContract;
import com.m1905.go.ui.presenter.mine.RegisterPresenter;

import unnamed.EmailValidator;
import unnamed.ImageLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import unnamed.ToastUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class EmailRegisterFragment extends BaseFragment implements RegisterContract.View, View.OnClickListener {

    /**
     * Request code checked in onActivityResult; only a RESULT_OK result with this code closes the
     * host activity.
     */
    public static final  int REQUEST_TO_REGIST           = 11;

    private TextView        tvReadInfo, tvRegister, tvGetCode;
    private boolean         isAgree           = false;  // 复选框是否选中
    /**
     * Each of these three flags, with isAgree, tracks one precondition; the register button is
     * enabled only while all four are true.
     */
    private boolean         hasPhoneNum       = false;
    private boolean         hasImageCode      = false;
    private boolean         hasCode           = false;
    private RegisterPresenter mPresenter; // 注册presenter
    /**
     * Trimmed values last submitted by checkReg, kept so checkRegSuccess can pass them on to the
     * password screen.
     */
    private String            acode, bcode;
    private ImageView     ivAgree, ivCodeImage;
    private EditText etPhone, etCode, etImageCode;
    private ProgressBar     pbCodeImageLoading;

    public static EmailRegisterFragment newInstance() {
        return new EmailRegisterFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_email_register;
    }

    @Override
    public void initEvent() {
        ivCodeImage.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        // The three watchers share one pattern: a non-empty field sets its flag and enables the
        // button only if the other three flags are already set, and an empty field clears the flag
        // and disables the button. For example, with the picture code and mailed code filled and
        // the box ticked, typing one character here enables the button, and deleting it disables
        // the button again.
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
                // This checks the length before trimming, so a field holding only spaces still
                // counts; checkReg trims and then rejects it with a toast.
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
        // Pressing the keyboard's done action on the last field submits the same checks as the
        // register button. Returning false lets the editor go on with its default handling of the
        // action.
        etCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkReg();
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void initView(View view) {
        ivCodeImage = view.findViewById(R.id.iv_register_get_image_code);
        ivAgree = view.findViewById(R.id.iv_register_agree);
        tvRegister = view.findViewById(R.id.tv_register);
        tvGetCode = view.findViewById(R.id.tv_register_get_code);
        tvReadInfo = view.findViewById(R.id.tv_register_read_info);
        etPhone = view.findViewById(R.id.et_register_email);
        etCode = view.findViewById(R.id.et_register_code);
        etImageCode = view.findViewById(R.id.et_register_image_code);
        pbCodeImageLoading = view.findViewById(R.id.pb_register_get_image_code_capture);
        // Starts loading the first picture code as soon as the views are bound.
        refreshBcode();
        tvRegister.setEnabled(false);
        mPresenter = new RegisterPresenter(getContext());
        mPresenter.attachView(this);
        initReadInfo();
        // A new instance has isAgree false, so this branch runs and shows the unticked box. The
        // else branch restores the tick and button state when isAgree is already true at this
        // point.
        if (!isAgree) {
            tvRegister.setEnabled(false);
            ivAgree.setImageResource(R.drawable.ic_select_normal);
        } else {
            if (hasPhoneNum && hasImageCode && hasCode) {
                tvRegister.setEnabled(true);
            } else {
                tvRegister.setEnabled(false);
            }
            ivAgree.setImageResource(R.drawable.ic_select_pressed);
        }
    }

    /**
     * Builds the agreement line as first text, a clickable service link, second text, a clickable
     * privacy link and a trailing dot. Each link carries a click span that opens its page and a
     * colour span over the same range.
     */
    private void initReadInfo() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String first = getResources().getString(R.string.register_tips_first);
        String second = getResources().getString(R.string.register_tips_second);
        String clickFirst = getResources().getString(R.string.register_tips_click_first);
        String clickSecond = getResources().getString(R.string.register_tips_click_second);
        SpannableStringBuilder sp1 = new SpannableStringBuilder();
        SpannableStringBuilder sp2 = new SpannableStringBuilder();
        sp1.append(clickFirst);

        sp1.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AgreementActivity.openService(getContext());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                    }
                }, 0, sp1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_4F9DF9)), 0, sp1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp2.append(clickSecond);
        sp2.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AgreementActivity.openPrivacy(getContext());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                    }
                }, 0, sp2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_4F9DF9)), 0, sp2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        builder.append(first).append(sp1).append(second).append(sp2);
        builder.append(getResString(R.string.common_dot));
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would not respond.
        tvReadInfo.setMovementMethod(LinkMovementMethod.getInstance());

        // Uses append rather than setText, so any text the layout already put in the view stays in
        // front of the built line.
        tvReadInfo.append(builder);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_register_agree:
                // Toggling the box off always disables the button. Toggling it on enables the
                // button only if the three input flags are all set, and the tick image is swapped
                // to match.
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
            case R.id.iv_register_get_image_code:
                refreshBcode();
                break;
            case R.id.tv_register_get_code:
                getMessageCode();
                break;
            case R.id.tv_register:
                checkReg();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the image view and a progress bar, then loads a new picture code. Both listener
     * methods hide the progress bar whether the load fails or succeeds, and return false so Glide
     * still applies its own result or error handling to the target.
     */
    private void refreshBcode() {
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

    private String email;

    /**
     * 注册行为检测
     */
    private void checkReg() {
        // The email is not trimmed, but both codes are, so the emptiness checks below see the
        // codes without surrounding spaces.
        email = etPhone.getEditableText().toString();
        acode = etCode.getEditableText().toString().trim();
        bcode = etImageCode.getEditableText().toString().trim();
        // Checks run in a fixed order: empty email, email format, picture code, mailed code, then
        // agreement. The first failure shows its own toast and stops, so only one message appears
        // at a time.
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showToastText(getContext(), getResString(R.string.register_regis_tip1));
            return;
        }
        if (!EmailValidator.isValid(email)) {
            ToastUtils.showToastText(getContext(), getResString(R.string.register_regis_tip2));
            return;
        }
        if (TextUtils.isEmpty(bcode)) {
            ToastUtils.showToastText(getContext(), getResString(R.string.register_regis_tip3));
            return;
        }
        if (TextUtils.isEmpty(acode)) {
            ToastUtils.showToastText(getContext(), getResString(R.string.register_regis_tip4));
            return;
        }
        if (!isAgree) {
            ToastUtils.showToastText(getContext(), getResString(R.string.register_regis_tip5));
            return;
        }
        // Disables the button while the request is in flight. checkRegSuccess or an error of type
        // 1 in showError turns it back on.
        tvRegister.setEnabled(false);
        mPresenter.checkReg(email, acode, "", bcode);
    }

    @Override
    public void checkRegSuccess() {
        // Restores the button label and state, then opens the password screen with the stored
        // email and codes. That screen's result comes back through onActivityResult.
        tvRegister.setText(getResources().getString(R.string.register_next));
        tvRegister.setEnabled(true);
        SetPassWordActivity.registerOpenForResult(this, email, acode, bcode, "");
    }

    /**
     * 获取验证码
     */
    private void getMessageCode() {
        // Repeats the first three checks of checkReg (email present, valid format, picture code
        // present). It does not need the mailed code or the agreement, since it is the step that
        // requests the mailed code.
        String phone = etPhone.getEditableText().toString();
        String imageCode = etImageCode.getEditableText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastText(getContext(), getResString(R.string.register_regis_tip1));
            return;
        }
        if (!EmailValidator.isValid(phone)) {
            ToastUtils.showToastText(getContext(), getResString(R.string.register_regis_tip2));
            return;
        }
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtils.showToastText(getContext(), getResString(R.string.register_regis_tip3));
            return;
        }
        mPresenter.getMessageCode(phone, "", imageCode, "register");
    }


    @Override
    public void getMessageCodeSuccess() {
        ToastUtils.showToastText(getResources().getString(R.string.register_code_sent));
    }

    @Override
    public void countDownStart() {
        // The presenter drives the countdown: this disables the get-code label, countDown rewrites
        // it on each tick, and countDownEnd restores the text and enables it.
        tvGetCode.setEnabled(false);
    }

    @Override
    public void countDown(int seconds) {
        // The seconds value is put into the countdown string resource, and the result is wrapped
        // in a font tag so Html.fromHtml draws it in the link colour.
        tvGetCode.setText(Html.fromHtml("<font color=\"#4f9df9\">" + String.format(getResString(R.string.reset_count_down), seconds) + "</font>"));
    }

    @Override
    public void countDownEnd() {
        tvGetCode.setText(getResources().getString(R.string.get_capacha));
        tvGetCode.setEnabled(true);
    }

    @Override
    public void showError(Throwable throwable, int errorType) {
        // Both handled types reload the picture code and toast the error message when it is
        // non-empty. Type 1 also restores the register button label and enables it, because
        // checkReg disabled it before that request. Any other type is ignored.
        switch (errorType) {
            case 1:
                refreshBcode();
                if (!TextUtils.isEmpty(throwable.getMessage())) {
                    ToastUtils.showToastText(getContext(), throwable.getMessage());
                }
                tvRegister.setText(getResources().getString(R.string.register_next));
                tvRegister.setEnabled(true);
                break;
            case 0:
                refreshBcode();
                if (!TextUtils.isEmpty(throwable.getMessage())) {
                    ToastUtils.showToastText(getContext(), throwable.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initView has created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == FragmentActivity.RESULT_OK && requestCode == REQUEST_TO_REGIST) {
            toWhere();
        }

    }

    @Override
    public void complete() {

    }

    /**
     * 成功后执行此：关闭当前的Activity
     */
    private void toWhere() {
        // getActivity() is null once the fragment is detached, so the result is set and the
        // activity finished only while it is attached.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
