// Stand-in for the GPUImage renderer's opacity filter (OpenGL ES, which Robolectric lacks): keeps the value set.
package jp.co.cyberagent.android.gpuimage;

public class ba extends u {
    public float value;

    public void a(float value) {
        this.value = value;
    }
}
