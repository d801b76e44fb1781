// Stand-in for the GPUImage renderer's second filter (OpenGL ES, which Robolectric lacks): keeps the value set.
package jp.co.cyberagent.android.gpuimage;

public class at extends u {
    public float value;

    public void a(float value) {
        this.value = value;
    }
}
