// Stand-in for the GPUImage renderer's sharpness filter (OpenGL ES, which Robolectric lacks): keeps the value set.
package jp.co.cyberagent.android.gpuimage;

public class s extends u {
    public float value;

    public void b(float value) {
        this.value = value;
    }
}
