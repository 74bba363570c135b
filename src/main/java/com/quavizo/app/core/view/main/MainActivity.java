package com.quavizo.app.core.view.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavizo.app.newproject.R;

/**
 * The launcher screen. Callers open it with the extras {@code tab_id} and {@code page_type}.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
