// Stand-in for the camera library's application interface (c.a.a.b.a_2, not served): what the
// camera asks the app (the settings that DefaultCameraOptions answers) and where it hands preview
// frames and taken pictures.
package c.a.a.b;

import android.location.Location;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.util.Pair;

import java.io.File;
import java.io.IOException;

public interface a_2 {
    String i();
    String a(boolean videoMode);
    boolean j();
    String k();
    String l();
    String m();
    String n();
    int o();
    Pair<Integer, Integer> p();
    int q();
    boolean r();
    String s();
    boolean t();
    boolean u();
    String v();
    String w();
    void a(int foreground_color, Uri uri, String gallery_filename);
    long x();
    int y();
    boolean z();
    String A();
    String B();
    String C();
    boolean D();
    boolean E();
    boolean F();
    boolean G();
    boolean H();
    long I();
    void Y();
    void Z();
    void aa();
    void ab();
    void ac();
    void ad();
    void ae();
    void af();
    void ag();
    void ah();
    void ai();
    void aj();
    boolean c();
    void f(String frontTextString);
    Location d();
    int e();
    void b(boolean record_video);
    void c(boolean value);
    void d(boolean value);
    boolean L();
    boolean M();
    boolean N();
    String O();
    String P();
    int Q();
    boolean R();
    long S();
    float T();
    boolean U();
    void V();
    void W();
    void X();
    String J();
    File f() throws IOException;
    Uri g() throws IOException;
    Uri h() throws IOException;
    void a(int factor);
    long K();
    void a(long exposure);
    void a(String iso);
    void b(int factor);
    void d(String scene_mode);
    void e(String white_balance);
    void c(int zoom_factor);
    void c(int width, int height);
    void b(long exposure);
    void d(int zoom_factor);
    void a(String flash_value, boolean auto_focus);
    void b(String focus_value);
    void c(String focus_value);
    void a(int width, int height);
    void b(int width, int height);
    void a(float tonemap_scale);
    void a(CamcorderProfile camcorder_profile);
    void b(CamcorderProfile high_speed_profile);

    /** A preview frame: NV21 (YUV 4:2:0, full Y plane then interleaved V/U), width x height. */
    void onPreviewFrame(byte[] data, int width, int height);

    /** A taken picture, as the encoded image file's bytes. */
    void onPictureTaken(byte[] data);
}
