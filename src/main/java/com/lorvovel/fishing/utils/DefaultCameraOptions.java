/*
 * Implements c.a.a.b.a_2 with fixed answers: each query method returns a constant or null, and
 * each void method does nothing. The class is abstract, so a subclass supplies real behaviour by
 * overriding only the methods it needs and inherits these defaults for the rest. There are no
 * fields, so every call with the same arguments gives the same result.
 */
package com.lorvovel.fishing.utils;

import android.location.Location;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.util.Pair;

import java.io.File;
import java.io.IOException;

public abstract class DefaultCameraOptions implements c.a.a.b.a_2 {
    @Override
    public String i() {
        return "flash_off";
    }

    @Override
    public String a(boolean videoMode) {
        return "focus_mode_auto";
    }

    @Override
    public boolean j() {
        return false;
    }

    @Override
    public String k() {
        return "auto";
    }

    @Override
    public String l() {
        // This returns the four-letter text "null", not a null reference, so a null check on the
        // result passes.
        return "null";
    }

    @Override
    public String m() {
        return "auto";
    }

    @Override
    public String n() {
        return "auto";
    }

    @Override
    public int o() {
        return 0;
    }

    @Override
    public Pair<Integer, Integer> p() {
        // This returns a null Pair, so a caller must check for null before reading either Integer.
        return null;
    }

    @Override
    public int q() {
        // 90 is the only non-zero int returned in this class; o, y, e and Q all return 0.
        return 90;
    }

    @Override
    public boolean r() {
        return false;
    }

    @Override
    public String s() {
        // This returns an empty string, unlike l, which returns the text "null".
        return "";
    }

    @Override
    public boolean t() {
        return false;
    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public String v() {
        return "default";
    }

    @Override
    public String w() {
        return "default";
    }

    /**
     * The body is empty, so the Uri and the file name are dropped unless a subclass overrides this
     * method.
     */
    @Override
    public void a(int foreground_color, Uri uri, String gallery_filename) {

    }

    @Override
    public long x() {
        return 0;
    }

    @Override
    public int y() {
        return 0;
    }

    @Override
    public boolean z() {
        return false;
    }

    @Override
    public String A() {
        return "preference_preview_size_wysiwyg";
    }

    @Override
    public String B() {
        return "0";
    }

    @Override
    public String C() {
        return "landscape";
    }

    @Override
    public boolean D() {
        return false;
    }

    @Override
    public boolean E() {
        return false;
    }

    @Override
    public boolean F() {
        return false;
    }

    @Override
    public boolean G() {
        return false;
    }

    @Override
    public boolean H() {
        // This is the only boolean method in the class that returns true.
        return true;
    }

    @Override
    public long I() {
        return 0;
    }

    /**
     * Y through aj, and V, W and X further down, all have empty bodies.
     */
    @Override
    public void Y() {

    }

    @Override
    public void Z() {

    }

    @Override
    public void aa() {

    }

    @Override
    public void ab() {

    }

    @Override
    public void ac() {

    }

    @Override
    public void ad() {

    }

    @Override
    public void ae() {

    }

    @Override
    public void af() {

    }

    @Override
    public void ag() {

    }

    @Override
    public void ah() {

    }

    @Override
    public void ai() {

    }

    @Override
    public void aj() {

    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void f(String frontTextString) {

    }

    @Override
    public Location d() {
        return null;
    }

    @Override
    public int e() {
        return 0;
    }

    @Override
    public void b(boolean record_video) {

    }

    @Override
    public void c(boolean value) {

    }

    @Override
    public void d(boolean value) {

    }

    @Override
    public boolean L() {
        return false;
    }

    @Override
    public boolean M() {
        return false;
    }

    @Override
    public boolean N() {
        return false;
    }

    @Override
    public String O() {
        return "audio_default";
    }

    @Override
    public String P() {
        return "audio_src_camcorder";
    }

    @Override
    public int Q() {
        return 0;
    }

    @Override
    public boolean R() {
        return false;
    }

    @Override
    public long S() {
        return 0;
    }

    @Override
    public float T() {
        return 0;
    }

    @Override
    public boolean U() {
        return false;
    }

    @Override
    public void V() {

    }

    @Override
    public void W() {

    }

    @Override
    public void X() {

    }

    @Override
    public String J() {
        // This returns the digit "1" as a String, not as an int.
        return "1";
    }

    @Override
    public File f() throws IOException {
        // f, g and h declare IOException but never throw it and return null, so callers must
        // handle the null.
        return null;
    }

    @Override
    public Uri g() throws IOException {
        return null;
    }

    @Override
    public Uri h() throws IOException {
        return null;
    }

    /**
     * The a(...) overloads are chosen by argument type at compile time: a(0) binds to a(int),
     * a(0L) binds to a(long) and a("x") binds to a(String). All of these setters discard their
     * arguments.
     */
    @Override
    public void a(int factor) {

    }

    @Override
    public long K() {
        return 0;
    }

    @Override
    public void a(long exposure) {

    }

    @Override
    public void a(String iso) {

    }

    @Override
    public void b(int factor) {

    }

    @Override
    public void d(String scene_mode) {

    }

    @Override
    public void e(String white_balance) {

    }

    @Override
    public void c(int zoom_factor) {

    }

    /**
     * c(int, int), a(int, int) and b(int, int) each take two ints and differ only by name; all
     * three ignore their arguments.
     */
    @Override
    public void c(int width, int height) {

    }

    @Override
    public void b(long exposure) {

    }

    @Override
    public void d(int zoom_factor) {

    }

    @Override
    public void a(String flash_value, boolean auto_focus) {

    }

    @Override
    public void b(String focus_value) {

    }

    @Override
    public void c(String focus_value) {

    }

    @Override
    public void a(int width, int height) {

    }

    @Override
    public void b(int width, int height) {

    }

    @Override
    public void a(float tonemap_scale) {

    }

    @Override
    public void a(CamcorderProfile camcorder_profile) {

    }

    @Override
    public void b(CamcorderProfile high_speed_profile) {

    }
}
