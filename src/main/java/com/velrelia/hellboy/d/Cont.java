package com.velrelia.hellboy.d;

import android.support.v7.app.AppCompatActivity;

/**
 * The screen that the menu item recrd opens from MaleDare.
 */
public class Cont extends AppCompatActivity
{
}
