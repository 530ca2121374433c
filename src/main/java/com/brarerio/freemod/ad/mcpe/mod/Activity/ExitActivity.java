/*
 * An activity with no layout that, on creation, finishes itself together with every activity below
 * it in the same task.
 */
package com.brarerio.freemod.ad.mcpe.mod.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the exit dialog: closes every screen of the app.
 */
public class ExitActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
