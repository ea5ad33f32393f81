package com.melvevia.ozzyrechargenew.com.usefull;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melvevia.ozzyrechargenew.com.R;

/**
 * A screen with a Toolbar titled with its manifest label, listing the extras it was opened with;
 * Back closes it. The screens the dashboard opens whose own content is not part of this app yet
 * stand on it.
 */
public class ToolbarScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        StringBuilder extras = new StringBuilder();
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                extras.append(key).append(": ").append(getIntent().getExtras().get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_extras)).setText(extras);
    }
}
