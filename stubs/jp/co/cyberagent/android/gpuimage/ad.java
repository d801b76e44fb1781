// Stand-in for the GPUImage renderer's vignette filter (OpenGL ES, which Robolectric lacks): keeps both values set.
package jp.co.cyberagent.android.gpuimage;

public class ad extends u {
    public float valueA;
    public float valueB;

    public void a(float value) {
        valueA = value;
    }

    public void b(float value) {
        valueB = value;
    }
}
