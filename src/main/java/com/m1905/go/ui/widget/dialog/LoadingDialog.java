/*
 * Shows a title-less, non-cancelable loading view with one line of text as a DialogFragment.
 * newIntance puts the text in the argument bundle, and onCreateView reads it back from there, so a
 * fragment recreated by the system still shows it. show catches and prints any exception from the
 * base show, so a failed show does not reach the caller.
 */
package com.m1905.go.ui.widget.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.m1905.go.R;

public class LoadingDialog extends DialogFragment{
	private TextView tv_content;
	private String mDescription;

	/**
	 * The description is kept in the arguments rather than in a field, because arguments survive
	 * recreation of the fragment and a plain field does not.
	 */
	public static LoadingDialog newIntance(String description){
		LoadingDialog ldg = new LoadingDialog();
		Bundle bundle = new Bundle();
		bundle.putString("description", description);
		ldg.setArguments(bundle);
		return ldg;
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// 去掉dialog的标题
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// This blocks both touch-outside and Back from cancelling, so only code can close the
		// dialog.
		setCancelable(false);
		if (getArguments() != null) {
			mDescription = getArguments().getString("description");
		}
		View root = inflater.inflate(R.layout.loading_view,container);
		tv_content = (TextView) root.findViewById(R.id.dialog_confirm_content);
		tv_content.setText(mDescription);
		Window window = getDialog().getWindow();
        // A transparent background and zero decor padding leave the inflated layout as the only
        // visible frame, centred and sized to its content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = window.getAttributes();
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		attr.gravity = Gravity.CENTER;
		attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		return root;
	}
	@Override
	public void show(FragmentManager manager, String tag) {
		try{
		super.show(manager, tag);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
