// Stand-in for the GPUImage renderer's tone filter (OpenGL ES, which Robolectric lacks): keeps the value set.
package jp.co.cyberagent.android.gpuimage;

public class ah extends u {
    public float value;

    public void a(float value) {
        this.value = value;
    }
}
