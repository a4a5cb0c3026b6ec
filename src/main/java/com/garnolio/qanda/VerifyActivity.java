/*
 * Picks a verification step without showing any UI of its own, based on two flags in the private
 * "verification" preferences. needVerify defaults to true and emailSent to false, so a first run
 * goes to EmailVerifyActivity. Once emailSent is true it goes to CheckCodeActivity, and when
 * needVerify is false it goes to MyQuestionsActivity. The three conditions cover every flag
 * combination, and each branch finishes this activity so Back skips it.
 */
package com.garnolio.qanda;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class VerifyActivity extends Activity
{
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Reading from SharedPreferences
        SharedPreferences settings = getSharedPreferences("verification", MODE_PRIVATE);
        boolean needVerify = settings.getBoolean("needVerify", true);
        boolean emailSent = settings.getBoolean("emailSent", false);

        if (needVerify && !emailSent) {
            final Intent intent = new Intent(
                    getApplicationContext(), EmailVerifyActivity.class);
            startActivity(intent);
            finish();
        } else if (needVerify && emailSent) {
            final Intent intent = new Intent(
                    getApplicationContext(), CheckCodeActivity.class);
            startActivity(intent);
            finish();
        } else if (!needVerify) {
            final Intent intent = new Intent(
                    getApplicationContext(), MyQuestionsActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
