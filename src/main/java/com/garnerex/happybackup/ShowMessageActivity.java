/*
 * Screen that shows a text message handed over by the starting Intent and offers one button back
 * to MainActivity. The message is read once in onCreate. The button starts MainActivity with the
 * clear-top flag, and no options menu is offered.
 */
package com.garnerex.happybackup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ShowMessageActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_message);
        // The text comes from the Intent extra under the key "message", so the caller must put it
        // under that exact key.
        String strMessage = getIntent().getStringExtra("message");
        TextView textViewMessage = (TextView) findViewById(R.id.textViewMessage);
        textViewMessage.setText(strMessage);
        Button buttonReturn = (Button) findViewById(R.id.buttonReturn);
        buttonReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回首页
                Intent intent = new Intent(ShowMessageActivity.this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
                // this one included, are finished instead of a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

}
