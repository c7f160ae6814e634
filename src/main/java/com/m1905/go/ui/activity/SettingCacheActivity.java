/*
 * Lets the user choose the download definition with three radio buttons backed by NetworkSettings.
 * onCreate first checks the button that matches the stored definition and only then attaches the
 * listener that writes the chosen id back.
 */
package com.m1905.go.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.m1905.go.R;
import com.m1905.go.media.Definition;

import unnamed.NetworkSettings;

/**
 * 缓存清晰度设置页
 */

public class SettingCacheActivity extends BaseImmersionActivity implements View.OnClickListener {
    public static void open(Context activity) {
        Intent intent = new Intent(activity, SettingCacheActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_cache);
        findViewById(R.id.iv_back).setOnClickListener(this);
        RadioGroup rg_cache = (RadioGroup) findViewById(R.id.radiogroup_cache);
        // FHD and UHD both select the fhd button. The listener writes only SD, HD and FHD ids, so
        // a stored UHD stays until the user picks another button.
        Definition mDefinition = Definition.valueOf(NetworkSettings.getDefinition());
        switch (mDefinition) {
            case FHD:
            case UHD:
                rg_cache.check(R.id.radio_fhd);
                break;
            case HD:
                rg_cache.check(R.id.radio_hd);
                break;
            case SD:
                rg_cache.check(R.id.radio_sd);
                break;
        }
        // Attached after the initial check, so preselecting a button on open writes nothing back;
        // for example, a stored UHD is not replaced by FHD just by viewing the screen.
        rg_cache.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change is saved as soon as it is made, with no confirm step.
                switch (checkedId) {
                    case R.id.radio_sd:
                        NetworkSettings.setDefinitionId(Definition.SD.getId());
                        break;
                    case R.id.radio_hd:
                        NetworkSettings.setDefinitionId(Definition.HD.getId());
                        break;
                    case R.id.radio_fhd:
                        NetworkSettings.setDefinitionId(Definition.FHD.getId());
                        break;
                }
            }
        });
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }
}
