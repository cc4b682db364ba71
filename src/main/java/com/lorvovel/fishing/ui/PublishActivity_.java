package com.lorvovel.fishing.ui;

/**
 * Smallest stand-in for the publish area's PublishActivity_ (branch publish), written by the camera
 * area so the measure screen compiles before that branch has it; the publish branch's own version
 * replaces this file.
 */
public final class PublishActivity_ extends android.app.Activity {
}
