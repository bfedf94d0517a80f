/*
 * Shows a screen whose only setup is inflating the activity_update_bugly layout on creation, with
 * no state of its own.
 */
package com.belrobex.belrobex.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belrobex.belrobex.R;

/**
 * 更新的界面
 */
public class UpdateBuglyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_bugly);
    }
}
