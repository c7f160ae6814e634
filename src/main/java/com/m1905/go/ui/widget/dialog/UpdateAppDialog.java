/*
 * An Activity shown as a dialog that displays the notes of the Update passed in the "update" extra
 * and offers three buttons: update (opens this package's store page), later, and do-not-remind.
 * The "isForbiden" extra hides later and do-not-remind so only update remains. The empty
 * onBackPressed keeps Back from closing the activity. When update.getForbidden() is 1, update
 * leaves the activity open after opening the store, and later finishes it with result -100 after a
 * toast. A missing Update makes the activity finish during onCreate.
 */
package com.m1905.go.ui.widget.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.lidroid.xutils.http.HttpHandler;
import com.m1905.go.R;
import com.m1905.go.bean.Update;

import java.io.File;

import unnamed.ToastUtils;
import unnamed.UpdateChecker;

public class UpdateAppDialog extends Activity implements OnClickListener{

	private HttpHandler<File> httpHandler;
	private Update update;
	private TextView tv_desc,tv_refuse,tv_wait_look,tv_support;
	private boolean isForbiden;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_update_app);
		// Both values come from the starting intent. Without "update", initOther finishes the
		// activity.
		update= (Update) getIntent().getSerializableExtra("update");
		isForbiden= getIntent().getBooleanExtra("isForbiden", false);
		init();
	}

	public void init(){
		initView();
		initOther();
	}

	/**
	 * initView must run first, because this writes to tv_desc.
	 */
	public void initOther() {
		if(update!=null){
			tv_desc.setText(update.getInfo());
		}else{
			finish();
		}
	}

	public void initView() {
		tv_desc= (TextView) findViewById(R.id.tv_desc);
		tv_support= (TextView) findViewById(R.id.tv_support);
		tv_support.setOnClickListener(this);
		tv_wait_look= (TextView) findViewById(R.id.tv_wait_look);
		tv_wait_look.setOnClickListener(this);
		tv_refuse= (TextView) findViewById(R.id.tv_refuse);
		tv_refuse.setOnClickListener(this);
		if(isForbiden){
			tv_wait_look.setVisibility(View.GONE);
			tv_refuse.setVisibility(View.GONE);
		}else{
			tv_wait_look.setVisibility(View.VISIBLE);
			tv_refuse.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public void onDestroy() {
		if(httpHandler!=null){
			httpHandler.cancel();
		}

		super.onDestroy();
	}

	public void downloadCancel() {
		this.setResult(-100);
		finish();
	}

	private void tryGoMarket() {
		try {
			// The market intent goes to whatever app handles that scheme. If none does,
			// ActivityNotFoundException is caught and the setting_not_find_market toast is shown
			// instead.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.showToastRes(this, R.string.setting_not_find_market);
		}
	}

	public void infoCancel(){

		if(update==null){
			finish();
		}else{
			if(update.getForbidden()==1){//判断是否强制升级
				ToastUtils.showToastRes(this, R.string.update_forced_upgrade);
				downloadCancel();
			}else{
				finish();
			}
		}
	}

	public void infoDownload(){
		if(update==null){
			ToastUtils.showToastRes(this, R.string.setting_update_fail);
			finish();
		}else{
			// In the forced case the activity is not finished, so the dialog is still there when
			// the user returns. The optional case closes it right after opening the store.
			if(update.getForbidden()==1){//判断是否强制升级
				tryGoMarket();
			}else{
				tryGoMarket();
				finish();
			}
		}
	}

	public void infoNoRemind(){
		if(update==null){
			finish();
		}else{
			UpdateChecker.saveNoRemindVersion(this, update.getVersionlab());
			finish();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_support:
			// Each button is restyled with the pressed drawable, white text and 13 text size
			// before its action runs.
			tv_support.setBackgroundResource(R.drawable.pop_btn2_pressed);
			tv_support.setTextColor(Color.parseColor("#ffffff"));
			tv_support.setTextSize(13);
			infoDownload();
			break;
		case R.id.tv_wait_look:
			tv_wait_look.setBackgroundResource(R.drawable.pop_btn2_pressed);
			tv_wait_look.setTextColor(Color.parseColor("#ffffff"));
			tv_wait_look.setTextSize(13);
			infoCancel();
			break;
		case R.id.tv_refuse:
			tv_refuse.setBackgroundResource(R.drawable.pop_btn2_pressed);
			tv_refuse.setTextColor(Color.parseColor("#ffffff"));
			tv_refuse.setTextSize(13);
			// finish only marks the activity to close, so infoNoRemind still runs afterwards and
			// saves the version label through UpdateChecker.
			finish();
			infoNoRemind();
			break;
		}
	}
}
