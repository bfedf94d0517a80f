/*
 * Shows a screen that only inflates the activity_heng_ping_play layout on creation and holds no
 * state or other behaviour.
 */
package com.belrobex.belrobex.ui.course;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belrobex.belrobex.R;

public class HengPingPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heng_ping_play);
    }
}
